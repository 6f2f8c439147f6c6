/*
 * Serial descriptor whose real descriptor is fetched from a provider on demand, and only through
 * getDelegate. The element name, index, descriptor, annotations and optionality, along with the
 * serial name, kind and element count, are forwarded there. isNullable, isInline and
 * getAnnotations answer fixed values without consulting the delegate, so calling only those never
 * touches the provider.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class LazySerialDescriptor implements SerialDescriptor {
    public final LazyProvider lazyDelegate;

    public LazySerialDescriptor(PendingValue3 provider) {
        // The provider is only wrapped here; reading the descriptor is left to getDelegate.
        this.lazyDelegate = new LazyProvider(provider);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getElementName(int index) {
        return getDelegate().getElementName(index);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isNullable() {
        // Reported as non-nullable whatever the delegate says.
        return false;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List getElementAnnotations(int index) {
        return getDelegate().getElementAnnotations(index);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List getAnnotations() {
        // Always empty; the delegate's own annotations are not forwarded.
        return EmptyItemList.INSTANCE;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isInline() {
        return false;
    }

    public final SerialDescriptor getDelegate() {
        // Every forwarding member reads the descriptor through this call.
        return (SerialDescriptor) this.lazyDelegate.getValue();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementIndex(String name) {
        return getDelegate().getElementIndex(name);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int index) {
        return getDelegate().getElementDescriptor(index);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isElementOptional(int index) {
        return getDelegate().isElementOptional(index);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }
}
