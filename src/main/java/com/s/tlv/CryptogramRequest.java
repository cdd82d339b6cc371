package com.s.tlv;

import com.s.bytes.Bytes;

/**
 * The cryptogram terminal action analysis asks the card for: the reference control parameter of
 * GENERATE AC (AAC 00, TC 40, ARQC 80). Starts as AAC.
 */
public final class CryptogramRequest extends DataObject {
    public CryptogramRequest(int tag) {
        super(tag, Bytes.parse("00"));
    }

    public final void requestAac() {
        setValue(Bytes.parse("00"));
    }

    public final void requestTc() {
        setValue(Bytes.parse("40"));
    }

    public final void requestArqc() {
        setValue(Bytes.parse("80"));
    }
}
