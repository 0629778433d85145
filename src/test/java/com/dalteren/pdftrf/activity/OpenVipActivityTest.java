/*
 * Checks the membership purchase screen against the test API server. Each test logs in, opens
 * OpenVipActivity and waits until its price list holds three entries. It then presses confirm and
 * checks the order the server recorded, the latest toast, and whether the screen finished.
 * PayTask's paid answer is set per test and set back to unpaid in tearDown, so tests that never
 * set it expect a failed payment. Two further cases cover the login redirect when no token is
 * stored and scrolling confirm into view on a short landscape screen.
 */
package com.dalteren.pdftrf.activity;

import static com.dalteren.pdftrf.ApiTestSupport.click;
import static com.dalteren.pdftrf.ApiTestSupport.login;
import static com.dalteren.pdftrf.ApiTestSupport.server;
import static com.dalteren.pdftrf.ApiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenVipActivityTest {

    /**
     * The server that recorded the orders; tests compare its last order id before and after
     * confirm to tell that a new order was created.
     */
    private ApiServer server;
    private OpenVipActivity activity;

    @Before
    public void setUp() throws Exception {
        server = server();
        login("13700000001");
        // setup() takes the activity through create, start and resume, so its price list request
        // has already begun before the wait below.
        activity = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        // The price list arrives asynchronously, so clicks made before three entries are bound
        // would find no adapter or no row to tap.
        waitFor(() -> activity.openVipRv.getAdapter() != null && activity.openVipRv.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        // Sets the payment answer back to unpaid so that the paid setting from paidFinishes does
        // not carry into later tests.
        PayTask.answerPaidForTest(false);
    }

    @Test
    public void confirmOrdersEntryOneAndUnpaidStays() throws Exception {
        // Read before confirm so the assertion below proves a new order was made rather than
        // matching an older one.
        String before = server.lastOrderId();
        click(activity.findViewById(R.id.open_vip_confirm));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.lastOrderId().equals(before));
        // With no entry tapped, confirm orders the preselected entry, which the server records
        // with price id 2.
        assertEquals(2, server.orderPriceId(server.lastOrderId()));
        // A failed payment must not close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappedEntryIsOrdered() throws Exception {
        // Runs pending main-looper work so the RecyclerView has laid out its rows;
        // findViewByPosition returns null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the third entry, whose order the server records with price id 3.
        click(activity.openVipRv.getLayoutManager().findViewByPosition(2));
        click(activity.findViewById(R.id.open_vip_confirm));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.orderPriceId(server.lastOrderId()));
    }

    @Test
    public void confirmWithoutTokenOpensLogin() {
        // Clearing the userData preferences removes the stored token, so confirm goes to login
        // instead of ordering.
        activity.getSharedPreferences("userData", Context.MODE_PRIVATE).edit().clear().commit();
        click(activity.findViewById(R.id.open_vip_confirm));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // "2" is the from value this screen passes to LoginActivity; TestActivityTest expects "1"
        // from TestActivity.
        assertEquals("2", next.getStringExtra("from"));
    }

    @Test
    public void paidFinishes() throws Exception {
        PayTask.answerPaidForTest(true);
        click(activity.findViewById(R.id.open_vip_confirm));
        // Finishing follows the order and payment calls, which complete asynchronously, so the
        // test polls for it.
        waitFor(activity::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w470dp-h320dp-land")
    public void confirmScrollsIntoViewInLandscape() {
        View confirm = activity.findViewById(R.id.open_vip_confirm);
        // Asks the enclosing scroll container to bring the whole button into view at once; true
        // means no animation.
        confirm.requestRectangleOnScreen(new Rect(0, 0, confirm.getWidth(), confirm.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(confirm.getGlobalVisibleRect(shown));
        // Equal heights mean no part of the button is clipped off the screen.
        assertEquals(confirm.getHeight(), shown.height());
    }
}
