package com.s.result;

import com.s.session.AbstractSessionResult;

import com.s.bytes.SecureBytes;
import com.s.record.CardRecord;

public final class RecordTask extends AbstractSessionResult {

    public CardRecord record;

    public RecordTask(CardRecord record) {
        this.record = record;
    }

    @Override
    public final void clear() {
        // wipes every part of the record
        SecureBytes.of(record.getHeader()).wipe();
        SecureBytes.of(record.getBody()).wipe();
        SecureBytes.of(record.getTrailer()).wipe();
        SecureBytes.of(record.getChecksum()).wipe();
        SecureBytes.of(record.getKey()).wipe();
        SecureBytes.of(record.getSignature()).wipe();
    }

}
