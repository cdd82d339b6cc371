package com.s.sdad;

import com.s.terminal.assess.Byte6ACheck;
import com.s.assess.FormatCheck;
import com.s.terminal.assess.MacVerifier;
import com.s.terminal.assess.OneCheck;
import com.s.assess.TrailerCheck;
import com.s.crypto.CryptoProvider;
import com.s.icc.IccDynamicData;
import com.s.errors.CardDataException;
import com.s.logging.Logger;
import com.s.assessment.CompositeAssessment;

public class SignedDynamicData implements SignedData {
    protected IccDynamicData engine;

    // Layout of the signed data: header, format, hash algorithm, data length, then the data itself.
    private final int headerOffset;

    private final int formatOffset;

    private final int hashAlgorithmOffset;

    private final int lengthOffset;

    private final int dataOffset;

    private final int headerLength;

    private final int formatLength;

    private final int hashAlgorithmLength;

    private final int lengthLength;

    private final int trailerLength;

    protected Logger Zone;

    private byte[] signedData;

    private byte[] Transactions;

    private CryptoProvider codeKey;

    private final byte[] header;

    private final byte[] format;

    private final byte[] Merchant;

    private final byte[] AccountType;

    private final int account;

    protected final byte[] body;

    private final byte[] amountText;

    public SignedDynamicData(byte[] address, byte[] amount, CryptoProvider transactions) {
        this.headerOffset = 0;
        this.formatOffset = 1;
        this.hashAlgorithmOffset = 2;
        this.lengthOffset = 3;
        this.dataOffset = 4;
        this.headerLength = 1;
        this.formatLength = 1;
        this.hashAlgorithmLength = 1;
        this.lengthLength = 1;
        this.trailerLength = 1;
        this.Zone = Logger.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        try {
            this.signedData = address;
            this.Transactions = amount;
            this.codeKey = transactions;
            this.header = new byte[1];
            System.arraycopy(address, 0, this.header, 0, 1);
            this.format = new byte[1];
            System.arraycopy(this.signedData, 1, this.format, 0, 1);
            this.Merchant = new byte[1];
            System.arraycopy(this.signedData, 2, this.Merchant, 0, 1);
            this.AccountType = new byte[1];
            System.arraycopy(this.signedData, 3, this.AccountType, 0, 1);
            int i = this.AccountType[0] & 0xFF;
            this.account = i;
            byte[] data = this.signedData;
            if (data.length < this.account + 4)
                throw new CardDataException("Insufficient Data in Signed Dynamic Application Data");
            this.body = new byte[this.account];
            System.arraycopy(data, 4, this.body, 0, this.account);
            byte[] data2 = this.signedData;
            int length = data2.length;
            i += 25;
            if (length > i) {
                int length1 = data2.length;
            }
            this.amountText = new byte[20];
            System.arraycopy(data2, data2.length - 21, this.amountText, 0, 20);
            CompositeAssessment compositeAssessment = new CompositeAssessment();
            byte[] data3 = this.signedData;
            // Signed data without header, hash and trailer, followed by the terminal's bytes.
            int hashInputLength = data3.length + this.Transactions.length - 22;
            byte[] hashInput = new byte[hashInputLength];
            System.arraycopy(data3, 1, hashInput, 0, data3.length - 22);
            byte[] terminalBytes = this.Transactions;
            System.arraycopy(terminalBytes, 0, hashInput, hashInputLength - terminalBytes.length, terminalBytes.length);
            compositeAssessment.add(new MacVerifier(hashInput, this.amountText, this.codeKey));
            compositeAssessment.add(new FormatCheck(this.format[0]));
            compositeAssessment.add(new Byte6ACheck(this.header[0]));
            byte[] data4 = this.signedData;
            compositeAssessment.add(new TrailerCheck(data4[data4.length - 1]));
            compositeAssessment.add(new OneCheck(this.Merchant[0]));
            if (!compositeAssessment.evaluate())
                throw new CardDataException("Assessment on Signed Dynamic App Data received from card failed");
            return;
        } catch (Exception exception) {
            throw new CardDataException(exception);
        }
    }

    @Override
    public final IccDynamicData getCardDataSession() {
        return engine;
    }

}
