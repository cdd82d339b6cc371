/*
 * Gson TypeAdapter that writes TransactionStatusInformation as its hex string under the name TSI.
 */
package com.s.dw;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.galvevik.status.TransactionStatusInformation;

import java.io.IOException;

public final class TsiAdapter extends TypeAdapter<TransactionStatusInformation> {
    @Override
    public void write(JsonWriter jsonWriter, TransactionStatusInformation statusInformation) throws IOException {
        jsonWriter.nullValue();
        jsonWriter.name("TSI");
        // A null object, or a null result from toHexString, is written as an empty string rather
        // than JSON null, so TSI always gets a string value.
        String hex = statusInformation != null ? statusInformation.toHexString() : null;
        jsonWriter.value(hex != null ? hex : "");
    }

    @Override
    public TransactionStatusInformation read(JsonReader jsonReader) {
        return new TransactionStatusInformation();
    }
}
