/*
 * Declares only native methods with no Java bodies. Most of them return an int, and several also
 * take Holders.SingleObjectHolder arguments, which are mutable objects the native side can set
 * alongside that int.
 */
package ca.dalrerix.agnos.impl.ola;

import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import org.jetbrains.annotations.NotNull;

public final class b_2 {
    public static final native void a1();

    public static final native int a10(byte first, byte second);

    public static final native int a2();

    public static final native int a3(@NotNull byte[] command, int startIndex);

    public static final native int a4(@NotNull Holders.SingleObjectHolder<Integer> swref,
            @NotNull Holders.SingleObjectHolder<Boolean> boolref);

    /**
     * pos and length select a range, and the holder passed as intoBuffer is the only non-int
     * channel this call has.
     */
    public static final native int a5(int pos, int length, @NotNull Holders.SingleObjectHolder<byte[]> intoBuffer);

    public static final native int a6(int value);

    public static final native int a7(int value);

    public static final native int a8(@NotNull byte[] buffer, @NotNull byte[] buffer2);

    public static final native void a9();
}
