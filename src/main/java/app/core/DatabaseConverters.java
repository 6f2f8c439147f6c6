package app.core;

/** The type converters the Room database's queries read their columns through. */
public final class DatabaseConverters {
    public final Object categoryConverter = new CategoryConverter();
}
