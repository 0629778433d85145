/*
 * Finds every folder under external storage that directly holds images, and lists the images of
 * one folder. getImageFolders starts a depth-first walk from the storage root. At each folder it
 * asks getImgListByDir whether the folder holds any image, then goes into the subfolders. Both
 * paths list folders through listSorted, so a folder comes before its subfolders and siblings come
 * in sorted path order. Each lookup reads the disk afresh; nothing is cached between calls.
 */
package com.dalteren.pdftrf.util;

import android.content.Context;
import android.os.Environment;

import com.dalteren.pdftrf.bean.ImgFolderBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the images on external storage: the folders that hold any, and the images of one folder,
 * each in name order.
 */
public class FileManager {

    private static FileManager mInstance;

    /**
     * Creates the shared instance on the first call. It is synchronized so that two threads
     * starting at once can't each build one.
     */
    public static synchronized FileManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FileManager();
        }
        return mInstance;
    }

    public List<ImgFolderBean> getImageFolders() {
        List<ImgFolderBean> folders = new ArrayList<>();
        addImageFolders(Environment.getExternalStorageDirectory(), folders);
        return folders;
    }

    private void addImageFolders(File dir, List<ImgFolderBean> folders) {
        // A folder is added only when it holds an image itself. A folder whose images all sit in
        // deeper subfolders is left out, but it is still searched below.
        if (!getImgListByDir(dir.getPath()).isEmpty()) {
            folders.add(new ImgFolderBean(dir.getPath()));
        }
        // File's natural order compares path strings, so a sibling named "B" sorts before one
        // named "a" wherever paths compare case-sensitively.
        for (File file : listSorted(dir)) {
            if (file.isDirectory()) {
                addImageFolders(file, folders);
            }
        }
    }

    /**
     * Not recursive: only files directly inside dir count. Subfolders are skipped, and a missing
     * folder gives an empty list.
     */
    public List<String> getImgListByDir(String dir) {
        List<String> images = new ArrayList<>();
        for (File file : listSorted(new File(dir))) {
            if (file.isFile() && MediaFileUtil.isImageFileType(file.getPath())) {
                images.add(file.getPath());
            }
        }
        return images;
    }

    /**
     * A folder that can't be read lists as empty.
     */
    private File[] listSorted(File dir) {
        // listFiles returns null when dir is not a directory or cannot be read.
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }
}
