/*
 * Contract for adding and removing trim-memory listeners, which are typed as
 * ConfigurationListener.
 */
package compat.platform;

import listener.ConfigurationListener;

public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(ConfigurationListener listener);

    void removeOnTrimMemoryListener(ConfigurationListener listener);
}
