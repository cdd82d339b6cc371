/*
 * Content provider that builds its ContentDelegate lazily on first use, from the subclass's
 * DelegateFactory and the provider's Context. insert takes a byte array stored under the store's
 * insert key, writes it atomically to the delegate's file and returns the store's Uri. openFile
 * returns a descriptor for that same file. Any exception in either method becomes a null result.
 * delete, update and query do nothing, and getType returns application/x-protobuf for every Uri.
 */
package com.s.hv;


import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A ContentProvider that forwards inserts and file reads to a ContentDelegate
 * created by its DelegateFactory.
 */
public abstract class DelegatingProvider extends ContentProvider {
    @NotNull
    private final Lazy lazyDelegate = LazyKt.lazy(() -> delegateOf(this));

    @NotNull
    public abstract DelegateFactory getDelegateFactory();

    public static ContentDelegate delegateOf(DelegatingProvider delegatingProvider) {
        return createDelegate(delegatingProvider);
    }

    private static final ContentDelegate createDelegate(DelegatingProvider delegatingProvider) {
        DelegateFactory delegateFactory = delegatingProvider.getDelegateFactory();

        Context context = delegatingProvider.getContext();

        return delegateFactory.create(context);
    }

    private ContentDelegate getDelegate() {
        return (ContentDelegate) lazyDelegate.getValue();
    }

    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @NotNull
    @Override
    public String getType(@NotNull Uri uri) {
        return "application/x-protobuf";
    }

    @Nullable
    @Override
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues contentValues) {
        Object fallback = null;

        Object result;

        try {
            ContentStore store = getDelegate().getStore();
            String insertKey = store.getInsertKey();
            // A null insert key, null values, or no byte array under that key all give null bytes,
            // so nothing is written and null is returned.
            byte[] bytes = (insertKey == null || contentValues == null) ? null : contentValues.getAsByteArray(insertKey);

            Uri insertedUri;

            if (bytes != null) {
                // The file is written before the Uri is read, so a Uri is returned only after the
                // file has been replaced.
                DelegateFiles.writeAtomically(getDelegate(), bytes);

                ContentDelegate delegate = getDelegate();
                ContentStore store1 = delegate.getStore();
                insertedUri = store1.getUri();
            } else {
                insertedUri = null;
            }

            result = (insertedUri);

        } catch (Throwable error) {
            // Failures are wrapped as a Result.Failure here and then swapped for the null fallback
            // below.
            result = (ResultKt.createFailure(error));
        }

        // As a result, a caller receives null both when a write fails and when there was nothing
        // to write.
        if ((result instanceof Result.Failure)) {
            result = fallback;
        }

        return (Uri) result;
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here; the delegate is built on the first insert or openFile.
        return true;
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NotNull Uri uri, @NotNull String mode) {

        Object result;

        try {

            ContentDelegate delegate = getDelegate();
            // The requested uri and mode are ignored; every call opens the delegate's file with
            // the fixed flags in DelegateFiles.
            result = (DelegateFiles.openFile(delegate));

        } catch (Throwable error) {
            result = (ResultKt.createFailure(error));
        }

        // Any failure, such as a missing file, returns null instead of throwing to the caller.
        return (ParcelFileDescriptor) ((result instanceof Result.Failure) ? null : result);
    }

    @Nullable
    @Override
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
