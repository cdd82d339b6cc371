/*
 * Contract for adding and removing ConfigurationListener callbacks; it defines no behaviour of its
 * own.
 */
package compat.platform;

import listener.ConfigurationListener;

public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(ConfigurationListener listener);

    void removeOnConfigurationChangedListener(ConfigurationListener listener);
}
