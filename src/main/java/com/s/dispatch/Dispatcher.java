package com.s.dispatch;

import com.s.call.Call;

/**
 * Sends a call to the reader and gives it back with its response set.
 */
public interface Dispatcher {
    Call dispatch(Call call);
}
