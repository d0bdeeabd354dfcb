/*
 * Drives a two-step Apple account sign-in for the UI: a password step, then an optional two-factor
 * code step, each reported through one observable state. authenticate builds a fresh ICloudSession
 * and moves the state to AWAIT_2FA or SUCCESS. verify2FA uses that stored session to reach
 * SUCCESS, and getSession hands the session out only once SUCCESS is reached. Both steps run in
 * viewModelScope through inScopeWithThrottling and first check the current state, so a call is
 * ignored unless the flow is at the matching step. reset returns to the password step.
 */
package pear.to.pear.test.last.p2plasttest.ui.transferprocess.icloud

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.ktor.client.plugins.HttpRequestTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudAPIResponseException
import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudFailedLoginException
import pear.to.pear.test.last.p2plasttest.icloudapi.ICloudSession

@HiltViewModel
class AppleAuthViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context
): ViewModel() {
    /**
     * Starts at AWAIT_PASSWORD; only this class writes it, while observers read the read-only view
     * below.
     */
    private val _authenticationState = MutableStateFlow(AuthenticationState.AWAIT_PASSWORD)
    val authenticationState: StateFlow<AuthenticationState> = _authenticationState.asStateFlow()

    /**
     * Set at the end of every authenticate run, whether it succeeded or not; reading it before the
     * first run throws UninitializedPropertyAccessException.
     */
    private lateinit var session: ICloudSession
    private var busy = false

    /**
     * Returns at once, and the outcome shows only as a later state change. For example, after
     * WRONG_PASSWORD the user may retry, but while VERIFY_PASSWORD or any 2FA state holds, the
     * call does nothing.
     */
    fun authenticate(appleId: String, password: String) =
        inScopeWithThrottling {
            if (authenticationState.value !in listOf(
                    AuthenticationState.AWAIT_PASSWORD,
                    AuthenticationState.WRONG_PASSWORD,
                    AuthenticationState.ERROR_PASSWORD
                )
            ) return@inScopeWithThrottling

            // Set before the network call so the UI can show progress, and so that an authenticate
            // call whose check runs after this point is rejected.
            _authenticationState.value = AuthenticationState.VERIFY_PASSWORD
            val session = ICloudSession(context)
            try {
                session.authenticate(appleId, password)

                _authenticationState.value =
                    if (session.requires2SA) AuthenticationState.AWAIT_2FA
                    else AuthenticationState.SUCCESS
            } catch (e: ICloudFailedLoginException) {
                // Wrong credentials are kept apart from other failures so the UI can ask for them
                // again; any other exception ends in ERROR_PASSWORD.
                _authenticationState.value = AuthenticationState.WRONG_PASSWORD
                Log.e("iCloud", "auth incorrect login or password", e)
            } catch (e: ICloudAPIResponseException) {
                _authenticationState.value = AuthenticationState.ERROR_PASSWORD
                Log.e("iCloud", "auth api error", e)
            } catch (e: HttpRequestTimeoutException) {
                _authenticationState.value = AuthenticationState.ERROR_PASSWORD
                // The timeout is logged without the exception object.
                Log.e("iCloud", "auth timeout")
            } catch (e: Exception) {
                _authenticationState.value = AuthenticationState.ERROR_PASSWORD
                Log.e("iCloud", "auth error", e)
            }
            // Stored even after a failure; the next authenticate run replaces it.
            this@AppleAuthViewModel.session = session
        }

    fun verify2FA(code: String) =
        inScopeWithThrottling {
            if (authenticationState.value !in listOf(
                    AuthenticationState.AWAIT_2FA,
                    AuthenticationState.WRONG_2FA,
                    AuthenticationState.ERROR_2FA
                )
            ) return@inScopeWithThrottling

            _authenticationState.value = AuthenticationState.VERIFY_2FA
            try {
                // Uses the session from an earlier authenticate; the state check above lets this
                // run only after a password step has reached AWAIT_2FA.
                val valid = session.validate2FACode(code)
                if (valid) _authenticationState.value = AuthenticationState.SUCCESS
                else {
                    Log.e("iCloud", "auth code wrong")
                    // A rejected code keeps the flow at the 2FA step, so verify2FA can be called
                    // again.
                    _authenticationState.value = AuthenticationState.WRONG_2FA
                }
            } catch (e: ICloudAPIResponseException) {
                _authenticationState.value = AuthenticationState.ERROR_2FA
                Log.e("iCloud", "auth code api error", e)
            } catch (e: HttpRequestTimeoutException) {
                _authenticationState.value = AuthenticationState.ERROR_2FA
                Log.e("iCloud", "auth code timeout")
            } catch (e: Exception) {
                _authenticationState.value = AuthenticationState.ERROR_2FA
                Log.e("iCloud", "auth code error", e)
            }
        }

    /**
     * Throws IllegalStateException unless the state is SUCCESS, so callers must observe SUCCESS
     * first.
     */
    fun getSession(): ICloudSession =
        if (authenticationState.value != AuthenticationState.SUCCESS) {
            throw IllegalStateException("Authentication should be finished before accessing session")
        } else session

    /**
     * Leaves the stored session in place; it is replaced on the next authenticate.
     */
    fun reset() {
        _authenticationState.value = AuthenticationState.AWAIT_PASSWORD
    }

    /**
     * Start launching a coroutine in viewModelScope ONLY if this viewModel is not busy launching
     * another.
     */
    private fun inScopeWithThrottling(block: suspend () -> Unit) {
        // launch does not wait for block, so the finally clears busy once the coroutine has been
        // started.
        if (busy) return
        busy = true

        try {
            viewModelScope.launch {
                block()
            }
        } finally {
            busy = false
        }
    }

    /**
     * Password states come first and 2FA states second; in each group, the AWAIT, WRONG and ERROR
     * entries are the ones its step accepts.
     */
    enum class AuthenticationState {
        AWAIT_PASSWORD,
        VERIFY_PASSWORD,
        WRONG_PASSWORD, // user entered invalid login or password
        ERROR_PASSWORD, // error during authentication

        AWAIT_2FA,
        VERIFY_2FA,
        WRONG_2FA, // 2FA code was not accepted
        ERROR_2FA, // error during 2FA confirmation

        SUCCESS
    }
}
