/*
 * Wraps calls to the iCloud Drive web services made through an ICloudSession: reading folder
 * details, creating folders and uploading files. An upload takes three requests in order.
 * getUploadContentWSUrl registers the file's name, type and size with the docws service and gets
 * back a document id and an upload URL. sendFile then posts the bytes to that URL, and
 * updateContentWs commits the returned singleFile data into the target folder. Every request is
 * checked by raiseOnNot200, and fetchRootNode wraps the fetched JSON in an ICloudDriveNode that is
 * handed this instance.
 */
package pear.to.pear.test.last.p2plasttest.icloudapi

import android.content.Context
import android.net.Uri
import io.ktor.client.request.forms.InputProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.streams.asInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * A class for accessing iCloud Drive
 */
class ICloudDrive(
    private val context: Context,
    private val session: ICloudSession
) {
    /**
     * Both base URLs are resolved once, at construction, from the session: drivews serves folder
     * metadata and folder creation, and docws serves upload and commit.
     */
    private val serviceRootUrl = session.getWebserviceUrl("drivews")
    private val documentRootUrl = session.getWebserviceUrl("docws")

    /**
     * The literal id "root" is expanded by fetchNodeData to FOLDER::com.apple.CloudDocs::root.
     */
    suspend fun fetchRootNode(): ICloudDriveNode {
        val nodeData = fetchNodeData("root")
        return ICloudDriveNode(this, nodeData)
    }

    /**
     * Sends a one-element JSON array naming a single folder and returns only element 0 of the
     * response array. An empty or non-array response throws from the JSON accessors.
     */
    internal suspend fun fetchNodeData(nodeId: String): JsonObject {
        val (response, responseBody) =
            session.request(
                "$serviceRootUrl/retrieveItemDetailsInFolders",
                HttpMethod.Post,
                {
                    // nodeId is wrapped in the FOLDER::com.apple.CloudDocs:: prefix here, so
                    // callers pass the bare id and not a full drivewsid.
                    setBody(Json.encodeToString(JsonArray.serializer(), JsonArray(listOf(JsonObject(mapOf(
                        "drivewsid" to JsonPrimitive("FOLDER::com.apple.CloudDocs::$nodeId"),
                        "partialData" to JsonPrimitive(false)
                    ))))))
                }
            )

        raiseOnNot200(response)

        return Json.parseToJsonElement(responseBody).jsonArray[0].jsonObject
    }

    internal suspend fun sendFile(folderId: String, uri: Uri, fileName: String): String {
        // Runs on Dispatchers.IO because the content resolver calls and stream reads block.
        return withContext(Dispatchers.IO) {
            // This call must come first: the upload URL comes from it, and documentId is needed
            // again by the final commit.
            val (documentId, uploadUrl) = getUploadContentWSUrl(uri, fileName)
            val inputStream = context.contentResolver.openInputStream(uri)
            val (response, responseBody) = try {
                session.request(
                    uploadUrl,
                    HttpMethod.Post,
                    {
                        setBody(MultiPartFormDataContent(formData {
                            // The part is keyed by fileName, while its Content-Disposition header
                            // names the field upload_file. InputProvider reads the stream only
                            // when the body is sent.
                            append(fileName, InputProvider { inputStream!!.asInput() }, headers = Headers.build {
                                append(HttpHeaders.ContentDisposition, "form-data; name=\"upload_file\"; filename=$fileName")
                            })
                        }))
                    }
                )
            } finally {
                // Closes the stream in finally, so it is closed whether or not the request throws.
                inputStream!!.close()
            }

            raiseOnNot200(response)

            // singleFile holds the checksums, wrapping key, size and optional receipt that
            // updateContentWs copies into the commit. If it is absent, the !! below throws.
            val singleFileData = Json.parseToJsonElement(responseBody).jsonObject["singleFile"]
            // The result of withContext, and so the return value of sendFile, is the raw body of
            // the commit response.
            updateContentWs(folderId, singleFileData!!.jsonObject, documentId, fileName)
        }
    }

    /**
     * Sends the parent's drivewsid and one folder entry whose clientId is session.id. If the id is
     * null, the !! throws before any request is made. The response body is ignored.
     */
    internal suspend fun createFolder(parentId: String, name: String) {
        val (response) =
            session.request(
                "$serviceRootUrl/createFolders",
                HttpMethod.Post,
                {
                    setBody(
                        Json.encodeToString(
                            JsonObject.serializer(),
                            buildJsonObject {
                                put("destinationDrivewsId", parentId)
                                putJsonArray("folders") {
                                    addJsonObject {
                                        put("clientId", session.id!!)
                                        put("name", name)
                                    }
                                }
                            }
                        )
                    )
                }
            )

        raiseOnNot200(response)
    }

    /**
     * Only exactly 200 passes, so 201 or 204 also throw. The exception carries the status
     * description and its numeric code as a string, for example "Not Found" and "404".
     */
    private fun raiseOnNot200(response: HttpResponse) {
        if (response.status != HttpStatusCode.OK) {
            throw ICloudAPIResponseException(
                response.status.description,
                response.status.value.toString(),
            )
        }
    }

    private suspend fun getUploadContentWSUrl(uri: Uri, fileName: String): Pair<String, String> {
        // A MIME type the resolver cannot determine is sent as an empty content_type.
        val contentType = context.contentResolver.getType(uri) ?: ""
        // The size is read from the asset descriptor, which use closes right away. A null
        // descriptor throws "No such file".
        @Suppress("UseKtx") val fileSize = context.contentResolver.openAssetFileDescriptor(uri ,"r")?.use {descriptor -> descriptor.length } ?: throw Exception("No such file")
        val token = getTokenFromCookie()

        val (response, responseBody) =
            session.request(
                "$documentRootUrl/ws/com.apple.CloudDocs/upload/web",
                HttpMethod.Post,
                {
                    // The token taken from the validate cookie goes in the query string, while the
                    // file metadata goes in the JSON body.
                    parameter("token", token)
                    setBody(
                        Json.encodeToString(
                            JsonObject.serializer(),
                            JsonObject(
                                mapOf(
                                    "filename" to JsonPrimitive(fileName),
                                    "type" to JsonPrimitive("FILE"),
                                    "content_type" to JsonPrimitive(contentType),
                                    "size" to JsonPrimitive(fileSize)
                                )
                            )
                        )
                    )
                }
            )

        raiseOnNot200(response)

        // Only the first array entry is read. Both document_id and url must be present or the !!
        // throws.
        val parsedResponse = Json.parseToJsonElement(responseBody).jsonArray[0]
        val documentId = parsedResponse.jsonObject["document_id"]!!.jsonPrimitive.content
        val uploadUrl = parsedResponse.jsonObject["url"]!!.jsonPrimitive.content

        return Pair(documentId, uploadUrl)
    }

    private suspend fun updateContentWs(folderId: String, sfInfo: JsonObject, documentId: String, fileName: String): String {
        val (response, responseBody) =
            session.request(
                "$documentRootUrl/ws/com.apple.CloudDocs/update/documents",
                HttpMethod.Post,
                {
                    setBody(Json.encodeToString(
                        JsonObject.serializer(),
                        buildJsonObject {
                            putJsonObject("data") {
                                // Maps the upload response's fileChecksum, wrappingKey and
                                // referenceChecksum onto signature, wrapping_key and
                                // reference_signature. These and size are required; receipt is
                                // copied only when present.
                                put("signature", sfInfo["fileChecksum"]!!)
                                put("wrapping_key", sfInfo["wrappingKey"]!!)
                                put("reference_signature", sfInfo["referenceChecksum"]!!)
                                put("size", sfInfo["size"]!!)
                                sfInfo["receipt"]?.let { put("receipt", it) }
                            }
                            put("command", "add_file")
                            put("create_short_guid", true)
                            put("document_id", documentId)
                            // The path is relative to folderId, so the file is placed directly in
                            // that folder under fileName.
                            putJsonObject("path") {
                                put("starting_document_id", folderId)
                                put("path", fileName)
                            }
                            put("allow_conflict", true)
                            putJsonObject("file_flags") {
                                put("is_writable", true)
                                put("is_executable", false)
                                put("is_hidden", false)
                            }
                            // mtime and btime are epoch milliseconds read by two separate clock
                            // calls, so they can differ by a millisecond.
                            put("mtime", System.currentTimeMillis())
                            put("btime", System.currentTimeMillis())
                        }
                    ))
                }
            )

        raiseOnNot200(response)

        return responseBody
    }

    private suspend fun getTokenFromCookie(): String {
        // The cookie must be present or first throws NoSuchElementException. The regex takes "t="
        // up to the next colon, and only the captured value is returned, so a value of "a:t=xyz:b"
        // yields "xyz". No match throws "No token found".
        return session.getCookie("https://icloud.com/")
            .first { c -> c.name == "X-APPLE-WEBAUTH-VALIDATE" }
            .value.run { Regex("\\bt=([^:]+)").find(this) }
            ?.groupValues?.get(1) ?: throw NoSuchElementException("No token found")
    }
}
