package com.s.hs;

import com.sdk.tlv.TlvElement;

/**
 * A check of one configured data element; throws IllegalArgumentException when the element breaks it.
 */
public interface Rule {
    void validate(TlvElement element);
}
