/*
 * Bundles a TlvList, flags, a label and feature, version and optional Tlvs, and is created only
 * through the nested Builder. A Builder either starts from a list and flags with fresh feature and
 * version Tlvs, or copies an existing snapshot so that edits to the copy's TLV contents leave the
 * source untouched. build() then hands the builder's own objects to the new snapshot.
 */
package com.galvevik.card;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.galvevik.tlv.TlvList;

import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigSnapshot {
    int flags;
    @NotNull
    final Tlv featureTlv;
    @NotNull
    final Tlv versionTlv;
    @NotNull
    final TlvList tlvList;
    @Nullable
    final Tlv optionalTlv;
    String label;

    private ConfigSnapshot(
            String label,
            @NotNull Tlv featureTlv,
            @NotNull Tlv versionTlv,
            @NotNull TlvList tlvList,
            @Nullable Tlv optionalTlv,
            int flags) {
        this.label = label;
        this.featureTlv = featureTlv;
        this.versionTlv = versionTlv;
        this.tlvList = tlvList;
        this.optionalTlv = optionalTlv;
        this.flags = flags;
    }

    public static final class Builder {
        @NotNull
        private final TlvList tlvList;
        private final int flags;
        public Tlv featureTlv;
        public Tlv versionTlv;
        public Tlv optionalTlv;
        public String label;

        public Builder(@NotNull TlvList tlvList, int flags) {
            this.tlvList = tlvList;
            this.flags = flags;
            // Every new Builder gets its own feature and version Tlv objects keyed by the
            // CARD_FEATURE_DESCRIPTOR and CARD_FEATURE_VERSION_NUMBER tags; optionalTlv and label
            // start as null.
            this.featureTlv = new Tlv(com.talrolio.mpos.sdk.core.emv.tlv.Billing.CARD_FEATURE_DESCRIPTOR.Billing(), null, 0, 0, 14, null);
            this.versionTlv = new Tlv(com.talrolio.mpos.sdk.core.emv.tlv.Billing.CARD_FEATURE_VERSION_NUMBER.Billing(), null, 0, 0, 14, null);
        }

        // Copies the snapshot, duplicating the TLV contents
        public Builder(@NotNull ConfigSnapshot snapshot) {
            // Wraps the snapshot's list in a new TlvList instead of reusing the same instance, and
            // keeps the snapshot's flags.
            this(new TlvList(snapshot.tlvList), snapshot.flags);
            // Content arrays are copied with Arrays.copyOf, so writing into the builder's arrays
            // cannot change the source snapshot; null content stays null.
            this.featureTlv.setContent(snapshot.featureTlv.getContent() != null
                    ? Arrays.copyOf(snapshot.featureTlv.getContent(), snapshot.featureTlv.getContent().length)
                    : null);
            this.versionTlv.setContent(snapshot.versionTlv.getContent() != null
                    ? Arrays.copyOf(snapshot.versionTlv.getContent(), snapshot.versionTlv.getContent().length)
                    : null);
            this.optionalTlv = snapshot.optionalTlv != null ? snapshot.optionalTlv.copy() : null;
            this.label = snapshot.label;
        }

        /**
         * Passes the builder's own Tlv and TlvList objects, not copies, so two build() calls on
         * one builder yield snapshots that share them.
         */
        @NotNull
        public final ConfigSnapshot build() {
            return new ConfigSnapshot(
                    this.label,
                    this.featureTlv,
                    this.versionTlv,
                    this.tlvList,
                    this.optionalTlv,
                    this.flags);
        }

    }

    @Override
    @NotNull
    public final String toString() {
        return CollectionsKt.B(CollectionsKt.listOf(new Object[]{this.tlvList.toString(), this.flags, this.label, this.featureTlv.toHexString(), this.versionTlv.toHexString(), this.optionalTlv != null ? this.optionalTlv.toHexString() : null}), null, null, null, null, 63);
    }
}
