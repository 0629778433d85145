package com.spire.pdf;

import android.graphics.PointF;
import android.support.annotation.RequiresApi;
import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.packages.DeepCloneable;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;

import java.util.ArrayList;

/**
 * SizeF exists only from Android API level 21, so this class and its SizeF members require that
 * level.
 */
@RequiresApi(api = 21)
public class PdfPageSettings implements DeepCloneable {

    /**
     * When a section is set, size and orientation changes are pushed to it, and rotation goes to
     * its pages in place of the document's pages.
     */
    public PdfDocumentBase document;
    public PdfSection section;

    private Point4 offset;
    private PdfPageOrientation pageOrientation = PdfPageOrientation.Portrait;
    /**
     * Defaults to A4 in portrait order, 595 wide by 842 high.
     */
    private SizeVector pageSize = SizeVector.fromSizeF(PdfPageSize.A4);
    private PdfMargins margins = new PdfMargins();
    private List items;
    private PdfGraphicsUnit unit;
    private PdfPageRotateAngle rotate = PdfPageRotateAngle.Rotate_Angle_0;
    private PdfPageTransition transition = null;


    /**
     * Initializes a new instance of the PdfPageSettings class
     */
    public PdfPageSettings() {
        // Defaults: no items, point units and a location of (0, 0).
        this.items = new List();
        this.unit = PdfGraphicsUnit.Point;
        this.offset = new Point4(0.0f, 0.0f);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class
     */
    public PdfPageSettings(float margin) {
        this();
        this.margins.setUniform(margin);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class
     */
    public PdfPageSettings(float left, float top, float right, float bottom) {
        this();
        this.margins.setEach(left, top, right, bottom);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size
     */
    @RequiresApi(api = 21)
    public PdfPageSettings(SizeF size) {
        this(SizeVector.fromSizeF(size));
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and margin
     */
    @RequiresApi(api = 21)
    public PdfPageSettings(SizeF size, float margin) {
        this(SizeVector.fromSizeF(size), margin);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and margins
     */
    @RequiresApi(api = 21)
    public PdfPageSettings(SizeF size, float left, float top, float right, float bottom) {
        this(SizeVector.fromSizeF(size), left, top, right, bottom);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and orientation
     */
    @RequiresApi(api = 21)
    public PdfPageSettings(SizeF size, PdfPageOrientation orientation) {
        this(SizeVector.fromSizeF(size), orientation);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and orientation and magin
     */
    @RequiresApi(api = 21)
    public PdfPageSettings(SizeF size, PdfPageOrientation orientation, float margin) {
        this(SizeVector.fromSizeF(size), orientation, margin);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and orientation and margins
     */
    @RequiresApi(api = 21)
    public PdfPageSettings(SizeF size, PdfPageOrientation orientation, float left, float top, float right, float bottom) {
        this(SizeVector.fromSizeF(size), orientation, left, top, right, bottom);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified orientation
     */
    public PdfPageSettings(PdfPageOrientation orientation) {
        this();
        // The orientation must be stored before adjusting, because the reordering reads this
        // field, not the argument.
        this.pageOrientation = orientation;
        adjustSizeToOrientation(orientation);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size
     */
    private PdfPageSettings(SizeVector size) {
        this();
        // The size is kept in the given order; only the constructors that take an orientation
        // reorder it.
        this.pageSize = size;
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and magin
     */
    private PdfPageSettings(SizeVector size, float margin) {
        this(size);
        this.margins.setUniform(margin);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and margins
     */
    private PdfPageSettings(SizeVector size, float left, float top, float right, float bottom) {
        this(size);
        this.margins.setEach(left, top, right, bottom);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and orientation
     */
    private PdfPageSettings(SizeVector size, PdfPageOrientation orientation) {
        this();
        this.pageSize = size;
        this.pageOrientation = orientation;
        adjustSizeToOrientation(orientation);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and orientation and margins
     */
    private PdfPageSettings(SizeVector size, PdfPageOrientation orientation, float margin) {
        this();
        this.pageSize = size;
        this.pageOrientation = orientation;
        this.margins.setUniform(margin);
        adjustSizeToOrientation(orientation);
    }

    /**
     * Initializes a new instance of the PdfPageSettings class with the specified size and orientation
     */
    private PdfPageSettings(SizeVector size, PdfPageOrientation orientation, float left, float top, float right, float bottom) {
        this();
        this.pageSize = size;
        this.pageOrientation = orientation;
        this.margins.setEach(left, top, right, bottom);
        adjustSizeToOrientation(orientation);
    }

    /**
     * The order of the given width and height is ignored and the current orientation decides it:
     * with Portrait, 842 x 595 is stored as 595 x 842. An attached section is then given these
     * settings again.
     */
    private void applySize(SizeVector value) {
        applyOrientedSize(value);
        if (this.section != null) {
            this.section.setPageSettings(this);
        }
    }

    private SizeVector getPageSize() {
        return this.pageSize;
    }

    private Point4 getOffset() {
        return this.offset;
    }

    private void setOffset(Point4 offset) {
        this.offset = offset;
    }

    /**
     * Page size minus margins. A4 at 595 x 842 with 40 on every side gives 515 x 762. Nothing is
     * clamped, so margins wider than the page give a negative size.
     */
    private SizeVector getContentSizeValue() {
        float width = this.getWidth() - (this.getMargins().getLeft() + this.getMargins().getRight());
        float height = this.getHeight() - (this.getMargins().getTop() + this.getMargins().getBottom());
        return new SizeVector(width, height);
    }

    /**
     * The shorter side becomes the width for Portrait and the height for every other orientation.
     */
    private void applyOrientedSize(SizeVector value) {
        float minValue = Math.min(value.getWidth(), value.getHeight());
        float maxValue = Math.max(value.getWidth(), value.getHeight());
        if (this.getOrientation()  == PdfPageOrientation.Portrait) {
            this.pageSize = new SizeVector(minValue, maxValue);
        }
        else {
            this.pageSize = new SizeVector(maxValue, minValue);
        }
    }

    /**
     * Puts the current sides into the order the orientation needs; other orientation values leave
     * the size unchanged. Set pageOrientation first, since applySize orders again by that field.
     */
    private void adjustSizeToOrientation(PdfPageOrientation orientation) {
        float minValue = Math.min(this.getWidth(), this.getHeight());
        float maxValue = Math.max(this.getWidth(), this.getHeight());
        switch (orientation) {
        case Portrait:
            applySize(new SizeVector(minValue, maxValue));
            break;
        case Landscape:
            applySize(new SizeVector(maxValue, minValue));
            break;
        default:
            break;
        }
    }

    public void setItems(List value) {
        this.items = value;
    }

    public List getItems() {
        return this.items;
    }

    @Override
    public Object deepClone() {
        // Only the margins, the page size and an existing transition get their own copies; offset,
        // items, section and document stay shared with this instance.
        PdfPageSettings copy = null;
        try {
            copy = (PdfPageSettings)super.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        copy.setMargins((PdfMargins)this.getMargins().deepClone());
        copy.pageSize = new SizeVector(this.getWidth(), this.getHeight());
        // Checking with peekTransition avoids creating an empty transition on the original just to
        // copy it.
        if (this.peekTransition() != null) {
            copy.setTransition((PdfPageTransition)this.getTransition().deepClone());
        }
        return copy;
    }

    public void setUnit(PdfGraphicsUnit value) {
        this.unit = value;
    }

    public float getHeight() {
        return this.pageSize.getHeight();
    }

    public PdfMargins getMargins() {
        return this.margins;
    }

    public PdfPageOrientation getOrientation() {
        return this.pageOrientation;
    }

    public PdfPageRotateAngle getRotate() {
        return this.rotate;
    }

    @RequiresApi(api = 21)
    public SizeF getSize() {
        return SizeVector.toSizeF(this.getPageSize());
    }

    /**
     * Created on first access, so this never returns null; use peekTransition to test for a
     * transition without creating one.
     */
    public PdfPageTransition getTransition() {
        if (this.transition == null) {
            this.transition = new PdfPageTransition();
        }
        return this.transition;
    }

    public float getWidth() {
        return this.pageSize.getWidth();
    }

    public PdfGraphicsUnit getUnit() {
        return this.unit;
    }

    public PointF getLocation() {
        return Point4.toPointF(this.getOffset());
    }

    @RequiresApi(api = 21)
    public SizeF getContentSize() {
        return SizeVector.toSizeF(this.getContentSizeValue());
    }

    public PdfPageTransition peekTransition() {
        return this.transition;
    }

    /**
     * Changes one side in place, without reordering for the orientation or notifying the section.
     */
    public void setHeight(float value) {
        this.pageSize.setHeight(value);
    }

    public void setMargins(float value) {
        this.margins.setUniform(value);
    }

    public void setMargins(float left, float top, float right, float bottom) {
        this.margins.setEach(left, top, right, bottom);
    }

    public void setMargins(float horizontal, float vertical) {
        this.margins.setSymmetric(horizontal, vertical);
    }

    /**
     * Replaces the margins object, while the other overloads change the current one in place.
     */
    public void setMargins(PdfMargins value) {
        this.margins = value;
    }

    public void setOrientation(PdfPageOrientation value) {
        // Setting the current orientation again does nothing, so the size is not reordered.
        if (this.pageOrientation != value) {
            this.pageOrientation = value;
            adjustSizeToOrientation(value);
            if (this.section != null) {
                this.section.setPageSettings(this);
            }
        }
    }

    /**
     * With a section, only its pages are rotated; the document's pages are used only when no
     * section is set. With neither, the angle is only stored.
     */
    public void setRotate(PdfPageRotateAngle value) {
        this.rotate = value;
        if (this.section != null) {
            PdfSectionPageCollection pages = this.section.getPages();
            for (int i = 0; i < pages.getCount(); i++) {
                PdfNewPage ps = pages.get(i);
                ps.setRotation(rotate);
            }
        }
        else if (this.document != null) {
            ArrayList<PdfPageBase> pages = this.document.getPages().getAllPages();
            for (int i = 0; i < pages.size(); i++) {
                PdfPageBase ps = pages.get(i);
                ps.setRotation(rotate);
            }
        }
    }

    @RequiresApi(api = 21)
    public void setSize(SizeF value) {
        applySize(SizeVector.fromSizeF(value));
    }

    public void setTransition(PdfPageTransition value) {
        this.transition = value;
    }

    /**
     * Like setHeight, no reordering and no section update.
     */
    public void setWidth(float value) {
        this.pageSize.setWidth(value);
    }

    /**
     * Shallow copy: every field of the result refers to the same objects as this one.
     */
    public Object cloneSelf() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException error) {
            throw new IllegalStateException(error);
        }
    }

    public void setLocation(PointF value) {
        this.setOffset(Point4.fromPointF(value));
    }
}
