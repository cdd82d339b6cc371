package com.s.result;

import com.gardatia.kernel.DeviceMap;

public final class DeviceMapTask extends TaskBase {

    public DeviceMap state;

    public DeviceMapTask(DeviceMap state) {
        this.state = state;
    }

    @Override
    public final void clear() {

    }

}
