package com.s.matcher;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.common.Matcher;

/**
 * Matcher: the Tlv carries a value.
 */
public final class TagValueMatcher implements Matcher<Tlv> {
    @Override
    public final boolean matches(Tlv tlv) {
        return tlv.getContent() != null;
    }
}
