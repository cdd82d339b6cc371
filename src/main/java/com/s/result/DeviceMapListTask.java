/*
 * Session result holding a list of DeviceMaps; clear walks the list without acting on its elements
 * and throws if the list is null.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.gardatia.kernel.DeviceMap;

import java.util.List;

public final class DeviceMapListTask extends AbstractSessionResult {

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
