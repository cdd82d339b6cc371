/*
 * Gson TypeAdapter that writes TerminalCapabilitiesQualifiers as its hex string under the name
 * terminalCapabilities.
 */
package com.s.dw;

import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.collections.CollectionsKt;

public final class TerminalCapabilitiesAdapter extends TypeAdapter<TerminalCapabilitiesQualifiers> {

    @Override
    public void write(JsonWriter jsonWriter, TerminalCapabilitiesQualifiers terminalCapabilities) throws IOException {
        jsonWriter.nullValue();
        jsonWriter.name("terminalCapabilities");
        // A null qualifiers object, or one whose toHexString returns null, is written as an empty
        // string rather than JSON null, so the name always gets a string value.
        String hex = terminalCapabilities != null ? terminalCapabilities.toHexString() : null;
        jsonWriter.value(hex != null ? hex : "");
    }

    @Override
    public TerminalCapabilitiesQualifiers read(JsonReader jsonReader) {
        return new TerminalCapabilitiesQualifiers(CollectionsKt.emptyList());
    }
}
