/*
 * Immutable value of five ints for a record read: reference control parameter, start and end
 * record, short file indicator and odaRecordsCount, with equals, hashCode and toString over all
 * five. The constructor makes no range checks, so any int, including a negative one or a start
 * past the end, is stored as given.
 */
package com.gardatia.readrecord;

import text.StringBuilderHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import hashing.HashCombiner;

public final class ReadRecordParameter {

    public final int referenceControlParameter;
    public final int startRecord;
    public final int endRecord;
    public final int shortFileIndicator;
    public final int odaRecordsCount;

    public ReadRecordParameter(
            final int referenceControlParameter,
            final int startRecord,
            final int endRecord,
            final int shortFileIndicator,
            final int odaRecordsCount
    ) {
        this.referenceControlParameter = referenceControlParameter;
        this.startRecord = startRecord;
        this.endRecord = endRecord;
        this.shortFileIndicator = shortFileIndicator;
        this.odaRecordsCount = odaRecordsCount;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        // instanceof also rejects null and other types, and the class is final.
        if (!(o instanceof ReadRecordParameter)) return false;
        final ReadRecordParameter that = (ReadRecordParameter) o;
        return referenceControlParameter == that.referenceControlParameter
                && startRecord == that.startRecord
                && endRecord == that.endRecord
                && shortFileIndicator == that.shortFileIndicator
                && odaRecordsCount == that.odaRecordsCount;
    }

    @Override
    public int hashCode() {
        // The first field is scaled by 31 and three more are folded in through
        // HashCombiner.combine; odaRecordsCount is added last without scaling, so two instances
        // that differ only by one in odaRecordsCount have hashes exactly one apart.
        int result = Integer.hashCode(referenceControlParameter) * 31;
        result = HashCombiner.combine(startRecord, result, 31);
        result = HashCombiner.combine(endRecord, result, 31);
        result = HashCombiner.combine(shortFileIndicator, result, 31);
        return Integer.hashCode(odaRecordsCount) + result;
    }

    @NotNull
    @Override
    public String toString() {
        // Fields print in declaration order; the last value and the closing parenthesis are passed
        // to StringBuilderHelper.appendAndBuild with the builder.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("ReadRecordParameter(referenceControlParameter=")
                .append(referenceControlParameter)
                .append(", startRecord=").append(startRecord)
                .append(", endRecord=").append(endRecord)
                .append(", shortFileIndicator=").append(shortFileIndicator)
                .append(", odaRecordsCount="), odaRecordsCount, ")");
    }

}
