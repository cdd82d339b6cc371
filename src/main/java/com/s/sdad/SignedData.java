package com.s.sdad;

import com.s.icc.IccDynamicData;

/**
 * Signed dynamic application data recovered from the card, and the ICC dynamic data it carries.
 */
public interface SignedData {
    IccDynamicData getCardDataSession();
}
