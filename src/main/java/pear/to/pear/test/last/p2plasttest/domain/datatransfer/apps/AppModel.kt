package pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps

import android.graphics.Bitmap
import android.net.Uri
import java.io.Serializable

/**
 * Holds a Bitmap and Uri, neither of which is Serializable, so Java serialization of an instance
 * with these set fails at runtime.
 */
data class AppModel(
    val apkPath: String,                   // Путь к APK файлу
    val appName: String,                   // Имя приложения
    val size: Long,                        // Размер APK файла
    val icon: Bitmap?,                     // Иконка приложения
    var isChosen: Boolean = false,         // Выбрано ли приложение (по умолчанию false)
    val uri: Uri                           // URI для обмена файлом
):Serializable
