package com.s.hv;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a delegating provider serves: the URI of its content and the ContentValues key an insert
 * carries the new bytes under (none: inserts are not taken).
 */
public interface ContentStore {
    @NotNull
    Uri getUri();

    @Nullable
    String getInsertKey();
}
