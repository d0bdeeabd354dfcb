/*
 * Wraps one drive item's JSON and uses its docwsid and drivewsid identifiers to list, find and
 * create children and to upload through ICloudDrive. fetchChildren replaces nodeData with
 * mergeJsonObjects over the old and fetched data, so later reads see the new fields. createChild
 * does not touch nodeData, so a caller must fetch again to find the new folder.
 */
package pear.to.pear.test.last.p2plasttest.icloudapi

import android.net.Uri
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ICloudDriveNode(private val drive: ICloudDrive, private var nodeData: JsonObject) {
    val name: String
        get() {
            // Joins name and extension, e.g. name report with extension pdf gives report.pdf;
            // without an extension the bare name is used.
            if(nodeData["extension"] == null) return nodeData["name"]!!.jsonPrimitive.content
            return (nodeData["name"]!!.jsonPrimitive.content + "." + nodeData["extension"]!!.jsonPrimitive.content)
        }
    @Throws(ICloudServiceNotActivatedException::class)
    suspend fun fetchChildren(): List<ICloudDriveNode> {
        val docId = nodeData["docwsid"]!!.jsonPrimitive.content
        val fetched = drive.fetchNodeData(docId)
        nodeData = mergeJsonObjects(nodeData, fetched)
        if(nodeData["items"] == null) throw NoSuchElementException("No items in folder, status: ${nodeData["status"]}")
        return nodeData["items"]!!.jsonArray.map { ICloudDriveNode(drive, it.jsonObject) }
    }
    @Throws(ICloudServiceNotActivatedException::class)
    suspend fun fetchChild(name: String): ICloudDriveNode {
        // Throws NoSuchElementException when no child matches, from first or from fetchChildren.
        return fetchChildren().first { it.name == name }
    }
    suspend fun upload(uri: Uri, fileName: String) {
        val docId = nodeData["docwsid"]!!.jsonPrimitive.content
        drive.sendFile(docId, uri, fileName)
    }
    @Throws(ICloudServiceNotActivatedException::class)
    suspend fun createChild(name: String) {
        val driveId = nodeData["drivewsid"]!!.jsonPrimitive.content
        drive.createFolder(driveId, name)
    }
}
