package com.gardatia.settings;

import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's settings that terminal action analysis reads: its option bits (b7 online if CDA
 * failed, b6 switch interface if ODA failed, b4 online if expired, b3 decline if expired) and its
 * status bits (b6: the PID limit is reached).
 */
public final class KernelSettings {
    @NotNull
    public final ByteInfo options;
    @NotNull
    private final ByteInfo status;

    public KernelSettings(@NotNull ByteInfo options, @NotNull ByteInfo status) {
        this.options = options;
        this.status = status;
    }

    public final boolean isSixthSet() {
        return status.isBitSet(ByteInfo.AnalysisField.SIXTH);
    }
}
