/*
 * Reads and writes the style of one form field (bounds, border, colours, font, actions and
 * visibility) by working on entries of the field's widget dictionary, which nearly every member
 * looks up afresh through resolveWidget. Most getters rebuild their value from the dictionary on
 * each call. The font is the main exception: it is cached together with the appearance string it
 * came from and is reloaded only when the size or string changes. Bounds are stored in PDF's
 * bottom-up Rect form, and getBoundsRect and writeRect convert between that and top-left
 * coordinates using the page height. Setters that move the field or attach actions raise the
 * refresh flag, and onDictionaryChanged then calls draw, which subclasses fill in.
 */
package com.spire.pdf.widget;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.actions.PdfFieldActions;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.fields.PdfCheckBoxStyle;
import com.spire.pdf.fields.PdfHighlightMode;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfDashStyle;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.FieldFlags;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.FloatParser;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfMath;
import com.spire.pdf.packages.FontFamily;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.NumberParser3;
import com.spire.pdf.packages.PdfTokenizer;
import com.spire.pdf.packages.XmlNamespaceContext;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.FontCharset;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.WidgetAppearance;
import com.spire.pdf.packages.IntVector;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.XmlNode;
import com.spire.pdf.packages.FontKey2;
import com.spire.pdf.packages.TextMetrics2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfWidgetAnnotation;
import com.spire.pdf.packages.TextColorState;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.FontCache;
import com.spire.pdf.packages.BitStream;
import com.spire.pdf.packages.FloatUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/// <summary>
/// Represents a PDF field which has style properties: font, background and foreground colors.
/// </summary>
public class PdfStyledFieldWidget extends PdfFieldWidget {
    /**
     * Amount taken off each colour channel by buildShadedBrush, with the result clamped at 0; for
     * example a channel of 200 becomes 136 and a channel of 30 becomes 0.
     */
    private static final byte SHADE_STEP = 64;

    /**
     * Lookup table whose positions drive the switches below: 0–3 in parseBorderStyle, 4–17 in
     * createStandardFont, 18–26 in parseFontStyles and 27–30 in parseLineSpacing. In each of those
     * switches, any position not listed leaves that method's default in place.
     */
    private static final KeywordTable NameIndex = new KeywordTable(
        "",
        "",
        "",
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""),
        BitStream.decodeString(""), StoryFragmentReference.decodeString(""));

    /**
     * Built lazily by getActions, and rebuilt from the model's actions by every action setter.
     */
    private PdfFieldActions actions = null;
    /**
     * The constructor replaces this initial value with a model built from the bounds it reads.
     * refreshPen, getBorderColor and setBorderWidth read or update the border width and colour
     * kept in this model.
     */
    private PdfWidgetAnnotation appearance = new PdfWidgetAnnotation();

    /**
     * These action fields only cache what the setters were given; the getters return them as they
     * are and do not read the dictionary back. Each stays null until its setter receives a
     * non-null value.
     */
    private PdfAction mouseEnter = null;
    private PdfAction mouseLeave = null;
    private PdfAction mouseDown = null;
    private PdfAction mouseUp = null;
    private PdfAction gotFocus = null;
    private PdfAction lostFocus = null;
    /**
     * Rebuilt by refreshPen; getBorderPen does not return it but builds a new pen from the
     * dictionary.
     */
    private PdfPen borderPen = null;
    /**
     * Cached font; getFont reuses it while the size parsed from the appearance string still
     * matches, and otherwise reloads it.
     */
    private PdfFontBase font = null;
    /**
     * Appearance string that the cached font was last loaded from.
     */
    private String fontName = "";

    public PdfStyledFieldWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document)
    {
        super(dictionary, document);
        // Bounds are read from the dictionary passed in, so the model starts with the field's
        // stored rectangle.
        PdfRectangle2 bounds = readBounds(dictionary, document);
        appearance = new PdfWidgetAnnotation(bounds);
    }

    /**
     * Parses with the invariant culture, so the decimal separator is '.' whatever the device
     * locale; it passes the same style value that extractFontName uses.
     */
    private float parseNumber(String str) {
        return (float) NumberParser3.parseOrThrow(str, 167, CultureInfo.getCachedInvariant());
    }

    /**
     * Writes the border style only when the widget has a border-style subdictionary; otherwise
     * neither the dictionary nor the model changes, so the two stay in step.
     */
    private void writeBorderStyle(PdfBorderStyle st)
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        if (widgetDict.containsKey(""))
        {
            PdfDictionary5 styleDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            String borderStyle = "";
            // Every listed style maps to its own name, and any style not listed takes the name
            // from the default branch.
            switch (st) {
                case Dashed:
                    borderStyle = "";
                    break;
                case Beveled:
                    borderStyle = "";
                    break;
                case Inset:
                    borderStyle = "";
                    break;
                case Underline:
                    borderStyle = "";
                    break;
                case Solid:
                    borderStyle = "";
                    break;
                default:
                    borderStyle = "";
                    break;
            }
            // The name is stored in the subdictionary obtained straight from the widget entry,
            // without resolveObject.
            TypeUtil.<PdfDictionary5>cast(widgetDict.get(""), PdfDictionary5.class).put("", new PdfName(borderStyle));

            // refreshPen reads this model style to decide whether the pen is dashed, so the model
            // has to be updated before setBorderStyle calls refreshPen.
            getModel().getBorderInfo().setStyle(st);
        }
    }

    /**
     * Finds the XFA template node that matches this field. It returns null when the page, document
     * or form is missing, or when the form is not a PdfFormWidget with an XFA template.
     */
    private XmlNode findXfaNode2() {
        XmlNode node = null;
        if (getPage() == null || getPage().getDocument() == null || getPage().getDocument()._getForm() == null) {
            return null;
        }

        if (getPage().getDocument()._getForm() instanceof PdfFormWidget &&
            TypeUtil.<PdfFormWidget>cast(getPage().getDocument()._getForm(), PdfFormWidget.class).getXFAForm() != null &&
            TypeUtil.<PdfFormWidget>cast(getPage().getDocument()._getForm(), PdfFormWidget.class).getXFAForm().getXmlTemplate() != null) {
            // Each dotted segment of the full name becomes one step of the path. For example
            // "form1.page1.name[0]" gives three segments, and the last one, "name" once "[0]" is
            // removed, is typed "field".
            String[] pathMembers = StringUtils2.splitOnChars(getFullName(), '.');
            int index = 0;
            String path = "";
            for (index = 0; index < pathMembers.length; ++index) {
                String nodeName = pathMembers[index];
                // The bracketed instance index is dropped because the steps match template
                // elements by name only.
                int indexOf = nodeName.indexOf('[');
                if (indexOf != -1) {
                    indexOf += 0;
                    nodeName = nodeName.substring(0, indexOf);
                }
                // Every segment except the last uses this type string; the last one is given
                // "field" below.
                String type = StoryFragmentReference.decodeString("");
                if (index == pathMembers.length - 1) {
                    type = "field";
                }
                // Segments that start with the prefix tested here add a step built from the type
                // alone, with no name in it.
                if (nodeName.startsWith("")) {
                    path = StringUtils2.concat2(
                        path,
                        StringUtils2.format(BitStream.decodeString(""), type));
                } else {
                    path = StringUtils2.concat2(
                        path,
                        StringUtils2.format(StoryFragmentReference.decodeString(""), type, nodeName));
                }
            }
            // The built path is placed after this fixed prefix to form the final expression.
            String XsltExpression = new StringBuilder().insert(0, "").append(path).toString();

            // Create an XmlNamespaceManager
            XmlNamespaceContext manager = new XmlNamespaceContext(TypeUtil.<PdfFormWidget>cast(getPage().getDocument()._getForm(), PdfFormWidget.class).getXFAForm().getXmlTemplate().getOwnerDocument().getNameTable());
            // The prefix is bound to the template's own namespace URI so that the prefixed steps
            // in the expression match template elements.
            manager.addNamespace(
                BitStream.decodeString(""),
                TypeUtil.<PdfFormWidget>cast(getPage().getDocument()._getForm(), PdfFormWidget.class).getXFAForm().getXmlTemplate().getNamespaceURI());
            node = TypeUtil.<PdfFormWidget>cast(getPage().getDocument()._getForm(), PdfFormWidget.class).getXFAForm().getXmlTemplate().selectSingleNode(XsltExpression, manager);
        }
        return node;
    }

    /**
     * Keeps the current size and moves only the top-left corner; writeRect converts the result
     * back to the stored Rect form.
     */
    private void setLocationInternal(Point4 p)
    {
        writeRect(new PdfRectangle2(p, getBoundsRect().getSize()));
    }

    /**
     * Keeps the current top-left corner, so the field grows or shrinks to the right and downward.
     */
    private void setSizeInternal(SizeVector s)
    {
        writeRect(new PdfRectangle2(getBoundsRect().getLocation(), s));
    }

    private PdfAction getMouseUp()
    {
        return mouseUp;
    }

    /**
     * Writes the width only when the border-style subdictionary exists. setBorderWidth has already
     * put the new width in the model, so refreshPen here builds the pen with that width.
     */
    private void writeBorderWidth(float w)
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        if (widgetDict.containsKey(""))
        {
            TypeUtil.<PdfDictionary5>cast(widgetDict.get(""), PdfDictionary5.class).put(
                "",
                new PdfNumber2(w));

            // apply changes
            refreshPen();
        }
    }

    /**
     * Builds a colour from a PDF colour array, resolving each item so that indirect numbers also
     * work. One item gives a gray colour, three give RGB and four use the four-value constructor.
     * Any other length, including empty, returns PdfRGBColor.getEmpty().
     */
    private PdfRGBColor toColor(PdfArray2 arr)
    {
        int len = arr.size();
        PdfRGBColor result = PdfRGBColor.getEmpty();
        float[] dst = new float[arr.size()];

        int count = arr.size();
        for (int index = 0; index < count; index++) {
           dst[index] = TypeUtil.<PdfNumber2>cast(getDocument3().resolveObject(arr.getItem(index)), PdfNumber2.class).floatValue();
        }

        switch (len)
        {
            case 1: result = new PdfRGBColor(dst[0]); break;
            case 3: result = new PdfRGBColor(dst[0], dst[1], dst[2]); break;
            case 4: result = new PdfRGBColor(dst[0], dst[1], dst[2], dst[3]); break;
        }

        return result;
    }

    /**
     * Returns bounds in top-left page coordinates, the same as getBounds but without converting to
     * RectF.
     */
    public static PdfRectangle2 boundsOf(PdfStyledFieldWidget widget)
    {
        return widget.getBoundsRect();
    }

    private SizeVector getSizeRect()
    {
        return getBoundsRect().getSize();
    }

    /**
     * Turns an appearance string into a font and sets res[0] to false only when the name is
     * neither in the form's font resources nor a standard font. A resource found with subtype
     * Type1, TrueType or Type0 (with ToUnicode) is handled by its own branch below. Any other
     * subtype keeps the default font at the parsed size.
     */
    private PdfFontBase loadFont(String name, boolean[] res)
    {
        res[0] = true;
        float[] size = {0.0f};
        // extractFontName returns the resource name and puts the size operand into size[0].
        String fontName = extractFontName(name, size);

        // Fallback used whenever no branch below produces a better font.
        PdfFontBase result = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), size[0]);
        PdfFontBase loaded;

        // now analyze the font resources
        PdfDictionary5 from = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(getFormWidget().getDefaultResources().get("Font")), PdfDictionary5.class);
        if (from != null && from.containsKey(fontName))
        {
            PdfDictionary5 dict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(from.get(fontName)), PdfDictionary5.class);
            if (dict.containsKey("Subtype"))
            {
                PdfName subType = TypeUtil.<PdfName>cast(getDocument3().resolveObject(dict.get("Subtype")), PdfName.class);
                // parseFontFamily relies on Enum.valueOf, which throws IllegalArgumentException
                // for a base font that is not a constant name, so the catch below handles
                // non-standard Type1 fonts.
                if ("Type1".equals(subType.getText())) {
                    PdfName baseFont = TypeUtil.<PdfName>cast(getDocument3().resolveObject(dict.get("BaseFont")), PdfName.class);
                    try
                    {
                        PdfFontFamily family = parseFontFamily(baseFont.getText());
                        EnumSet<PdfFontStyle> set = parseFontStyles(baseFont.getText());
                        result = new PdfFont(family, size[0], set);
                    }
                    catch (IllegalArgumentException ex)
                    {
                        // A styled non-standard font first becomes the default font with that
                        // style. Names that contain the marker tested below then try a system
                        // TrueType font. The rest keep their font but take metrics from the font
                        // descriptor.
                        EnumSet<PdfFontStyle> set = parseFontStyles(baseFont.getText());

                        // create non-standart font
                        if (PdfFontStyle.toFlags(set) != PdfFontStyle.Regular.getValue())
                            result = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), size[0], set);

                        // check true-type font requirements
                        if (baseFont.getText().contains(BitStream.decodeString("")))
                        {
                            // The size is cut to an int for the key, so 10.5 becomes 10.
                            FontKey2 font = new FontKey2(baseFont.getText(), PdfFontStyle.toFlags(set), (int) size[0]);
                            try
                            {
                                // If creating the TrueType font throws, the empty catch keeps
                                // whatever result was before.
                                result = new PdfTrueTypeFont(font.getFamilyName(), font.getStyleFlags(), font.getSize());
                            }
                            catch (Exception e) {}
                        }
                        else
                            result.setMetrics(
                                (buildFontMetrics(dict, size[0], baseFont) != null) ?
                                    buildFontMetrics(dict, size[0], baseFont) : result.getMetrics());
                    }
                }
                else if ("TrueType".equals(subType.getText())) {
                    // The TrueType branch chooses a standard family when the resolved name
                    // contains one, and otherwise a system TrueType font. In both cases it then
                    // loads descriptor metrics.
                    PdfName baseFont = TypeUtil.<PdfName>cast(getDocument3().resolveObject(dict.get("BaseFont")), PdfName.class);
                    // determine font parameters
                    String extName = resolveFontName(baseFont.getText());
                    EnumSet<PdfFontStyle> set = parseFontStyles(baseFont.getText());

                    boolean createTrueTypeFont = extName == null && StringUtils2.equalsNullSafe(extName, "");

                    if (createTrueTypeFont) {

                        if (PdfFontStyle.toFlags(set) != PdfFontStyle.Regular.getValue())
                            result = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), size[0], set);

                    } else {
                        // create non-standart font
                        boolean processed = false;
                        // Scans every standard family name without stopping, so when several names
                        // are contained in extName the last match wins.
                        PdfFontFamily[] family = PdfFontFamily.values();
                        List<String> L = new ArrayList<String>();
                        for (PdfFontFamily f : family) {
                            L.add(f.getName());
                        }
                        for (String fam : L) {
                            if (extName.contains(fam)) {
                                result = new PdfFont(PdfFontFamily.valueOf(fam), size[0], set);
                                processed = true;
                            }
                        }
                        // With no standard match, names that contain the marker tested here map to
                        // "Times New Roman". If creating the font fails, the default font with the
                        // parsed style is used.
                        if (!processed) {
                            try {
                                String fontName_ = extName.contains(StoryFragmentReference.decodeString("")) ? "Times New Roman" : extName;

                                FontKey2 font = new FontKey2(fontName_, PdfFontStyle.toFlags(set), (int) size[0]);

                                result = new PdfTrueTypeFont(font.getFamilyName(), font.getStyleFlags(), font.getSize());
                            }
                            catch (Exception e) {
                                result = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), size[0], set);
                            }
                        }
                    }
                    // Descriptor metrics replace the chosen font's metrics, so measured widths
                    // follow the PDF's own data.
                    result.setMetrics(
                        buildFontMetrics(dict, size[0], baseFont) != null ?
                            buildFontMetrics(dict, size[0], baseFont) : result.getMetrics());
                }
                else if ("Type0".equals(subType.getText()) && dict.containsKey("ToUnicode"))
                {
                    // Type0 fonts keep their data in the first descendant font and its
                    // FontDescriptor, both reached through direct references.
                    PdfDictionary5 decendedDict = TypeUtil.<PdfDictionary5>cast(
                        TypeUtil.<PdfReference2>cast(
                            (TypeUtil.<PdfArray2>cast(dict.get("DescendantFonts"), PdfArray2.class)).getItem(0), PdfReference2.class).getObject(), PdfDictionary5.class);
                    PdfDictionary5 descrntDict = TypeUtil.<PdfDictionary5>cast(TypeUtil.<PdfReference2>cast(decendedDict.get("FontDescriptor"), PdfReference2.class).getObject(), PdfDictionary5.class);
                    PdfName baseFont = TypeUtil.<PdfName>cast(descrntDict.get("FontName"), PdfName.class);
                    // Metrics come from the descendant dictionary, which holds the FontDescriptor
                    // that buildFontMetrics reads.
                    TextMetrics2 metrics = buildFontMetrics(decendedDict, size[0], baseFont);

                    // cut subset prefix
                    String fontFamilyName = baseFont.getText().substring(baseFont.getText().indexOf('+') + 1);
                    // When the first marker is present, the name is cut from the position of the
                    // second marker to its end.
                    if (fontFamilyName.contains(BitStream.decodeString("")))
                        fontFamilyName = StringUtils2.removeFrom(fontFamilyName, fontFamilyName.indexOf(StoryFragmentReference.decodeString("")));
                    else if (!fontFamilyName.contains(BitStream.decodeString("")) && fontFamilyName.contains(StoryFragmentReference.decodeString(""))) {
                    }
                    if (fontFamilyName.contains(BitStream.decodeString(""))) {
                    }
                    if (fontFamilyName.contains(""))
                        fontFamilyName = StringUtils2.removeFrom(fontFamilyName, fontFamilyName.indexOf(""));
                    if (fontFamilyName.contains(""))
                        fontFamilyName = StringUtils2.removeFrom(fontFamilyName, fontFamilyName.indexOf(""));

                    // find out font family
                    FontFamily[] families = FontFamily.getAllFamilies();
                    for (FontFamily family : families)
                    {
                        // Installed family names are compared with their spaces removed, so an
                        // embedded "TimesNewRoman" matches "Times New Roman" and takes the spaced
                        // form.
                        if (fontFamilyName.contains(family.getName().replace(" ", "")))
                        {
                            fontFamilyName = family.getName();
                            break;
                        }
                    }

                    // The created font's reference is saved before its metrics are swapped for the
                    // descriptor's, then set on the new metrics so the swap does not lose it.
                    result = PdfTrueTypeFont.fromDescriptorAuto(new FontCache(fontFamilyName, size[0]), true, null);
                    FontCharset desc = result.getMetrics().getFontRef();
                    result.setMetrics(metrics);
                    result.getMetrics().setFontRef(desc);
                }
            }
            // Only a font found in the form's resources gets here; other names go through
            // createStandardFont below.
            loaded = result;
        }
        else
        {
            // Unknown names fall back to the default font at the parsed size and report false
            // through res[0].
            loaded = createStandardFont(fontName, size[0]);
            if (loaded == null) {

                res[0] = false;
                loaded = result;
            }
        }

        // a zero font size is replaced by the family's ascent offset
        if (size[0] == 0)
        {
            // This class's getAscentOffset returns 0, so here the new font's size stays 0 as well.
            PdfFont defaultFont = TypeUtil.<PdfFont>cast(loaded, PdfFont.class);
            float offset = getAscentOffset(defaultFont.getFontFamily());
            loaded = new PdfFont(defaultFont, offset);
        }

        return loaded;
    }

    // load font metrics info
    private TextMetrics2 buildFontMetrics(PdfDictionary5 dict, float size, PdfName fontName)
    {
        // With no FontDescriptor the metrics come back empty, with only default values set.
        TextMetrics2 metrics = new TextMetrics2();

        if (dict.containsKey("FontDescriptor"))
        {
            // The FontDescriptor entry has to be an indirect reference, because it is cast
            // straight to PdfReference2.
            PdfDictionary5 fontDescriptor = TypeUtil.<PdfDictionary5>cast(
                TypeUtil.<PdfReference2>cast(dict.get("FontDescriptor"), PdfReference2.class).getObject(), PdfDictionary5.class);
            metrics.ascentScale = TypeUtil.<PdfNumber2>cast(fontDescriptor.get("Ascent"), PdfNumber2.class).intValue();
            metrics.descentScale = TypeUtil.<PdfNumber2>cast(fontDescriptor.get("Descent"), PdfNumber2.class).intValue();
            metrics.baseSize = size;
            // superScale is the span from descent to ascent; for example ascent 905 and descent
            // -212 give 1117.
            metrics.superScale = metrics.ascentScale - metrics.descentScale;
            metrics.familyName = fontName.getText();

            // read widths from Widths table
            if (dict.containsKey("Widths"))
            {
                // An indirect Widths entry is unwrapped through two reference levels before being
                // read as an array.
                if (dict.get("Widths") instanceof PdfReference2)
                {
                    PdfReference2 reference = new PdfReference2(dict.get("Widths"));
                    PdfArray2 array = TypeUtil.<PdfArray2>cast(TypeUtil.<PdfReference2>cast(reference.getObject(), PdfReference2.class).getObject(), PdfArray2.class);
                    int[] widthArray = new int[array.size()];
                    for (int i = 0; i < array.size(); i++)
                    {
                        int number = TypeUtil.<PdfNumber2>cast(array.getItem(i), PdfNumber2.class).intValue();
                        widthArray[i] = number;
                    }
                    // Widths are stored as int values in the metrics' font reference.
                    metrics.setFontRef(new IntVector(widthArray));
                }
                else
                {
                    PdfArray2 array = TypeUtil.<PdfArray2>cast(dict.get("Widths"), PdfArray2.class);
                    int[] widthArray = new int[array.size()];
                    for (int i = 0; i < array.size(); i++)
                    {
                        int number = TypeUtil.<PdfNumber2>cast(array.getItem(i), PdfNumber2.class).intValue();
                        widthArray[i] = number;
                    }
                    metrics.setFontRef(new IntVector(widthArray));
                }
            }

            metrics.fontName = fontName.getText();

        }
        return metrics;
    }

    /**
     * Black unless the widget has the colour string entry; parseColor reads that string, and an
     * empty string also gives black.
     */
    private PdfBrush readForeBrush()
    {
        PdfBrush result = PdfBrushes.getBlack();
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        if (widgetDict != null && widgetDict.containsKey(""))
        {
            // read fore color
            PdfRGBColor textColor = parseColor(TypeUtil.<PdfString>cast(getDocument3().resolveObject(widgetDict.get("")), PdfString.class).getText());
            result = new PdfSolidBrush(textColor);
        }

        return result;
    }

    /**
     * Visibility is taken from bit value 2 of the flags: flags 6 give 6 & 2 = 2, so the field is
     * hidden, and flags 4 give 0, so it is visible. When the widget dictionary is missing the
     * field dictionary is used, and when the flags entry is missing the field counts as visible.
     */
    private boolean isVisibleFlag()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        if (widgetDict == null)
            widgetDict = getDictionary2();
        if (widgetDict != null && widgetDict.containsKey(""))
        {
            int flags = TypeUtil.<PdfNumber2>cast(getDocument3().resolveObject(widgetDict.get("")), PdfNumber2.class).intValue();
            return (flags & 2) != 2;
        }
        return true;
    }

    /**
     * Gives 0 when there is no border-style subdictionary, and 1 when the subdictionary exists but
     * its width number reads as null.
     */
    private float readBorderWidth()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        float result = 0;
        PdfDictionary5 styleDict = null;
        if (widgetDict.containsKey(""))
        {
            styleDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            PdfNumber2 number = TypeUtil.<PdfNumber2>cast(getDocument3().resolveObject(styleDict.get("")), PdfNumber2.class);
            result = (number != null) ? number.floatValue() : 1.0f;
        }

        return result;
    }

    /**
     * The Kids array is resolved from the field dictionary; a field without Kids gives null.
     */
    private PdfArray2 getKidsArray()
    {
        return getDictionary2().containsKey("Kids") ?
            TypeUtil.<PdfArray2>cast(getDocument3().resolveObject(getDictionary2().get("Kids")), PdfArray2.class) :
            null;
    }

    /**
     * The style name is lowercased before lookup, so matching ignores case. Positions 0–3 select
     * the styles below, and a missing entry, a null name or any other position gives Solid.
     */
    private PdfBorderStyle parseBorderStyle(PdfDictionary5 dict)
    {
        PdfBorderStyle result = PdfBorderStyle.Solid;
        if (dict.containsKey(""))
        {
            PdfName style = TypeUtil.<PdfName>cast(getDocument3().resolveObject(dict.get("")), PdfName.class);
            if (style != null)
            {
             String s = style.getText().toLowerCase();
             switch (NameIndex.lookup(s)){
                case 0:
                 result = PdfBorderStyle.Dashed;
                 break;
                case 1:
                 result = PdfBorderStyle.Beveled;
                 break;
                case 2:
                 result = PdfBorderStyle.Inset;
                 break;
                case 3:
                 result = PdfBorderStyle.Underline;
                 break;
             }
            }
        }

        return result;
    }

    /**
     * Vertical alignment comes from the multiline flag: Top for multiline fields and Middle for
     * others. Line spacing comes from the XFA template. Horizontal alignment is taken from an
     * integer entry of the field dictionary, not the widget, and a non-integer value leaves the
     * default alignment.
     */
    private PdfStringFormat buildStringFormat()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        PdfStringFormat sf = new PdfStringFormat();
        sf.setLineAlignment(PdfVerticalAlignment.Middle);
        sf.setLineAlignment((getFlags().contains(FieldFlags.MULTILINE)) ?
            PdfVerticalAlignment.Top : PdfVerticalAlignment.Middle);
        sf.setLineSpacing(parseLineSpacing(BitStream.decodeString("")));
        if (widgetDict != null && getDictionary2().containsKey(""))
        {
            PdfNumber2 number = TypeUtil.<PdfNumber2>cast(getDocument3().resolveObject(getDictionary2().get("")), PdfNumber2.class);
            if (number.isInteger())
                sf.setAlignment(PdfTextAlignment.fromValue(number.intValue()));
        }
        return sf;
    }

    /**
     * Solid when the widget has no border-style subdictionary; otherwise parseBorderStyle reads
     * the name.
     */
    private PdfBorderStyle readBorderStyle()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        PdfBorderStyle result = PdfBorderStyle.Solid;
        if (widgetDict.containsKey(""))
            result = parseBorderStyle(TypeUtil.<PdfDictionary5>cast(
                getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class));
        return result;
    }

    /**
     * Cuts the base font at the marker, if present, and maps one special name to Times_Roman.
     * Every other name goes to PdfFontFamily.valueOf, which throws IllegalArgumentException when
     * no constant has that name.
     */
    private PdfFontFamily parseFontFamily(String baseFont)
    {
        int plusIndex = baseFont.indexOf("");
        PdfFontFamily family = PdfFontFamily.Helvetica;
        if (plusIndex >= 0)
            baseFont = baseFont.substring(0, plusIndex);
        if (StoryFragmentReference.decodeString("").equals(baseFont))
        {
            return PdfFontFamily.Times_Roman;
        }

        return PdfFontFamily.valueOf(baseFont);
    }

    /**
     * Reads the style suffix after the marker and looks it up. Positions 18–21 give Italic, 22–23
     * give Bold and 24–26 give both; anything else, or no marker, gives Regular.
     */
    private EnumSet<PdfFontStyle> parseFontStyles(String baseFont)
    {
        int endingSign = baseFont.indexOf("");
        EnumSet<PdfFontStyle> style = EnumSet.of(PdfFontStyle.Regular);

        if (endingSign >= 0) {

            int afterPlusIndex = endingSign + 1;
            // The end index works out to baseFont.length(), since (length - i - 1) + (i + 1) =
            // length, so the suffix runs to the end of the name.
            String temp = baseFont.substring(afterPlusIndex, baseFont.length() - endingSign - 1 + afterPlusIndex);

            switch (NameIndex.lookup(temp)){
            case 18:
            case 19:
            case 20:
            case 21:
                style = EnumSet.of(PdfFontStyle.Italic);
                break;
            case 22:
            case 23:
                style = EnumSet.of(PdfFontStyle.Bold);
                break;
            case 24:
            case 25:
            case 26:
                // Bold and Italic flags are combined and turned back into a style set.
                style = PdfFontStyle.fromFlags(PdfFontStyle.Italic.getValue() | PdfFontStyle.Bold.getValue());
                break;
            }
        }
        return style;
    }

    /**
     * When the base name contains any of the markers tested here, it first tries an exact match
     * against installed family names, after replacing the marker with a space. Otherwise the name
     * is cut at its first hyphen.
     */
    private String resolveFontName(String baseFont)
    {
        if (baseFont.contains("") ||
            baseFont.contains(StoryFragmentReference.decodeString("")) ||
            baseFont.contains(BitStream.decodeString("")))
        {
            String valid = baseFont.contains("") ? baseFont.replace("", " ") : baseFont;

            FontFamily[] families = FontFamily.getAllFamilies();
            for (FontFamily family : families)
            {
                String name = family.getName();
                if (StringUtils2.equalsNullSafe(valid, name))
                    return name;
            }

            if (baseFont.contains(StoryFragmentReference.decodeString("")))
                return baseFont.replace(BitStream.decodeString(""), "");

            if (baseFont.contains(StoryFragmentReference.decodeString("")) &&
                !baseFont.contains(""))
            {
                return baseFont.replace(BitStream.decodeString(""), "");
            }
        }

        // For example "Name-BoldItalic" gives "Name".
        String[] names = StringUtils2.splitOnChar(baseFont, '-');
        return names[0];

    }

    /**
     * Only solid brushes are stored, as colour components in the appearance subdictionary, which
     * is created and attached when missing. Other brush types, and a widget that cannot be
     * resolved, leave the dictionary unchanged.
     */
    private void storeFillBrush(PdfBrush brush)
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        if(widgetDict == null)
            return;

        if (brush instanceof PdfSolidBrush)
        {
            PdfDictionary5 entryDict;
            if (widgetDict.containsKey(""))
                entryDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            else
            {
                entryDict = new PdfDictionary5();
                widgetDict.put("", entryDict);
            }
            // change color
           entryDict.put("", TypeUtil.<PdfSolidBrush>cast(brush, PdfSolidBrush.class).getColor().getRgbComponents());
        }
    }

    /**
     * Maps lookup positions 4–17 to the standard families in their four style variants; Symbol and
     * Zapf_Dingbats take no style. Any other name returns null, which loadFont treats as an
     * unknown font.
     */
    private PdfFontBase createStandardFont(String fontName, float size)
    {
        PdfFont result = null;

        switch(NameIndex.lookup(fontName)){
        case 4:
         result = new PdfFont(
              PdfFontFamily.Courier,
              size,
              PdfFontStyle.fromFlags(PdfFontStyle.Bold.getValue() | PdfFontStyle.Italic.getValue()));
          break;
        case 5:
         result = new PdfFont(
              PdfFontFamily.Courier,
              size,
              EnumSet.of(PdfFontStyle.Bold));
          break;
        case 6:
         result = new PdfFont(
              PdfFontFamily.Courier,
              size,
               EnumSet.of(PdfFontStyle.Italic));
          break;
        case 7:
         result = new PdfFont(
              PdfFontFamily.Courier,
              size,
               EnumSet.of(PdfFontStyle.Regular));
          break;
        case 8:
         result = new PdfFont(
              PdfFontFamily.Helvetica,
              size,
              PdfFontStyle.fromFlags(PdfFontStyle.Bold.getValue() | PdfFontStyle.Italic.getValue()));
          break;
        case 9:
         result = new PdfFont(
              PdfFontFamily.Helvetica,
              size,
               EnumSet.of(PdfFontStyle.Bold));
          break;
        case 10:
         result = new PdfFont(
               PdfFontFamily.Helvetica,
               size,
               EnumSet.of(PdfFontStyle.Italic));
          break;
        case 11:
         result = new PdfFont(
               PdfFontFamily.Helvetica,
               size,
               EnumSet.of(PdfFontStyle.Regular));
          break;
        case 12:
         result = new PdfFont(
               PdfFontFamily.Symbol,
               size);
          break;
        case 13:
         result = new PdfFont(
               PdfFontFamily.Times_Roman,
               size,
               PdfFontStyle.fromFlags(PdfFontStyle.Bold.getValue() | PdfFontStyle.Italic.getValue()));
          break;
        case 14:
         result = new PdfFont(
               PdfFontFamily.Times_Roman,
               size,
               EnumSet.of(PdfFontStyle.Bold));
          break;
        case 15:
         result = new PdfFont(
               PdfFontFamily.Times_Roman,
               size,
               EnumSet.of(PdfFontStyle.Italic));
          break;
        case 16:
         result = new PdfFont(
               PdfFontFamily.Times_Roman,
               size,
               EnumSet.of(PdfFontStyle.Regular));
          break;
        case 17:
         result = new PdfFont(
               PdfFontFamily.Zapf_Dingbats,
               size);
          break;
      }
      return result;
    }

    /**
     * Writes the colour's components into every kid widget's appearance subdictionary, creating
     * the subdictionary where a kid has none; null kids are skipped.
     */
    private void writeColorToKids(PdfRGBColor state) throws Exception
    {
        for (PdfDictionary5 dict : getWidgetKids(getDictionary2(), getDocument3())) {
            if (dict == null)
                continue;

            if (dict.containsKey(""))
            {
                TypeUtil.<PdfDictionary5>cast(
                    getDocument3().resolveObject(dict.get("")), PdfDictionary5.class).put("", state.getRgbComponents());
            }
            else
            {
                PdfDictionary5 entryDict = new PdfDictionary5();
                entryDict.put("", state.getRgbComponents());
                dict.put("", entryDict);
            }
        }
    }

    /**
     * Reads an integer from a subdictionary of the field dictionary; getTabIndex returns this
     * value. When the direct cast gives null, the entry is taken through its reference instead. A
     * missing entry gives 0.
     */
    private int readAlignment()
    {
        int result = 0;

        if (super.getDictionary2() != null && super.getDictionary2().containsKey("")) {
            PdfDictionary5 dict = TypeUtil.<PdfDictionary5>cast(super.getDictionary2().get(""), PdfDictionary5.class);
            if (dict == null) {
                dict = TypeUtil.<PdfDictionary5>cast(TypeUtil.<PdfReference2>cast(super.getDictionary2().get(""), PdfReference2.class).getObject(), PdfDictionary5.class);
            }

            result = dict.containsKey("") ?
                TypeUtil.<PdfNumber2>cast(dict.get(""), PdfNumber2.class).intValue() : 0;
        }

        return result;
    }

    /**
     * Black when the widget or its colour string is missing; otherwise parseColor decodes the
     * string.
     */
    public PdfRGBColor getForeColor()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        PdfRGBColor defBrush = new PdfRGBColor((byte)0, (byte)0, (byte)0);

        if (widgetDict == null || !widgetDict.containsKey(""))
            return defBrush;

        // read fore color
        PdfString colorStr = TypeUtil.<PdfString>cast(getDocument3().resolveObject(widgetDict.get("")), PdfString.class);
        return parseColor(colorStr.getText());
    }

    private Point4 getRawLocation()
    {
        return getBoundsRect().getLocation();
    }

    /**
     * Maps each listed highlight mode to its name; any other mode gives null.
     */
    private String highlightName(PdfHighlightMode mode)
    {
        String result = null;
        switch (mode)
        {
            case No_Highlighting: result = ""; break;
            case Invert: result = ""; break;
            case Outline: result = ""; break;
            case Push: result = ""; break;
        }
        return result;
    }

    /**
     * A field with Kids reads Rect from its resolved widget, and a plain widget reads its own
     * Rect. With no Rect the result is an empty rectangle.
     */
    private PdfRectangle2 readBounds(PdfDictionary5 dict, PdfDocumentWriter2 doc)
    {
        PdfArray2 rect;
        if (dict.containsKey("Kids"))
        {
            PdfDictionary5 widgetDict = resolveWidget(dict, doc);
            rect = widgetDict.containsKey("Rect") ?
                TypeUtil.<PdfArray2>cast(doc.resolveObject(widgetDict.get("Rect")), PdfArray2.class) : null;
        }
        else if (dict.containsKey("Rect"))
            rect = TypeUtil.<PdfArray2>cast(doc.resolveObject(dict.get("Rect")), PdfArray2.class);
        else
            rect = null;
        PdfRectangle2 result;

        if (rect != null)
        {
            for (int i = 0; i < rect.size(); i++)
            {
                // Indirect items are replaced by their objects so that toRect sees plain numbers.
                if (rect.getItems().get(i) instanceof PdfReference2)
                {
                    rect.getItems().set(i, TypeUtil.<PdfReference2>cast(rect.getItems().get(i), PdfReference2.class).getObject());
                }
            }


            result = rect.toRect();

            // a widget rotated by 90 or 270 degrees swaps width and height
            PdfDictionary5 widget = (dict.containsKey("Kids")) ? resolveWidget(dict, doc) : dict;
            // The rotation is read from the appearance subdictionary, and a flattened field is
            // never swapped. For example 100×20 rotated by 90 gives 20×100.
            if (widget.containsKey(""))
            {
                PdfDictionary5 entryDict = TypeUtil.<PdfDictionary5>cast(doc.resolveObject(widget.get("")), PdfDictionary5.class);
                if (entryDict.containsKey(""))
                {
                    PdfNumber2 rotation = TypeUtil.<PdfNumber2>cast(doc.resolveObject(entryDict.get("")), PdfNumber2.class);
                    if ((rotation.intValue() == 90 ||
                        rotation.intValue() == 270) && !getFlatten())
                    {
                        float temp = result.getWidth();
                        result.setWidth(result.getHeight());
                        result.setHeight(temp);
                    }
                }
            }

            // When the second Rect value is negative, y is set to that raw value, and it moves
            // down by the height when that value is above the fourth.
            if (TypeUtil.<PdfNumber2>cast(rect.getItem(1), PdfNumber2.class).floatValue() < 0)
            {
                result.setY(TypeUtil.<PdfNumber2>cast(rect.getItem(1), PdfNumber2.class).floatValue());
                if (TypeUtil.<PdfNumber2>cast(rect.getItem(1), PdfNumber2.class).floatValue() >
                 TypeUtil.<PdfNumber2>cast(rect.getItem(3), PdfNumber2.class).floatValue())
                    result.setY(result.getY() - result.getHeight());
            }
        }
        else
            result = new PdfRectangle2();

        return result;
    }

    /**
     * Stores the new border colour in the appearance subdictionary, creating the subdictionary if
     * needed, and builds the pen from the colour read back from the stored array. Width and dash
     * are then applied as in buildBorderPen.
     */
    private PdfPen updatePen(PdfRGBColor color)
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        PdfPen borderPen = null;
        if(widgetDict != null)
        {
            if (widgetDict.containsKey(""))
            {
                PdfDictionary5 entryDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
                PdfArray2 cVal = color.getRgbComponents();
                entryDict.put("", cVal);

                PdfRGBColor state = toColor(cVal);
                borderPen = new PdfPen(state);
            }
            else
            {
                PdfDictionary5 entryDict = new PdfDictionary5();
                PdfArray2 cVal = color.getRgbComponents();
                entryDict.put("", cVal);
                PdfRGBColor state = toColor(cVal);
                borderPen = new PdfPen(state);
                widgetDict.put("", entryDict);
            }
        }
        PdfBorderStyle border = getBorderStyle();
        float borderWidth = getBorderWidth();
        if (borderPen != null)
        {
            borderPen.setWidth(borderWidth);
            if (border == PdfBorderStyle.Dashed)
            {
                float[] dp = getDashPattern();
                borderPen.setDashStyle(PdfDashStyle.Custom);
                if (dp != null)
                    borderPen.setDashPattern(dp);
                else
                    borderPen.setDashPattern(new float[] { 3f / borderWidth });
            }
        }
        return borderPen;
    }

    /**
     * White when the widget has no background entry. Otherwise it takes the fill colour, or white
     * if there is no solid fill, and lowers each channel by SHADE_STEP, clamped at 0. For example
     * (200, 100, 30) becomes (136, 36, 0), and white becomes (191, 191, 191).
     */
    private PdfBrush buildShadedBrush()
    {
        PdfBrush result = PdfBrushes.getWhite();

        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());

        // check for color availability
        if (widgetDict != null && widgetDict.containsKey(""))
        {
            PdfString bgColor = TypeUtil.<PdfString>cast(getDocument3().resolveObject(widgetDict.get("")), PdfString.class);

            // create the new brush
            PdfRGBColor shadedColor = new PdfRGBColor((byte)255, (byte)255, (byte)255);
            PdfSolidBrush fillBrush = TypeUtil.<PdfSolidBrush>cast(getFillBrush(), PdfSolidBrush.class);
            if (fillBrush != null)
                shadedColor = fillBrush.getColor();

            // & 0xFF reads the byte as unsigned: 200 is stored as -56, and the mask turns it back
            // into 200 before the subtraction.
            shadedColor.setR((byte)((shadedColor.getR() & 0xFF) - SHADE_STEP >= 0 ? (shadedColor.getR() & 0xFF) - SHADE_STEP : 0));
            shadedColor.setG((byte)((shadedColor.getG() & 0xFF) - SHADE_STEP >= 0 ? (shadedColor.getG() & 0xFF) - SHADE_STEP : 0));
            shadedColor.setB((byte)((shadedColor.getB() & 0xFF) - SHADE_STEP >= 0 ? (shadedColor.getB() & 0xFF) - SHADE_STEP : 0));

            result = new PdfSolidBrush(shadedColor);
        }
        return result;
    }

    // re-create the border pen to reflect appearance change
    private void refreshPen()
    {
        // Width and colour come from the model rather than the dictionary. The dash is decided by
        // the model's border style, with a dash length of 3 divided by the width.
        float lineWidth = appearance.getBorderInfo().getWidth();
        borderPen = new PdfPen(appearance.getAdditionalInfo().getColor(), lineWidth);
        if (getModel().getBorderInfo().getStyle() == PdfBorderStyle.Dashed)
        {
            borderPen.setDashStyle(PdfDashStyle.Custom);
            borderPen.setDashPattern(new float[] { 3f / lineWidth });
        }
    }

    // read dash array
    private float[] readDashArray()
    {
        // Returns null unless the border is dashed. A two-item array gives a dash-and-gap pair,
        // and any other size gives only its first item. Values go through intValue.
        if (getBorderStyle() != PdfBorderStyle.Dashed)
            return null;

        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());

        if(widgetDict.containsKey(""))
        {
            PdfArray2 dashArray = TypeUtil.<PdfArray2>cast(getDocument3().resolveObject(widgetDict.get("")), PdfArray2.class);
            return (dashArray.size() == 2) ?
                new float[] { TypeUtil.<PdfNumber2>cast(dashArray.getItem(0), PdfNumber2.class).intValue(),
                TypeUtil.<PdfNumber2>cast(dashArray.getItem(1), PdfNumber2.class).intValue() } :
                new float[] { TypeUtil.<PdfNumber2>cast(dashArray.getItem(0), PdfNumber2.class).intValue() };
        }

        return null;
    }

    /**
     * Returns null when the widget, its appearance subdictionary or the colour entry is missing.
     * Exceptions from each lookup are printed and the next step carries on with null.
     */
    private PdfBrush getBackgroundBrushInternal()
     {
         PdfRGBColor color = null;
         PdfSolidBrush brush = null;

         PdfDictionary5 widgetDict;
         try
         {
             widgetDict = resolveWidget(getDictionary2(), getDocument3());
         }
         catch (Exception ex)
         {
             ex.printStackTrace();
             widgetDict = null;
         }

         if (widgetDict != null && widgetDict.containsKey(""))
         {
             PdfDictionary5 entryDict;
             try
             {
                 entryDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
             }
             catch (Exception ex)
             {
                 ex.printStackTrace();
                 entryDict = null;
             }
             if (entryDict.containsKey(""))
             {
                 PdfArray2 cVal;
                 try
                 {
                     cVal = TypeUtil.<PdfArray2>cast(getDocument3().resolveObject(entryDict.get("")), PdfArray2.class);
                 }
                 catch (Exception ex)
                 {
                     ex.printStackTrace();
                     cVal = null;
                 }
                 try
                 {
                     color = toColor(cVal);
                 }
                 catch (Exception ee)
                 {
                     ee.printStackTrace();
                 }
                 brush = new PdfSolidBrush(color);
             }
         }
         return brush;
     }

    /**
     * Converts top-left bounds into the stored form [x, H-(y+h), x+w, H-y]. For example page
     * height 792 and bounds (50, 100, 200, 20) give [50, 672, 250, 692]. An empty rectangle is
     * rejected with NullPointerException.
     */
    private void writeRect(PdfRectangle2 rect)
    {
        if (PdfRectangle2.isEmpty(rect, PdfRectangle2.EMPTY))
            throw new NullPointerException(BitStream.decodeString(""));

        float PageHeight = SizeVector.fromSizeF(getPage().getSize()).getHeight();
        PdfNumber2[] array = {
            new PdfNumber2(rect.getX()),
            new PdfNumber2((PageHeight - (rect.getY() + rect.getHeight()))),
            new PdfNumber2((rect.getX() + rect.getWidth())),
            new PdfNumber2((PageHeight - rect.getY()))};

        PdfDictionary5 dict = getDictionary2();

        // The Rect is written to the field dictionary when that dictionary already holds one, and
        // otherwise to the resolved widget.
        dict = (!dict.containsKey("Rect")) ? resolveWidget(getDictionary2(), getDocument3()) : dict;

        dict.putArray("Rect", array);

        // The refresh flag makes onDictionaryChanged redraw the field at its new place.
        setRefreshNeeded(true);
    }

    // Returns bounds of the widget.
    private PdfRectangle2 getBoundsRect()
    {
        PdfRectangle2 rect = readBounds(getDictionary2(), getDocument3());

        // This reverses writeRect: with page height 792, a stored y of 672 and height 20 give 792
        // - (672 + 20) = 100. Without a page the result is y + h, and a negative y gives -(y + h).
        if (rect.getY() >= 0)
        {
            if(getPage() != null)
                rect.setY(SizeVector.fromSizeF(getPage().getSize()).getHeight() - (rect.getY() + rect.getHeight()));
            else
                rect.setY(rect.getY() + rect.getHeight());
        }
        else
        {
            rect.setY(-(rect.getY() + rect.getHeight()));
        }

        return rect;
    }

    public float[] getDashPattern()
    {
        return readDashArray();
    }

    @Override
    public int getTabIndex() {

        // Tab index is read through readAlignment; any exception is printed and 0 is returned.
        int result = 0;
        try
        {
            result = readAlignment();
        }
        catch(Exception e) {
            result = 0;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Matches the style name exactly against each listed name; any other string gives Circle.
     */
    public PdfCheckBoxStyle toCheckStyle(String style)
     {
         PdfCheckBoxStyle result = PdfCheckBoxStyle.Circle;
         if(style.equals(""))
             result = PdfCheckBoxStyle.Check;
         else if(style.equals(BitStream.decodeString("")))
             result = PdfCheckBoxStyle.Cross;
         else if(style.equals(StoryFragmentReference.decodeString("")))
             result = PdfCheckBoxStyle.Diamond;
         else if(style.equals(""))
             result = PdfCheckBoxStyle.Square;
         else if(style.equals(""))
             result = PdfCheckBoxStyle.Star;
         return result;
     }

    /**
     * A null value is ignored. Otherwise the action is cached, a new actions object from the model
     * is stored on the widget, the resolved actions dictionary gets this action under its key and
     * is put back, and the field is marked for redraw. The other action setters below follow the
     * same steps, each with its own key.
     */
    public void setMouseUp(PdfAction value)
    {
        if(value != null)
        {
            mouseUp = value;
            actions = new PdfFieldActions(getModel().getActions());
            PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
            widgetDict.putEntry("", actions);
            PdfDictionary5 actionsDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            actionsDict.putEntry("", mouseUp);
            widgetDict.replace("", actionsDict);
            setRefreshNeeded(true);
        }
    }

    /**
     * A new format is built from the dictionary on each call.
     */
    public PdfStringFormat getStringFormat()
    {
        return buildStringFormat();
    }

    @Override
    public int getIndex() {
        return super.getIndex();
    }

    /**
     * A new brush is computed on each call from the current fill colour.
     */
    public PdfBrush getShadedBrush()
    {
        return buildShadedBrush();
    }

    /**
     * The pen is built from the dictionary, not taken from the cached borderPen.
     */
    public PdfPen getBorderPen()
    {
        return buildBorderPen();
    }

    /**
     * Returns 0 when value is null, when there is no matching XFA node, or when the child node
     * found has a different name. Otherwise a number and a unit are pulled out of the node's text
     * by pattern groups. The unit is chosen by lookup positions 27–30, with points for any other
     * unit, and the result is converted at 72 per inch.
     */
    public float parseLineSpacing(String value)
    {
        float result = 0;
        if (value != null)
        {
            XmlNode dataNode = findXfaNode2();
            if (dataNode != null)
            {
                XmlNode node = dataNode.selectSingleNode(new StringBuilder().insert(0, StoryFragmentReference.decodeString("")).append(value).toString());
                if (node != null && StringUtils2.equalsNullSafe(node.getName(), value))
                {
                    String strVal = node.getValue();
                    if (strVal != null)
                    {
                        // calculate spacing
                        float spacing = FloatUtils.parseFloat(new BarcodeValidator(BitStream.decodeString("")).parseInput(strVal).getGroups().get(0).getValue());
                        String units = new BarcodeValidator(StoryFragmentReference.decodeString("")).parseInput(strVal).getGroups().get(0).getValue();
                        PdfGraphicsUnit unit = PdfGraphicsUnit.Point;

                        switch(NameIndex.lookup(units)){
                        case 27:
                         unit = PdfGraphicsUnit.Point;
                         break;
                        case 28:
                         unit = PdfGraphicsUnit.Millimeter;
                         break;
                        case 29:
                         unit = PdfGraphicsUnit.Pixel;
                         break;
                        case 30:
                         unit = PdfGraphicsUnit.Inch;
                         break;
                      }

                        // convert units to base ones
                        PdfUnitConvertor convertor = new PdfUnitConvertor(72.0f);
                        result = convertor.toBaseUnits(spacing, unit);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Resolved Kids array of the field, or null when it has none.
     */
    public PdfArray2 getKids()
    {
        return getKidsArray();
    }

    /**
     * Fills the one-element output array with an appearance for the given item, or for this field
     * itself when the item is null.
     */
    public void initItemRef(WidgetAppearance[] widgets, PdfFieldWidgetItem widget)
    {
        if (widget != null)
            widgets[0] = new WidgetAppearance(this, widget);
        else
            widgets[0] = new WidgetAppearance(this, this);
    }

    /**
     * On first use it creates the actions object and stores it on the field dictionary unless an
     * entry is already there. It then sets the form dictionary's entry to a new array that holds
     * only this field's dictionary. Later calls return the cached object.
     */
    public PdfFieldActions getActions()
    {
        if (actions == null) {
         actions = new PdfFieldActions(getModel().getActions());

         if (!getDictionary2().containsKey(""))
                getDictionary2().putEntry("", actions);

            PdfArray2 arr = new PdfArray2();
            arr.add(getDictionary2());
            getForm().getDictionary().setEntry(new PdfName(""), arr);
        }

        return actions;
    }

    public PdfRGBColor getBackColor()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        // Default returned when the widget has no appearance subdictionary or colour entry.
        PdfRGBColor result = new PdfRGBColor((byte)0, (byte)20, (byte)200);

        if (widgetDict.containsKey(""))
        {
            PdfDictionary5 entryDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            if (entryDict.containsKey(""))
            {
                PdfArray2 cVal = TypeUtil.<PdfArray2>cast(entryDict.get(""), PdfArray2.class);
                result = toColor(cVal);
            }
        }
        return result;
    }

    /** Sets the background colour of the widget, in its appearance characteristics. */
    public void setBackColor(PdfRGBColor value)
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        // Reuses the appearance subdictionary if present, otherwise creates and attaches one, then
        // stores the colour's components.
        PdfDictionary5 entryDict = widgetDict.containsKey("") ?
            TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class) : null;
        if (entryDict == null)
        {
            entryDict = new PdfDictionary5();
            widgetDict.setProperty("", entryDict);
        }
        entryDict.setProperty("", value.getRgbComponents());
    }

    /** Sets the colour of the widget's text in its default appearance, in the field's font. */
    public void setForeColor(PdfRGBColor value)
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        // The string is built from the current font's name and size, so getFont may load and cache
        // the font first.
        TextColorState state = new TextColorState();
        state.setName(getFont().getName());
        state.setLineWidth(getFont().getSize());
        state.setColor(value);
        widgetDict.setProperty("", new PdfString(state.toString()));
    }

    /**
     * Read from the model, not the dictionary; setBorderColor updates both.
     */
    public PdfRGBColor getBorderColor()
    {
        return appearance.getAdditionalInfo().getColor();
    }

    public PdfBorderStyle getBorderStyle()
    {
        return readBorderStyle();
    }

    public float getBorderWidth()
    {
        return readBorderWidth();
    }

    public RectF getBounds() { return PdfRectangle2.toRectF(getBoundsRect()); }

    /**
     * Reads the style string from the appearance subdictionary; when it is missing, Circle is
     * returned.
     */
    public PdfCheckBoxStyle getButtonStyle()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());

        if (widgetDict.containsKey(""))
        {
            PdfDictionary5 entryDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            if (entryDict.containsKey(""))
                return toCheckStyle(TypeUtil.<PdfString>cast(entryDict.get(""), PdfString.class).getText());
        }

     return  PdfCheckBoxStyle.Circle;
     }

    /**
     * The widget's appearance string is preferred over the field's, and the size is its second
     * space-separated token. For example "/F1 12 Tf" splits into three tokens and gives size 12.
     * An empty size token counts as 0.
     */
    public PdfFontBase getFont()
    {
        PdfDictionary5 from = resolveWidget(getDictionary2(), getDocument3());
        PdfFontBase result = null;
        String[] instr = null;

        PdfString str = null;
        if (from != null && from.containsKey(""))
        {
            str = TypeUtil.<PdfString>cast(getDocument3().resolveObject(from.get("")), PdfString.class);
            if (str != null)
                instr = StringUtils2.splitOnChar(str.getText(), ' ');
        }
        else if (getDictionary2().containsKey(""))
        {
            str = TypeUtil.<PdfString>cast(getDocument3().resolveObject(getDictionary2().get("")), PdfString.class);
            if (str != null)
                instr = StringUtils2.splitOnChar(str.getText(), ' ');
        }
        float size = 0.0f;
        if (instr != null)
            size = (StringUtils2.isNullOrEmpty(instr[1])) ? 0 : FloatParser.parseFloat(instr[1]);

        // A cached font is kept when its size equals the parsed size or rounds to it at three
        // decimals; for example 10.0004 rounds to 10.0 and matches 10.
        if (font != null && (font.getSize() == size ||
            (float) PdfMath.roundToScale(font.getSize(), 3) == size))
        {
            result = font;
        }
        else if (font != null && str != null && fontName == str.getText())
        {
            result = font;
        }
        else
        {
            PdfFontBase newFont = PdfNewDocument.getDefaultFont();

            if (str != null)
            {
                boolean[] resultt = {false};
                newFont = loadFont(str.getText(), resultt);
                // When the font could not be resolved, the name token in the string is replaced
                // and the result is written back to the widget dictionary.
                if(!resultt[0])
                {
                    String replacement = StoryFragmentReference.decodeString("");
                    from.replace("", new PdfString(str.getText().replace(instr[0], replacement)));
                }
            }
            if (str != null)
                fontName = str.getText();
            // Both the font and the string it came from are cached, so the next call with the same
            // size reuses this font.
            font = newFont;

            result = font;
        }
        return result;
    }

    public PdfAction getGotFocus()
    {
        return gotFocus;
    }

    public PointF getLocation()
    {
        return Point4.toPointF(getRawLocation());
    }

    public PdfAction getLostFocus()
    {
        return lostFocus;
    }

    public PdfAction getMouseDown()
    {
        return mouseDown;
    }

    public PdfAction getMouseEnter()
    {
        return mouseEnter;
    }

    public PdfAction getMouseLeave()
    {
        return mouseLeave;
    }

    /**
     * Size of the top-left bounds, converted to SizeF.
     */
    public SizeF getSize()
    {
        return SizeVector.toSizeF(getSizeRect());
    }

    // Gets a value indicating whether the annotation is visible.
    public boolean getVisible()
    {
        return isVisibleFlag();
    }

    public PdfWidgetAnnotation getModel()
    {
        return appearance;
    }

    /**
     * Uses the field dictionary when the widget cannot be resolved. A pen exists only when the
     * appearance subdictionary holds a border colour; width and dash are then applied from the
     * dictionary.
     */
    public PdfPen buildBorderPen()
    {
        PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
        if(widgetDict == null)
            widgetDict = getDictionary2();
        PdfPen result = null;
        if(widgetDict != null && widgetDict.containsKey("")) {
            PdfDictionary5 entryDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            if (entryDict.containsKey("")) {
                PdfArray2 cVal = TypeUtil.<PdfArray2>cast(getDocument3().resolveObject(entryDict.get("")), PdfArray2.class);
                PdfRGBColor color = toColor(cVal);
                result = new PdfPen(color);
            }
        }

        PdfBorderStyle border = getBorderStyle();
        float borderWidth = getBorderWidth();
        if (result != null)
        {
            result.setWidth(borderWidth);
            if (border == PdfBorderStyle.Dashed)
            {
                float[] dp = getDashPattern();
                result.setDashStyle(PdfDashStyle.Custom);
                if (dp != null)
                    result.setDashPattern(dp);
                else
                    result.setDashPattern(new float[] { 3f / borderWidth });
            }
        }
        return result;
    }

    public PdfBrush getForeBrush() {
        return readForeBrush();
    }

    /**
     * This class gives 0 for every family, which loadFont uses as the size when the parsed size is
     * zero.
     */
    public float getAscentOffset(PdfFontFamily family)
    {
        return 0.0f;
    }

    public PdfBrush getFillBrush() {
        return getBackgroundBrushInternal();
    }

    @Override
    public void draw() {

    }

    /** Draws the field as {@link #draw} does; each kind of field adds what its widgets show. */
    public void drawAppearance() {
        draw();
    }

    /**
     * Makes the items of the field's widgets. Each kind of field keeps items of its own and
     * makes them here; a plain styled field keeps none.
     */
    public void initItems() {
    }

    /** Before the field is saved, draws it anew if it was changed. */
    @Override
    public void onDictionaryChanged() {
        // Only a raised refresh flag, set by writeRect and the action setters, causes a redraw.
        if (isRefreshNeeded()) {
            draw();
        }
    }

    @Override
    public void onFormAttached()
    {
        // Runs only when a form and a cached font are present. It registers the font's resource
        // name in the form's default resources and builds a text string from that name, the font
        // size and the current colour. getForeColor is read before any write, so the existing
        // colour carries into the new string.
        PdfWidgetAnnotation app = appearance;

        if (getFormWidget() != null && font != null)
        {
            PdfDictionary5 widgetDict;
            try{
                widgetDict = resolveWidget(getDictionary2(), getDocument3());
            } catch(Exception e){
                e.printStackTrace();
                widgetDict = null;
            }
            PdfName name = getFormWidget().getDefaultResources().getFontName(font);
            getFormWidget().getDefaultResources().registerFontName(font, name);

            // create text state object
            TextColorState state = new TextColorState();
            state.setName(name.getText());
            state.setLineWidth(font.getSize());

            try{
                state.setColor(getForeColor());
                // write text color
                PdfDictionary5 fieldDict = getDictionary2();
                // A field that is its own widget gets the string directly. A field with Kids
                // writes it to each resolved kid, or to the field dictionary when a kid does not
                // resolve.
                if(fieldDict.containsKey("Subtype")) {
                     if("Widget".equals(TypeUtil.<PdfName>cast(getDocument3().resolveObject(fieldDict.get("Subtype")), PdfName.class).getText())){
                         fieldDict.put("", new PdfString(state.toString()));
                     }
                } else if(getDictionary2().containsKey("Kids")){
                     PdfArray2 arr = TypeUtil.<PdfArray2>cast(getDocument3().resolveObject(getDictionary2().get("Kids")), PdfArray2.class);

                     for (int i = 0; i < arr.size(); i++) {
                         NumericPair ref2 = TypeUtil.<NumericPair>cast(getDocument3().getReference(arr.getItem(i)), NumericPair.class);
                         PdfDictionary5 widget2 = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(ref2), PdfDictionary5.class);
                         if(widget2 == null) {
                             fieldDict.put("", new PdfString(state.toString()));
                         } else {
                             widget2.put("", new PdfString(state.toString()));
                         }
                     }
                }
            } catch(Exception e){
                e.printStackTrace();
            }
            // The string is finally written to the resolved widget as well, after the per-kid
            // writes.
            widgetDict.put("", new PdfString(state.toString()));
        }

    }

    /**
     * Exceptions from storing the brush are printed and not passed on.
     */
    public void setFillBrush(PdfBrush value) {
        try{
            storeFillBrush(value);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads a colour operator string by pushing operands onto a stack until an operator takes
     * them. The gray operator takes one value unscaled. The three-value operator scales each value
     * by 255, so "1 0 0" gives red 255. The four-value operator takes its values unscaled. A null
     * or empty string gives black.
     */
    public PdfRGBColor parseColor(String colorString)
    {
        PdfRGBColor result = new PdfRGBColor((byte)0, (byte)0, (byte)0);

        if(colorString == null || StringUtils2.equalsNullSafe(colorString, ""))
            return result;
        ByteArrayStream stream = new ByteArrayStream(CodePageEncoding.utf8Bom().encodeString(colorString));

        try
        {
            PdfTokenizer toker = new PdfTokenizer(stream);
            try
            {
                toker.setPosition(0);
                float r = 0, g = 0, b = 0, k = 0;
                Stack<String> tokens = new Stack<String>();
                String token = toker.readToken();
                // operands are pushed until an operator consumes them;
                // a leading token of this kind is skipped
                boolean readNext = "".equals(token);
                while(token != null && !StringUtils2.equalsNullSafe(token, ""))
                {
                    if (readNext)
                        token = toker.readToken();
                    readNext = true;
                    if ("".equals(token))
                    {
                        float gray = parseNumber(tokens.pop());
                        result = new PdfRGBColor(gray);
                    }
                    else if ("".equals(token))
                    {
                        // Operands are popped in reverse, so blue comes first. The float becomes
                        // an int before the byte cast: 255f becomes 255, stored as byte -1, which
                        // reads as 255 unsigned.
                        b = parseNumber(TypeUtil.<String>cast(tokens.pop(), String.class)) * 255f;
                        g = parseNumber(TypeUtil.<String>cast(tokens.pop(), String.class)) * 255f;
                        r = parseNumber(TypeUtil.<String>cast(tokens.pop(), String.class)) * 255f;
                        result = new PdfRGBColor((byte)r, (byte)g, (byte)b);
                    }
                    else if (!"".equals(token))
                    {
                        tokens.push(token);
                    }
                    else
                    {
                        k = parseNumber(TypeUtil.<String>cast(tokens.pop(), String.class));
                        b = parseNumber(TypeUtil.<String>cast(tokens.pop(), String.class));
                        g = parseNumber(TypeUtil.<String>cast(tokens.pop(), String.class));
                        r = parseNumber(TypeUtil.<String>cast(tokens.pop(), String.class));
                        result = new PdfRGBColor(r, g, b, k);
                    }
                }

            }
            finally
            {
                if (toker != null)
                    toker.dispose();
            }
        }
        finally
        {
            if (stream != null)
                stream.close();
        }
        return result;
    }

    /**
     * The model colour is updated first, and then updatePen writes the colour into the widget's
     * appearance subdictionary.
     */
    public void setBorderColor(PdfRGBColor value)
    {
        appearance.getAdditionalInfo().setColor(value);
        updatePen(value);
    }

    public void setBorderStyle(PdfBorderStyle value)
    {
        writeBorderStyle(value);
        // writeBorderStyle updates the model style first, so the rebuilt pen picks up the dash
        // setting.
        refreshPen();
    }

    public void setBorderWidth(float value)
    {
          // The model is updated first because writeBorderWidth calls refreshPen, which reads the
          // width from the model.
          appearance.getBorderInfo().setWidth(value);
          writeBorderWidth(value);
    }

    public void setBounds(RectF value) {
         writeRect(PdfRectangle2.fromRectF(value));
    }

    public void setFont(PdfFontBase value)
    {
        // A null font is rejected; setting the same instance again does nothing.
        if (value == null)
            throw new NullPointerException("Font");

        if (font != value)
        {
            font = value;
            try{
                // Writes a new appearance string for the new font; any exception is printed and
                // not passed on.
                onFormAttached();
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setGotFocus(PdfAction value)
    {
        if(value != null)
        {
            gotFocus = value;
            actions = new PdfFieldActions(getModel().getActions());
            PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
            widgetDict.putEntry("", actions);
            PdfDictionary5 actionsDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            actionsDict.putEntry("", gotFocus);
            widgetDict.replace("", actionsDict);
            setRefreshNeeded(true);
        }
    }

    public void setLocation(PointF value)
    {
        setLocationInternal(Point4.fromPointF(value));
    }

    public void setLostFocus(PdfAction value)
    {
        if(value != null)
        {
            lostFocus = value;
            actions = new PdfFieldActions(getModel().getActions());
            PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
            widgetDict.putEntry("", actions);
            PdfDictionary5 actionsDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            actionsDict.putEntry("", lostFocus);
            widgetDict.replace("", actionsDict);
            setRefreshNeeded(true);
        }
    }

    public void setMouseDown(PdfAction value)
    {
        if(value != null)
        {
            mouseDown = value;
            actions = new PdfFieldActions(getModel().getActions());
            PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
            widgetDict.putEntry("", actions);
            PdfDictionary5 actionsDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            actionsDict.putEntry("", mouseDown);
            widgetDict.replace("", actionsDict);
            setRefreshNeeded(true);
        }
    }

    public void setMouseEnter(PdfAction value)
    {
        if(value != null)
        {
            mouseEnter = value;
            actions = new PdfFieldActions(getModel().getActions());
            PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
            widgetDict.putEntry("", actions);
            PdfDictionary5 actionsDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            actionsDict.putEntry("", mouseEnter);
            widgetDict.replace("", actionsDict);
            setRefreshNeeded(true);
        }
    }

    public void setMouseLeave(PdfAction value)
    {
        if(value != null)
        {
            mouseLeave = value;
            actions = new PdfFieldActions(getModel().getActions());
            PdfDictionary5 widgetDict = resolveWidget(getDictionary2(), getDocument3());
            widgetDict.putEntry("", actions);
            PdfDictionary5 actionsDict = TypeUtil.<PdfDictionary5>cast(getDocument3().resolveObject(widgetDict.get("")), PdfDictionary5.class);
            actionsDict.putEntry("", mouseLeave);
            widgetDict.replace("", actionsDict);
            setRefreshNeeded(true);
        }
    }

    public void setSize(SizeF value)
    {
        setSizeInternal(SizeVector.fromSizeF(value));
    }

    /**
     * Scans the tokens until the token after the current one is the size operator, then takes the
     * current token as the size and the one before it as the name. For example "X 12 OP" gives
     * name "X" and size 12. If the string ends first, the result is the token seen before the last
     * one, and the size stays 0.
     */
    public String extractFontName(String fontName, float[] size)
    {
        String result;
        ByteArrayStream table = new ByteArrayStream(CodePageEncoding.utf8Bom().encodeString(fontName));

        try{
           PdfTokenizer stream = new PdfTokenizer(table);
           try
           {
               stream.setPosition(0);
               result = stream.readToken();
               String token = stream.readToken();
               String lastToken = null;
               size[0] = 0;
               // the font name is the token just before the size operand
               while (true)
               {
                   if (token == null || StringUtils2.equalsNullSafe(token, ""))
                   {
                       result = lastToken;
                       break;
                   }
                   String newToken = stream.readToken();
                   if ("".equals(newToken))
                   {
                       // The size is parsed with the invariant culture, as in parseNumber.
                       size[0] = (float) NumberParser3.parseOrThrow(token, 167, CultureInfo.getCachedInvariant());
                       break;
                   }
                   lastToken = result;
                   result = token;
                   token = newToken;
               }
           }
           finally
           {
               if (stream != null)
                   stream.dispose();
           }
        }
        finally
        {
            if (table != null)
                table.close();
        }

        return result;
    }

    @Override
    public void setDefaultColor()
    {
        // get fill color
        PdfSolidBrush brush = TypeUtil.<PdfSolidBrush>cast(getFillBrush(), PdfSolidBrush.class);
        // Runs only when a solid fill exists but its colour is empty. In that case the appearance
        // subdictionary is replaced by a new one that holds only white [1 1 1]. A missing fill
        // changes nothing.
        if (brush != null && brush.getColor().isEmpty())
        {
            PdfDictionary5 widgetDict = null;
            try{
                widgetDict = resolveWidget(getDictionary2(), getDocument3());
            } catch (Exception e){
                e.printStackTrace();
            }
            PdfDictionary5 textColorDict = new PdfDictionary5();
            PdfArray2 defaultColor = new PdfArray2(new float[] { 1, 1, 1});
            textColorDict.replace("", defaultColor);
            widgetDict.replace("", textColorDict);
        }

    }

    @Override
    public void setIndex(int value)
    {
        // Negative indexes are rejected before the base class stores the value.
        if (value < 0)
            throw new IndexOutOfBoundsException("index");
        super.setIndex(value);
    }
}
