package app.json;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Encoder that also exposes its Json instance and can write a JsonElement directly.
 */
public interface JsonEncoder extends Encoder, CompositeEncoder {
   Json json();

   void encodeJsonElement(JsonElement element);
}
