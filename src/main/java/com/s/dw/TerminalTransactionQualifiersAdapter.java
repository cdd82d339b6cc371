/*
 * Gson TypeAdapter that writes TerminalTransactionQualifiers as its hex string under the name
 * terminalTransactionQualifiers.
 */
package com.s.dw;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.collections.CollectionsKt;

public final class TerminalTransactionQualifiersAdapter extends TypeAdapter<TerminalTransactionQualifiers> {

    @Override
    public void write(JsonWriter jsonWriter, TerminalTransactionQualifiers terminalTransactionQualifiers) throws IOException {
        jsonWriter.nullValue();
        jsonWriter.name("terminalTransactionQualifiers");
        // A null qualifiers object, or one whose toHexString returns null, is written as an empty
        // string rather than JSON null, so the name always gets a string value.
        String hex = terminalTransactionQualifiers != null ? terminalTransactionQualifiers.toHexString() : null;
        jsonWriter.value(hex != null ? hex : "");
    }

    @Override
    public TerminalTransactionQualifiers read(JsonReader jsonReader) {
        return new TerminalTransactionQualifiers(CollectionsKt.emptyList());
    }
}
