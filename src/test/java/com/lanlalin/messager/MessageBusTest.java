/*
 * Checks two message buses. Messenger.getDefault() delivers at once by token and by payload type,
 * to each recipient until it unregisters. MessageMediator delivers only when the main looper runs,
 * in the order of sending, and drops an owner's handlers when it unregisters. Each test
 * unregisters what it registered, because both buses are shared for the whole process.
 */
package com.lanlalin.messager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.messager.callback.Action0;
import com.lanlalin.messager.callback.Action1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {
    /**
     * Records deliveries in order, for both tests.
     */
    private final List<String> got = new ArrayList<>();

    /**
     * Used only as an owner key for registering.
     */
    private static class Page {
    }

    @Test
    public void messengerRoutesByTokenAndPayloadTypeUntilTheRecipientUnregisters() {
        Messenger messenger = Messenger.getDefault();
        Object page = new Object();
        Object other = new Object();
        messenger.register(page, "token.refresh", () -> got.add("refresh"));
        // The same token is registered with two payload types; 5 reaches only the Integer handler
        // and "five" only the String handler.
        messenger.register(page, "token.money", Integer.class, money -> got.add("money " + money));
        messenger.register(other, "token.money", String.class, text -> got.add("text " + text));

        messenger.sendNoMsg("token.refresh");
        messenger.send(5, "token.money");
        messenger.send("five", "token.money");
        // A token with no handler delivers nothing and throws nothing.
        messenger.sendNoMsg("token.unknown");
        assertEquals(List.of("refresh", "money 5", "text five"), got);

        // Unregistering page removes both of its handlers, while other keeps its own.
        messenger.unregister(page);
        got.clear();
        messenger.sendNoMsg("token.refresh");
        messenger.send(6, "token.money");
        messenger.send("six", "token.money");
        assertEquals(List.of("text six"), got);
        messenger.unregister(other);
    }

    @Test
    public void messageMediatorDeliversOnTheMainThreadByKeyUntilTheOwnerUnregisters() {
        // It registers through INSTANCE and through getDefault(), keyed by owner class.
        MessageMediator.INSTANCE.registerMsg0(MessageBusTest.class, "token.login", new Action0() {
            @Override
            public void onCall() {
                got.add("login");
            }
        });
        MessageMediator.getDefault().register(Page.class, "token.pay", new Action1() {
            @Override
            public void onCall(Message message) {
                got.add("pay " + message.getData().getString("productId"));
            }
        });
        Message pay = Message.obtain();
        pay.getData().putString("productId", "gems");
        MessageMediator.INSTANCE.sendMsg1("token.pay", pay);
        MessageMediator.INSTANCE.sendMsg0("token.login");
        MessageMediator.INSTANCE.sendMsg0("token.other");
        // Nothing arrives yet: sends are posted to the main looper.
        assertEquals(List.of(), got);
        shadowOf(Looper.getMainLooper()).idle();
        // After idle both arrive in the order sent, and token.other reached no one.
        assertEquals(List.of("pay gems", "login"), got);

        MessageMediator.INSTANCE.unRegisterMsg(MessageBusTest.class);
        MessageMediator.getDefault().unregister(Page.class);
        got.clear();
        MessageMediator.INSTANCE.sendMsg0("token.login");
        // An empty message still counts as a send, so this checks that the owner is really gone.
        MessageMediator.INSTANCE.sendMsg1("token.pay", Message.obtain());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), got);
    }
}
