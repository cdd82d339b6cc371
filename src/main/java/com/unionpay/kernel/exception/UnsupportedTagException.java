package com.unionpay.kernel.exception;

import com.unionpay.kernel.common.ErrorCode2;

/**
 * A tag the kernel cannot read (over two bytes) or a length out of range.
 */
public class UnsupportedTagException extends KernelException {
    public UnsupportedTagException(ErrorCode2 errorCode) {
        super(errorCode);
    }
}
