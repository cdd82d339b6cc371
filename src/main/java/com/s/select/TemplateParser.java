/*
 * Splits a TLV block into its log entry and form factor identifier Tlvs, then parses the bytes
 * after them as a plain TLV list. All three are returned inside FciIssuerDataSelect.
 */
package com.s.select;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.emv.FciIssuerDataSelect;
import com.s.w.ConnectChain;
import com.sdk.tlv.TlvUtils;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class TemplateParser extends ConnectChain {

    private static int pickOffset(Tlv tlv) {
      // Returns the Tlv's last byte index when it has content, and 0 when its length is 0.
      if (tlv.getLength() != 0) {
         return tlv.getLastByteIndex();
      }
      return tlv.getLength();
   }

   @Override
   public final Object parse(byte[] data) {
      List<Tlv> tlvs = TlvUtils.parseTlvList(data, new String[]{Billing.LOG_ENTRY.Billing()});
      String tag = Billing.LOG_ENTRY.Billing();
      Tlv logEntry = ConnectChain.findTag(tlvs, tag);
      tlvs = TlvUtils.parseTlvList(data, new String[]{Billing.FORM_FACTOR_IDENTIFIER.Billing()});
      tag = Billing.FORM_FACTOR_IDENTIFIER.Billing();
      Tlv formFactor = ConnectChain.findTag(tlvs, tag);
      // the remaining data starts after the form factor identifier, or after the log entry when it is empty
      int offset = formFactor.getLength() == 0 ? pickOffset(logEntry) : pickOffset(formFactor);
      // If both entries are empty, the offset is 0 and the whole data is parsed again. If the form
      // factor has length 3 and last byte index 12, parsing starts at index 12.
      return new FciIssuerDataSelect(logEntry, formFactor, TlvUtils.parseTlvs(ArraysKt.copyOfRange(data, offset, data.length)));
   }

}
