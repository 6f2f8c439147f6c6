package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/** The SurveyResponse table: writes as any DAO's, and the response kept for one question. */
public interface SurveyResponseDao extends EntityDao {
    StoredAnswer get(SqlDatabase db, SurveyQuestionType type, String key);
}
