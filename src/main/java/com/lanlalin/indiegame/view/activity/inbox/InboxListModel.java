/*
 * Binds each mail to an item_inbox_mail row: its title, an unread dot shown only while the mail is
 * unread, and a row click that passes that mail to the action given at construction.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.view.View;
import android.widget.TextView;

import com.lanlalin.common.widget.rv.datarv.DataListLayout;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.entity.InboxMail;

import rx.functions.Action1;

/**
 * The user's mails; a click on one hands it to the given action.
 */
public class InboxListModel extends DataListModel<InboxMail> {
    private final Action1<InboxMail> onMailClick;

    public InboxListModel(Action1<InboxMail> onMailClick) {
        this.onMailClick = onMailClick;
    }

    @Override
    public DataListLayout getDefaultLayout() {
        return () -> R.layout.item_inbox_mail;
    }

    @Override
    public void bindItem(View itemView, InboxMail mail, int position) {
        ((TextView) itemView.findViewById(R.id.inbox_mail_title)).setText(mail.getTitle());
        // INVISIBLE rather than GONE keeps the dot's space in the row when the mail is read.
        itemView.findViewById(R.id.inbox_mail_unread).setVisibility(mail.isRead() ? View.INVISIBLE : View.VISIBLE);
        // The listener is set again on every bind, so a recycled row calls back with the mail it
        // shows now and not the one it showed before.
        itemView.setOnClickListener(v -> onMailClick.call(mail));
    }
}
