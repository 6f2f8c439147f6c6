/*
 * Loads shortcut data on the Default dispatcher and stores the loaded repository on the repo. It
 * then applies the four result sets in a fixed order: disabled, upsert, info, remove.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferencesLoadCoroutine(
    private val repo: ShortcutRepo,
) {

    suspend fun invokeSuspend(): Any? {
        val rp = repo.loader
        val modelQueue = DispatcherSet(repo, rp.context, rp.preferences, rp.cacheManager, rp.userManager)

        var result = withContext(Dispatchers.Default) { modelQueue.load() }

        repo.repository = result.repository

        val disabledSet = result.disabledSet
        // Each set is filtered through ShortcutRepo.filter and passed to update with its own code;
        // an empty set skips its update entirely.
        if (!disabledSet.isEmpty()) {
            var list = ShortcutRepo.filter(repo, disabledSet)
            repo.update(4, list)
        }

        val upsertSet = result.upsertSet
        if (!upsertSet.isEmpty()) {
            var list = ShortcutRepo.filter(repo, upsertSet)
            repo.update(2, list)
        }

        val infoSet = result.infoSet
        if (!infoSet.isEmpty()) {
            var list = ShortcutRepo.filter(repo, infoSet)
            repo.update(1, list)
        }

        val removeSet = result.removeSet
        if (!removeSet.isEmpty()) {
            var list = ShortcutRepo.filter(repo, removeSet)
            repo.update(3, list)
        }

        return Unit
    }
}
