/*
 * Wraps a loaded text-box form field so its value, flags, colors, alignment and highlight mode can
 * be read and changed, and its look redrawn. Getters and setters work on the field dictionary or
 * on the widget that resolveWidget returns, and flag setters always go through a cloned flag set.
 * The constructor builds one widget item per Kids entry, in the same order, because draw and
 * drawAppearance fetch item i for kid i. Each appearance is built in a fixed order: create a
 * PdfTemplate, set the font resource, init the text matrix, call drawText, then end text. drawText
 * gathers the widget's brushes, font and format, masks password text, tunes the string format and
 * passes everything to FormFieldPainter.drawTextField.
 */
package com.spire.pdf.widget;

import android.graphics.RectF;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.fields.PdfHighlightMode;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.graphics.PdfWordWrapType;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.ContentOperator2;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.FieldWidgetItemData;
import com.spire.pdf.packages.WidgetAppearance;
import com.spire.pdf.packages.FlagValue;
import com.spire.pdf.packages.FormFieldPainter;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.packages.GraphicsStyle;
import com.spire.pdf.packages.ImageTypeKind;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StreamResource;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TextBoxWidgetItem;
import com.spire.pdf.packages.TextColorState;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.UniqueId;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * 
     Represents form field which allows you to enter text data manually.
 
 * /
 */
public class PdfTextBoxFieldWidget extends PdfStyledFieldWidget implements IPdfTextBoxField {
    /**
     * Repeated once per character when a password field is drawn, so the value "abc" is shown as
     * three of these.
     */
    private static final String PASSWORD_CHAR = "*";

    /**
     
     Initializes a new instance of the {@link PdfTextBoxFieldWidget} class.
     
     @param dictionaty The field"s dictionary.
     @param document The document the field belongs to.
     /
     */
    public PdfTextBoxFieldWidget(PdfDictionary5 dictionaty, PdfDocumentWriter2 document) {
        // The parent constructor consumes the dictionary first, so getKids and getModel below
        // already see the loaded field.
        super(dictionaty, document);
        // Default of black, which getForeColor returns unchanged when the widget has no appearance
        // string it can parse.
        foregroundColor = new PdfRGBColor((byte) 0, (byte) 0, (byte) 0);
        PdfArray2 kids = getKids();
        // Items are added in kid order, so index i in this collection always matches index i in
        // Kids; draw and drawAppearance depend on that pairing.
        widgetItems = new PdfTextBoxWidgetItemCollection();
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                // Each kid may be stored as a reference, so it is resolved through the document
                // before it is wrapped.
                PdfDictionary5 kidsDic = TypeUtil.cast(document.resolveObject(kids.getItem(i)), PdfDictionary5.class);
                TextBoxWidgetItem item = new TextBoxWidgetItem(this, i, kidsDic);
                widgetItems.add(item);
            }
        }

        // Copies the field's additional-actions entry into the model dictionary, so the actions
        // stay attached to the wrapped field.
        if (dictionaty.containsKey(new PdfName("AA"))) {
            getModel().getDictionary().setItem(new PdfName("AA"), dictionaty.getItem(new PdfName("AA")));
        }
    }

    /**
     
     background color
     /
     */
    @Override
    public PdfRGBColor getBackColor() {
        return super.getBackColor();
    }

    /**
     
     bounds of TextBox (Widget Annotation)
     /
     */
    @Override
    public RectF getBounds() {
        return super.getBounds();
    }

    /**
     
     Gets or sets field"s value, used to initialize field with a default value
     /
     */
    @Override
    public String getDefaultValue() {
        // The entry is looked up inheritably, so a value set on a parent field is found too; this
        // returns null when no field in the chain has it, where getText returns an empty string.
        PdfString value = TypeUtil.cast(getDictionaryValueEntry(getDictionary2(), getDocument3(), "", true), PdfString.class);
        return (value != null) ? value.getText() : null;
    }

    /**
     
     font to be used for text on TextBox
     /
     */
    @Override
    public PdfFontBase getFont() {
        return super.getFont();
    }

    /**
     * Acts as a cache: getForeColor overwrites it whenever it can parse a color, and returns the
     * last good value otherwise.
     */
    private PdfRGBColor foregroundColor;

    /**
     
     foreground color of TextBox (Widget Annotation)
     /
     */
    @Override
    public PdfRGBColor getForeColor() {
        PdfDictionary5 widget = null;
        PdfDictionary5 widget_field = null;
        PdfString da = null;
        try {
            // The resolved widget is used both as the widget and as the dictionary that holds the
            // appearance string.
            widget = resolveWidget(getDictionary2(), getDocument3());
            widget_field = widget;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure while resolving or parsing is printed and swallowed, so the caller gets the
        // previous cached color and no exception.
        if (widget != null) {
            // parse the color from the appearance string
            if (widget_field.hasKey("")) {
                try {
                    da = TypeUtil.cast(getDocument3().resolveObject(widget_field.getValue("")), PdfString.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    foregroundColor = parseColor(da.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return foregroundColor;
    }

    /**
     
     Gets or sets a value indicating how field will highlight to the user input.
     /
     */
    public PdfHighlightMode getHighlightMode() {
        PdfDictionary5 widget = resolveWidget(getDictionary2(), getDocument3());
        // Code 0 is the fallback mode, kept when the widget holds no highlight entry.
        PdfHighlightMode result = PdfHighlightMode.fromCode(0L);

        if (widget.hasKey(""))
            result = toHighlightMode(TypeUtil.cast(getDocument3().resolveObject(widget.getValue("")), PdfName.class));
        return result;
    }

    /**
     
     true if spaces are used to make text comb-like; otherwise, false.
     /
     */
    @Override
    public boolean getInsertSpaces() {
        // Comb layout is read straight from the field flags; drawText only spaces the characters
        // when MaxLen is above 0 as well.
        return getFlags().contains(FieldFlags.Comb);
    }

    /**
     
     Gets or sets maximum allowed number of characters.
     /
     */
    @Override
    public int getMaxLength() {
        PdfNumber2 number = TypeUtil.cast((getDictionaryValueEntry(getDictionary2(), getDocument3(), "MaxLen", true)), PdfNumber2.class);
        // Returns 0 when neither the field nor any parent gives MaxLen; drawText treats 0 as no
        // limit and adds no comb spacing.
        return (number != null) ? number.getIntValue() : 0;
    }

    /**
     
     true if field contains multiline plain text; otherwise, false.
     /
     */
    @Override
    public boolean getMultiline() {
        return getFlags().contains(FieldFlags.Multiline);
    }

    /**
     
     Gets or sets a value indicating whether field contains password protected text.
     /
     */
    @Override
    public boolean getPassword() {
        return getFlags().contains(FieldFlags.Password);
    }

    /**
     
     Gets or sets a value indicating whether field can be scrolled to accommodate data longer than its widget.
     /
     */
    @Override
    public boolean getScrollable() {
        // Inverted flag: the field scrolls unless DoNotScroll is set.
        return !getFlags().contains(FieldFlags.DoNotScroll);
    }

    /**
     
     Gets or sets a value indicating whether to enable or disable automatic spell check.
     /
     */
    @Override
    public boolean getSpellCheck() {
        // Inverted flag: spell check is on unless DoNotSpellCheck is set.
        return !getFlags().contains(FieldFlags.DoNotSpellCheck);
    }

    /**
     
     Gets or sets a value of field.
     /
     */
    @Override
    public String getText() {
        PdfString text = TypeUtil.cast((getDictionaryValueEntry(getDictionary2(), getDocument3(), "", true)), PdfString.class);
        // Returns an empty string rather than null, so drawText and the password mask can call
        // length without a null check.
        return (text != null) ? text.getText() : "";
    }

    /**
     
     Gets the text alignment of the field.
     /
     */
    public PdfTextAlignment getTextAlignment() {
        PdfDictionary5 widget = null;
        try {
            widget = resolveWidget(getDictionary2(), getDocument3());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code 0 is the fallback when the widget holds no alignment number.
        PdfTextAlignment result = PdfTextAlignment.fromCode(0L);

        if (widget.hasKey("")) {
            // Alignment is read from the widget, not from the field dictionary; setTextAlignment
            // writes both places.
            result = PdfTextAlignment.fromValue(TypeUtil.cast(widget.getValue(""), PdfNumber2.class).getIntValue());
        }
        return result;
    }

    private PdfTextBoxWidgetItemCollection widgetItems;

    public PdfTextBoxWidgetItemCollection getWidgetItems() {
        // Item i in this collection belongs to kid i of the field's Kids array.
        return widgetItems;
    }

    @Override
    public float getAscentOffset(PdfFontFamily family) {
        // The start size is 60% of the box height, so a box 20 high gives 12; a zero height falls
        // back to 12.
        float avgHeight = PdfRectangle2.fromRectF(getBounds()).getHeight();
        float fontSize = avgHeight * 0.6f;
        if (fontSize == 0)
            fontSize = 12;
        PdfFont font = new PdfFont(family, fontSize);
        if (!getMultiline()) {
            // Single-line fields shrink the size so the measured text fits both ways; multiline
            // fields use a fixed 12.5.
            SizeVector titleMeasure = SizeVector.fromSizeF(font.measureString(getText()));
            float width = PdfRectangle2.fromRectF(getBounds()).getSize().getWidth();
            float height = PdfRectangle2.fromRectF(getBounds()).getSize().getHeight();
            // Width and height are swapped when the box is taller than wide, so width is always
            // the longer side, as for a rotated field.
            if (width < height) {
                width = PdfRectangle2.fromRectF(getBounds()).getSize().getHeight();
                height = PdfRectangle2.fromRectF(getBounds()).getSize().getWidth();
            }
            // Padding is 2 plus four border widths; for a 100 by 20 box, border 1, size 12 and
            // text measured 50 by 14, heightMin is (20-2-4)*12/14 = 12 and widthMin is 96*12/50 =
            // 23.04, so 12 is returned.
            float heightMin = (float) (height - 2 - (2 * this.getBorderWidth()) * 2) * fontSize
                    / titleMeasure.getHeight();
            // Float division by a zero measured width gives infinity, so for such text only the
            // height limit and the start size cap the result.
            float widthMin = (float) (width - (2 * this.getBorderWidth()) * 2) * fontSize
                    / titleMeasure.getWidth();
            if (heightMin < 0) {
                // A negative value means the padding exceeds the box, so a floor of 5 is used
                // instead.
                heightMin = 5;
            }
            if (heightMin > widthMin) {
                heightMin = widthMin;
            }
            // The result never exceeds the start size, so text is only shrunk, never grown.
            if (heightMin > fontSize) {
                heightMin = fontSize;
            }
            return heightMin;
        } else {
            return (float) 12.5;
        }
    }

    @Override
    public void draw() {
        // The parent draws first; the text is then painted over it for each widget.
        super.draw();

        PdfArray2 kids = getKids();
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                // The item is fetched by the kid's position, which relies on the constructor's
                // kid-order build.
                PdfFieldWidgetItem item = getWidgetItems().get(i);
                if ((getPage() instanceof PdfPageWidget)) {
                    // On a page widget each item is drawn on the canvas of its own page.
                    drawText(item.getPage().getCanvas(), item);
                } else {
                    // Otherwise the kid's page entry is read to find where it should be drawn.
                    PdfDictionary5 d = TypeUtil.cast(TypeUtil.cast(kids.getItem(i), PdfReference2.class).getObject(), PdfDictionary5.class);
                    PdfReference2 pdfReference = TypeUtil.cast(d.getValue(""), PdfReference2.class);
                    if (pdfReference.getTarget() == null) {
                        // A page reference with no target falls back to the field's own page.
                        drawText(getPage().getCanvas(), item);
                    } else {
                        PdfDictionary5 drawPage = TypeUtil.cast(TypeUtil.cast(d.getValue(""), PdfReference2.class).getObject(), PdfDictionary5.class);
                        // The page is drawn on only when the form's page map holds its dictionary;
                        // otherwise the item is skipped.
                        boolean exit = ((PdfForm) getForm()).pageByDictionary.containsKey(drawPage);
                        if (exit) {
                            PdfPageBase draw = ((PdfForm) getForm()).pageByDictionary.get(drawPage);
                            PdfArray2 annots = TypeUtil.cast(draw.getPageDictionary().getValue("Annots"), PdfArray2.class);
                            int annotsSize = annots.size();
                            int n = 0;
                            // remove the annotations that belong to this field before drawing it on the page
                            for (int a = 0; a < annotsSize - 1; a++) {
                                if (annots.getItem(n) instanceof PdfReference2) {
                                    PdfDictionary5 kidsDic = TypeUtil.cast(TypeUtil.cast(annots.getItem(n), PdfReference2.class).getObject(), PdfDictionary5.class);
                                    // An annotation is matched by its parent's name, compared
                                    // null-safely to this field's name.
                                    if (kidsDic.hasKey("Parent") && kidsDic.getValue("Parent") instanceof PdfReference2) {
                                        kidsDic = TypeUtil.cast(TypeUtil.cast(kidsDic.getValue("Parent"), PdfReference2.class).getObject(), PdfDictionary5.class);
                                        PdfString kidsDicName = TypeUtil.cast(kidsDic.getValue(""), PdfString.class);
                                        if (StringUtils2.equalsNullSafe(kidsDicName.getText(), this.getName())) {
                                            annots.removeAt(n);
                                        }
                                    }
                                }
                                n++;
                            }
                            drawText(draw.getCanvas(), item);
                        }
                    }
                }
            }
        } else {
            // Without kids the field is its own widget, so it is drawn on its page with a null
            // item.
            drawText(getPage().getCanvas(), null);
        }
        return;
    }

    /**
     
     Empowers control to process field names renaming.
     
     @param newValue New field"s name.
     /
     */
    @Override
    public void onNameSet(String newValue) {
        // The name entry's string object is changed in place, and then the appearance is rebuilt.
        TypeUtil.cast(getDictionary2().getValue(""), PdfString.class).setText(newValue);
        updateAppearance(newValue);
    }

    /**
     
     set background color of text box
     /
     */
    @Override
    public void setBackColor(PdfRGBColor value) {
        Iterable<PdfDictionary5> widgetArray = null;
        try {
            widgetArray = getWidgetKids(getDictionary2(), getDocument3());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each widget kid gets the color; null entries are skipped.
        for (PdfDictionary5 value1 : widgetArray) {
            if (value1 != null) {
                if (value1.hasKey("")) {
                    PdfDictionary5 mk = null;
                    try {
                        // An existing characteristics dictionary is resolved and its color entry
                        // overwritten, so other entries in it are kept.
                        mk = TypeUtil.cast(getDocument3().resolveObject(value1.getValue("")), PdfDictionary5.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // apply new color
                    mk.setProperty("", value.getRgbComponents());
                } else {
                    // the entry is missing, so create it
                    PdfDictionary5 mk = new PdfDictionary5();

                    mk.setProperty("", value.getRgbComponents());

                    // A dictionary created here is stored directly in the widget, not as an
                    // indirect reference.
                    value1.setProperty("", mk);
                }
            }
        }
        return;
    }

    /**
     
     Updates default value of a field.
     /
     */
    @Override
    public void setDefaultValue(String value) {
        if (value == null) {
            // A null default is rejected before the dictionary is touched, so a failed call
            // changes nothing.
            throw new NullPointerException(MessageDecoder.decode(""));
        }
        getDictionary2().setString("", value);
        // The new default is only stored; the refresh flag marks the appearance as out of date.
        setRefreshNeeded(true);
    }

    /**
     
     Font to be used for text.
     /
     */
    @Override
    public void setFont(PdfFontBase fontToSet) {
        super.setFont(fontToSet);
    }

    /**
     
     set foreground color of text box
     /
     */
    @Override
    public void setForeColor(PdfRGBColor value) {
        Iterable<PdfDictionary5> widgetArray = null;
        try {
            widgetArray = getWidgetKids(getDictionary2(), getDocument3());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (PdfDictionary5 value1 : widgetArray) {
            PdfString da = null;
            String tedite = null;
            float fontsize = 0;
            // The appearance string comes from the widget when it has one, else from the field
            // dictionary; it supplies the font name and size to keep.
            if (value1 != null && value1.hasKey("")) {
                PdfDictionary5 source = null;
                try {
                    // Fonts are looked up in the form's default resources under Font.
                    source = TypeUtil.cast(getDocument3().resolveObject(getFormWidget().getDefaultResources().get("Font")), PdfDictionary5.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                da = TypeUtil.cast(value1.getValue(""), PdfString.class);
                // Single-element array used as an out parameter: extractFontName fills size[0]
                // with the font size it parses.
                float[] size = {0.0F};
                try {
                    tedite = extractFontName(da.getText(), size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fontsize = size[0];
                final PdfReference2 fontRef = TypeUtil.cast(source.getValue(tedite), PdfReference2.class);

                PdfDictionary5 font = null;
                if (fontRef != null) {
                    try {
                        font = TypeUtil.cast(fontRef.getObject(), PdfDictionary5.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (value1 != null && getDictionary2().hasKey("")) {
                PdfDictionary5 source = null;
                try {
                    source = TypeUtil.cast(getDocument3().resolveObject(getFormWidget().getDefaultResources().get("Font")), PdfDictionary5.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                da = TypeUtil.cast(getDictionary2().getValue(""), PdfString.class);
                float[] size = {0.0F};
                try {
                    tedite = extractFontName(da.getText(), size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fontsize = size[0];
                final PdfReference2 fontRef = TypeUtil.cast(source.getValue(tedite), PdfReference2.class);

                PdfDictionary5 font = null;
                try {
                    font = TypeUtil.cast(fontRef.getObject(), PdfDictionary5.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With a font name from the existing string, only the color changes; otherwise the
            // field's current font name and size are used.
            if (tedite != null) {
                TextColorState state = new TextColorState();
                state.setName(tedite);
                // The font size goes through setLineWidth; the rebuilt string keeps the old size.
                state.setLineWidth(fontsize);
                state.setColor(value);
                value1.setProperty("", new PdfString(state.toString()));
            } else {
                TextColorState state = new TextColorState();
                state.setName(getFont().getName());
                state.setLineWidth(getFont().getSize());
                state.setColor(value);
                value1.setProperty("", new PdfString(state.toString()));
            }
        }
        return;
    }

    /**
     
     Set a value indicating how field will highlight to the user input.
     /
     */
    public void setHighlightMode(PdfHighlightMode value) {
        // The mode is turned into a PDF name by highlightModeCode and stored on the resolved
        // widget, not on the field dictionary.
        resolveWidget(getDictionary2(), getDocument3()).setProperty("", new PdfName(highlightModeCode(value)));
    }

    /**
     
     true if spaces are used to make text comb-like; otherwise, false.
     /
     */
    @Override
    public void setInsertSpaces(boolean value) {
        if (value) {
            // The flag set is cloned and changed, and reaches the field only through setFlags2.
            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.add(FieldFlags.Comb);
            setFlags2(tem);
        } else {
            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.remove(FieldFlags.Comb);
            setFlags2(tem);
        }
    }

    /**
     
     The maximum length of the field text, in characters
     /
     */
    @Override
    public void setMaxLength(int value) {
        // The value is stored without checks; 0 or below stops drawText from adding comb spacing.
        getDictionary2().setInt("MaxLen", value);
        setRefreshNeeded(true);
    }

    /**
     
     true if field contains multiline plain text; otherwise, false.
     /
     */
    @Override
    public void setMultiline(boolean value) {
        if (value) {

            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.add(FieldFlags.Multiline);
            setFlags2(tem);
        } else {
            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.remove(FieldFlags.Multiline);
            setFlags2(tem);
        }


    }

    /**
     
     Sets a value indicating whether field contains password protected text.
     /
     */

    @Override
    public void setPassword(boolean value) {
        if (value) {

            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.add(FieldFlags.Password);
            setFlags2(tem);
        } else {
            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.remove(FieldFlags.Password);
            setFlags2(tem);
        }
    }

    /**
     
     Sets a value indicating whether field can be scrolled to accommodate data longer than its widget.
     /
     */

    @Override
    public void setScrollable(boolean value) {
        // Inverted: allowing scroll removes DoNotScroll, and disallowing it adds the flag.
        if (value) {

            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.remove(FieldFlags.DoNotScroll);
            setFlags2(tem);
        } else {
            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.add(FieldFlags.DoNotScroll);
            setFlags2(tem);
        }
    }

    /**
     
     Sets a value indicating whether to enable or disable automatic spell check.
     /
     */

    @Override
    public void setSpellCheck(boolean value) {
        // Inverted the same way: enabling spell check removes DoNotSpellCheck.
        if (value) {
            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.remove(FieldFlags.DoNotSpellCheck);
            setFlags2(tem);
        } else {
            EnumSet<FieldFlags> tem = getFlags().clone();
            tem.add(FieldFlags.DoNotSpellCheck);
            setFlags2(tem);
        }
    }

    /**
     
     Sets a value of field.
     /
     */

    @Override
    public void setText(String value) {
        // A read-only field ignores the value and clears the refresh flag; this check comes before
        // the null check, so null passed to a read-only field does not throw.
        if (!getFlags().contains(FieldFlags.ReadOnly)) {
            if (value == null) {
                throw new NullPointerException("text");
            }
            // The value must be stored before updateAppearance, because drawText reads it back
            // through getText.
            getDictionary2().setValue("", new PdfString(value));

            updateAppearance(value);
            PdfDictionary5 widget = resolveWidget(getDictionary2(), getDocument3());

            PdfDictionary5 widget_field = TypeUtil.cast(getDocument3().resolveObject(widget.getValue("")), PdfDictionary5.class);

            setRefreshNeeded(true);
            // keep the XFA form in sync
            PdfFormWidget form = TypeUtil.cast(TypeUtil.cast(this, PdfField.class).getForm(), PdfFormWidget.class);
            // With an XFA form present, the XFA field of the same name gets the value too; a
            // failed write is printed and not thrown.
            if (form.isXfaPresent()) {
                XfaTextField fieldxfa = TypeUtil.cast(form.getXFAForm().getField(this.getName()), XfaTextField.class);
                if (fieldxfa != null) {
                    try {
                        fieldxfa.setValue(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else
            setRefreshNeeded(false);
        return;
    }

    public void setTextAlignment(PdfTextAlignment value) {
        PdfDictionary5 widget = resolveWidget(getDictionary2(), getDocument3());
        // The same number goes to the field dictionary, which drawText reads for kid-less fields,
        // and to the widget, which getTextAlignment reads.
        getDictionary2().setValue("", new PdfNumber2(value.getValue()));
        widget.setValue("", new PdfNumber2(value.getValue()));
    }

    @Override
    public void drawAppearance() {
        // The parent builds its appearance first; each kid is then given its own, paired with item
        // i.
        super.drawAppearance();
        PdfArray2 kids = getKids();
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                PdfDictionary5 widget = TypeUtil.cast(getDocument3().resolveObject(kids.getItem(i)), PdfDictionary5.class);
                PdfTextBoxWidgetItemCollection items = getWidgetItems();
                createAppearance(widget, items.get(i));
            }
        } else {
            // Without kids the field's own widget gets the appearance, with a null item so
            // field-level bounds are used.
            createAppearance(resolveWidget(getDictionary2(), getDocument3()), null);
        }
    }

    /**
     * Returns true when any value equals the Hidden or NoView flag value; an empty array gives
     * false.
     */
    private boolean hasAnyFlag(int[] flags) {
        boolean result = false;
        for (int p : flags) {
            if (p == FlagValue.Hidden.getValue() || p == FlagValue.NoView.getValue()) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void createAppearance(PdfDictionary5 widgetDictionary, PdfFieldWidgetItem pdfFieldWidgetItem) {
        boolean needAppearances = TypeUtil.cast(this, PdfField.class).getForm().getNeedAppearances();
        // Nothing is built for read-only fields, or before fields have been added to the form.
        if ((!this.getReadOnly() && TypeUtil.cast(this, PdfField.class).getForm().isFieldsAdded())) {
            // When the form already asks viewers to build appearances, or the widget is null, only
            // that request is set; no stream is made.
            if ((widgetDictionary != null && !needAppearances)) {
                PdfDictionary5 source = TypeUtil.cast(getDocument3().resolveObject(widgetDictionary.getValue("")), PdfDictionary5.class);
                PdfRectangle2 bounds = null;
                // Bounds come from the field for a kid-less widget and from the item's raw bounds
                // otherwise.
                if (pdfFieldWidgetItem == null) {
                    bounds = PdfRectangle2.fromRectF(getBounds());
                } else {
                    bounds = pdfFieldWidgetItem.getRawBounds();
                }

                // Returns an empty array for no or unmatched rotation, in which case no Matrix is
                // set below.
                PdfArray2 rotate = this.buildRotationMatrix(getDictionary2(), bounds);
                PdfDictionary5 apreaanceDictionary = null;
                apreaanceDictionary = new PdfDictionary5();
                PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(bounds.getSize()), false);

                // These steps must run in order: font resource and text matrix before drawText,
                // endText after it, or the template's text block is left unbalanced.
                template.getGraphics().getContentStream().setFontResource("");
                template.getGraphics().initTextMatrix();

                drawText(template.getGraphics(), pdfFieldWidgetItem);

                template.getGraphics().getContentStream().endText();

                apreaanceDictionary.setValue("", new PdfReference2(template));
                // The rotation matrix goes only on appearances that stay interactive; flattened
                // fields are not given it.
                if (apreaanceDictionary.hasKey("") && rotate.size() != 0 && !this.getFlatten()) {
                    PdfDictionary5 dictionary = TypeUtil.cast(TypeUtil.cast(apreaanceDictionary.getValue(""), PdfReference2.class).getObject(), PdfDictionary5.class);
                    dictionary.setValue("Matrix", rotate);
                }
                widgetDictionary.setValue("", apreaanceDictionary);
            } else {
                TypeUtil.cast(this, PdfField.class).getForm().setNeedAppearances(true);
            }
        }
        return;
    }

    /** What the widget, or the item of it, is drawn with: its appearance's bounds, brushes, border, font and format. */
    private void getItemData(FieldWidgetItemData[] holder, PdfFieldWidgetItem item) {
        // Single-element array used as an out parameter, filled by initItemRef with the appearance
        // for the item, or for the field when item is null.
        WidgetAppearance[] appearance = {null};
        initItemRef(appearance, item);
        FieldWidgetItemData data = new FieldWidgetItemData();
        data.bounds = appearance[0].background;
        data.backBrush = appearance[0].backBrush;
        data.foreBrush = appearance[0].brush;
        data.borderPen = appearance[0].pen;
        data.borderStyle = appearance[0].borderStyle;
        data.borderWidth = appearance[0].borderWidth;
        // The appearance's text brush is carried as the shadow brush that FormFieldPainter
        // receives.
        data.shadowBrush = appearance[0].textBrush;
        data.rotationAngle = appearance[0].rotation;
        data.font = appearance[0].font;
        data.stringFormat = appearance[0].stringFormat;
        holder[0] = data;
    }

    private void drawText(PdfCanvas canvas, PdfFieldWidgetItem item) {
        FieldWidgetItemData[] itemDataHolder = {null};
        getItemData(itemDataHolder, item);
        FieldWidgetItemData itemData = itemDataHolder[0];
        if (!getFlatten()) {
            // An interactive appearance is drawn in template space, so the box moves to the
            // origin; when flattening, the page position is kept.
            itemData.bounds.setLocation(new Point4(0.0F, 0.0F));
        }
        String text = getText();
        if (getPassword()) {
            // mask every character of the value
            text = "";
            // One mask character is appended per character of the value, so its length stays
            // visible but not its content.
            for (int i = 0; i < getText().length(); i++) {
                text = StringUtils2.concat(text, PASSWORD_CHAR);
            }
            getDictionary2().setValue("", new PdfString(text));
        }
        if (itemData.backBrush == null) {
        }
        // Line limit starts off and is turned on below only for single-line fields whose font
        // fits.
        itemData.stringFormat.setLineLimit(false);
        if (!getMultiline()) {
            // The alignment number is read only for kid-less fields: 0, 1 and 2 become left,
            // center and right; any other value keeps the format's alignment.
            if (item == null) {
                int alignment = getDictionary2().hasKey("") && getDictionary2().getValue("") instanceof PdfNumber2
                        ? TypeUtil.cast(getDictionary2().getValue(""), PdfNumber2.class).getIntValue() : 0;
                switch (alignment) {
                    case 0:
                        itemData.stringFormat.setAlignment(PdfTextAlignment.Left);
                        break;
                    case 1:
                        itemData.stringFormat.setAlignment(PdfTextAlignment.Center);
                        break;
                    case 2:
                        itemData.stringFormat.setAlignment(PdfTextAlignment.Right);
                        break;
                    default:
                        break;
                }
            }
            // Single-line text is centered vertically in the box.
            itemData.stringFormat.setLineAlignment(PdfVerticalAlignment.Middle);
            itemData.stringFormat.setWordWrap(PdfWordWrapType.None);
            // The second call replaces the first, so single-line text ends up wrapping by
            // character.
            itemData.stringFormat.setWordWrap(PdfWordWrapType.Character);
            // A font 10 high in a box 20 high turns line limit on.
            if (getFont().getHeight() < itemData.bounds.getHeight()) {
                itemData.stringFormat.setLineLimit(true);
            }
            if (getMaxLength() > 0 && getInsertSpaces()) {
                // Comb spacing is the field width over MaxLen times 0.55, so width 200 with MaxLen
                // 10 gives 11 between characters.
                itemData.stringFormat.setCharacterSpacing(getBounds().width() / getMaxLength() * 0.55F);
            }
        }
        GraphicsStyle paintParams = new GraphicsStyle(itemData.bounds, itemData.backBrush, itemData.foreBrush, itemData.borderPen,
                itemData.borderStyle, itemData.borderWidth, itemData.shadowBrush, itemData.rotationAngle, getFlatten(),
                ImageTypeKind.TextField);
        // The text is painted only when the field dictionary has a Rect or Kids entry.
        if (getDictionary2().hasKey("Rect") || getDictionary2().hasKey("Kids")) {
            FormFieldPainter.drawTextField(canvas, paintParams, text, itemData.font, itemData.stringFormat, getMultiline(), getScrollable());
        }
    }

    /**
     
     Checks that every operand before an operator names a known color space.
     /
     */
    private boolean hasKnownColorSpaces(String content) {
        boolean result = true;
        // Without a slash there is nothing to check, so the content is accepted.
        if (content.indexOf("/") != -1) {
            ArrayList list = new ArrayList();
            list.add("DeviceRGB");
            list.add("DeviceGray");
            list.add("DeviceCMYK");
            list.add("Pattern");
            // Each slash segment's first word must be one of the four color spaces; a segment
            // without a space is not checked. So "/DeviceRGB cs" passes and "/Helv 12 Tf" fails.
            String[] parts = StringUtils2.split(content, '/');
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                int indexOf = part.indexOf(" ");
                if (indexOf != -1) {
                    if (!list.contains(part.substring(0, indexOf))) {
                        return false;
                    }
                }
            }
        }
        return result;
    }

    private void updateAppearance(String value) {
        // Three cases: the field dictionary is itself updated, each kid is updated, or a new
        // appearance is built from scratch.
        if (getDictionary2().hasKey("")) {
            updateWidgetAppearance(getDictionary2());
        } else if (getDictionary2().hasKey("Kids")) {
            PdfArray2 kids = TypeUtil.cast(getDictionary2().getValue("Kids"), PdfArray2.class);
            if (kids != null && kids.size() > 0) {
                PdfDictionary5 kid = null;
                for (int i = 0; i < kids.size(); i++) {
                    // A kid may be an indirect reference or a direct dictionary; both are handled.
                    if (kids.getItem(i) instanceof PdfReference2) {
                        kid = TypeUtil.cast(TypeUtil.cast(kids.getItem(i), PdfReference2.class).getObject(), PdfDictionary5.class);
                    }
                    if (kids.getItem(i) instanceof PdfDictionary5) {
                        kid = TypeUtil.cast(kids.getItem(i), PdfDictionary5.class);
                    }
                    // The current index is set to the kid's position before that kid is redrawn.
                    setIndex(i);
                    if (kid != null) {
                        updateWidgetAppearance(kid);
                    }
                }
            }
        } else {
            // Same build order as createAppearance, but with field bounds and a null item.
            PdfDictionary5 apreaanceDictionary = new PdfDictionary5();
            PdfRectangle2 bounds = PdfRectangle2.fromRectF(getBounds());
            PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(bounds.getSize()), false);
            template.getGraphics().getContentStream().setFontResource("");
            template.getGraphics().initTextMatrix();
            drawText(template.getGraphics(), null);
            template.getGraphics().getContentStream().endText();
            apreaanceDictionary.setValue("", new PdfReference2(template));
            PdfArray2 rotate = buildRotationMatrix(getDictionary2(), bounds);
            // As in createAppearance, the rotation matrix is attached only when not flattening and
            // the rotation matched.
            if (apreaanceDictionary.hasKey("") && rotate.size() != 0 && !getFlatten()) {
                TypeUtil.cast(TypeUtil.cast(apreaanceDictionary.getValue(""), PdfReference2.class).getObject(), PdfDictionary5.class)
                        .setValue("Matrix", rotate);
            }
            getDictionary2().setValue("", apreaanceDictionary);
        }
    }

    private void updateWidgetAppearance(PdfDictionary5 widget) {
        PdfDictionary5 appearance = TypeUtil.cast(getDocument3().resolveObject(widget.getValue("")), PdfDictionary5.class);
        // With no appearance dictionary yet, a fresh template is built and stored, and no existing
        // stream is read.
        if (appearance == null) {
            PdfDictionary5 apreaanceDictionary = new PdfDictionary5();
            PdfRectangle2 bounds = PdfRectangle2.fromRectF(getBounds());
            PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(bounds.getSize()), false);
            template.getGraphics().getContentStream().setFontResource("");
            template.getGraphics().initTextMatrix();
            drawText(template.getGraphics(), null);
            template.getGraphics().getContentStream().endText();
            apreaanceDictionary.setValue("", new PdfReference2(template));
            widget.setValue("", apreaanceDictionary);
        } else {
            PdfDictionary5 normal;
            // The normal appearance may be indirect or inline, and is resolved either way.
            if (appearance.getValue("") instanceof PdfReference2) {
                normal = TypeUtil.cast(TypeUtil.cast(appearance.getValue(""), PdfReference2.class).getObject(), PdfDictionary5.class);
            } else {
                normal = TypeUtil.cast(appearance.getValue(""), PdfDictionary5.class);
            }
            PdfDictionary5 resources = TypeUtil.cast(normal.getValue("Resources"), PdfDictionary5.class);
            PdfArray2 matrix = TypeUtil.cast(normal.getValue("Matrix"), PdfArray2.class);
            PdfNumber2 formType = TypeUtil.cast(normal.getValue("FormType"), PdfNumber2.class);
            new StreamResource(normal, UniqueId.newId().toString());
            PdfStream stream = TypeUtil.cast(normal, PdfStream.class);
            // The stream is decompressed so its bytes can be read as text below.
            stream.decompress();
            new PdfDictionary5();
            PdfRectangle2 bounds = PdfRectangle2.fromRectF(getBounds());
            PdfDictionary5 characteristics = TypeUtil.cast(getDocument3().resolveObject(widget.getValue("")), PdfDictionary5.class);
            if (characteristics != null) {
                PdfNumber2 rotation = TypeUtil.cast(characteristics.getValue(""), PdfNumber2.class);
                // swap width and height for quarter-turn rotations
                if (rotation != null && (rotation.getIntValue() == 90 || rotation.getIntValue() == 270)) {
                    // Width and height are swapped, so a 100 by 20 field turned 90 degrees gets a
                    // 20 by 100 template.
                    float height = bounds.getHeight();
                    bounds.setHeight(bounds.getWidth());
                    bounds.setWidth(height);
                }
            }
            new PdfTemplate(SizeVector.toSizeF(bounds.getSize()), false);
            PdfDictionary5 apreaanceDictionary = new PdfDictionary5();
            PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(bounds.getSize()), false);
            // The stream bytes are read as text with the default code page so they can be
            // searched.
            String content = CodePageEncoding.getDefault().getString(stream.getInternalStream().toArray());
            int indexOf = content.indexOf(StringDecoder.decode(""));
            boolean containsMarker;
            // The marker counts only when one of the two strings appears after position 0.
            if (content.indexOf("") <= 0 && content.indexOf("") <= 0) {
                containsMarker = false;
            } else {
                containsMarker = true;
            }
            // With the marker but no split point, a white fill and a black border inset by half a
            // point are drawn; for 100 by 20 that is (0,0,100,-20) filled and (0.5,-0.5,99,-19)
            // stroked.
            if (indexOf <= 0 && containsMarker) {
                template.getGraphics().getContentStream().setGrayFill("1");
                template.getGraphics().getContentStream().appendRectangle(new PdfRectangle2(0.0F, 0.0F, bounds.getWidth(), -bounds.getHeight()));
                template.getGraphics().getContentStream().fillPath(false);
                template.getGraphics().getContentStream().setGrayStroke("0");
                template.getGraphics().getContentStream().appendRectangle(
                        new PdfRectangle2(0.5F, -0.5F, bounds.getWidth() - 1.0F, -(bounds.getHeight() - 1.0F)));
                template.getGraphics().getContentStream().strokePath();
            } else if (!StringUtils2.isNullOrEmpty(content) && containsMarker) {
                String prefix = content.substring(0, indexOf);
                // The old content before the split point is reused only when it names known color
                // spaces; otherwise background and border are redrawn.
                if (!StringUtils2.isNullOrEmpty(prefix) && hasKnownColorSpaces(prefix)) {
                    TypeUtil.cast(template.getGraphics().getContentStream(), ContentWriter2.class).write(prefix);
                } else {
                    // The background uses the field's back color, or white when none is set; the
                    // border uses the pen's color, or black.
                    if (getBackColor() == null) {
                        template.getGraphics().getContentStream().setGrayFill("1");
                    } else {
                        template.getGraphics().getContentStream().setColorAndSpace(getBackColor(), ColorSpaceType3.RGB, false);
                    }
                    template.getGraphics().getContentStream().appendRectangle(new PdfRectangle2(0.0F, 0.0F, bounds.getWidth(), -bounds.getHeight()));
                    template.getGraphics().getContentStream().fillPath(false);
                    if (getBorderPen() == null) {
                        template.getGraphics().getContentStream().setGrayStroke("0");
                    } else {
                        template.getGraphics().getContentStream().setColorAndSpace(getBorderPen().getColor(), ColorSpaceType3.RGB, true);
                    }
                    template.getGraphics().getContentStream().appendRectangle(
                            new PdfRectangle2(0.5F, -0.5F, bounds.getWidth() - 1.0F, -(bounds.getHeight() - 1.0F)));
                    template.getGraphics().getContentStream().strokePath();
                }
            }
            // The text is drawn last in every case, over whatever background was written.
            template.getGraphics().getContentStream().setFontResource("");
            template.getGraphics().initTextMatrix();
            drawText(template.getGraphics(), null);
            template.getGraphics().getContentStream().endText();
            apreaanceDictionary.setValue("", new PdfReference2(template));
            widget.setValue("", apreaanceDictionary);
        }
    }

    /**
     
     Copies the operators to the canvas; the other operators are replaced by the field's text.
     
     @returns true if the field's text was written.
     /
     */

    private boolean appendTextOperators(PdfCanvas drawTo, ItemList5 operators) {
        Iterator enumerator = operators.iterator();
        boolean encode = false;
        // Operators other than the three checked ones are copied as they are; each of those three
        // is replaced by the field's current value.
        while (enumerator.hasNext()) {
            ContentOperator2 item = (ContentOperator2) enumerator.next();
            if (!"".equals(item.getOperator()) && !"".equals(item.getOperator())
                    && !"'".equals(item.getOperator())) {
                drawTo.getContentStream().appendToken(item);
                continue;
            }
            drawTo.getContentStream().showText(new PdfString(getText()));
            encode = true;
        }
        // Returns true when at least one operator was replaced by the value.
        return encode;
    }

    private String highlightModeCode(PdfHighlightMode mode) {
        String result;
        // Push, No_Highlighting and Outline have their own names; every other mode, Invert
        // included, takes the default.
        switch (mode) {
            case Push:
                result = "";
                break;
            case No_Highlighting:
                result = "";
                break;
            case Outline:
                result = "";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    private PdfHighlightMode toHighlightMode(PdfName mode) {
        PdfHighlightMode result;
        // Table positions 0, 1 and 2 map to Push, No_Highlighting and Outline; any other result,
        // unknown names included, gives Invert.
        switch (highlightModeLookup.lookup(mode.getText())) {
            case 0:
                result = PdfHighlightMode.Push;
                break;
            case 1:
                result = PdfHighlightMode.No_Highlighting;
                break;
            case 2:
                result = PdfHighlightMode.Outline;
                break;
            default:
                result = PdfHighlightMode.Invert;
                break;
        }

        return result;
    }

    /**
     * The order of the entries sets the indexes that toHighlightMode switches on.
     */
    private static final KeywordTable highlightModeLookup =
            new KeywordTable("", "", "", "");

    private PdfArray2 buildRotationMatrix(PdfDictionary5 dic, PdfRectangle2 bounds) {
        PdfArray2 rotate = new PdfArray2();
        PdfDictionary5 widget = null;
        // The widget may be inline or a reference; both are resolved before its rotation is read.
        if (dic.hasKey("")) {
            if (dic.getValue("") instanceof PdfDictionary5) {
                widget = TypeUtil.cast(dic.getValue(""), PdfDictionary5.class);
            } else if ((dic.getValue("") instanceof PdfReference2)) {
                PdfReference2 reference = TypeUtil.cast(dic.getValue(""), PdfReference2.class);
                widget = TypeUtil.cast(reference.getObject(), PdfDictionary5.class);
            }
            if (widget.hasKey("")) {
                PdfNumber2 r = TypeUtil.cast(widget.getValue(""), PdfNumber2.class);
                // For 90 degrees on a 100 by 20 box the matrix is [0 1 -1 0 20 0], mapping (x,y)
                // to (20-y, x); 450 also gives 90 here.
                if ((r.getIntValue() % 360) == 90) {
                    rotate = new PdfArray2(new float[]{0, 1, -1, 0, bounds.getHeight(), 0});
                }
                if ((r.getIntValue() % 360) == 180) {
                    rotate = new PdfArray2(new float[]{-1, 0, 0, -1, bounds.getWidth(), bounds.getHeight()});

                }
                // Java's % keeps the sign, so -90 gives -90 and matches no case, and the array
                // stays empty.
                if ((r.getIntValue() % 360) == 270) {
                    rotate = new PdfArray2(new float[]{0, -1, 1, 0, 0, bounds.getWidth()});
                }
            }

        }
        // An empty array means no rotation, and callers then leave Matrix unset.
        return rotate;
    }

    /**
     * The value of the field's entry, looked up through its /Parent fields too where the entry is
     * inheritable, and followed through a reference; null where no field gives it.
     */
    private static PdfObject3 getDictionaryValueEntry(PdfDictionary5 dictionary, PdfDocumentWriter2 document,
            String key, boolean inheritable) {
        // When not inheritable, only the dictionary's own entry is used; resolve follows a
        // reference to its object.
        PdfObject3 value = inheritable ? dictionary.getInheritedObject(document, key, "Parent") : dictionary.get(key);
        return value == null ? null : PdfDocumentWriter2.resolve(value);
    }
}
