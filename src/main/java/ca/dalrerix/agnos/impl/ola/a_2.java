/*
 * Declares only native methods with no Java bodies. They return strings or bytes, or take a
 * buffer, or take a target object with a string.
 */
package ca.dalrerix.agnos.impl.ola;

import org.jetbrains.annotations.NotNull;

public final class a_2 {
    @NotNull
    public static final native String a1();

    @NotNull
    public static final native String a2();

    @NotNull
    public static final native byte[] a3();

    public static final native int a4(@NotNull byte[] buffer);

    public static final native void a5(@NotNull Object target, @NotNull String value);
}
