package be.zallelin.kiosk.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The session context {@link HttpKioskBackend} reads on each request: first gives the
 * Accept-Language, second the device token (null when none), third runs on a 401, and fourth
 * takes whether the server reported the kiosk disabled.
 */
public final class LocationSet {
    public final Function0<String> first;
    public final Function0<String> second;
    public final Function0<Unit> third;
    public final Function1<Boolean, Unit> fourth;

    public LocationSet(Function0<String> first, Function0<String> second, Function0<Unit> third, Function1<Boolean, Unit> fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
