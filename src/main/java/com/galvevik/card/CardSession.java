/*
 * Card-session contract extending SessionData: flags, readiness, a replaceable non-null TlvList
 * plus an optional Tlv, applying a ConfigSnapshot, and checking whether a CardOutcome is
 * supported.
 */
package com.galvevik.card;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.eb.SessionData;
import com.galvevik.tlv.TlvList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CardSession extends SessionData {
    int getFlags();

    boolean isReady();

    @NotNull
    TlvList getTlvList();

    void setTlvList(@NotNull TlvList tlvList);

    @Nullable
    Tlv getOptionalTlv();

    void applyConfig(@NotNull ConfigSnapshot configSnapshot);

    boolean isSupported(@NotNull CardOutcome outcome);
}
