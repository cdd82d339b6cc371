/*
 * Produces one value per kind when invoked as a Kotlin no-argument function: list or map
 * serializers for kotlinx.serialization, a random UUID string, a fixed long, Unit, another
 * factory, or the results of static calls on Stripe Terminal and Wire library classes. Each call
 * builds its result anew, so serializers are not shared between calls. Because the Function0 type
 * is raw, callers must cast the result to whatever their kind returns.
 */
package be.zallelin.kiosk.data;

import com.squareup.wire.ReverseProtoWriter;
import com.stripe.core.bbpos.hardware.CardRemovalChecker;
import com.stripe.stripeterminal.TerminalSdkManager;
import com.stripe.stripeterminal.dagger.DefaultConnectionTokenManagementModule;
import com.stripe.stripeterminal.external.models.AllowRedisplay;
import com.stripe.stripeterminal.external.models.CardNetworks;
import com.stripe.stripeterminal.external.models.CardOptions;
import com.stripe.stripeterminal.external.models.CardPresentOptions;
import com.stripe.stripeterminal.external.models.CardPresentRequestMulticapture;
import com.stripe.stripeterminal.external.models.CardPresentRequestPartialAuthorization;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class LazySerializerFactory implements Function0 {
    // Selects which value invoke() produces.
    public final int kind;

    public LazySerializerFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and 3 return the same kind of serializer, a list of non-null strings.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new ArrayListSerializer(SetupVehicleOption.$serializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 3:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
                // Kinds 4 and 5 serialize a map from string keys to nullable string values, so a
                // JSON null value decodes to null instead of failing.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 5:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 6:
                // A new random identifier is generated on every invoke, so repeated calls give
                // different strings.
                return UUID.randomUUID().toString();
            case 7:
                // Boxed to a Long because invoke returns Object.
                return 15000L;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Returns a factory rather than a value; invoking that factory in turn yields
                // Unit.
                return new LazySerializerFactory(14);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                // Kinds 17 through 28 and the default each hand back whatever the named library
                // static method returns, unchanged.
                return ReverseProtoWriter.a();
            case 18:
                return CardRemovalChecker.a();
            case 19:
                return TerminalSdkManager.a();
            case 20:
                return TerminalSdkManager.b();
            case 21:
                return DefaultConnectionTokenManagementModule.a();
            case 22:
                return AllowRedisplay.a();
            case 23:
                return CardNetworks.a();
            case 24:
                return CardOptions.a();
            case 25:
                return CardPresentOptions.c();
            case 26:
                return CardPresentOptions.a();
            case 27:
                return CardPresentOptions.b();
            case 28:
                return CardPresentRequestMulticapture.a();
            // Every kind above 28 or below 0 lands here.
            default:
                return CardPresentRequestPartialAuthorization.a();
        }
    }
}
