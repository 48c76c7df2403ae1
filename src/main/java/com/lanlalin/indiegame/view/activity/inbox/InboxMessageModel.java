package com.lanlalin.indiegame.view.activity.inbox;

import android.app.Activity;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.web.HomeRequest;

/**
 * Tells the home page whether the user has unread mail.
 */
public class InboxMessageModel {

    /**
     * Answers with Messenger token "token.is.has.new.email" (a Boolean) once the mails are loaded.
     */
    public void checkNewMail(Activity activity) {
        HomeRequest.call(HomeRequest.api().mails(HomeRequest.userId(), HomeRequest.token()),
                mails -> Messenger.getDefault().send(InboxViewModel.hasUnread(mails), "token.is.has.new.email"));
    }
}
