package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An element of a coroutine context: the Kotlin runtime's CoroutineContext.Element, with the
 * names the code calls its lookup, removal, fold and plus by. The runtime's own members forward to
 * the runtime's default behaviour.
 */
public interface BindingSource2 extends ImageLoader, CoroutineContext.Element {
    @Override
    BindingKey2 getKey();

    BindingSource2 getBinding(BindingKey2 bindingKey);

    ImageLoader removeBinding(BindingKey2 bindingKey);

    Object materializeVia(Object initial, FoldToRoot folder);

    ImageLoader resolveProfilePictureUri(ImageLoader input);

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
