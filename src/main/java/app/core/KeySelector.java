package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Key selectors for CollectionMapper.mapBy; one class serves several call sites and the id picks
 * the key. Id 12: a DeepSearchEngine's key.
 */
public final class KeySelector implements Function1 {
    public final int id;

    public KeySelector(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.id) {
            case 12:
                return ((DeepSearchEngine) item).key;
            default:
                throw new IllegalStateException("No key selector with id " + this.id);
        }
    }
}
