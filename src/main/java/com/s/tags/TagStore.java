package com.s.tags;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data objects the terminal sends with GET PROCESSING OPTIONS (those the card's PDOL asks for), in
 * the PDOL's order.
 */
public final class TagStore {
    @NotNull
    private final List<TagEntry> entries;

    public TagStore(@NotNull List<TagEntry> entries) {
        this.entries = entries;
    }

    /** The entry of the tag, null when the store has none. */
    @Nullable
    public TagEntry find(@NotNull String tag) {
        for (TagEntry entry : entries) {
            if (entry.tag.equals(tag)) {
                return entry;
            }
        }
        return null;
    }

    @NotNull
    public List<Tlv> toTlvList() {
        List<Tlv> tlvs = new ArrayList<>();
        for (TagEntry entry : entries) {
            tlvs.add(new Tlv(entry.tag, entry.content));
        }
        return tlvs;
    }

    /** The PDOL related data: the entries' values one after another. */
    @NotNull
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (TagEntry entry : entries) {
            if (entry.content != null) {
                out.write(entry.content, 0, entry.content.length);
            }
        }
        return out.toByteArray();
    }
}
