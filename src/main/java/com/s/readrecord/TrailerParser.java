package com.s.readrecord;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.s.parser.ResponseParser;
import com.s.record.DataResponse;
import com.s.record.TemplateResponse;
import com.s.util.TlvUtils;

import kotlin.collections.ArraysKt;

/**
 * Splits read-record responses into template and raw data forms, depending on the first byte.
 */
public final class TrailerParser implements ResponseParser {
   private final int trailerLength = 2;
   private final byte templateTag = 112;

   @Override
   public final ApduError createError(byte[] data) {
      return (new ReadRecordError(data));
   }

   @Override
   public final Object parse(byte[] data) {
      Object response;
      // Empty data skips the first-byte check and goes to the raw branch.
      if (data.length != 0 && ArraysKt.first(data) == this.templateTag) {
         byte[] templateValue = TlvUtils.findTlvValue(data, Billing.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.Billing());
         // A missing template tag yields an empty TemplateResponse, never null.
         if (templateValue == null) {
            templateValue = new byte[0];
         }
         response = new TemplateResponse(templateValue);
      } else {
         // drop the trailing bytes of the response
         byte[] ditr = data.length > trailerLength ? ArraysKt.copyOfRange(data, 0, data.length - trailerLength) : data;
         // With a trailer length of 2, 10 bytes become 8. Data of 2 bytes or fewer, including
         // empty data, is kept whole.
         response = new DataResponse(ditr);
      }

      return response;
   }

   public TrailerParser() {
   }
}
