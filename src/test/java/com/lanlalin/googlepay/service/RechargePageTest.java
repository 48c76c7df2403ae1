/*
 * Drives the pay module's recharge pages through IRechargeService under Robolectric. The service
 * starts TemplateActivity with the fragment to host, and the tests build that activity from the
 * captured intent, click its views and wait for server replies. setUp loads the app config before
 * fetching the service, because the page that opens follows that config. Product lists, lookups
 * and code checks fill in asynchronously, so the checks on them go through await rather than
 * reading views at once.
 */
package com.lanlalin.googlepay.service;

import static com.lanlalin.googlepay.PayTestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.center.router.RouteServiceManager;
import com.lanlalin.center.router.moduleApi.IRechargeService;
import com.lanlalin.center.view.activity.TemplateActivity;
import com.lanlalin.center.web.ApiClient;
import com.lanlalin.googlepay.PayTestApp;
import com.lanlalin.googlepay.R;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.web.IUserApi;
import com.tradplus.ads.NewRechargeFragment;
import com.tradplus.ads.OldRechargeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargePageTest {
    private PayTestApp pay;
    private IRechargeService recharge;

    @Before
    public void setUp() throws Exception {
        pay = new PayTestApp().start();
        // the app start loads the config from the server
        AppInfoCenter.newInstance().setAppConfig(ApiClient.create(IUserApi.class).loadAppConfig().toBlocking().first().getData());
        recharge = RouteServiceManager.provide(RouteServiceManager.RECHARGE_SERVICE);
    }

    @After
    public void tearDown() throws Exception {
        pay.stop();
    }

    @Test
    public void theConfigPicksTheNewOrTheOldPage() {
        recharge.openRecharge(pay.activity, true, null);
        // getNextStartedActivity takes the intent off the shadow's queue, so the second open below
        // reads its own intent and not this one.
        Intent newPage = shadowOf(pay.activity).getNextStartedActivity();
        assertEquals(NewRechargeFragment.class.getName(), newPage.getStringExtra(TemplateActivity.KEY_FRAGMENT));
        assertEquals(R.mipmap.ic_recharge_history, newPage.getIntExtra(TemplateActivity.KEY_RIGHT_ICON, 0));

        // Turning the flag off makes the next open carry OldRechargeFragment in KEY_FRAGMENT.
        AppInfoCenter.newInstance().getAppConfig().setOpenNewRecharge(false);
        recharge.openRecharge(pay.activity, false, null);
        Intent oldPage = shadowOf(pay.activity).getNextStartedActivity();
        assertEquals(OldRechargeFragment.class.getName(), oldPage.getStringExtra(TemplateActivity.KEY_FRAGMENT));
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class, oldPage).setup().get();
        assertEquals("Recharge", text(page, R.id.tv_title));
        // The old page puts the name and the id on one line, with two spaces before ID.
        assertEquals("Tester  ID:" + pay.userId, text(page, R.id.tv_old_recharge_user));
        // Four product rows are expected once the product request has answered.
        await(() -> ((LinearLayout) page.findViewById(R.id.ll_old_recharge_products)).getChildCount() == 4);
    }

    @Test
    public void theNewPageShowsTheUserAndRechargesForAnotherId() {
        // A second visitor account gives a real id to recharge for; it is created before the page
        // opens.
        long other = PayTestApp.visitor("other-device").getUserId();
        TemplateActivity page = openNewPage();
        assertEquals("Tester", text(page, R.id.tv_recharge_user_name));
        assertEquals("ID:" + pay.userId, text(page, R.id.tv_recharge_user_id));

        page.findViewById(R.id.tv_recharge_tips).performClick();
        // Clicking the tips text reveals the panel for recharging another id.
        await(() -> page.findViewById(R.id.ll_recharge_for_other).getVisibility() == View.VISIBLE);
        // an empty id is not looked up
        page.findViewById(R.id.btn_recharge_confirm).performClick();
        ((EditText) page.findViewById(R.id.et_recharge_user_id)).setText("424242");
        // An id with no account is refused: the toast carries the service's code and the header
        // keeps the signed-in user.
        page.findViewById(R.id.btn_recharge_confirm).performClick();
        await(() -> "The pay service refused the request (1002).".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Tester", text(page, R.id.tv_recharge_user_name));

        ((EditText) page.findViewById(R.id.et_recharge_user_id)).setText(String.valueOf(other));
        page.findViewById(R.id.btn_recharge_confirm).performClick();
        // A known id replaces both header lines with that player, hides the panel and clears the
        // field; the asserts after the id line changes check all three.
        await(() -> ("ID:" + other).equals(text(page, R.id.tv_recharge_user_id)));
        assertEquals("Player" + other, text(page, R.id.tv_recharge_user_name));
        assertEquals(View.GONE, page.findViewById(R.id.ll_recharge_for_other).getVisibility());
        assertEquals("", text(page, R.id.et_recharge_user_id));
    }

    @Test
    public void aStarCodeIsAddedDeletedOrRefused() {
        TemplateActivity page = openNewPage();
        EditText code = page.findViewById(R.id.et_star_code);
        code.setText("STAR100");
        page.findViewById(R.id.btn_star_code_add).performClick();
        // An accepted code replaces the prompt with the creator's name, hides the field and shows
        // the delete button.
        await(() -> "You are supporting StarCreator".equals(text(page, R.id.tv_star_code_tip)));
        assertEquals(View.GONE, code.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_star_code_delete).getVisibility());

        // Deleting needs no server reply: the prompt and the field come back at once.
        page.findViewById(R.id.btn_star_code_delete).performClick();
        assertEquals(page.getString(R.string.recharge_tv_star_tip), text(page, R.id.tv_star_code_tip));
        assertEquals(View.VISIBLE, code.getVisibility());

        code.setText("OLDSTAR");
        page.findViewById(R.id.btn_star_code_add).performClick();
        await(() -> page.findViewById(R.id.tv_star_code_invalid).getVisibility() == View.VISIBLE);
        // A refused code shows the invalid note and sets the field's background drawable to level
        // 1; editing the text puts it back to 0 straight away.
        assertEquals(1, code.getBackground().getLevel());
        code.setText("");
        assertEquals(0, code.getBackground().getLevel());
        page.findViewById(R.id.btn_star_code_add).performClick();
        // An empty code is stopped before any request, and the toast is read without waiting.
        assertEquals(page.getString(R.string.input_et_not_empty), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Relies on the loaded config opening the new page, as the first open in the first test shows.
     * It waits for four products and the ads row before handing the page over.
     */
    private TemplateActivity openNewPage() {
        recharge.openRecharge(pay.activity, false, null);
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class,
                shadowOf(pay.activity).getNextStartedActivity()).setup().get();
        await(() -> ((LinearLayout) page.findViewById(R.id.ll_recharge_products)).getChildCount() == 4);
        await(() -> page.findViewById(R.id.ll_recharge_ads).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Works for EditText fields too, since EditText is a TextView.
     */
    private static String text(TemplateActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
