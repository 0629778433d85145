package com.dalteren.pdftrf.util;

import com.dalteren.pdftrf.bean.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * The files and folders directly inside path; empty when the folder is missing or unreadable.
     */
    public static List<FileModel> getFileListByPath(String path) {
        List<FileModel> list = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            FileModel fileModel = new FileModel();
            fileModel.setFileName(file.getName());
            fileModel.setFilePath(file.getPath());
            fileModel.setFile(file.isFile());
            list.add(fileModel);
        }
        return list;
    }
}
