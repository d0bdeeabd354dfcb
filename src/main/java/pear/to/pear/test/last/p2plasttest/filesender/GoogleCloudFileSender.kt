/*
 * Uploads files to the signed-in user's Google Drive, into a folder named after the app package.
 * requestSignIn opens the Google sign-in screen through an activity result launcher. On success,
 * handleSignInResult builds the Drive client and reports true to the stored callback; any failure
 * reports false. send resolves the target folder once, caches its id, then streams the Uri content
 * into a new Drive file. drive is set only after a successful sign-in, so sign-in must finish
 * before send is called.
 */
package pear.to.pear.test.last.p2plasttest.filesender

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.InputStreamContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleCloudFileSender(private val activity: FragmentActivity) : FileSender {

    /**
     * Null until sign-in succeeds; send and getIdOrCreateFolder dereference it with !!.
     */
    private var drive: Drive? = null
    /**
     * Holds the Drive folder id after the first lookup or creation, so later sends skip the list
     * query.
     */
    private var folderId: String? = null
    /**
     * Callback from the latest requestSignIn call; each sign-in outcome reports to it, so it must
     * be set before the launcher result arrives.
     */
    private lateinit var lastCallback: (Boolean) -> Unit
    override suspend fun send(uri: Uri, fileName: String) {
        withContext(Dispatchers.IO) {
            val metadata = File().apply {
                name = fileName
                // The folder lookup makes blocking network calls, which is one reason the whole
                // body runs on Dispatchers.IO.
                parents = listOf(getIdOrCreateFolder())
            }

            val contentResolver = activity.contentResolver

            // use closes the stream once the upload returns; getType is asserted non-null, so a
            // Uri with no known MIME type throws here.
            contentResolver.openInputStream(uri).use { inputStream ->
                val fileContent = InputStreamContent(
                    contentResolver.getType(uri)!!,
                    inputStream
                )
                // The response is limited to id and name, and the returned file is discarded.
                drive!!.files().create(metadata, fileContent)
                    .setFields("id, name")
                    .execute()
            }
        }
    }

    @Throws(IOException::class)
    private fun getIdOrCreateFolder(): String {

        folderId?.let { return it }

        // Reuse the folder named after the package if it already exists
        drive!!.files().list().apply {
            // Matches folders by exact name only; if several share the name, firstOrNull keeps
            // whichever the API lists first.
            q = "mimeType='application/vnd.google-apps.folder' and name='${activity.packageName}'"
            spaces = "drive"
            fields = "files(id, name)"
        }.execute().files.firstOrNull()?.let {
            folderId = it.id
            Log.d(LOG_TAG, "Folder already exists")
            return it.id
        }

        val metadata = File().apply {
            name = activity.packageName
            mimeType = "application/vnd.google-apps.folder"
        }

        // Reached only when no matching folder exists; the response is trimmed to the id, which is
        // cached next.
        val file = drive!!.files().create(metadata).apply {
            fields = "id"
        }.execute()

        folderId = file.id
        Log.d(LOG_TAG, "Folder created exists")

        return file.id
    }

    companion object {
        private const val LOG_TAG = "GoogleCloudFileSender"
    }

    /**
     * Registered during construction because AndroidX requires launchers to be registered before
     * the activity is started, so this sender must be created early.
     */
    private val googleSignInLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            handleSignInResult(result.data!!)
        } else {
            // A cancelled sign-in or a result with no data reports false and leaves drive null.
            lastCallback(false)
        }
    }

    fun requestSignIn(onResult: (Boolean) -> Unit) {
        Log.d(LOG_TAG, "requestSignIn called")
        lastCallback = onResult
        val signInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestScopes(Scope(Scopes.DRIVE_FILE))
            .build()

        val client = GoogleSignIn.getClient(activity, signInOptions)
        // The outcome arrives asynchronously in googleSignInLauncher's callback, not as a return
        // from this call.
        googleSignInLauncher.launch(client.signInIntent)

    }

    private fun handleSignInResult(data: Intent) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
            .addOnSuccessListener { googleAccount: GoogleSignInAccount ->
                Log.i(LOG_TAG, "Signed in as ${googleAccount.email}")

                val credential =
                    GoogleAccountCredential.usingOAuth2(activity, mutableListOf(Scopes.DRIVE_FILE))
                credential.selectedAccount = googleAccount.account

                activity.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // Fetches a token once on the IO thread, since getToken blocks, before the
                        // client is built.
                        credential.token

                        drive = Drive.Builder(
                            NetHttpTransport(),
                            GsonFactory.getDefaultInstance()
                        ) { httpRequest: HttpRequest ->
                            // The token is asked of the credential on each request, so a renewed one
                            // is sent once the old one expires.
                            httpRequest.headers.authorization = "Bearer ${credential.token}"
                        }
                            .setApplicationName(activity.packageName)
                            .build()
                    }

                    // Runs after withContext returns to lifecycleScope's main dispatcher, with
                    // drive already assigned, so the callback can start sending at once.
                    lastCallback(true)


                }
            }
            .addOnFailureListener { e: Exception ->
                Log.e(LOG_TAG, "Unable to sign in.", e)
                lastCallback(false)
            }
    }

}
