/*
 * Describes how a viewer moves to a page, keeping each setting in a field and in a PDF dictionary
 * of type Trans that getDictionary exposes. Each setter except setPageDuration writes its PDF form
 * into that dictionary. The constructor fills the fields with defaults but puts only the Type
 * entry in the dictionary. So a default such as duration 1 or style Replace reaches the dictionary
 * only after its setter is called. Private helpers turn enum values into short names, while
 * direction, duration and scale go in as numbers.
 */
package com.spire.pdf;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.DeepCloneable;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;

public  class PdfPageTransition  implements IPdfWrapper, DeepCloneable, Cloneable {

    private PdfTransitionStyle style;
    private float duration;
    private PdfTransitionDimension dimension;
    private PdfTransitionMotion motion;
    private PdfTransitionDirection direction;
    private float scale;
    private float pageDuration;
    /**
     * Its entries are the PDF form of this transition; a field that no setter has written exists
     * only as a Java value.
     */
    private PdfDictionary5 dictionary;


    public PdfPageTransition() {
        this.style = PdfTransitionStyle.Replace;
        this.duration = 1.0f;
        this.dimension = PdfTransitionDimension.Horizontal;
        this.motion = PdfTransitionMotion.Inward;
        this.direction = PdfTransitionDirection.Left_To_Right;
        this.scale = 1.0f;
        this.pageDuration = 0.0f;
        this.dictionary = new PdfDictionary5();
        this.dictionary.put("Type", new PdfName("Trans"));
    }

    @Override
    @Deprecated
    @Alias
    public PdfObject3 getDictionary()
    {
        return this.dictionary;
    }

    /**
     * Any dimension other than Vertical maps to H, so Horizontal and any further value give the
     * same name.
     */
    private String dimensionToName(PdfTransitionDimension style) {
        switch (style) {
            case Vertical:
                return "V";
            default:
                return "H";
        }
    }

    /**
     * Replace has the fixed name R; every other style uses the name its enum reports through
     * getName.
     */
    private String styleToName(PdfTransitionStyle style) {
        return style == PdfTransitionStyle.Replace ? "R" : style.getName();
    }

    /**
     * Outward gives O and every other motion gives I.
     */
    private String motionToName(PdfTransitionMotion style) {
        switch (style) {
            case Outward:
                return "O";
            default:
                return "I";
        }
    }

    @Override
    public Object deepClone() {
        // The clone gets its own copy of the dictionary, with the same keys, so the setters of
        // either object write only into their own.
        PdfPageTransition transition = (PdfPageTransition) this.cloneSelf();
        transition.dictionary = new PdfDictionary5(this.dictionary);
        return transition;
    }

    public PdfTransitionDimension getDimension() {
        return this.dimension;
    }

    public PdfTransitionDirection getDirection() {
        return this.direction;
    }

    public float getDuration() {
        return this.duration;
    }

    public PdfTransitionMotion getMotion() {
        return this.motion;
    }

    public float getPageDuration() {
        return this.pageDuration;
    }

    public float getScale() {
        return this.scale;
    }

    public PdfTransitionStyle getStyle() {
        return this.style;
    }

    public void setDimension(PdfTransitionDimension value) {
        this.dimension = value;
        this.dictionary.put("Dm", new PdfName(dimensionToName(dimension)));
    }

    public void setDirection(PdfTransitionDirection value) {
        this.direction = value;
        // Direction is written as the number from getValue, not as a name.
        this.dictionary.put("Di", new PdfNumber2(this.direction.getValue()));
    }

    public void setDuration(float value) {
        this.duration = value;
        // For example, setDuration(2.5f) stores 2.5 in the field and puts a D entry holding the
        // number 2.5.
        this.dictionary.put("D", new PdfNumber2(this.duration));
    }

    public void setMotion(PdfTransitionMotion value) {
        this.motion = value;
        this.dictionary.put("M", new PdfName(motionToName(this.motion)));
    }

    /**
     * Only the field changes, so the page duration never appears in the dictionary.
     */
    public void setPageDuration(float value) {
        this.pageDuration = value;
    }

    public void setScale(float value) {
        this.scale = value;
        this.dictionary.put("SS", new PdfNumber2(this.scale));
    }

    public void setStyle(PdfTransitionStyle value) {
        this.style = value;
        // setStyle with Replace writes S as the name R.
        this.dictionary.put("S", new PdfName(styleToName(this.style)));
    }

    /**
     * The class implements Cloneable, so Object.clone does not throw here; the catch only turns
     * the checked exception into an unchecked one.
     */
    public Object cloneSelf() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException error) {
            throw new IllegalStateException(error);
        }
    }
}
