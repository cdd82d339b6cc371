package com.s.config;

import com.gardatia.kernel.DeviceMap;

/**
 * The process-wide transaction parameters of the SDK last built; a transaction's configuration reads the
 * terminal's values from them.
 */
public final class ConfigurationHolder {
    public static final ConfigurationHolder INSTANCE = new ConfigurationHolder();

    public DeviceMap parameters;

    private ConfigurationHolder() {
    }
}
