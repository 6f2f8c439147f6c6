package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the crash-report settings from the JSON that the settings server sent; the logger is
 * handed on by the settings loader and not read.
 */
public interface ParserSource {

    CrashReportSettings parseSettings(Object logger, JSONObject obj) throws JSONException;
}
