/*
 * Forwards every broadcast, whatever its context or intent, to the owner's m(); for a
 * SystemStateMonitor owner, that calls host.B(true, true).
 */
package app.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class StateChangeReceiver extends BroadcastReceiver {
    public final androidx.compose.ui.platform.b_2 owner;

    public StateChangeReceiver(androidx.compose.ui.platform.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.owner.m();
    }
}
