package com.gardatia.kernel;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

/**
 * A flag the kernel keeps among its own data objects (one byte, 01 when set): here whether offline
 * data authentication is performed on this transaction's records.
 */
public final class ToggleConfig extends DataObject {
    public ToggleConfig(int tag) {
        super(tag, Bytes.of(new byte[1]));
    }

    public final boolean isEnabled() {
        return getValue().toByteArray()[0] != 0;
    }

    public final void setEnabled(boolean enabled) {
        setValue(Bytes.of(new byte[]{(byte) (enabled ? 1 : 0)}));
    }
}
