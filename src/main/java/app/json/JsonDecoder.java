package app.json;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Decoder that also gives access to its Json instance and a JsonElement.
 */
public interface JsonDecoder extends Decoder, CompositeDecoder {
   Json json();

   JsonElement jsonElement();
}
