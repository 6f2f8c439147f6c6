package app.core;

import android.database.Cursor;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reads the blob of the cursor's first row, first column into the holder as a stream. */
public final class CursorCallback implements Function1<Cursor, Unit> {
    public final FloatParam holder;
    public final int column;

    public CursorCallback(FloatParam holder, int column) {
        this.holder = holder;
        this.column = column;
    }

    @Override
    public Unit invoke(Cursor cursor) {
        if (cursor.moveToFirst()) {
            byte[] bytes = cursor.getBlob(column);
            if (bytes != null) {
                holder.value = new ByteArrayInputStream(bytes);
            }
        }
        return Unit.INSTANCE;
    }
}
