package com.dalteren.pdftrf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dalteren.pdftrf.apiserver.ApiServer;
import com.dalteren.pdftrf.bean.LoginBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.dalteren.pdftrf.networkconfig.DailyService;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Runs the API stand-in for the tests on a free port and points the app's base address
 * ("pdftrf.api") at it; call server() before anything reads Constants.
 */
public final class ApiTestSupport {

    private static ApiServer server;

    private ApiTestSupport() {
    }

    public static synchronized ApiServer server() throws IOException {
        if (server == null) {
            server = new ApiServer(0);
            System.setProperty("pdftrf.api", server.baseUrl());
            if (!Constants.BASE_URL.equals(server.baseUrl())) {
                // An earlier test read Constants first: serve where it points.
                server.stop();
                server = new ApiServer(URI.create(Constants.BASE_URL).getPort());
            }
        }
        return server;
    }

    /** Logs the number in through the app's own service, as LoginActivity does, and stores the token. */
    public static String login(String mobile) throws IOException {
        DailyService service = ApiManager.getInstence().getDailyService();
        service.sendSms(mobile, "mobilelogin").execute();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("captcha", server().lastSmsCode(mobile));
        String token = new Gson().fromJson(service.login(map).execute().body().string(), LoginBean.class)
                .getData().getUserinfo().getToken();
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        return token;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /**
     * Clicks and lets the click's follow-up run. ButterKnife's debounce flag is static: a click in
     * an earlier test whose re-enabling never ran would make this one be ignored, so it is set
     * first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
