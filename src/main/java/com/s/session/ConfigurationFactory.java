/*
 * Creates a transaction configuration builder from the shared parameter map.
 */
package com.s.session;

import com.s.api.TransactionConfigurationBuilder;
import com.s.contactless.ConfigurationBuilder;
import com.s.config.ConfigurationHolder;
import com.gardatia.kernel.DeviceMap;

/**
 * Creates a {@link TransactionConfigurationBuilder} instance.
 */
public interface ConfigurationFactory {
    /**
     * Creates a new {@link TransactionConfigurationBuilder}.
     *
     * @return the builder
     */
    static TransactionConfigurationBuilder create() {
        DeviceMap mapping = ConfigurationHolder.INSTANCE.parameters;
        // The builder wraps the parameters held by ConfigurationHolder. If none are set yet,
        // creation fails with a RuntimeException instead of returning null.
        if (mapping != null) {
            return new ConfigurationBuilder(mapping);
        }
        throw new RuntimeException("Failed to build TransactionParametersBuilder");
    }
}
