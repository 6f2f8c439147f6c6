package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the crash-report settings from the JSON that the settings server sent. */
public interface ParserSource {

    CrashReportSettings parseSettings(Logger2 logger, JSONObject obj) throws JSONException;
}
