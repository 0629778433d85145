/*
 * Shows the membership purchase screen. On init it fetches the price list into a horizontal
 * RecyclerView, and on each resume it reads the saved token to either prompt login or fetch the
 * user's profile for the header. Confirming while logged in runs a three-step chain: createOrder,
 * then alipay to obtain the order info, then toAlipay, which runs the Alipay SDK on a worker
 * thread. The SDK result returns through mHandler on the main thread, and a success status
 * finishes the activity. The SharedPreferences token and the selected vipId are the state these
 * steps share.
 */
package com.dalteren.pdftrf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.adapter.VipPriceListAdapter;
import com.dalteren.pdftrf.alipay.PayResult;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.bean.AlipayBean;
import com.dalteren.pdftrf.bean.MemberPriceBean;
import com.dalteren.pdftrf.bean.OrderBean;
import com.dalteren.pdftrf.bean.UserBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.util.ProgressUtils;
import com.dalteren.pdftrf.util.UtilsStyle;
import com.dalteren.pdftrf.view.CustomerToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//开通会员
public class OpenVipActivity extends BaseActivity {

    /**
     * Assigned in initView from the "userData" file; isLogin, onClick and every request read its
     * "token" key, and a missing key means logged out.
     */
    private SharedPreferences sp;

    @BindView(R.id.open_vip_login)
    LinearLayout openVipLogin;
    @BindView(R.id.open_vip_name)
    TextView openVipName;
    @BindView(R.id.open_vip_show)
    TextView openVipShow;
    @BindView(R.id.open_vip_rv)
    RecyclerView openVipRv;

    //会员价格选择适配器
    private VipPriceListAdapter adapter;
    /**
     * Id of the selected price entry, sent as "id" by createOrder; it stays null until vipPrice
     * succeeds and changes on each item tap.
     */
    private String vipId;

    @Override
    protected int getResourceId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initView() {
        super.initView();

        UtilsStyle.statusBarLightMode(this);
        sp = getSharedPreferences("userData", Context.MODE_PRIVATE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the price options sit side by side.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        openVipRv.setLayoutManager(layoutManager);

        // Prices load once per creation here, while the login header is refreshed in onResume.
        vipPrice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, so returning from LoginActivity updates the header.
        isLogin();
    }

    /**
     * Without a token it shows the login prompts and enables the header row for onClick; with one
     * it disables the row and lets personalInfo fill the header.
     */
    public void isLogin() {
        String token = sp.getString("token", null);
        if (token == null) {
            openVipName.setText("请登录...");
            openVipShow.setText("开通会员即可享更多会员福利");
            openVipLogin.setEnabled(true);
        } else {
            openVipLogin.setEnabled(false);
            personalInfo();
        }
    }

    /**
     * Both the login row and the confirm button open LoginActivity when no token is saved; confirm
     * with a token starts the order chain through createOrder.
     */
    @OnClick({R.id.open_vip_login, R.id.open_vip_confirm, R.id.public_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_back_iv:
                finish();
                break;
            case R.id.open_vip_login:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("from", "2");
                startActivity(intent);
                break;
            case R.id.open_vip_confirm:
                String token = sp.getString("token", null);
                if (token == null) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    intent1.putExtra("from", "2");
                    startActivity(intent1);
                } else {
                    createOrder();
                }
                break;
        }
    }

    //vip价格
    private void vipPrice() {
        Map<String, String> map = new HashMap<>();
        // pay_type is fixed to "1" here, the same value createOrder sends as paytype.
        map.put("pay_type", "1");
        ApiManager.getInstence().getDailyService().vipPrice(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, bad JSON or a list too short for index 1 throws into the catch
                    // below, which only prints the stack trace.
                    String string = response.body().string();
                    MemberPriceBean bean = new Gson().fromJson(string, MemberPriceBean.class);
                    if (bean.getCode() == 1) {
                        adapter = new VipPriceListAdapter(bean.getData());
                        openVipRv.setAdapter(adapter);
                        // The second entry, index 1, is preselected and its id stored, so
                        // confirming without a tap orders that entry; for example, entries [a, b,
                        // c] start with b selected.
                        adapter.setDefSelect(1);
                        vipId = String.valueOf(bean.getData().get(1).getId());
                        adapter.setOnItemClickListener(new VipPriceListAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // Each tap moves the highlight, redraws the whole list and
                                // replaces vipId with the tapped entry's id.
                                adapter.setDefSelect(position);
                                adapter.notifyDataSetChanged();
                                vipId = String.valueOf(bean.getData().get(position).getId());
                            }
                        });
                    } else {
                        Toast.makeText(OpenVipActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(OpenVipActivity.this, "服务器无响应", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //创建订单
    private void createOrder() {
        Map<String, String> map = new HashMap<>();
        // vipId is still null here if the price list never loaded.
        map.put("id", vipId);
        map.put("paytype", "1");

        // The token is passed as its own argument, apart from the form map.
        ApiManager.getInstence().getDailyService().createOrder(sp.getString("token", null), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    OrderBean bean = new Gson().fromJson(string, OrderBean.class);
                    if (bean.getCode() == 1) {
                        // Only a code of 1 moves on to payment, passing the server's order id.
                        alipay(bean.getData().getOrder_id());
                    } else {
                        Toast.makeText(OpenVipActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(OpenVipActivity.this, "服务器无响应", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //支付宝支付——创建支付信息
    private void alipay(String theOrder) {
        // The dialog is cancelled in both callbacks, so it does not outlive the request.
        ProgressUtils.createLoadingDialog(OpenVipActivity.this);
        ApiManager.getInstence().getDailyService().alipay(theOrder).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressUtils.cancelLoadingDialog();
                try {
                    String string = response.body().string();
                    AlipayBean bean = new Gson().fromJson(string, AlipayBean.class);
                    // The data string is handed to toAlipay as the order info for the SDK.
                    toAlipay(bean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressUtils.cancelLoadingDialog();
                Toast.makeText(OpenVipActivity.this, "服务器无响应", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //支付跳转
    private void toAlipay(final String orderInfo) {
        Log.e("orderInfo", orderInfo);
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread; the true
        // argument asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OpenVipActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map crosses back to the main thread through mHandler, tagged with
                // SDK_PAY_FLAG.
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tags Alipay result messages so handleMessage can pick them out.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * Built without a Looper argument while the activity is constructed, so it binds to the main
     * thread's looper and its callback may touch Toasts and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map so its status and result text can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("Pay", "Pay:" + resultInfo);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success closes the screen; any other status leaves it open for another
                        // try.
                        Toast.makeText(OpenVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(OpenVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, which by default
            // does nothing.
            return false;
        }
    });

    /**
     * Fills the logged-in header; it is called only from isLogin when a token is saved.
     */
    private void personalInfo() {
        Map<String, String> map = new HashMap<>();
        ApiManager.getInstence().getDailyService().getUserInfo(sp.getString("token", null), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    UserBean bean = new Gson().fromJson(string, UserBean.class);
                    if (bean.getCode() == 1) {

                        // The mobile number is shown on the name line.
                        openVipName.setText(String.valueOf(bean.getData().getMobile()));
                        // Type 2 shows finish_time on the second line; any other type shows the
                        // same promo text as the logged-out state.
                        if (bean.getData().getType() == 2) {
                            openVipShow.setText(bean.getData().getFinish_time());
                        } else {
                            openVipShow.setText("开通会员即可享更多会员福利");

                        }
                    } else {
                        // Errors here use CustomerToast instead of Toast.
                        CustomerToast.showToast(OpenVipActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomerToast.showToast(OpenVipActivity.this, "服务器无响应");
            }
        });
    }
}
