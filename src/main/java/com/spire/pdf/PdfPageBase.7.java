package com.spire.pdf;
import android.support.annotation.RequiresApi;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.AlignmentFlags2;
import com.spire.pdf.packages.AnnotationWidgetHelper;
import com.spire.pdf.packages.ContextManager;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.Experimental;
import com.spire.pdf.packages.FontCharset;
import com.spire.pdf.packages.FontFamily;
import com.spire.pdf.packages.GraphicsState6;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.IntVector;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.PageAnnotations;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfResource;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.StyledFont;
import com.spire.pdf.packages.TextDecoder;
import com.spire.pdf.packages.TextMetrics2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfDocumentWidget;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Represents a page in a PDF document.
 */
public abstract class PdfPageBase implements IPdfWrapper {

    public static boolean annotationsProcessed = false;
    /// <summary>
    /// Specifies whether the printing of the annotations is enabled or not.
    /// </summary>
    private boolean printable = true;

    private boolean kerningEnabled = true;

    private List annotationDictList = new List();

    public List<PdfObject3> annotationRefs = null;

    private GraphicsState6 resourcesMap = new GraphicsState6();

    public void drawTextLines() {
        String firstLine = TextDecoder.decodeText("");
        String secondLine = StringDecoder.decode("");
        PdfGraphicsState state = this.getCanvas().save();
        PdfFont font = new PdfFont(PdfFontFamily.Helvetica, 15.0f);
        PdfSolidBrush brushBlack = new PdfSolidBrush(new PdfRGBColor(PdfColor.namedColor35().getArgb()));
        PdfSolidBrush brushgray = new PdfSolidBrush(new PdfRGBColor(PdfColor.namedColor141().getArgb()));
        PdfSolidBrush brushOrange = new PdfSolidBrush(new PdfRGBColor(PdfColor.namedColor37().getArgb()));
        PdfStringFormat leftAlignment = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Middle);
        this.getCanvas().drawString(TextDecoder.decodeText(""), font, brushgray, (float) 30, (float) 10,
                leftAlignment);
        font = new PdfFont(PdfFontFamily.Helvetica, 10.0f);
        leftAlignment = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Middle);
        getCanvas().drawString(firstLine, font, brushBlack, (float) 30, (float) 40, leftAlignment);
        getCanvas().drawString(secondLine, font, brushOrange, (float) 30, (float) 70, leftAlignment);
        getCanvas().restore(state);
    }

    private boolean annotationsLocked;

    /**
     * Sets the annotations lock
     *
     * @param'value'if set to <c>true</c> [value].
     */
    public void setAnnotationsLocked(boolean value) {
        this.annotationsLocked = value;
    }

    /**
     * Loads the annotations.
     **/
    public void loadAnnotations() {
        annotationsProcessed = true;
        if (!(getPageDictionary().containsKey("Annots")))
            return;
        PdfArray2 annots = TypeUtil.tryCast(objectResolver.resolveObject(getPageDictionary().getItem("Annots")), PdfArray2.class);
        PdfDocumentWidget docWidget = TypeUtil.tryCast(getDocument(), PdfDocumentWidget.class);
        for (int i = 0, index = 0; i < annots.size(); ++i) {
            PdfDictionary5 annotDict = TypeUtil.tryCast(objectResolver.resolveObject(annots.getItem(index)), PdfDictionary5.class);
            if (docWidget != null && !(docWidget.sub()) && !(isFormField(annots.getItem(index))) && annotDict != null) {
                annotationDictList.add(annotDict);
            }
            index = ++index;
        }
        annotations = new PageAnnotations(this);
    }

    /**
     * Copies the annotations from source page to the current page.
     *
     * @param'doc'document source.
     * @param'page'page source, that contains annotations.
     **/
    public void copyAnnotations(PdfDocumentBase doc, PdfPageBase page) {

        Iterable annot = page.getAnnotArray();
        if (annot != null) {
            PdfArray2 annots = new PdfArray2();
            PdfReference2 pageRef = new PdfReference2(this);
            this.getPageDictionary().addItem("Annots", annots);
            Iterator i = annot.iterator();
            while (i.hasNext()) {
                PdfObject3 obj = (PdfObject3) i.next();
                PdfDictionary5 copy = new PdfDictionary5(TypeUtil.tryCast(PdfDocumentWriter2.dereference(obj), PdfDictionary5.class));
                copy.setItem("", pageRef);
                annots.add(new PdfReference2(copy));
            }
        }
    }

    /**
     * Creates the font descriptor.
     *
     * @param'page'the font dictionary.
     * @param'size'the size.
     * @param'name'the font name.
     * @return Font descriptor
     */
    public TextMetrics2 createFontDescriptor(PdfDictionary5 page, float size, PdfName name) {
        TextMetrics2 descInfo = new TextMetrics2();

        if (page.containsKey("FontDescriptor")) {
            PdfDictionary5 fontdesc = TypeUtil.tryCast(TypeUtil.tryCast(page.getItem("FontDescriptor"), PdfReference2.class).getObject(), PdfDictionary5.class);

            PdfNumber2 ascent = TypeUtil.tryCast(fontdesc.getItem("Ascent"), PdfNumber2.class);
            if (ascent != null) {
                descInfo.ascentScale = ascent.intValue();
            }

            PdfNumber2 descent = TypeUtil.tryCast(fontdesc.getItem("Descent"), PdfNumber2.class);
            if (descent != null) {
                descInfo.descentScale = descent.intValue();
            }

            descInfo.baseSize = size;
            descInfo.superScale = descInfo.ascentScale - descInfo.descentScale;

            descInfo.familyName = name.getValue();

            if (page.containsKey("Widths")) {
                PdfArray2 widthsArray = TypeUtil.tryCast(page.getItem("Widths"), PdfArray2.class);
                if (widthsArray == null)
                    widthsArray = TypeUtil.tryCast(TypeUtil.tryCast(page.getItem("Widths"), PdfReference2.class).getObject(), PdfArray2.class);

                int[] widthsArrayIntegerValue = new int[widthsArray.size()];

                for (int i = 0, index = 0; i < widthsArray.size(); i++) {
                    int number = TypeUtil.tryCast(widthsArray.getItem(index), PdfNumber2.class).intValue();
                    widthsArrayIntegerValue[index] = number;
                    index = ++index;
                }
                descInfo.setWidths(new IntVector(widthsArrayIntegerValue));
            }

            descInfo.fontName = name.getValue();
        }
        return descInfo;
    }

    /**
     * Gets the left margin offset.
     *
     * @param'isOdd'is page odd.
     * @param'startPage'is start page.
     * @return Left margin offset
     */
    @RequiresApi(api = 21)
    public float getLeftMarginOffset(boolean isOdd, boolean startPage) {
        float offset = isOdd ? this.getDocument().getPageSettings().getMargins().getLeft() : 0;
        PdfPageTemplateElement element = this.getDocument().getTemplate().getLeftTemplateElement(this, startPage);
        offset += (element != null) ? element.getWidth() : 0;
        return offset;
    }

    /**
     * Gets the right margin offset.
     *
     * @param'isOdd'is page odd.
     * @param'startPage'is start page.
     * @return Right margin offset
     */
    @RequiresApi(api = 21)
    public float getRightMarginOffset(boolean isOdd, boolean startPage) {
        float offset = isOdd ? this.getDocument().getPageSettings().getMargins().getRight() : 0;
        PdfPageTemplateElement element = this.getDocument().getTemplate().getRightTemplateElement(this, startPage);
        offset += (element != null) ? element.getWidth() : 0;
        return offset;
    }

    /**
     * The List of the templates from the current page.
     */
    private List templateElements = new List();

    public java.util.List toJavaTemplateList() {
        return List.toJava(this.getTemplateElements());
    }

    /**
     * Apply the page info.
     *
     * @param'info'Content stream of page.
     */
    public void applyPageInfo(Image2 info)
            throws com.spire.ms.System.Exception {

        if (info.getContent() != null) {
            this.setContents((String) info.getContent());
        }

    }

    /**
     * Gets the item value of the dictionary object, if the value is a reference then it is dereferenced.
     *
     * @param'obj'the object.
     * @param'key'the Name of the object.
     * @return Value
     */
    public PdfObject3 getDictionaryValue(PdfObject3 obj, String key) {
        PdfDictionary5 dict = TypeUtil.tryCast(obj, PdfDictionary5.class);
        if (dict == null) {
            dict = TypeUtil.tryCast(TypeUtil.tryCast(obj, PdfReference2.class).getObject(), PdfDictionary5.class);
        }

        if (dict != null && dict.containsKey(key)) {
            return dict.getItem(key);
        } else {
            return null;
        }
    }

    /**
     * Gets the fonts.
     *
     * @param'doc'Document that owns the fonts.
     * @returns The fonts used in the page.
     */
    public PdfFontBase[] getFonts(PdfDocumentBase doc) {
        List fonts = new List();

        loadResources();

        if (annotationRefs != null) {
            Iterator annotIter = annotationRefs.iterator();
            while (annotIter.hasNext()) {

                PdfReference2 ref = (PdfReference2) annotIter.next();
                PdfDictionary5 annot = TypeUtil.tryCast(ref.getObject(), PdfDictionary5.class);

                PdfName fontName = TypeUtil.tryCast(getObjectResolver().resolveObject(annot.getItem("BaseFont")), PdfName.class);
                PdfFont font = (PdfFont) PdfNewDocument.getDefaultFont();
                PdfFontBase fontBase = PdfFont.createFont(font.getFontFamily(), 12.0f, font.getStyle(), doc.getResourceCache());

                float size = 12.0f;
                String resName = this.getFontResourceName(fontName);
                if (!StringUtils2.isNullOrEmpty(resName)) {
                    size = this.getFontSizeOf(resName);
                }

                if (annot.containsKey("Subtype")) {
                    PdfName subtype = TypeUtil.tryCast(getObjectResolver().resolveObject(annot.getItem("Subtype")), PdfName.class);

                    if ("Type1".equals(subtype.getValue())) {
                        try {

                            fontBase = PdfFont.createFont(toFontFamily(fontName.getValue()), size, getFontStyles(fontName.getValue()), doc.getResourceCache());
                        } catch ( IllegalArgumentException e) {
                            TextMetrics2 info = createFontDescriptor(annot, size, fontName);
                            String allName = fontName.getValue().substring(fontName.getValue().indexOf(43) + 1);
                            EnumSet style = EnumSet.of(PdfFontStyle.Regular);
                            String familyName;
                            String styleName;
                            if (allName.contains(TextDecoder.decodeText(""))) {
                                familyName = styleName = StringUtils2.remove(allName, allName.indexOf(StringDecoder.decode("")));
                            } else if (allName.contains(TextDecoder.decodeText(""))) {
                                style = EnumSet.of(PdfFontStyle.Bold);
                                familyName = allName;
                                styleName = allName;
                            } else
                            {
                                if (allName.contains(StringDecoder.decode(""))) {
                                    style = EnumSet.of(PdfFontStyle.Italic);
                                }
                                familyName = allName;
                                styleName = allName;
                            }
                            if (styleName.contains(TextDecoder.decodeText("")))
                            {
                                style = PdfFontStyle.fromFlags(PdfFontStyle.Italic.getValue() | PdfFontStyle.Bold.getValue());
                            }
                            if (familyName.contains(""))
                            {
                                familyName = StringUtils2.remove(familyName, familyName.indexOf(""));
                            }
                            if (familyName.contains("-"))
                            {
                                familyName = StringUtils2.remove(familyName, familyName.indexOf("-"));
                            }

                            fontBase = PdfFont.createFont(font.getFontFamily(), size, style, doc.getResourceCache());
                            FontCharset fontref = fontBase.getMetrics().getFontRef();
                            fontBase.setMetrics(info);
                            fontBase.getMetrics().fontName = familyName;
                            fontBase.getMetrics().setFontRef(fontref);
                        }
                    } else if ("TrueType".equals(subtype.getValue())) {
                        TextMetrics2 info = createFontDescriptor(annot, size, fontName);
                        String allName = fontName.getValue().substring(fontName.getValue().indexOf(43) + 1);
                        int styleValue = 0;
                        String familyName;
                        String styleName;
                        if (allName.contains(StringDecoder.decode("")))
                        {
                            familyName = styleName = StringUtils2.remove(allName, allName.indexOf(TextDecoder.decodeText("")));
                            styleValue = 0;
                        }
                        else if (allName.contains(StringDecoder.decode("")))
                        {
                            familyName = allName;
                            styleName = allName;
                            styleValue = 1;
                        }
                        else
                        {
                            if (allName.contains(TextDecoder.decodeText(""))) {
                                styleValue = 2;
                            }
                            familyName = allName;
                            styleName = allName;
                        }
                        if (styleName.contains(StringDecoder.decode("")))
                        {
                            styleValue = 3;
                        }
                        if (familyName.contains(""))
                        {
                            familyName = StringUtils2.remove(familyName, familyName.indexOf(""));
                        }
                        if (familyName.contains("-"))
                        {
                            familyName = StringUtils2.remove(familyName, familyName.indexOf("-"));
                        }
                        FontFamily familyNames[] = FontFamily.getAllFamilies();
                        for (FontFamily familyname : familyNames) {
                            if (familyName.contains(familyname.getName().replace(" ", ""))) {

                                familyName = familyname.getName();
                                break;
                            }
                        }
                        boolean isembedded = annot.containsKey("ToUnicode");

                        fontBase = PdfTrueTypeFont.fromDescriptorAuto(new StyledFont(familyName, size, AlignmentFlags2.fromValue(styleValue)), isembedded, null);
                        FontCharset fontref = fontBase.getMetrics().getFontRef();
                        fontBase.setMetrics(info);
                        fontBase.getMetrics().fontName = familyName;
                        fontBase.getMetrics().setFontRef(fontref);
                    } else if ("Type0".equals(subtype.getValue())) {
                        if (annot.containsKey("ToUnicode")) {
                            PdfArray2 array = new PdfArray2();
                            if (annot.getItem("DescendantFonts") instanceof PdfArray2) {
                                array = TypeUtil.tryCast(annot.getItem("DescendantFonts"), PdfArray2.class);
                            }
                            if (annot.getItem("DescendantFonts") instanceof PdfReference2) {
                                array = TypeUtil.tryCast(TypeUtil.tryCast(annot.getItem("DescendantFonts"), PdfReference2.class).getObject(), PdfArray2.class);
                            }
                            PdfReference2 desFontsref = TypeUtil.tryCast(array.getItem(0), PdfReference2.class);

                            PdfDictionary5 descfontDic = TypeUtil.tryCast(desFontsref.getObject(), PdfDictionary5.class);

                            PdfReference2 descfontdicRef = TypeUtil.tryCast(descfontDic.getItem("FontDescriptor"), PdfReference2.class);

                            PdfDictionary5 fontDicter = TypeUtil.tryCast(descfontdicRef.getObject(), PdfDictionary5.class);
                            PdfName descFontName = TypeUtil.tryCast(fontDicter.getItem("FontName"), PdfName.class);
                            TextMetrics2 info = createFontDescriptor(descfontDic, size, descFontName);
                            String allName = descFontName.getValue().substring(descFontName.getValue().indexOf(43) + 1);
                            int styleValue = 0;
                            String familyName;
                            String styleName;
                            if (allName.contains(TextDecoder.decodeText("")))
                            {
                                familyName = styleName = StringUtils2.remove(allName, allName.indexOf(StringDecoder.decode("")));
                                styleValue = 0;
                            }
                            else if (allName.contains(TextDecoder.decodeText("")))
                            {
                                familyName = allName;
                                styleName = allName;
                                styleValue = 1;
                            }
                            else
                            {
                                if (allName.contains(StringDecoder.decode(""))) {
                                    styleValue = 2;
                                }
                                familyName = allName;
                                styleName = allName;
                            }
                            if (styleName.contains(TextDecoder.decodeText("")))
                            {
                                styleValue = 3;
                            }
                            if (familyName.contains(""))
                            {
                                familyName = StringUtils2.remove(familyName, familyName.indexOf(""));
                            }
                            if (familyName.contains("-"))
                            {
                                familyName = StringUtils2.remove(familyName, familyName.indexOf("-"));
                            }

                            FontFamily familyNames[] = FontFamily.getAllFamilies();
                            for (FontFamily familyname : familyNames) {
                                if (familyName.contains(familyname.getName().replace(" ", ""))) {

                                    familyName = familyname.getName();
                                    break;

                                }
                            }
                            fontBase = PdfTrueTypeFont.fromDescriptorAuto(new StyledFont(familyName, Math.abs(size), AlignmentFlags2.fromValue(styleValue)), true, null);

                            FontCharset fontref = fontBase.getMetrics().getFontRef();
                            fontBase.setMetrics(info);
                            fontBase.getMetrics().fontName = familyName;
                            fontBase.getMetrics().setFontRef(fontref);
                        }
                    }
                }
                fontBase.setFontName(fontName.getValue());
                fonts.add(fontBase);
            }
            return (PdfFontBase[]) fonts.toArray(new PdfFontBase[0]);
        } else {
            return (PdfFontBase[]) fonts.toArray(new PdfFontBase[0]);
        }
    }

    /**
     * Find text on the page according to specified text and resource.
     *
     * @param'text'text to search.
     * @param'pdfRes'the PDF resource.
     * @param'options'the text find options.
     * @return Text find collection.
     */
    public PdfTextFindCollection findText3(String text, PdfResource pdfRes, ItemList5 options
    ) {
        CultureInfo temp = ContextManager.current().getSystemUICulture();
        ContextManager.current().setSystemUICulture(CultureInfo.getCachedInvariant());
        PdfTextFindCollection result = findTextWithOptions(text, pdfRes, options);
        ContextManager.current().setSystemUICulture(temp);
        return result;
    }

    private boolean contentModified;

    /**
     * Gets a value indicating whether the content of current page is modified.
     *
     * @return value indicating whether the content of current page is modified.
     */
    public boolean isContentModified() {
        return contentModified;
    }

    public void setAnnotationDictList(List value) {
        annotationDictList = value;
    }

    /**
     * Sets a value indicating whether this page's layer content is visible on the screen.
     *
     * @param'value'if set to <b>true</b> [value].
     */
    public void setVisibleOnScreen(boolean value) {
        kerningEnabled = value;
        getDefaultLayer().resetPageState(this);
    }

    /**
     * Specifies the annotations printing state.
     *
     * @return True if annotations set for printing;otherwise,false.
     */
    public boolean isPrintable() {
        return printable;
    }

    private int rotationIndex = 0;

    /**
     * Returns the List of the templates from the current page.
     *
     * @return A List that represents the page's templates.
     */
    public List getTemplateElements() {
        return templateElements;
    }

    /**
     * Specifies the annotations printing state.
     *
     * @param'value'if set to <b>true</b> [value].
     */
    public void setPrintable(boolean value) {
        printable = value;
        this.getDefaultLayer().resetPageState(this);
    }

    /**
     * Creates the template from the page.
     *
     * @return Template of page.
     **/
    @RequiresApi(api = 21)
    public PdfTemplate createTemplate() {
        PdfTemplate templats = null;
        getCanvas();
        float offsetY = 0;
        if ((getRotation() == PdfPageRotateAngle.Rotate_Angle_0 || getRotation() == PdfPageRotateAngle.Rotate_Angle_90) && !PdfRectangle2.intersects(getMediaBox2(), getCropBox2())) {
            if (PdfRectangle2.intersects(getCropBox2(), PdfRectangle2.EMPTY)) {
                templats = new PdfTemplate(getActualSize());
            } else {
                PdfRectangle2 template = new PdfRectangle2(0, 0, getCropBox2().getWidth() - getCropBox().left, getCropBox().height() - getCropBox().top);
                if (getCropBox().height() == getCropBox().top) {
                    templats = new PdfTemplate(PdfRectangle2.toRectF(template), getMediaBox());
                } else {
                    templats = new PdfTemplate(PdfRectangle2.toRectF(template));
                }
            }
        } else {
            templats = new PdfTemplate(getSize());
        }
        PdfTemplate template = createTemplate2();
        PdfCanvas tcnvs = templats.getGraphics();
        if ((getRotation() == PdfPageRotateAngle.Rotate_Angle_0 || getRotation() == PdfPageRotateAngle.Rotate_Angle_90) && (getCropBox().width() > 0)) {
            if (getMediaBox().height() - getCropBox().height() >= 0) {
                offsetY = getMediaBox().height() - getCropBox().height();
            }
            tcnvs.drawTemplate(template, Point4.toPointF(new Point4(-(getCropBox().left), -offsetY + template.getLocation().y)));
        } else {
            tcnvs.drawTemplate(template, Point4.toPointF(new Point4(-template.getLocation().x, template.getLocation().y)));
        }
        drawTemplates(tcnvs);
        templats.rotation = getRotation();
        if (getCropBox2().getWidth() > 0) {
            templats.cropOffsetY = getMediaBox2().getY() - getCropBox2().getY();
            templats.cropOffsetX = getCropBox2().getX();
            templats.setActualSize(getActualSize());
        }
        return templats;
    }

    public boolean isKerningEnabled() {
        return kerningEnabled;
    }

    /**
     * Mark page as a tab with the given index, as seen on a pdf interactive form.
     *
     * @param'tabIndex'Field's index in the interactive form's fields/annotations structure.
     **/
    public void setTabIndex(int tabIndex) {
        rotationIndex = tabIndex;
    }

    public PdfFontFamily toFontFamily(String sName) {
        int index = sName.indexOf("-");
        if (index >= 0) {
            sName = sName.substring(0, index);
        }
        if (StringDecoder.decode("").equals(sName)) {
            return PdfFontFamily.Times_Roman;
        } else {
            return PdfFontFamily.valueOf(sName);
        }
    }

    public EnumSet<PdfFontStyle> getFontStyles(String sName) {

        int index = sName.indexOf("-");
        EnumSet<PdfFontStyle> fontStyle = EnumSet.of(PdfFontStyle.Regular);
        if(index>=0)
        {
            String fname =sName.substring(index + 1, sName.length()-index-1+(index+1));
            switch (operatorTable.getIndex(fname))
            {
                case 43:
                    fontStyle = EnumSet.of(PdfFontStyle.Bold);
                    break;
                case 44:
                case 45:
                    fontStyle = PdfFontStyle.fromFlags(PdfFontStyle.Italic.getValue() | PdfFontStyle.Bold.getValue());
                    break;
                case 41:
                case 42:
                    fontStyle = EnumSet.of(PdfFontStyle.Italic);
                    break;
                default:
                    break;

            }
        }
        return fontStyle;
    }

    public GraphicsState6 getResourcesMap() {
        return resourcesMap;
    }

    /**
     * Copies the entries of the font dictionary found in the given resources.
     *
     * @param'resources'the resources dictionary.
     * @return The font entries, or null if the resources hold no font dictionary.
     */
    public Dictionary getFontEntries(PdfDictionary5 resources) {
        Dictionary dictionary;
        if (resources != null && resources.containsKey("Font") && resources.getItem("Font") instanceof PdfDictionary5) {
            PdfDictionary5 fontDict = TypeUtil.tryCast(resources.getItem("Font"), PdfDictionary5.class);
            List values = new List();
            List keys = new List();
            Iterable entries = fontDict.getEntries();
            dictionary = new Dictionary();
            for (DictionaryEntry entry : (Iterable<DictionaryEntry>) entries) {
                keys.add(entry.getKey());
                values.add(entry.getValue());
                dictionary.addItem(entry.getKey(), entry.getValue());
            }
        } else {
            dictionary = null;
        }
        return dictionary;
    }

    private Image2 contentStreamInfo;

    public Image2 getContentStreamInfo() {
        return contentStreamInfo;
    }

    private AnnotationWidgetHelper annotationWidgetHelper;

    public AnnotationWidgetHelper getAnnotationWidgetHelper() {
        if ( annotationWidgetHelper == null )
        {
            annotationWidgetHelper = new AnnotationWidgetHelper(this);
            annotationWidgetHelper.initialize(this,false);
        }
        return annotationWidgetHelper;
    }

    public PdfDocumentWriter2 objectResolver;

    private PdfAnnotationCollection annotations;

    private PdfDictionary5 pageDictionary;

    @Override
    @Experimental
    @Deprecated
    public PdfObject3 getPrimitive() {
        return this.pageDictionary;
    }
}
