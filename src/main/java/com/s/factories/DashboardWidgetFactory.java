/*
 * Turns an index chosen at construction into a new instance of one of thirty classes, each built
 * from a Dashboard alone. The index is final, so a factory object keeps producing the same class,
 * and get does nothing beyond branching and calling the matching constructor. It follows the same
 * ChannelCache.Build shape as the menu and panel factories, with its own assignment of classes to
 * indices.
 */
package com.s.factories;

import com.s.kernel.AidSettings;
import com.s.kernel.AmountLimits;
import com.s.kernel.ApplicationSettings;
import com.s.kernel.BillingSettings;
import com.gardatia.kernel.BuildInfo;
import com.gardatia.kernel.CachedValueHolder;
import com.s.kernel.CardSettings;
import com.s.kernel.CurrencySettings;
import com.s.kernel.DashboardState;
import com.gardatia.kernel.DeviceState;
import com.s.kernel.ActionHolder;
import com.s.kernel.ConfigValues;
import com.gardatia.kernel.ConnectionSeed;
import com.s.kernel.ExtendedData;
import com.gardatia.kernel.HomeScreen2;
import com.gardatia.kernel.KernelAdapter;
import com.gardatia.kernel.LabelLoader;
import com.s.kernel.LimitPolicy;
import com.s.kernel.ModeDefaults;
import com.gardatia.kernel.OfflineSettings;
import com.s.kernel.PaymentSettings;
import com.s.kernel.PlatformInfo;
import com.s.kernel.ProtocolData;
import com.s.kernel.ReceiptHolder;
import com.s.kernel.Reconciliation;
import com.s.kernel.ResponseBuffer;
import com.s.kernel.RoutingTable;
import com.gardatia.kernel.SaaSSession;
import com.gardatia.kernel.SizeGuard;
import com.s.kernel.TerminalInfo;
import com.s.kernel.UtilityHelper;
import com.s.ep.Dashboard;

/**
 * Its get takes only the Dashboard, as the ChannelCache.Build signature it overrides requires.
 */
public final class DashboardWidgetFactory implements ChannelCache.Build {
    public final int index;

    /**
     * The index is stored as given; no range check happens here or in get.
     */
    public DashboardWidgetFactory(int index) {
        this.index = index;
    }

    @Override
    public final DeviceState get(Dashboard dashboard) {
        // Each call creates a fresh object, so callers that need one shared instance must keep the
        // result themselves.
        switch (index) {
            case 0: return new ConnectionSeed(dashboard);
            case 1: return new ReceiptHolder(dashboard);
            case 2: return new LabelLoader(dashboard);
            case 3: return new CurrencySettings(dashboard);
            case 4: return new AmountLimits(dashboard);
            case 5: return new OfflineSettings(dashboard);
            case 6: return new ConfigValues(dashboard);
            case 7: return new Reconciliation(dashboard);
            case 8: return new CachedValueHolder(dashboard);
            case 9: return new TerminalInfo(dashboard);
            case 10: return new ExtendedData(dashboard);
            case 11: return new KernelAdapter(dashboard);
            case 12: return new BillingSettings(dashboard);
            case 13: return new SaaSSession(dashboard);
            case 14: return new ActionHolder(dashboard);
            case 15: return new UtilityHelper(dashboard);
            case 16: return new CardSettings(dashboard);
            case 17: return new HomeScreen2(dashboard);
            case 18: return new ApplicationSettings(dashboard);
            case 19: return new AidSettings(dashboard);
            case 20: return new BuildInfo(dashboard);
            case 21: return new SizeGuard(dashboard);
            case 22: return new ProtocolData(dashboard);
            case 23: return new ResponseBuffer(dashboard);
            case 24: return new LimitPolicy(dashboard);
            case 25: return new RoutingTable(dashboard);
            case 26: return new DashboardState(dashboard);
            case 27: return new PlatformInfo(dashboard);
            case 28: return new ModeDefaults(dashboard);
            // Every index outside 0 to 28 lands here, so 29 and -7 both give PaymentSettings
            // instead of an error.
            default: return new PaymentSettings(dashboard);
        }
    }
}
