package app.core;

/**
 * The shared object behind the cleaning of a category's stored value (SwitchTask case 5 drops
 * every character 23 from it); that case reads only this instance.
 */
public final class CategoryValueFilter {
    public static final CategoryValueFilter INSTANCE = new CategoryValueFilter();

    private CategoryValueFilter() {
    }
}
