package app.json;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Adds nothing to Json; settings and module go straight to the superclass.
 */
public final class ModuleJson extends Json {
   public ModuleJson(JsonSettings settings, SerializersModule module) {
      super(settings, module);
   }
}
