package app.json;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class JsonArraySerializers {
   @NotNull
   public final KSerializer<kotlinx.serialization.json.JsonArray> serializer() {
      return JsonArraySerializer.INSTANCE;
   }
}
