/*
 * Serializable app list with its total size and a mutable selection size and count.
 */
package pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps

import java.io.Serializable

data class AppListModel(
    val totalSize: Long,
    val appList: List<AppModel>,
    var sizeOfChosen: Long,
    var chosenCount: Int
):Serializable
