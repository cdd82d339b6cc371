package com.zalratec.data;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The CVM Results (9F34): the CVM performed, its condition and its result.
 */
public final class CvmResults extends DataObject {
    /** The CVM performed (byte 1). */
    public enum Method {
        CDCVM(0x01),
        NO_CVM_REQUIRED(0x3F);

        final byte code;

        Method(int code) {
            this.code = (byte) code;
        }
    }

    /** The CVM result (byte 3). */
    public enum Status {
        UNKNOWN(0x00),
        FAILED(0x01),
        SUCCESSFUL(0x02);

        private final byte code;

        Status(int code) {
            this.code = (byte) code;
        }

        public final byte getCode() {
            return code;
        }
    }

    public CvmResults(@NotNull Bytes value) {
        super(0x9F34, value);
    }

    /** The method with no condition. */
    public final void setOutcome(@NotNull Method method, @NotNull Status status) {
        setOutcomeWithFlags(method.code, (byte) 0, status.code);
    }

    /** The CV Rule's CVM code and condition code, and the result. */
    public final void setOutcomeWithFlags(byte code, byte condition, byte result) {
        setValue(Bytes.of(new byte[]{code, condition, result}));
    }
}
