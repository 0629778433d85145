package com.spire.pdf.annotations.appearance;

import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;

/**
 * How an annotation looks (its /AP dictionary): one normal appearance, or, for a check box or
 * radio button, an appearance for the checked state and one for "Off", each normal and pressed.
 */
public class PdfAppearance implements IPdfWrapper {
    private final PdfAnnotation annotation;
    private PdfTemplate normal;
    private final PdfAppearanceState checked = new PdfAppearanceState("On");
    private final PdfAppearanceState unchecked = new PdfAppearanceState("Off");

    public PdfAppearance(PdfAnnotation annotation) {
        this.annotation = annotation;
    }

    /** The normal appearance, made the size of the annotation when first asked for. */
    public PdfTemplate getNormal() {
        if (normal == null) {
            normal = new PdfTemplate(annotation.getSize());
        }
        return normal;
    }

    public PdfAppearanceState getCheckedAppearance() {
        return checked;
    }

    public PdfAppearanceState getUncheckedAppearance() {
        return unchecked;
    }

    /** What the appearance shows: the normal appearance, else the checked one; null if neither. */
    public PdfTemplate getTemplate() {
        return normal != null ? normal : checked.getNormalImage();
    }

    @Override
    public PdfObject3 getElement() {
        PdfDictionary5 dictionary = new PdfDictionary5();
        if (normal != null) {
            dictionary.setItem("N", new PdfReference2(normal));
        } else {
            putStates(dictionary, "N", checked.getNormalImage(), unchecked.getNormalImage());
            putStates(dictionary, "D", checked.getDownImage(), unchecked.getDownImage());
        }
        return dictionary;
    }

    private void putStates(PdfDictionary5 dictionary, String key, PdfTemplate on, PdfTemplate off) {
        PdfDictionary5 states = new PdfDictionary5();
        if (on != null) {
            states.setItem(checked.getFieldName(), new PdfReference2(on));
        }
        if (off != null) {
            states.setItem(unchecked.getFieldName(), new PdfReference2(off));
        }
        if (states.size() > 0) {
            dictionary.setItem(key, states);
        }
    }
}
