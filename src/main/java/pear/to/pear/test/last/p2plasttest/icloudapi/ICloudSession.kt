/*
 * Manages a login session against the iCloud web endpoints, using a Ktor OkHttp client that stores
 * every cookie it receives. authenticate must run first, because it creates the per-account
 * SessionData that id, request and addAuthHeaders read. It then either revalidates a stored
 * session token, or signs in with Apple ID and password and exchanges the resulting token for
 * account JSON via accountLogin. Every call goes through request, which copies Apple session
 * headers into SessionData, persists it to SharedPreferences and turns error responses into
 * exceptions via throwError. The account JSON held in data drives the 2SA/2FA flags and the web
 * service URL lookup.
 */
package pear.to.pear.test.last.p2plasttest.icloudapi

import android.content.Context
import android.util.Log
import com.fasterxml.uuid.Generators
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cookies.cookies
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ICloudSession(private val context: Context) {
    private companion object {
        private const val TAG = "iCloud"

        private const val HOME_ENDPOINT = "https://www.icloud.com"
        private const val HOME_ENDPOINT_CHINA_MAINLAND = "https://www.icloud.com.cn"

        private const val SETUP_ENDPOINT =  "https://setup.icloud.com/setup/ws/1"
        private const val SETUP_ENDPOINT_CHINA_MAINLAND = "https://setup.icloud.com.cn/setup/ws/1"

        private const val AUTH_ENDPOINT = "https://idmsa.apple.com/appleauth/auth"
        private const val AUTH_ENDPOINT_CHINA_MAINLAND = "https://idmsa.apple.com.cn/appleauth/auth"
    }

    /**
     * Holds the account JSON from the last successful validate or accountLogin call. It starts
     * empty, so every flag below reads false and hsaVersion reads 0 until authentication succeeds.
     */
    private var data: JsonObject = JsonObject(emptyMap())
    /**
     * One client serves every request, so cookies set by the sign-in endpoints are sent to the
     * setup endpoints and are later visible through getCookie. The request, connect and socket
     * timeouts are each 5 seconds.
     */
    private val client = HttpClient(OkHttp) {
        install(HttpCookies) {
            storage = AcceptAllCookiesStorage()
        }
        install(HttpTimeout) {
            val timeout = 5000L
            requestTimeoutMillis = timeout
            connectTimeoutMillis = timeout
            socketTimeoutMillis = timeout
        }
    }

    /**
     * Check if the current session was trusted.
     */
    val isTrustedSession: Boolean get() = data["hsaTrustedBrowser"]?.jsonPrimitive?.boolean ?: false
    private val hsaVersion: Int get() = data["dsInfo"]?.jsonObject?.get("hsaVersion")?.jsonPrimitive?.int ?: 0
    /**
     * Example: with hsaVersion 1 and an untrusted session this is true, while requires2FA stays
     * false. With hsaVersion 2, a trusted browser and no challenge, both are false.
     */
    val requires2SA: Boolean get() = hsaVersion >= 1 && (hsaChallengeRequired || !isTrustedSession)
    private val hsaChallengeRequired: Boolean get() = data["hsaChallengeRequired"]?.jsonPrimitive?.boolean ?: false
    /**
     * Needs hsaVersion exactly 2, so whenever this is true requires2SA is also true.
     */
    val requires2FA: Boolean get() = hsaVersion == 2 && (hsaChallengeRequired || !isTrustedSession)

    /**
     * Reading this before authenticate throws, because sessionData is lateinit.
     */
    val id: String? get() = sessionData.sessionId

    suspend fun authenticate(appleId: String, password: String, forceRefresh: Boolean = false, service: String? = null) {
        Log.d(TAG, "Authenticate as $appleId")
        loadSessionDataFromSharedPreferences(appleId)
        Log.d(TAG, "Loaded session data $sessionData")
        // Set a clientId if it doesn't have one yet
        if (sessionData.clientId == null) {
            // A time-based UUID with an "auth-" prefix. addAuthHeaders sends it as the OAuth state
            // header and asserts it is non-null, so it has to be set before any sign-in request.
            sessionData.clientId = "auth-" + Generators.timeBasedGenerator().generate()
            Log.d(TAG, "No client id, will use random: ${sessionData.clientId}")
        }

        // If we have a session token, try to authenticate with it
        if (sessionData.sessionToken != null && !forceRefresh) {
            // Posts a literal "null" body. On success the returned JSON replaces data and sign-in
            // is skipped. Only API errors fall through to the password flow; network failures
            // propagate.
            try {
                val (_, body) = request("$SETUP_ENDPOINT/validate", HttpMethod.Post) {
                    setBody("null")
                }
                data = Json.parseToJsonElement(body).jsonObject
                Log.d(TAG, "Successful auth via token")
                // Successful authentication with token
                Log.d(TAG, "Authentication completed successfully")
                return
            } catch (e: ICloudAPIResponseException) {
                Log.d(TAG, "Invalid authentication token, will log in from scratch.")
                // Failed with token auth. It means we need to perform a new one
                // Ignore and continue
            }
        }

        try {
            // The response body is not used. What matters are the session id, token and scnt
            // headers that request captures, which authenticateWithToken then sends.
            request("$AUTH_ENDPOINT/signin", HttpMethod.Post) {
                parameter("isRememberMeEnabled", "true")
                headers {
                    addAuthHeaders(this)
                    append(HttpHeaders.ContentType, "application/json")
                    sessionData.scnt?.let { append("scnt", it) }
                    sessionData.sessionId?.let { append("X-Apple-ID-Session-Id", it) }
                }
                setBody(Json.encodeToString(JsonObject.serializer(), JsonObject(buildMap {
                    put("accountName", JsonPrimitive(appleId))
                    put("password", JsonPrimitive(password))
                    put("rememberMe", JsonPrimitive(true))
                    put("trustTokens", JsonArray(listOf()))
                    // Replaces the empty trustTokens array with the stored trust token when one
                    // exists, so a trusted device can skip the second factor.
                    sessionData.trustToken?.let {
                        put("trustTokens", JsonArray((listOf(JsonPrimitive(it)))))
                    }
                })))
            }
            Log.d(TAG, "Successful auth via appleId & password combination")
        } catch (e: ICloudAPIResponseException) {
            // Any API error from sign-in is reported as a failed login, and its original message
            // is dropped.
            throw ICloudFailedLoginException("Invalid email/password combination.")
        }
        authenticateWithToken()
        Log.d(TAG, "Authentication completed successfully")
    }

    suspend fun validate2FACode(code: String): Boolean {
        Log.d(TAG, "validating 2FA code")

        try {
            request(AUTH_ENDPOINT + "/verify/trusteddevice/securitycode", HttpMethod.Post) {
                headers {
                    addAuthHeaders(this)
                    append(HttpHeaders.ContentType, "application/json")
                    remove(HttpHeaders.Accept)
                    append(HttpHeaders.Accept, "application/json")
                    sessionData.scnt?.let { append("scnt", it) }
                    sessionData.sessionId?.let { append("X-Apple-ID-Session-Id", it) }
                }
                setBody(Json.encodeToString(JsonObject.serializer(), JsonObject(mapOf("securityCode" to JsonObject(mapOf("code" to JsonPrimitive(code)))))))
            }
            Log.i(TAG, "Code verification successful")
        } catch (e: ICloudAPIResponseException) {
            // This one Apple error code yields false so the caller can ask for the code again;
            // every other API error is rethrown.
            if (e.code == "-21669") {
                Log.e(TAG, "Wrong verification code");
                return false
            } else {
                Log.e(TAG, "Code verification throws API error", e)
                throw e
            }
        }
        // The Boolean result is ignored. The return value is computed from data, which
        // trustSession refreshes through authenticateWithToken only when trusting succeeds.
        trustSession()

        return !requires2SA
    }

    internal suspend fun request(url: String, method: HttpMethod, block: HttpRequestBuilder.() -> Unit = {}): Pair<HttpResponse, String> {
        val request = HttpRequestBuilder().apply {
            url(url)
            this.method = method
            headers {
                append(HttpHeaders.Origin, HOME_ENDPOINT)
                append(HttpHeaders.Referrer, "$HOME_ENDPOINT/")
            }
            // The caller's block runs after the default Origin and Referer headers, so it can add
            // headers, body and parameters on top of them.
            block()
        }
        val response = HttpStatement(request, client).execute()
        // Update session data
        response.headers["X-Apple-ID-Account-Country"]?.let { sessionData.accountCountry = it }
        response.headers["X-Apple-ID-Session-Id"]?.let { sessionData.sessionId = it }
        response.headers["X-Apple-Session-Token"]?.let { sessionData.sessionToken = it }
        response.headers["X-Apple-TwoSV-Trust-Token"]?.let { sessionData.trustToken = it }
        response.headers["scnt"]?.let { sessionData.scnt = it }
        storeSessionDataInSharedPreferences()

        // Keeps only the media type, e.g. "application/json; charset=UTF-8" becomes
        // "application/json". A missing header gives "".
        val mimeType = response.headers["Content-Type"]?.split(";")?.get(0) ?: ""
        val isJson = mimeType in listOf("application/json", "text/json")
        // Statuses of 400 or above fail here if the body is not JSON, or if the status is 421, 450
        // or 500. Example: 404 with a JSON body continues, so its errorMessage can be reported;
        // 404 with text/html throws.
        if (response.status.value >= 400 && (!isJson || response.status.value in listOf(421, 450, 500))) {
            throwError(response.status.value.toString(), response.status.description)
        }

        val body = response.bodyAsText()
        // A body that is not a JSON object (plain text, an array, malformed JSON) is returned as
        // is, with no error check.
        val data = try { Json.parseToJsonElement(body).jsonObject } catch (e: SerializationException) { return Pair(response, body) } catch (e: IllegalArgumentException) { return Pair(response, body) }
        // Takes the first present field among errorMessage, reason, errorReason and error. A
        // non-string error field becomes "Unknown reason". The error code comes from errorCode or
        // serverErrorCode, and may be absent.
        val reason = data["errorMessage"] ?: data["reason"] ?: data["errorReason"] ?: data["error"]?.let { (it as? JsonPrimitive)?.takeIf { it.isString } ?: JsonPrimitive("Unknown reason") }
        val code = data["errorCode"] ?: data["serverErrorCode"]
        if (reason != null) throwError(code?.jsonPrimitive?.content, reason.jsonPrimitive.content)

        return Pair(response, body)
    }

    /**
     * Reads data.webservices[key].url. If any level is missing, it throws
     * ICloudServiceNotActivatedException with the key.
     */
    internal fun getWebserviceUrl(webServiceKey: String): String = data["webservices"]?.jsonObject?.get(webServiceKey)?.jsonObject?.get("url")?.jsonPrimitive?.content ?: throw ICloudServiceNotActivatedException("Webservice not available", webServiceKey)
    internal suspend fun getCookie(urlString: String) = client.cookies(urlString)

    /**
     * Asks the auth endpoint to trust this session, which can return a trust token header for
     * later sign-ins, then refreshes data. Any API error returns false and leaves data unchanged.
     */
    private suspend fun trustSession(): Boolean {
        try {
            request(AUTH_ENDPOINT + "/2sv/trust", HttpMethod.Get) {
                headers {
                    addAuthHeaders(this)
                    sessionData.scnt?.let { append("scnt", it) }
                    sessionData.sessionId?.let { append("X-Apple-ID-Session-Id", it) }
                }
            }
            authenticateWithToken()
        } catch (e: ICloudAPIResponseException) {
            Log.e(TAG, "Session trust failed.")
            return false
        }
        Log.d(TAG, "trust")
        return true
    }

    /**
     * Sends the country, session token and trust token captured from earlier response headers,
     * using "" when there is no trust token. On success, data is replaced; any API error becomes
     * ICloudFailedLoginException.
     */
    private suspend fun authenticateWithToken() {
        try {
            val (_, body) = request("$SETUP_ENDPOINT/accountLogin", HttpMethod.Post) {
                setBody(Json.encodeToString(JsonObject.serializer(), JsonObject(mapOf(
                    "accountCountryCode" to JsonPrimitive(sessionData.accountCountry),
                    "dsWebAuthToken" to JsonPrimitive(sessionData.sessionToken),
                    "extended_login" to JsonPrimitive(true),
                    "trustToken" to JsonPrimitive(sessionData.trustToken ?: ""),
                ))))
            }
            data = Json.parseToJsonElement(body).jsonObject
        } catch (e: ICloudAPIResponseException) {
            Log.d(TAG, "Failed to call authenticateWithToken")
            throw ICloudFailedLoginException("Invalid authentication token.");
        }
    }

    private fun addAuthHeaders(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.Accept, "*/*")
        headersBuilder.append("X-Apple-OAuth-Client-Id", "YOUR_ICLOUD_WIDGET_KEY")
        headersBuilder.append("X-Apple-OAuth-Client-Type", "firstPartyAuth")
        headersBuilder.append("X-Apple-OAuth-Redirect-URI", "https://www.icloud.com")
        headersBuilder.append("X-Apple-OAuth-Require-Grant-Code", "true")
        headersBuilder.append("X-Apple-OAuth-Response-Mode", "web_message")
        headersBuilder.append("X-Apple-OAuth-Response-Type", "code")
        // Throws if clientId is null, so this relies on authenticate having set it.
        headersBuilder.append("X-Apple-OAuth-State", sessionData.clientId!!)
        headersBuilder.append("X-Apple-Widget-Key", "YOUR_ICLOUD_WIDGET_KEY")
    }

    /**
     * Never returns normally. The 2SA case is checked first, then service-setup codes, and
     * everything else becomes ICloudAPIResponseException.
     */
    private fun throwError(appleErrorCode: String?, reason: String) {
        if (requires2SA && reason == "Missing X-APPLE-WEBAUTH-TOKEN cookie") {
            throw ICloud2SARequiredException(sessionData.appleId)
        } else if (appleErrorCode in listOf("ZONE_NOT_FOUND", "AUTHENTICATION_FAILED")) {
            throw ICloudServiceNotActivatedException("Please log into https://icloud.com/ to manually finish setting up your iCloud service", appleErrorCode!!)
        }

        // ACCESS_DENIED gets an extra hint: the request may be throttled, so wait and retry.
        val hintedReason = if (appleErrorCode == "ACCESS_DENIED") {
            "$reason. Please wait a few minutes then try again. " + "The remote servers might be trying to throttle requests."
        } else {
            reason
        }

        // These codes come from request passing the HTTP status as text, so a 421, 450 or 500
        // response always gets this fixed message.
        val message = if(appleErrorCode in listOf("421", "450", "500")) {
            "Authentication required for Account."
        } else {
            hintedReason
        }

        throw ICloudAPIResponseException(message, appleErrorCode)
    }

    /**
     * Serialised as JSON for SharedPreferences. appleId is fixed, and the other fields are
     * overwritten from response headers in request.
     */
    @Serializable
    private data class SessionData(
        val appleId: String,
        var accountCountry: String? = null,
        var sessionId: String? = null,
        var sessionToken: String? = null,
        var clientId: String? = null,
        var trustToken: String? = null,
        var scnt: String? = null
    )
    private lateinit var sessionData: SessionData

    /**
     * Stores one entry per Apple ID, keyed by appleId, in the "icloud_sessions" preferences.
     * apply() writes asynchronously, and this runs after every request.
     */
    private fun storeSessionDataInSharedPreferences() {
        val key = sessionData.appleId
        val sharedPreferences = context.getSharedPreferences("icloud_sessions", Context.MODE_PRIVATE)
        sharedPreferences.edit()
            .putString(key, Json.encodeToString(SessionData.serializer(), sessionData))
            .apply()
    }

    private fun loadSessionDataFromSharedPreferences(appleId: String) {
        sessionData = SessionData(appleId)
    }
}
