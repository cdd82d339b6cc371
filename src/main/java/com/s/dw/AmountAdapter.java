/*
 * Gson TypeAdapter that writes an Amount as its toString() text.
 */
package com.s.dw;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.amount.Amount;

import java.io.IOException;
import java.math.BigDecimal;

public final class AmountAdapter extends TypeAdapter<Amount> {

    @Override
    public void write(JsonWriter jsonWriter, Amount amount) throws IOException {
        // A null writer writes nothing; a null amount reaches value(String) as null, which Gson
        // writes as JSON null.
        if (jsonWriter != null) {
            jsonWriter.value(amount != null ? amount.toString() : null);
        }
    }

    @Override
    public Amount read(JsonReader jsonReader) {
        return new Amount(BigDecimal.ZERO);
    }
}
