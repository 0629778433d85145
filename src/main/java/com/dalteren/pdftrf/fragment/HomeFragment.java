/*
 * Starts the app's conversions from the home screen. Each conversion button stores its kind in
 * theType and, once storage permission is granted, opens a bottom sheet that chooses between
 * WxOrQqFileSelectActivity and local files; for image_pdf it goes straight to the Matisse image
 * picker. Without permission, checkPermission leads through tipsDialog or initPermission to an
 * AndPermission request with code 100, and the success callback sets havePermission, creates the
 * exchange folder and resumes the same step. Picker results return through onActivityResult: code
 * 1000 hands image paths to PostImagesActivity, and code 1066 hands the chosen path and theType to
 * TestActivity.
 */
package com.dalteren.pdftrf.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.activity.FileShowActivity;
import com.dalteren.pdftrf.activity.OpenVipActivity;
import com.dalteren.pdftrf.activity.TestActivity;
import com.dalteren.pdftrf.activity.WxOrQqFileSelectActivity;
import com.dalteren.pdftrf.basics.BaseFragment;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.dalteren.pdftrf.picture.PostImagesActivity;
import com.dalteren.pdftrf.util.MyGlideEngine;
import com.dalteren.pdftrf.view.TipsDialog2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {


    @Override
    public int getLayoutResId() {
        return R.layout.home_fragment;
    }

    /**
     * The five conversion buttons differ only in the theType they set and in image_pdf skipping
     * the source sheet; the VIP button needs no permission.
     */
    @OnClick({R.id.home_pdf_word, R.id.home_word_pdf, R.id.home_image_pdf, R.id.home_pdf_image, R.id.home_open_vip, R.id.home_pdf_excel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_pdf_excel:
                theType = "pdf_excel";
                // havePermission is set only by a granted request, so each new fragment instance
                // goes through the check on its first tap.
                if (havePermission) {
                    selectMenuDialog();
                } else {
                    checkPermission();
                }
                break;
            case R.id.home_pdf_word:
                theType = "pdf_word";
                if (havePermission) {
                    selectMenuDialog();
                } else {
                    checkPermission();
                }
                break;
            case R.id.home_pdf_image:
                theType = "pdf_image";
                if (havePermission) {
                    selectMenuDialog();
                } else {
                    checkPermission();
                }
                break;
            case R.id.home_word_pdf:
                theType = "word_pdf";
                if (havePermission) {
                    selectMenuDialog();
                } else {
                    checkPermission();
                }
                break;
            case R.id.home_image_pdf:
                theType = "image_pdf";
                if (havePermission) {
                    selectFile();
                } else {
                    checkPermission();
                }
                break;

            case R.id.home_open_vip:
                startActivity(new Intent(getActivity(), OpenVipActivity.class));
                break;
        }
    }

    /**
     * Shows a full-width sheet at the bottom of the screen. The first row starts
     * WxOrQqFileSelectActivity for result 1066 with the current theType, the second picks from
     * local files through selectFile, and each row dismisses the sheet after acting.
     */
    public void selectMenuDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.select_menu_dialog, null);
        //初始化控件
        LinearLayout wx_qq = inflate.findViewById(R.id.select_menu1);
        LinearLayout file = inflate.findViewById(R.id.select_menu2);
        TextView close = inflate.findViewById(R.id.select_menu_close);
        wx_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoIntent = new Intent(getActivity(), WxOrQqFileSelectActivity.class);
                videoIntent.putExtra("tr_type", theType);
                startActivityForResult(videoIntent, 1066);

                dialog.dismiss();
            }
        });
        file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFile();
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为填满屏幕
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        //窗口紧贴底部
        lp.y = 0;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Touching outside closes the sheet without a choice, leaving theType as it was.
        dialog.setCanceledOnTouchOutside(true);

        //显示对话框
        dialog.show();
    }

    /**
     * Every caller runs after onClick has set theType, so it holds one of the five kinds here. The
     * three PDF-source kinds open FileShowActivity with file_type "0", and word_pdf opens it with
     * "1".
     */
    private void selectFile() {
        if (theType.equals("pdf_word")) {
            Intent videoIntent = new Intent(getActivity(), FileShowActivity.class);
            videoIntent.putExtra("file_type", "0");
            videoIntent.putExtra("tr_type", "pdf_word");
            startActivity(videoIntent);
        } else if (theType.equals("pdf_excel")) {
            Intent videoIntent = new Intent(getActivity(), FileShowActivity.class);
            videoIntent.putExtra("file_type", "0");
            videoIntent.putExtra("tr_type", "pdf_excel");
            startActivity(videoIntent);
        } else if (theType.equals("pdf_image")) {
            Intent videoIntent = new Intent(getActivity(), FileShowActivity.class);
            videoIntent.putExtra("file_type", "0");
            videoIntent.putExtra("tr_type", "pdf_image");
            startActivity(videoIntent);
        } else if (theType.equals("word_pdf")) {
            Intent videoIntent = new Intent(getActivity(), FileShowActivity.class);
            videoIntent.putExtra("file_type", "1");
            videoIntent.putExtra("tr_type", "word_pdf");
            startActivity(videoIntent);
        } else if (theType.equals("image_pdf")) {
            // Matisse shows images only, lets the camera add a photo stored through the
            // com.dalteren.pdftrf.PhotoPicker provider, numbers picks up to 9 and returns under
            // request code 1000.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.dalteren.pdftrf.PhotoPicker"))
                    .countable(true)
                    .maxSelectable(9)
                    .showSingleMediaType(true)
                    .theme(R.style.Matisse_Dracula)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new MyGlideEngine())
                    .forResult(1000);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // Matisse.obtainPathResult reads the file paths of the picked images from the
                // result intent.
                List<String> pathList = Matisse.obtainPathResult(data);
                PostImagesActivity.startPostActivity(getActivity(), (ArrayList<String>) pathList);
            } else if (requestCode == 1066) {
                // The picker returns the chosen path as the "file_path" extra; theType is read at
                // the moment the result arrives.
                String filePath = data.getStringExtra("file_path");
                Intent intent = new Intent(getActivity(), TestActivity.class);
                intent.putExtra("file_path", filePath);
                intent.putExtra("tr_type", theType);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // AndPermission matches the result to its request and calls the listener's onSucceed or
        // onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);

    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Only request 100 from initPermission is handled. The exchange folder is created
            // before the source menu (or, for images to PDF, the picker) opens, so later steps can
            // write into it.
            if (requestCode == 100) {
                // Setting the flag lets later taps skip the permission check.
                havePermission = true;
                File the_file = new File(Constants.the_file);
                if (!the_file.exists()) {//交换文件夹不存在，就创建新的
                    the_file.mkdirs();
                }
                if (theType.equals("image_pdf")) {
                    selectFile();
                } else {
                    selectMenuDialog();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A settings prompt, under code 103, appears only when a denial is permanent; an
            // ordinary denial leaves the tap without effect, and the next tap asks again.
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                AndPermission.defaultSettingDialog(getActivity(), 103)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };
    /**
     * Holds one of pdf_excel, pdf_word, pdf_image, word_pdf or image_pdf, set on every conversion
     * tap and read by selectFile, the permission callback and onActivityResult.
     */
    private String theType;
    private boolean havePermission = false;

    /**
     * Reads the grant state through PackageManager for this package. If both are already granted
     * it goes straight to the request; otherwise the explanation dialog comes first, and its
     * confirm button makes the request.
     */
    private void checkPermission() {
        boolean writePermission = false;
        boolean readPermission = false;

        PackageManager pm = getActivity().getPackageManager();
        readPermission = (pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.dalteren.pdftrf") == PackageManager.PERMISSION_GRANTED);
        writePermission = (pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.dalteren.pdftrf") == PackageManager.PERMISSION_GRANTED);

        if (readPermission && writePermission) {
            initPermission();
        } else {
            tipsDialog();
        }
    }

    /**
     * Built like FileFragment's delete dialog: transparent background, not dismissible by outside
     * touch, 80 percent of the display width. Cancel only closes it, so havePermission stays false
     * and the next conversion tap repeats the check.
     */
    protected void tipsDialog() {
        final TipsDialog2 myDialog = new TipsDialog2(getActivity());
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = myDialog.getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        myDialog.getWindow().setAttributes(p);

        myDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        myDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPermission();
                myDialog.dismiss();
            }
        });

    }

    /**
     * 开始请求权限。
     */
    private void initPermission() {
        // Code 100 must match the check in the listener's onSucceed, or a grant would not resume
        // the flow.
        AndPermission.with(this)
                .requestCode(100)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .send();
    }

}
