package com.dalteren.pdftrf.networkconfig;

import android.os.Environment;

/**
 * Addresses of the app's HTTP API and the folders the app reads and writes.
 */
public class Constants {

    /**
     * The API's base address. The system property "pdftrf.api" points it at a server on this
     * machine (the stand-in in stubs/server); without it the default port of that stand-in is used.
     */
    public static final String BASE_URL = System.getProperty("pdftrf.api", "http://127.0.0.1:8080/");

    //用户协议
    public static final String USER_AGREEMENT = BASE_URL + "agreement.html";
    //隐私政策
    public static final String PRIVACY_POLICY = BASE_URL + "privacy.html";

    private static final String ROOT = Environment.getExternalStorageDirectory().getPath();
    //转换后的文件存放的文件夹
    public static final String the_file = ROOT + "/the_file/";
    //微信接收的图片视频
    public static final String wx_image_video = ROOT + "/tencent/MicroMsg/WeiXin/";
    //微信接收的文件
    public static final String wx_file = ROOT + "/tencent/MicroMsg/Download/";
    //QQ接收的图片视频
    public static final String qq_image_video = ROOT + "/tencent/QQ_Images/";
    //QQ接收的文件
    public static final String qq_file = ROOT + "/tencent/QQfile_recv/";
}
