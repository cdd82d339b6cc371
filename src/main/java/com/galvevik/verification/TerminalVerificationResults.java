package com.galvevik.verification;

import com.shared.data.ByteInfoStructure;

import java.util.Collections;

/**
 * Terminal verification results (TVR, tag 95): five bytes, all bits clear at the start.
 */
public final class TerminalVerificationResults extends ByteInfoStructure {
    public TerminalVerificationResults() {
        super(Collections.emptyList(), 5);
    }
}
