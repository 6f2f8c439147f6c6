/*
 * A Transform that returns each element unchanged.
 */
package app.core;

public final class IdentityTransform implements Transform {

    public IdentityTransform() {
    }

    @Override
    public final Element transform(Element element) {
        return element;
    }
}
