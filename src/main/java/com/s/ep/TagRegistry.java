package com.s.ep;

import com.gardatia.kernel.DataElement;
import com.gardatia.kernel.EmvTags;

import java.util.Collections;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Names any tag: the data element the kernel's dictionary defines for it, or, for a tag it does not
 * define, an element of unknown origin named by the tag in hex.
 */
public final class TagRegistry {
    private TagRegistry() {
    }

    @NotNull
    public static DataElement lookup(int tag) {
        DataElement element = EmvTags.get(tag);
        if (element != null) {
            return element;
        }
        return new DataElement(tag, Integer.toHexString(tag).toUpperCase(Locale.US), "", Collections.emptyList(),
                DataElement.Origin.UNKNOWN, Collections.emptyList());
    }
}
