/*
 * Supplies the current date and time in the zone held by Formats.BRUSSELS, through one shared
 * instance.
 */
package be.zallelin.kiosk.data;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import app.messages.Formats;

public final class KioskClock {
    public static final KioskClock INSTANCE = new KioskClock();

    public final ZonedDateTime now() {
        ZoneId zoneId = Formats.BRUSSELS;
        return ZonedDateTime.now(Formats.BRUSSELS);
    }
}
