/*
 * Session result carrying one DeviceState element; it implements SessionResult directly, and clear
 * leaves the element untouched.
 */
package com.s.result;

import com.s.session.SessionResult;
import com.gardatia.kernel.DeviceState;
import com.s.logging.Logger;

public final class TagResult implements SessionResult {

    private Logger tracer = Logger.create("ContactlessReaderSdk::core", "accessories", "3.0.6");

    public DeviceState element;

    public TagResult(DeviceState element) {
        this.element = element;
    }

    @Override
    public final void clear() {

    }
}
