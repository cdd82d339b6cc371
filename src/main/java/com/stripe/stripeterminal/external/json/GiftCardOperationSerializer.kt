/*
 * Converts GiftCardOperation to and from JSON by hand through JsonObject trees rather than
 * generated code. Serialization writes snake_case keys, leaves out null optional fields and places
 * the balance under a key named after the operation type. Deserialization requires id, gift_card
 * and type, accepts camelCase alternatives for several fields and falls back to defaults for the
 * rest. Private helpers map the enums to their lowercase wire strings and back, and small
 * JsonObject extensions return the first usable value among several keys.
 */
package com.stripe.stripeterminal.external.json

import com.stripe.currency.Amount
import com.stripe.stripeterminal.external.models.GiftCardOperation
import com.stripe.stripeterminal.external.models.GiftCardOperationType
import com.stripe.stripeterminal.external.models.GiftCardStatus
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

internal object GiftCardOperationSerializer : KSerializer<GiftCardOperation> {
    /**
     * The descriptor only lists the fields; serialize and deserialize never walk it element by
     * element, since both work on whole JSON trees.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("GiftCardOperation") {
            element("id", serialDescriptor<String>())
            element("gift_card", serialDescriptor<String>())
            element("livemode", serialDescriptor<Boolean>())
            element("created", serialDescriptor<Long>())
            element("completed_at", serialDescriptor<Long?>())
            element("on_behalf_of", serialDescriptor<String?>())
            element("status", serialDescriptor<String>())
            element("type", serialDescriptor<String>())
            element("failure_code", serialDescriptor<String?>())
        }

    override fun serialize(encoder: Encoder, value: GiftCardOperation) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        val json = buildJsonObject {
            put("id", value.id)
            put("gift_card", value.giftCardId)
            put("livemode", value.livemode)
            put("created", value.created)
            // Optional fields are added only when non-null, so absent values produce missing keys
            // rather than JSON null.
            value.completedAt?.let { put("completed_at", it.toLong()) }
            value.onBehalfOf?.let { put("on_behalf_of", it) }
            put("status", value.status.getJsonValue())
            put("type", value.type.getJsonValue())
            value.failureCode?.let { put("failure_code", it) }

            // The balance is nested under the operation type key, e.g. {"reload": {"balance": {...}}}
            value.balance?.let { balance ->
                val typeValue = value.type.getJsonValue()
                // The amount is written as balance.value and the currency as its name in
                // lowercase, so a currency named EUR is written as "eur"; balanceValue later
                // passes that string back into Amount unchanged.
                put(
                    typeValue,
                    buildJsonObject {
                        put(
                            "balance",
                            buildJsonObject {
                                put("amount", balance.value)
                                put("currency", balance.currency.name.lowercase())
                            }
                        )
                    }
                )
            }
        }

        jsonEncoder.encodeJsonElement(json)
    }

    override fun deserialize(decoder: Decoder): GiftCardOperation {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This serializer can be used only with Json format")

        // Input that is not an object, such as an array or a string, fails here.
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected GiftCardOperation to be a JsonObject")

        // Only id, gift card id and type are required, and each one that is missing throws. For
        // type, an unknown string such as "refund" also throws, because the mapping returns null.
        val id = jsonObject.stringValue("id")
            ?: throw SerializationException("GiftCardOperation.id is required")
        // "gift_card" is checked before "giftCard", so when both are present the snake_case value
        // wins.
        val giftCardId = jsonObject.stringValue("gift_card", "giftCard")
            ?: throw SerializationException("GiftCardOperation.gift_card is required")
        val type = jsonObject.stringValue("type")?.toGiftCardOperationTypeOrNull()
            ?: throw SerializationException("GiftCardOperation.type is required")

        // Missing fields take defaults: livemode false, created 0 and status FAILED; an
        // unrecognised status such as "pending" also decodes as FAILED.
        return GiftCardOperation(
            id = id,
            giftCardId = giftCardId,
            livemode = jsonObject.booleanValue("livemode") ?: false,
            created = jsonObject.longValue("created") ?: 0L,
            completedAt = jsonObject.longValue("completed_at", "completedAt"),
            onBehalfOf = jsonObject.stringValue("on_behalf_of", "onBehalfOf"),
            status = jsonObject.stringValue("status")?.toGiftCardStatusOrNull()
                ?: GiftCardStatus.FAILED,
            balance = jsonObject.balanceValue(type),
            type = type,
            failureCode = jsonObject.stringValue("failure_code", "failureCode")
        )
    }

    /**
     * These strings must stay in step with the reverse mappings below, or values written by
     * serialize would not read back. Because each when is exhaustive over the enum, adding an
     * entry fails compilation until it is mapped here.
     */
    private fun GiftCardOperationType.getJsonValue(): String = when (this) {
        GiftCardOperationType.RELOAD -> "reload"
        GiftCardOperationType.BALANCE_CHECK -> "balance_check"
        GiftCardOperationType.CASHOUT -> "cashout"
        GiftCardOperationType.ACTIVATION -> "activation"
    }

    private fun GiftCardStatus.getJsonValue(): String = when (this) {
        GiftCardStatus.SUCCEEDED -> "succeeded"
        GiftCardStatus.FAILED -> "failed"
    }

    private fun String.toGiftCardOperationTypeOrNull(): GiftCardOperationType? = when (this) {
        "reload" -> GiftCardOperationType.RELOAD
        "balance_check" -> GiftCardOperationType.BALANCE_CHECK
        "cashout" -> GiftCardOperationType.CASHOUT
        "activation" -> GiftCardOperationType.ACTIVATION
        else -> null
    }

    private fun String.toGiftCardStatusOrNull(): GiftCardStatus? = when (this) {
        "succeeded" -> GiftCardStatus.SUCCEEDED
        "failed" -> GiftCardStatus.FAILED
        else -> null
    }

    /**
     * Looks first for an object under the type's key, such as "cashout", then for a top-level
     * "balance" object. Inside it, a nested "balance" object is used if present, otherwise the
     * found object itself, so both {"cashout": {"balance": {...}}} and {"balance": {"amount": 100,
     * "currency": "usd"}} decode. A missing amount or currency yields a null balance rather than
     * an error.
     */
    private fun JsonObject.balanceValue(type: GiftCardOperationType): Amount? {
        val operationJson = firstJsonObject(type.getJsonValue())
            ?: firstJsonObject("balance")
            ?: return null
        val balanceJson = operationJson.firstJsonObject("balance") ?: operationJson
        return Amount(
            balanceJson.longValue("amount") ?: return null,
            balanceJson.stringValue("currency") ?: return null
        )
    }

    /**
     * JSON null, objects and arrays are skipped so the next key is tried; numbers and booleans
     * return their text, so "id": 5 reads as "5".
     */
    private fun JsonObject.stringValue(vararg keys: String): String? = keys
        .firstNotNullOfOrNull { key -> (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content }

    /**
     * longOrNull parses the primitive's content, so a quoted "12" also yields 12, while a value
     * like 1.5 gives null and the next key is tried.
     */
    private fun JsonObject.longValue(vararg keys: String): Long? = keys
        .firstNotNullOfOrNull { key -> (this[key] as? JsonPrimitive)?.longOrNull }

    /**
     * A value that cannot be read as a boolean gives null, which deserialize turns into false.
     */
    private fun JsonObject.booleanValue(key: String): Boolean? =
        (this[key] as? JsonPrimitive)?.booleanOrNull

    /**
     * Returns the first key whose value is an object; primitives under a key are ignored.
     */
    private fun JsonObject.firstJsonObject(vararg keys: String): JsonObject? = keys
        .firstNotNullOfOrNull { key -> this[key] as? JsonObject }
}
