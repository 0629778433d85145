/*
 * Lets the user pick one file from two fixed pairs of folders and returns its path to the caller.
 * initView reads both pairs of folders once. It keeps only the files whose FileUtils2 type tag
 * matches the "tr_type" extra, and stores them in wxListPath and qqListPath. The radio group
 * chooses which of those lists is copied into allDataList, the list the adapter shows. Tapping a
 * row puts that row's path under "file_path", sets RESULT_OK and finishes.
 */
package com.dalteren.pdftrf.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.adapter.AllDataAdapter;
import com.dalteren.pdftrf.basics.BaseActivity;
import com.dalteren.pdftrf.bean.FileModel;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.networkconfig.Constants;
import com.dalteren.pdftrf.util.FileUtils;
import com.dalteren.pdftrf.util.FileUtils2;
import com.dalteren.pdftrf.util.UtilsStyle;

import java.util.ArrayList;
import java.util.List;

public class WxOrQqFileSelectActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.wx_qq_file_rg)
    RadioGroup wxQqFileRg;
    @BindView(R.id.wx_qq_file_lv)
    ListView wxQqFilelv;
    /**
     * These are filled once in initView. onCheckedChanged only copies from these lists and never
     * adds to them.
     */
    List<LocalDataBean> wxListPath = new ArrayList<>();
    List<LocalDataBean> qqListPath = new ArrayList<>();
    private AllDataAdapter adapter;
    /**
     * The adapter, the click handler and onCheckedChanged all use this same list object, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<LocalDataBean> allDataList = new ArrayList<>();
    @Override
    protected int getResourceId() {
        return R.layout.activity_wx_qq_file_select;
    }

    @Override
    protected void initView() {
        super.initView();
        UtilsStyle.statusBarLightMode(this);
        wxQqFileRg.setOnCheckedChangeListener(this);
        adapter = new AllDataAdapter(this,allDataList);
        wxQqFilelv.setAdapter(adapter);

        // Each list takes the image/video folder first and then the file folder, so the rows keep
        // that order.
        List<FileModel> wxList = new ArrayList<FileModel>();
        List<FileModel> qqList = new ArrayList<FileModel>();
        wxList.addAll(FileUtils.getFileListByPath(Constants.wx_image_video));
        wxList.addAll(FileUtils.getFileListByPath(Constants.wx_file));
        qqList.addAll(FileUtils.getFileListByPath(Constants.qq_image_video));
        qqList.addAll(FileUtils.getFileListByPath(Constants.qq_file));
        // "word_pdf" keeps files tagged "1", which the adapter draws with word_icon; any other
        // value keeps files tagged "0", drawn with pdf_icon.
        String trType = getIntent().getStringExtra("tr_type");
        for (int i = 0; i < wxList.size(); i++) {
            String path = wxList.get(i).getFilePath();
            if (trType.equals("word_pdf")) {
                if ("1".equals(FileUtils2.getFileTypeByPath(path))) {
                    wxListPath.add(new LocalDataBean(0, wxList.get(i).getFileName(), path, "1"));
                }

            } else {

                if ("0".equals(FileUtils2.getFileTypeByPath(path))) {
                    wxListPath.add(new LocalDataBean(0, wxList.get(i).getFileName(), path, "0"));
                }
            }
        }

        for (int i = 0; i < qqList.size(); i++) {
            String path = qqList.get(i).getFilePath();
            if (trType.equals("word_pdf")) {
                if ("1".equals(FileUtils2.getFileTypeByPath(path))) {
                    qqListPath.add(new LocalDataBean(0, qqList.get(i).getFileName(), path, "1"));
                }

            } else {

                if ("0".equals(FileUtils2.getFileTypeByPath(path))) {
                    qqListPath.add(new LocalDataBean(0, qqList.get(i).getFileName(), path, "0"));
                }
            }
        }




        // The first list is shown before any radio selection is made.
        allDataList.addAll(wxListPath);
        // The adapter built its check map while allDataList was still empty; getView adds a false
        // entry for each position it draws.
        adapter.notifyDataSetChanged();
        adapter.setCkIsShow(true);
        wxQqFilelv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // The position indexes allDataList, the same list the adapter draws, so the path
                // belongs to the tapped row.
                i.putExtra("file_path", allDataList.get(position).getPath());
                setResult(RESULT_OK,i);
                finish();
            }
        } );
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two shown are ignored and the current list stays. After each refill,
        // setNewData resets all check states; for example, a list of 3 gives {0:false, 1:false,
        // 2:false}.
        switch (checkedId) {
            case R.id.wx_file:
                allDataList.clear();
                allDataList.addAll(wxListPath);
                adapter.setNewData(allDataList);
                break;
            case R.id.qq_file:
                allDataList.clear();
                allDataList.addAll(qqListPath);
                adapter.setNewData(allDataList);
                break;
        }
    }

    /**
     * The back control closes the screen without setting a result.
     */
    @OnClick(R.id.wx_qq_file_back)
    public void onClick() {
        finish();
    }
}
