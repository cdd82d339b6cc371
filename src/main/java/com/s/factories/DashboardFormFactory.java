/*
 * Maps a fixed integer index to one of thirty classes and builds a fresh instance of it from a
 * Dashboard and a DeviceState. The index is set once in the constructor, so a given factory object
 * always builds the same class, and the caller chooses the class by the index it gives the
 * factory. The single method get does all the work: it branches on the index and hands both
 * arguments unchanged to the chosen constructor.
 */
package com.s.factories;

import com.s.kernel.AccessoryRules;
import com.s.kernel.AccountSettings;
import com.s.kernel.AjSettings;
import com.s.kernel.AkSettings;
import com.s.kernel.AndSettings;
import com.s.kernel.BinSettings;
import com.s.kernel.BuildingSettings;
import com.s.kernel.BuiltSettings;
import com.s.kernel.BusinessSettings;
import com.s.kernel.CashbackSettings;
import com.s.kernel.CfSettings;
import com.gardatia.kernel.ConfigRecordK;
import com.gardatia.kernel.ConfigRecordM;
import com.gardatia.kernel.DeviceState;
import com.s.kernel.DeploymentSettings;
import com.s.kernel.DisplaySettings;
import com.gardatia.kernel.ElapsedTimer;
import com.s.kernel.ExchangeSettings;
import com.gardatia.kernel.KernelConfigA;
import com.s.kernel.LimitRecord;
import com.gardatia.kernel.LogSettings;
import com.s.kernel.MerchantSettings;
import com.gardatia.kernel.OptionalSlot;
import com.s.kernel.OrderSettings;
import com.s.kernel.OrderingSettings;
import com.gardatia.kernel.ReceiptSettings;
import com.gardatia.kernel.ReportScreen;
import com.gardatia.kernel.SignSettings;
import com.s.kernel.TheSettings;
import com.s.kernel.ThemeSettings;
import com.s.kernel.TipSettings;
import com.s.ep.Dashboard;

/**
 * Implements Build.Connect, whose get takes both a Dashboard and a DeviceState; the sibling
 * factories implementing ChannelCache.Build take only the Dashboard.
 */
public final class DashboardFormFactory implements Build.Connect {
    /**
     * Final and public, so the chosen branch cannot change after construction and callers can read
     * which slot this factory serves.
     */
    public final int index;

    public DashboardFormFactory(int index) {
        this.index = index;
    }

    @Override
    public final DeviceState get(Dashboard dashboard, DeviceState deviceState) {
        // Each call constructs a new object and nothing is cached, so two calls with the same
        // arguments return two distinct instances. The arguments are not checked here, so a null
        // dashboard or deviceState reaches the constructor as is.
        switch (index) {
            case 0: return new ExchangeSettings(dashboard, deviceState);
            case 1: return new DeploymentSettings(dashboard, deviceState);
            case 2: return new TipSettings(dashboard, deviceState);
            case 3: return new ElapsedTimer(dashboard, deviceState);
            case 4: return new BusinessSettings(dashboard, deviceState);
            case 5: return new LogSettings(dashboard, deviceState);
            case 6: return new BuildingSettings(dashboard, deviceState);
            case 7: return new MerchantSettings(dashboard, deviceState);
            case 8: return new AccessoryRules(dashboard, deviceState);
            case 9: return new CashbackSettings(dashboard, deviceState);
            case 10: return new KernelConfigA(dashboard, deviceState);
            case 11: return new DisplaySettings(dashboard, deviceState);
            case 12: return new SignSettings(dashboard, deviceState);
            case 13: return new ConfigRecordK(dashboard, deviceState);
            case 14: return new OrderSettings(dashboard, deviceState);
            case 15: return new ThemeSettings(dashboard, deviceState);
            case 16: return new BuiltSettings(dashboard, deviceState);
            case 17: return new ReportScreen(dashboard, deviceState);
            case 18: return new AkSettings(dashboard, deviceState);
            case 19: return new AjSettings(dashboard, deviceState);
            case 20: return new ConfigRecordM(dashboard, deviceState);
            case 21: return new OptionalSlot(dashboard, deviceState);
            case 22: return new AccountSettings(dashboard, deviceState);
            case 23: return new ReceiptSettings(dashboard, deviceState);
            case 24: return new BinSettings(dashboard, deviceState);
            case 25: return new AndSettings(dashboard, deviceState);
            case 26: return new LimitRecord(dashboard, deviceState);
            case 27: return new OrderingSettings(dashboard, deviceState);
            case 28: return new CfSettings(dashboard, deviceState);
            // Catches every index outside 0 to 28, negatives included; for example an index of 29
            // or -1 yields TheSettings, so get never fails for lack of a matching case.
            default: return new TheSettings(dashboard, deviceState);
        }
    }
}
