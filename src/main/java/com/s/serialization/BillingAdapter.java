/*
 * Gson adapter for ByteInfo: writing emits a one-field object whose value is the ByteInfo's string
 * form, and reading returns a ByteInfo built from an empty boolean array without consuming the
 * reader. The read and write overrides only forward to these two methods.
 */
package com.s.serialization;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.support.ByteInfo;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class BillingAdapter extends TypeAdapter<ByteInfo> {

    /**
     * Key under which the string form is written.
     */
    private final String fieldName = "byteInfo";

    @NotNull
    public final ByteInfo readBilling(@NotNull JsonReader jsonReader) {
        return new ByteInfo(new boolean[0]);
    }

    public final void writeBilling(@NotNull JsonWriter jsonWriter, @NotNull ByteInfo byteInfo) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name(fieldName);
        jsonWriter.value(byteInfo.toString());
        jsonWriter.endObject();
    }

    @Override
    public final ByteInfo read(JsonReader reader) {
        return readBilling(reader);
    }

    @Override
    public final void write(JsonWriter writer, ByteInfo value) throws IOException {
        writeBilling(writer, value);
    }
}
