/*
 * Converts CardholderVerificationMethod to and from JSON for Gson through its value string. It
 * falls back to N_A when writing a null value or reading a string that matches nothing.
 */
package com.s.dw

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CardholderVerificationMethodAdapter : TypeAdapter<CardholderVerificationMethod>() {

    override fun write(writer: JsonWriter, value: CardholderVerificationMethod?) {
        writer.apply {
            nullValue()
            name("cardholderVerificationMethod")
            value((value ?: CardholderVerificationMethod.N_A).value)
        }
    }

    override fun read(reader: JsonReader): CardholderVerificationMethod =
        reader.run {
            // read the token once, then match it against every method
            val text = nextString()
            // find returns null when no constant matches, and the elvis operator then gives N_A.
            CardholderVerificationMethod.values().find { it.value == text }
        } ?: CardholderVerificationMethod.N_A
}
