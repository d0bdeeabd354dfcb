package pear.to.pear.test.last.p2plasttest.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * One client for the app. Bodies (kotlinx JsonObject) and responses go through
     * kotlinx.serialization, and fields the app does not know are ignored. JsonFeature only
     * serializes a body whose request has a JSON content type, and BaseApi's callers set none, so
     * it is the default.
     */
    @Provides
    @Singleton
    fun provideKtorClient(): HttpClient = HttpClient(OkHttp) {
        install(JsonFeature) {
            // Unknown fields are skipped instead of failing the whole response.
            serializer = KotlinxSerializer(Json { ignoreUnknownKeys = true })
        }
        defaultRequest {
            // Fills in a content type only when the caller set none, so an explicit one is kept.
            if (contentType() == null) {
                contentType(ContentType.Application.Json)
            }
        }
    }
}
