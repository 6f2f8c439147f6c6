package app.core

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a fetch that may fail a limited number of times over the app's life: the failed attempts of
 * each key are counted in the app's preferences, and once [execute] has failed maxAttempts times
 * for a key it no longer runs its block. A success clears the count.
 */
object ContextRunner {
    const val PREFERENCES = "context_runner"

    /**
     * Runs block (in a scope of its own) unless key has used up its attempts, and gives its result;
     * null when it did not run or failed (the failure is logged under tag and counted).
     */
    suspend fun execute(context: Context, key: String, maxAttempts: Int, tag: String, block: suspend CoroutineScope.() -> Any?): Any? {
        val attempts = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val failed = attempts.getInt(key, 0)
        if (failed >= maxAttempts) {
            return null
        }
        return try {
            coroutineScope(block).also { attempts.edit().remove(key).apply() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(tag, "$key failed (attempt ${failed + 1} of $maxAttempts)", e)
            attempts.edit().putInt(key, failed + 1).apply()
            null
        }
    }
}
