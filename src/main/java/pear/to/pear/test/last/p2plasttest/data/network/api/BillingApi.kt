package pear.to.pear.test.last.p2plasttest.data.network.api

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Реализация API сервера
class BillingApi @Inject constructor(private val client: BaseApi) {
    // Отправляет данные на /check и возвращает ответ сервера
    suspend fun check(data: Map<String, JsonElement>): Any = client.post("/check") {
        // The map becomes one JSON object; a duplicate key cannot occur because map keys are
        // unique.
        body = JsonObject(data)
    }
}
