package outcome

import be.zallelin.kiosk.flow.TapOutcome
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject

/** A failed tap outcome whose raw part names the [error]. */
fun failedOutcome(error: String): TapOutcome =
    TapOutcome(status = "failed", raw = JsonObject(mapOf("error" to JsonPrimitive(error))))
