// Stands in for kotlinx-serialization's internal JsonArraySerializer under the name app.json
// calls: hands every call on to the library's public JsonArray serializer.
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray

object JsonArraySerializer : KSerializer<JsonArray> by JsonArray.serializer()
