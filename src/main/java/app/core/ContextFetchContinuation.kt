/*
 * Forwards the context, key, attempt limit, tag and block to ContextRunner.execute and returns its
 * result unchanged.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ContextFetchContinuation(context: Context, key: String, maxAttempts: Int, tag: String, block: suspend CoroutineScope.() -> Any?): Any? {
	return ContextRunner.execute(context, key, maxAttempts, tag, block)
}
