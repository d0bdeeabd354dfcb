/*
 * Four receiving states per transferred item, covering queued, active, finished and failed.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

enum class ReceivingState {
    IN_PROCESS, IN_QUEUE, FINISHED, FAILED
}
