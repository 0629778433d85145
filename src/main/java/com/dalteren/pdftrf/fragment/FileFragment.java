/*
 * Lists the app's locally stored file records in a ListView, filtered by a type tab, and shares or
 * deletes either one tapped row or every ticked row. DataOperation queries refill currentDataList
 * in place, and that list is the one the AllDataAdapter was built with, so each refresh only needs
 * the adapter redrawn or handed that same list again. The isEdit flag decides which selection the
 * item-click, share and delete handlers read: the adapter's per-position check map in manage mode,
 * or stlectOnePosition otherwise. menuDialogDisappear resets the mode, the flags, the menu and any
 * delete dialog, and it runs before every tab change.
 */
package com.dalteren.pdftrf.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalteren.pdftrf.R;
import com.dalteren.pdftrf.adapter.AllDataAdapter;
import com.dalteren.pdftrf.basics.BaseFragment;
import com.dalteren.pdftrf.bean.LocalDataBean;
import com.dalteren.pdftrf.util.DataOperation;
import com.dalteren.pdftrf.view.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.file_radioGroup)
    RadioGroup fileRadioGroup;
    @BindView(R.id.file_lv)
    ListView fileLv;
    @BindView(R.id.file_check)
    CheckBox fileCheck;
    @BindView(R.id.file_manage)
    TextView fileManage;
    @BindView(R.id.file_menu)
    LinearLayout fileMenu;
    @BindView(R.id.file_tips)
    TextView fileTips;


    @Override
    public int getLayoutResId() {
        return R.layout.file_fragment;
    }

    //存储当前页面用户拥有的所有数据表数据
    private List<LocalDataBean> currentDataList = new ArrayList<>();
    //操作数据库对象
    private DataOperation dataOperation;
    /**
     * Built in initView over currentDataList; its check map is read by list position, so it has to
     * stay in step with that list, which is cleared and refilled rather than replaced.
     */
    private AllDataAdapter adapter;

    /**
     * Reloads the full list from the database every time the fragment comes back to the front.
     * When nothing is stored, the tips view is shown instead of the rows. The full list is the
     * "all" tab's, so that tab is checked first: from another tab, that change leaves manage mode
     * as any tab change does, closing a delete dialog left open over the old tab's rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        fileRadioGroup.check(R.id.file_all);
        // The list is refilled here even when the check above fired the tab listener, because
        // RadioGroup.check on a button that is already checked fires nothing.
        currentDataList.clear();
        currentDataList.addAll(dataOperation.searchLocalDataAll());
        if (currentDataList.size() > 0) {
            fileTips.setVisibility(View.GONE);
            adapter.setNewData(currentDataList);
        } else {
            fileTips.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Opens the store named "myfile.db"; onResume and the tab listener query through this
        // instance and the adapter below, so they rely on initView having run first.
        dataOperation = DataOperation.getInstance(getActivity(), "myfile.db");
        fileRadioGroup.setOnCheckedChangeListener(this);

        adapter = new AllDataAdapter(getActivity(), currentDataList);//获取adapter
        fileLv.setAdapter(adapter);//设置适配器
        // The tips view shows exactly when the list shown is empty, whatever emptied it.
        fileLv.setEmptyView(fileTips);
        // A tap means different things by mode: in manage mode it flips that row's tick, otherwise
        // it picks the row that the action menu will act on.
        fileLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEdit) {
                    Map<Integer, Boolean> isCheck = adapter.getMap();
                    boolean checked = isCheck.get(position);
                    isCheck.put(position, !checked);
                    adapter.notifyDataSetChanged();
                } else {
                    //记住选中的条目并显示操作菜单
                    stlectOnePosition = position;
                    fileMenu.setVisibility(View.VISIBLE);
                }

            }
        });
        // Select-all sets every row's flag to the box's state; the box is only visible in manage
        // mode.
        fileCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.initCheck(true);
                } else {
                    adapter.initCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Leaving manage mode first clears all flags, so ticks made against the old tab's rows
        // cannot be applied to the new tab's rows at the same positions.
        menuDialogDisappear();
        switch (checkedId) {
            // The all tab loads the full table; the other tabs query the type column, with PDF
            // "0", Word "1", Excel "2" and image "3".
            case R.id.file_all:
                currentDataList.clear();
                currentDataList.addAll(dataOperation.searchLocalDataAll());
                adapter.notifyDataSetChanged();
                break;
            case R.id.file_pdf:
                currentDataList.clear();
                currentDataList.addAll(dataOperation.getDataByLocaldata("type", "0"));
                adapter.setNewData(currentDataList);
                break;
            case R.id.file_word:
                currentDataList.clear();
                currentDataList.addAll(dataOperation.getDataByLocaldata("type", "1"));
                adapter.setNewData(currentDataList);
                break;
            case R.id.file_excel:
                currentDataList.clear();
                currentDataList.addAll(dataOperation.getDataByLocaldata("type", "2"));
                adapter.setNewData(currentDataList);
                break;
            case R.id.file_image:
                currentDataList.clear();
                currentDataList.addAll(dataOperation.getDataByLocaldata("type", "3"));
                adapter.setNewData(currentDataList);
                break;
        }
    }

    /**
     * True while manage mode is on; set only by the manage button and cleared only by
     * menuDialogDisappear.
     */
    private boolean isEdit = false;
    private int stlectOnePosition = -1;
    /**
     * Latest delete dialog, kept so menuDialogDisappear can close it on a tab change or in
     * onResume.
     */
    private TipsDialog deleteDialog;

    @OnClick({R.id.file_delete, R.id.file_manage, R.id.file_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // In manage mode every ticked row is shared, otherwise only the tapped row. Example:
            // flags {0: true, 1: false, 2: true} give two content URIs, for rows 0 and 2.
            case R.id.file_share:
                ArrayList<Uri> files = new ArrayList<>();
                if (isEdit) {
                    Map<Integer, Boolean> isCheck = adapter.getMap();
                    // Walks keys 0 to size minus 1, so flag i must belong to currentDataList row
                    // i.
                    for (int i = 0; i < isCheck.size(); i++) {
                        if (isCheck.get(i)) {
                            File file = new File(currentDataList.get(i).getPath());
                            // FileProvider turns the path into a content URI that the receiving
                            // app can read; the authority has to match a provider the app
                            // declares.
                            Uri fileUri = FileProvider.getUriForFile(getActivity(), "com.dalteren.pdftrf.fileprovider", file);
                            files.add(fileUri);
                        }
                    }
                } else {
                    File file = new File(currentDataList.get(stlectOnePosition).getPath());
                    Uri fileUri = FileProvider.getUriForFile(getActivity(), "com.dalteren.pdftrf.fileprovider", file);
                    files.add(fileUri);
                }
                if (files.size() > 0) {
                    // ACTION_SEND_MULTIPLE is used for a single file too, so both cases build the
                    // same intent.
                    Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                    startActivity(intent);
                }  else {
                    // Reached only in manage mode with nothing ticked, since browse mode always
                    // adds one URI.
                    Toast.makeText(getActivity(), "请选择要分享的文件", Toast.LENGTH_SHORT).show();
                }
                menuDialogDisappear();
                break;
            case R.id.file_delete:
                del();
                break;
            case R.id.file_manage:
                // The button toggles: in manage mode it acts as 完成 and resets, otherwise it shows
                // the checkboxes, the menu and select-all.
                if (isEdit) {
                    menuDialogDisappear();
                } else {
                    fileManage.setText("完成");
                    adapter.setCkIsShow(true);
                    fileMenu.setVisibility(View.VISIBLE);
                    fileCheck.setVisibility(View.VISIBLE);
                    isEdit = true;
                }

                break;
        }
    }

    protected void del() {

        // Each call builds a fresh TipsDialog and records it in deleteDialog, replacing the
        // reference to any earlier one.
        final TipsDialog myDialog = new TipsDialog(getActivity());
        deleteDialog = myDialog;
        myDialog.show();
        Window window = myDialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the dialog layout's own drawing shows;
        // outside touches cannot dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = myDialog.getWindow().getAttributes();  //获取对话框当前的参数值

        // Width is 80 percent of the display width, truncated: a 1080-pixel-wide display gives
        // 864.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        myDialog.getWindow().setAttributes(p);

        // Cancelling also leaves manage mode and drops any ticks.
        myDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuDialogDisappear();
                myDialog.dismiss();
            }
        });

        myDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    // Checked rows are collected first and deleted afterwards, because removing
                    // while walking by index would shift later rows down so that flag i no longer
                    // matched row i.
                    List<LocalDataBean> theList = new ArrayList<>();
                    Map<Integer, Boolean> isCheck = adapter.getMap();
                    int i = 0;
                    for (; i < isCheck.size(); i++) {
                        if (isCheck.get(i)) {
                            theList.add(currentDataList.get(i));
                        }
                    }
                    for (i = 0; i < theList.size(); i++) {
                        // Only a status of 0 removes the row from the list; a row whose delete
                        // returns anything else stays visible.
                        int status = dataOperation.buyIdDelete(theList.get(i).getId());
                        if (status == 0) {
                            currentDataList.remove(theList.get(i));
                        }
                    }
                    if (currentDataList.size() > 0) {
                        adapter.initCheck(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no rows left the tips view is shown; menuDialogDisappear below
                        // still clears the flags and redraws.
                        fileTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Browse mode deletes the single row stored at stlectOnePosition.
                    int status = dataOperation.buyIdDelete(currentDataList.get(stlectOnePosition).getId());
                    if (status == 0) {
                        currentDataList.remove(currentDataList.get(stlectOnePosition));
                        adapter.notifyDataSetChanged();
                    }
                }

                menuDialogDisappear();
                myDialog.dismiss();
            }
        });

    }

    /**
     * Returns to browse mode: restores the label, hides checkboxes, the menu, its delete dialog and
     * select-all (unticked), clears every check flag and redraws.
     */
    public void menuDialogDisappear() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        fileManage.setText("管理");
        adapter.setCkIsShow(false);
        fileMenu.setVisibility(View.GONE);
        fileCheck.setVisibility(View.GONE);
        // Unticking fires the select-all listener only if the box was ticked; initCheck(false) on
        // the next line clears the flags either way.
        fileCheck.setChecked(false);
        adapter.initCheck(false);
        adapter.notifyDataSetChanged();
        isEdit = false;
    }
}
