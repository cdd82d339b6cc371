// Stands in for the renamed kotlinx-serialization helper app.json.JsonCodec that the code calls:
// hands on to the library's JsonPrimitive factory.
package app.json;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonCodec {
  private JsonCodec() {}

  /** A JSON string primitive holding value. */
  public static JsonPrimitive primitive(String value) {
    return JsonElementKt.JsonPrimitive(value);
  }
}
