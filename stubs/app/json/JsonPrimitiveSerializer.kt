// Stands in for kotlinx-serialization's internal JsonPrimitiveSerializer under the name app.json
// calls: hands every call on to the library's public JsonPrimitive serializer.
package app.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> by JsonPrimitive.serializer()
