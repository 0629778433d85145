/*
 * Signs a user in by phone number and SMS code, or starts an authorization request through the
 * IWXAPI client. Clicks are routed through onClick. The get-code button checks the number with
 * isPhone, queues sendSms and runs a 60-second MyCountDownTimer on the button. The confirm button
 * runs judge, then login once the agreement box is ticked. A successful login stores the returned
 * token under "token" in the "userData" preferences, which MineActivity reads on resume, and then
 * closes the screen; quit and back can also close TestActivity.testActivity.
 */
package com.dalteren.pdftrf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.bean.LoginBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.dalteren.pdftrf.util.StringUtils;
import com.dalteren.pdftrf.util.UtilsStyle;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    /**
     * Static reference set in initView, so other code can reach and finish the login screen that
     * is currently shown.
     */
    public static Activity loginActivity;
    /**
     * Static, so the client created by registerToWX can be reached from other classes; onClick
     * uses it for the install check and for sending the auth request.
     */
    public static IWXAPI mWxApi;

    @BindView(R.id.login_getcode)
    TextView loginGetcode;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.login_tv1)
    TextView loginTv1;
    @BindView(R.id.login_tv2)
    TextView loginTv2;
    private String from;


    @Override
    protected int getResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        UtilsStyle.statusBarLightMode(this);
        loginActivity = this;
        // Registering here, before any click can happen, means mWxApi is set by the time the
        // login_weixin case uses it.
        registerToWX();
        // The "from" extra decides whether quit and back also finish TestActivity.testActivity:
        // only the value "1" does; MineActivity passes "0", and a caller may pass none.
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
        }
        // Underline is added to the paint's existing flags, which are otherwise kept.
        loginTv1.getPaint().setFlags(loginTv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        loginTv2.getPaint().setFlags(loginTv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 注册app到微信
     */
    private void registerToWX() {
        // The third argument asks the SDK to check the app signature; the same id is then
        // registered with the client.
        mWxApi = WXAPIFactory.createWXAPI(LoginActivity.this, "WX_APP_ID_PLACEHOLDER", true);

        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    @OnClick({R.id.login_confirm, R.id.login_getcode, R.id.login_quit, R.id.login_weixin, R.id.login_tv1, R.id.login_tv2})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.login_confirm:
                // judge reports empty fields first, so the agreement message only appears once
                // both the phone and code fields are filled.
                if (judge()) {
                    if (loginCheck.isChecked()) {
                        login();
                    }else {
                        Toast.makeText(this, "请点击同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.login_getcode://点击获取验证码
                // A new timer is made on every click but only started when the number passes
                // isPhone; while it runs, onTick keeps the button unclickable, which blocks a
                // second request until onFinish.
                MyCountDownTimer mc = new MyCountDownTimer(60000, 1000);
                String phone = loginPhone.getText().toString().trim();
                if (phone.length() == 0) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (isPhone(phone)) {
                        sendSms();
                        // The countdown starts as soon as the SMS request is queued, without
                        // waiting for the server's reply.
                        mc.start();
                    } else {
                        Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.login_quit:
                if ("1".equals(from)) {
                    TestActivity.testActivity.finish();
                }
                finish();
                break;
            case R.id.login_tv1:
                intent = new Intent(this, ShowActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Constants.USER_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.login_tv2:
                intent = new Intent(this, ShowActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", Constants.PRIVACY_POLICY);
                startActivity(intent);
                break;
            case R.id.login_weixin:
                // Nothing is sent without the ticked box, and the install check comes before the
                // request is built, so no request goes out when the client app is absent.
                if (loginCheck.isChecked()) {
                    if (!mWxApi.isWXAppInstalled()) {
                        Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The SDK returns this state value unchanged with the auth response, so the
                    // receiver can match the reply to this request.
                    req.state = "diandi_wx_login";
                    mWxApi.sendReq(req);
                }else {
                    Toast.makeText(this, "请点击同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Drives the text, color and clickability of the get-code button between a send and the end of
     * the 60-second wait.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            loginGetcode.setClickable(false);
            // Integer division drops the fraction, e.g. 42,700 ms left shows "已发送42S".
            loginGetcode.setText("已发送" + millisUntilFinished / 1000 + "S");
            loginGetcode.setTextColor(Color.parseColor("#B5BFDA"));
        }

        //计时完毕后的方法
        @Override
        public void onFinish() {
            loginGetcode.setText("获取验证码");
            loginGetcode.setTextColor(Color.parseColor("#3D42F2"));
            //设置可点击
            loginGetcode.setClickable(true);

        }
    }

    /**
     * Sends the trimmed phone and code as the form fields "mobile" and "captcha"; the reply is
     * handled later in the Retrofit callback, not in this method.
     */
    private void login() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginPhone.getText().toString().trim());
        map.put("captcha", loginCode.getText().toString().trim());
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().login(map);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A missing body, bad JSON or missing data lands in the catch, which prints
                // the trace and shows the same message as a failed request.
                try {
                    String string = response.body().string();
                    LoginBean loginBean = new Gson().fromJson(string, LoginBean.class);
                    // Only code 1 counts as success; any other code shows the server's msg text
                    // and keeps the screen open for another try.
                    if (loginBean.getCode() == 1) {
                        SharedPreferences sharedPreferences = getSharedPreferences("userData",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("token", loginBean.getData().getUserinfo().getToken());
                        // commit writes synchronously, so the token is stored before finish hands
                        // control back to MineActivity, whose onResume reads it.
                        editor.commit();
                        hideInput();
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "服务器无响应", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "服务器无响应", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests an SMS code for the trimmed number; any reply is ignored and only a transport
     * failure shows a message.
     */
    private void sendSms() {
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().sendSms(loginPhone.getText().toString().trim(), "mobilelogin");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "服务器无响应", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * matches() requires the whole string to fit: exactly 11 digits starting with 1, so
     * "13812345678" passes while "1381234567" (10 digits) or "+8613812345678" fails.
     */
    public boolean isPhone(String str) {
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @SuppressWarnings("all")
    private boolean judge() {
        boolean state = false;
        if (StringUtils.EditDataIsEmpty(loginPhone)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.EditDataIsEmpty(loginCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            state = true;
        }
        return state;
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView gives null when the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held back key act once; returning true consumes the
        // event, so the default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if ("1".equals(from)) {
                TestActivity.testActivity.finish();
            }
            finish();//这里重写返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
