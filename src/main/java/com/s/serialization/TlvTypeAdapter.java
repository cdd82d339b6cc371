/*
 * Gson adapter for Tlv: writing wraps the Tlv's string form in an object under an empty key, and
 * reading returns a fixed Tlv with an empty tag, leaving the reader untouched.
 */
package com.s.serialization;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TlvTypeAdapter extends TypeAdapter<Tlv> {
    public final void writeTlv(@NotNull JsonWriter jsonWriter, @Nullable Tlv tlv) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("");
        // String.valueOf turns a null Tlv into "null", so null input still writes a complete
        // object.
        jsonWriter.value(String.valueOf(tlv));
        jsonWriter.endObject();
    }

    @NotNull
    public final Tlv readTlv(@NotNull JsonReader jsonReader) {
        return new Tlv("", null, 0, 0, 14, null);
    }

    @Override
    public final Tlv read(JsonReader reader) {
        return readTlv(reader);
    }

    @Override
    public final void write(JsonWriter writer, Tlv value) throws IOException {
        writeTlv(writer, value);
    }
}
