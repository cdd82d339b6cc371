/*
 * Wraps one of three TerminalStatusManager disconnect handlers as a one-argument Kotlin function
 * over an ActiveReaderSession. It captures the manager and both disconnect reasons so that each
 * call passes them along with the session.
 */
package com.stripe.stripeterminal.internal.common;

import com.stripe.stripeterminal.external.models.DisconnectReason;
import com.stripe.stripeterminal.internal.common.enum_.InternalDisconnectReason;

import kotlin.jvm.functions.Function1;

public final class DisconnectSessionFunction implements Function1 {
   // Selects which TerminalStatusManager callback is run for the session
   public final int classId;
   public final TerminalStatusManager manager;
   public final DisconnectReason disconnectReason;
   public final InternalDisconnectReason internalDisconnectReason;

   public DisconnectSessionFunction(TerminalStatusManager manager, DisconnectReason disconnectReason, InternalDisconnectReason internalDisconnectReason, int classId) {
      this.classId = classId;
      this.manager = manager;
      this.disconnectReason = disconnectReason;
      this.internalDisconnectReason = internalDisconnectReason;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast runs before the switch, so a value that is not an ActiveReaderSession throws a
      // ClassCastException whatever classId holds.
      ActiveReaderSession session = (ActiveReaderSession) value;
      switch (this.classId) {
      case 0:
         return TerminalStatusManager.applyDisconnectToSession(this.manager, this.disconnectReason, this.internalDisconnectReason, session);
      case 1:
         return TerminalStatusManager.notifyDisconnectForSession(this.manager, this.disconnectReason, this.internalDisconnectReason, session);
      // Any classId other than 0 or 1, including a negative one, falls through to
      // endSessionForDisconnect; for example, classId 7 ends the session.
      default:
         return TerminalStatusManager.endSessionForDisconnect(this.manager, this.disconnectReason, this.internalDisconnectReason, session);
      }
   }
}
