package app.core;

/** A view haptic feedback constant, its label and the SDK level that first has it. */
public final class SdkEffect {
    public final Integer minSdk;
    public final String label;
    public final Integer effectId;

    public SdkEffect(Integer minSdk, String label, Integer effectId) {
        this.minSdk = minSdk;
        this.label = label;
        this.effectId = effectId;
    }
}
