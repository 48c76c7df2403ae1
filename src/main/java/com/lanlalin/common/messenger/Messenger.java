/*
 * Keeps every registration in one list, in the order it was made, and each send delivers to the
 * matching entries in that order. A send first copies the matches under the lock and then runs
 * them outside it. So an action may register, unregister or send again without disturbing the
 * loop. Registering the same action twice makes it run twice.
 */
package com.lanlalin.common.messenger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A token bus: recipients register actions under a token and remove them all with unregister.
 * sendNoMsg runs the actions registered without a payload type; send runs those registered for the
 * message's type. Actions run on the sender's thread.
 */
public class Messenger {
    private static final Messenger DEFAULT = new Messenger();

    private final List<Entry> entries = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public void register(Object recipient, Object token, Action0 action) {
        add(new Entry(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, Action1<T> action) {
        add(new Entry(recipient, token, tClass, null, action));
    }

    public void sendNoMsg(Object token) {
        for (Entry e : matching(token)) {
            if (e.action0 != null) {
                e.action0.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Entry e : matching(token)) {
            // The null check must come first: Action0 entries have a null tClass. isInstance also
            // lets a registration for a supertype receive subtype messages.
            if (e.action1 != null && e.tClass.isInstance(message)) {
                ((Action1<Object>) e.action1).call(message);
            }
        }
    }

    /**
     * Removes by identity every entry of the recipient, under any token.
     */
    public synchronized void unregister(Object recipient) {
        entries.removeIf(e -> e.recipient == recipient);
    }

    private synchronized void add(Entry entry) {
        entries.add(entry);
    }

    private synchronized List<Entry> matching(Object token) {
        List<Entry> found = new ArrayList<>();
        for (Entry e : entries) {
            // Tokens compare with equals, so equal tokens match; a token registered as null would
            // throw here.
            if (e.token.equals(token)) {
                found.add(e);
            }
        }
        return found;
    }

    private static final class Entry {
        final Object recipient;
        final Object token;
        final Class<?> tClass;
        final Action0 action0;
        final Action1<?> action1;

        Entry(Object recipient, Object token, Class<?> tClass, Action0 action0, Action1<?> action1) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action0 = action0;
            this.action1 = action1;
        }
    }
}
