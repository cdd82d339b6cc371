/*
 * Session result wrapping a CardRecord; clear wipes its header, body, trailer, checksum, key and
 * signature bytes through ByteData.
 */
package com.s.result;

import com.s.session.AbstractSessionResult;

import com.s.util.ByteData;
import com.s.record.CardRecord;

public final class RecordTask extends AbstractSessionResult {

    public CardRecord record;

    public RecordTask(CardRecord record) {
        this.record = record;
    }

    /**
     * The record must not be null, since clear calls its getters without a check.
     */
    @Override
    public final void clear() {
        // wipes every part of the record
        ByteData.wrap(record.getHeader()).clear();
        ByteData.wrap(record.getBody()).clear();
        ByteData.wrap(record.getTrailer()).clear();
        ByteData.wrap(record.getChecksum()).clear();
        ByteData.wrap(record.getKey()).clear();
        ByteData.wrap(record.getSignature()).clear();
    }

}
