/*
 * Walks the tree from the external storage root, collects each file whose type code matches the
 * "file_type" extra, and lists them. Tapping a row sends that file's path, plus the "tr_type"
 * extra unchanged, to TestActivity. The walk fills allDataList completely before the adapter is
 * attached, and the click handler reads the same list by position.
 */
package com.dalteren.pdftrf.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.adapter.AllDataAdapter;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.bean.FileModel;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.util.FileUtils;
import com.dalteren.pdftrf.util.FileUtils2;
import com.dalteren.pdftrf.util.UtilsStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files on storage of "file_type" ("0" PDF, "1" Word). A tap opens the conversion
 * screen with the file and the "tr_type" this screen was given.
 */
public class FileShowActivity extends BaseActivity {

    /**
     * The adapter and the click handler share this list, so a row's position is its index here.
     */
    private List<LocalDataBean> allDataList = new ArrayList<>();
    private String fileType;

    @Override
    protected int getResourceId() {
        return R.layout.activity_file_show;
    }

    @Override
    protected void initView() {
        super.initView();
        UtilsStyle.statusBarLightMode(this);
        // Read before findFiles, which calls equals on it for each file, so it has to be set
        // first.
        fileType = getIntent().getStringExtra("file_type");
        final String trType = getIntent().getStringExtra("tr_type");
        ((TextView) findViewById(R.id.local_file_title)).setText("0".equals(fileType) ? "PDF文件" : "Word文件");
        findViewById(R.id.local_file_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole tree is scanned before the adapter is set, so initView returns only after the
        // walk ends.
        findFiles(Environment.getExternalStorageDirectory().getPath());
        ListView listView = findViewById(R.id.local_file_lv);
        listView.setAdapter(new AllDataAdapter(this, allDataList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FileShowActivity.this, TestActivity.class);
                intent.putExtra("file_path", allDataList.get(position).getPath());
                intent.putExtra("tr_type", trType);
                startActivity(intent);
            }
        });
    }

    /**
     * Walks the folder and those below it, keeping the files of fileType.
     */
    private void findFiles(String path) {
        for (FileModel fileModel : FileUtils.getFileListByPath(path)) {
            if (fileModel.isDirectory()) {
                findFiles(fileModel.getFilePath());
            } else if (fileType.equals(FileUtils2.getFileTypeByPath(fileModel.getFilePath()))) {
                allDataList.add(new LocalDataBean(0, fileModel.getFileName(), fileModel.getFilePath(), fileType));
            }
        }
    }
}
