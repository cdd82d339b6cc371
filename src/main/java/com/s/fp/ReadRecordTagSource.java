package com.s.fp;

import com.s.response.RecordTagSource;

final class ReadRecordTagSource implements RecordTagSource {

    private ReadRecordState recordState;


    public ReadRecordTagSource(ReadRecordState state) {
        this.recordState = state;
    }

    /**
     * Returns the tag of the pointer last stored by ReadRecordHandler. Before the first read, the
     * pointer is null and this throws.
     */
    @Override
    public final byte getTag() {
        ReadRecordState state = this.recordState;
        if (state.recordPointer != null) {
            return state.recordPointer.getTag();
        }
        throw new NullPointerException("Record is null");

    }

}
