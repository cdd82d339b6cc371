/*
 * Returns one value per kind when invoked as a Kotlin no-argument function: mostly
 * kotlinx.serialization serializers for lists and maps of strings or of app model types, plus the
 * plain string "nl" and Unit. Each invoke builds a new serializer, so nothing is cached here.
 * Because the Function0 type is raw, callers cast the result to the type their kind yields.
 */
package be.zallelin.kiosk.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    // Selects which value invoke() produces.
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Model lists use each type's companion serializer, so element encoding follows
                // that type's own serializable definition.
                return new ArrayListSerializer(AddressResult.Companion.serializer());
            case 1:
                return new ArrayListSerializer(NearestVehicle.Companion.serializer());
            case 2:
                // This map and the others below take string keys with nullable string values, so
                // null entries round-trip instead of being rejected.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 3:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 4:
                return new ArrayListSerializer(Favorite.Companion.serializer());
            case 5:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 6:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 7:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 8:
                return new ArrayListSerializer(DeviceCommand.Companion.serializer());
            case 9:
                // Two levels deep: each outer key maps to an inner string-to-nullable-string map,
                // for example {"a": {"b": null}}.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)));
            case 10:
                return new ArrayListSerializer(VehicleOption.Companion.serializer());
            case 11:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 12:
                // Unlike the other kinds, this returns a plain language code string rather than a
                // serializer.
                return "nl";
            case 13:
                // Returns Unit, so callers of this kind get no usable value.
                return Unit.INSTANCE;
            case 14:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 15:
                // A list whose elements are each a string-to-nullable-string map.
                return new ArrayListSerializer(new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)));
            case 16:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 17:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 19:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 20:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 21:
                // Elements are encoded with the AlternativeTime companion serializer.
                return new ArrayListSerializer(AlternativeTime.Companion.serializer());
            case 22:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 24:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                return new ArrayListSerializer(LayoutTemplate.Companion.serializer());
            case 27:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 28:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            // Kind 29 and any kind outside 0 to 28, negatives included, return a list-of-strings
            // serializer.
            default:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
