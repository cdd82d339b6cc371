/*
 * Supplies the ContentStore and the backing File that DelegatingProvider writes and opens through
 * DelegateFiles.
 */
package com.s.hv;

import java.io.File;

import org.jetbrains.annotations.NotNull;

// region [-- ContentDelegate --]
public interface ContentDelegate {

    @NotNull
    ContentStore getStore();

    @NotNull
    File getFile();
}
// endregion
