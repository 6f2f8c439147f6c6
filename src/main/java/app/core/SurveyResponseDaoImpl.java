/*
 * Keeps one survey response per question (type and reference) in the SurveyResponse table and
 * reads it back. put, update and label delete the question's stored rows and then insert the new
 * one, while insertAll only inserts. get and query read the newest row for a question, by
 * timestamp.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;
import java.util.TimeZone;

/**
 * The SurveyResponse table (its columns as MigrationAction 7 creates them): a response is kept
 * per question (its type and reference) and keyed by the time it was stored; putting one replaces
 * the response stored for its question.
 */
public final class SurveyResponseDaoImpl implements SurveyResponseDao {

    @Override
    public StoredAnswer get(SqlDatabase db, SurveyQuestionType type, String key) {
        // Picks the row with the largest timestamp, so where insertAll left several rows for one
        // question, the latest one stored wins.
        try (SqlStatement statement = db.prepare("SELECT question_text, response_data, response_text, upload_timestamp, flags FROM SurveyResponse"
                + " WHERE question_type = ? AND question_reference = ? ORDER BY timestamp DESC LIMIT 1")) {
            statement.bindString(type.name(), 1);
            statement.bindString(key, 2);
            if (!statement.moveToNextRow()) {
                return null;
            }
            // The kind of answer is not a column: it stays null on a response read back.
            return new StoredAnswer(type, statement.getString(0), key, statement.getString(1), statement.getString(2), null,
                    null, statement.getLong(3), (int) statement.getLong(4));
        }
    }

    @Override
    public void insertAll(SqlDatabase db, List rows) {
        // Each row is inserted as it is, and earlier responses for the same question are not
        // removed.
        for (Object row : rows) {
            insert(db, (StoredAnswer) row);
        }
    }

    @Override
    public void put(SqlDatabase db, Object row) {
        StoredAnswer answer = (StoredAnswer) row;
        try (SqlStatement statement = db.prepare("DELETE FROM SurveyResponse WHERE question_type = ? AND question_reference = ?")) {
            statement.bindString(answer.questionType.name(), 1);
            statement.bindString(answer.questionReference, 2);
            // Stepping the DELETE once runs it; the insert that follows makes the new row replace
            // every earlier one for the question.
            statement.moveToNextRow();
        }
        insert(db, answer);
    }

    @Override
    public void update(SqlDatabase db, Object row) {
        put(db, row);
    }

    @Override
    public void label(SqlDatabase db, Object record) {
        put(db, record);
    }

    @Override
    public Object query(SqlDatabase db, Object row) {
        StoredAnswer answer = (StoredAnswer) row;
        // Only the row's question type and reference are used to look it up.
        return get(db, answer.questionType, answer.questionReference);
    }

    private static void insert(SqlDatabase db, StoredAnswer answer) {
        // The timestamp is now, or one past the largest stored timestamp when that is later, so
        // timestamps keep rising: with a stored maximum of 1000 and now at 900, the row gets 1001;
        // on an empty table IFNULL yields 0 and now is used.
        try (SqlStatement statement = db.prepare("INSERT INTO SurveyResponse (question_type, question_text, question_reference,"
                + " response_data, response_text, timestamp, time_zone_offset, upload_timestamp, flags)"
                + " VALUES (?, ?, ?, ?, ?, (SELECT MAX(?, IFNULL(MAX(timestamp) + 1, 0)) FROM SurveyResponse), ?, ?, ?)")) {
            long now = System.currentTimeMillis();
            statement.bindString(answer.questionType.name(), 1);
            statement.bindString(answer.questionText, 2);
            statement.bindString(answer.questionReference, 3);
            statement.bindString(answer.responseData, 4);
            statement.bindString(answer.responseText, 5);
            statement.bindLong(6, now);
            // The default time zone's offset at now, in milliseconds, with daylight saving
            // included.
            statement.bindLong(7, TimeZone.getDefault().getOffset(now));
            statement.bindLong(8, answer.uploadTimestamp);
            statement.bindLong(9, answer.flags);
            statement.moveToNextRow();
        }
    }
}
