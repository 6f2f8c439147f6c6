package app.core;

import java.util.ArrayList;

/** Consecutive messages of one sender, starting with the message it is made from. */
public final class MessageGroup {
    public final SenderInfo sender;
    public final ArrayList messages = new ArrayList<>();

    public MessageGroup(MessageEntry first) {
        this.sender = first.sender;
        this.messages.add(first);
    }
}
