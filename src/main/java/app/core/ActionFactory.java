package app.core;

import android.content.SharedPreferences;

import java.util.Collection;

/**
 * The bind steps of {@link ProviderRegistry}'s definitions that {@code kind} (0 to 29) picks: each
 * adds to the definition ({@link ListHolder}) one further type its instance is also resolved by,
 * as {@link ActionDispatcher4} does. A definition whose instance is known by no other type is
 * bound as a {@link Marker}.
 */
public final class ActionFactory implements Callback2 {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Class<?> type;
        switch (this.kind) {
            case 1:
                // TouchSettings follows the preferences it reads.
                type = SharedPreferences.OnSharedPreferenceChangeListener.class;
                break;
            case 8:
                // HighUsageRefresher, the ringtone store the settings' Preferences take.
                type = RingtoneStore.class;
                break;
            case 12:
                // AppEdgeHost, the Sesame integration the settings show.
                type = SesameIntegration.class;
                break;
            case 13:
                // WidgetBinder, the logger holder of the widget host.
                type = LoggerHolder.class;
                break;
            case 16:
                // DetailsDialogListener, the listener of a long-pressed item's details.
                type = DialogListener.class;
                break;
            default:
                type = Marker.class;
                break;
        }
        ListHolder holder = (ListHolder) obj;
        holder.items = CollectionUtils2.filterByType((Collection) holder.items, TypeTokens.of(type));
        return UnitValue.INSTANCE;
    }
}
