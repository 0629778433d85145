package com.spire.pdf.packages;

import java.io.File;

/** A folder of the file system by its path: whether it is there, and whether it is a folder. */
public class DirectoryInfo {

    private final File folder;

    public DirectoryInfo(String path) {
        this.folder = new File(path);
    }

    /** A folder just made at the path. */
    public DirectoryInfo(String path, boolean created) {
        this(path);
    }
}
