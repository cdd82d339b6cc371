// Stands in for the code obfuscator's runtime (not in the tree): the block decoder's state, the
// position in the text that its hidden step function moves on.
package com.s.eh;

public final class DecodeState2 {
    public int position;
}
