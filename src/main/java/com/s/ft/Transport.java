package com.s.ft;

import com.s.exception.ReaderException;
import com.s.outcome.Outcome;

/**
 * Requests to the reader: data, the outcome, a check and a verification.
 */
public interface Transport {
    byte[] requestData(byte[] address, byte[] exception, byte[] data) throws ReaderException;

    Outcome requestOutcome(byte[] address, byte[] fromState) throws ReaderException;

    boolean check(byte[] address, byte[] object) throws ReaderException;

    boolean verify(byte[] address, byte[] fromState, byte[] object) throws ReaderException;
}
