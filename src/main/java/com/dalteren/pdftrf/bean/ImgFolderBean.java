/*
 * Holds one folder path, given at construction and only read afterwards.
 */
package com.dalteren.pdftrf.bean;

/**
 * 一个含有图片的文件夹
 */
public class ImgFolderBean {

    private String dir;

    public ImgFolderBean(String dir) {
        this.dir = dir;
    }

    public String getDir() {
        return dir;
    }
}
