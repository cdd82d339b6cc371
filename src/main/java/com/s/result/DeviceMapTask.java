/*
 * Session result carrying a single DeviceMap; clear does nothing, so the map stays as it is.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.gardatia.kernel.DeviceMap;

public final class DeviceMapTask extends AbstractSessionResult {

    public DeviceMap state;

    public DeviceMapTask(DeviceMap state) {
        this.state = state;
    }

    @Override
    public final void clear() {

    }

}
