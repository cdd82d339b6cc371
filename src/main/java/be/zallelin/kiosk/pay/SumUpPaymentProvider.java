package be.zallelin.kiosk.pay;

import be.zallelin.kiosk.data.KioskApi;
import be.zallelin.kiosk.data.Payment;
import be.zallelin.kiosk.flow.TapOutcome;

import java.util.List;

import app.json.JsonCodec;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonObject;

public final class SumUpPaymentProvider implements PaymentProvider {

  /**
   * Shared single instance; the class holds no state.
   */
  public static final SumUpPaymentProvider instance = new SumUpPaymentProvider();

  @Override
  public final List requiredPermissions() {
    // Reports one requirement, SUMUP_SDK_ACCESS, always with its flag set to false.
    return CollectionsKt.listOf(new TapRequirement(
            TapCheck.SUMUP_SDK_ACCESS,
            false));
  }

  @Override
  public final boolean isAvailable() {
    // Always false, so this provider never reports itself as available.
    return false;
  }

  @Override
  public final Object prepare(Payment payment, KioskApi api, Continuation $completion) {
    // No tap is ever started, so there is nothing to prepare; it returns at once without
    // suspending.
    return Unit.INSTANCE;
  }

  // The SumUp SDK is not bundled, so every tap fails immediately.
  @Override
  public final Object collect(Payment payment, KioskApi api, Function1 onPhase, Continuation $completion) {
    // Returns directly without suspending, and onPhase is never called.
    return new TapOutcome(
            "failed",
            null,
            null,
            new JsonObject(MapsKt.mapOf(TuplesKt.to("error", JsonCodec.primitive("sumup_sdk_not_bundled")))));
  }
}
