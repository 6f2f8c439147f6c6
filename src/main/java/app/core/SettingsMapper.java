package app.core;

/** Makes the maps and the database open helpers that settings are kept in. */
public interface SettingsMapper {

    Object createMap();

    androidx.sqlite.db.SupportSQLiteOpenHelper createViewModel(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration config);
}
