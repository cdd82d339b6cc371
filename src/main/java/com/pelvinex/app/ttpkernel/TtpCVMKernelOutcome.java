package com.pelvinex.app.ttpkernel;

/**
 * The CVM the kernel asks for, with its value in the result data (EMV Book A outcome parameter CVM:
 * 00 no CVM, 10 obtain signature, 20 online PIN; a declined CVM is given as F0, "not applicable").
 */
public enum TtpCVMKernelOutcome {
    CVM_NOT_REQUIRED((byte) 0x00),
    SIGNATURE((byte) 0x10),
    ONLINE_PIN((byte) 0x20),
    CVM_DECLINED((byte) 0xF0);

    private final byte value;

    TtpCVMKernelOutcome(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
