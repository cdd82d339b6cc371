package com.s.icc;

/**
 * The terminal fields carried in the ICC dynamic data payload.
 */
public interface EmvTerminalData extends IccDynamicData {
    byte[] getTerminalId();

    byte[] getMerchantId();

    byte[] getCountryCode();

    byte[] getCurrencyCode();

    byte[] getTransactionType();
}
