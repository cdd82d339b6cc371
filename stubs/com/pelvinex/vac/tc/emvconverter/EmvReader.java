// Stands in for the VAC thin client SDK's card reader interface (proprietary, not served): the
// thin client talks to the card through it.
package com.pelvinex.vac.tc.emvconverter;

import android.app.Activity;

public abstract class EmvReader {
    public abstract int getActiveInterface();

    public abstract int getInterfaceType();

    public abstract boolean isCardPresent();

    public abstract byte[] sendAndReceive(byte[] command) throws Exception;

    public abstract void sendCancel();

    public abstract boolean start();

    public abstract void stop();

    public abstract void updateActivity(Activity activity);
}
