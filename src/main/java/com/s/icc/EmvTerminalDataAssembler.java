package com.s.icc;

import com.s.error.IccDataException;
import com.s.util.ByteData;

/**
 * Assembler class to assemble the Dynamic Data Payload to extract the EMV terminal data fields.
 */
public final class EmvTerminalDataAssembler extends IccDynamicDataAssembler implements EmvTerminalData {
    private final int terminalIdLength = 4, merchantIdLength = 4, countryCodeLength = 2, currencyCodeLength = 2, transactionTypeLength = 2;
    /**
     * 4 bytes of TerminalId.
     */
    private byte[] terminalIdBytes;
    /**
     * 4 bytes of MerchantId.
     */
    private byte[] merchantIdBytes;
    /**
     * 2 bytes of CountryCode.
     */
    private byte[] countryCodeBytes;
    /**
     * 2 bytes of CurrencyCode.
     */
    private byte[] currencyCodeBytes;
    /**
     * 2 bytes of TransactionType.
     */
    private byte[] transactionTypeBytes;

    /**
     * Initializes the min length of ICC Dynamic Data and miscellaneous fields of dynamic Data Payload and initialize terminalID, MerchantID,
     * Country code, CurrencyCode and TransactionType.
     * @param data raw ICC Dynamic Data
     */
    public EmvTerminalDataAssembler(byte[] data) {
        // The superclass has already parsed up to the signature and left position just after it.
        super(data);
        // The five fields add 14 bytes, so a payload length of 5 raises the minimum from 35 to 49.
        this.minimumLength += terminalIdLength + merchantIdLength + countryCodeLength + currencyCodeLength + transactionTypeLength;

        // This check is outside the superclass try block, so a short array throws IccDataException
        // here directly, unwrapped.
        if(!(data.length >= this.minimumLength)){
            throw new IccDataException("ICC Dynamic Data is having less then minimum length");
        }
        // The terminal fields follow the signature rather than sitting inside the payload.
        ByteData ber = ByteData.wrap(data);

        //Initialize Terminal Id.
        this.terminalIdBytes = ber.range(this.position, (this.position + terminalIdLength)).bytes();
        // Field order is fixed. With a length of 5, terminal id is bytes 35-38, merchant 39-42,
        // country 43-44, currency 45-46 and transaction type 47-48.
        this.position += terminalIdLength;

        //Initialize Merchant Id.
        this.merchantIdBytes = ber.range(this.position, (this.position + merchantIdLength)).bytes();
        this.position += merchantIdLength;

        //Initialize Country Code.
        this.countryCodeBytes = ber.range(this.position, (this.position + countryCodeLength)).bytes();
        this.position += countryCodeLength;

        //Initialize Currency Code.
        this.currencyCodeBytes = ber.range(this.position, (this.position + currencyCodeLength)).bytes();
        this.position += currencyCodeLength;

        //Initialize Transaction Type.
        this.transactionTypeBytes = ber.range(this.position, (this.position + transactionTypeLength)).bytes();
        ber.clear();
    }

    /**
     * Returns the TerminalId.
     * @return the terminal id bytes
     */
    @Override
    public final byte[] getTerminalId() {
        return this.terminalIdBytes;
    }

    /**
     * Returns the MerchantId.
     * @return the merchant id bytes
     */
    @Override
    public final byte[] getMerchantId() {
        return this.merchantIdBytes;
    }

    /**
     * Returns the CountryCode.
     * @return the country code bytes
     */
    @Override
    public final byte[] getCountryCode(){
        return this.countryCodeBytes;
    }

    /**
     * Returns the CurrencyCode.
     * @return the currency code bytes
     */
    @Override
    public final byte[] getCurrencyCode() {
        return this.currencyCodeBytes;
    }

    /**
     * Returns the Transaction Type.
     * @return the transaction type bytes
     */
    @Override
    public final byte[] getTransactionType() {
        return this.transactionTypeBytes;
    }
}
