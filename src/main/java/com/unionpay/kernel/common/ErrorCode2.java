package com.unionpay.kernel.common;

/**
 * Why the kernel's TLV handling failed.
 */
public enum ErrorCode2 {
    PARSE_RESPONSE_ERROR,
    PARSE_UNSUPPORTED_TAG,
    INPUT_NUMERIC_FORMAT_ERROR,
    MANDATORY_TAG_MISSING
}
