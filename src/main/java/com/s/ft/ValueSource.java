/*
 * Its read takes no input, returns bytes, and may throw ReaderException.
 */
package com.s.ft;

import com.s.exception.ReaderException;

public interface ValueSource {
    byte[] read() throws ReaderException;
}
