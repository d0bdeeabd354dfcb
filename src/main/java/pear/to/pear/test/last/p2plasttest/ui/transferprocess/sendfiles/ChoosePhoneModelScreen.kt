/*
 * Shows a screen where the user picks the other phone's brand or iPhone model, then moves on to
 * the connection method screen. On first composition it parses the route string into a
 * TransferTarget, stores it in the view model and logs an open event chosen by target and transfer
 * type. The rows come from listOfDevices for the target held in the view model. Tapping a row
 * stores its index locally and its text in the view model, which feeds the header widget. Once a
 * row is selected a button appears; pressing it passes the activity, if found, to
 * ApplovinInterstitialAd.showInterstitial, logs a click event and navigates.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.sendfiles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.domain.models.TransferTarget
import pear.to.pear.test.last.p2plasttest.domain.models.TypeOfTransfer
import pear.to.pear.test.last.p2plasttest.ui.navigation.ConnectionMethodScreen
import pear.to.pear.test.last.p2plasttest.ui.theme.background
import pear.to.pear.test.last.p2plasttest.ui.theme.blueMain
import pear.to.pear.test.last.p2plasttest.ui.theme.dark
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily
import pear.to.pear.test.last.p2plasttest.ui.transferprocess.TransferProcessViewModel
import pear.to.pear.test.last.p2plasttest.ui.widgets.DefaultBlueButton
import pear.to.pear.test.last.p2plasttest.ui.widgets.DeviceRow
import pear.to.pear.test.last.p2plasttest.ui.widgets.IPhoneRow
import pear.to.pear.test.last.p2plasttest.ui.widgets.ReceiverDeviceWidget
import pear.to.pear.test.last.p2plasttest.ui.widgets.YourDeviceWidget
import pear.to.pear.test.last.p2plasttest.utils.getActivity
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent

@Composable
fun ChoosePhoneModelScreen(
    transferTargetString: String,
    navController: NavController,
    viewModel: TransferProcessViewModel,
) {
    val context = LocalContext.current
    // Inside the effect below this is read when the effect runs; later changes do not rerun it.
    val typeOfTransfer by viewModel.typeOfTransferState.collectAsState()
    val transferTarget by viewModel.transferTargetState.collectAsState()
    val selectedOppositeDeviceModel by viewModel.selectedOppositeDeviceModel.collectAsState()
    // Keyed on Unit, so it runs once each time the screen enters composition.
    // TransferTarget.valueOf throws IllegalArgumentException if the route string matches no enum
    // name.
    LaunchedEffect(Unit) {
        viewModel.setTransferTarget(TransferTarget.valueOf(transferTargetString))
        // Uses the parsed argument, not transferTarget, because the collected state may still hold
        // its earlier value when the effect first runs.
        if (TransferTarget.valueOf(transferTargetString) == TransferTarget.IPHONE)
            context.sendFirebaseEvent("ss2_ios_model_open")
        else if (typeOfTransfer == TypeOfTransfer.FILE_TRANSFER)
            context.sendFirebaseEvent("ss2_tr_sender_model_open")
        else
            context.sendFirebaseEvent("ss2_cl_sender_model_open")
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An Android target shows the user's own device. Any other target shows the model picked
        // so far, or nothing while selectedOppositeDeviceModel is null.
        if (transferTarget == TransferTarget.ANDROID)
            YourDeviceWidget()
        else
            selectedOppositeDeviceModel
                ?.let { ReceiverDeviceWidget(text = it) }
        Text(
            text = stringResource(R.string.receiver_s_phone_brand),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp
            ),
            color = dark,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = mulishFamily
        )
        // Index of the selected row, -1 while nothing is selected
        var selectedDevice by remember { mutableStateOf(-1) }
        // weight(1f) lets the list take the height left over, which keeps the button pinned below
        // it.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Rows are keyed by position. The index stored in selectedDevice therefore refers to
            // the order that listOfDevices returns.
            itemsIndexed(
                listOfDevices(transferTarget)
            ) { idx, text ->
                val rowModifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth()
                    .background(color = Color.White, shape = RoundedCornerShape(size = 16.dp))
                    .border(
                        width = 1.dp,
                        color = if (idx == selectedDevice) blueMain else Color.White,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clickable {
                        // The index drives the blue border and the button's visibility. The text
                        // goes to the view model, which the header shows for non-Android targets.
                        selectedDevice = idx
                        viewModel.setSelectedOppositeDeviceModel(text)
                    }
                if (transferTarget == TransferTarget.ANDROID)
                    DeviceRow(modifier = rowModifier, text = text)
                else {
                    // iconResId gets a Boolean: false for the four models listed and true for the
                    // rest. For example, "iPhone 11" gives false and "iPhone 12" gives true.
                    IPhoneRow(
                        modifier = rowModifier,
                        text = text,
                        iconResId = !listOf("iPhone 11", "iPhone XS Max", "iPhone XS", "iPhone X").contains(element = text)
                    )
                }
            }
        }
        // Shown once any row has been tapped. Nothing here sets selectedDevice back to -1, so
        // after the first tap the button stays visible. It expands up from the bottom while fading
        // in from 0.4 alpha.
        AnimatedVisibility(
            visible = selectedDevice >= 0,
            enter = expandVertically(
                expandFrom = Alignment.Bottom
            ) + fadeIn(
                // Fade in with the initial alpha of 0.4f.
                initialAlpha = 0.4f
            ),
            exit = shrinkVertically(
                shrinkTowards = Alignment.Bottom
            ) + fadeOut()
        ) {
            DefaultBlueButton(
                onClick = {
                    context.getActivity()?.let {
                        // Runs only when getActivity finds an activity. Either way, the event and
                        // navigation below still follow straight after.
                        ApplovinInterstitialAd.showInterstitial(
                            it
                        )
                    }
                    if (transferTarget == TransferTarget.IPHONE)
                        context.sendFirebaseEvent("ss2_ios_model_choose_click")
                    else if (typeOfTransfer == TypeOfTransfer.FILE_TRANSFER)
                        context.sendFirebaseEvent("ss2_tr_sender_model_choose_click")
                    else
                        context.sendFirebaseEvent("ss2_cl_sender_model_choose_click")
                    navController.navigate(route = ConnectionMethodScreen)
                },
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    ),
                text = stringResource(R.string.choose)
            )
        }
    }
}

/**
 * Maps a target to the fixed names the picker shows. Any target other than ANDROID or IPHONE
 * throws, so the screen must only be opened with those two.
 */
fun listOfDevices(target: TransferTarget): List<String> {
    return when (target) {
        TransferTarget.ANDROID -> listOf(
            "Samsung", "Xiaomi", "Oppo", "Vivo", "Huawei", "Realme", "Other"
        )
        // Twenty-one models, newest first. The last four are exactly the names that get false for
        // iconResId in the row builder above.
        TransferTarget.IPHONE -> listOf(
            "iPhone 15 Pro Max",
            "iPhone 15 Pro",
            "iPhone 15 Plus",
            "iPhone 15",
            "iPhone 14 Pro Max",
            "iPhone 14 Pro",
            "iPhone 14 Plus",
            "iPhone 14",
            "iPhone 13 Pro Max",
            "iPhone 13 Pro",
            "iPhone 13 mini",
            "iPhone 13",
            "iPhone 12 Pro Max",
            "iPhone 12 Pro",
            "iPhone 12",
            "iPhone 11 Pro Max",
            "iPhone 11 Pro",
            "iPhone 11",
            "iPhone XS Max",
            "iPhone XS",
            "iPhone X",
        )
        else -> throw Exception("Can't be used with target $target")
    }
}
