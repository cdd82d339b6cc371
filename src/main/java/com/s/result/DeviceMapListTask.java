package com.s.result;

import com.gardatia.kernel.DeviceMap;

import java.util.List;

public final class DeviceMapListTask extends TaskBase {

    public List<DeviceMap> maps;

    public DeviceMapListTask(List<DeviceMap> maps) {
        this.maps = maps;
    }

    @Override
    public final void clear() {
        for (DeviceMap map : maps) {
        }
    }

}
