/*
 * Holds the TLV list read from a record, or the ReadRecordError the command produced, behind the
 * ApduResponse contract. Success means that no error is recorded, and clear uses that same test to
 * decide whether to clear the holder.
 */
package com.s.record;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError;
import com.s.core.Clearable;
import com.shared.util.ToStringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadRecordResponse implements ApduResponse, Clearable {
   public TlvListHolder tlvHolder;

    @Nullable
    private ReadRecordError readError;

    @NotNull
    public final TlvListHolder getTlvHolder() {
      return this.tlvHolder;
   }

   @Override
   public final void clear() {
      // With an error recorded, clear does nothing and leaves any stored holder untouched.
      if (this.isSuccessful()) {
         this.getTlvHolder().clear();
      }

   }

   @Override
   public final Object getContent() {
      return this.getTlvHolder();
   }

   @Override
   public final ApduError getError() {
      return this.readError;
   }

   @Override
   public final boolean isExecutionFailed() {
      // Failure needs both an error and that error's own missing-content flag, so an error without
      // the flag is neither failed nor successful.
      return this.readError != null && this.readError.isContentMissing();
   }

   @Override
   public final boolean isSuccessful() {
      return (this.getError() == null);
   }

   @Override
   public final void setContent(Object value) {
      this.tlvHolder = (TlvListHolder)value;
   }

   @Override
   public final void setError(ApduError error) {
      this.readError = (ReadRecordError)error;
   }

   @Override
   @NotNull
   public final String toString() {
      return (ToStringHelper.describe(this));
   }
}
