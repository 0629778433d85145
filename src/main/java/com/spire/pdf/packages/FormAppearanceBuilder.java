/*
 * Builds the resource lookup a page is rendered with: its color space, fonts, XObjects, one
 * sub-dictionary of resources, patterns and the raw annotation array, all merged into one
 * PdfKeyLookup. getResources is the entry point. It calls the per-kind builders in a fixed order
 * and merges each returned Dictionary through addEntries, then descends through nested XObject
 * resource dictionaries to add their fonts and XObjects too. Fonts are wrapped as PdfTextLayouter
 * objects, while XObjects, patterns and sub-dictionary entries are wrapped as XObjectRenderer
 * objects, all keyed by resource name. When the document's form asks for appearances,
 * updateFieldAppearances first draws appearance templates for field annotations, using
 * pendingFieldName as state held on the shared instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Iterator;

/**
 * Instance methods are reached through getInstance; the public static builders can be called
 * without an instance.
 */
public final class FormAppearanceBuilder {

    /**
     * Shared instance, created lazily by getInstance and reused afterwards, so pendingFieldName
     * persists between calls.
     */
    private static FormAppearanceBuilder instance;
    private static Object lock = new Object();

    @SuppressWarnings("unchecked")
    public static Dictionary<String, Object> xObjectResources(PdfDictionary5 dictionary) throws Exception {
        Dictionary<String, Object> result = new Dictionary<String, Object>();

        if (dictionary != null && dictionary.hasKey("XObject"))
        {
            PdfObject3 xObject = null;
            if (dictionary.getObject("XObject") instanceof PdfDictionary5) {
                xObject = dictionary.getObject("XObject");
            } else {
                // Any XObject value that is not an inline dictionary is treated as a reference and
                // resolved; a value of another type would fail this cast.
                xObject = TypeUtil.<PdfReference2>cast(dictionary.getObject("XObject"), PdfReference2.class).getObject();
            }

            if (xObject instanceof PdfDictionary5)
            {
                Iterator iterator = ((PdfDictionary5) xObject).entrySet().iterator();
                while (iterator.hasNext())
                {
                    KeyValuePair entry = (KeyValuePair) iterator.next();
                    if (entry.getValue() instanceof PdfReference2)
                    {
                        PdfReference2 reference = TypeUtil.cast(entry.getValue(), PdfReference2.class);
                        PdfDictionary5 ref_dictionary = TypeUtil.cast(reference.getObject(), PdfDictionary5.class);
                        XObjectRenderer xObjectRenderer = new XObjectRenderer(ref_dictionary, ((PdfName) entry.getKey()).getName());
                        // Only referenced XObjects can carry page info, and its index is passed to
                        // the renderer when present.
                        if (reference.getPageInfo() != null) {
                            xObjectRenderer.setPageIndex((int) reference.getPageInfo().index);
                        }
                        result.addItem(((PdfName) entry.getKey()).getName(), xObjectRenderer);
                    } else if (entry.getValue() instanceof PdfDictionary5) {
                        PdfDictionary5 ref_dictionary = TypeUtil.cast(entry.getValue(), PdfDictionary5.class);
                        result.addItem(((PdfName) entry.getKey()).getName(), new XObjectRenderer(ref_dictionary, ((PdfName) entry.getKey()).getName()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Copies the ColorSpace object unchanged under the single key "ColorSpace"; the result is
     * empty when the dictionary is null or the key is absent.
     */
    private Dictionary<String, Object> colorSpaceResources(PdfDictionary5 dictionary, PdfPageBase page) {
        Dictionary<String, Object> result = new Dictionary<String, Object>();
        if (dictionary != null) {
            PdfObject3 cs = dictionary.getObject("ColorSpace");
            if (cs != null) {
                result.addItem("ColorSpace", cs);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static PdfKeyLookup addEntries(PdfKeyLookup resources, Dictionary<String, Object> dictionary) {
        Iterator iterator = dictionary.iterator();
        while (iterator.hasNext())
        {
            KeyValuePair<String, Object> entry = (KeyValuePair<String, Object>) iterator.next();
            resources.add(entry.getKey(), entry.getValue());
        }
        return resources;
    }

    @SuppressWarnings("unchecked")
    private Dictionary<String, Object> buildFontResources(PdfDictionary5 dictionary, PdfPageBase page) throws Exception {
        Dictionary<String, Object> result = new Dictionary<String, Object>();
        if (dictionary != null)
        {
            PdfObject3 fontsDict = dictionary.getObject("Font");
            if (fontsDict != null)
            {
                PdfDictionary5 fonts = null;
                if (fontsDict instanceof PdfReference2) {
                    fonts = TypeUtil.cast(TypeUtil.<PdfReference2>cast(fontsDict, PdfReference2.class).getObject(), PdfDictionary5.class);
                } else {
                    fonts = TypeUtil.cast(fontsDict, PdfDictionary5.class);
                }
                if (fonts != null)
                {
                    Iterator iterator = fonts.entrySet().iterator();
                    while (iterator.hasNext())
                    {
                        KeyValuePair entry = (KeyValuePair) iterator.next();
                        if (entry.getValue() instanceof  PdfReference2)
                        {
                            PdfReference2 ref = TypeUtil.<PdfReference2>cast(entry.getValue(), PdfReference2.class);
                            // The resolved font object is the cache key; on a hit, the cached
                            // value is used as is.
                            if (page.getDocument().getSettings().containsObject(TypeUtil.cast(ref.getObject(), PdfObject3.class)))
                            {
                                result.addItem(((PdfName) entry.getKey()).getName(), page.getDocument().getSettings().getCached(TypeUtil.cast(ref.getObject(), PdfObject3.class)));
                            }
                            else
                            {
                                // This runs only on a cache miss, so each referenced font object
                                // is marked once for as long as it stays cached.
                                TypeUtil.cast(ref.getObject(), PdfDictionary5.class).markDirty();

                                PdfTextLayouter textLayouter = new PdfTextLayouter(page, ref.getObject());
                                result.addItem(((PdfName) entry.getKey()).getName(), textLayouter);
                                // The layouter is cached after it is added to the result, so a
                                // later page that uses the same font object takes the hit branch
                                // above.
                                page.getDocument().getSettings().putCached(TypeUtil.cast(ref.getObject(), PdfObject3.class), textLayouter);
                            }
                        }
                        else
                        {
                            PdfTextLayouter textLayouter = new PdfTextLayouter(page, (PdfObject3)entry.getValue());
                            result.addItem(((PdfName) entry.getKey()).getName(), textLayouter);
                        }
                    }
                }
            }

            // The Parent lookup runs whenever the dictionary is non-null, even when the page has
            // no Font entry, and Parent is always treated as a reference.
            PdfObject3 parent = page.getPageDictionary().getObject("Parent");
            if (parent != null)
            {
                PdfObject3 parentFontsDict = new PdfPageNode(TypeUtil.cast(TypeUtil.<PdfReference2>cast(parent, PdfReference2.class).getObject(), PdfDictionary5.class)).getObject("Font");
                if (parentFontsDict != null)
                {
                    PdfDictionary5 fonts = TypeUtil.cast(parentFontsDict, PdfDictionary5.class);
                    if (fonts != null)
                    {
                        Iterator iterator = fonts.entrySet().iterator();
                        while (iterator.hasNext())
                        {
                            KeyValuePair entry = (KeyValuePair) iterator.next();
                            if(entry.getValue() instanceof  PdfDictionary5)
                            {
                                result.addItem(((PdfName) entry.getKey()).getName(),  TypeUtil.<PdfReference2>cast(entry.getValue(), PdfReference2.class).getObject());
                            }
                            // Every parent font entry, whatever its value type, is stored as a new
                            // uncached layouter under its resource name.
                            PdfTextLayouter textLayouter = new PdfTextLayouter(page, (PdfObject3)entry.getValue());
                            result.addItem(((PdfName) entry.getKey()).getName(), textLayouter);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Draws appearance templates for form field annotations. It returns at once for a null or
     * empty array. It reads an appearance string from AcroForm and parses it into form-level
     * defaults (font name, size and color entries). For each annotation of Type Annot it then
     * works out the text, alignment, rectangle and font, draws the text into a PdfTemplate and
     * stores a reference to that template on the annotation.
     */
    private void updateFieldAppearances(PdfArray2 annots, PdfDocumentObserver doc, PdfKeyLookup resources) throws Exception {
        if (annots == null || annots.size() == 0) return;

        PdfDictionary5 acroForm = null;
        if(doc.getObject("AcroForm") instanceof PdfDictionary5)
            acroForm = TypeUtil.cast(doc.getObject("AcroForm"), PdfDictionary5.class);
        else if(doc.getObject("AcroForm") instanceof  PdfReference2)
           acroForm = TypeUtil.cast(TypeUtil.<PdfReference2>cast(doc.getObject("AcroForm"), PdfReference2.class).getObject(), PdfDictionary5.class);

        if (acroForm != null)
        {
            // The AcroForm string is kept in pendingFieldName. When it is absent, the value from
            // an earlier call on the shared instance, or the initial "", is parsed instead.
            if (acroForm.getObject("") instanceof PdfString){
                this.pendingFieldName = TypeUtil.<PdfString>cast(acroForm.getObject(""), PdfString.class).getText();
            }
        }


        if (resources != null)
        {
            // Marks the returned resources with NeedAppearances = true before any annotation is
            // processed.
            resources.add("NeedAppearances", new PdfBoolean(true));

        }


        // These form-level defaults are used when an annotation has no appearance string of its
        // own.
        PdfDictionary5 pendingValue = parseFieldDictionary(this.pendingFieldName);
        PdfDictionary5 pendingAppearance = null;
        new PdfArray2();
        // The font operand keeps its leading '/', for example "/Helv", so it is trimmed; the
        // result is "" when no FontName was parsed.
        String fontName = pendingValue.getObject("FontName") instanceof PdfString ? StringUtils2.trimStart(TypeUtil.<PdfString>cast(pendingValue.getObject("FontName"), PdfString.class).getText(), '/') :  "";
        if (pendingValue.getObject(EncodedStrings.decode("")) instanceof PdfString)
            TypeUtil.<PdfString>cast(pendingValue.getObject(EncodedLiterals.decode("")), PdfString.class).getText();
        // The form color stays Empty unless the parsed entry is a string, in which case it is
        // split on spaces and run through parseColor.
        Color3 fontColor = Color3.Empty.Clone();
        if(pendingValue.getObject(EncodedStrings.decode("")) instanceof PdfString)
            fontColor =  parseColor(StringUtils2.splitOnChar(TypeUtil.<PdfString>cast(pendingValue.getObject(EncodedLiterals.decode("")), PdfString.class).getText(), ' '));
        String value = "";
        String actualFontSize = "0";
        // Per-annotation values are set here and reset at the end of each annotation that has a
        // Rect, so one annotation's text or size does not carry over to the next.
        Color3 actualFontColor = Color3.namedColor35();
        RectF2  rect = RectF2.empty.Clone();

        PdfDictionary5 curAnnot = null;
        // One format object is shared by every annotation; its alignment is set per annotation
        // below.
        PdfStringFormat format = new PdfStringFormat();
        format.setLineAlignment(PdfVerticalAlignment.Middle);
        int alignment = 0;
        for (int i = 0; i < annots.size(); i++)
        {
           // Annotations can be stored as references or inline dictionaries; both are resolved to
           // a dictionary here.
           curAnnot = annots.getItem(i) instanceof PdfReference2 ?
                   TypeUtil.cast(TypeUtil.<PdfReference2>cast(annots.getItem(i), PdfReference2.class).getObject(), PdfDictionary5.class) :
                   TypeUtil.cast(annots.getItem(i), PdfDictionary5.class);
            PdfDictionary5 appearanceDictionary = null;
            // Anything whose Type is not the name Annot is skipped.
            if (!(curAnnot.getObject("Type") instanceof PdfName) || !"Annot".equals(TypeUtil.<PdfName>cast(curAnnot.getObject("Type"), PdfName.class).getName()))
                continue;
            if (curAnnot.getObject("") instanceof  PdfName)
            {
                if ("".equals(TypeUtil.<PdfName>cast(curAnnot.getObject(""), PdfName.class).getName()))
                {
                    if(curAnnot.getObject("") instanceof PdfString)
                        value = TypeUtil.<PdfString>cast(curAnnot.getObject(""), PdfString.class).getText();
                    else
                        continue;
                }

                // 0 selects Left, 1 Center and 2 Right; any other number leaves the alignment set
                // for the previous annotation.
                alignment = 0;
                if(curAnnot.hasKey("") && curAnnot.getObject("") instanceof PdfNumber2)
                    alignment = TypeUtil.<PdfNumber2>cast(curAnnot.getObject(""), PdfNumber2.class).getValue();

                switch (alignment)
                {
                    case 0:  /*Left*/
                       format.setAlignment(PdfTextAlignment.Left);
                        break;
                    case 1:
                       format.setAlignment(PdfTextAlignment.Center);
                        break;
                    case 2:
                       format.setAlignment(PdfTextAlignment.Right);
                        break;
                    default:
                        break;
                }

                if (curAnnot.hasKey("") && curAnnot.getObject("") instanceof PdfNumber2)
                {
                    int ff = TypeUtil.<PdfNumber2>cast(curAnnot.getObject(""), PdfNumber2.class).getValue();
                    // 4096 is the single bit 1 << 12; when it is set, text is aligned to the top
                    // of the box instead of the middle.
                    if ((ff & 4096) == 4096)
                    {
                        format.setLineAlignment(PdfVerticalAlignment.Top);
                    }

                }

                if ("".equals(TypeUtil.<PdfName>cast(curAnnot.getObject(""), PdfName.class).getName()))
                {
                    String selectedValue = "";
                    if (curAnnot.getObject("") instanceof PdfString)
                        selectedValue = TypeUtil.<PdfString>cast(curAnnot.getObject(""), PdfString.class).getText();
                    else if(curAnnot.getObject("") instanceof PdfReference2)
                        selectedValue = TypeUtil.<PdfString>cast(TypeUtil.<PdfReference2>cast(curAnnot.getObject(""), PdfReference2.class).getObject(), PdfString.class).getText();
                    // For a non-empty selected value, parseOptions turns Opt into key/display
                    // pairs. If the selected value is a key there, its paired text becomes the
                    // drawn value, or "" when the paired item is not a string.
                    if (!StringUtils2.isNullOrEmpty(selectedValue))
                    {
                        Dictionary options = parseOptions(curAnnot.getObject("Opt"));
                        if (options != null &&  options.containsKey(selectedValue))
                        {
                            value = options.get_Item(selectedValue) instanceof PdfString ?
                                      TypeUtil.<PdfString>cast(options.get_Item(selectedValue), PdfString.class).getText() : "";
                        }
                    }
                }

                // The Rect array becomes the field rectangle; annotations with a height of 0 are
                // skipped, because the text box and font size below are derived from the height.
                if (curAnnot.getObject("Rect") instanceof PdfArray2)
                {
                    rect = RectF2.fromRectF(PdfRectangle2.toRectF(TypeUtil.<PdfArray2>cast(curAnnot.getObject("Rect"), PdfArray2.class).toRect()));
                    if (rect.getSize().getHeight() == 0)
                        continue;

                    // The annotation's own appearance string, when present, is parsed into
                    // pendingAppearance, which supplies the font name, size and color used below.
                    if (curAnnot.getObject("") instanceof  PdfString)
                        pendingAppearance = parseFieldDictionary(TypeUtil.<PdfString>cast(curAnnot.getObject(""), PdfString.class).getText());


                    String actualFontName;
                    // The size is kept as text, for example "9.6", and the color goes through
                    // parseColor.
                    if (pendingAppearance != null) {
                        actualFontName = StringUtils2.trimStart(TypeUtil.<PdfString>cast(pendingAppearance.getObject("FontName"), PdfString.class).getText(), '/');
                        actualFontSize = TypeUtil.cast(pendingAppearance.getObject(EncodedStrings.decode("")), PdfString.class).getText();
                        actualFontColor = parseColor(StringUtils2.splitOnChar(TypeUtil.cast(pendingAppearance.getObject(EncodedLiterals.decode("")), PdfString.class).getText(), ' '));
                    }
                    else
                        actualFontName = "";


                    FontFace2 actualFontFace = null;
                    new PdfSolidBrush(new PdfRGBColor(fontColor.getArgb()));
                    PdfSolidBrush aBrush = null;
                    // With an own appearance string, the font size is the parsed size rounded to
                    // the nearest integer: "9.6" gives (int)(9.6 + 0.5) = 10. A size of "0" leaves
                    // actualFontFace null, so nothing is drawn.
                    if (curAnnot.getObject("") instanceof  PdfString ) {
                        if (Float.parseFloat(actualFontSize) != 0)
                            actualFontFace = new FontFace2(actualFontName, 0, (int) (Float.parseFloat(actualFontSize) + 0.5));
                        aBrush = new PdfSolidBrush(new PdfRGBColor(actualFontColor.getArgb()));

                    }
                    else
                    {
                        // Otherwise the size is 85% of the rectangle height, rounded: a height of
                        // 14 gives (int)(11.9 + 0.5) = 12.
                        actualFontFace = new FontFace2(fontName, 0, (int) (rect.getSize().getHeight() * 0.85f + 0.5));
                        aBrush = new PdfSolidBrush(new PdfRGBColor( fontColor.getArgb() ));

                    }
                    // The default text box covers the whole field width and is 2.1 taller than the
                    // field.
                    RectF2 textBox = new RectF2(0, 0, rect.getWidth(), rect.getHeight() + 2.1f);
                    // Drawing needs a value, a font name, a size and a font face all to be
                    // present.
                    if (!StringUtils2.isNullOrEmpty(value) && !StringUtils2.isNullOrEmpty(actualFontName) && !StringUtils2.isNullOrEmpty(actualFontSize) && actualFontFace != null)
                    {
                        PdfTrueTypeFont fontTtf = new PdfTrueTypeFont(actualFontFace.getFamilyName(), actualFontFace.getStyle(), actualFontFace.getSize(), true);

                        if ("".equals(TypeUtil.<PdfName>cast(curAnnot.getObject(""), PdfName.class).getName()) && curAnnot.hasKey("") && curAnnot.getObject("") instanceof PdfNumber2)
                        {

                            if ((TypeUtil.<PdfNumber2>cast(curAnnot.getObject(""), PdfNumber2.class).getValue() & 4096) == 4096)
                            {
                                // Top-aligned text is inset 1 unit from each side and starts below
                                // the font ascent: with an ascent of 8, y = 1 + 8 + 0.5 = 9.5.
                                textBox = new RectF2(1, 1 + Math.abs(fontTtf.getMetrics().getAscent(null)) + 0.5f, rect.getWidth() - 2, rect.getHeight() - 2);
                            }
                            else
                            {
                                // Otherwise the box is exactly one font height tall and centered
                                // vertically: a field 20 high with a font height of 12 gives y =
                                // (20 - 12) / 2 = 4.
                                textBox = new RectF2(1, (rect.getHeight() - fontTtf.getHeight()) / 2, rect.getWidth() - 2, fontTtf.getHeight());
                            }
                        }

                        if ((curAnnot.hasKey("") || !curAnnot.hasKey("") || !TypeUtil.<PdfDictionary5>cast(curAnnot.getObject(""), PdfDictionary5.class).hasKey("")) &&
                            (!"".equals(TypeUtil.<PdfName>cast(curAnnot.getObject(""), PdfName.class).getName()) || curAnnot.hasKey("")))
                        {

                            // The template has the field's size; the drawn string sits inside one
                            // marked-content section. The template is referenced from a new
                            // dictionary that replaces the annotation's existing entry under that
                            // key.
                            PdfTemplate template = new PdfTemplate(SizeVector.toSizeF(rect.getSize()), false);
                            template.getGraphics().getMarkedContent().beginMarkedContent("");
                            template.getGraphics().save();
                            template.getGraphics().drawString(value, fontTtf, aBrush, RectF2.toRectF(textBox), format);
                            template.getGraphics().getMarkedContent().endMarkedContent();
                            appearanceDictionary = new PdfDictionary5();
                            appearanceDictionary.setObject("", new PdfReference2(template));
                            curAnnot.setObject("", appearanceDictionary);
                        }
                    }
                    // Resets the per-annotation text, size and color so that the next annotation
                    // starts without them.
                    value = "";
                    actualFontSize = "";
                    actualFontColor = Color3.Empty;
                }
            }
        }

    }

    /**
     * A simpler form of buildFontResources: every Font entry, whether referenced or inline, gets a
     * new PdfTextLayouter. It does not use the document cache, does not mark anything dirty and
     * does not read the Parent node, so page is used only for building the layouters.
     */
    public static Dictionary<String, Object> buildFontResourcesSimple(PdfDictionary5 dictionary, PdfPageBase page) throws Exception {
        Dictionary<String, Object> result = new Dictionary<String, Object>();
        if (dictionary != null)
        {
            PdfObject3 fontsDict = dictionary.getObject("Font");
            if (fontsDict != null)
            {
                PdfDictionary5 fonts = null;
                if (fontsDict instanceof PdfReference2)
                    fonts = TypeUtil.cast(TypeUtil.<PdfReference2>cast(fontsDict, PdfReference2.class).getObject(), PdfDictionary5.class);
                else
                    fonts = TypeUtil.cast(fontsDict, PdfDictionary5.class);

                if(fonts != null)
                {
                    Iterator iterator = fonts.entrySet().iterator();
                    while (iterator.hasNext())
                    {
                        KeyValuePair entry = (KeyValuePair) iterator.next();
                        if (entry.getValue() instanceof PdfReference2) {
                            result.addItem(((PdfName) entry.getKey()).getName(), new PdfTextLayouter(page, TypeUtil.cast(entry.getValue(), PdfReference2.class).getObject()));
                        }
                        else
                            result.addItem(((PdfName) entry.getKey()).getName(), new PdfTextLayouter(page, (PdfObject3)entry.getValue()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Turns space-separated number tokens into an ARGB color. One token gives a gray, three give
     * RGB, and four are read as alpha followed by RGB. When every component is at most 1, all of
     * them are scaled by 255: "0 0.5 1" gives 0, 127, 255, since 127.5 is truncated to 127. Any
     * other token count, including none, gives opaque black. A non-numeric token throws
     * NumberFormatException.
     */
    private Color3 parseColor(String[] color) {
        float[] toks = new float[color.length];
        for (int i = 0; i < color.length; i++)
            toks[i] = Float.parseFloat(color[i]);

        int cr = 0, cg = 0, cb = 0;
        int a = 255;
        if (toks.length == 1)
            cr = cg = cb = (int) (toks[0] <= 1 ? toks[0] * 255.0f : toks[0]);

        if (toks.length == 3)
        {
            if (toks[0] <= 1 && toks[1] <= 1 && toks[2] <= 1)
            {
                toks[0] *= 255.0f;
                toks[1] *= 255.0f;
                toks[2] *= 255.0f;
            }
            cr = (int) toks[0];
            cg = (int) toks[1];
            cb = (int) toks[2];
        }

        if (toks.length == 4)
        {
            // Scaling happens only when all four values are at most 1, so "1 0.5 0.5 200" is used
            // unscaled.
            if (toks[0] <= 1 && toks[1] <= 1 && toks[2] <= 1 && toks[3] <= 1)
            {
                toks[0] *= 255.0f;
                toks[1] *= 255.0f;
                toks[2] *= 255.0f;
                toks[3] *= 255.0f;
            }
            a = (int) toks[0];
            cr = (int) toks[1];
            cg = (int) toks[2];
            cb = (int) toks[3];
        }

        return Color3.fromArgb(a, cr, cg, cb);
    }

    /**
     * Tokenizes an appearance string as content-stream operators. Each operator, with the
     * characters in unwantedChars removed and its whitespace trimmed, is classified by
     * typeMatcher. Case 0 stores the first operand, case 1 stores all operands joined by single
     * spaces, and case 2 stores the font name from the first operand and the size from the second.
     * Operators that match no case are ignored, and an operator with fewer operands than its case
     * reads throws ArrayIndexOutOfBoundsException.
     */
    private PdfDictionary5 parseFieldDictionary(String data) throws Exception {
        PdfDictionary5 result = new PdfDictionary5();

        PdfContentParser parser = new PdfContentParser(TextEncoding.defaultCharset().encodeString(data));

        //parse Appearance stream data
        for (ContentOperator2 token : (Iterable<ContentOperator2>) parser.parseTokens())
        {
            String op = token.getOperator();
            String[] operands = token.getOperands();
            token.consume();
            // The operator is cleaned before the lookup so that the listed characters cannot stop
            // it from matching.
            for (char c : this.unwantedChars)
            {
                if (op.contains(Character.toString(c)))
                    op = op.replace(Character.toString(c), "");
            }
            switch (typeMatcher.lookup(StringUtils2.trimWhitespace(op)))
            {
                case 0:
                    result.addEntry(new PdfName(EncodedLiterals.decode("")), new PdfString(operands[0]));
                    break;

                case 1:
                result.addEntry(new PdfName(EncodedStrings.decode("")), new PdfString(StringUtils2.joinWith(" ", operands)));
                    break;

                case 2:
                result.addEntry(new PdfName("FontName"), new PdfString(operands[0]));
                result.addEntry(new PdfName(EncodedLiterals.decode("")), new PdfString(operands[1]));
                    break;
            }
        }

        return result;
    }

    /**
     * Holds the form-level appearance string read from AcroForm until parseFieldDictionary
     * consumes it; it lives on the shared instance, so it persists across calls.
     */
    private String pendingFieldName = "";
    private char[] unwantedChars = {};
    /**
     * Maps a cleaned operator name to the case number used by the switch in parseFieldDictionary.
     */
    private final static AnnotationTypeTable typeMatcher = new AnnotationTypeTable("", "", "");

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static FormAppearanceBuilder getInstance()
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                instance = new FormAppearanceBuilder();
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private Dictionary parseOptions(PdfObject3 key) throws Exception {
        Dictionary<String, Object> result = new Dictionary<String, Object>();
        PdfArray2 arr = null;

        if (key instanceof PdfReference2)
            arr = TypeUtil.cast(TypeUtil.<PdfReference2>cast(key, PdfReference2.class).getObject(), PdfArray2.class);
        else if (key instanceof PdfArray2)
            arr = TypeUtil.cast(key, PdfArray2.class);
        if (arr != null && arr.size() > 0)
        {
            // index advances in step with i, so each array element is visited exactly once.
            int index = 0;
            for (int i = 0; i < arr.size(); i++)
            {
                if (arr.getItem(index) instanceof PdfArray2)
                {
                    PdfArray2 pair = TypeUtil.<PdfArray2>cast(arr.getItem(index), PdfArray2.class);
                    result.addItem(TypeUtil.<PdfString>cast(pair.getItem(0), PdfString.class).getText(), pair.getItem(1));
                }
                index++;
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public Dictionary<String, Object> patternResources(PdfDictionary5 dictionary) throws Exception {
        Dictionary<String, Object> result = new Dictionary<String, Object>();

        if (dictionary != null && dictionary.hasKey("Pattern"))
        {
            PdfObject3 pattern = null;
            if (dictionary.getObject("Pattern") instanceof PdfDictionary5)
                pattern = dictionary.getObject("Pattern");
            else
                pattern = TypeUtil.<PdfReference2>cast((dictionary.getObject("Pattern")), PdfReference2.class).getObject();

            if (pattern instanceof PdfDictionary5)
            {
                Iterator iterator = ((PdfDictionary5)pattern).entrySet().iterator();
                while (iterator.hasNext())
                {
                    KeyValuePair entry = (KeyValuePair) iterator.next();
                    PdfDictionary5 patternDict = new PdfDictionary5();
                    if (entry.getValue() instanceof PdfReference2)
                    {
                        PdfObject3 obj = TypeUtil.<PdfReference2>cast((entry.getValue()), PdfReference2.class).getObject();
                        if (obj instanceof PdfDictionary5)
                            patternDict = TypeUtil.cast(obj, PdfDictionary5.class);
                        else if (obj instanceof PdfReference2)
                            patternDict = TypeUtil.cast(TypeUtil.<PdfReference2>cast(obj, PdfReference2.class).getObject(), PdfDictionary5.class);
                        result.addItem(((PdfName) entry.getKey()).getName(), new XObjectRenderer(patternDict, ((PdfName) entry.getKey()).getName()));
                    }
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public PdfKeyLookup getResources(PdfPageBase page) throws Exception {
        PdfKeyLookup newResources = new PdfKeyLookup();
        PdfDictionary5 pageResources = page.getResources();
        PdfArray2 formArr = page.getAnnotArray();

        // Appearances are generated only when the document is a PdfDocumentWidget whose form
        // exists and asks for appearances. This happens before any other resources are gathered
        // and writes the NeedAppearances flag into newResources.
        if (page.getDocument() instanceof PdfDocumentWidget && ((PdfDocumentWidget)page.getDocument())._getForm() != null && ((PdfDocumentWidget)page.getDocument())._getForm().getNeedAppearances())
        {
            updateFieldAppearances(formArr, page.getDocument().getCatalog(), newResources);
        }

        Dictionary<String, Object> colorResources = colorSpaceResources(pageResources, page);
        newResources = addEntries(newResources, colorResources);
        Dictionary<String, Object> fontResources = buildFontResources(pageResources, page);
        newResources = addEntries(newResources, fontResources);
        Dictionary<String, Object> xObjectRes = xObjectResources(pageResources);
        newResources = addEntries(newResources, xObjectRes);
        Dictionary<String, Object> subRes = subDictionaryResources(TypeUtil.cast(pageResources, PdfDictionary5.class));
        newResources = addEntries(newResources, subRes);

        Dictionary<String, Object> pRes = patternResources(TypeUtil.cast(pageResources, PdfDictionary5.class));

        newResources = addEntries(newResources, pRes);

        // The annotation array is added as is under "Annots", after any appearances have been
        // written into it.
        if (formArr != null)
        {
            newResources.add("Annots", formArr);
        }


        // Each pass reads the current XObject map, adds fonts and XObjects from every child that
        // has Resources, and moves pageResources to that map's Resources entry. The walk goes one
        // level deeper per pass and ends when that entry is missing or has no XObject key.
        while (pageResources != null && pageResources.hasKey("XObject"))
        {
            PdfDictionary5 xo = pageResources.getObject("XObject") instanceof PdfReference2 ? TypeUtil.cast(TypeUtil.<PdfReference2>cast(pageResources.getObject("XObject"), PdfReference2.class).getObject(), PdfDictionary5.class) :TypeUtil.cast(pageResources.getObject("XObject"), PdfDictionary5.class);

            // The next level is taken before the children are scanned; a missing Resources entry
            // makes pageResources null, which ends the loop after this pass.
            pageResources = TypeUtil.cast(xo.getObject("Resources"), PdfDictionary5.class);


            Iterator iterator = xo.entrySet().iterator();
            while (iterator.hasNext())
            {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                PdfDictionary5 child = (entry.getValue()) instanceof PdfReference2 ? TypeUtil.cast(TypeUtil.<PdfReference2>cast((entry.getValue()), PdfReference2.class).getObject(), PdfDictionary5.class)
                                : TypeUtil.cast(entry.getValue(), PdfDictionary5.class);
                // Children without Resources contribute nothing; for the others, only fonts and
                // XObjects are gathered, not color spaces, patterns or the sub-dictionary.
                if (child != null && child.hasKey("Resources"))
                {
                    PdfDictionary5 childRes = child.getObject("Resources") instanceof PdfReference2 ?
                            TypeUtil.cast(TypeUtil.<PdfReference2>cast((child.getObject("Resources")), PdfReference2.class).getObject(), PdfDictionary5.class)
                            : TypeUtil.cast(child.getObject("Resources"), PdfDictionary5.class);

                    Dictionary<String, Object> formFontResources = buildFontResources(childRes, page);
                    newResources = addEntries(newResources, formFontResources);
                    Dictionary<String, Object> formXObjectResources = xObjectResources(childRes);
                    newResources = addEntries(newResources, formXObjectResources);

                }
            }
        }

        return newResources;
    }

    @SuppressWarnings("unchecked")
    public Dictionary<String, Object> subDictionaryResources(PdfDictionary5 dictionary) throws Exception {
        Dictionary<String, Object> result = new Dictionary<String, Object>();
        if (dictionary != null && dictionary.hasKey(""))
        {
            PdfObject3 resourceObject = null;
            if ((dictionary.getObject("")) instanceof PdfDictionary5)
                resourceObject = (dictionary.getObject(""));
            else
                resourceObject = (TypeUtil.<PdfReference2>cast((dictionary.getObject("")), PdfReference2.class)).getObject();

            if (resourceObject instanceof PdfDictionary5)
            {
                Iterator iterator = ((PdfDictionary5)resourceObject).entrySet().iterator();
                while (iterator.hasNext())
                {
                    KeyValuePair entry = (KeyValuePair) iterator.next();
                    PdfDictionary5 entryDict = new PdfDictionary5();
                    if (entry.getValue() instanceof PdfReference2)
                    {
                        // A reference whose object number (primary) is negative is not resolved,
                        // so the renderer gets an empty dictionary; a reference that leads to
                        // another reference is followed one more step.
                        if (TypeUtil.<PdfReference2>cast(entry.getValue(), PdfReference2.class).getObjectKey().primary >= 0)
                        {
                            PdfObject3 obj = TypeUtil.<PdfReference2>cast((entry.getValue()), PdfReference2.class).getObject();
                            if (obj instanceof PdfDictionary5)
                                entryDict = TypeUtil.cast(obj, PdfDictionary5.class);
                            else if (obj instanceof PdfReference2)
                                entryDict = TypeUtil.cast(TypeUtil.<PdfReference2>cast(obj, PdfReference2.class).getObject(), PdfDictionary5.class);
                        }
                        result.addItem(((PdfName) entry.getKey()).getName(), new XObjectRenderer(entryDict, ((PdfName) entry.getKey()).getName()));
                    }
                    else
                    {
                        // Inline values are cast straight to a dictionary and wrapped under their
                        // name.
                        PdfDictionary5 dict = TypeUtil.cast(entry.getValue(), PdfDictionary5.class);
                        result.addItem(((PdfName) entry.getKey()).getName(), new XObjectRenderer(dict, ((PdfName) entry.getKey()).getName()));
                    }
                }
            }
        }
        return result;
    }
}
