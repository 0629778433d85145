/*
 * Holds a control's locked, visible, valid and reversed flags along with its mode. Each getter and
 * setter reads or writes a single field, with nothing checked or derived. locked, visible and
 * reversed start false unless set.
 */
package com.spire.pdf.packages;

/**
 * 标记
 */
public final class FlagSet3 {
    // 是否锁定控制
    private boolean locked = false;

    // 控件是否可见
    private boolean visible = false;

    // 控件是否可用
    private boolean valid = false;
    private boolean reversed; //逆向
    private Rectangle3 mode; //类型

    // 基本构造函数
    public FlagSet3(Rectangle3 mode) {
        // valid is already false by default; this only states it.
        valid = false;
        // The mode is stored as given, possibly null, and getMode returns that same reference.
        this.mode = mode;
    }

    // 构造函数
    public FlagSet3(Rectangle3 mode, boolean valid) {
        this.valid = valid;
        this.mode = mode;
    }

    // 构造函数
    public FlagSet3(boolean valid) {
        this.valid = valid;
        // Only this constructor makes its own Rectangle3 instead of taking one from the caller.
        mode = new Rectangle3();
    }

    /**
     * 设置控件是否可用
     * @param value  boolean值
     */
    public void setValid(boolean value) {
        this.valid = value;
    }

    public boolean getReversed(){
        return reversed;
    }

    //获得控件是否可见

    public boolean getVisible() {
        return this.visible;
    }
    //设置类型

    public void setMode(Rectangle3 value) {
        this.mode = value;
    }
    //设置逆向

    public void setReversed(boolean value){

        this.reversed = value;
    }
    //设置是否可见

    public void setVisible(boolean vivible) {
        this.visible = vivible;
    }

    // 获得控制类型
    public Rectangle3 getMode() {
        return mode;
    }

    public boolean getLocked() {
        return this.locked;
    }

    // 获得控件是否可用
    public boolean isValid() {
        return valid;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

}
