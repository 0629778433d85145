package com.dalteren.pdftrf.bean;

/**
 * One entry of a folder: its name, its path, and whether it is a file or a folder.
 */
public class FileModel {

    private String fileName;
    private String filePath;
    private boolean isFile;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public boolean isDirectory() {
        return !isFile;
    }
}
