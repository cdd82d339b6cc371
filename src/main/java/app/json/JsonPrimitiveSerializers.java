package app.json;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class JsonPrimitiveSerializers {
   @NotNull
   public final KSerializer<kotlinx.serialization.json.c_2> serializer() {
      return JsonPrimitiveSerializer.INSTANCE;
   }
}
