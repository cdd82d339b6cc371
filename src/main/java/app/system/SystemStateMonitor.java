/*
 * Watches one of two system conditions, chosen by the constructor, and reports it as 2 or 1
 * through g(). The power-save kind reads PowerManager. The twilight kind estimates night from the
 * last known location and the sunrise and sunset times, caching the answer and how long it stays
 * valid in the twilight state fields a and b. e() supplies the broadcast actions to listen for.
 * m(), which StateChangeReceiver calls on each broadcast, calls host.B(true, true) for either
 * kind.
 */
package app.system;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import androidx.compose.foundation.lazy.layout.e1_2;

import java.util.Calendar;

public final class SystemStateMonitor extends androidx.compose.ui.platform.b_2 {
    // 0: power-save mode, 1: time of day (twilight)
    public final int kind;
    public final androidx.appcompat.app.a_2 host;
    /**
     * A PowerManager for kind 0 or an e1_2 for kind 1; g() casts it according to kind, so the two
     * must stay paired.
     */
    public final Object source;

    public SystemStateMonitor(androidx.appcompat.app.a_2 host, Context context) {
        super(host);
        this.kind = 0;
        this.host = host;
        // "power" is the Context.POWER_SERVICE name, looked up on the application context.
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public SystemStateMonitor(androidx.appcompat.app.a_2 host, e1_2 twilightManager) {
        super(host);
        this.kind = 1;
        this.host = host;
        this.source = twilightManager;
    }

    @Override
    public IntentFilter e() {
        switch (this.kind) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override
    public int g() {
        switch (this.kind) {
            case 0:
                return UnsetMarker.isPowerSaveMode((PowerManager) this.source) ? 2 : 1;
            default:
                e1_2 twilightManager = (e1_2) this.source;
                androidx.compose.foundation.lazy.layout.b_2 twilightState =
                        (androidx.compose.foundation.lazy.layout.b_2) twilightManager.c;
                LocationManager locationManager = (LocationManager) twilightManager.b;
                long currentTimeMillis = System.currentTimeMillis();
                boolean isNight;
                if (twilightState.b > currentTimeMillis) {
                    // cached state is still valid
                    isNight = twilightState.a;
                } else {
                    Object context = twilightManager.a;
                    Location location = null;
                    Location gpsLocation = null;
                    // Each provider is read only when its permission check returns 0 and the
                    // provider is enabled; a failure is logged and leaves that location null.
                    if (io.ktor.util.pipeline.i.e((Context) context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                location = locationManager.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            location = null;
                        }
                    }
                    if (io.ktor.util.pipeline.i.e((Context) context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    // Keeps the newer location by getTime(): gps at 2000 against network at 1000
                    // picks gps; when only one location exists, that one is used.
                    if (gpsLocation != null && location != null) {
                        location = gpsLocation.getTime() > location.getTime() ? gpsLocation : location;
                    } else if (gpsLocation != null) {
                        location = gpsLocation;
                    }
                    if (location != null) {
                        long now = System.currentTimeMillis();
                        if (SunriseCalculator.instance == null) {
                            SunriseCalculator.instance = new SunriseCalculator();
                        }
                        SunriseCalculator sunriseCalculator = SunriseCalculator.instance;
                        // Order matters: each update overwrites the calculator's fields, so state,
                        // sunset and sunrise are read after the call for now and before the call
                        // for tomorrow replaces them.
                        sunriseCalculator.update(location.getLatitude(), location.getLongitude(), now - 86400000L);
                        sunriseCalculator.update(location.getLatitude(), location.getLongitude(), now);
                        isNight = sunriseCalculator.state == 1;
                        long sunset = sunriseCalculator.sunset;
                        long sunrise = sunriseCalculator.sunrise;
                        sunriseCalculator.update(location.getLatitude(), location.getLongitude(), now + 86400000L);
                        long tomorrowSunset = sunriseCalculator.sunset;
                        // A -1 time schedules a retry in 12 hours; otherwise the next change is
                        // picked and one minute is added. Example: now 1000, sunset 800 and
                        // sunrise 900 give tomorrow's sunset plus 60000.
                        long nextUpdate = (sunset == -1 || sunrise == -1)
                                ? now + 43200000L
                                : (now > sunrise ? tomorrowSunset : now > sunset ? sunrise : sunset) + 60000L;
                        twilightState.a = isNight;
                        twilightState.b = nextUpdate;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Field 11 is Calendar.HOUR_OF_DAY; hours 6 to 21 count as day, so hour 22
                        // gives night. This fallback is not written to the cache, so the next call
                        // tries the location again.
                        int i = Calendar.getInstance().get(11);
                        isNight = !(6 <= i && i < 22);
                    }
                }
                return isNight ? 2 : 1;
        }
    }

    @Override
    public void m() {
        switch (this.kind) {
            case 0:
                host.B(true, true);
                return;
            default:
                host.B(true, true);
                return;
        }
    }
}
