package com.lanlalin.indiegame.view.activity.inbox;

import com.lanlalin.common.widget.rv.datarv.DataListLayout;
import com.lanlalin.indiegame.buildandshoot.R;

/**
 * The look of a mail's rewards in the detail panel.
 */
public class InboxListLayout implements DataListLayout {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_inbox_attachment;
    }
}
