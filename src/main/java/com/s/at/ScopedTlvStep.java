/*
 * A TlvStep whose combined store layers an outer store over the step's local store. The outer
 * store is either passed in or built over a tag range.
 */
package com.s.at;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.braroren.storage.TlvStore;
import com.braroren.tlvstore.CompositeTlvStore;
import com.braroren.tlvstore.RangeTlvStore;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ScopedTlvStep<InputData> extends TlvStep<InputData> {

    private final TlvStore<Tlv> tlvStore;

    // Bit 1 of mask replaces tlvStore with a store over tagsSupported; bit 0 drops tagsSupported.
    public ScopedTlvStep(
            IntRange tagsSupported, TlvStore tlvStore,
            int mask) {
        // Mask 2 with a range gives a RangeTlvStore over it; mask 3 gives a null store; masks 0
        // and 1 keep the given tlvStore.
        this((mask & 2) != 0 ?
                ((mask & 1) != 0 ? null : tagsSupported) != null ?
                        new RangeTlvStore((mask & 1) != 0 ? null : tagsSupported) :
                        null :
                tlvStore);
    }

    private ScopedTlvStep(@Nullable TlvStore<Tlv> tlvStore) {
        this.tlvStore = tlvStore;
    }

    @Override
    @NotNull
    public final TlvStore<Tlv> combinedStore() {
        return new CompositeTlvStore(
                this.tlvStore, this.localStore());
    }
}
