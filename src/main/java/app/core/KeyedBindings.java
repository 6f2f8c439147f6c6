package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Lookup and removal by key on a single context element, as the Kotlin runtime's
 * CoroutineContext.Element does them by default.
 */
public final class KeyedBindings {
    private KeyedBindings() {
    }

    /** The element itself when it has this key, else null. */
    public static BindingSource2 getBinding(BindingSource2 element, BindingKey2 bindingKey) {
        return (BindingSource2) CoroutineContext.Element.DefaultImpls.get(element, bindingKey);
    }

    /** The empty context when the element has this key, else the element itself. */
    public static ImageLoader removeBinding(BindingSource2 element, BindingKey2 bindingKey) {
        return ImageLoader.of(CoroutineContext.Element.DefaultImpls.minusKey(element, bindingKey));
    }
}
