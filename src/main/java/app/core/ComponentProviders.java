package app.core;

import android.app.Application;

import kotlin.jvm.functions.Function2;

/**
 * The providers of the dependency module's component singletons (TaskDispatcher kind 3); kind
 * picks the instance. Each is invoked with the {@link Container} it resolves from and the
 * (unused) parameters. The types registered only to be resolved and handed on have no members,
 * so their instances carry none either.
 */
public final class ComponentProviders implements Function2<Object, Object, Object> {
    public final int kind;

    public ComponentProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object, Object parameters) {
        Container container = (Container) object;
        switch (kind) {
            case 8:
                return new SearchIndex() {
                };
            case 9:
                return new NotificationCenter() {
                };
            case 10:
                return new HandlerSpecImpl();
            case 11:
                return new DependencyWrapperImpl((ActivityHost) container.resolve(TypeKey.of(ActivityHost.class), null, null));
            case 12:
                return new RemoteResponseServiceImpl((ActivityHost) container.resolve(TypeKey.of(ActivityHost.class), null, null));
            case 13:
                // The same options as the module's other JSON format (ProviderFactory2 mode 4).
                return new JsonCodecImpl(new JsonOptions(true, true, true, true, JsonCodec.Default.configuration.classDiscriminatorMode));
            case 14:
                return new AccountSpecImpl();
            case 15:
                return new Marker5Impl();
            case 16:
                return new ActivityHostImpl((Application) container.resolve(TypeKey.of(Application.class), null, null));
            case 17:
                return new HistoryStoreImpl();
            case 18:
                return new ActionHostImpl();
            case 19:
                return new SubscriptionSpecImpl();
            case 20:
                return new PrefsStoreImpl();
            case 21:
                return new FeatureFlagsImpl();
            case 22:
                return new EventHub();
            case 23:
                return new IconLoader() {
                };
            case 24:
                return new LayoutEngine() {
                };
            default:
                return new ShortcutRegistry() {
                };
        }
    }
}
