/*
 * Gson adapter that writes byte arrays as hex strings and reads every array as an empty one, with
 * the overrides forwarding to the two methods.
 */
package com.s.serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.hex.HexEncoder;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ByteArrayTypeAdapter extends TypeAdapter<byte[]> {

    @NotNull
    public final byte[] readBytes(@NotNull JsonReader jsonReader) {
        return new byte[0];
    }

    /**
     * A null writer writes nothing; a null array is written as JSON null, any other array as its
     * hex encoding.
     */
    public final void writeBytes(@Nullable JsonWriter jsonWriter, @Nullable byte[] bytes) throws IOException {
        if (jsonWriter != null) {
            jsonWriter.value(bytes != null ? HexEncoder.encode(bytes) : null);
        }
    }

    @Override
    public final byte[] read(JsonReader reader) {
        return readBytes(reader);
    }

    @Override
    public final void write(JsonWriter writer, byte[] value) throws IOException {
        writeBytes(writer, value);
    }
}
