/*
 * Exposes a non-null list of parsed Tlv entries that can also be cleared.
 */
package com.s.record;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.core.Clearable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TlvListHolder extends Clearable {
   @NotNull
   List<Tlv> getTlvs();
}
