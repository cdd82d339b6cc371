/*
 * Wraps three functions into a chain link that tests a key and runs one of two callbacks before
 * moving the chain on or failing it. A static helper also hands out a cached uptime value, kept in
 * static fields shared by every instance.
 */
package com.gardatia.condition;

import android.os.SystemClock;

import com.lorlatec.chain.ChainLink;
import com.lorlatec.chain.StepCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ConditionalStep<K> implements ChainLink<K> {
    public static int lastTimestamp;
    public static int callCount;

    private final Function1<K, Boolean> predicate;
    private final Function1<K, Unit> onMatch;
    private final Function1<K, Unit> onMismatch;

    public ConditionalStep(@NotNull Function1<? super K, Boolean> predicate,
                     @NotNull Function1<? super K, Unit> onMatch,
                     @NotNull Function1<? super K, Unit> onMismatch) {
        // The casts only narrow the wildcard types so the functions can be stored as taking K, and
        // execute only invokes them with a K.
        this.predicate = (Function1<K, Boolean>) predicate;
        this.onMatch = (Function1<K, Unit>) onMatch;
        this.onMismatch = (Function1<K, Unit>) onMismatch;
    }

    // Refreshes the cached uptime value only once every 7483697 calls.
    public static int nextTimestamp() {
        int counter = callCount;
        int timestampChunkSize = counter % 7483697;
        callCount = counter + 1;

        // The count is tested before it is incremented, so the very first call (count 0) reads the
        // clock, as do calls 7483697, 14967394 and so on.
        if (timestampChunkSize != 0) {
            return lastTimestamp;
        } else {
            return lastTimestamp = (int) SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void execute(@NotNull StepCallback handler, K key) {
        // The chosen callback runs before the handler is notified, so its effects are in place for
        // whatever follows. fail receives no key.
        if (predicate.invoke(key)) {
            onMatch.invoke(key);
            handler.next(key);
        } else {
            onMismatch.invoke(key);
            handler.fail();
        }
    }
}
