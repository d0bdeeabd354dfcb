/*
 * Four possible transfer destinations, spanning device types and cloud storage.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

enum class TransferTarget {
    ANDROID, IPHONE, GOOGLE_CLOUD, ICLOUD
}
