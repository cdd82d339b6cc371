// Stands in for kotlinx-serialization's internal JsonElementSerializer under the name app.json
// calls: hands every call on to the library's public JsonElement serializer.
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object JsonElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()
