package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;

/**
 * The ICC profile stream of a document's output intent: the sRGB profile, three components,
 * each in [0, 1]. The profile's bytes are written into the stream as the document is saved.
 */
public class IccProfile2 implements IPdfWrapper {
    private final PdfStream stream = new PdfStream();

    public IccProfile2() {
        this.stream.beginSave.add(new DelegatingListener(this));
    }

    @Override
    public PdfObject3 getElement() {
        return this.stream;
    }

    /** The save handler's step: fills the stream of {@code target}. */
    public static void dispatch(IccProfile2 target, Object value, PdfObjectHolder sender) {
        target.writeProfile();
    }

    private void writeProfile() {
        this.stream.setData(ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData());
        this.stream.setItem("N", new PdfNumber2(3));
        this.stream.setItem("Range", new PdfArray2(new float[]{0f, 1f, 0f, 1f, 0f, 1f}));
    }
}
