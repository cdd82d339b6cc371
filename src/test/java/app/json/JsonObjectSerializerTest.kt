/*
 * Round-trips kotlinx JsonObject, JsonElement, JsonArray and JsonPrimitive values through the
 * app's serializer wrappers using the default Json instance.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonObjectSerializerTest {
    @Test
    fun objectsAndElementsRoundTripThroughJson() {
        val value = buildJsonObject { put("amount", 1250); put("currency", "eur") }
        val text = Json.encodeToString(JsonObjectSerializers().serializer(), value)
        // Keys come out in insertion order and the number stays unquoted. Decoding uses the
        // JsonObjectSerializer object directly and must yield an equal object.
        assertEquals("""{"amount":1250,"currency":"eur"}""", text)
        assertEquals(value, Json.decodeFromString(JsonObjectSerializer, text))
        assertEquals(JsonPrimitive("eur"), Json.decodeFromString(JsonElementSerializers().serializer(), "\"eur\""))
        assertEquals(JsonArray(listOf(JsonPrimitive(1), JsonPrimitive("a"))), Json.decodeFromString(JsonArraySerializers().serializer(), """[1,"a"]"""))
        assertEquals("true", Json.encodeToString(JsonPrimitiveSerializers().serializer(), JsonPrimitive(true)))
    }
}
