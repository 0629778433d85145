package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.fields.PdfCheckBoxStyle;
import com.spire.pdf.fields.PdfCheckFieldBase;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.RadioCheckState;
import com.spire.pdf.packages.TypeUtil;

/**
 * A loaded field whose widgets are on or off: a check box or a radio button list. Each widget
 * has an item; a widget shows its "on" state (the name its normal appearance gives besides
 * Off) when the field's value names that state, and Off otherwise.
 */
public class PdfStateFieldWidget extends PdfStyledFieldWidget {

    private static final String OFF = "Off";

    private final PdfStateWidgetItemCollection widgetItems;

    public PdfStateFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document,
                               PdfStateWidgetItemCollection widgetItems) {
        super(dictionary, document);
        this.widgetItems = widgetItems;
        initItems();
    }

    /** The items of the field's widgets, in order. */
    public PdfStateWidgetItemCollection getWidgetItems() {
        return widgetItems;
    }

    /** The item for the widget of the given index; each subclass gives one of the two names. */
    public PdfStateWidgetItem createWidgetItem(int index, PdfDictionary5 dictionary) {
        return createItem(index, dictionary);
    }

    public PdfStateWidgetItem createItem(int index, PdfDictionary5 dictionary) {
        return createWidgetItem(index, dictionary);
    }

    /** Makes an item for each kid widget of the field, or for its own widget when it has no kids. */
    @Override
    public void initItems() {
        PdfArray2 kids = getKids();
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                PdfDictionary5 kid = TypeUtil.cast(getDocument3().resolveObject(kids.getItem(i)), PdfDictionary5.class);
                widgetItems.addInternal(createWidgetItem(i, kid));
            }
        } else {
            widgetItems.addInternal(createWidgetItem(0, resolveWidget(getDictionary2(), getDocument3())));
        }
    }

    /**
     * The name of the widget's "on" state: the entry of its normal appearance that is not Off,
     * or null when the widget has no such appearance.
     */
    public static String resolveOnState(PdfDictionary5 widget, PdfDocumentWriter2 document) {
        PdfDictionary5 appearance = TypeUtil.cast(document.resolveObject(widget.get("AP")), PdfDictionary5.class);
        if (appearance == null) {
            return null;
        }
        PdfDictionary5 normal = TypeUtil.cast(document.resolveObject(appearance.get("N")), PdfDictionary5.class);
        if (normal == null) {
            return null;
        }
        for (KeyValuePair<PdfName, PdfObject3> entry : normal.entrySet()) {
            if (!OFF.equals(entry.getKey().getName())) {
                return entry.getKey().getName();
            }
        }
        return null;
    }

    /** Shows the widget in its "on" state when the field's value names it, and Off otherwise. */
    public void setItemState(PdfDictionary5 widget, PdfStateWidgetItem item) {
        String onState = resolveOnState(widget, getDocument3());
        PdfName value = TypeUtil.cast(lookupInherited(getDictionary2(), getDocument3(), "V"), PdfName.class);
        boolean on = onState != null && value != null && onState.equals(value.getName());
        widget.setItem("AS", new PdfName(on ? onState : OFF));
    }

    /**
     * Turns on the given widget, or, when none is given, the widgets whose "on" state is the
     * value; every other widget is turned off. Unchecked, all of them are turned off.
     */
    public void updateCheckedState(PdfStateWidgetItem selected, String value, boolean checked) {
        for (int i = 0; i < widgetItems.getCount(); i++) {
            PdfStateWidgetItem item = widgetItems.get(i);
            PdfDictionary5 widget = item.getFieldDictionary();
            String onState = resolveOnState(widget, getDocument3());
            boolean on = checked && onState != null
                    && (selected != null ? item == selected : onState.equals(value));
            widget.setItem("AS", new PdfName(on ? onState : OFF));
        }
        setRefreshNeeded(true);
    }

    /** Unchecking sets the field's value to Off and turns off all its widgets. */
    public void clearChecked(boolean checked) {
        if (!checked) {
            getDictionary2().setItem("V", new PdfName(OFF));
            resolveWidget(getDictionary2(), getDocument3()).setItem("AS", new PdfName(OFF));
            updateCheckedState(null, null, false);
        }
    }

    /** Draws the state of the given widget, or of the field's own widget, on the canvas. */
    public void drawState(PdfCanvas canvas, RadioCheckState state, PdfStateWidgetItem item) {
        PdfRectangle2 bounds = PdfRectangle2.fromRectF(item != null ? item.getBounds() : getBounds());
        GraphicsStyle style = new GraphicsStyle(bounds, getFillBrush(), getForeBrush(), getBorderPen(),
                getBorderStyle(), getBorderWidth(), getShadedBrush(), 0);
        PdfCheckBoxStyle buttonStyle = getButtonStyle();
        String text = PdfCheckFieldBase.styleToCharacter(buttonStyle);
        if (buttonStyle == PdfCheckBoxStyle.Circle) {
            FormFieldPainter.drawRadioButton(canvas, style, text, state);
        } else {
            FormFieldPainter.drawCheckMark(canvas, style, text, state);
        }
    }
}
