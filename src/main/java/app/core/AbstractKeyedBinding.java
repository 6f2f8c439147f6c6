/*
 * Base binding that holds one fixed key and passes lookups, removals and profile-picture
 * resolution to static helpers, giving itself as the receiver so every subclass shares that
 * behaviour.
 */
package app.core;

public abstract class AbstractKeyedBinding implements BindingSource2 {
    public final BindingKey2 key;

    public AbstractKeyedBinding(BindingKey2 key) {
        this.key = key;
    }

    @Override
    public final BindingKey2 getKey() {
        return this.key;
    }

    @Override
    public BindingSource2 getBinding(BindingKey2 bindingKey) {
        return KeyedBindings.getBinding(this, bindingKey);
    }

    @Override
    public ImageLoader removeBinding(BindingKey2 bindingKey) {
        return KeyedBindings.removeBinding(this, bindingKey);
    }

    @Override
    public final Object materializeVia(Object initial, FoldToRoot folder) {
        // Hands the initial value and this binding to the folder and returns whatever the folder
        // produces.
        return folder.invoke(initial, this);
    }

    @Override
    public final ImageLoader resolveProfilePictureUri(ImageLoader input) {
        return CursorColumns.getProfilePictureUri(this, input);
    }
}
