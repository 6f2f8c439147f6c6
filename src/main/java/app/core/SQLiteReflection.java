package app.core;

import kotlin.Lazy;

/**
 * Hidden SQLiteDatabase members found by reflection, each looked up once on first use; a value
 * is null where the platform lacks the member.
 */
public final class SQLiteReflection {
    /** SQLiteDatabase.getThreadSession(), made accessible (ProviderFactory kind 13). */
    public static final Lazy threadSessionMethod = new LazyProvider(new ProviderFactory(13));

    private SQLiteReflection() {
    }
}
