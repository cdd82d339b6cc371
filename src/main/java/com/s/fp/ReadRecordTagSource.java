package com.s.fp;

final class ReadRecordTagSource implements com.s.contactless.response.ReadRecordState {

    private ReadRecordState recordState;


    public ReadRecordTagSource(ReadRecordState state) {
        this.recordState = state;
    }

    /**
     * Returns the tag (SFI) of the pointer last stored by ReadRecordHandler. Before the first read, the
     * pointer is null and this throws.
     */
    @Override
    public final int getRecordCount() {
        ReadRecordState state = this.recordState;
        if (state.recordPointer != null) {
            return state.recordPointer.getTag();
        }
        throw new NullPointerException("Record is null");

    }

}
