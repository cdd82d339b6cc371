/*
 * Holds one flags value under the fixed id 31; setFlag writes only the EIGHTH field, and clear and
 * toByteArray pass straight through to the flags object.
 */
package com.gardatia.optionalsteps;

import com.gardatia.data.ByteData;
import com.gardatia.types.AnalysisFlags;

import org.jetbrains.annotations.NotNull;

public final class CheckResultData implements ByteData {
    AnalysisFlags data = new AnalysisFlags(null, 1, null);
    final int id;

    public CheckResultData() {
        this.id = 31;
    }

    public final void setFlag(boolean isOnDevice) {
        this.data.set(AnalysisFlags.AnalysisField.EIGHTH, isOnDevice);
    }

    @Override
    public final void clear() {
        this.data.clear();
    }

    @Override
    @NotNull
    public final byte[] toByteArray() {
        return this.data.toByteArray();
    }
}
