package pear.to.pear.test.last.p2plasttest.purchase

import android.content.SharedPreferences
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pear.to.pear.test.last.p2plasttest.AppHost
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.getPref
import pear.to.pear.test.last.p2plasttest.ui.activity.MainActivity

/** The app's preferences, as the app reads them. */
fun prefs(): SharedPreferences = getPref(RuntimeEnvironment.getApplication())

/** The destination the app is on. */
fun MainActivity.dest(): Int? = navController().currentDestination?.id

/** The screen on top in the nav host: the last fragment added (a dialog destination included). */
fun MainActivity.top(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments.last()

/** A view of the screen on top. */
fun <T : View> MainActivity.v(id: Int): T = top().requireView().findViewById(id)!!

/** Taps the view and lets the app handle it. */
fun MainActivity.tap(id: Int) {
    // The view must exist on the top screen, otherwise the call throws before the click.
    v<View>(id).performClick()
    AppHost.settle()
}

/**
 * Fails with an exception if the id is absent from the top screen or is not a TextView.
 */
fun MainActivity.text(id: Int): String = v<TextView>(id).text.toString()

/** The splash shows Start after 5 s; the user taps it. */
fun MainActivity.tapStart() {
    // Settles 5 s so Start is already shown before the tap.
    AppHost.settle(5000)
    assertEquals(View.VISIBLE, v<View>(R.id.btnStart).visibility)
    tap(R.id.btnStart)
}

/** Taps the link shown as [label] in the text view and returns the address the browser was asked to open. */
fun MainActivity.openLink(id: Int, label: String): String? {
    val view = v<TextView>(id)
    // The text must be Spanned, otherwise the cast throws.
    val text = view.text as Spanned
    val span = text.getSpans(0, text.length, ClickableSpan::class.java)
        .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == label }
    span.onClick(view)
    // Null if tapping the link started no activity.
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString
}

/** The six tutorial pages in order. */
val tutorialPages = listOf(
    R.id.tutorial1Fragment, R.id.tutorial2Fragment, R.id.tutorial3Fragment,
    R.id.tutorial4Fragment, R.id.tutorial5Fragment, R.id.tutorial6Fragment
)

/** From tutorial page 1: on each page checks it is the next one, lets [onPage] look at it, then taps Next/Skip. */
fun MainActivity.walkTutorial(onPage: (Int) -> Unit = {}) {
    // Skip is tapped on all six pages, the last one included, so the walk ends past the tutorial.
    tutorialPages.forEachIndexed { i, page ->
        assertEquals(page, dest())
        onPage(i + 1)
        tap(R.id.btnSkip)
    }
}
