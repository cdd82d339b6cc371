/*
 * Session result pairing an optional DeviceMap with a Boolean flag; the one-argument constructor
 * leaves the map null, and clear calls toString on the map only when it is present.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.gardatia.kernel.DeviceMap;

public final class StatusResult extends AbstractSessionResult {

    public DeviceMap deviceMap;

    public Boolean flag;

    public StatusResult(DeviceMap deviceMap, Boolean flag) {
        this.deviceMap = deviceMap;
        this.flag = flag;
    }

    public StatusResult(Boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void clear() {
        if (null != deviceMap) {
            deviceMap.toString();
        }
    }

}
