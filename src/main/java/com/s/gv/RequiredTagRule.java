/*
 * Fails validation with a caller-supplied message when the DeviceMap lacks one specific tag.
 */
package com.s.gv;

import com.gardatia.kernel.DeviceMap;

public final class RequiredTagRule implements TagRule {
    private int tag;
    /**
     * Used as the IllegalArgumentException message when the tag is absent.
     */
    private String message;

    public RequiredTagRule(final int tag, final String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void validate(final DeviceMap deviceMap) {
        // Only absence fails; the tag's value is never inspected.
        try{if (!deviceMap.hasTag(this.tag)) {
            throw new IllegalArgumentException(this.message);
        }
    }
    catch (Throwable t) {throw sneakyThrow(t);
    }}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
