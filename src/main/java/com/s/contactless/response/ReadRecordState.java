package com.s.contactless.response;

/**
 * How many records have been read so far in this transaction.
 */
public interface ReadRecordState {
    int getRecordCount();
}
