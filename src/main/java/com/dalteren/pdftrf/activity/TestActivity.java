/*
 * Shows the chosen file's name and, on confirm, runs a chain: with no saved token the login screen
 * opens; otherwise a server call fetches the user's type and free count, then either converts or
 * offers membership. Conversion picks a free output name in Constants.the_file, writes the file
 * through convertFile, records it in the local database, and for a type-1 user asks the server to
 * take one trial away. convert is only called from the user-info reply, after isVip has been set
 * from that reply.
 */
package com.dalteren.pdftrf.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.util.SizeF;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.bean.TipsBean;
import com.dalteren.pdftrf.bean.UserBean;
import com.dalteren.pdftrf.networkconfig.ApiManager;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.dalteren.pdftrf.util.DataOperation;
import com.dalteren.pdftrf.util.UtilsStyle;
import com.dalteren.pdftrf.view.CustomerToast;
import com.dalteren.pdftrf.view.OpenVipDialog;
import com.spire.pdf.FileFormat;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfMargins;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import fr.opensagres.poi.xwpf.converter.pdf.PdfConverter;
import fr.opensagres.poi.xwpf.converter.pdf.PdfOptions;

import okhttp3.ResponseBody;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The conversion screen. It shows the file from "file_path" and converts it as "tr_type" says
 * ("pdf_word", "pdf_excel", "pdf_image", "word_pdf"), behind the login and trial gates, into
 * Constants.the_file. The result is recorded in "myfile.db" with its type: "0" PDF, "1" Word,
 * "2" Excel, "3" image.
 */
public class TestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The running instance. LoginActivity opened from here with from "1" finishes it on quit.
     */
    public static TestActivity testActivity;
    /**
     * Set once in initView from the intent; showFile and convertFile both read it as the source
     * path.
     */
    protected String filePath;
    /**
     * convert reads it for the output extension and type code, and convertFile reads it to pick
     * the converter.
     */
    protected String trType;
    private SharedPreferences sp;
    private DataOperation dataOperation;
    /**
     * The server's user type, read before converting: 1 counts trials, 2 is a member.
     */
    private int isVip = 1;

    @Override
    protected int getResourceId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        super.initView();
        UtilsStyle.statusBarLightMode(this);
        testActivity = this;
        sp = getSharedPreferences("userData", Context.MODE_PRIVATE);
        dataOperation = DataOperation.getInstance(this, "myfile.db");
        filePath = getIntent().getStringExtra("file_path");
        trType = getIntent().getStringExtra("tr_type");
        findViewById(R.id.test_back).setOnClickListener(this);
        findViewById(R.id.test_confirm).setOnClickListener(this);
        showFile();
    }

    protected void showFile() {
        ((TextView) findViewById(R.id.test_name)).setText(new File(filePath).getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_back:
                finish();
                break;
            case R.id.test_confirm:
                // Without a saved token the login screen opens; otherwise the trial is checked.
                if (sp.getString("token", null) == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("from", "1");
                    startActivity(intent);
                } else {
                    getUserInfo();
                }
                break;
        }
    }

    /**
     * Names the result after the source file, with the extension and type code of tr_type; a name
     * an earlier result holds gets a number, so that result stays.
     */
    private void convert() {
        File dir = new File(Constants.the_file);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // These defaults cover "word_pdf", "image_pdf" and any other value: a .pdf file recorded
        // as type "0".
        String extension = ".pdf";
        String type = "0";
        if ("pdf_word".equals(trType)) {
            extension = ".docx";
            type = "1";
        } else if ("pdf_excel".equals(trType)) {
            extension = ".xlsx";
            type = "2";
        } else if ("pdf_image".equals(trType)) {
            extension = ".png";
            type = "3";
        }
        String name = new File(filePath).getName();
        // The test is > 0, so a name that only starts with a dot, such as ".hidden", keeps its
        // whole text as the base, as does a name with no dot; "report.v2.pdf" becomes "report.v2".
        if (name.lastIndexOf(".") > 0) {
            name = name.substring(0, name.lastIndexOf("."));
        }
        File out = new File(dir, name + extension);
        // Numbers are tried from 1 upward until a name is free: with report.docx and
        // report(1).docx present, pdf_word writes report(2).docx.
        for (int i = 1; out.exists(); i++) {
            out = new File(dir, name + "(" + i + ")" + extension);
        }
        // The database row and the trial deduction happen only after convertFile reports success,
        // so a failed run costs no trial.
        if (convertFile(out)) {
            dataOperation.addData("Localdata", out.getName(), out.getPath(), type);
            if (isVip == 1) {
                reduceTrial();
            }
            Toast.makeText(this, "转换成功，文件已保存到" + out.getPath(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "转换失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Word to PDF (.docx) goes through xdocreport's converter; the PDF sources and the images go
     * through the project's PDF library.
     */
    protected boolean convertFile(File out) {
        // Declared outside the try so the catch block can still close a document that failed part
        // way.
        PdfDocument doc = null;
        try {
            // Word input takes its own branch and returns before any PdfDocument is made;
            // try-with-resources closes both streams even if the conversion throws.
            if ("word_pdf".equals(trType)) {
                try (InputStream in = new FileInputStream(filePath); OutputStream os = new FileOutputStream(out)) {
                    PdfConverter.getInstance().convert(new XWPFDocument(in), os, PdfOptions.create());
                }
                return true;
            }
            doc = new PdfDocument();
            // Images come from the "paths" list extra, not from file_path; each becomes one page
            // exactly its own size, drawn at the origin with zero margins.
            if ("image_pdf".equals(trType)) {
                for (String path : getIntent().getStringArrayListExtra("paths")) {
                    PdfImage image = PdfImage.fromFile(path);
                    PdfPageBase page = doc.getPages().add(new SizeF(image.getWidth(), image.getHeight()), new PdfMargins(0));
                    page.getCanvas().drawImage(image, 0, 0, image.getWidth(), image.getHeight());
                }
                doc.saveToFile(out.getPath(), FileFormat.PDF);
            } else {
                doc.loadFromFile(filePath);
                if ("pdf_image".equals(trType)) {
                    try (OutputStream os = new FileOutputStream(out)) {
                        // Only the first page, index 0, is rendered, and it is written as PNG at
                        // quality 100, a setting that PNG's lossless encoding ignores.
                        doc.saveAsImage(0).compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                } else {
                    // Any PDF-sourced type other than pdf_image and pdf_excel is saved as DOCX.
                    doc.saveToFile(out.getPath(), "pdf_excel".equals(trType) ? FileFormat.XLSX : FileFormat.DOCX);
                }
            }
            doc.close();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            if (doc != null) {
                try {
                    doc.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // Reached only after a failure: the partial or empty output is removed, so the next run
        // can reuse the name.
        out.delete();
        return false;
    }

    /**
     * 获取用户信息: type 2, or type 1 with trials left, converts; else the membership dialog.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        ApiManager.getInstence().getDailyService().getUserInfo(sp.getString("token", null), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx reply body() is null; the exception this raises ends in the
                    // catch below, which only prints the trace.
                    String body = response.body().string();
                    UserBean bean = new Gson().fromJson(body, UserBean.class);
                    // Code 1 means success; any other code shows the server's msg and stops.
                    if (bean.getCode() == 1) {
                        isVip = bean.getData().getType();
                        // Example: type 1 with free_num 3 converts and later costs one trial; type
                        // 1 with 0 left, or any type other than 1 or 2, gets the membership
                        // dialog.
                        if (isVip == 2 || (isVip == 1 && bean.getData().getFree_num() > 0)) {
                            convert();
                        } else {
                            tipsOpenDialog();
                        }
                    } else {
                        CustomerToast.showToast(TestActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomerToast.showToast(TestActivity.this, "服务器无响应");
            }
        });
    }

    protected void tipsOpenDialog() {
        final OpenVipDialog myDialog = new OpenVipDialog(this);
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        myDialog.setCanceledOnTouchOutside(false);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of the screen width: a display 1080 pixels wide gives a dialog 864
        // pixels wide.
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);
        myDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        myDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm opens the membership screen and closes the dialog; this screen stays
                // open underneath.
                startActivity(new Intent(TestActivity.this, OpenVipActivity.class));
                myDialog.dismiss();
            }
        });
    }

    /**
     * 减少一次使用免费次数
     */
    private void reduceTrial() {
        Map<String, String> map = new HashMap<>();
        ApiManager.getInstence().getDailyService().reduceTrial(sp.getString("token", null), map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A failed deduction only shows the server's message; the converted file and
                    // its database row stay.
                    TipsBean bean = new Gson().fromJson(response.body().string(), TipsBean.class);
                    if (bean.getCode() != 1) {
                        CustomerToast.showToast(TestActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CustomerToast.showToast(TestActivity.this, "服务器无响应");
            }
        });
    }
}
