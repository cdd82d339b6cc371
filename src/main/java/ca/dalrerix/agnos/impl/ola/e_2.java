/*
 * Declares only native methods with no Java bodies for working with public keys, built around
 * PublicKeyData and OlaPublicKey.
 */
package ca.dalrerix.agnos.impl.ola;

import ca.dalrerix.agnos.sdk.ola.OlaPublicKey;
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class e_2 {
    public static final native void a1();

    /**
     * buffer may be null, while keyData and boolref must be given; the Boolean holder lets the
     * call report a flag besides its int.
     */
    public static final native int a2(@NotNull PublicKeyData keyData, @Nullable byte[] buffer,
            @NotNull Holders.SingleObjectHolder<Boolean> boolref);

    public static final native int a3(@NotNull OlaPublicKey pubkey, @NotNull byte[] buffer);

    /**
     * Two separate Byte holders let a single call carry two byte values back to the caller.
     */
    public static final native int a4(boolean flag, @NotNull Holders.SingleObjectHolder<Byte> byteref,
            @NotNull Holders.SingleObjectHolder<Byte> byteref2);

    public static final native int a5();
}
