package com.s.gv;

import com.gardatia.kernel.DeviceMap;

/**
 * A check of the tags given to the kernel; throws IllegalArgumentException when they break it.
 */
public interface TagRule {
    void validate(DeviceMap deviceMap);
}
