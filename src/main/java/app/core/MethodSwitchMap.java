package app.core;

/**
 * How ConfigMessage numbers the operations of Message2.dynamicMethod: ORDINALS[operation - 1] is
 * its case (1 new instance, 2 builder, 3 message info, 4 default instance, 5 parser, 6 the
 * memoized initialized state; 7, setting that state, has no case).
 */
public final class MethodSwitchMap {
    public static final int[] ORDINALS = {6, 7, 3, 1, 2, 4, 5};

    private MethodSwitchMap() {
    }
}
