/*
 * Runs the sender side of a transfer. It turns the view model's flows into Compose state, starts
 * sending once, and shows an interstitial ad when the transfer ends. All current values go to
 * TransferringScreen with the SENDER role.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import pear.to.pear.test.last.p2plasttest.ad.ApplovinInterstitialAd
import pear.to.pear.test.last.p2plasttest.domain.models.FinishedState
import pear.to.pear.test.last.p2plasttest.domain.models.TypeOfUser
import pear.to.pear.test.last.p2plasttest.ui.transferprocess.receive.TransferringScreen
import pear.to.pear.test.last.p2plasttest.utils.getActivity

@Composable
fun SendFilesScreen(transferProcessViewModel: TransferProcessViewModel, navController: NavController) {
    val context = LocalContext.current
    // collectAsState wraps each flow in a State, so every new value recomposes this screen and
    // refreshes what is passed below.
    val progress = transferProcessViewModel.transferProgress.collectAsState()
    val finished = transferProcessViewModel.transferFinished.collectAsState()
    val infoList = transferProcessViewModel.transferInfoList.collectAsState()
    val connectionFail = transferProcessViewModel.connectionFailState.collectAsState()
    val oppositeDeviceName = transferProcessViewModel.oppositeDeviceName.collectAsState()
    val typeOfTransfer = transferProcessViewModel.typeOfTransferState.collectAsState()
    val transferTarget = transferProcessViewModel.transferTargetState.collectAsState()

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition, so sendFiles is not restarted as progress updates.
    LaunchedEffect(Unit) {
        transferProcessViewModel.sendFiles()
    }

    // Show an interstitial once the transfer has ended, whatever the outcome
    LaunchedEffect(finished.value) {
        // Keyed on finished.value, this check reruns on every change, and any state other than
        // these two shows no ad.
        if (finished.value in listOf(FinishedState.UNSUCCESSFULLY, FinishedState.SUCCESSFULLY) ){
            // If no activity can be found from the context, the ad is skipped.
            getActivity(context)?.let {
                ApplovinInterstitialAd.showInterstitial(it)
            }
        }
    }
    TransferringScreen(
        typeOfUser = TypeOfUser.SENDER,
        files = infoList.value,
        progress = progress.value,
        finished = finished.value,
        connectionFail = connectionFail.value,
        typeOfTransfer = typeOfTransfer.value,
        oppositeDeviceName = oppositeDeviceName.value,
        navController = navController,
        transferTarget = transferTarget.value
    )
}
