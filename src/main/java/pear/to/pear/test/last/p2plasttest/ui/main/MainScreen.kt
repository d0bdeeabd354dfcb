/*
 * Builds the app's home screen, which offers two large transfer cards, three smaller move-to
 * targets, a Wi-Fi warning and a bottom banner ad. Each tap follows the same order: it tries to
 * show an interstitial through the hosting activity, logs an analytics event, then navigates to
 * the route for that action. A one-time launch effect checks notification permissions and writes
 * the first-visit flags to shared preferences. It signals through two remembered booleans that
 * drive the permission dialogs drawn after the main layout. The private permission check only sets
 * those booleans, and the dialogs' buttons clear them.
 */
package pear.to.pear.test.last.p2plasttest.ui.main

import android.Manifest
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.applovin.mediation.MaxAdFormat
import kotlinx.coroutines.delay
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.ad.MaxAdViewComposable
import pear.to.pear.test.last.p2plasttest.domain.models.TypeOfTransfer
import pear.to.pear.test.last.p2plasttest.ui.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.navigation.AppleAuthScreenNav
import pear.to.pear.test.last.p2plasttest.ui.navigation.ChooseDeviceScreenNav
import pear.to.pear.test.last.p2plasttest.ui.navigation.FileTransferScreenNav
import pear.to.pear.test.last.p2plasttest.ui.navigation.GoogleAuthScreenNav
import pear.to.pear.test.last.p2plasttest.ui.theme.background
import pear.to.pear.test.last.p2plasttest.ui.theme.blueMain
import pear.to.pear.test.last.p2plasttest.ui.theme.darkBlue
import pear.to.pear.test.last.p2plasttest.ui.theme.darkGray
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily
import pear.to.pear.test.last.p2plasttest.ui.widgets.DefaultDialog
import pear.to.pear.test.last.p2plasttest.ui.widgets.FullScreenNotificationDialog
import pear.to.pear.test.last.p2plasttest.ui.widgets.PostNotificationDialog
import pear.to.pear.test.last.p2plasttest.utils.SharedPreferencesUtils
import pear.to.pear.test.last.p2plasttest.utils.getActivity
import pear.to.pear.test.last.p2plasttest.utils.openWifiSettings
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent
import androidx.compose.runtime.MutableState

@Composable
fun MainScreen(navController: NavController) {
    // Set by checkPermissions and cleared by either button of the post-notification dialog. Being
    // a plain remember, it is lost when the activity is recreated, and the launch effect then runs
    // the check again.
    val showPostNotificationDialog = remember { mutableStateOf(false) }
    val showFullScreenNotificationDialog = remember { mutableStateOf(false) }
    BackHandler {
        // dummy with empty callback
    }
    val context = LocalContext.current
    // Keyed on Unit, so this runs once each time MainScreen enters composition, not on every
    // recomposition. The permission check comes before the delay, so any dialog shows as soon as
    // the screen opens.
    LaunchedEffect(Unit) {
        checkPermissions(
            context = context,
            showPostNotificationDialog = showPostNotificationDialog,
            showFullScreenNotificationDialog = showFullScreenNotificationDialog
        )
        // The stored flag defaults to false, so the open event is sent on the first visit that
        // reaches this line and never again while the preference stays set.
        if (!SharedPreferencesUtils.getBoolean(context, "FIRST_ENTER_EVENT_SENT", false)) {
            sendFirebaseEvent(context = context, event = "ss2_main_open")
            SharedPreferencesUtils.putValue(context, "FIRST_ENTER_EVENT_SENT", true)
        }
        // If the user leaves within these 3000 ms, the effect is cancelled. The tutorial flag and
        // isAfterMain are then left unset until a later visit lasts the full delay.
        delay(3000)
        SharedPreferencesUtils.putValue(context, "IS_TUTORIAL_FINISHED", true)
        ApplovinInterstitialAd.isAfterMain = true
    }
    // The Wi-Fi state comes from the hosting MainActivity's view model, so this cast requires that
    // activity to host the screen. The click handlers below instead use the nullable activity with
    // ?.let, so an ad is skipped when no activity is found.
    val activity = context.getActivity() as MainActivity
    // collectAsState makes the screen recompose on each Wi-Fi emission, so the warning dialog
    // appears and disappears as the value flips.
    val isWifiOn = activity.viewModel.isWifiOn().collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = background),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shown only while Wi-Fi reads as off. Both buttons open Wi-Fi settings and neither hides
        // the dialog directly; it goes away only once isWifiOn emits true.
        if (!isWifiOn.value) {
            DefaultDialog(
                iconId = R.drawable.ic_wifi_red,
                title = stringResource(R.string.wifi_troubles),
                description = "Please, make sure your WiFi is enabled",
                onPositiveClick = { context.openWifiSettings() },
                onNegativeClick = { context.openWifiSettings() }
            )
        }
        // IntrinsicSize.Max, together with fillMaxHeight on both cards, makes the two cards as
        // tall as the taller one, so a longer description in one card still yields equal heights.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 0.5f on each card splits the row width evenly. The 4 dp end padding here and
            // the 4 dp start padding on the clone card form an 8 dp gap between them.
            MainActionWidget(
                icon = R.drawable.ic_file_transfer,
                title = stringResource(id = R.string.file_transfer),
                description = stringResource(id = R.string.send_the_necessary_data_selectively_to_the_new_phone),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .background(
                        darkBlue,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .fillMaxHeight()
                    .weight(0.5f)
                    .clickable {
                        // The interstitial call comes before the event and the navigation, and
                        // only when an activity is found. The event and navigation run whether or
                        // not an ad was attempted.
                        context
                            .getActivity()
                            ?.let { ApplovinInterstitialAd.showInterstitial(it) }
                        sendFirebaseEvent(context, event = "ss2_main_transfer_click")
                        // The route carries the transfer type as its value, so the file-transfer
                        // destination tells selective transfer apart from full clone by this
                        // argument alone.
                        navController.navigate(
                            FileTransferScreenNav(typeOfTransfer = TypeOfTransfer.FILE_TRANSFER.value)
                        )
                    }
            )
            MainActionWidget(
                icon = R.drawable.ic_phone_clone,
                title = stringResource(id = R.string.phone_clone),
                description = stringResource(id = R.string.clone_absolutely_all_data_to_your_new_phone),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .background(
                        blueMain,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .fillMaxHeight()
                    .weight(0.5f)
                    .clickable {
                        context
                            .getActivity()
                            ?.let { ApplovinInterstitialAd.showInterstitial(it) }
                        sendFirebaseEvent(context = context, event = "ss2_main_clone_click")
                        // This is the same destination as the file-transfer card, told apart only
                        // by passing CLONE's value instead of FILE_TRANSFER's.
                        navController.navigate(
                            FileTransferScreenNav(TypeOfTransfer.CLONE.value)
                        )
                    }
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.move_files),
                color = darkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mulishFamily,
            )
            // Each of the three widgets has weight 1f, so they take equal thirds of the width, and
            // SpaceBetween has no leftover space to spread. The intrinsic height again evens out
            // tiles whose titles wrap to different line counts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                SecondaryActionWidget(
                    icon = R.drawable.ic_ios,
                    title = stringResource(id = R.string.move_to_ios),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            context
                                .getActivity()
                                ?.let { ApplovinInterstitialAd.showInterstitial(it) }
                            sendFirebaseEvent(context, event = "ss2_main_ios_click")
                            // The device choice is passed as a raw string here rather than through
                            // an enum value like the transfer routes.
                            navController.navigate(
                                ChooseDeviceScreenNav("IPHONE")
                            )
                        }
                )
                // Padding comes before clickable in this chain, so the 8 dp gaps on either side of
                // the middle tile are not part of its tap area.
                SecondaryActionWidget(
                    icon = R.drawable.ic_icloud,
                    title = stringResource(id = R.string.move_to_icloud),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            context
                                .getActivity()
                                ?.let { ApplovinInterstitialAd.showInterstitial(it) }
                            sendFirebaseEvent(context, event = "ss2_main_icloud_click")
                            navController.navigate(
                                AppleAuthScreenNav
                            )
                        }
                )
                SecondaryActionWidget(
                    icon = R.drawable.ic_gcloud,
                    title = stringResource(id = R.string.move_to_google_cloud),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            context
                                .getActivity()
                                ?.let { ApplovinInterstitialAd.showInterstitial(it) }
                            sendFirebaseEvent(context, event = "ss2_main_google_click")
                            navController.navigate(
                                GoogleAuthScreenNav
                            )
                        }
                )
            }
        }
        // The weighted spacer takes all leftover height in the outer column, which pins the banner
        // to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        MaxAdViewComposable(adUnitId = "YOUR_AD_UNIT_ID", adFormat = MaxAdFormat.BANNER)
    }
    // Drawn outside the column, so this dialog is not part of the spaced vertical layout. At most
    // one of the two permission dialogs is ever set by a single check.
    if (showPostNotificationDialog.value) {
        PostNotificationDialog(
            modifier = Modifier,
            onSettingsClick = {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // ACTION_APP_NOTIFICATION_SETTINGS needs the package extra to open this app's
                    // own notification page. The dialog is closed right after the settings screen
                    // is launched.
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                context.startActivity(intent)
                showPostNotificationDialog.value = false
            },
            onCancelClick = { showPostNotificationDialog.value = false }
        )
    }

    if (showFullScreenNotificationDialog.value) {
        // The full-screen intent settings action takes the app as a package URI in the intent
        // data, not as an extra. The fallback path therefore clears the data and adds the extra.
        FullScreenNotificationDialog(
            modifier = Modifier,
            onSettingsClick = {
                val intent = Intent(
                    Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                    Uri.parse("package:${context.packageName}")
                )
                try {
                    // Some devices have no screen for the full-screen intent setting. The same
                    // intent is then reused with its action switched to the app notification
                    // settings, its package data URI dropped, and the package extra added for
                    // that screen.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.data = null
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    context.startActivity(intent)
                }
                showFullScreenNotificationDialog.value = false
            },
            onCancelClick = { showFullScreenNotificationDialog.value = false }
        )
    }
}

/**
 * Runs only on API 33 and above. It first asks for notification permission, and only when that is
 * already granted, on API 34 and above, checks whether full-screen intents are allowed. For
 * example, on API 34 with notifications granted but full-screen intents denied, only the
 * full-screen flag is set. If notifications are denied, only the post-notification flag is set. It
 * never resets a flag to false, so clearing them is left to the dialog buttons.
 */
private fun checkPermissions(
    context: Context,
    showPostNotificationDialog: MutableState<Boolean>,
    showFullScreenNotificationDialog: MutableState<Boolean>
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showPostNotificationDialog.value = true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // canUseFullScreenIntent exists on NotificationManager only from API 34, which is why
            // it sits behind the nested UPSIDE_DOWN_CAKE check.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.canUseFullScreenIntent()) {
                showFullScreenNotificationDialog.value = true
            }
        }
    }
}
