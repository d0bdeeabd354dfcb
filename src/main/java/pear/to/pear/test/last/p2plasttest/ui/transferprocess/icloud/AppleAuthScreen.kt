/*
 * Runs an Apple ID sign-in in Compose: an email and password form, then six single-digit cells for
 * a two-factor code, switched by the AuthenticationState that AppleAuthViewModel exposes as a
 * flow. The view model's state picks which form shows and whether the failure dialog opens.
 * Remembered local state holds the typed email, password, code and each cell's focus. Effects
 * keyed on state do the work: on entry they log an event and set the transfer target to ICLOUD, at
 * six digits they call verify2FA, and on SUCCESS they build an ICloudDrive from the model's
 * session, install an ICloudFileSender on the shared TransferProcessViewModel, navigate on and
 * reset the auth model.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import pear.to.pear.test.last.p2plasttest.R
import pear.to.pear.test.last.p2plasttest.domain.models.TransferTarget
import pear.to.pear.test.last.p2plasttest.filesender.ICloudFileSender
import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudDrive
import pear.to.pear.test.last.p2plasttest.ui.theme.blueMain
import pear.to.pear.test.last.p2plasttest.ui.theme.dark
import pear.to.pear.test.last.p2plasttest.ui.theme.darkGray
import pear.to.pear.test.last.p2plasttest.ui.theme.mulishFamily
import pear.to.pear.test.last.p2plasttest.ui.theme.Shadow
import pear.to.pear.test.last.p2plasttest.ui.transferprocess.TransferProcessViewModel
import pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud.AppleAuthViewModel.AuthenticationState
import pear.to.pear.test.last.p2plasttest.ui.widgets.DefaultBlueButton
import pear.to.pear.test.last.p2plasttest.ui.widgets.DefaultDialog
import pear.to.pear.test.last.p2plasttest.utils.sendFirebaseEvent

/**
 * Takes the shared TransferProcessViewModel from the caller so that the file sender and target set
 * here remain there after navigateNext leaves this screen; the auth model is scoped through Hilt.
 */
@Composable
fun AppleAuthScreen(
    transferProcessViewModel: TransferProcessViewModel,
    model: AppleAuthViewModel = hiltViewModel(),
    navigateNext: () -> Unit
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val authState by model.authenticationState.collectAsState()
    // The password form shows only for these four states; any other state, such as WRONG_2FA,
    // ERROR_2FA or SUCCESS, switches the screen to code entry.
    val shouldShow2FAScreen = authState !in listOf(
        AuthenticationState.AWAIT_PASSWORD,
        AuthenticationState.WRONG_PASSWORD,
        AuthenticationState.ERROR_PASSWORD,
        AuthenticationState.VERIFY_PASSWORD
    )

    // Only these four states count as failures; VERIFY_PASSWORD and the other states leave the
    // dialog flag untouched.
    val hasAuthError = authState in listOf(
        AuthenticationState.WRONG_PASSWORD,
        AuthenticationState.ERROR_PASSWORD,
        AuthenticationState.WRONG_2FA,
        AuthenticationState.ERROR_2FA
    )
    // The title follows the stage: for example WRONG_2FA makes shouldShow2FAScreen true and picks
    // two_factor_incorrect, while a state with no matching branch falls back to the ellipsis
    // string, which is visible only if the dialog is still open after the state has moved on.
    val dialogTitle = if (shouldShow2FAScreen) {
        stringResource(
            when (authState) {
                AuthenticationState.WRONG_2FA -> R.string.two_factor_incorrect
                AuthenticationState.ERROR_2FA -> R.string.two_factor_fail
                else -> R.string.ellipsis
            }
        )
    } else {
        stringResource(
            when (authState) {
                AuthenticationState.WRONG_PASSWORD -> R.string.password_incorrect
                AuthenticationState.ERROR_PASSWORD -> R.string.password_fail
                else -> R.string.ellipsis
            }
        )
    }
    // Chosen by the same stage and state split as the title, so the title and description always
    // come from the same failure.
    val dialogDescription = if (shouldShow2FAScreen) {
        stringResource(
            when (authState) {
                AuthenticationState.WRONG_2FA -> R.string.two_factor_incorrect_desc
                AuthenticationState.ERROR_2FA -> R.string.two_factor_fail_desc
                else -> R.string.ellipsis
            }
        )
    } else {
        stringResource(
            when (authState) {
                AuthenticationState.WRONG_PASSWORD -> R.string.password_incorrect_desc
                AuthenticationState.ERROR_PASSWORD -> R.string.password_fail_desc
                else -> R.string.ellipsis
            }
        )
    }

    // Kept with remember, so the values last across recompositions but not after the screen leaves
    // composition; twoFactorCode is the only store for all six cells, which read one character
    // each.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var showPassword by remember { mutableStateOf(false) }
    var twoFactorCode by remember { mutableStateOf("") }
    // One requester and one focus flag per cell, index-aligned with the characters of
    // twoFactorCode; the focus flags colour each cell's border.
    val focusRequests = remember { List(6) { FocusRequester() } }
    val focusStates = remember { List(6) { mutableStateOf(false) } }

    // Kept apart from authState so the user can close the dialog while the model still reports the
    // error.
    var shouldShowAuthFailureDialog by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {

        sendFirebaseEvent(context, "ss2_icloud_login_open") //Вход в iCloud - открытие страницы

        transferProcessViewModel.setTransferTarget(TransferTarget.ICLOUD)
    }
    // Keyed on the boolean, so it relaunches only when the stage flips; on the change to code
    // entry it focuses the first cell so typing can start at once.
    LaunchedEffect(shouldShow2FAScreen) {
        if (shouldShow2FAScreen) {

            sendFirebaseEvent(context, "ss2_icloud_auth_open") //Аутентификация iCloud - открытие страницы

            focusRequests[0].requestFocus()
        }
    }
    // Fires only when hasAuthError changes. If authState moves straight from one error state to
    // another, the key stays true, and a dismissed dialog does not reopen.
    LaunchedEffect(hasAuthError) {
        if (hasAuthError) shouldShowAuthFailureDialog = true
    }
    // The order matters: the file sender is set before navigateNext so it is already in place for
    // the next destination, and reset runs last. If reset changes authState, the effect
    // relaunches, but the SUCCESS check then fails, so nothing is built twice.
    LaunchedEffect(authState) {
        if (authState == AuthenticationState.SUCCESS) {
            val iCloudSession = model.getSession()
            val driveService = ICloudDrive(context, iCloudSession)
            transferProcessViewModel.setFileSender(ICloudFileSender(driveService,context.packageName))
            navigateNext()
            model.reset()
        }
    }

    // Runs on every code change but acts only at exactly six digits. The code is not cleared here
    // after a failed check, so deleting a digit and typing one again reaches six and sends a new
    // verify2FA call.
    LaunchedEffect(twoFactorCode) {
        if (twoFactorCode.length == 6) {
            focusRequests.last().freeFocus()
            keyboardController?.hide()
            model.verify2FA(twoFactorCode)
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty white 80dp circle sits above the title.
        Spacer(Modifier.height(40.dp))
        Surface(
            modifier = Modifier.size(80.dp),
            shape = RoundedCornerShape(100),
            color = Color.White
        ) {
        }
        Spacer(Modifier.height(14.dp))
        // The heading follows the stage: the two-factor title on code entry, the Apple ID sign-in
        // title otherwise.
        Text(
            text = stringResource(
                if (shouldShow2FAScreen) R.string.two_factor_auth
                else R.string.sign_in_with_apple_id
            ),
            color = dark,
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            fontFamily = mulishFamily,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(52.dp))

        if (shouldShow2FAScreen) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each cell shows the character of twoFactorCode at its own index, or nothing when
                // the code is shorter; so cells fill left to right whatever cell the user taps.
                repeat(6) { index ->
                    Box(
                        modifier = Modifier
                            .width(40.dp)
                            .height(48.dp)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = if (focusStates[index].value) blueMain else Color(
                                    color = 0xFFCFCFD0
                                ),
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The cell's value is at most one character. An edit that would leave two
                        // characters, such as typing into a filled cell, is dropped, and
                        // TextUtils.isDigitsOnly also passes the empty string, so clearing a cell
                        // gets through.
                        BasicTextField(
                            value = twoFactorCode.getOrNull(index)?.toString() ?: "",
                            // One digit per cell: typing appends and moves focus forward, clearing removes the last digit
                            onValueChange = {
                                if (!TextUtils.isDigitsOnly(it)) return@BasicTextField

                                if (it.length == 1) {
                                    // A digit is always appended to the end, not placed at the
                                    // cell's index. With code "12", typing 3 in any empty cell
                                    // gives "123", which shows in cell 2, and focus moves to index
                                    // 3. After the sixth digit getOrNull(6) is null, so focus
                                    // stays and the length effect takes over.
                                    if (twoFactorCode.length < 6) {
                                        twoFactorCode += it
                                        focusRequests.getOrNull(twoFactorCode.length)
                                            ?.requestFocus()
                                    }
                                } else if (it.isEmpty() && twoFactorCode.isNotEmpty()) {
                                    // Clearing any cell removes the last digit, not that cell's
                                    // own. With code "1234" the result is "123" and focus goes to
                                    // index 2, the cell now holding the last digit. From a single
                                    // digit, index -1 gives null and focus does not move.
                                    twoFactorCode = twoFactorCode.dropLast(1)
                                    focusRequests.getOrNull(twoFactorCode.length - 1)
                                        ?.requestFocus()
                                }
                            },
                            textStyle = LocalTextStyle.current.copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = mulishFamily,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .focusRequester(focusRequests[index])
                                .onFocusChanged { focusStates[index].value = it.isFocused },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                            singleLine = true
                        )
                    }
                    // Adds 12dp after the third cell, on top of the 6dp row spacing, so the code
                    // reads as two groups of three.
                    if (index == 2) Spacer(Modifier.width(12.dp))
                }
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.message_with_two_factor_code),
                color = darkGray,
                fontSize = 10.sp,
                fontWeight = FontWeight(500),
                fontFamily = mulishFamily,
                textAlign = TextAlign.Center
            )
        } else {
            // The password stage: two pill-shaped fields stacked with 8dp between them.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The decorationBox draws the shadowed white pill, and the field itself is placed
                // inside it through innerTextField.
                BasicTextField(
                    value = email,
                    onValueChange = { email = it },
                    textStyle = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mulishFamily
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.dp)
                                .shadow(
                                    elevation = 4.dp,
                                    shape = RoundedCornerShape(100),
                                    ambientColor = Shadow,
                                    spotColor = Shadow
                                )
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(100)
                                )
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 18.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                contentAlignment = Alignment.TopStart
                            ) {
                                innerTextField()
                                // The hint is drawn over the empty field in the same box and
                                // disappears with the first character.
                                if (email.isEmpty()) {
                                    Text(
                                        text = stringResource(R.string.email),
                                        color = darkGray,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mulishFamily
                                    )
                                }

                            }
                        }
                    }
                )

                // visualTransformation masks only what is drawn; password itself always holds the
                // plain text that is sent to authenticate.
                BasicTextField(
                    value = password,
                    onValueChange = { password = it },
                    textStyle = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mulishFamily
                    ),
                    singleLine = true,
                    visualTransformation = if (showPassword) VisualTransformation.None
                    else PasswordVisualTransformation(),
                    decorationBox = { innerTextField ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(54.dp)
                                .shadow(
                                    elevation = 4.dp,
                                    shape = RoundedCornerShape(100),
                                    ambientColor = Shadow,
                                    spotColor = Shadow
                                )
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(100)
                                )
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 18.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(
                                contentAlignment = Alignment.TopStart
                            ) {
                                innerTextField()
                                if (password.isEmpty()) {
                                    Text(
                                        text = stringResource(R.string.password),
                                        color = darkGray,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mulishFamily
                                    )
                                }
                            }
                            // The weighted spacer takes the free width, which pushes the eye icon
                            // to the far end of the pill.
                            Spacer(Modifier.weight(1f))
                            // Tapping the icon toggles masking; ic_eye shows while the password is
                            // visible and ic_eye_crossed while it is masked.
                            Image(
                                painter = painterResource(
                                    if (showPassword) R.drawable.ic_eye
                                    else R.drawable.ic_eye_crossed
                                ),
                                contentDescription = null,
                                modifier = Modifier.clickable(
                                    onClick = { showPassword = !showPassword }
                                )
                            )
                        }
                    }
                )
            }
        }

        // The sign-in button exists only on the password stage; code entry has no button, because
        // verify2FA runs from the six-digit effect.
        if (!shouldShow2FAScreen) {
            // Inside the outer Column the weighted spacer takes the remaining height, which pushes
            // the button to the bottom.
            Spacer(Modifier.weight(1f))
            // The button is drawn at half opacity and ignores taps while either field is empty or
            // a password check is in progress.
            val isActive =
                email.isNotEmpty() && password.isNotEmpty()
                        && authState != AuthenticationState.VERIFY_PASSWORD
            // A tap while the button is inactive returns before the analytics event, so no event
            // and no authenticate call happen; a tap while active sends the current email and
            // password.
            DefaultBlueButton(
                onClick = {
                    if (!isActive) return@DefaultBlueButton
                    sendFirebaseEvent(context, "ss2_icloud_login_click") //Вход в iCloud - нажатие на кнопку входа
                    model.authenticate(email, password)
                },
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 24.dp)
                    .alpha(
                        if (isActive) 1f
                        else 0.5f
                    ),
                text = stringResource(R.string.sign_in)
            )
        }

    }
    // The dialog sits outside the Column as an overlay. Confirm and dismiss only clear the local
    // flag and leave authState unchanged, so the form stays in its error state until the next
    // attempt.
    if (shouldShowAuthFailureDialog) {
        DefaultDialog(
            title = dialogTitle,
            description = dialogDescription,
            iconRes = R.drawable.ic_crossed_circle,
            onConfirm = { shouldShowAuthFailureDialog = false },
            onDismiss = { shouldShowAuthFailureDialog = false }
        )
    }
}
