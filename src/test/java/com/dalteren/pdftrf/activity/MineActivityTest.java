/*
 * Checks MineActivity against the test API server: the name and tips text it loads, quitting,
 * cancelling the account, scrolling on a small phone, the agreement page and the permission row.
 * Logged-in tests first call login with their own number. That stores a token in the userData
 * preferences before the screen starts.
 */
package com.dalteren.pdftrf.activity;

import static com.dalteren.pdftrf.ApiTestSupport.click;
import static com.dalteren.pdftrf.ApiTestSupport.login;
import static com.dalteren.pdftrf.ApiTestSupport.server;
import static com.dalteren.pdftrf.ApiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.bean.TipsBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server has to be started before any activity reads Constants, so the app's requests
        // reach it.
        server();
    }

    private MineActivity start() {
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    private void confirmDialog(int confirmId) {
        // Takes the most recently shown dialog, which is the confirmation opened by the click just
        // before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(confirmId));
    }

    @Test
    public void showsNameAndMembershipFromServer() throws Exception {
        login("13900000001");
        MineActivity activity = start();
        // The name comes from a network answer, so it is polled; the tips line is then compared
        // with the exact text expected for this account.
        waitFor(() -> activity.mineName.getText().toString().equals("用户0001"));
        assertEquals("开通vip会员享受多重特权", activity.mineTips.getText().toString());
    }

    @Test
    public void quitClearsToken() throws Exception {
        login("13900000002");
        MineActivity activity = start();
        click(activity.mineQuit);
        confirmDialog(R.id.quit_confirm);
        SharedPreferences sp = activity.getSharedPreferences("userData", Context.MODE_PRIVATE);
        // Quit must remove the token key from userData entirely, so the lookup returns null rather
        // than an empty string, and must finish the screen.
        assertNull(sp.getString("token", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellationRemovesAccountOnServer() throws Exception {
        String token = login("13900000003");
        MineActivity activity = start();
        click(activity.mineCancellation);
        confirmDialog(R.id.cancellation_confirm);
        // The screen finishes once cancellation completes. The old token is then sent to
        // getUserInfo, and the server must answer with code 0.
        waitFor(activity::isFinishing);
        TipsBean info = new Gson().fromJson(ApiManager.getInstence().getDailyService()
                .getUserInfo(token, new HashMap<>()).execute().body().string(), TipsBean.class);
        assertEquals(0, info.getCode());
    }

    /** On a small phone the logged-in rows run past the window: the last must scroll into view. */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void quitRowScrollsIntoViewOnSmallPhone() throws Exception {
        login("13900000004");
        MineActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lays out the small screen first. The row then asks its scrolling parents to
        // bring it into view, and its visible height must equal its full height.
        activity.mineQuit.requestRectangleOnScreen(new Rect(0, 0, activity.mineQuit.getWidth(), activity.mineQuit.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        activity.mineQuit.getGlobalVisibleRect(shown);
        assertEquals(activity.mineQuit.getHeight(), shown.height());
    }

    @Test
    public void agreementPageLoadsItsAddress() {
        MineActivity mine = start();
        click(mine.findViewById(R.id.mine_agreement));
        // The agreement row starts an intent, and ShowActivity is built from that same intent to
        // check the title and the URL its web view loaded.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        assertEquals("用户协议", show.showTitle.getText().toString());
        assertEquals(Constants.USER_AGREEMENT, shadowOf(show.showWebview).getLastLoadedUrl());
    }

    /** A Huawei phone names its brand HUAWEI: its permission manager opens in every language (in Turkish I lower-cases to ı). */
    @Test
    public void permissionRowOpensHuaweisManagerUnderATurkishLocale() {
        // Registers the manager component so the package manager can resolve it, and sets the
        // brand the screen checks.
        ComponentName manager = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(manager);
        ShadowBuild.setBrand("HUAWEI");
        MineActivity mine = start();
        Locale locale = Locale.getDefault();
        // The Turkish locale is set only around the click and restored in finally, so later tests
        // in the same JVM run under the original default.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            click(mine.findViewById(R.id.mine_power));
        } finally {
            Locale.setDefault(locale);
        }
        // The started intent must name exactly the component registered above.
        assertEquals(manager, shadowOf(mine).getNextStartedActivity().getComponent());
    }
}
