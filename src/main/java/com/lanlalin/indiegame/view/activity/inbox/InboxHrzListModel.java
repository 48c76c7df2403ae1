/*
 * Lists the open mail's attachments in a row, using InboxListLayout's item layout. Each item reads
 * as the name, then " x", then the count, so a name "Gold" with count 5 shows "Gold x5".
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.view.View;
import android.widget.TextView;

import com.lanlalin.common.widget.rv.datarv.DataListLayout;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.indiegame.entity.InboxMail;

/**
 * The rewards attached to the open mail, in a row.
 */
public class InboxHrzListModel extends DataListModel<InboxMail.Attachment> {

    @Override
    public DataListLayout getDefaultLayout() {
        return new InboxListLayout();
    }

    /**
     * The cast requires the item layout's root view to be a TextView.
     */
    @Override
    public void bindItem(View itemView, InboxMail.Attachment attachment, int position) {
        ((TextView) itemView).setText(attachment.getName() + " x" + attachment.getCount());
    }
}
