package app.core;

import kotlin.jvm.functions.Function4;

/** A four-argument callback (kotlin Function4); apply and applyInsets call it. */
public interface ButtonLabelProvider extends Function4<Object, Object, Object, Object, Object> {

    default Object apply(Object first, Object second, Object third, Object fourth) {
        return invoke(first, second, third, fourth);
    }

    default Object applyInsets(Object first, Object second, Object third, Object fourth) {
        return invoke(first, second, third, fourth);
    }
}
