package pear.to.pear.test.last.p2plasttest.domain.datatransfer.apps

import java.io.Serializable

/**
 * Transfer form of AppModel without path, icon or Uri, leaving only Serializable fields.
 */
data class AppModelToTransfer(
    val appName: String,                   // Имя приложения
    val size: Long,                        // Размер APK файла
    var isChosen: Boolean = false,         // Выбрано ли приложение (по умолчанию false)
):Serializable
