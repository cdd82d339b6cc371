/*
 * Two categories, each tagged with an integer code: RECOMMENDED is 0 and OTHER is 1.
 */
package com.s.ku;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SdkCategory {
    RECOMMENDED(0),
    OTHER(1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int code;

    SdkCategory(int i) {
        this.code = i;
    }
}
