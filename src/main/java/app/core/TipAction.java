package app.core;

/**
 * The tap action of a tip card; action picks what runs on target. 3: the pro feature tip
 * (target a ProFeatureNotice) opens the paywall.
 */
public final class TipAction implements PendingValue3 {
    public final int action;
    public final Object target;

    public TipAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 3:
                ((ProFeatureNotice) target).showPaywall.invoke();
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown tip action " + action);
        }
    }
}
