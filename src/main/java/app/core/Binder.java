package app.core;

import java.util.Collection;

/** Applies options to a registered definition (Koin's withOptions). */
public final class Binder {

    private Binder() {
    }

    /**
     * Runs the options on the request's definition ({@code options} may bind it to further types,
     * as {@link ActionDispatcher4} kinds 0 to 9 do), then indexes the instance in the module under
     * each further type the definition now has.
     */
    public static void bind(BindingRequest request, Callback2 options) {
        ListHolder holder = request.instance.holder;
        options.invoke(holder);
        for (Object type : (Collection<?>) holder.items) {
            request.module.boundTypes.put(type, request.instance);
        }
    }
}
