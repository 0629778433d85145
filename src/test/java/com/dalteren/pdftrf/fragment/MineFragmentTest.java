/*
 * Robolectric tests drive MainActivity's mine tab against the local API server that
 * ApiTestSupport.server() starts. Each test selects the tab through the main radio group and polls
 * with waitFor until the tab's views exist. It then clicks rows and checks one of three things:
 * the intents the activity queued, the "token" entry in the "userData" preferences, or the texts
 * the tab shows. Tests that need a logged-in user call login before the activity is built, so the
 * tab reads that state when it first loads.
 */
package com.dalteren.pdftrf.fragment;

import static com.dalteren.pdftrf.ApiTestSupport.click;
import static com.dalteren.pdftrf.ApiTestSupport.login;
import static com.dalteren.pdftrf.ApiTestSupport.server;
import static com.dalteren.pdftrf.ApiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalteren.pdftrf.MainActivity;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.activity.AboutActivity;
import com.dalteren.pdftrf.activity.LoginActivity;
import com.dalteren.pdftrf.activity.OpenVipActivity;
import com.dalteren.pdftrf.apiserver.ApiServer;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.view.CustomerToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsMembersEndDate() throws Exception {
        // Creating an order for id 1 and paying the server's last order makes this user a member
        // before the tab loads.
        ApiServer server = server();
        String token = login("13600000001");
        Map<String, String> map = new HashMap<>();
        map.put("id", "1");
        ApiManager.getInstence().getDailyService().createOrder(token, map).execute();
        server.payOrder(server.lastOrderId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radioGroup)).check(R.id.main_mine);
        // The tab's views only exist once the tab is selected, so the null check comes first. The
        // tips text ends with "到期" (expires) only after the membership has loaded.
        waitFor(() -> main.findViewById(R.id.mine_tips) != null
                && ((TextView) main.findViewById(R.id.mine_tips)).getText().toString().endsWith("到期"));
        // The expected name ends with the last four digits of the phone number logged in,
        // 13600000001.
        assertEquals("用户0001", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
    }

    @Test
    public void rowsOfTheTabOpenTheirScreens() throws Exception {
        // No login here, so the tab shows its login row instead of a user name.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radioGroup)).check(R.id.main_mine);
        waitFor(() -> main.findViewById(R.id.mine_login) != null);
        click(main.findViewById(R.id.mine_login));
        // getNextStartedActivity takes each queued intent once, so every click below is matched
        // with the intent it started.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("0", login.getStringExtra("from"));
        click(main.findViewById(R.id.mine_vip));
        assertEquals(OpenVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.mine_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.mine_power));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is "package:" followed by the app's package name, which opens this app's
        // own details page.
        assertEquals("package:com.dalteren.pdftrf", settings.getDataString());
    }

    @Test
    public void quitInTheTabClearsTokenAndShowsLogin() throws Exception {
        server();
        login("13600000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radioGroup)).check(R.id.main_mine);
        waitFor(() -> main.findViewById(R.id.mine_quit) != null);
        click(main.findViewById(R.id.mine_quit));
        // The quit row only opens a confirm dialog; the clearing happens when the dialog's confirm
        // button is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.quit_confirm));
        assertNull(main.getSharedPreferences("userData", Context.MODE_PRIVATE).getString("token", null));
        // After quitting, the name row falls back to "立即登录" (log in now).
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
    }

    @Test
    public void cancellationAnsweredAfterTabLeftItsActivityClearsToken() throws Exception {
        ApiServer server = server();
        login("13600000002");
        // The controller is kept so the activity can be paused, stopped and destroyed while the
        // request is still waiting.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((RadioGroup) main.findViewById(R.id.main_radioGroup)).check(R.id.main_mine);
        waitFor(() -> main.findViewById(R.id.mine_cancellation) != null);
        click(main.findViewById(R.id.mine_cancellation));
        // The answer's toast is the process's first: CustomerToast then builds from the context given.
        Field toast = CustomerToast.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        // The server answers under its own lock: holding it keeps the answer until MainActivity is gone.
        synchronized (server) {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.cancellation_confirm));
            controller.pause().stop().destroy();
        }
        SharedPreferences sp = main.getSharedPreferences("userData", Context.MODE_PRIVATE);
        // The answer only arrives on another thread once the lock is released, so the token is
        // polled. It must be cleared even though the tab's activity is already destroyed.
        waitFor(() -> sp.getString("token", null) == null);
    }

    /** A Huawei phone names its brand HUAWEI: the tab's permission row opens its manager in Turkish too (I is no ı). */
    @Test
    public void permissionRowOpensHuaweisManagerUnderATurkishLocale() throws Exception {
        server();
        ComponentName manager = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        // Registering the manager activity lets the package manager resolve it, so the click can
        // start it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(manager);
        ShadowBuild.setBrand("HUAWEI");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_radioGroup)).check(R.id.main_mine);
        waitFor(() -> main.findViewById(R.id.mine_power) != null);
        // The Turkish default applies only around the click and is restored in finally, so later
        // tests run under the original locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            click(main.findViewById(R.id.mine_power));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(manager, shadowOf(main).getNextStartedActivity().getComponent());
    }
}
