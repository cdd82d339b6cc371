package com.unionpay.kernel.exception;

import com.unionpay.kernel.common.ErrorCode2;

/**
 * A value that is not a numeric (BCD) number.
 */
public class InvalidNumberException extends KernelException {
    public InvalidNumberException(ErrorCode2 errorCode) {
        super(errorCode);
    }
}
