/*
 * Runnable posted to a material button; mode 0 clears the button's icon tint through ButtonBinder,
 * and any other mode calls MaterialButton.a on the button instead.
 */
package com.s.kv;

import com.google.android.material.button.MaterialButton;

public final class ButtonRunnable implements Runnable {
    public final int mode;
    public final MaterialButton button;

    public ButtonRunnable(MaterialButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ButtonBinder.resetIconTint(button);
                break;
            default:
                MaterialButton.a(button);
                break;
        }
    }
}
