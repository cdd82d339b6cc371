package be.zallelin.kiosk.pay;

import be.zallelin.kiosk.data.KioskApi;
import be.zallelin.kiosk.data.Payment;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Tap payment backend; runTap and cancel take a Continuation as their last argument.
 */
public interface PaymentProvider {
  Object runTap(Payment payment, KioskApi api, Function1 cancelableSink, Continuation continuation);

  Object cancel(Payment payment, KioskApi api, Continuation continuation);

  List getRequirements();

  boolean isAvailable();
}
