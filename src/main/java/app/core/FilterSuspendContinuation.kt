/*
 * Builds a list from the repository's visible items, keeping static items and any non-static item
 * whose resolved kind isn't INDIVIDUAL, then appends the repository's widget copies.
 */
package app.core

private suspend fun filterSuspendContinuation(owner: ItemSource): List<BaseIconLoader> {
    val baseItems = owner.repository.getVisibleItems()
    val items = mutableListOf<BaseIconLoader>()
    for (item in baseItems) {
        val shouldAdd = if (!item.isStatic()) {
            owner.resolveKind(item) != ButtonGrouping.INDIVIDUAL
        } else {
            true
        }
        if (shouldAdd) {
            items.add(item)
        }
    }
    items.addAll(owner.repository.copyWidgets())
    return items
}
