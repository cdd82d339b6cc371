package com.s.sdad;

import com.s.crypto.CryptoProvider;
import com.s.icc.IccDynamicDataAssembler;
import com.s.errors.CardDataException;

public final class ParsedSignedData extends SignedDynamicData {

    public static int cachedMaxMemory;

    public static int callCount;

    public ParsedSignedData(byte[] address, byte[] amount, CryptoProvider transactions) {
        super(address, amount, transactions);
        try {
            this.engine = new IccDynamicDataAssembler(this.body);
            return;
        } catch (Exception exception) {
            throw new CardDataException(exception);
        }
    }

    // Refreshes the cached value only once every 5276878 calls.
    public static int getMaxMemory() {
        int i = callCount;
        int remainder = i % 5276878;
        callCount = i + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

}
