package app.json;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;

public final class JsonElementSerializers {
   @NotNull
   public final KSerializer<JsonElement> serializer() {
      return JsonElementSerializer.INSTANCE;
   }
}
