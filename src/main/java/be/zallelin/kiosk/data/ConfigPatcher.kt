/*
 * Applies partial JSON patches to a KioskConfig and lists the dot-separated paths a patch touches.
 * applyPatch encodes the config to JSON, deep-merges the patch with mergeObjects and decodes the
 * result back. flattenKeys walks the patch and uses ALLOWED_KEYS as stopping points. The object
 * holds no mutable state.
 */
package be.zallelin.kiosk.data

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Past gedeeltelijke config-patches toe en bepaalt welke veldpaden een patch raakt.
 */
object ConfigPatcher {
    /**
     * Entries such as "languages" are whole subtrees: flattenKeys reports any nested patch under
     * them as the bare key.
     */
    val ALLOWED_KEYS: List<String> = listOf(
        "kiosk.name",
        "kiosk.location_type",
        "pickup.label",
        "languages",
        "features",
        "destinations.required",
        "destinations.free_search",
        "passenger_fields",
        "max_passengers",
        "payment.methods",
        "payment.qr_provider",
        "payment.tap_provider",
        "confirmation",
        "printer",
        "idle",
        "availability",
        "branding.welcome_title",
        "branding.welcome_subtitle",
        "branding.primary_color",
        "branding.accent_color",
        "layout.home_style",
        "layout.display_lines",
        "layout.book_button_text",
        "layout.show_clock",
        "layout.show_availability",
        "layout.show_active_rides",
    )

    /** Past een `patch`-object toe op [config] → resultaat-config. */
    fun applyPatch(config: KioskConfig, patch: JsonObject): KioskConfig {
        val json = PassengerFieldModes.JSON
        val base = json.encodeToJsonElement(KioskConfig.serializer(), config) as JsonObject
        val merged = mergeObjects(base, patch)
        // Decoding throws a serialization exception if the merged JSON no longer fits KioskConfig,
        // for example when a field is given the wrong type.
        return json.decodeFromJsonElement(KioskConfig.serializer(), merged)
    }

    /** Diep samenvoegen: geneste objecten worden recursief gemerged, andere waarden overschreven. */
    fun mergeObjects(base: JsonObject, patch: JsonObject): JsonObject {
        val result = base.toMutableMap()
        patch.forEach { (key, patchValue) ->
            val baseValue = result[key]
            // Recursion happens only when both sides are objects, and keys absent from the patch
            // are kept. For example, base {"kiosk":{"name":"A","location_type":"x"}} patched with
            // {"kiosk":{"name":"B"}} gives {"kiosk":{"name":"B","location_type":"x"}}. Arrays and
            // nulls replace the base value outright.
            result[key] = if (patchValue is JsonObject && baseValue is JsonObject) {
                mergeObjects(baseValue, patchValue)
            } else {
                patchValue
            }
        }
        return JsonObject(result)
    }

    /**
     * Expandeert geneste JSON-objecten naar dot-pad-strings en stopt bij het eerste
     * pad dat zelf in [ALLOWED_KEYS] staat (géén recursie verder).
     */
    fun flattenKeys(patch: JsonObject, prefix: String = ""): ArrayList<String> {
        val out = ArrayList<String>()
        for ((key, value) in patch) {
            val fullKey = if (prefix.isEmpty()) key else "$prefix.$key"
            when {
                // Trace: {"layout":{"show_clock":true}} does not match "layout", recurses, and
                // emits "layout.show_clock". {"kiosk":{}} emits "kiosk". Non-object values are
                // emitted even when the path is not listed.
                fullKey in ALLOWED_KEYS -> out.add(fullKey)
                value is JsonObject && value.isNotEmpty() -> out.addAll(flattenKeys(value, fullKey))
                else -> out.add(fullKey)
            }
        }
        return out
    }
}
