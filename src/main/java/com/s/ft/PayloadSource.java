/*
 * Its read returns bytes for inState and length, throwing ReaderException on failure.
 */
package com.s.ft;

import com.s.exception.ReaderException;

public interface PayloadSource {
    byte[] read(byte[] inState, int length) throws ReaderException;
}
