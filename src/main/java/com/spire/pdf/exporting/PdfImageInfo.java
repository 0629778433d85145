package com.spire.pdf.exporting;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.spire.pdf.packages.PdfStream;

/**
 * An image found on a page: the image, where the page shows it, its index among the page's
 * images, the name of its resource, and whether the page shows the same image more than once;
 * for an image inside a form, the index of the page the form stands on and the form's stream.
 */
public class PdfImageInfo {

    private Bitmap image;
    private RectF bounds;
    private int index;
    private String tag;
    private boolean repeated;
    private int pageIndex;
    private PdfStream streamObject;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The name of the image's resource on the page. */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isRepeated() {
        return repeated;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setStreamObject(PdfStream streamObject) {
        this.streamObject = streamObject;
    }
}
