package app.core;

/** Reads the user's app statistics once active ({@link UserStatsReaderImpl}). */
public interface UserStatsReader {
}
