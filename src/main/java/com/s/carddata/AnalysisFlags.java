/*
 * Reads the first ByteInfo that the base ByteInfoParser builds from a GPO response field and turns
 * four of its bits into flags. The fifth to eighth bits are each tested once in the constructor,
 * and every flag, public or private, stays fixed after that.
 */
package com.s.carddata;

import com.shared.bits.ByteInfo;
import com.s.parsing.ByteInfoParser;

import org.jetbrains.annotations.Nullable;

public final class AnalysisFlags extends ByteInfoParser {
    private final ByteInfo analysisField;
    public final boolean eighthNotSeventh;
    private final boolean flagEighth;
    private final boolean flagFifth;
    private final boolean flagSeventh;
    private final boolean flagSeventhAndEighth;
    private final boolean flagSixth;
    private final boolean neitherFifthNorSixth;
    public final boolean neitherSeventhNorEighth;
    public final boolean seventhNotEighth;

    public AnalysisFlags(@Nullable byte[] gpoResponseDataField) {
        super(gpoResponseDataField, 1);
        // Index 0 is the only entry this class reads from the parser's list.
        this.analysisField = (ByteInfo) getByteInfoList().get(0);
        this.flagFifth = this.analysisField.isBitSet(ByteInfo.AnalysisField.FIFTH);
        this.flagSixth = this.analysisField.isBitSet(ByteInfo.AnalysisField.SIXTH);
        this.flagSeventh = this.analysisField.isBitSet(ByteInfo.AnalysisField.SEVENTH);
        this.flagEighth = this.analysisField.isBitSet(ByteInfo.AnalysisField.EIGHTH);
        // Exactly one of these four seventh/eighth combinations is true for any byte; for example,
        // seventh set and eighth clear makes only seventhNotEighth true.
        this.flagSeventhAndEighth = this.flagSeventh && this.flagEighth;
        this.eighthNotSeventh = !this.flagSeventh && this.flagEighth;
        this.seventhNotEighth = this.flagSeventh && !this.flagEighth;
        this.neitherSeventhNorEighth = !this.flagSeventh && !this.flagEighth;
        this.neitherFifthNorSixth = !this.flagFifth && !this.flagSixth;
    }
}
