/*
 * Returns the repository's visible, non-hidden items whose category resolved through ItemSource
 * equals ButtonGrouping.CATEGORY.
 */
package app.core

class CollectFilteredItemsCoroutine(private val source: ItemSource) {

    suspend fun run(): List<AppVoteItem> {
        return (source.repository as LauncherModel2)
            .getVisibleItems()
            .filterNot { it.isHidden() }
            .filter { ItemSource.resolveCategory(source, it) == ButtonGrouping.CATEGORY }
    }
}
