/*
 * Turns a fixed integer index into one of thirty classes and constructs it from the given
 * Dashboard and DeviceState. The index is fixed when the factory is created, so each factory
 * instance stands for exactly one class. get only picks the branch and forwards both arguments
 * untouched. Its shape matches the other Build.Connect factories here and differs only in which
 * classes sit at which index.
 */
package com.s.factories;

import com.s.kernel.AlSettings;
import com.s.kernel.AlternateSettings;
import com.s.kernel.AqSettings;
import com.s.kernel.AxSettings;
import com.s.kernel.BkSettings;
import com.s.kernel.ByRules;
import com.s.kernel.CanSettings;
import com.s.kernel.ClaimState;
import com.s.kernel.ComesSettings;
import com.gardatia.kernel.ConfigHolder;
import com.gardatia.kernel.ConfigRecordF;
import com.gardatia.kernel.ConfigRecordN;
import com.gardatia.kernel.ConfigRecordO;
import com.s.kernel.ConnectedSettings;
import com.gardatia.kernel.CounterConfig;
import com.gardatia.kernel.CpuTimeHolder;
import com.gardatia.kernel.CryptogramTypeCheck;
import com.gardatia.kernel.DefaultLabel;
import com.gardatia.kernel.DeviceState;
import com.s.kernel.DpSettings;
import com.s.kernel.EvenSettings;
import com.s.kernel.FlowError;
import com.s.kernel.LogisticsSettings;
import com.gardatia.kernel.PlaceholderCheck;
import com.gardatia.kernel.ReaderConfig;
import com.gardatia.kernel.ReaderIdConfig;
import com.s.kernel.StartSettings;
import com.gardatia.kernel.UptimeSampler;
import com.gardatia.kernel.UptimeTicker;
import com.s.kernel.WithSettings;
import com.s.kernel.BurdenSettings;
import com.s.ep.Dashboard;

/**
 * A Build.Connect implementation, so its get receives the DeviceState in addition to the Dashboard
 * and passes it on to every class it builds.
 */
public final class DashboardListFactory implements Build.Connect {
    /**
     * Read only by get; because it is final, the branch it selects is the same on every call.
     */
    public final int index;

    /**
     * Any int is accepted; out-of-range values are not rejected here but fall to the default
     * branch when get runs.
     */
    public DashboardListFactory(int index) {
        this.index = index;
    }

    @Override
    public final DeviceState get(Dashboard dashboard, DeviceState deviceState) {
        // Indices 0 through 28 each map to their own class, and every branch calls new, so
        // repeated calls never share an instance.
        switch (index) {
            case 0: return new BurdenSettings(dashboard, deviceState);
            case 1: return new StartSettings(dashboard, deviceState);
            case 2: return new CanSettings(dashboard, deviceState);
            case 3: return new CryptogramTypeCheck(dashboard, deviceState);
            case 4: return new ReaderConfig(dashboard, deviceState);
            case 5: return new ConfigRecordN(dashboard, deviceState);
            case 6: return new CpuTimeHolder(dashboard, deviceState);
            case 7: return new ConfigRecordO(dashboard, deviceState);
            case 8: return new ConnectedSettings(dashboard, deviceState);
            case 9: return new DefaultLabel(dashboard, deviceState);
            case 10: return new AlSettings(dashboard, deviceState);
            case 11: return new AqSettings(dashboard, deviceState);
            case 12: return new ClaimState(dashboard, deviceState);
            case 13: return new ByRules(dashboard, deviceState);
            case 14: return new FlowError(dashboard, deviceState);
            case 15: return new ComesSettings(dashboard, deviceState);
            case 16: return new WithSettings(dashboard, deviceState);
            case 17: return new AxSettings(dashboard, deviceState);
            case 18: return new UptimeTicker(dashboard, deviceState);
            case 19: return new LogisticsSettings(dashboard, deviceState);
            case 20: return new UptimeSampler(dashboard, deviceState);
            case 21: return new DpSettings(dashboard, deviceState);
            case 22: return new ConfigRecordF(dashboard, deviceState);
            case 23: return new CounterConfig(dashboard, deviceState);
            case 24: return new ConfigHolder(dashboard, deviceState);
            case 25: return new ReaderIdConfig(dashboard, deviceState);
            case 26: return new AlternateSettings(dashboard, deviceState);
            case 27: return new EvenSettings(dashboard, deviceState);
            case 28: return new PlaceholderCheck(dashboard, deviceState);
            // The remaining range, such as 29, 100 or -5, builds BkSettings, so a wrong index
            // produces an object of that class rather than an exception.
            default: return new BkSettings(dashboard, deviceState);
        }
    }
}
