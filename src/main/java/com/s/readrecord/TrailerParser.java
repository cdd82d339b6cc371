/*
 * Turns the bytes of a read record reply into one of two content types. When the first byte equals
 * templateTag, the read record response message template value goes into
 * ReadRecordResponseContent. Otherwise the raw bytes, minus the trailer, go into
 * ReadDataResponseContent.
 */
package com.s.readrecord;

import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.sdk.handler.ResponseHandler;
import com.sdk.readrecord.ReadDataResponseContent;
import com.sdk.readrecord.ReadRecordResponseContent;
import com.sdk.readrecord.ReadResponseContent;
import com.sdk.tlv.TlvUtils;

import kotlin.collections.ArraysKt;

public final class TrailerParser implements ResponseHandler<ReadResponseContent, ReadRecordError> {
   private final int trailerLength = 2;
   private final byte templateTag = 112;

   @Override
   public final ReadRecordError parseError(byte[] data) {
      return (new ReadRecordError(data));
   }

   @Override
   public final ReadResponseContent parse(byte[] data) {
      ReadResponseContent response;
      // Testing the length first keeps ArraysKt.first from throwing on an empty array, so empty
      // data falls through to the raw branch.
      if (data.length != 0 && ArraysKt.first(data) == this.templateTag) {
         byte[] templateValue = TlvUtils.findTlvValue(data, Billing.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.Billing());
         // A template with no findable value yields empty content instead of null.
         if (templateValue == null) {
            templateValue = new byte[0];
         }
         response = new ReadRecordResponseContent(templateValue);
      } else {
         // drop the trailing bytes of the response
         byte[] ditr = data.length > trailerLength ? ArraysKt.copyOfRange(data, 0, data.length - trailerLength) : data;
         // For 10 input bytes ditr holds the first 8, and input of 2 bytes or fewer is passed
         // whole rather than trimmed to nothing.
         response = new ReadDataResponseContent(ditr);
      }

      return response;
   }

   public TrailerParser() {
   }
}
