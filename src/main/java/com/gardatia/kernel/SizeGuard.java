package com.gardatia.kernel;

import com.app.buffer.ByteArray;
import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The static data to be authenticated: the records (and tags) offline data authentication signs,
 * gathered as they are read, with a buffer to put the next part together in. It holds no more than
 * a data object's value may (65535 bytes).
 */
public final class SizeGuard extends DataObject {
    private static final int MAX_LENGTH = 0xFFFF;
    @NotNull
    private final ByteArray buffer = ByteArray.allocate(0);

    public SizeGuard(int tag) {
        super(tag, Bytes.of(new byte[0]));
    }

    @NotNull
    public final ByteArray getBuffer() {
        return buffer;
    }

    /** Adds the data; when it would no longer fit, nothing is added and onOverflow runs. */
    public final void setValue(@NotNull ByteArray data, @NotNull Runnable onOverflow) {
        byte[] gathered = getValue().toByteArray();
        if (gathered.length + data.length() > MAX_LENGTH) {
            onOverflow.run();
            return;
        }
        setValue(Bytes.of(ByteArray.wrap(gathered).append(data.getBytes()).getBytes()));
    }
}
