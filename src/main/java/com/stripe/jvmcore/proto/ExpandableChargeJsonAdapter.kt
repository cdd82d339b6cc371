package com.stripe.jvmcore.proto

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.stripe.proto.model.rest.ExpandableCharge

/**
 * Moshi adapter for an expandable charge field (such as `latest_charge`), which the API sends
 * either as the charge's id or as the expanded charge object. [ExpandableCharge] keeps neither,
 * so both forms read as an empty [ExpandableCharge]. Writing is left to the next adapter.
 */
object ExpandableChargeJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ExpandableCharge? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.skipValue()
        return ExpandableCharge()
    }
}
