/*
 * A pointer-input handler. For each call it passes the PointerInputScope, a new
 * KioskRootKt$KioskRoot$1$1$2$1$1 block built with the AppContainer, and the caller's continuation
 * to o1_2.d.
 */
package be.zallelin.kiosk.ui;

import androidx.compose.foundation.gestures.o1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import be.zallelin.kiosk.AppContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class KioskRootPointerHandler implements PointerInputEventHandler {

  public final AppContainer kiosk;

  public KioskRootPointerHandler(AppContainer kiosk) {
    this.kiosk = kiosk;
  }

  @Override
  public final Object invoke(PointerInputScope pointerInputScope,
      Continuation<? super Unit> $completion) {
    Object res = o1_2.d(pointerInputScope,
        new KioskRootKt$KioskRoot$1$1$2$1$1(kiosk, null),
        $completion);
    // If that call suspends, the COROUTINE_SUSPENDED marker must go back unchanged so the
    // coroutine can be resumed later; any other result is replaced by Unit.
    if (res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return res;
    }
    return Unit.INSTANCE;
  }
}
