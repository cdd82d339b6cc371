/*
 * Wraps one of three TerminalStatusManager session handlers as a Kotlin function that takes an
 * ActiveReaderSession, with classId choosing the handler.
 */
package com.stripe.stripeterminal.internal.common;

import kotlin.jvm.functions.Function1;

public final class SessionActionFunction implements Function1 {
   // Selects which TerminalStatusManager callback is run for the session
   public final int classId;
   public final TerminalStatusManager manager;

   public SessionActionFunction(TerminalStatusManager manager, int classId) {
      this.classId = classId;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.classId) {
      case 0:
         return TerminalStatusManager.handleSessionAction(this.manager, (ActiveReaderSession) value);
      case 1:
         return TerminalStatusManager.finishSessionAction(this.manager, (ActiveReaderSession) value);
      // Any value other than 0 or 1 selects resetSessionAction, so classId 2 and classId 9 behave
      // alike.
      default:
         return TerminalStatusManager.resetSessionAction(this.manager, (ActiveReaderSession) value);
      }
   }
}
