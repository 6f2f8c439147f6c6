package app.core;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.media3.common.util.Assertions;
import androidx.room.RoomDatabase;

import kotlin.math.MathKt;

/**
 * Static helpers shared by the caches, loaders and views: rounding, argument and state checks, text.
 * An instance writes the SimilarApp rows of the similar-apps loader ({@link BatchLoader}): the
 * apps similar to one app, in order, at most {@link #capacity} of them.
 */
public class BitmapCache {
    /** The most similar apps kept for one app. */
    public final int capacity;

    public BitmapCache(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Inserts the rows (each a {@link SimilarApp}) on the open connection, replacing a row at the
     * same place; rows past {@link #capacity} for one app are left out.
     */
    public void loadAll(SqlDatabase db, Iterable rows) {
        QueryCursor statement = db.prepare("INSERT OR REPLACE INTO SimilarApp (timestamp, original_app_package_name,"
                + " similar_app_package_name, similar_app_index, flags) VALUES (?, ?, ?, ?, ?)");
        try {
            for (Object row : rows) {
                SimilarApp app = (SimilarApp) row;
                if (app.similarAppIndex >= capacity) {
                    continue;
                }
                statement.bindLong(1, app.timestamp);
                statement.bindString(app.originalAppPackageName, 2);
                statement.bindString(app.similarAppPackageName, 3);
                statement.bindLong(4, app.similarAppIndex);
                statement.bindLong(5, app.flags);
                statement.step();
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    /** The same as {@link #loadAll}. */
    public void insert(SqlDatabase db, Iterable rows) {
        loadAll(db, rows);
    }

    /** A percentage given as a float, rounded to the nearest whole percent. */
    public static int toPercent(float percent) {
        return MathKt.roundToInt(percent);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** Rounds a non-negative value half up, as the density ratios of a decode need. */
    public static int round(double value) {
        return (int) (value + 0.5d);
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    /** Throws IllegalStateException with the message when the reference is null. */
    public static <T> T onProgress(String message, T reference) {
        return Assertions.checkStateNotNull(reference, message);
    }

    public static String asString(CharSequence text) {
        return text == null ? null : text.toString();
    }

    /** The text with one bold span over all of it. */
    public static CharSequence bold(CharSequence text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Runs the block on the database, inside one transaction when inTransaction; readOnly picks
     * a deferred rather than an immediate transaction.
     */
    public static Object execute(Database2 database, boolean readOnly, boolean inTransaction, Callback2 block) {
        return ShortcutQueries.query(database, readOnly, inTransaction, block::invoke);
    }

    /** The same as {@link #execute}, under the name the item queries use. */
    public static Object query(Database2 database, boolean readOnly, boolean inTransaction, Callback2 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    /** Runs the block on the Room database's connection, inside one transaction when inTransaction. */
    public static Object query(RoomDatabase database, boolean readOnly, boolean inTransaction, Callback2 block) {
        return QueryRunner.run(database, readOnly, inTransaction, block::invoke);
    }

    /** Runs the query on the Room database, inside one transaction when inTransaction. */
    public static <R> R fetch(RoomDatabase database, boolean readOnly, boolean inTransaction,
            kotlin.jvm.functions.Function1<? super androidx.sqlite.db.SupportSQLiteDatabase, ? extends R> query) {
        return QueryRunner.run(database, readOnly, inTransaction, query);
    }

    /** The same as {@link #fetch}, the query first. */
    public static <R> R await(kotlin.jvm.functions.Function1<? super androidx.sqlite.db.SupportSQLiteDatabase, ? extends R> query,
            RoomDatabase database, boolean readOnly, boolean inTransaction) {
        return QueryRunner.run(database, readOnly, inTransaction, query);
    }

    /** Runs the block on the Room database's connection ({@link RoomConnection}), as {@link #query} does. */
    public static Object performTransaction(RoomDatabase database, boolean readOnly, boolean inTransaction, Callback2 block) {
        return QueryRunner.run(database, readOnly, inTransaction, db -> block.invoke(new RoomConnection(db)));
    }

    /**
     * Runs the block on the source's open connection now, inside one transaction when
     * inTransaction, and gives its result.
     */
    public static Object runQuery(Connection source, boolean readOnly, boolean inTransaction,
            kotlin.jvm.functions.Function1 block) {
        return DatabaseTransactions.runInTransaction(source, readOnly, inTransaction, block);
    }

    /**
     * Runs the block on the source's open connection off the main thread ({@code performOnSource}),
     * suspending continuation until it ends; gives its result.
     */
    public static Object runWrite(kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 block,
            Connection source, boolean readOnly, boolean inTransaction) {
        return PageSourceKt.performOnSource(source, readOnly, inTransaction, block, continuation);
    }

    /** The observer hears of every change of the purchase model's state (see BitmapLoader.register). */
    public static void bind(Analytics analytics, SettingStateObserver observer) {
        BitmapLoader.register(analytics, observer);
    }
}
