/*
 * Each call returns a new Handler on the main looper, so work posted to it runs on the UI thread.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase

import android.os.Handler
import android.os.Looper

private object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
