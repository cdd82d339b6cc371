/*
 * Gson TypeAdapter that writes TerminalVerificationResults as its hex string under the name TVR.
 */
package com.s.dw;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.galvevik.verification.TerminalVerificationResults;

import java.io.IOException;

public final class TvrAdapter extends TypeAdapter<TerminalVerificationResults> {

    @Override
    public void write(JsonWriter jsonWriter, TerminalVerificationResults verificationResults) throws IOException {
        jsonWriter.nullValue();
        jsonWriter.name("TVR");
        // A null object, or a null result from toHexString, is written as an empty string rather
        // than JSON null, so TVR always gets a string value.
        String hex = verificationResults != null ? verificationResults.toHexString() : null;
        jsonWriter.value(hex != null ? hex : "");
    }

    @Override
    public TerminalVerificationResults read(JsonReader jsonReader) {
        return new TerminalVerificationResults();
    }
}
