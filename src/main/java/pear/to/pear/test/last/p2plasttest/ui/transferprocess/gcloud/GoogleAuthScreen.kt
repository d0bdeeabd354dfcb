/*
 * Shows the Google sign-in step of a transfer: a logo, a prompt and a pill-shaped continue button
 * pinned to the bottom. When the screen enters composition, it logs an open event and sets the
 * view model's transfer target to Google Cloud. Tapping the button logs a click and asks the
 * activity's Google Cloud sender to sign in, and that callback decides the outcome. On success,
 * the same sender object is handed to the view model and then the screen navigates on. On failure,
 * a toast is shown and the user stays here to retry.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.gcloud

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.domain.models.TransferTarget
import pear.to.pear.test.last.p2plasttest.ui.MainActivity
import pear.to.pear.test.last.p2plasttest.ui.theme.dark
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily
import pear.to.pear.test.last.p2plasttest.ui.transferprocess.TransferProcessViewModel
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent
import androidx.compose.runtime.LaunchedEffect

@Composable
fun GoogleAuthScreen(
    viewModel: TransferProcessViewModel,
    navigateNext: () -> Unit,
) {
    // The cast throws if the screen is hosted in any context other than MainActivity, because the
    // sender used below is taken from that activity.
    val activity = LocalContext.current as MainActivity


    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        activity.sendFirebaseEvent("ss2_google_login_open")
        viewModel.setTransferTarget(TransferTarget.GOOGLE_CLOUD)
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(90.dp))
        Image(
            painter = painterResource(R.drawable.ic_google_big),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(35.dp))
        Text(
            stringResource(R.string.log_in_to_google_account),
            color = dark,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            fontFamily = mulishFamily,
            textAlign = TextAlign.Center
        )
        // Takes all leftover height in the Column, which pushes the button row to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Modifier order matters here. The first padding is an outer margin outside the white
        // pill, and the click area matches the pill. The last padding grows the pill and its tap
        // target inward by 20 dp vertically. RoundedCornerShape(100) means 100 percent corners,
        // which gives fully rounded ends.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)
            .background(
                Color.White,
                RoundedCornerShape(100)
            )
            .clickable {
                activity.sendFirebaseEvent("ss2_google_login_click")
                activity.googleCloudFileSender.requestSignIn { success ->
                    if (success) {
                        // Sign-in was successful. The FileSender is now ready to be used.
                        viewModel.setFileSender(activity.googleCloudFileSender)
                        // Runs after setFileSender, so the view model already holds the signed-in
                        // sender when navigation happens.
                        navigateNext()

                    } else {
                        // Cancellation and failure both end here. Nothing is stored in the view
                        // model, so tapping again starts a new sign-in request.
                        Toast
                            .makeText(
                                activity, "Google Sign-In canceled or failed.",
                                Toast.LENGTH_LONG
                            )
                            .show()
                    }
                }
            }
            .padding(vertical = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp, Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_google_big),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                stringResource(R.string.continue_with_google),
                color = dark,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = mulishFamily
            )
        }
    }
}
