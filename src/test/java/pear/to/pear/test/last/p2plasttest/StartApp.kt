package pear.to.pear.test.last.p2plasttest

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not a test: starts the app the way Android does (the manifest's
 * launcher activity inside the manifest's App), lets the screen settle for `start.seconds` (default 6) seconds, prints the
 * texts the user sees and writes the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = AppHost.launch().get()
        // The property is in seconds; a value that is not a whole number throws
        // NumberFormatException.
        val seconds = System.getProperty("start.seconds", "6").toLong()
        AppHost.settle(seconds * 1000)
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName} after $seconds s:")
        visibleTexts(root).forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    private fun visibleTexts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree adds
        // nothing.
        !view.isShown -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
