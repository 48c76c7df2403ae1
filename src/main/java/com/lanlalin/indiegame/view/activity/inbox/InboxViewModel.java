/*
 * Backs the inbox screen. It loads the user's mails into the list model, and a row click goes to
 * showDetail, which fills the detail fields and the attachment row and sets isDetail. The chosen
 * mail is kept in mail; the receive, enter and delete commands act on it, and closeDetail clears
 * it. Receive and delete replies can arrive after another mail was opened or the detail was
 * closed, so each one compares the mail captured at click time with the current one before it
 * changes detail state. Read state goes out on the Messenger token "token.is.has.new.email".
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.entity.InboxMail;
import com.lanlalin.indiegame.helper.DialogImplProvider;
import com.lanlalin.indiegame.web.HomeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The inbox page: the user's mails, and the detail of the one chosen with its rewards to receive
 * or its game to enter.
 */
public class InboxViewModel extends ViewModel {

    public ObservableField<String> textTitle = new ObservableField<>("");
    public ObservableField<String> textContent = new ObservableField<>("");
    public ObservableField<Boolean> isDetail = new ObservableField<>(false);
    public ObservableField<Boolean> isShowReceive = new ObservableField<>(false);
    public ObservableField<Boolean> isShowBtn = new ObservableField<>(false);
    public ObservableField<Boolean> isShowEnter = new ObservableField<>(false);

    public ReplyCommand onReceiveClick = new ReplyCommand(this::onReceive);
    public ReplyCommand onEnterGame = new ReplyCommand(this::onEnter);
    public ReplyCommand onDeleteClick = new ReplyCommand(this::onDelete);
    public ReplyCommand onBackClick = new ReplyCommand(this::onBack);

    public InboxListLayout listLayout = new InboxListLayout();
    /**
     * Each row's click listener hands its mail to showDetail.
     */
    public InboxListModel inboxDataListModel = new InboxListModel(this::showDetail);
    public InboxHrzListModel inboxDataHrzListModel = new InboxHrzListModel();

    private final Activity activity;
    /**
     * The mail shown in the detail panel. It is null before any mail is opened and after
     * closeDetail.
     */
    private InboxMail mail;

    public InboxViewModel(Activity activity) {
        this.activity = activity;
        loadMails();
    }

    private void loadMails() {
        HomeRequest.call(HomeRequest.api().mails(HomeRequest.userId(), HomeRequest.token()),
                mails -> inboxDataListModel.setItems(mails));
    }

    /**
     * Opening a mail marks it read (and tells the home page whether unread mail is left).
     */
    void showDetail(InboxMail mail) {
        this.mail = mail;
        mail.setRead(true);
        // The list is set again as a new copy so the rows can be bound again with the changed read
        // flag. The mail object is the same one the list holds.
        inboxDataListModel.setItems(new ArrayList<>(inboxDataListModel.getItems()));
        // The count is taken after the flag changes, so opening the last unread mail sends false.
        Messenger.getDefault().send(hasUnread(inboxDataListModel.getItems()), "token.is.has.new.email");

        // A null attachment list and an empty one both count as no rewards.
        boolean hasRewards = mail.getAttachments() != null && !mail.getAttachments().isEmpty();
        boolean hasGame = !TextUtils.isEmpty(mail.getGameId());
        textTitle.set(mail.getTitle());
        textContent.set(mail.getContent());
        inboxDataHrzListModel.setItems(mail.getAttachments());
        // For example, a mail with a game id and no attachments shows the receive area and the
        // enter button, but no receive button. A mail whose rewards were already received shows
        // the area without the receive button.
        isShowReceive.set(hasRewards || hasGame);
        isShowBtn.set(hasRewards && !mail.isReceived());
        isShowEnter.set(hasGame);
        isDetail.set(true);
    }

    static boolean hasUnread(List<InboxMail> mails) {
        for (InboxMail mail : mails) {
            if (!mail.isRead()) {
                return true;
            }
        }
        return false;
    }

    private void onReceive() {
        // The clicked mail is captured so that the reply marks that mail, even if another one is
        // opened before the server answers.
        InboxMail current = mail;
        HomeRequest.call(HomeRequest.api().receiveMail(current.getId(), HomeRequest.userId(), HomeRequest.token()), data -> {
            current.setReceived(true);
            // The button is hidden only when the same mail is still open; otherwise the reply
            // would hide another mail's button.
            if (current == mail) {
                isShowBtn.set(false);
            }
            // Sent after each successful receive, whichever mail is open by then.
            Messenger.getDefault().sendNoMsg("token.refresh.money");
        });
    }

    private void onEnter() {
        DialogImplProvider.newsInstant().startGame(activity, mail.getGameId());
    }

    private void onDelete() {
        InboxMail current = mail;
        // Delete does nothing when no mail is open.
        if (current == null) {
            return;
        }
        HomeRequest.call(HomeRequest.api().deleteMail(current.getId(), HomeRequest.userId(), HomeRequest.token()), data -> {
            // Uses the list as it is when the reply arrives, not as it was at click time.
            List<InboxMail> mails = new ArrayList<>(inboxDataListModel.getItems());
            mails.remove(current);
            inboxDataListModel.setItems(mails);
            // The detail closes only if the deleted mail is still the one shown.
            if (current == mail) {
                closeDetail();
            }
        });
    }

    /**
     * Back closes the open mail first, then the page.
     */
    private void onBack() {
        // Boolean.TRUE.equals treats a null field value as not in detail.
        if (Boolean.TRUE.equals(isDetail.get())) {
            closeDetail();
        } else {
            activity.finish();
        }
    }

    private void closeDetail() {
        // Clearing mail makes a later delete do nothing until another mail is opened.
        mail = null;
        isDetail.set(false);
    }
}
