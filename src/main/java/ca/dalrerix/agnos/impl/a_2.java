/*
 * Declares seven native methods that are implemented outside Java, and two static Java methods, b1
 * and b2. Each of the two Java methods takes an untyped device object, casts it to Dev and passes
 * a byte buffer on to it.
 */
package ca.dalrerix.agnos.impl;

import android.content.Context;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class a_2 {
    public static final native int a1(@NotNull Object dev, @NotNull Context context);

    @NotNull
    public static final native byte[] a2();

    @NotNull
    public static final native byte[] a3();

    @NotNull
    public static final native byte[] a4();

    public static final native void a5();

    public static final native int a6(int value);

    public static final native void a7(boolean enabled);

    /**
     * A dev that is not a Dev causes a ClassCastException. The buffer goes to handleDevEvent, and
     * nothing comes back to the caller.
     */
    public static final void b1(@NotNull Object dev, @NotNull byte[] buffer) {
        ((Dev) dev).handleDevEvent(buffer);
    }

    /**
     * Returns whatever handleDevRequest yields, which may be null, and lets its IOException pass
     * up to the caller.
     */
    @Nullable
    public static final byte[] b2(@NotNull Object dev, @NotNull byte[] buffer) throws IOException {
        return ((Dev) dev).handleDevRequest(buffer);
    }
}
