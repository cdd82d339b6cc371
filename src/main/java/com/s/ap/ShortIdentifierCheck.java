/*
 * Lets the selection chain continue only when the ADF name has at least five characters; a
 * four-character name calls fail and the context goes no further.
 */
package com.s.ap;

import com.lorlatec.chain.ChainLink;
import com.lorlatec.chain.StepCallback;
import com.lorlatec.selection.SelectionContext;

import org.jetbrains.annotations.NotNull;

public final class ShortIdentifierCheck implements ChainLink<Object> {
    private final int minimumLength = 5;

    @Override
    public final void execute(@NotNull StepCallback build, Object obj) {
        SelectionContext connect = (SelectionContext) obj;
        if (connect.adfName().length() < this.minimumLength) {
            connect.configuration.getApplicationIdentifier();
            build.fail();
        } else {
            build.next(connect);
        }
    }
}
