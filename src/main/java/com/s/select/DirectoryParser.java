/*
 * Parses a TLV block for seven listed tags, looks each one up with ConnectChain.findTag, and packs
 * the results into a TemplateSelect. The label and priority indicator become a CardApplication.
 * The issuer discretionary data bytes are handed down the chain through parseChild, so the parser
 * given to the constructor produces the FciIssuerDataSelect part.
 */
package com.s.select;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.emv.CardApplication;
import com.sdk.emv.TemplateSelect;
import com.sdk.emv.FciIssuerDataSelect;
import com.s.w.Parser;
import com.s.w.ConnectChain;
import com.sdk.tlv.TlvUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DirectoryParser extends ConnectChain {

   @Override
   public final Object parse(byte[] data) {
      List<Tlv> tlvs = TlvUtils.parseTlvList(data, new String[]{Billing.APPLICATION_LABEL.Billing(), Billing.APPLICATION_PRIORITY_INDICATOR.Billing(), Billing.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.Billing(), Billing.LANGUAGE_PREFERENCE.Billing(), Billing.ISSUER_CODE_TABLE_INDEX.Billing(), Billing.APPLICATION_PREFERRED_NAME.Billing(), Billing.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.Billing()});
      Tlv label = ConnectChain.findTag(tlvs, Billing.APPLICATION_LABEL.Billing());
      Tlv priority = ConnectChain.findTag(tlvs, Billing.APPLICATION_PRIORITY_INDICATOR.Billing());
      CardApplication directory = new CardApplication(label, priority);
      Tlv pdol = ConnectChain.findTag(tlvs, Billing.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.Billing());
      Tlv language = ConnectChain.findTag(tlvs, Billing.LANGUAGE_PREFERENCE.Billing());
      Tlv codeTable = ConnectChain.findTag(tlvs, Billing.ISSUER_CODE_TABLE_INDEX.Billing());
      Tlv preferredName = ConnectChain.findTag(tlvs, Billing.APPLICATION_PREFERRED_NAME.Billing());
      Tlv discretionary = ConnectChain.findTag(tlvs, Billing.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.Billing());
      byte[] discretionaryData = discretionary.getContent();
      FciIssuerDataSelect bundle = null;
        // When the discretionary entry has no content, bundle stays null and TemplateSelect is
        // built without issuer data.
        if (discretionaryData != null) {
                // Because of the cast, the parser passed to the constructor must return
                // FciIssuerDataSelect, as TemplateParser does; any other result throws
                // ClassCastException.
                bundle = (FciIssuerDataSelect)this.parseChild(discretionaryData);
        }
      TemplateSelect result = new TemplateSelect(directory, pdol, language, codeTable, preferredName, bundle);
      return result;
   }

    public DirectoryParser(@NotNull Parser next) {
      super(next);
   }
}
