/*
 * Shows the device's images in a grid and lets the user share, delete, copy, move, compress or
 * extract either the one item tapped or the items checked in edit mode. getFileData fills
 * allDataList from FileManager's image folders, and the adapter's check map, read by position,
 * tells each menu action which entries to use. Compress and extract first ask the server about the
 * user through getUserInfo, and only go on when the account type and free count allow it. The
 * archive work then reports back through mHandler message codes. On success the result is recorded
 * in the local database, reduceTrial is called for type 1 accounts, and the screen finishes.
 */
package com.dalteren.pdftrf.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.adapter.ImageDataAdapter;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.bean.FileModel;
import com.dalteren.pdftrf.bean.ImgFolderBean;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.bean.TipsBean;
import com.dalteren.pdftrf.bean.UserBean;
import com.dalteren.pdftrf.bean.Video;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.util.DataOperation;
import com.dalteren.pdftrf.util.FileManager;
import com.dalteren.pdftrf.util.FileUtils;
import com.dalteren.pdftrf.util.FileUtils2;
import com.dalteren.pdftrf.util.MediaFileUtil;
import com.dalteren.pdftrf.util.ProgressUtils;
import com.dalteren.pdftrf.util.UtilsStyle;
import com.dalteren.pdftrf.view.CustomerToast;
import com.dalteren.pdftrf.view.OpenVipDialog;
import com.dalteren.pdftrf.view.ProgressDialog;
import com.dalteren.pdftrf.view.SetFolderNameDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every selection loop below reads the adapter's map with keys 0 to size-1 and uses the same index
 * into allDataList, so the map and the list must stay the same length and order.
 */
public class ImageShowActivity extends BaseActivity {
    @BindView(R.id.file_show_title)
    TextView fileShowTitle;
    @BindView(R.id.file_show_manage)
    TextView fileShowManage;
    @BindView(R.id.file_show_gv)
    GridView fileShowGv;
    @BindView(R.id.file_show_check)
    CheckBox fileShowCheck;
    @BindView(R.id.file_show_function)
    LinearLayout fileShowFunction;
    @BindView(R.id.bottom_menu_decom)
    LinearLayout bottomMenuDecom;
    /**
     * Built in initView over allDataList; its check map and checkbox visibility drive edit mode.
     */
    private ImageDataAdapter adapter;
    private SharedPreferences sp;
    private List<Video> videoList = new ArrayList<>();
    /**
     * Replaced on each reload by the list FileManager returns, so its earlier clear only empties
     * the previous list.
     */
    private List<ImgFolderBean> imgFaoldList = new ArrayList<>();
    /**
     * Collects every image path from all folders in folder order, before they are turned into
     * beans.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * The list the adapter was given; getFileData clears and refills this same object and then
     * notifies the adapter, rather than assigning a new list.
     */
    private List<LocalDataBean> allDataList = new ArrayList<>();
    private FileManager mInstance;
    /**
     * True while checkboxes are shown; each action then works on the checked entries, otherwise on
     * stlectOnePosition.
     */
    private boolean isEdit = false;
    /**
     * Created lazily by progressStart and reused after that; handler cases 1, 2 and 6 use it.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled by the copy and move cases and read later, when the folder-name dialog is confirmed.
     */
    private List<FileModel> mFileOperationList = new ArrayList<>();
    private DataOperation dataOperation;
    /**
     * Written by goZip and read by handler case 2 after compression ends, so it holds the path of
     * the latest goZip call.
     */
    String keepZipPath;
    /**
     * Written by goUnZip, then read both by the background extraction and by handler case 5.
     */
    String keepUnZipPath;
    /**
     * Ends with a slash, so archive names and folder names are appended straight onto it.
     */
    String outPath = Environment.getExternalStorageDirectory().getPath()+"/aZip/";
    /**
     * Starts at 1 and is overwritten by the account type from getUserInfo; 1 means the free count
     * is checked and reduceTrial runs after success, 2 skips both.
     */
    private int isVip=1;
    /**
     * -1 means no item was tapped; set by a tap outside edit mode and reset by the close button.
     */
    private int stlectOnePosition = -1;

    @Override
    protected int getResourceId() {
        // The layout is shared with the video screen's resource name, but this class fills it with
        // images.
        return R.layout.activity_video_show;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置状态栏颜色及字体颜色
        UtilsStyle.statusBarLightMode(this);
        // The "token" entry here decides whether compress and extract go to login or to the server
        // check.
        sp = this.getSharedPreferences("userData", Context.MODE_PRIVATE);
        // Opens the local database that successful compress and extract results are recorded in.
        dataOperation = DataOperation.getInstance(this, "filecompress.db");
        // The adapter must exist and be attached before getFileData, which calls
        // notifyDataSetChanged on it.
        adapter = new ImageDataAdapter(this, allDataList);
        fileShowGv.setAdapter(adapter);
        getFileData();
        fileShowGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap flips that position's check instead of opening the menu.
                if (isEdit) {
                    Map<Integer, Boolean> isCheck = adapter.getMap();
                    // Unboxing the map value needs an entry for every position, or this throws.
                    boolean checked = isCheck.get(position).booleanValue();
                    isCheck.put(position, !checked);
                    adapter.notifyDataSetChanged();
                    // Counts checked entries so the decompress button can be hidden when it would
                    // not make sense.
                    int num = 0;
                    for (int i = 0; i < isCheck.size(); i++) {
                        if (isCheck.get(i).booleanValue()) {
                            num++;
                        }
                    }
                    // prepareUnZip extracts only the first selected path, so with 2 or more checks
                    // the button is hidden; with 0 or 1 it shows.
                    if (num > 1) {
                        bottomMenuDecom.setVisibility(View.GONE);
                    } else {
                        bottomMenuDecom.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Outside edit mode the tapped position is remembered, and every single-item
                    // action uses it.
                    stlectOnePosition=position;
                    fileShowFunction.setVisibility(View.VISIBLE);
                }
            }
        });
        fileShowCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets every entry checked or unchecked through initCheck, then redraws; the
                // decompress button's visibility is not recounted here.
                if (isChecked) {
                    adapter.initCheck(true);
                } else {
                    adapter.initCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Called from handler case 0 on the main thread; the same dialog is reused on later calls and
     * gets the new tip text.
     */
    public void progressStart(String theTips) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        Window window = progressDialog.getWindow();
        // Color 0 is fully transparent, so only the dialog's own layout is drawn, without the
        // default window frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown before the width is set; the window attributes are applied to the window that is
        // already showing.
        progressDialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params =
                progressDialog.getWindow().getAttributes();
        // Width is 70% of the display width, e.g. a 1080 px wide screen gives 756 px.
        params.width = (int) (display.getWidth() * 0.7);
        progressDialog.getWindow().setAttributes(params);
        progressDialog.setTips(theTips);
    }

    /**
     * ButterKnife routes all nine listed view ids here; each case below handles one button.
     */
    @OnClick({R.id.file_show_back, R.id.file_show_manage, R.id.bottom_menu_close, R.id.bottom_menu_share, R.id.bottom_menu_del, R.id.bottom_menu_copy, R.id.bottom_menu_move, R.id.bottom_menu_com, R.id.bottom_menu_decom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.file_show_back:
                finish();
                break;
            case R.id.file_show_manage:
                // The same button enters edit mode and, when pressed again, leaves it through
                // menuDialogDisappear.
                if (isEdit) {
                    menuDialogDisappear();
                } else {
                    fileShowManage.setText("完成");
                    adapter.setCkIsShow(true);
                    fileShowFunction.setVisibility(View.VISIBLE);
                    fileShowCheck.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
                break;
            case R.id.bottom_menu_close:
                menuDialogDisappear();
                // Only the close button clears the tapped position; other actions leave it as it
                // was.
                stlectOnePosition = -1;
                break;
            case R.id.bottom_menu_share:
                // Files are shared as content URIs from the app's FileProvider, not as raw file
                // paths.
                ArrayList<Uri> files = new ArrayList<Uri>();
                if (isEdit) {
                    Map<Integer, Boolean> checkMap = adapter.getMap();
                    for (int i = 0; i < checkMap.size(); i++) {
                        if (checkMap.get(i).booleanValue()) {
                            File file = new File(allDataList.get(i).getPath());
                            // The authority string must match a FileProvider declared by the app,
                            // or getUriForFile throws IllegalArgumentException.
                            Uri fileUri = FileProvider.getUriForFile(this, "com.dalteren.pdftrf.fileprovider", file);
                            files.add(fileUri);
                        }
                    }
                } else {
                    // Single-item mode reads the remembered position, which is -1 if nothing was
                    // tapped.
                    File file = new File(allDataList.get(stlectOnePosition).getPath());
                    Uri fileUri = FileProvider.getUriForFile(this, "com.dalteren.pdftrf.fileprovider", file);
                    files.add(fileUri);
                }
                if (files.size() > 0) {
                    // ACTION_SEND_MULTIPLE is used even for one file, so a single list extra
                    // covers both cases.
                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请选择要分享的文件", Toast.LENGTH_SHORT).show();
                }
                // The menu and edit mode close whether or not anything was shared.
                menuDialogDisappear();
                break;
            case R.id.bottom_menu_del:
                if (isEdit) {
                    // The checked beans are collected first and removed afterwards, because
                    // removing by index inside the loop would shift the later indices; with 1 and
                    // 2 checked, removing 1 first would move old 2 to 1.
                    List<LocalDataBean> theList = new ArrayList<>();
                    Map<Integer, Boolean> checkMap = adapter.getMap();
                    for (int i = 0; i < checkMap.size(); i++) {
                        if (checkMap.get(i).booleanValue()) {
                            theList.add(allDataList.get(i));
                        }
                    }
                    for (int i = 0; i < theList.size(); i++) {
                        FileUtils2.deleteFile(theList.get(i).getPath());
                        // Removes by object, so the indices of the collected beans no longer
                        // matter.
                        allDataList.remove(theList.get(i));
                    }
                    // Unchecks every entry for the new, shorter list before redrawing.
                    adapter.initCheck(false);
                    adapter.notifyDataSetChanged();
                } else {
                    // Deletes the file on disk and then its grid entry at the remembered position.
                    FileUtils2.deleteFile(allDataList.get(stlectOnePosition).getPath());
                    allDataList.remove(allDataList.get(stlectOnePosition));
                    adapter.notifyDataSetChanged();
                }
                menuDialogDisappear();
                break;
            case R.id.bottom_menu_copy:
                // Cleared so that items left from an earlier copy or move are not carried over.
                mFileOperationList.clear();
                if (isEdit) {
                    Map<Integer, Boolean> checkMap = adapter.getMap();
                    for (int i = 0; i < checkMap.size(); i++) {
                        if (checkMap.get(i).booleanValue()) {
                            FileModel fileModel = new FileModel();
                            fileModel.setFile(true);
                            fileModel.setFileName(allDataList.get(i).getName());
                            fileModel.setFilePath(allDataList.get(i).getPath());
                            mFileOperationList.add(fileModel);
                        }
                    }
                } else {
                    FileModel fileModel = new FileModel();
                    fileModel.setFile(true);
                    fileModel.setFileName(allDataList.get(stlectOnePosition).getName());
                    fileModel.setFilePath(allDataList.get(stlectOnePosition).getPath());
                    mFileOperationList.add(fileModel);
                }
                if (mFileOperationList.size() > 0) {
                    // Type 1 copies; the folder dialog does the work once a name is confirmed.
                    fileOperation(1);
                } else {
                    Toast.makeText(this, "请选择要复制的文件", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bottom_menu_move:
                mFileOperationList.clear();
                if (isEdit) {
                    Map<Integer, Boolean> checkMap = adapter.getMap();
                    for (int i = 0; i < checkMap.size(); i++) {
                        if (checkMap.get(i).booleanValue()) {
                            FileModel fileModel = new FileModel();
                            fileModel.setFile(true);
                            fileModel.setFileName(allDataList.get(i).getName());
                            fileModel.setFilePath(allDataList.get(i).getPath());
                            mFileOperationList.add(fileModel);
                        }
                    }
                } else {
                    FileModel fileModel = new FileModel();
                    fileModel.setFile(true);
                    fileModel.setFileName(allDataList.get(stlectOnePosition).getName());
                    fileModel.setFilePath(allDataList.get(stlectOnePosition).getPath());
                    mFileOperationList.add(fileModel);
                }
                if (mFileOperationList.size() > 0) {
                    // Type 2 is a move, done as a copy followed by deleting the source.
                    fileOperation(2);
                } else {
                    Toast.makeText(this, "请选择要移动的文件", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bottom_menu_com:
                // Without a saved token the user is sent to login and nothing is compressed.
                String token = sp.getString("token", null);
                if (token == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // 0 tells getUserInfo to continue with prepareZip once the account check
                    // passes.
                    getUserInfo(0);
                }
                break;
            case R.id.bottom_menu_decom:
                String token1 = sp.getString("token", null);
                if (token1 == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // 1 tells getUserInfo to continue with prepareUnZip once the account check
                    // passes.
                    getUserInfo(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after getUserInfo has accepted the account; it gathers the chosen archive paths but
     * extracts only the first.
     */
    private void prepareUnZip() {
        ArrayList<String> pathList = new ArrayList<>();
        if (isEdit) {
            Map<Integer, Boolean> checkMap = adapter.getMap();
            for (int i = 0; i < checkMap.size(); i++) {
                if (checkMap.get(i).booleanValue()) {
                    pathList.add(allDataList.get(i).getPath());
                }
            }
        } else {
            pathList.add(allDataList.get(stlectOnePosition).getPath());
        }
        if (pathList.size() == 0) {
            Toast.makeText(this, "请选择要解压的文件", Toast.LENGTH_SHORT).show();
        } else {
            // Any further checked paths are ignored; the decompress button is hidden when more
            // than one is checked.
            String theZipFile = pathList.get(0);
            // The first attempt uses an empty password; a failure opens setUnZipPwd, whose confirm
            // calls goUnZip again with the typed password.
            goUnZip(theZipFile, "");
        }
        // Edit mode ends right away, while extraction is still running in the background.
        menuDialogDisappear();
    }

    /**
     * Posts message 3 to show the loading dialog, then extracts into a new folder named after the
     * current time in seconds. For example, 1234567890 gives ".../aZip/unzip1234567890". Any
     * failure of uncompressZip4j, not only a wrong password, closes the loading dialog and opens
     * the password prompt. Each retry calls this again and so gets a fresh folder. The extraction
     * runs on a background thread; the prompt opens on the UI thread.
     */
    private void goUnZip(final String theZipFile, final String pwd) {
        Message msg2 = new Message();
        msg2.what = 3;
        mHandler.sendMessage(msg2);
        keepUnZipPath = outPath + "unzip" + String.valueOf(System.currentTimeMillis() / 1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, so a large archive does not block the UI; the handler
                // gets the outcome as a message.
                int result = uncompressZip4j(theZipFile, keepUnZipPath, pwd);
                if (result == -1) {
                    //解压失败
                    Message msg3 = new Message();
                    msg3.what = 4;
                    mHandler.sendMessage(msg3);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setUnZipPwd(theZipFile);
                        }
                    });
                } else if (result == 1) {
                    Message msg3 = new Message();
                    msg3.what = 5;
                    mHandler.sendMessage(msg3);
                }
            }
        }).start();
    }

    /**
     * Bottom sheet that asks for the archive password; cancelling it by an outside touch ends the
     * extraction flow with nothing extracted.
     */
    public void setUnZipPwd(final String theZipFile) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.set_unzip_pdw_bialog, null);
        final EditText pwd = (EditText) contentView.findViewById(R.id.set_unzip_pdw_ev);
        RelativeLayout confirm = (RelativeLayout) contentView.findViewById(R.id.set_unzip_pdw_conform);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thePwd = pwd.getText().toString().trim();
                // The input is trimmed first, so a password made only of spaces is refused like an
                // empty one.
                if (thePwd.equals("")) {
                    Toast.makeText(ImageShowActivity.this, "请输解压缩入密码", Toast.LENGTH_SHORT).show();
                } else {
                    // Runs a new extraction with the typed password, into a new timestamped
                    // folder.
                    goUnZip(theZipFile, thePwd);
                    dialog.dismiss();
                }
            }
        });

        //将布局设置给Dialog
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        //获得dialog的window窗口
        dialogWindow.setGravity(Gravity.BOTTOM);   //设置在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();   //获得窗口属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置窗口宽度为充满全屏
        lp.y = 0;//设置Dialog距离底部的距离
        dialogWindow.setAttributes(lp);   //将属性设置给窗口
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.show();   //显示对话框
    }

    // 解压zip到指定路径
    public int uncompressZip4j(String zipFilePath, //
                               String filePath, //
                               String password) {
        // Returns -1 for any ZipException, including the invalid-archive one thrown just below,
        // and 1 otherwise; other exception types are not caught here.
        final int RET_FAIL = -1;
        final int RET_SUCCESS = 1;
        File zipFileObj = new File(zipFilePath);
        File sourceFile = new File(filePath);

        try {
            // zip4j's ZipFile object; nothing is read from the archive until the calls below.
            ZipFile zipFile = new ZipFile(zipFileObj);
            // 设置文件名编码，在GBK系统中需要设置
            zipFile.setFileNameCharset("GBK");
            // The thrown exception goes to the catch block below, which turns it into the -1
            // result.
            if (!zipFile.isValidZipFile()) {
                throw new ZipException("压缩文件不合法,可能被损坏.");
            }

            if (sourceFile.isDirectory() && !sourceFile.exists()) {
                sourceFile.mkdir();
            }
            // The password is set only for encrypted archives, so for a plain archive the argument
            // is ignored.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(password.toCharArray());
            }
            // Extracts every entry into filePath, the timestamped folder that goUnZip chose.
            zipFile.extractAll(filePath);
            Log.e("TAG123__", "uncompressZip4j: 解压成功");
        } catch (ZipException e) {
            Log.e("TAG123__", "uncompressZip4j: 异常：" + e);
            return RET_FAIL;
        }

        return RET_SUCCESS;
    }

    /**
     * Copies (1) or moves (2) the files of mFileOperationList into the folder under outPath that
     * the user names, then leaves edit mode and reloads the grid. An empty name is refused.
     */
    private void fileOperation(final int type) {
        // The folder name is read in the confirm listener; cancel only closes the dialog and
        // leaves mFileOperationList as it is.
        final SetFolderNameDialog dialog = new SetFolderNameDialog(this);
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String folderName = dialog.getContent();
                if (folderName.equals("")) {
                    Toast.makeText(ImageShowActivity.this, "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The folder is made under outPath; mkdirs also creates outPath itself if it is
                // missing.
                File folder = new File(outPath + folderName);
                folder.mkdirs();
                try {
                    // An IOException stops the loop at that file; files handled before it stay
                    // copied or moved.
                    for (FileModel fileModel : mFileOperationList) {
                        File source = new File(fileModel.getFilePath());
                        File target = new File(folder, fileModel.getFileName());
                        // A file already in the folder stays as it is.
                        if (!target.exists()) {
                            copyFile(source, target);
                            if (type == 2) {
                                // A move deletes the source only after its copy finished without
                                // an exception; the result of delete is not checked.
                                source.delete();
                            }
                        }
                    }
                } catch (IOException e) {
                    Toast.makeText(ImageShowActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
                // Dismiss, leaving edit mode and reloading run after a failure as well as after
                // success.
                dialog.dismiss();
                menuDialogDisappear();
                getFileData();
            }
        });
        dialog.show();
    }

    /**
     * Both streams are closed by try-with-resources even when read or write throws;
     * FileOutputStream truncates any existing target, though fileOperation only calls this when
     * the target is missing.
     */
    private void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            // FileInputStream.read returns -1 at the end of the file, which ends the loop; each
            // chunk is written with its real length.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    /**
     * Runs after getUserInfo accepted the account; builds File objects from the chosen entries and
     * asks which kind of archive to make.
     */
    private void prepareZip() {
        ArrayList<File> list = new ArrayList<>();
        if (isEdit) {
            Map<Integer, Boolean> checkMap = adapter.getMap();
            for (int i = 0; i < checkMap.size(); i++) {
                if (checkMap.get(i).booleanValue()) {
                    list.add(new File(allDataList.get(i).getPath()));
                }
            }
        }else {
            list.add(new File(allDataList.get(stlectOnePosition).getPath()));
        }
        if (list.size() > 0) {
            // The file list is passed to the dialog's listeners, so it is fixed at this moment.
            selectZipType(list);
        } else {
            Toast.makeText(this, "请选择要压缩的文件", Toast.LENGTH_SHORT).show();
        }
        // Edit mode ends while the type dialog is still open.
        menuDialogDisappear();
    }

    /**
     * Bottom sheet with two choices: a plain archive straight away, or a prompt for a password
     * first.
     */
    public void selectZipType(final ArrayList<File> list) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.zip_select_bialog, null);
        TextView common = (TextView) contentView.findViewById(R.id.zip_select_common);
        TextView pwd = (TextView) contentView.findViewById(R.id.zip_select_pwd);
        common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 and an empty password select goZip's branch without a password.
                goZip(list, 0, "");
                dialog.dismiss();
            }
        });
        pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is passed on to goZip, where any value but 0 selects the password branch.
                setZipPwd(list, 1);
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        //获得dialog的window窗口
        dialogWindow.setGravity(Gravity.BOTTOM);   //设置在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();   //获得窗口属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置窗口宽度为充满全屏
        lp.y = 0;//设置Dialog距离底部的距离
        dialogWindow.setAttributes(lp);   //将属性设置给窗口
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.show();   //显示对话框
    }

    /**
     * Same prompt layout as the extract password; isAddPwd is only passed on to goZip.
     */
    public void setZipPwd(final ArrayList<File> list, final int isAddPwd) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.set_zip_pdw_bialog, null);
        final EditText pwd = (EditText) contentView.findViewById(R.id.set_zip_pdw_ev);
        RelativeLayout confirm = (RelativeLayout) contentView.findViewById(R.id.set_zip_pdw_conform);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thePwd = pwd.getText().toString().trim();
                // Trimmed empty input is refused and the dialog stays open for another try.
                if (thePwd.equals("")) {
                    Toast.makeText(ImageShowActivity.this, "请输压缩入密码", Toast.LENGTH_SHORT).show();
                } else {
                    goZip(list, isAddPwd, thePwd);
                    dialog.dismiss();
                }
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        //获得dialog的window窗口
        dialogWindow.setGravity(Gravity.BOTTOM);   //设置在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();   //获得窗口属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置窗口宽度为充满全屏
        lp.y = 0;//设置Dialog距离底部的距离
        dialogWindow.setAttributes(lp);   //将属性设置给窗口
        dialog.setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog
        dialog.show();   //显示对话框
    }

    /**
     * All listed files go into one archive, named after the current time in seconds, e.g.
     * ".../aZip/1234567890.zip". Both branches post the same message codes; they differ only in
     * the password argument. A failure is reported by a toast straight from the callback, and
     * message 6 closes the progress dialog that message 0 opened.
     */
    public void goZip(final ArrayList<File> list, final int isAddPwd, final String thePwd) {
        keepZipPath = outPath + String.valueOf(System.currentTimeMillis() / 1000) + ".zip";
        // Only 0 means no password; any other value uses thePwd.
        if (isAddPwd == 0) {
            //没有密码
            ZipManager.zip(list, keepZipPath, new IZipCallback() {
                @Override
                public void onStart() {
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onProgress(int percentDone) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    // The key "theProgress" must match the one handler case 1 reads.
                    bundle.putInt("theProgress", percentDone);
                    msg.setData(bundle);
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onFinish(boolean success) {
                    if (success) {
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    } else {
                        Toast.makeText(ImageShowActivity.this, "压缩失败", Toast.LENGTH_SHORT).show();
                        mHandler.sendEmptyMessage(6);
                    }
                }
            });
        } else {
            //有密码
            ZipManager.zip(list, keepZipPath, thePwd, new IZipCallback() {
                @Override
                public void onStart() {
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onProgress(int percentDone) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("theProgress", percentDone);
                    msg.setData(bundle);
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onFinish(boolean success) {
                    if (success) {
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    } else {
                        Toast.makeText(ImageShowActivity.this, "压缩失败", Toast.LENGTH_SHORT).show();
                        mHandler.sendEmptyMessage(6);
                    }
                }
            });
        }
    }

    /**
     * Message codes: 0 opens the compress progress dialog, 1 updates its percent from
     * "theProgress", and 2 means compression finished. Code 3 shows the extraction loading dialog,
     * 4 hides it after a failure, and 5 means extraction finished. Code 6 closes the compress
     * progress dialog after a failure. Codes 1 and 6 need progressStart to have run, because
     * progressDialog is only created there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes come from goZip's callbacks (0, 1, 2, 6) and from goUnZip (3, 4, 5).
            switch (msg.what) {
                case 0:
                    progressStart("文件正在压缩中");
                    break;
                case 1:
                    int theProgress = msg.getData().getInt("theProgress");
                    // Relies on case 0 having run first for this compression, because
                    // progressDialog is created only in progressStart.
                    progressDialog.setProgres(theProgress);
                    break;
                // After success the archive is recorded and the screen closes, so the user does
                // not return to this grid.
                case 2:
                    //压缩文件完成
                    progressDialog.dismiss();
                    Toast.makeText(ImageShowActivity.this, "压缩成功", Toast.LENGTH_SHORT).show();

                    // The name is the text after the last slash, e.g. ".../aZip/1234567890.zip"
                    // gives "1234567890.zip".
                    String name = keepZipPath.substring(keepZipPath.lastIndexOf("/") + 1);
                    // Type "3" is the archive type, the same value case 5 uses for ".zip", ".rar",
                    // ".tar" and ".gz" entries.
                    dataOperation.addData("Localdata", name, keepZipPath, "3");
                    // Only type 1 accounts spend a free use; type 2 accounts skip the server call.
                    if( isVip==1){
                        reduceTrial();
                    }
                    finish();
                    break;
                case 3:
                    // A separate loading dialog from ProgressUtils, not progressDialog; cases 4
                    // and 5 close it.
                    ProgressUtils.createLoadingDialog(ImageShowActivity.this);
                    break;
                case 4:
                    ProgressUtils.cancelLoadingDialog();
                    break;
                case 5:
                    ProgressUtils.cancelLoadingDialog();
                    // Records each entry that FileUtils returns for the extraction folder with a
                    // type code: "4" folder, "3" archive, "0" video, "1" image, "2" anything else.
                    List<FileModel> listPath = FileUtils.getFileListByPath(keepUnZipPath);
                    for (int i = 0; i < listPath.size(); i++) {
                        String path = listPath.get(i).getFilePath();
                        // Folders are checked before suffixes, so a folder whose name ends in
                        // ".zip" is still recorded as "4".
                        if ( listPath.get(i).isDirectory()){
                            dataOperation.addData("Localdata", listPath.get(i).getFileName(), path, "4");
                        } else if (path.endsWith(".zip") || path.endsWith(".rar") || path.endsWith(".tar") || path.endsWith(".gz")) {
                            dataOperation.addData("Localdata", listPath.get(i).getFileName(), path, "3");
                        } else {
                            // Suffix tests come first, so a file is asked about video and image
                            // types only if it is not one of the four archive kinds.
                            if ( MediaFileUtil.isVideoFileType(path)) {
                                dataOperation.addData("Localdata", listPath.get(i).getFileName(), path, "0");
                            } else if (MediaFileUtil.isImageFileType(path)) {
                                dataOperation.addData("Localdata", listPath.get(i).getFileName(), path, "1");
                            } else {
                                dataOperation.addData("Localdata", listPath.get(i).getFileName(), path, "2");
                            }
                        }
                    }
                    Toast.makeText(ImageShowActivity.this, "解压缩成功", Toast.LENGTH_SHORT).show();
                    // As in case 2, a free use is spent only for type 1 accounts, and the screen
                    // then closes.
                    if( isVip==1){
                        reduceTrial();
                    }
                    finish();
                    break;
                case 6:
                    // Closes the compress progress dialog after a failure; the toast was already
                    // shown by the callback.
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK resets edit mode and reloads the grid; any other result leaves the screen
        // as it was.
        if (resultCode == RESULT_OK) {
            menuDialogDisappear();
            getFileData();
        }
    }

    /**
     * Leaves edit mode: hides the checkboxes and bottom menu, unchecks all, and shows the
     * decompress button again; stlectOnePosition is kept.
     */
    public void menuDialogDisappear() {
        fileShowManage.setText("管理");
        adapter.setCkIsShow(false);
        fileShowFunction.setVisibility(View.GONE);
        fileShowCheck.setVisibility(View.GONE);
        adapter.initCheck(false);
        adapter.notifyDataSetChanged();
        isEdit = false;
        // Undoes any hiding done when more than one item was checked.
        bottomMenuDecom.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the grid from scratch each call; selection state is not kept across a reload.
     */
    public void getFileData() {
        allDataList.clear();
        mInstance = FileManager.getInstance(this);
        fileShowTitle.setText("图片");
        imgFaoldList.clear();
        imgList.clear();
        // Folders come from FileManager; each folder's images are appended in turn, so the grid
        // shows them grouped by folder.
        imgFaoldList = mInstance.getImageFolders();
        for (int i = 0; i < imgFaoldList.size(); i++) {
            imgList.addAll(mInstance.getImgListByDir(imgFaoldList.get(i).getDir()));
        }
        for (int i = 0; i < imgList.size(); i++) {
            String imgPath = imgList.get(i);
            // The display name is the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives
            // "a.jpg".
            String imgName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
            // Every entry gets type "1", the image type used by handler case 5.
            allDataList.add(new LocalDataBean(0, imgName, imgPath, "1"));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 获取用户信息
     */
    private void getUserInfo(final int isZip) {
        // Sent empty; the token is the only data the request carries.
        Map<String, String> map = new HashMap<>();
        // Retrofit on Android runs these callbacks on the main thread, so prepareZip, prepareUnZip
        // and the dialogs can be called directly.
        ApiManager.getInstence().getDailyService().getUserInfo(sp.getString("token", null), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, bad JSON or any exception in the branches below is only
                    // printed, so the user sees no message in that case.
                    String body = response.body().string();
                    Gson gson = new Gson();
                    UserBean bean = gson.fromJson(body, UserBean.class);
                    // Code 1 means the server accepted the request; any other code shows the
                    // server's own message.
                    if (bean.getCode() == 1) {
                        isVip=bean.getData().getType();
                        if(isVip==1){
                            // A type 1 account may go on only while its free count is above 0; at
                            // 0 the membership dialog opens instead.
                            if (bean.getData().getFree_num() > 0) {
                                if(isZip==0){
                                    prepareZip();
                                }else {
                                    prepareUnZip();
                                }
                            } else {
                                //打开会员
                                tipsOpenDialog();
                            }
                        }
                        else if(isVip==2){
                            if(isZip==0){
                                prepareZip();
                            }else {
                                prepareUnZip();
                            }
                        }
                    } else {
                        CustomerToast.showToast(ImageShowActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomerToast.showToast(ImageShowActivity.this, "服务器无响应");
            }
        });
    }

    /**
     * Offers membership when the free uses have run out; confirm opens OpenVipActivity, cancel
     * only closes.
     */
    protected void tipsOpenDialog() {
        final OpenVipDialog myDialog = new OpenVipDialog(this);
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        myDialog.setCanceledOnTouchOutside(false);//点击SDialog以外区域不执行操作
        myDialog.show();
        //获取屏幕宽高
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params =
                myDialog.getWindow().getAttributes();
        // Width is 80% of the display width, e.g. 1080 px gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        myDialog.getWindow().setAttributes(params);
        myDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        myDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ImageShowActivity.this, OpenVipActivity.class));
                myDialog.dismiss();
            }
        });
    }
    /**
     * 减少一次使用免费次数
     */
    private void reduceTrial() {
        // Called from handler cases 2 and 5 just before finish(), so the response may arrive after
        // the screen has begun to close.
        Map<String, String> map = new HashMap<>();
        ApiManager.getInstence().getDailyService().reduceTrial(sp.getString("token", null), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    Gson gson = new Gson();
                    TipsBean bean = gson.fromJson(body, TipsBean.class);
                    // Success shows nothing; only a code other than 1 shows the server's message.
                    if (bean.getCode() != 1) {
                        CustomerToast.showToast(ImageShowActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows a fixed toast; the operation itself has already
                // finished.
                CustomerToast.showToast(ImageShowActivity.this, "服务器无响应");
            }
        });
    }
}
