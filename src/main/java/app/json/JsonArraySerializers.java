package app.json;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class JsonArraySerializers {
   @NotNull
   public final KSerializer<kotlinx.serialization.json.a_2> serializer() {
      return JsonArraySerializer.INSTANCE;
   }
}
