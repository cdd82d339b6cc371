/*
 * Accepts a DeviceMap only if every tag is a known EMV tag whose usages include
 * TRANSACTION_PARAMS. The first unknown or disallowed tag ends validation with an
 * IllegalArgumentException that names it via TagRegistry.
 */
package com.s.gv;

import com.s.ep.TagRegistry;
import com.gardatia.kernel.DataElement;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.EmvTags;

public final class TransactionParamTagRule implements TagRule {
    @Override
    public final void validate(final DeviceMap deviceMap) {
        try{for (final Integer tag : deviceMap.getTags()) {
            final int intValue = tag;
            // The null check runs first and short-circuits, so getUsages is only called for tags
            // that EmvTags knows.
            if (EmvTags.get(intValue) == null || !EmvTags.get(intValue).getUsages().contains(DataElement.TagUsage.TRANSACTION_PARAMS)) {
                final String name = TagRegistry.lookup(intValue).getName();
                // 158 is only the starting capacity; longer names simply grow the builder.
                final StringBuilder sb = new StringBuilder(158);
                sb.append("Invalid transaction parameter. Tag ").append(name).append(" is not allowed while initiating a transaction. Please, retry transaction with valid transaction parameter.");
                throw new IllegalArgumentException(sb.toString());
            }
        }
    }
    catch (Throwable t) {throw sneakyThrow(t);
    }}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
