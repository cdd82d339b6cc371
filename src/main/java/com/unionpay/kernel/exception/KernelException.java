package com.unionpay.kernel.exception;

import com.unionpay.kernel.common.ErrorCode2;

/**
 * A failure of the kernel, with its error code.
 */
public class KernelException extends Exception {
    public final ErrorCode2 errorCode;

    public KernelException(ErrorCode2 errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
