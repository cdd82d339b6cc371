package com.s.sdad;

import com.s.crypto.CryptoProvider;
import com.s.icc.EmvTerminalDataAssembler;
import com.s.errors.CardDataException;

public final class DecodedSignedData extends SignedDynamicData {

    public DecodedSignedData(byte[] address, byte[] amount, CryptoProvider transactions) {
        super(address, amount, transactions);
        try {
            this.engine = new EmvTerminalDataAssembler(this.body);
            return;
        } catch (Exception exception) {
            throw new CardDataException(exception);
        }
    }

}
