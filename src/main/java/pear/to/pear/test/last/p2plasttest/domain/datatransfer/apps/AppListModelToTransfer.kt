/*
 * Serializable transfer form of the app list: total size, transfer entries, and mutable selection
 * size and count.
 */
package pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps

import java.io.Serializable

data class AppListModelToTransfer(
    val totalSize: Long,
    val appList: List<AppModelToTransfer>,
    var sizeOfChosen: Long,
    var chosenCount: Int
):Serializable
