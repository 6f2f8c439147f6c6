package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;

/**
 * The definitions of the home screen's module ({@code MigrationStep(18)}): kind 0 to 7 builds the
 * instance registered under its type, from the {@link Container} it resolves from.
 */
public final class Index implements Function2<Object, Object, Object> {
    public final int kind;

    public Index(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object, Object parameters) {
        Container container = (Container) object;
        Context context = (Context) container.resolve(TypeKey.of(Context.class), null, null);
        switch (kind) {
            case 0:
                return new LauncherDialog(context);
            case 1:
                return new WidgetProvider(context);
            case 2:
                return new ButtonFactory(context, (ButtonCallbacks) container.resolve(TypeKey.of(ButtonCallbacks.class), null, null));
            case 3:
                return new ShortcutStoreImpl(context, (Database) container.resolve(TypeKey.of(Database.class), null, null));
            case 4:
                // The menus' sort order has no members of its own: the type alone is resolved.
                return new SortOrder() {
                };
            case 5:
                // Each owner registered gets its own delegate.
                return (UpdateStore) CallbackDelegate::new;
            case 6:
                return new DrawerController(context);
            default:
                return new ThemeStore(context);
        }
    }
}
