/*
 * Shows the account page and switches it between a signed-out and a signed-in state based on the
 * "token" entry in the "userData" preferences, which LoginActivity writes. judgeLogin runs on
 * every onResume, so returning from the login screen refreshes the view and, when a token exists,
 * fetches the nickname and membership status through getUserInfo. Clicks open login, membership,
 * about, agreement and privacy screens, or a permission settings page picked by device brand.
 * Quitting and account cancellation both clear all of "userData" and close the page; cancellation
 * does so only after the server confirms.
 */
package com.dalteren.pdftrf.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.bean.TipsBean;
import com.dalteren.pdftrf.bean.UserBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.dalteren.pdftrf.util.AuthorityManagement;
import com.dalteren.pdftrf.util.UtilsStyle;
import com.dalteren.pdftrf.view.CancellationDialog;
import com.dalteren.pdftrf.view.CustomerToast;
import com.dalteren.pdftrf.view.QuitDialog;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineActivity extends BaseActivity {

    @BindView(R.id.mine_head)
    ImageView mineHead;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_tips)
    TextView mineTips;
    @BindView(R.id.mine_login)
    LinearLayout mineLogin;
    @BindView(R.id.mine_cancellation)
    RelativeLayout mineCancellation;
    @BindView(R.id.mine_quit)
    RelativeLayout mineQuit;

    /**
     * Opened in initView and used for every later read and clear, so it must be set before
     * judgeLogin first reads it.
     */
    private SharedPreferences sp;
    /**
     * Copy of the stored token taken by the last judgeLogin; the network calls read the
     * preferences again rather than using this field.
     */
    private String token;


    @Override
    protected int getResourceId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        UtilsStyle.statusBarLightMode(this);
        sp = getSharedPreferences("userData",
                Context.MODE_PRIVATE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume rather than once, so a login or logout done on another screen shows
        // here on return.
        judgeLogin();
    }

    /**
     * 判断是否登录,未登录点击这进入登录
     */
    public void judgeLogin() {
        token = sp.getString("token", null);
        // Only a missing entry counts as signed out; the server is not asked here whether a stored
        // token is still valid.
        if (token == null) {
            mineHead.setBackgroundResource(R.mipmap.no_login_head);
            mineName.setText("立即登录");
            mineTips.setText("点击登录");
            // The login row is clickable only when signed out, and the cancel-account and quit
            // rows are hidden in that state.
            mineLogin.setEnabled(true);
            mineCancellation.setVisibility(View.GONE);
            mineQuit.setVisibility(View.GONE);
        } else {
            // Name and tips keep their previous text until the reply from getUserInfo replaces
            // them.
            mineHead.setBackgroundResource(R.mipmap.login_head);
            mineLogin.setEnabled(false);
            mineCancellation.setVisibility(View.VISIBLE);
            mineQuit.setVisibility(View.VISIBLE);
            getUserInfo();
        }
    }

    @OnClick({R.id.mine_back, R.id.mine_login, R.id.mine_vip, R.id.mine_about, R.id.mine_agreement, R.id.mine_privacy, R.id.mine_quit, R.id.mine_power,R.id.mine_cancellation})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.mine_power:
                // Locale.ROOT keeps the lowercase mapping independent of the device language, so
                // the brand strings below compare as written.
                String phoneBrand = android.os.Build.BRAND.toLowerCase(Locale.ROOT);
                Intent intent1;
                // Brands matched here get a vendor-specific permission screen from
                // AuthorityManagement; any other brand falls through to the app's detail settings
                // page.
                if (TextUtils.equals(phoneBrand.toLowerCase(), "redmi") || TextUtils.equals(phoneBrand.toLowerCase(), "xiaomi")) {
                    AuthorityManagement.gotoMiuiPermission(this);
                } else if (TextUtils.equals(phoneBrand.toLowerCase(), "meizu")) {
                    AuthorityManagement.gotoMeizuPermission(this);
                } else if (TextUtils.equals(phoneBrand.toLowerCase(), "huawei") ||
                        TextUtils.equals(phoneBrand.toLowerCase(), "honor")) {
                    AuthorityManagement.gotoHuaweiPermission(this);
                } else {//在其他机型没有进行适配。这里进入手机的应用详情
                    intent1 = AuthorityManagement.getAppDetailSettingIntent();
                    startActivity(intent1);
                }
                break;
            case R.id.mine_back:
                finish();
                break;
            case R.id.mine_cancellation:
                cancellationDialog();
                break;
            case R.id.mine_login:
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("from", "0");
                startActivity(intent);
                break;
            case R.id.mine_vip:
                startActivity(new Intent(this, OpenVipActivity.class));
                break;
            case R.id.mine_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.mine_agreement:
                intent = new Intent(this, ShowActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Constants.USER_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.mine_privacy:
                intent = new Intent(this, ShowActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", Constants.PRIVACY_POLICY);
                startActivity(intent);
                break;
            case R.id.mine_quit:
                quitDialog();
                break;

        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        // The stored token is read again here and sent along with an empty form map.
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().getUserInfo(sp.getString("token", null), map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    Log.e("tag1321_",string);
                    UserBean userBean = new Gson().fromJson(string, UserBean.class);
                    if (userBean.getCode() == 1) {
                        mineName.setText(userBean.getData().getNickname());
                        // Type 1 prompts the user to open membership, and type 2 shows the expiry
                        // time followed by "到期"; any other type leaves the tips text as it was.
                        int isVip = userBean.getData().getType();
                        if (isVip == 1) {
                            mineTips.setText("开通vip会员享受多重特权");
                        } else if (isVip == 2) {
                            mineTips.setText(userBean.getData().getFinish_time() + "到期");
                        }
                    } else {
                        // A code other than 1 shows the server's msg; the parse-error and
                        // transport-failure paths show one fixed message instead.
                        CustomerToast.showToast(MineActivity.this, userBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomerToast.showToast(MineActivity.this, "服务器无响应");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomerToast.showToast(MineActivity.this, "服务器无响应");
            }
        });
    }

    /**
     * Builds a confirmation dialog for deleting the account; a touch outside it does not close it.
     */
    protected void cancellationDialog() {
        final CancellationDialog myDialog = new CancellationDialog(this);
        myDialog.show();
        Window window = myDialog.getWindow();
        // The transparent window background lets only the dialog's own layout show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = myDialog.getWindow().getAttributes();
        // The width is 80% of the display width truncated to an int, e.g. a 1080 px display gives
        // 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        myDialog.getWindow().setAttributes(lp);
        myDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right away while the request runs; the page itself closes only
                // when the server reports success.
                cancellation();
                myDialog.dismiss();
            }
        });
    }

    /**
     * Same window setup as cancellationDialog, but confirming signs out locally with no request to
     * the server.
     */
    protected void quitDialog() {
        final QuitDialog myDialog = new QuitDialog(this);
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = myDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        myDialog.getWindow().setAttributes(lp);
        myDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = sp.edit();
                // clear removes every entry in "userData", not just the token; apply writes to
                // disk in the background, while reads from these preferences already see the
                // change.
                editor.clear();
                editor.apply();
                myDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Asks the server to delete the account tied to the stored token.
     */
    private void cancellation() {
        Map<String, String> map = new HashMap<>();
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().cancelAccount(sp.getString("token", null), map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    TipsBean tipsBean = new Gson().fromJson(string, TipsBean.class);
                    // On code 1 the server's msg is shown, local data is cleared as in quitDialog
                    // and the page closes; otherwise only the msg is shown and the stored data
                    // stays.
                    if (tipsBean.getCode() == 1) {
                        CustomerToast.showToast(MineActivity.this, tipsBean.getMsg());
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.apply();
                        finish();
                    } else {
                        CustomerToast.showToast(MineActivity.this, tipsBean.getMsg());
                    }
                } catch (Exception e) {
                    // A missing body or unparsable JSON is printed and a message is shown to the
                    // user.
                    e.printStackTrace();
                    CustomerToast.showToast(MineActivity.this, "服务器无响应");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure leaves the stored data untouched, so the user stays signed
                // in.
                CustomerToast.showToast(MineActivity.this, "服务器无响应");
            }
        });
    }
}
