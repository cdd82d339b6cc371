/*
 * Holds one record's raw bytes, its record number and whether it takes part in offline data
 * authentication, and prints them as indented text. toString writes at tab level 0 through
 * writeTo. writeTo gets each indent string by invoking a static method found through MethodCache,
 * with the tab level as its only argument, and rethrows any failure there unchecked.
 */
package com.s.records;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.sdk.reflect.MethodCache;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Arrays;


public final class RecordInfo {
    public final boolean involvedInOfflineDataAuthentication;

    public final int recordNumber;

    public final byte[] data;

    public RecordInfo(byte[] data, int recordNumber, boolean involvedInOfflineDataAuthentication) {
        this.data = data;
        this.recordNumber = recordNumber;
        this.involvedInOfflineDataAuthentication = involvedInOfflineDataAuthentication;
    }

    public final byte[] getData() {
        // Returns a new array of the same length, so writing to the result leaves the stored bytes
        // unchanged.
        return Arrays.copyOf(this.data, this.data.length);
    }

    @Override
    public final String toString() {
        StringWriter writer = new StringWriter();
        writeTo(new PrintWriter(writer), 0);
        return writer.toString();
    }

    public final void writeTo(PrintWriter writer, int tabLevel) {
        try {
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            // Any step that throws leaves this labelled block by break with the error held in
            // failure. A normal run returns from inside the block, so the code after it runs only
            // on failure.
            lookup: {
                Object[] args;
                Object cached;
                try {
                    args = new Object[]{tabLevel};
                    cached = MethodCache.lookup(412729506);
                } catch (Throwable t) {
                    failure = t;
                    break lookup;
                }
                Class intClass = int.class;
                String indent;
                // The prefix method is resolved by reflection unless it is already cached
                try {
                    indent = (String) ((Method) (cached == null
                            ? MethodCache.resolve(540 - TextUtils.lastIndexOf("", '0', 0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 19, (char) Color.alpha(0), -141326075, false, "Billing",
                            new Class[]{intClass}) : cached)).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break lookup;
                }
                writer.println(builder.append(indent).append("Record: ").append(recordNumber).toString());
                String nestedIndent;
                try {
                    // Detail lines use the indent for tabLevel + 2; with tabLevel 0 they get the
                    // level-2 prefix while the record line gets level 0.
                    Object[] nestedArgs = {tabLevel + 2};
                    Object nestedCached = MethodCache.lookup(412729506);
                    nestedIndent = (String) ((Method) (nestedCached == null
                            ? MethodCache.resolve(540 - android.os.Process.getGidForName(""),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19, (char) View.getDefaultSize(0, 0),
                            -141326075, false, "Billing", new Class[]{intClass}) : nestedCached)).invoke(null, nestedArgs);
                } catch (Throwable t) {
                    failure = t;
                    break lookup;
                }
                writer.println(new StringBuilder().append(nestedIndent).append("Length: ").append(data.length).toString());
                writer.println(nestedIndent + "Involved In Offline Data Authentication: " + involvedInOfflineDataAuthentication);
                return;
            }
            // A reflective invoke wraps the called method's exception, so the cause is thrown when
            // present and the caught error itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast is erased at run time, which lets a checked Throwable leave writeTo without a
     * throws clause. The method never returns; its RuntimeException return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
