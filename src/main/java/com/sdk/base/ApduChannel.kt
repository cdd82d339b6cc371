package com.sdk.base

import com.support.bytes.ResponseValidator

/**
 * The channel an exchange's answers come over; it says which answers carry content to parse.
 */
interface ApduChannel<T> : ResponseValidator<T>
