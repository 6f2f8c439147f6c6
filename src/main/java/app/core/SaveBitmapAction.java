/*
 * A coroutine body with no suspension points: invoke builds a fresh copy through create and runs
 * invokeSuspend on it directly. That step encodes the drawable's bitmap into a byte array, then
 * inserts the bytes through ShortcutQueries under the request's item id. A write failure is logged
 * and skips the insert, and an SQLException is reported and not rethrown.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.database.SQLException;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// Stores the bitmap as PNG in the cache database
public final class SaveBitmapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GrayscaleBitmapDrawable drawable;
    public final CacheWriter cache;
    public final AppVoteItem request;

    public SaveBitmapAction(GrayscaleBitmapDrawable drawable, CacheWriter cache, AppVoteItem request, Continuation continuation) {
        super(2, continuation);
        this.drawable = drawable;
        this.cache = cache;
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create ignores the scope passed here as value.
        SaveBitmapAction action = (SaveBitmapAction) create((Continuation) completion, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke returns the unit value itself.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SharedUtils.throwOnFailure(result);
        Bitmap bitmap = this.drawable.bitmap;
        byte[] data;
        try {
            // The initial capacity is four bytes per pixel: a 100 by 100 bitmap reserves 40000
            // bytes, which is usually more than the PNG needs.
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOutputStream);
            byteOutputStream.flush();
            byteOutputStream.close();
            data = byteOutputStream.toByteArray();
        } catch (IOException e) {
            ErrorReporter.logError(e, "Could not write bitmap");
            // Null data marks the failure so that the database write below is skipped.
            data = null;
        }
        UnitValue unit = UnitValue.INSTANCE;
        if (data != null) {
            CacheWriter writer = this.cache;
            BaseIconLoader item = this.request;
            try {
                CacheDatabase database = writer.database;
                int key = item.itemKey.id;
                BlobInsert insert = new BlobInsert(data, key, 0);
                ShortcutQueries.query(database.db, false, true, insert);
            } catch (SQLException e) {
                ErrorReporter.report(e);
            }
        }
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        CacheWriter cache = this.cache;
        AppVoteItem request = this.request;
        // value is not used; the new lambda shares this one's drawable, cache and request.
        return new SaveBitmapAction(drawable, cache, request, completion);
    }
}
