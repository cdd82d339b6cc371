package app.json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;

public final class JsonObjectSerializers {
   @NotNull
   public final KSerializer<JsonObject> serializer() {
      return JsonObjectSerializer.INSTANCE;
   }
}
