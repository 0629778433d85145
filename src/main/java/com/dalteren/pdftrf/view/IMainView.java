/*
 * Callback through which the view receives a list of file models.
 */
package com.dalteren.pdftrf.view;

import com.dalteren.pdftrf.bean.FileModel;

import java.util.List;

public interface IMainView {
    void onFileModelList(List<FileModel> list);
}
