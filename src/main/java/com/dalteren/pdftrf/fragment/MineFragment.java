/*
 * Renders the account tab from the "userData" preferences: on every resume judgeLogin reads the
 * stored token, sets the header and rows from its presence, and fetches the nickname and
 * membership when a token is there. Clicks on the bound rows reach onClick, which opens the login,
 * membership, about or web pages, the vendor permission settings, or a confirm dialog. Quitting
 * clears the preferences at once; cancelling clears them only after the server answers code 1.
 * Both then rerun judgeLogin so the tab shows its logged-out state.
 */
package com.dalteren.pdftrf.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.activity.AboutActivity;
import com.dalteren.pdftrf.activity.LoginActivity;
import com.dalteren.pdftrf.activity.OpenVipActivity;
import com.dalteren.pdftrf.activity.ShowActivity;
import com.dalteren.pdftrf.basics.BaseFragment;
import com.dalteren.pdftrf.bean.TipsBean;
import com.dalteren.pdftrf.bean.UserBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.dalteren.pdftrf.util.AuthorityManagement;
import com.dalteren.pdftrf.view.CancellationDialog;
import com.dalteren.pdftrf.view.CustomerToast;
import com.dalteren.pdftrf.view.QuitDialog;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Mine tab: what MineActivity shows, within MainActivity. Where MineActivity finishes after
 * quitting or cancelling, this tab shows its logged-out state again.
 */
public class MineFragment extends BaseFragment {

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
     * Set in initView, which runs from onCreateView before the first onResume, so judgeLogin finds
     * it ready; its "token" key is the only login state this tab reads.
     */
    private SharedPreferences sp;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The tab has no back button: leaving is MainActivity's double back.
        view.findViewById(R.id.mine_back).setVisibility(View.GONE);
        sp = getActivity().getSharedPreferences("userData", Context.MODE_PRIVATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so a login finished in LoginActivity or a membership
        // bought in OpenVipActivity shows without a manual refresh.
        judgeLogin();
    }

    /**
     * 判断是否登录,未登录点击这进入登录
     */
    public void judgeLogin() {
        // Logged in means only that a token is stored; whether the server still accepts it shows
        // only in getUserInfo's answer.
        boolean loggedIn = sp.getString("token", null) != null;
        mineHead.setBackgroundResource(loggedIn ? R.mipmap.login_head : R.mipmap.no_login_head);
        // While logged in, the login row ignores taps, so the LoginActivity case in onClick is
        // reached only when logged out.
        mineLogin.setEnabled(!loggedIn);
        mineCancellation.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        mineQuit.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The name and tips keep their old text until the answer arrives, and they stay unchanged
        // if the request fails.
        if (loggedIn) {
            getUserInfo();
        } else {
            mineName.setText("立即登录");
            mineTips.setText("点击登录");
        }
    }

    @OnClick({R.id.mine_login, R.id.mine_vip, R.id.mine_about, R.id.mine_agreement, R.id.mine_privacy, R.id.mine_quit, R.id.mine_power, R.id.mine_cancellation})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.mine_power:
                // The brand is lowercased with Locale.ROOT so the comparison does not depend on
                // the device language. For example, "Redmi" becomes "redmi" and opens the MIUI
                // page, and "HONOR" becomes "honor" and opens the Huawei page.
                String phoneBrand = android.os.Build.BRAND.toLowerCase(Locale.ROOT);
                if (TextUtils.equals(phoneBrand, "redmi") || TextUtils.equals(phoneBrand, "xiaomi")) {
                    AuthorityManagement.gotoMiuiPermission(getActivity());
                } else if (TextUtils.equals(phoneBrand, "meizu")) {
                    AuthorityManagement.gotoMeizuPermission(getActivity());
                } else if (TextUtils.equals(phoneBrand, "huawei") || TextUtils.equals(phoneBrand, "honor")) {
                    AuthorityManagement.gotoHuaweiPermission(getActivity());
                } else {
                    // Any other brand goes straight to the system app-details page, which
                    // AuthorityManagement also uses when a vendor page is missing.
                    startActivity(AuthorityManagement.getAppDetailSettingIntent());
                }
                break;
            case R.id.mine_cancellation:
                final CancellationDialog cancellationDialog = new CancellationDialog(getActivity());
                showDialog(cancellationDialog);
                cancellationDialog.setOnCancelListener(dismiss(cancellationDialog));
                cancellationDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request goes out and the dialog closes at once; the result arrives
                        // later in cancellation()'s callback.
                        cancellation();
                        cancellationDialog.dismiss();
                    }
                });
                break;
            case R.id.mine_login:
                intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("from", "0");
                startActivity(intent);
                break;
            case R.id.mine_vip:
                startActivity(new Intent(getActivity(), OpenVipActivity.class));
                break;
            case R.id.mine_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.mine_agreement:
                intent = new Intent(getActivity(), ShowActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", Constants.USER_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.mine_privacy:
                intent = new Intent(getActivity(), ShowActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", Constants.PRIVACY_POLICY);
                startActivity(intent);
                break;
            case R.id.mine_quit:
                final QuitDialog quitDialog = new QuitDialog(getActivity());
                showDialog(quitDialog);
                quitDialog.setOnCancelListener(dismiss(quitDialog));
                quitDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quitting is local only: no server call is made, the whole preferences
                        // file is emptied, and judgeLogin then finds no token.
                        sp.edit().clear().apply();
                        quitDialog.dismiss();
                        judgeLogin();
                    }
                });
                break;
        }
    }

    /**
     * Shows the dialog on a transparent window, 80% of the screen wide, not closed by a tap
     * outside.
     */
    private void showDialog(Dialog dialog) {
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 80% of the display width in pixels, truncated: a 1080-pixel display gives
        // 864 and a 720-pixel one gives 576.
        lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shared by both dialogs' cancel buttons; the listener only closes the given dialog and sends
     * nothing.
     */
    private View.OnClickListener dismiss(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Captured when the request is sent, so the toasts use the activity that asked even if the
        // tab has left it by then.
        final Context context = getActivity();
        // The token goes as a header and the empty map sends no form fields; ApiManager runs
        // callbacks on the main thread, so the views are set directly.
        ApiManager.getInstence().getDailyService().getUserInfo(sp.getString("token", null), new HashMap<String, String>()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, a body that is not JSON, or a missing data object throws here
                    // or just below and lands in the catch, which shows the same toast as a
                    // network failure.
                    UserBean userBean = new Gson().fromJson(response.body().string(), UserBean.class);
                    if (userBean.getCode() == 1) {
                        mineName.setText(userBean.getData().getNickname());
                        int isVip = userBean.getData().getType();
                        // Type 1 shows a prompt to buy membership, and type 2 shows finish_time
                        // followed by the expiry word.
                        if (isVip == 1) {
                            mineTips.setText("开通vip会员享受多重特权");
                        } else if (isVip == 2) {
                            mineTips.setText(userBean.getData().getFinish_time() + "到期");
                        }
                    } else {
                        CustomerToast.showToast(context, userBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomerToast.showToast(context, "服务器无响应");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomerToast.showToast(context, "服务器无响应");
            }
        });
    }

    /**
     * 注销账号: only a response code of 1 clears the preferences. The answer toasts through the
     * activity the request was sent from, as MineActivity does, even once the tab has left it.
     */
    private void cancellation() {
        final Context context = getActivity();
        ApiManager.getInstence().getDailyService().cancelAccount(sp.getString("token", null), new HashMap<String, String>()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    TipsBean tipsBean = new Gson().fromJson(response.body().string(), TipsBean.class);
                    CustomerToast.showToast(context, tipsBean.getMsg());
                    // The server's msg has already been toasted; any code other than 1 leaves the
                    // preferences and the tab untouched.
                    if (tipsBean.getCode() == 1) {
                        sp.edit().clear().apply();
                        judgeLogin();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomerToast.showToast(context, "服务器无响应");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomerToast.showToast(context, "服务器无响应");
            }
        });
    }
}
