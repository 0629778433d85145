/*
 * Hosts the main screen, where a radio group of three tabs switches among HomeFragment,
 * FileFragment and MineFragment in one shared container. initView selects the home tab and shows
 * its fragment before the listener is attached. showFragment creates each fragment on first use
 * and afterwards only hides and shows it. The back key exits the process only when it is pressed
 * twice within two seconds. The storage permission flow goes from checkPermission, through an
 * optional tips dialog, to an AndPermission request, whose result comes back through
 * onRequestPermissionsResult to the listener.
 */
package com.dalteren.pdftrf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.fragment.FileFragment;
import com.dalteren.pdftrf.fragment.HomeFragment;
import com.dalteren.pdftrf.fragment.MineFragment;
import com.dalteren.pdftrf.util.UtilsStyle;
import com.dalteren.pdftrf.view.CustomerToast;
import com.dalteren.pdftrf.view.TipsDialog2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static Activity mainActivity;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always gives a gap over 2000 ms, so it only prompts.
     */
    private long firstTime = 0L;

    /**
     * Each stays null until its tab is first shown; showFragment then creates, adds and keeps it.
     */
    private HomeFragment homeFragment;
    private FileFragment fileFragment;
    private MineFragment mineFragment;

    @BindView(R.id.main_radioGroup)
    RadioGroup mainRadioGroup;

    @Override
    protected int getResourceId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        super.initView();


        UtilsStyle.statusBarLightMode(this);



        mainActivity = this;

        // The home tab is checked before the listener is set, so this selection does not fire
        // onCheckedChanged and showFragment(0) runs only once.
        mainRadioGroup.check(R.id.main_home);
        showFragment(0);
        mainRadioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked ID other than the three tabs changes nothing.
        switch (checkedId) {
            case R.id.main_home://首页
                showFragment(0);
                break;
            case R.id.main_file://文件
                showFragment(1);
                break;
            case R.id.main_mine://我的
                showFragment(2);
                break;
        }
    }

    /**
     * For example, the first call with index 1 hides HomeFragment, then creates FileFragment and
     * adds it. A later call with 1 only shows it again. An index outside 0 to 2 commits a
     * transaction that only hides the fragments.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // All fragments stay attached to the same container, so hiding every existing one first
        // leaves only the chosen one visible.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.main_frameLayout, homeFragment);
                }
                break;
            case 1:
                if (fileFragment != null) {
                    transaction.show(fileFragment);
                } else {
                    fileFragment = new FileFragment();
                    transaction.add(R.id.main_frameLayout, fileFragment);
                }
                break;
            case 2:
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.main_frameLayout, mineFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (fileFragment != null) {
            transaction.hide(fileFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();

            // Trace: a press at 10000 ms with firstTime 0 gives a gap of 10000, so the toast shows
            // and firstTime becomes 10000. A press at 11500 gives a gap of 1500 and exits. A gap
            // of exactly 2000 also exits.
            if (secondTime - firstTime > 2000) {
                CustomerToast.showToast(MainActivity.this, "再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        // Other keys and back events that do not match go to the default handling.
        return super.onKeyUp(keyCode, event);
    }

    //检测权限开关是否打开
    private void checkPermission() {
        PackageManager pm = this.getPackageManager();
        /**检查是否有读写存储卡的权限*/
        boolean permissionRead = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, ""));
        boolean permissionWrite = (PackageManager.PERMISSION_GRANTED == pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ""));

        // If both permissions are granted, the request starts right away. Otherwise the tips
        // dialog comes first, and its confirm button starts the request.
        if (permissionRead && permissionWrite) {
            initPermission();
        } else {
            tipsDialog();
        }
    }

    protected void tipsDialog() {
        final TipsDialog2 myDialog = new TipsDialog2(this);
        myDialog.show();

        Window window = myDialog.getWindow();
        // A ColorDrawable with color 0 is fully transparent, so the dialog's window shows no
        // default background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        myDialog.setCanceledOnTouchOutside(false);//点击对话框以外的区域不会关闭对话框
        myDialog.show();

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = myDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, on a 1080 px wide display the dialog becomes 864 px wide.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        myDialog.getWindow().setAttributes(p);     //设置生效

        // Cancel only closes the dialog. Confirm, below, starts the request before closing it.
        myDialog.setOnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

        myDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
                myDialog.dismiss();
            }
        });

    }

    //申请读写存储卡的权限
    private void initPermission() {
        // Request code 100 tags this request. Its result arrives in onRequestPermissionsResult.
        AndPermission.with(this).
                requestCode(100).
                permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission sorts the result and calls either onSucceed or onFailed on the listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }


    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
                // This runs only when a denied permission can no longer be requested again. The
                // settings dialog uses request code 103, which keeps it apart from request 100.
                AndPermission.defaultSettingDialog(MainActivity.this, 103).setTitle("").setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("").show();
            }
        }
    };
}
