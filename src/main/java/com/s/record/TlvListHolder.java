package com.s.record;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.common.DataHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Content of ReadRecordResponse, which exposes the parsed TLVs and is cleared via clear().
 */
public interface TlvListHolder extends DataHolder {
   @NotNull
   List<Tlv> getTlvs();
}
