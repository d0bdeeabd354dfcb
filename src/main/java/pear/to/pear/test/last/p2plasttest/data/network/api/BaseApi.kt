package pear.to.pear.test.last.p2plasttest.data.network.api

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post

import javax.inject.Inject

/**
 * PublishedApi lets the public inline wrappers below read this internal constant; every urlPath is
 * appended directly, so paths must start with "/".
 */
@PublishedApi
internal const val BASE = "https://billing.example/purchase_checker"

// Базовая обертка для запросов HttpClient
class BaseApi @Inject constructor(val client: HttpClient) {
    // Обертки для разных методов HTTP (в этом проекте не все)
    suspend inline fun <reified T> post(
        urlPath: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): T = client.post("$BASE$urlPath", block)

    /**
     * Reified T lets the client pick the response type at the call site without passing a class.
     */
    suspend inline fun <reified T> get(
        urlPath: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): T = client.get("$BASE$urlPath", block)
}
