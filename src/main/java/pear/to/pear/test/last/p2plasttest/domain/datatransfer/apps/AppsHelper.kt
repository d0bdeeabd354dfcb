/*
 * Lists the device's non-system apps, reduces them to transfer models, and moves APK files over a
 * socket between two devices, installing them on the receiving side. fetchInstalledApps builds an
 * AppListModel whose sizes come from each APK on disk, and the toTransferModel extensions keep
 * only the name, size and chosen flag for sending. sendFilesToReceiver and receiveFilesFromSender
 * share one wire format through object streams: an Int file count, then for each file a UTF name,
 * a Long length and the raw bytes. saveAndInstallApps reads a different chunked format: a UTF name
 * followed by Int-length chunks that end with a zero length. Received APKs go to the package
 * installer through a FileProvider URI whose authority is the package name plus ".provider".
 */
package pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap

import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.net.Socket

import pear.to.pear.test.last.p2plasttest.utils.addLog

fun fetchInstalledApps(context: Context): AppListModel {
    val packageManager = context.packageManager
    val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

    val appModels = mutableListOf<AppModel>()
    var totalSize: Long = 0

    for (packageInfo in packages) {
        // Check if it's a system app and skip if true
        if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
            continue
        }

        val apkLocation = packageInfo.sourceDir
        val appName = packageManager.getApplicationLabel(packageInfo).toString()
        // Size is the length of the base APK at sourceDir only. File.length returns 0 for an
        // unreadable path, which then adds nothing to totalSize.
        val appSize = File(apkLocation).length()
        totalSize += appSize

        // A failed icon lookup only drops the icon; the app is still listed, with a null bitmap.
        val appIcon: Drawable? = try {
            packageManager.getApplicationIcon(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("fetchInstalledApps", "App icon not found for package: ${packageInfo.packageName}", e)
            null
        }

        val appUri = Uri.fromFile(File(apkLocation))
        appModels.add(
            AppModel(
                apkPath = apkLocation,
                appName = appName,
                size = appSize,
                icon = appIcon?.toBitmap(),
                uri = appUri
            )
        )

    }

    // No app is chosen yet, so both selection counters start at zero.
    return AppListModel(totalSize = totalSize, appList = appModels, sizeOfChosen = 0, chosenCount = 0)
}


/**
 * The bitmap icon, path and URI are left out, so only plain values cross the connection.
 */
fun AppModel.toTransferModel(): AppModelToTransfer {
    return AppModelToTransfer(
        appName = this.appName,
        size = this.size,
        isChosen = this.isChosen
    )
}

fun AppListModel.toTransferModel(): AppListModelToTransfer {
    // Mapping keeps list order, so index i in the transfer list matches index i in the source
    // list.
    return AppListModelToTransfer(
        totalSize = this.totalSize,
        appList = this.appList.map { it.toTransferModel() },
        sizeOfChosen = this.sizeOfChosen,
        chosenCount = this.chosenCount
    )
}

fun saveAndInstallApps(
    objectInputStream: ObjectInputStream,
    appListModelToTransfer: AppListModelToTransfer,
    context: Context,
    progressCallback: (Long) -> Unit
) {
    val smartSwitchDir = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "SmartSwitch"
    )

    // A failed mkdirs is only logged. A later FileOutputStream in that directory then throws, and
    // the generic catch below logs the error and rethrows it.
    if (!smartSwitchDir.exists()) {
        if (smartSwitchDir.mkdirs()) {
            addLog("SmartSwitch directory created")
        } else {
            addLog("Failed to create SmartSwitch directory")
        }
    } else {
        addLog("SmartSwitch directory already exists")
    }

    appListModelToTransfer.appList.forEachIndexed { _, app ->
        if (app.isChosen) {
            // The name is the current millis plus the app name. The retry loop only produces a new
            // name once the clock has advanced.
            var file = File(smartSwitchDir, "${System.currentTimeMillis()}_${app.appName}.apk")
            while (file.exists()) {
                // File already exists, rename it
                addLog("File already exists: ${file.absolutePath}")
                file = File(smartSwitchDir, "${System.currentTimeMillis()}_${app.appName}.apk")
                addLog("Saving with new name: ${file.absolutePath}")
            }
            try {
                // Opening this stream creates the timestamped file in SmartSwitch. The received
                // bytes go to the file reassigned inside the loop.
                FileOutputStream(file).use { fileOutputStream ->
                    val buffer = ByteArray(1024)
                    // Receive named chunks until the stream ends, then install
                    while (true) {
                        try {
                            // Each pass reads one named file. When the stream ends at this read,
                            // the EOFException sends control to the install branch.
                            val fileName = objectInputStream.readUTF()
                            // Only the last path part of the sent name is used, with .apk
                            // appended, under the app-specific external files directory.
                            file = File(context.getExternalFilesDir(null), "${File(fileName).name}.apk")
                            FileOutputStream(file).use { stream ->
                                while (true) {
                                    // Each chunk is an Int length followed by that many bytes, and
                                    // a zero length ends the file. For example, a length of 1500
                                    // is read as 1024 bytes and then 476 bytes.
                                    val length = objectInputStream.readInt()
                                    if (length == 0) break
                                    if (length < 0) throw IOException("Invalid chunk length: $length")
                                    var remaining = length
                                    while (remaining > 0) {
                                        val count = minOf(buffer.size, remaining)
                                        objectInputStream.readFully(buffer, 0, count)
                                        stream.write(buffer, 0, count)
                                        remaining -= count
                                    }
                                }
                            }
                            addLog("File received successfully: $fileName")
                        } catch (e: EOFException) {
                            // Progress and the install target both refer to the last file written
                            // before the stream ended.
                            progressCallback(file.length())
                            addLog("Saved app: ${file.absolutePath} with size: ${file.length()} bytes")

                            // getUriForFile throws IllegalArgumentException if the file lies
                            // outside the paths configured for this authority.
                            val apkUri = FileProvider.getUriForFile(
                                context,
                                "${context.packageName}.provider",
                                file
                            )

                            val installIntent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(apkUri, "application/vnd.android.package-archive")
                                // NEW_TASK lets a non-Activity context start the installer, and
                                // the read grant lets the installer open the content URI.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }

                            context.startActivity(installIntent)
                            addLog("Initiated installation of app: ${file.absolutePath}")

                            // Leaves the receive loop after one install, so the next chosen app
                            // reads from the same stream.
                            break
                        }
                    }

                }
            } catch (e: EOFException) {
                return
            } catch (e: Exception) {
                addLog("Error writing app file: ${e.message}")
                // Errors other than end of stream are logged and passed on to the caller, which
                // stops the remaining apps.
                throw e
            }

        }
    }
}

fun getFileFromUri(context: Context, uri: Uri, name: String): File? {
    // Returns null only when the resolver gives no stream. An existing cache file of the same name
    // is overwritten.
    val inputStream: InputStream = context.contentResolver.openInputStream(uri) ?: return null
    val file = File(context.cacheDir, "$name.apk")
    val outputStream: OutputStream = FileOutputStream(file)
    // The nested use blocks close both streams even if the copy throws.
    inputStream.use { outputStream.use { inputStream.copyTo(outputStream) } }
    return file

}

fun sendFilesToReceiver(files: List<File>, socket: Socket) {
    val outputStream = socket.getOutputStream()
    // The ObjectOutputStream constructor writes a stream header. The receiver's ObjectInputStream
    // constructor blocks until that header arrives.
    val objectOutputStream = ObjectOutputStream(outputStream)
    objectOutputStream.writeInt(files.size)
    objectOutputStream.flush()
    for (file in files) {
        objectOutputStream.writeUTF(file.name)
        addLog("file name >>>> ${file.name}")
        objectOutputStream.flush()
        // The length is sent ahead of the bytes so the receiver can tell where one file ends in
        // the continuous stream. The socket stays open for the caller.
        objectOutputStream.writeLong(file.length())
        objectOutputStream.flush()
        val fileInputStream = FileInputStream(file)
        val buffer = ByteArray(4096)
        var bytesRead: Int
        fileInputStream.use {
            while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                objectOutputStream.write(buffer, 0, bytesRead)
            }
        }
        objectOutputStream.flush()
    }
}

fun receiveFilesFromSender(clientSocket: Socket, context: Context, appList: List<AppModelToTransfer>) {
    val smartSwitchDir = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "SmartSwitch"
    )
    if (!smartSwitchDir.exists()) {
        smartSwitchDir.mkdirs()
    }

    val inputStream = clientSocket.getInputStream()
    val objectInputStream = ObjectInputStream(inputStream)
    val numberOfFiles = objectInputStream.readInt()

    // On a count mismatch the function returns after reading only the count, and the rest of the
    // stream is left unread.
    if (numberOfFiles != appList.size) {
        Log.e("ReceiveFiles", "Number of files and appList size do not match.")
        return
    }

    for (i in 0 until numberOfFiles) {
        val fileName = objectInputStream.readUTF()
        addLog("file name >>>> $fileName")
        // Keeping only the last path part makes a name with directory parts still land directly in
        // SmartSwitch, overwriting any file of that name.
        val file = File(smartSwitchDir, File(fileName).name)
        val fileSize = objectInputStream.readLong()
        val fileOutputStream = FileOutputStream(file)
        val buffer = ByteArray(4096)
        var bytesRead = 0
        var totalBytesRead: Long = 0

        fileOutputStream.use {
            // Each read is capped at the remaining bytes so the next file's header is not
            // consumed. A 10000-byte file is read as at most 4096, then 4096, then 1808 bytes.
            while (totalBytesRead < fileSize && (objectInputStream.read(buffer, 0, minOf(buffer.size.toLong(), fileSize - totalBytesRead).toInt()).also { bytesRead = it }) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead.toLong()
            }
        }
        // A connection closed early leaves the partial file on disk and aborts the files that
        // follow.
        if (totalBytesRead < fileSize) throw EOFException("Connection closed after $totalBytesRead of $fileSize bytes of $fileName")

        // Only names ending in .apk are installed, and other files simply stay in SmartSwitch.
        if (fileName.endsWith(".apk")) {
            installApk(file, context)
        }
    }
}

/**
 * Builds the same installer intent as saveAndInstallApps, so the same provider authority and path
 * rules apply.
 */
fun installApk(file: File, context: Context) {
    val apkUri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    val installIntent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(apkUri, "application/vnd.android.package-archive")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(installIntent)
}
