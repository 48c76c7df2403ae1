package com.tradplus.ads;

import android.content.Context;

import com.lanlalin.center.view.dialog.OneButtonDialog;
import com.lanlalin.googlepay.R;

/**
 * The rules of recharging for another user, shown from the recharge page's tips.
 */
public class RechargeForOtherRulesDialog extends OneButtonDialog {

    public RechargeForOtherRulesDialog(Context context) {
        super(context);
        setDetailText(context.getString(R.string.recharge_for_other_rules));
    }
}
