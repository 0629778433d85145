package com.spire.pdf.graphics;

import com.spire.pdf.packages.DeepCloneable;

public class PdfMargins implements DeepCloneable, Cloneable{
    private float left, right, top, bottom;

    private static final float ZERO = 0f;


    public float getLeft(){
        return this.left;
    }
    public float getRight(){
        return this.right;
    }
    public float getTop(){
        return this.top;
    }
    public float getBottom(){
        return this.bottom;
    }

    public void setLeft(float pLeft){
        this.left = pLeft;
    }
    public void setRight(float pRight){
        this.right = pRight;
    }
    public void setTop(float pTop){
        this.top = pTop;
    }
    public void setBottom(float pBottom){
        this.bottom = pBottom;
    }

    /**
     * Initializes a new instance of the
     * PdfMargins class with default margin (zero offset).
     */
    public PdfMargins() {
        setUniform(ZERO);
    }

    /**
     * Initializes a new instance of the
     * PdfMargins class with the specified margin.
     *
     * @param all All 4 margins' offset.
     */
    public PdfMargins(float all){
        setUniform(all);
    }

    /**
     * Initializes a new instance of the
     * PdfMargins class with the specified margin.
     *
     * @param left Left margin's offset.
     * @param top  Top margin's offset.
     */
    public PdfMargins(float left, float top){
        setSymmetric(left, top);
    }

    /**
     * Initializes a new instance of the
     * PdfMargins class with the specified margin.
     *
     * @param left   Left margin's offset.
     * @param top    Top margin's offset.
     * @param right  Right margin's offset.
     * @param bottom Bottom margin's offset.
     */
    public PdfMargins(float left, float top, float right, float bottom){
        setEach(left, top, right, bottom);
    }

    /**
     * Sets this Left and Right margins' offset to the same value {@code horizontal}.
     * And Bottom and Top margins' offset to the same value {@code vertical}.
     *
     * @param horizontal Horizontal margins' (left, right) offest value.
     * @param vertical   Vertical margins' (bottom, top) offset value.
     * @see PdfMargins#setUniform(float)
     * @see PdfMargins#setEach(float, float, float, float)
     */
    public void setSymmetric(float horizontal, float vertical){
        this.left = this.right = horizontal;
        this.top = this.bottom = vertical;
    }

    /**
     * Sets all 4 margins' offset to the same given value.
     *
     * @param all Uinform margins' offest value for all 4 borders.
     * @see PdfMargins#setEach(float, float, float, float)
     */
    public void setUniform(float all){
        this.left = this.right = this.top = this.bottom = all;
    }

    /**
     * Sets each margin's offset separately.
     *
     * @param left   Left margin's offset.
     * @param top    Top margin's offset.
     * @param right  Right margin's offset.
     * @param bottom Bottom margin's offset.
     */
    public void setEach(float left, float top, float right, float bottom){
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void setAll(float value){
        this.setUniform(value);
    }


    @Override
    public Object deepClone() {
        PdfMargins obj = null;
        try {
            obj = (PdfMargins)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
