/*
 * Holds a composable lambda that shows the large iCloud drawable, kept in a single object field so
 * the same lambda instance is reused.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import pear.to.pear.test.last.p2plasttest.R

object ComposableSingletonsAppleAuthScreenKt {
    @JvmField
    val icloudBigImage: @Composable () -> Unit =
        @Composable {
            // A null description marks the image as decorative; ContentScale.None draws it
            // unscaled.
            Image(
                painter = painterResource(R.drawable.ic_icloud_big),
                contentDescription = null,
                contentScale = ContentScale.None,
            )
        }
}
