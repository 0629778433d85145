/*
 * Immutable row of the Localdata table, built by DataOperation's query from the id, name, path and
 * type columns; with no setters, a changed row means a new object.
 */
package com.dalteren.pdftrf.bean;

/**
 * 本地数据表 Localdata 的一行：id、文件名、路径、类型
 */
public class LocalDataBean {

    private int id;
    private String name;
    private String path;
    private String type;

    public LocalDataBean(int id, String name, String path, String type) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
