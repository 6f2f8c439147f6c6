package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The Sesame integration row of the search settings: a tap ends the link while it is fully
 * connected, and otherwise asks for it (both through the prompt flag that AppEdgeHost connects by).
 */
public final class SesameClickListener implements Function2<Object, Object, Object> {
    public final RecentsStore settings;
    public final boolean fullyConnected;

    public SesameClickListener(RecentsStore settings, boolean fullyConnected) {
        this.settings = settings;
        this.fullyConnected = fullyConnected;
    }

    @Override
    public final Object invoke(Object sheet, Object view) {
        AppEdgeHost host = (AppEdgeHost) settings.appEdgeHost;
        host.setPermissionPromptSeen(!fullyConnected);
        host.updateConnection();
        return UnitValue.INSTANCE;
    }
}
