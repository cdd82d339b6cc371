/*
 * Selects and constructs one of thirty classes from a Dashboard, using an index stored when the
 * factory is created. Each factory object therefore produces one fixed class, and callers pick the
 * class by the index they give the constructor. get is its only behaviour: it branches on the
 * index and passes the dashboard straight to the chosen constructor, with no DeviceState involved.
 */
package com.s.factories;

import com.s.kernel.AmountHolder;
import com.s.kernel.ConfigPanel;
import com.s.kernel.ConfigReader;
import com.s.kernel.ConfigWriter;
import com.s.kernel.ConnectionPrefs;
import com.s.kernel.DefaultValueHolder;
import com.gardatia.kernel.DeviceSettings;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.DiscretionaryData;
import com.s.kernel.EnvironmentSettings;
import com.s.kernel.FallbackHolder;
import com.s.kernel.FlagSettings;
import com.gardatia.kernel.KeySettings;
import com.s.kernel.LimitSettings;
import com.gardatia.kernel.ModeRegister;
import com.gardatia.kernel.OutcomeParameters2;
import com.s.kernel.ParameterSet;
import com.gardatia.kernel.PinSettings;
import com.s.kernel.ProcessingConfig;
import com.s.kernel.RecordAppender;
import com.s.kernel.ResultHolder;
import com.gardatia.kernel.SdkRegistry;
import com.s.kernel.ShortValueHolder;
import com.gardatia.kernel.StatusConfig;
import com.s.kernel.TagSettings;
import com.s.kernel.TimerSettings;
import com.gardatia.kernel.TransactionTypeChecks;
import com.gardatia.kernel.UidProvider;
import com.gardatia.kernel.UserInterfaceRequest;
import com.s.kernel.ValidationRules;
import com.s.ep.Dashboard;

/**
 * One of the ChannelCache.Build factories, which build from the Dashboard alone.
 */
public final class DashboardPanelFactory implements ChannelCache.Build {
    /**
     * Final, so the branch taken by get is decided once, at construction.
     */
    public final int index;

    public DashboardPanelFactory(int index) {
        this.index = index;
    }

    @Override
    public final DeviceState get(Dashboard dashboard) {
        // A new object is created on every call, and the dashboard is forwarded without a null
        // check.
        switch (index) {
            case 0: return new ProcessingConfig(dashboard);
            case 1: return new OutcomeParameters2(dashboard);
            case 2: return new ShortValueHolder(dashboard);
            case 3: return new KeySettings(dashboard);
            case 4: return new UserInterfaceRequest(dashboard);
            case 5: return new DiscretionaryData(dashboard);
            case 6: return new ConfigPanel(dashboard);
            case 7: return new PinSettings(dashboard);
            case 8: return new ParameterSet(dashboard);
            case 9: return new DeviceSettings(dashboard);
            case 10: return new ResultHolder(dashboard);
            case 11: return new AmountHolder(dashboard);
            case 12: return new ConnectionPrefs(dashboard);
            case 13: return new EnvironmentSettings(dashboard);
            case 14: return new FlagSettings(dashboard);
            case 15: return new ValidationRules(dashboard);
            case 16: return new RecordAppender(dashboard);
            case 17: return new TagSettings(dashboard);
            case 18: return new DefaultValueHolder(dashboard);
            case 19: return new LimitSettings(dashboard);
            case 20: return new TransactionTypeChecks(dashboard);
            case 21: return new StatusConfig(dashboard);
            case 22: return new TimerSettings(dashboard);
            case 23: return new SdkRegistry(dashboard);
            case 24: return new UidProvider(dashboard);
            // Written with its full package name because that class is not among this file's
            // imports; it is constructed the same way as the rest.
            case 25: return new com.gardatia.kernel.PaddingRecordG(dashboard);
            case 26: return new ConfigReader(dashboard);
            case 27: return new ConfigWriter(dashboard);
            case 28: return new ModeRegister(dashboard);
            // Indices outside 0 to 28, such as 29 or -1, fall here and build FallbackHolder, so
            // get returns an object for any int.
            default: return new FallbackHolder(dashboard);
        }
    }
}
