/*
 * Wraps a byte array, stored by reference without a copy, so clear hands that same array to
 * TlvUtils.wipe.
 */
package com.s.bytes;

import com.s.core.Clearable;
import com.sdk.tlv.TlvUtils;

import org.jetbrains.annotations.NotNull;

public final class BytesHolder implements Clearable {
   @NotNull
   private final byte[] data;

   @Override
   public final void clear() {
      TlvUtils.wipe(this.data);
   }

    public BytesHolder(@NotNull byte[] data) {
      this.data = data;
   }
}
