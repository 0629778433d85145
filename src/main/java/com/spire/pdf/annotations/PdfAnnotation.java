package com.spire.pdf.annotations;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.ms.lang.Event;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AnnotationVisitor;
import com.spire.pdf.packages.Callback2;
import com.spire.pdf.packages.PageRenderer;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;

/**
 * An annotation of a page: its dictionary (/Type /Annot), its bounds on the page (given from the
 * top left, written as /Rect from the bottom left of the page it is bound to), its text
 * (/Contents) and flags (/F). Before its dictionary is written it tells the handlers of
 * beforeSave and then brings the dictionary up to date.
 */
public abstract class PdfAnnotation implements IPdfWrapper {
    /** Told, with the annotation, before the annotation is written. */
    public final BeforeSaveEvent beforeSave = new BeforeSaveEvent();

    private PdfDictionary5 dictionary = new PdfDictionary5();
    private PdfPageBase page;
    private PdfRectangle2 bounds = new PdfRectangle2();
    private String text = "";
    private PdfAnnotationFlags flags = PdfAnnotationFlags.Default;

    public PdfAnnotation() {
        registerListener();
    }

    public PdfAnnotation(PdfRectangle2 bounds) {
        this();
        this.bounds = bounds;
    }

    /** An annotation over a dictionary read from a document. */
    public PdfAnnotation(PdfDictionary5 dictionary) {
        this.dictionary = dictionary;
        PdfObject3 contents = dictionary.get("Contents");
        if (contents instanceof PdfString) {
            text = ((PdfString) contents).getValue();
        }
    }

    /**
     * Sets up a new annotation's dictionary and has it bring the dictionary up to date when it is
     * written. Subclasses add their own entries.
     */
    public void registerListener() {
        dictionary.setName("Type", "Annot");
        dictionary.handlers.add(new AnnotationVisitor(this));
    }

    /** Called as the annotation's dictionary is about to be written. */
    public static void applyBinding(PdfAnnotation annotation, Object data, PdfObjectHolder holder) {
        annotation.beforeSave.raise(annotation);
        annotation.updateFlags();
    }

    /** Writes the bounds, text and flags into the dictionary. */
    public void updateFlags() {
        PdfRectangle2 rect = bounds;
        float x1 = rect.getX();
        float x2 = rect.getX() + rect.getWidth();
        float y1;
        float y2;
        if (page != null) {
            float height = page.getSize().getHeight();
            y1 = height - rect.getY() - rect.getHeight();
            y2 = height - rect.getY();
        } else {
            y1 = rect.getY();
            y2 = rect.getY() + rect.getHeight();
        }
        dictionary.setItem("Rect", new PdfArray2(new float[]{x1, y1, x2, y2}));
        dictionary.setItem("F", new PdfNumber2(flags.getValue()));
        updateText(text);
    }

    /** Writes the text as /Contents. */
    public void updateText(String text) {
        dictionary.setItem("Contents", new PdfString(text));
    }

    /** Puts the annotation on a page: the page its bounds are measured on, its /P. */
    public void bindPage(PdfPageBase page) {
        this.page = page;
        if (page != null) {
            dictionary.setItem("P", new PdfReference2(page.getPageDictionary()));
        }
    }

    public PdfDictionary5 getDictionary() {
        return dictionary;
    }

    public void setDictionary(PdfDictionary5 dictionary) {
        this.dictionary = dictionary;
    }

    @Override
    public PdfObject3 getElement() {
        return dictionary;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public PdfAnnotationFlags getFlags() {
        return flags;
    }

    public void setFlags(PdfAnnotationFlags flags) {
        this.flags = flags;
    }

    public RectF getRectangle() {
        return PdfRectangle2.toRectF(bounds);
    }

    public void setRectangle(RectF rectangle) {
        bounds = PdfRectangle2.fromRectF(rectangle);
    }

    public PointF getLocation() {
        return new PointF(bounds.getX(), bounds.getY());
    }

    public void setLocation(PointF location) {
        bounds.setLocation(Point4.fromPointF(location));
    }

    public SizeF getSize() {
        return new SizeF(bounds.getWidth(), bounds.getHeight());
    }

    public void setSizeVector(SizeVector size) {
        bounds.setSize(size);
    }

    /** The handlers told before the annotation is written. */
    public static final class BeforeSaveEvent extends Event<PageRenderer> {
        void raise(PdfAnnotation annotation) {
            for (PageRenderer handler : handlers) {
                handler.dispatch(annotation, new Callback2());
            }
        }
    }
}
