/*
 * Session result grouping one DeviceMap with a list of further DeviceMaps, both set in the
 * constructor; clear calls toString on each, so neither may be null.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.gardatia.kernel.DeviceMap;

import java.util.List;

public final class DeviceMapGroupTask extends AbstractSessionResult {

    public DeviceMap map;

    public List<DeviceMap> others;

    public DeviceMapGroupTask(DeviceMap map, List<DeviceMap> others) {
        this.others = others;
        this.map = map;
    }

    @Override
    public final void clear() {
        map.toString();
        others.toString();
    }

}
