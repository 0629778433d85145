package com.dalteren.pdftrf.networkconfig;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app's HTTP API. Every call answers JSON with "code" (1 = success), "msg" and "data".
 */
public interface DailyService {

    //手机号验证码登录
    @FormUrlEncoded
    @POST("api/user/mobilelogin")
    Call<ResponseBody> login(@FieldMap Map<String, String> map);

    //发送验证码
    @FormUrlEncoded
    @POST("api/sms/send")
    Call<ResponseBody> sendSms(@Field("mobile") String mobile, @Field("event") String event);

    //用户信息
    @FormUrlEncoded
    @POST("api/user/index")
    Call<ResponseBody> getUserInfo(@Header("token") String token, @FieldMap Map<String, String> map);

    //减少一次免费次数
    @FormUrlEncoded
    @POST("api/user/reduce_trial")
    Call<ResponseBody> reduceTrial(@Header("token") String token, @FieldMap Map<String, String> map);

    //注销账号
    @FormUrlEncoded
    @POST("api/user/cancel")
    Call<ResponseBody> cancelAccount(@Header("token") String token, @FieldMap Map<String, String> map);

    //会员价格
    @FormUrlEncoded
    @POST("api/vip/price")
    Call<ResponseBody> vipPrice(@FieldMap Map<String, String> map);

    //创建订单
    @FormUrlEncoded
    @POST("api/order/create")
    Call<ResponseBody> createOrder(@Header("token") String token, @FieldMap Map<String, String> map);

    //支付宝支付信息
    @FormUrlEncoded
    @POST("api/pay/alipay")
    Call<ResponseBody> alipay(@Field("order_id") String orderId);
}
