package com.s.ap;

public final class ShortIdentifierCheck implements com.s.chain.Handler {
    private final int minimumLength = 5;

    @Override
    public final void handle(com.s.chain.Chain build, Object obj) {
        com.s.entry.ApplicationEntry connect = (com.s.entry.ApplicationEntry) obj;
        // ADF names shorter than five characters end the chain here, so the entry is not passed
        // on.
        if (connect.getAdfName().length() < this.minimumLength) {
            connect.configuration.getApplicationIdentifier();
            build.end();
        } else {
            build.next(connect);
        }
    }
}
