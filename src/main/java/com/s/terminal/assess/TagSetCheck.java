/*
 * Assessment that checks five terminal data fields from an EmvTerminalData source against TLV tags
 * in two responses. The terminal id is matched against tag 0xDF8301 of the first response, while
 * merchant id, country code, currency code and transaction type are matched against tags 0xDF8302
 * to 0xDF8305 of the second response. The result is true only when all five pairs are equal byte
 * for byte.
 */
package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.icc.EmvTerminalData;
import com.s.protocol.TlvResponse;
import com.s.logging.Logger;
import com.s.util.ByteData;

import java.util.Arrays;

/**
 * Checks that the terminal data fields equal the values of tags 0xDF8301 to 0xDF8305 in the responses.
 */
public final class TagSetCheck implements Assessment {
    private Logger tracer=Logger.create("ContactlessReaderSdk::core","Build","3.0.6");
    private TlvResponse firstResponse;
    private TlvResponse secondResponse;
    private EmvTerminalData source;

    /**
     * Both responses and the source are held as given; nothing is read from them until
     * performAssessment runs check.
     */
    public TagSetCheck(TlvResponse firstTlvResponse, TlvResponse secondTlvResponse, EmvTerminalData emvTerminalData) {
        this.firstResponse = firstTlvResponse;
        this.secondResponse = secondTlvResponse;
        this.source = emvTerminalData;
    }

    private Boolean check() {
        byte[] terminalId = this.source.getTerminalId();
        byte[] merchantId = this.source.getMerchantId();
        byte[] countryCode = this.source.getCountryCode();
        byte[] currencyCode = this.source.getCurrencyCode();
        byte[] transactionType = this.source.getTransactionType();

            ByteData.wrap(terminalId).toHexString();
            ByteData.wrap(merchantId).toHexString();
            ByteData.wrap(countryCode).toHexString();
            ByteData.wrap(currencyCode).toHexString();
            ByteData.wrap(transactionType).toHexString();

        // Only the terminal id tag is looked up in the first response; the remaining four tags
        // must all be found in the second one.
        byte[] responseTerminalId = this.firstResponse.find(0xdf8301).value().bytes();
        byte[] responseMerchantId = this.secondResponse.find(0xdf8302).value().bytes();
        byte[] responseCountryCode = this.secondResponse.find(0xdf8303).value().bytes();
        byte[] responseCurrencyCode = this.secondResponse.find(0xdf8304).value().bytes();
        byte[] responseTransactionType = this.secondResponse.find(0xdf8305).value().bytes();

        ByteData.wrap(responseTerminalId).toHexString();
        ByteData.wrap(responseMerchantId).toHexString();
        ByteData.wrap(responseCountryCode).toHexString();
        ByteData.wrap(responseCurrencyCode).toHexString();
        ByteData.wrap(responseTransactionType).toHexString();

        // Arrays.equals compares both length and contents, and the && chain stops at the first
        // pair that differs.
        return Arrays.equals(terminalId, responseTerminalId) && Arrays.equals(merchantId, responseMerchantId) && Arrays.equals(countryCode, responseCountryCode) && Arrays.equals(currencyCode, responseCurrencyCode) && Arrays.equals(transactionType, responseTransactionType);
    }

    @Override
    public final Object performAssessment() {
        return check();
    }
}
