package com.dalteren.pdftrf.networkconfig;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit service of the app's API. Callbacks run on the main thread, since they
 * update views and show toasts.
 */
public class ApiManager {

    private static ApiManager apiManager;
    private final DailyService dailyService;

    private ApiManager() {
        final Handler handler = new Handler(Looper.getMainLooper());
        dailyService = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(DailyService.class);
    }

    public static synchronized ApiManager getInstence() {
        if (apiManager == null) {
            apiManager = new ApiManager();
        }
        return apiManager;
    }

    public DailyService getDailyService() {
        return dailyService;
    }
}
