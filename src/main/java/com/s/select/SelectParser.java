/*
 * Converts a select reply into SelectApplicationResponse by pulling out the FCI template value and
 * handing it to the FciTemplateParser given to the constructor, while parseError wraps the bytes
 * in SelectApduError. The static counter and cachedValue are shared by every caller of nextValue.
 */
package com.s.select;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.sdk.emv.FciTemplate;
import com.sdk.emv.TemplateSelect;
import com.s.w.FciTemplateParser;
import com.sdk.handler.ResponseHandler;
import com.sdk.select.SelectApplicationResponse;
import com.sdk.tlv.TlvUtils;

import org.jetbrains.annotations.NotNull;

public final class SelectParser implements ResponseHandler<SelectApplicationResponse, SelectApduError> {

    public static int counter;

    public static int cachedValue;

    // Refreshes the cached value from the process start time once every 8232395 calls
    public static int nextValue() {
        // counter starts at 0, so the first call refreshes. Calls 2 through 8232395 return the
        // cached value, and call 8232396 refreshes again.
        int current = counter;

        counter++;
        int mod = current % 8232395;
        if (mod != 0) {
            return cachedValue;
        }

        // The long start time is cast to int, which keeps only its low 32 bits.
        cachedValue = (int) android.os.Process.getStartElapsedRealtime();
        return cachedValue;
    }


    @Override
    public final SelectApduError parseError(byte[] data) {
      return new SelectApduError(data);
   }

   @NotNull
   public final SelectApplicationResponse parseSelect(@NotNull byte[] data) {
      byte[] fciValue = TlvUtils.findTlvValue(data, Billing.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.Billing());
      // With no FCI template in the data, the response is built with a null template rather than
      // failing.
      FciTemplate parsedTemplate = fciValue != null ? this.source.parse(fciValue) : null;
      SelectApplicationResponse response = new SelectApplicationResponse(parsedTemplate);
      return response;

   }

   @Override
   public final SelectApplicationResponse parse(byte[] data) {
      return this.parseSelect(data);
   }

   private final FciTemplateParser<TemplateSelect> source;

    public SelectParser(@NotNull FciTemplateParser<TemplateSelect> source) {
      this.source = source;
   }
}
