package com.s.rules;

import com.gardatia.kernel.DeviceMap;

/**
 * A rule applied to a transaction's tags: it checks them or adds to them.
 */
public interface Rule {
    void apply(DeviceMap tags);
}
