/*
 * Adapts many two-argument static helpers to Kotlin's Function2, with the helper picked by the
 * kind fixed at construction. Most kinds pass a message builder and a domain, scope, timer or
 * counter value to a logging helper for offline mode, reader updates, payment collection, tipping
 * or gift cards. Kinds 4 to 8 forward to kotlinx.coroutines classes. Kind 27 runs
 * saveNonEmptyEntries, which copies each occupied slot of a ResolveState into its entries map and
 * returns that map, or null when the map ends up empty.
 */
package app.logging.factory;

import androidx.collection.x0_2;

import app.state.ResolveEntry;
import app.state.ResolveRequest;
import app.state.ResolveState;

import com.stripe.core.readerupdate.dagger.ObservabilityModule;
import com.stripe.offlinemode.dagger.OfflineLogModule;
import com.stripe.paymentcollection.metrics.dcc.DynamicCurrencyConversionSelectionLogger;
import com.stripe.paymentcollection.metrics.manualentry.ManualEntryLogger;
import com.stripe.paymentcollection.metrics.qr.NonCardPaymentMethodActionRequiredLogger;
import com.stripe.paymentcollection.metrics.qr.NonCardPaymentMethodSelectionLogger;
import com.stripe.paymentcollection.metrics.tipping.DefaultTippingLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.GiftCardDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.StageScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.TippingDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.SingleUpdateScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.UpdatesDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer;
import com.stripe.stripeterminal.internal.common.dagger.GiftCardHealthLoggerModule;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.f_2;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class MetricBuilderAction implements Function2 {
    public final int kind;

    public MetricBuilderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch casts its arguments before the call, so a mismatched argument throws
        // ClassCastException. Kinds outside 0 to 28, negative ones included, fall to the gift-card
        // default.
        Object result;
        switch (kind) {
            // The imported DiscreteScope is the paymentcollection type, and the imported
            // StageScope and EndToEndScope are the offline ones. Same-named types from other
            // domains are written fully qualified, so check the package when adding or moving a
            // case.
            case 0:
                result = OfflineLogModule.f((HealthMetric.Builder) first, (OfflineDomain) second);
                break;
            case 1:
                result = OfflineLogModule.h((OfflineDomain.Builder) first, (EndToEndScope) second);
                break;
            case 2:
                // Several kinds take identical argument types but call different helpers: 0 and 2;
                // 12 and 14; 20 and 23; 9, 10, 16 and 17; and 18, 19, 22 and 25. Picking the wrong
                // kind among these raises no cast error and only changes the result.
                result = OfflineLogModule.g((HealthMetric.Builder) first, (OfflineDomain) second);
                break;
            case 3:
                result = OfflineLogModule.e((OfflineDomain.Builder) first, (StageScope) second);
                break;
            case 4:
                result = CoroutineContextKt.c((Boolean) first, (f_2) second);
                break;
            case 5:
                result = CoroutineContextKt.b((CoroutineContext) first, (f_2) second);
                break;
            case 6:
                // Neither of these branches casts, so arguments of any type reach
                // ConcurrentWeakMap.
                result = ConcurrentWeakMap.a(first, second);
                break;
            case 7:
                result = ConcurrentWeakMap.b(first, second);
                break;
            case 8:
                result = SafeCollector.c((Integer) first, (f_2) second);
                break;
            case 9:
                result = DynamicCurrencyConversionSelectionLogger.b(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope.Builder) first,
                    (Timer) second);
                break;
            case 10:
                result = ManualEntryLogger.a(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope.Builder) first,
                    (Timer) second);
                break;
            case 11:
                result = ManualEntryLogger.c((DiscreteScope.Builder) first, (Counter) second);
                break;
            case 12:
                result = ObservabilityModule.c((HealthMetric.Builder) first, (UpdatesDomain) second);
                break;
            case 13:
                result = ObservabilityModule.a((UpdatesDomain.Builder) first,
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.updates.EndToEndScope) second);
                break;
            case 14:
                result = ObservabilityModule.d((HealthMetric.Builder) first, (UpdatesDomain) second);
                break;
            case 15:
                result = ObservabilityModule.b((UpdatesDomain.Builder) first,
                    (SingleUpdateScope) second);
                break;
            case 16:
                result = NonCardPaymentMethodActionRequiredLogger.b(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope.Builder) first,
                    (Timer) second);
                break;
            case 17:
                result = NonCardPaymentMethodSelectionLogger.b(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope.Builder) first,
                    (Timer) second);
                break;
            case 18:
                result = DefaultTippingLogger.g(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope.Builder) first,
                    (Counter) second);
                break;
            case 19:
                result = DefaultTippingLogger.c(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope.Builder) first,
                    (Counter) second);
                break;
            case 20:
                result = DefaultTippingLogger.d((HealthMetric.Builder) first,
                    (TippingDomain) second);
                break;
            case 21:
                result = DefaultTippingLogger.h((TippingDomain.Builder) first,
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.StageScope) second);
                break;
            case 22:
                result = DefaultTippingLogger.e(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope.Builder) first,
                    (Counter) second);
                break;
            case 23:
                result = DefaultTippingLogger.b((HealthMetric.Builder) first,
                    (TippingDomain) second);
                break;
            case 24:
                result = DefaultTippingLogger.a((TippingDomain.Builder) first,
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope) second);
                break;
            case 25:
                result = DefaultTippingLogger.f(
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope.Builder) first,
                    (Counter) second);
                break;
            case 26:
                result = DefaultTippingLogger.TippingSelectionStageLogger.a((
                    com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.StageScope.Builder) first,
                    (Timer) second);
                break;
            case 27:
                // The updates land in state.entries itself, so anyone holding the state sees them
                // as well as the returned value.
                result = saveNonEmptyEntries((ResolveRequest) first, (ResolveState) second);
                break;
            case 28:
                result = GiftCardHealthLoggerModule.b((HealthMetric.Builder) first,
                    (GiftCardDomain) second);
                break;
            default:
                result = GiftCardHealthLoggerModule.c((GiftCardDomain.Builder) first,
                    (com.stripe.proto.terminal.clientlogger.pub.message.health.domains.giftcard.DiscreteScope) second);
                break;
        }

        return result;
    }

    /**
     * Walks state.slots group by group. It reads slots.a as one metadata word per group of eight
     * slots, and slots.b and slots.c as the keys and values at matching indexes. For each occupied
     * slot, the value's toMap() result replaces that key's entry in state.entries, or the key is
     * removed when the map is empty. Keys already in entries but absent from the slots are left
     * untouched.
     */
    private static final Map saveNonEmptyEntries(ResolveRequest request, ResolveState state) {
        Map entries = state.entries;
        x0_2 slots = state.slots;
        Object[] keys = slots.b;
        Object[] values = slots.c;
        long[] metadata = slots.a;
        // With fewer than two metadata words, lastGroup is negative, no slot is read, and the
        // method goes straight to the empty check.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long word = metadata[group];
                // Skip groups of eight slots in which no slot is occupied
                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastGroup and 7 for lastGroup itself.
                    // With lastGroup 1, group 0 gives ~(-1) = 0, which shifts to 0; group 1 gives
                    // ~0 = -1, whose top bit shifts down to 1. So three metadata words cover
                    // indexes 0 to 14.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        // A slot counts as occupied when its byte, the low eight bits of word, is
                        // below 128. Shifting word right by 8 after each slot brings the next
                        // slot's byte down.
                        if (((long) 255 & word) < (long) 128) {
                            // index is group * 8 + slot, so slot 3 of group 1 is index 11 in both
                            // keys and values.
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            // Every value in an occupied slot is cast to ResolveEntry, so any
                            // other type there throws ClassCastException.
                            Map saved = ((ResolveEntry) values[index]).toMap();
                            if (saved.isEmpty()) {
                                entries.remove(key);
                            } else {
                                entries.put(key, saved);
                            }
                        }

                        word >>= 8;
                    }

                    // Only lastGroup yields fewer than 8 slots, so this ends the walk after it.
                    // When lastGroup fails the occupancy test, the group == lastGroup check ends
                    // the walk instead.
                    if (slotCount != 8) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

        // Returns null rather than an empty map, while state.entries keeps the emptied map object.
        if (entries.isEmpty()) {
            entries = null;
        }

        return entries;
    }
}
