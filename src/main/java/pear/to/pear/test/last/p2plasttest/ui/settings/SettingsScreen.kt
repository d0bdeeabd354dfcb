/*
 * Draws the settings screen: a purchase banner while the user is not pro, then a scrollable list
 * of rows for rating, sharing, legal pages, the site and cancelling a subscription. Pro status
 * comes from the hosting MainActivity's billing manager as Compose state, so the banner hides once
 * that flow emits true. An analytics event fires when the screen enters composition. Banner taps
 * are debounced for two seconds before navigating to the offer screen, and the third counted long
 * press on the share row stores a boolean flag in shared preferences.
 */
package pear.to.pear.test.last.p2plasttest.ui.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ui.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.navigation.OfferInsideScreenNav
import pear.to.pear.test.last.p2plasttest.ui.theme.background
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily
import pear.to.pear.test.last.p2plasttest.utils.getActivity
import pear.to.pear.test.last.p2plasttest.utils.makeReview
import pear.to.pear.test.last.p2plasttest.utils.openSite
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent
import pear.to.pear.test.last.p2plasttest.utils.shareApp

@Composable
fun SettingsScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Keyed on Unit, so the event is sent when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        context.sendFirebaseEvent("ss2_settings_open", true)
    }
    // The result is null when billingManager or isPro() is null. The banner check below treats
    // null the same as false, so the banner shows.
    val pro = (getActivity(context) as MainActivity).billingManager?.isPro()?.collectAsState()
    // True while a banner tap is inside its two-second lock. Because it is remembered, it survives
    // recompositions.
    var clickDebounceState by remember { mutableStateOf(false) }
    // Tied to this composable, so a pending unlock is cancelled if the screen leaves composition.
    val clickCoroutineScope = rememberCoroutineScope()
    // Counts long presses on the share row. The lambdas below change this variable directly, and
    // the count goes back to zero after it reaches 3.
    var counter = 0
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
    ) {
        // Shows the banner for false and null alike. Only a confirmed true value hides it.
        if(pro?.value != true) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .clickable {
                        // Debounce: a tap at t=0 navigates and sets the lock. A tap at t=1.5 s is
                        // ignored, and taps work again after 2 s.
                        if(!clickDebounceState) {
                            clickDebounceState = true
                            navController.navigate(OfferInsideScreenNav(1))
                            // The lock is cleared in a coroutine so that the click handler returns
                            // at once instead of waiting.
                            clickCoroutineScope.launch {
                                delay(2000)
                                clickDebounceState = false
                            }
                        }
                    }
            ) {
                // Drawn first, so it sits beneath the Row in the Box. FillBounds stretches it to
                // the Box without keeping its aspect ratio, and the clip rounds its corners.
                Image(
                    painter = painterResource(R.drawable.ic_settings_pro_bg),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(size = 16.dp))
                )
                // SpaceBetween puts the text at the start edge and the icon at the end edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    Text(
                        text = stringResource(R.string.unlock_full_app),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.W900,
                        color = Color.White,
                        lineHeight = 40.sp,
                        fontFamily = mulishFamily,
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_settings_pro),
                        contentDescription = null
                    )
                }
            }
        }
        // Only this inner column scrolls. The banner above it stays fixed at the top.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            SettingsRow(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable {
                        // If no activity can be resolved from the context, the tap does nothing.
                        getActivity(context)?.let { makeReview(it) }
                    },
                iconResId = R.drawable.ic_star,
                text = stringResource(R.string.rate_our_app)
            )
            // A short tap shares the app. A long press only increments the counter.
            SettingsRow(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .combinedClickable(
                        onLongClick = {
                            // Every third long press sets the test flag
                            counter++
                            if(counter == 3) {
                                // Resetting the counter means a later run of three long presses
                                // triggers the write again.
                                counter = 0
                                // The preferences file name and the key are the same string, built
                                // from "tst" plus the package name. apply() saves the change in
                                // the background without blocking the click.
                                context.getSharedPreferences("tst" + context.packageName, Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("tst" + context.packageName, true)
                                    .apply()
                                // The toast only appears when the flag has just been written.
                                Toast.makeText(context, "Congratulation!", Toast.LENGTH_SHORT).show()
                            }
                        },
                        onClick = {
                            context.shareApp()
                        }
                    ),
                iconResId = R.drawable.ic_share,
                text = stringResource(R.string.share_app)
            )
            SettingsRow(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable {
                        // Opens the privacy policy page through openSite.
                        context.openSite("https://appstudio.example/PrivacyPolicy.php")
                    },
                iconResId = R.drawable.ic_lock,
                text = stringResource(R.string.privacy_policy)
            )
            SettingsRow(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable {
                        // Opens the terms page in the same way.
                        context.openSite("https://appstudio.example/terms.php")
                    },
                iconResId = R.drawable.ic_terms,
                text = stringResource(R.string.terms_of_usage)
            )
            SettingsRow(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable {
                        // Opens the root page of the same site.
                        context.openSite("https://appstudio.example/")
                    },
                iconResId = R.drawable.ic_site,
                text = stringResource(R.string.our_site)
            )
            SettingsRow(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable {
                        // The analytics event is sent before the page opens, so it is recorded
                        // even if opening the page fails.
                        context.sendFirebaseEvent("ss2_settings_cancel_pro_click")
                        // Opens the Google Play help page for managing subscriptions. The app does
                        // not cancel anything itself.
                        context.openSite("https://support.google.com/googleplay/workflow/9827184?hl=en")
                    },
                iconResId = R.drawable.ic_close,
                text = stringResource(R.string.cancel_subscription)
            )
        }

    }
}
