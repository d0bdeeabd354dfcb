/*
 * Suspending contract for uploading the content a Uri points to under a given file name.
 */
package pear.to.pear.test.last.p2plasttest.filesender

import android.net.Uri
import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudServiceNotActivatedException

interface FileSender {
    @Throws(ICloudServiceNotActivatedException::class)
    suspend fun send(uri: Uri, fileName: String)
}
