// Stands in for the code obfuscator's runtime bootstrap (not in the tree), which classes call from
// their static initialiser before their own tables are used. Its hidden state comes from encrypted
// data that is not present, so there is nothing to set up here.
package com.app.threads;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
    }
}
