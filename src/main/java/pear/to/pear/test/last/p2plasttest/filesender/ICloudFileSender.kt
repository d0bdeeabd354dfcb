/*
 * Uploads files into one named folder under the drive root, resolving that folder once and caching
 * its node in nodeMap under the folder key.
 */
package pear.to.pear.test.last.p2plasttest.filesender

import android.net.Uri
import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudDrive
import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudDriveNode
import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudServiceNotActivatedException

class ICloudFileSender(private val drive: ICloudDrive, private val folder: String) : FileSender {
    private val nodeMap = mutableMapOf<String, ICloudDriveNode>()
    @Throws(ICloudServiceNotActivatedException::class)
    override suspend fun send(uri: Uri, fileName: String) {
        val node = nodeMap.getOrPut(folder) {
            val parent = drive.fetchRootNode()
            try {
                parent.fetchChild(folder)
            } catch (e: NoSuchElementException) {
                // Reached when the root has no items or none named folder; creates it, then
                // refetches for its node.
                parent.createChild(folder)
                parent.fetchChild(folder)
            }
        }
        node.upload(uri, fileName)
    }
}
