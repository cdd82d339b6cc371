/*
 * Collapses an array of keys that may repeat into a table of unique keys with a parallel value
 * array. keyIndices records, for each input position, the index its key received, and it is the
 * shared map that both arrays are reordered through.
 */
package layout.grid;

import android.util.LogPrinter;

import androidx.gridlayout.widget.GridLayout;

import java.lang.reflect.Array;
import java.util.HashMap;

public final class IndexedKeyTable {
    public final int[] keyIndices;
    public final Object[] keys;
    public final Object[] values;

    public IndexedKeyTable(Object[] keyArray, Object[] valueArray) {
        int length = keyArray.length;
        int[] indices = new int[length];
        HashMap map = new HashMap();
        // Indices follow first-seen order under equals and hashCode, so keys A, B, A get indices
        // 0, 1, 0.
        for (int i = 0; i < length; i++) {
            Object key = keyArray[i];
            Integer index = Integer.valueOf(map.size());
            Integer existing = (Integer) map.get(key);
            if (existing == null) {
                map.put(key, index);
            } else {
                index = existing;
            }
            indices[i] = index.intValue();
        }
        this.keyIndices = indices;
        // Keys A, B, A become A, B. Values use the same mapping, so the value at a later duplicate
        // overwrites the one before it. A valueArray longer than keyArray runs past indices.
        this.keys = remapArray(keyArray, indices);
        this.values = remapArray(valueArray, this.keyIndices);
    }

    /**
     * The result keeps the source's component type and has length equal to the largest index plus
     * one. Each source slot i is written to indices[i], and an empty indices array gives an empty
     * result.
     */
    public static Object[] remapArray(Object[] source, int[] indices) {
        int length = source.length;
        Class<?> componentType = source.getClass().getComponentType();
        LogPrinter printer = GridLayout.i;
        int maxIndex = -1;
        for (int index : indices) {
            maxIndex = Math.max(maxIndex, index);
        }
        Object[] result = (Object[]) Array.newInstance(componentType, maxIndex + 1);
        for (int i = 0; i < length; i++) {
            result[indices[i]] = source[i];
        }
        return result;
    }
}
