/*
 * Declares only native methods with no Java bodies, built around the OLA types AID, BCD,
 * OlaOutcomeParameter, OlaUiRequest and OlaErrorIndicator. Calls that hand back structured results
 * do so through Holders.SingleObjectHolder arguments, while the int return is kept for a
 * status-like value.
 */
package ca.dalrerix.agnos.impl.ola;

import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator;
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter;
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class c_2 {
    public static final native void a1();

    public static final native int a10();

    public static final native void a11();

    /**
     * The outcome, the UI request and the error indicator each arrive through a holder of their
     * own type, and the two UI-request methods share the same signature.
     */
    public static final native int a12(@NotNull Holders.SingleObjectHolder<OlaOutcomeParameter> outcome);

    public static final native int a13(@NotNull Holders.SingleObjectHolder<OlaUiRequest> uiRequest);

    public static final native int a14(@NotNull Holders.SingleObjectHolder<OlaUiRequest> uiRequest);

    public static final native int a15(@NotNull Holders.SingleObjectHolder<OlaErrorIndicator> errorIndicator);

    /**
     * Takes the AID plus a selectNext flag and an option byte, and writes into a caller-allocated
     * byte array instead of returning one.
     */
    public static final native int a2(@NotNull AID aid, boolean selectNext, byte option, @NotNull byte[] intoBuffer);

    /**
     * amount, currency and date are declared nullable, so callers may leave any of them out, while
     * buffer must not be null.
     */
    public static final native int a3(@NotNull byte[] buffer, @Nullable BCD amount, @Nullable BCD currency, @Nullable BCD date,
            boolean fast, boolean ksn, int options);

    public static final native void a4();

    public static final native int a5(@NotNull Holders.SingleObjectHolder<Integer> intref);

    public static final native int a6(int pos, int length, @NotNull Holders.SingleObjectHolder<byte[]> intoBuffer);

    /**
     * index selects an element and byteref receives a single Byte, so the caller must create the
     * holder before the call.
     */
    public static final native int a7(int index, @NotNull Holders.SingleObjectHolder<Byte> byteref);

    public static final native int a8(@NotNull Holders.SingleObjectHolder<char[]> intoChars);

    public static final native int a9();
}
