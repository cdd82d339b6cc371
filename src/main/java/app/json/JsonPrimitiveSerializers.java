package app.json;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class JsonPrimitiveSerializers {
   @NotNull
   public final KSerializer<kotlinx.serialization.json.JsonPrimitive> serializer() {
      return JsonPrimitiveSerializer.INSTANCE;
   }
}
