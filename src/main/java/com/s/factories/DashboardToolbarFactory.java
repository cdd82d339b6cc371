/*
 * Maps an index fixed at construction to one of twenty outcomes, each built from a Dashboard and a
 * DeviceState. get branches on the index and forwards both arguments. Nineteen branches call a
 * constructor directly, while one defers to Build.fallback.
 */
package com.s.factories;

import com.s.kernel.BiSettings;
import com.s.kernel.BjSettings;
import com.s.kernel.BlSettings;
import com.s.kernel.ChoiceSettings;
import com.s.kernel.CgSettings;
import com.gardatia.kernel.ConfigRecordB;
import com.gardatia.kernel.DataElementFlags;
import com.gardatia.kernel.DeviceState;
import com.s.kernel.DhSettings;
import com.s.kernel.DuSettings;
import com.s.kernel.DvSettings;
import com.s.kernel.DxSettings;
import com.s.kernel.DySettings;
import com.s.kernel.EnableSettings;
import com.s.kernel.HiringSettings;
import com.s.kernel.IdealSettings;
import com.gardatia.kernel.ProcessIdHolder;
import com.gardatia.kernel.ScreenSession;
import com.gardatia.kernel.SettingsScreen;
import com.gardatia.kernel.UptimeMonitor;
import com.s.ep.Dashboard;

/**
 * Implements Build.Connect, so both the Dashboard and the DeviceState reach whatever is built.
 */
public final class DashboardToolbarFactory implements Build.Connect {
    public final int index;

    public DashboardToolbarFactory(int index) {
        this.index = index;
    }

    @Override
    public final DeviceState get(Dashboard dashboard, DeviceState deviceState) {
        // Only indices 0 to 18 have their own case, fewer than in the other Build.Connect
        // factories here.
        switch (index) {
            case 0: return new BiSettings(dashboard, deviceState);
            case 1: return new BlSettings(dashboard, deviceState);
            case 2: return new EnableSettings(dashboard, deviceState);
            case 3: return new BjSettings(dashboard, deviceState);
            case 4: return new DvSettings(dashboard, deviceState);
            case 5: return new ChoiceSettings(dashboard, deviceState);
            case 6: return new DySettings(dashboard, deviceState);
            case 7: return new DxSettings(dashboard, deviceState);
            case 8: return new ConfigRecordB(dashboard, deviceState);
            case 9: return new ProcessIdHolder(dashboard, deviceState);
            case 10: return new HiringSettings(dashboard, deviceState);
            case 11: return new ScreenSession(dashboard, deviceState);
            case 12: return new DhSettings(dashboard, deviceState);
            case 13: return new IdealSettings(dashboard, deviceState);
            // The one branch that is not a constructor call; what index 14 returns is decided by
            // Build.fallback with the same two arguments.
            case 14: return Build.fallback(dashboard, deviceState);
            case 15: return new DataElementFlags(dashboard, deviceState);
            case 16: return new UptimeMonitor(dashboard, deviceState);
            case 17: return new DuSettings(dashboard, deviceState);
            case 18: return new SettingsScreen(dashboard, deviceState);
            // Any index above 18 or below 0, for example 19 or -1, builds CgSettings.
            default: return new CgSettings(dashboard, deviceState);
        }
    }
}
