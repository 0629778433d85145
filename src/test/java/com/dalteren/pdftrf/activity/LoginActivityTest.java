/*
 * Drives LoginActivity against the test API server: requesting a code, checking the phone number
 * before sending, logging in with the code the server recorded, the agreement rule, and quitting.
 * requestCode reads back the code the server generated for a number, and confirm enters a code,
 * ticks the agreement box and taps confirm. Each test uses its own number, so a code recorded for
 * one test cannot satisfy another.
 */
package com.dalteren.pdftrf.activity;

import static com.dalteren.pdftrf.ApiTestSupport.click;
import static com.dalteren.pdftrf.ApiTestSupport.server;
import static com.dalteren.pdftrf.ApiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.apiserver.ApiServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = server();
        // from "0" is the plain login case; the quit test below uses from "1" for a login opened
        // over the conversion screen.
        Intent intent = new Intent().putExtra("from", "0");
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private String requestCode(String phone) throws InterruptedException {
        activity.loginPhone.setText(phone);
        click(activity.loginGetcode);
        // The code request goes out asynchronously, so the test polls until the server has
        // recorded a code for this number.
        waitFor(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    private void confirm(String code) {
        activity.loginCode.setText(code);
        activity.loginCheck.setChecked(true);
        click(activity.findViewById(R.id.login_confirm));
    }

    @Test
    public void codeStartsTheCountdownAndLoginWaitsForTheAgreement() throws Exception {
        activity.loginCode.setText(requestCode("13800000007"));
        // After sending, the button must show the countdown text. The code is filled in but the
        // agreement box is left unticked, so confirm must show a toast instead of logging in.
        assertTrue(activity.loginGetcode.getText().toString().startsWith("已发送"));
        click(activity.findViewById(R.id.login_confirm));
        assertEquals("请点击同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsServersMessage() throws Exception {
        String code = requestCode("13800000002");
        // Chooses a code that is sure to be wrong: 1111 when the real code is 0000, and 0000
        // otherwise.
        confirm(code.equals("0000") ? "1111" : "0000");
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must show the server's message as a toast and leave the screen open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void badPhoneNumberIsRefusedBeforeSending() {
        // Ten digits must be refused locally with a toast, and the server must record no code for
        // the number.
        activity.loginPhone.setText("1380000000");
        click(activity.loginGetcode);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1380000000"));
    }

    @Test
    public void numberPastedWithALeadingSpaceGetsACode() throws Exception {
        // The leading space must be stripped before the format check, because the server's code is
        // looked up under the bare number.
        activity.loginPhone.setText(" 13800000006");
        click(activity.loginGetcode);
        waitFor(() -> server.lastSmsCode("13800000006") != null);
    }

    @Test
    public void wechatLoginWithoutClientShowsToast() {
        activity.loginCheck.setChecked(true);
        // Robolectric has no such client installed, so with the agreement ticked the button must
        // show a toast instead of starting a login.
        click(activity.findViewById(R.id.login_weixin));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownOutlivesTheScreenALoginCloses() throws Exception {
        // Built through a controller and without the from extra, so the test can destroy the
        // screen after the login has closed it.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        confirm(requestCode("13800000005"));
        waitFor(activity::isFinishing);
        // Destroys the screen and then advances the clock past 61 seconds, so any countdown step
        // still scheduled runs after destruction. The test passes only if none of those steps
        // throws and the token stays stored.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(activity.getSharedPreferences("userData", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    @Config(qualifiers = "w470dp-h320dp-land")
    public void agreementBoxScrollsIntoViewInLandscape() {
        // Lays out the short landscape screen, then asks the box's scrolling parents to bring the
        // whole box into view; its visible height must then equal its full height.
        shadowOf(Looper.getMainLooper()).idle();
        activity.loginCheck.requestRectangleOnScreen(new Rect(0, 0, activity.loginCheck.getWidth(), activity.loginCheck.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(activity.loginCheck.getGlobalVisibleRect(shown));
        assertTrue(shown.height() > 0 && shown.height() == activity.loginCheck.getHeight());
    }

    @Test
    public void quitFromTheConversionScreensLoginClosesBoth() {
        // TestActivity is opened first, so a LoginActivity started with from "1" has a conversion
        // screen to close along with itself.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("file_path", "/x/a.pdf")).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("from", "1")).setup().get();
        click(login.findViewById(R.id.login_quit));
        assertTrue(login.isFinishing() && test.isFinishing());
    }

    @Test
    public void quitWithoutFromExtraFinishes() {
        // With no from extra at all, quit must still finish the screen.
        LoginActivity plain = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(plain.findViewById(R.id.login_quit));
        assertTrue(plain.isFinishing());
    }
}
