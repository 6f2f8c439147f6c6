package app.core;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands UI commands (UiCommand) on to the screens registered for them, in their order. */
public final class UiCommands {
    private final CopyOnWriteArrayList<Consumer<UiCommand>> receivers = new CopyOnWriteArrayList<>();

    public void register(Consumer<UiCommand> receiver) {
        receivers.add(receiver);
    }

    public void unregister(Consumer<UiCommand> receiver) {
        receivers.remove(receiver);
    }

    public void post(UiCommand command) {
        for (Consumer<UiCommand> receiver : receivers) {
            receiver.accept(command);
        }
    }
}
