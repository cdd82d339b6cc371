/*
 * Carries a raw byte response. setContent takes a BytesHolder, setError records any ApduError, and
 * clear passes through to the holder. Success means only that no error is recorded, while
 * isExecutionFailed also needs that error to report missing content.
 */
package com.s.bytes;


import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.s.core.Clearable;
import com.shared.util.ToStringHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BytesResponse implements ApduResponse, Clearable {
   public BytesHolder content;

   @Override
   public final boolean isSuccessful() {
      return this.getError() == null;
   }

   @Nullable
   private ApduError error;

   @Override
   public final void setContent(Object value) {
      this.content = ((BytesHolder)value);
   }

   @Override
   public final Object getContent() {
      return this.getHolder();
   }

   @NotNull
   private BytesHolder getHolder() {
      return this.content;
   }

   @Override
   public final void setError(@Nullable ApduError error) {
      this.error = error;
   }

   @Override
   @Nullable
   public final ApduError getError() {
      return this.error;
   }

   @Override
   public final boolean isExecutionFailed() {
      return this.error != null && this.error.isContentMissing();
   }

   @Override
   public final void clear() {
      // The null check lets clear run on a response whose content was never set, such as one
      // holding only an error.
      if (this.content != null) {
         this.getHolder().clear();
      }

   }

   @Override
   @NotNull
   public final String toString() {
      return (ToStringHelper.describe(this));
   }
}
