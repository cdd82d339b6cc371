/*
 * File helpers for a ContentDelegate. writeAtomically replaces the delegate's file with new bytes
 * by writing a synced temp file and renaming it. openFile opens that file as a
 * ParcelFileDescriptor. nextId returns a cached elapsed-realtime value, using callCount and
 * cachedTime as static state shared across all callers.
 */
package com.s.hv;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;

import org.jetbrains.annotations.NotNull;

public final class DelegateFiles {
    public static int callCount;
    public static int cachedTime;

    // Writes to a temporary file next to the target and renames it over the target.
    public static final void writeAtomically(@NotNull ContentDelegate delegate, @NotNull byte[] bytes) throws IOException {
        File target = delegate.getFile();
        // Creating the temp file in the target's own directory keeps the rename on one file
        // system; renameTo can fail when moving across file systems.
        File temp = File.createTempFile(target.getName(), ".tmp", target.getParentFile());
        try {
            FileOutputStream stream = new FileOutputStream(temp);
            try {
                stream.write(bytes);
                // Syncing forces the bytes onto storage before the rename, so the renamed file
                // already holds the written data.
                stream.getFD().sync();
            } catch (Throwable error) {
                CloseableKt.closeFinally(stream, error);
                throw error;
            }
            CloseableKt.closeFinally(stream, null);

            // renameTo signals failure by returning false instead of throwing, so the failure is
            // turned into an IOException here.
            if (!temp.renameTo(target)) {
                throw new IOException("Failed to rename " + temp.getName() + " to " + target.getName());
            }
        } catch (Throwable error) {
            // Any failure, including a failed rename, deletes the temp file before rethrowing, so
            // no stray temp file is left.
            temp.delete();
            throw error;
        }
    }

    @NotNull
    public static final ParcelFileDescriptor openFile(@NotNull ContentDelegate delegate) throws FileNotFoundException {
        // The mode flags are fixed, so every caller gets the same kind of descriptor. A missing
        // file raises FileNotFoundException.
        ParcelFileDescriptor open = ParcelFileDescriptor.open(delegate.getFile(), 268435456);
        return open;
    }

    // Refreshes the cached elapsed time once every 6934791 calls.
    public static int nextId() {
        int count = callCount;
        int i = count % 6934791;
        callCount = count + 1;

        int elapsedRealtime;

        // For example, call 0 reads the clock, calls 1 through 6934790 return that stored value,
        // and call 6934791 reads the clock again.
        if (i == 0) {
            // The cast to int wraps once uptime passes 2^31 ms, which is about 24.8 days.
            cachedTime = (int) SystemClock.elapsedRealtime();
            elapsedRealtime = cachedTime;
        } else {
            elapsedRealtime = cachedTime;
        }

        return elapsedRealtime;
    }
}
