/*
 * A Kotlin one-argument callback bound to a StripeTapAdapter and one Cancelable. Invoking it asks
 * that adapter to cancel quietly and then returns Unit.
 */
package be.zallelin.kiosk.pay;

import com.stripe.stripeterminal.external.callable.Cancelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Cancels the adapter's pending Cancelable; the Throwable argument is ignored. */
public final class CancelCallback implements Function1 {

  public final StripeTapAdapter owner;
  
  public final Cancelable cancelable;
  
  public final int kind;
  
  @Override
  public final Object invoke(Object cause) {
    // Every kind value, including any outside 0 and 1, reaches the same cancelQuietly call, so
    // kind does not change the result.
    switch (kind) {
      case 0:
        {
          owner.cancelQuietly(cancelable);
          return Unit.INSTANCE;
        }
      case 1:
        {
          owner.cancelQuietly(cancelable);
          return Unit.INSTANCE;
        }
      default:
        {
          owner.cancelQuietly(cancelable);
          return Unit.INSTANCE;
        }
    }
  }
  
  public CancelCallback(StripeTapAdapter owner, Cancelable cancelable, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.cancelable = cancelable;
  }
}
