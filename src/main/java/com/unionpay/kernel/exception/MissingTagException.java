package com.unionpay.kernel.exception;

import com.unionpay.kernel.common.ErrorCode2;

/**
 * A mandatory data object the card did not give.
 */
public class MissingTagException extends KernelException {
    public MissingTagException(ErrorCode2 errorCode) {
        super(errorCode);
    }
}
