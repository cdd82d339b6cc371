package com.unionpay.kernel.exception;

import com.unionpay.kernel.common.ErrorCode2;

/**
 * A card answer that is not well-formed TLV.
 */
public class TlvParseException extends KernelException {
    public TlvParseException(ErrorCode2 errorCode) {
        super(errorCode);
    }
}
