/*
 * Read-only view over a contiguous range of a SourceList that reads through to it with the index
 * shifted by offset; the range is checked against the source only when the window is built.
 */
package app.list;

import bounds.Localizer;

import collections.SourceList;

import java.util.List;

import kotlin.collections.f_2;

public final class ListWindow extends f_2 {
    public final SourceList list;
    public final int offset;
    public final int size;

    public ListWindow(SourceList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.offset = fromIndex;
        Localizer.checkRangeBounds(fromIndex, toIndex, list.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        Localizer.checkElementIndex(index, this.size);
        return this.list.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Localizer.checkRangeBounds(fromIndex, toIndex, this.size);
        SourceList source = this.list;
        int offset = this.offset;
        // Re-bases on the same source instead of wrapping this window: offset 5 with subList(2, 4)
        // gives ListWindow(source, 7, 9).
        return new ListWindow(source, fromIndex + offset, offset + toIndex);
    }
}
