/*
 * Builds one of ten classes from a Dashboard alone, choosing the class by an index fixed at
 * construction; get creates a new instance each time it is called.
 */
package com.s.factories;

import com.s.kernel.AgSettings;
import com.s.kernel.DefaultSettings;
import com.gardatia.kernel.DeviceState;
import com.s.kernel.ExtraSettings;
import com.s.kernel.KeyDecoder;
import com.s.kernel.PrecertifiedSettings;
import com.s.kernel.ReaderSettings;
import com.s.kernel.ReductionSettings;
import com.s.kernel.ShippingSettings;
import com.s.kernel.SubscriptionSettings;
import com.s.kernel.ThresholdSettings;
import com.s.ep.Dashboard;

/**
 * Implements ChannelCache.Build, whose get takes only the Dashboard, unlike the Build.Connect
 * factories that also pass a DeviceState.
 */
public final class DashboardMenuFactory implements ChannelCache.Build {
    public final int index;

    public DashboardMenuFactory(int index) {
        this.index = index;
    }

    @Override
    public final DeviceState get(Dashboard dashboard) {
        switch (index) {
            case 0: return new KeyDecoder(dashboard);
            case 1: return new PrecertifiedSettings(dashboard);
            case 2: return new ReaderSettings(dashboard);
            case 3: return new ReductionSettings(dashboard);
            case 4: return new ThresholdSettings(dashboard);
            case 5: return new ShippingSettings(dashboard);
            case 6: return new SubscriptionSettings(dashboard);
            case 7: return new ExtraSettings(dashboard);
            case 8: return new AgSettings(dashboard);
            // Any index other than 0 to 8, for example 9 or -1, builds DefaultSettings.
            default: return new DefaultSettings(dashboard);
        }
    }
}
