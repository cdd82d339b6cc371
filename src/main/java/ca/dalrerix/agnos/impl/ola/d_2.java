/*
 * Declares three native methods with no Java bodies. They either take an index with a byte array,
 * or hand values back through holders.
 */
package ca.dalrerix.agnos.impl.ola;

import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import org.jetbrains.annotations.NotNull;

public final class d_2 {
    public static final native int a1(int index, @NotNull byte[] buffer);

    public static final native int a2(int index, @NotNull Holders.SingleObjectHolder<byte[]> intoBuffer);

    public static final native int a3(@NotNull Holders.SingleObjectHolder<Integer> intref);
}
