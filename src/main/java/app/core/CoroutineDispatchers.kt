package app.core

import dralalio.launcher.usage.survey.SurveyQuestionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The survey-answer repository: the responses kept in the SurveyResponse table, one per question
 * (its type and reference), read and written through [dao] in transactions on [connection], off
 * the main thread. A failed read or write throws the database's SQLException to the caller.
 */
class CoroutineDispatchers(@JvmField val connection: Connection, @JvmField val dao: SurveyResponseDao) {

    /** The stored response to the question of [type] kept under [key], or null if none is. */
    suspend fun getResponse(type: SurveyQuestionType, key: String): StoredAnswer? = withContext(Dispatchers.IO) {
        DatabaseTransactions.runInTransaction(connection, true, false, Invokable { db ->
            dao.get(db as SqlDatabase, type, key)
        }) as StoredAnswer?
    }

    /** Stores [responses] given again while editing: each replaces the one stored for its question. */
    suspend fun setAsDefault(responses: List<StoredAnswer>) {
        withContext(Dispatchers.IO) {
            for (response in responses) {
                DatabaseTransactions.runInTransaction(connection, false, true, WriteAction(this@CoroutineDispatchers, 21, response))
            }
        }
    }

    /** Stores the [responses] of a first run, all in one transaction. */
    suspend fun saveResponses(responses: List<StoredAnswer>) {
        withContext(Dispatchers.IO) {
            DatabaseTransactions.runInTransaction(connection, false, true, WriteAction(this@CoroutineDispatchers, 22, ArrayList(responses)))
        }
    }
}
