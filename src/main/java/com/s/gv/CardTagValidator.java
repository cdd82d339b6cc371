/*
 * Rejects a device configuration that uses a tag reserved for card use. Each tag in the DeviceMap
 * is checked against ChannelFactory's reserved list. The first match stops validation with an
 * IllegalArgumentException that names the tag through TagRegistry.
 */
package com.s.gv;

import com.s.ep.TagRegistry;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceMap;

import java.util.List;

public final class CardTagValidator implements TagRule {
    @Override
    public final void validate(final DeviceMap deviceMap) {
        // The reserved list is fetched once per call and reused for every tag.
        try{final List<Integer> cardReservedTags = ChannelFactory.getCardReservedTags();
        for (final Integer tag : deviceMap.getTags()) {
            final int intValue = tag;
            // Autoboxing turns the int back into an Integer, so contains compares by value.
            if (cardReservedTags.contains(intValue)) {
                final String name = TagRegistry.lookup(intValue).getName();
                // 137 is only the starting capacity; the builder grows if the tag name is longer.
                final StringBuilder sb = new StringBuilder(137);
                sb.append("Invalid mPOS configuration. Tag ").append(name).append(" is reserved for card usage only. Please reinitialize the SDK with correct configuration.");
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
