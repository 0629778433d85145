package com.spire.pdf;

import android.graphics.Bitmap;
import android.support.annotation.RequiresApi;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationWidget;
import com.spire.pdf.annotations.PdfPopupAnnotationWidget;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.BufferCursor2;
import com.spire.pdf.packages.CMapDecoder;
import com.spire.pdf.packages.ConformanceChecks;
import com.spire.pdf.packages.ContextManager;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.GraphicsState4;
import com.spire.pdf.packages.Image;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.PageRenderer;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfCanvas2;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfException2;
import com.spire.pdf.packages.PdfKeyLookup;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfTextLayouter;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringAccumulator;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.InputSource;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper {

    public PdfSection section;
    private Matrix5 textLineMatrix;
    private float leading;
    private float charSpacing;
    private String fontKey;
    private Matrix5 currentMatrix;
    private PdfKeyLookup colorSpace;
    private Stack<PdfTextLayouter> fontStack;
    private Stack<Matrix5> graphicsStateStack;
    private Stack<Matrix5> colorStack = new Stack<Matrix5>();
    private List<Float> charSpacingStack = new List<Float>();
    private ItemList5 contentOperators;
    private boolean inTextObject;
    private boolean layerVisible = true;
    private PageRenderer pageProperties;
    private PdfDictionary5 pageDictionary;
    private PdfPageResources resources;
    private List annotationDictList = new List();
    private List formFields = new List();
    private SizeVector cachedSize;
    private boolean invertedY = false;
    public PdfDocumentWriter2 objectResolver;
    private boolean forceRedraw = false;

    private PdfCanvas2 canvasState;
    private Stack<GraphicsState4> graphicsStateStack2 = new Stack<GraphicsState4>();

    private PdfTextLayouter currentFont;
    private float lineOffset = 0;
    private PdfColor backgroundColorValue;

    private void saveState() {
        if (this.getCanvasState() != null) {
            GraphicsState4 state = this.getCanvasState().save();
            this.graphicsStateStack2.push(state);
        }

        if (this.fontStack == null) {
            this.fontStack = new Stack<PdfTextLayouter>();
        }
        this.fontStack.push(this.currentFont);

        if (this.graphicsStateStack == null) {
            this.graphicsStateStack = new Stack<Matrix5>();
        }
        this.graphicsStateStack.push(this.textLineMatrix);

        if (this.currentMatrix == null) {
            if (this.contentOperators.count() == 2) {
                this.invertedY = true;
            }
            this.currentMatrix = new Matrix5(1, 0, 0, 1, 0, this.getCanvas().getSize().getHeight());
        }
        this.colorStack.push(this.currentMatrix);

        this.charSpacingStack.addItem(this.charSpacing);
    }

    // Bubble-sorts the values in place and returns the original index of each sorted position.
    private int[] sortIndices(List<Float> field) {
        int[] indeies = new int[field.size()];
        for (int i = 0; i < field.size(); i++) {
            indeies[i] = i;
        }
        for (int i = 0; i < field.size(); i++) {
            for (int j = 0; j < field.size() - i - 1; j++) {
                if (field.get_Item(j).floatValue() > field.get_Item(j + 1).floatValue()) {
                    float field1 = field.get_Item(j).floatValue();
                    field.set_Item(j, field.get_Item(j + 1));
                    field.set_Item(j + 1, field1);
                    int temp = indeies[j];
                    indeies[j] = indeies[j + 1];
                    indeies[j + 1] = temp;
                }
            }
        }
        return indeies;
    }

    private void newTextLine(String[] paras, boolean isOffset) {
        float x = Float.parseFloat(paras[0]);
        float y = Float.parseFloat(paras[1]);
        if (isOffset) {
            this.setBaselineOffset(-y);
        }
        this.lineOffset = 0;
        if (this.textLineMatrix == null) {
            this.textLineMatrix = new Matrix5();
        }
        this.textLineMatrix.translate(x, y);
        this.setTransform(this.textLineMatrix);
    }

    private List reorderByIndex(int[] indeices, List srcList) {
        List list = new List();
        for (int i = 0; i < indeices.length; i++) {
            list.add(srcList.get_Item(indeices[i]));
        }
        return list;
    }

    private Bitmap[] renderBitmaps(boolean isShowAnnotations, List<PdfRectangle2>[] bounds) throws com.spire.ms.System.Exception {
        ContextManager.getCurrent().getSystemUICulture();
        ContextManager.getCurrent().setCulture(CultureInfo.getCachedInvariant());
        if (this.getAnnotationWidgetHelper().renderContext != null) {
            this.getAnnotationWidgetHelper().renderContext.dispose();
            this.getAnnotationWidgetHelper().renderContext = null;
        }
        this.getAnnotationWidgetHelper().prepare(this, true);
        List<PdfImageInfo> images = this.getAnnotationWidgetHelper().exportImages(isShowAnnotations, bounds);
        this.updateImagesInfo(images, bounds);
        ContextManager.getCurrent().setCulture(CultureInfo.getCachedInvariant());
        Bitmap[] bitmaps = new Bitmap[images.size()];
        int i = 0;
        int index = 0;
        while (i < images.size()) {
            bitmaps[i++] = images.get(index++).getImage();
        }
        return bitmaps;
    }

    // Builds the page matrix from a text matrix, flipping the y axis of the page space.
    private void applyTextMatrix(String[] paras) {
        float a = Float.parseFloat(paras[0]);
        float b = Float.parseFloat(paras[1]);
        float c = Float.parseFloat(paras[2]);
        float d = Float.parseFloat(paras[3]);
        float x = Float.parseFloat(paras[4]);
        float y = Float.parseFloat(paras[5]);
        try {
            this.inTextObject = false;
            float f;
            float e;
            if (b * c < 0) {
                boolean isZeroA = a == 0;
                boolean isZeroD = d == 0;
                if ((isZeroA & isZeroD) && b >= 0 && c < 0) {
                    this.inTextObject = true;
                    if (b != 1 || c != -1) {
                        x += c;
                        y += b;
                    }
                }
                f = -c;
                e = -b;
            } else {
                f = -c;
                e = -b;
            }
            if (this.currentMatrix == null) {
                this.currentMatrix = new Matrix5(1, 0, 0, 1, 0, this.getCanvas().getSize().getHeight());
            }

            if (this.getCanvasState() != null) {
                Matrix5 matrix = new Matrix5(a, e, f, d, x, -y);
                matrix = ConformanceChecks.multiply(matrix, this.getCanvasState().getTransform());
                this.getCanvasState().setTransform(matrix);
                this.currentMatrix = this.getCanvasState().getTransform();
            } else {
                Matrix5 matrix = new Matrix5(a, e, f, d, x, -y);
                this.currentMatrix = ConformanceChecks.multiply(matrix, this.currentMatrix);
            }
        } catch (PdfException2 ex) {
        }

    }

    @RequiresApi(api = 21)
    private SizeVector resolvePageSize() {
        SizeVector size;
        if (this.section != null) {
            if (!this.forceRedraw) {
                this.cachedSize = PdfRectangle2.fromRectangle(this.section.getBounds(this, true)).getSize();
                this.forceRedraw = true;
            }
            size = this.cachedSize;
        } else if (this.getDocument() != null) {
            size = this.computeContentBox(true).getSize();
        } else {
            size = SizeVector.fromSizeF(this.getSize());
        }
        return size;
    }

    private void restoreState() {
        if (this.graphicsStateStack2 != null && this.graphicsStateStack2.size() > 0 && this.getCanvasState() != null) {
            GraphicsState4 state = this.graphicsStateStack2.pop();
            this.getCanvasState().restore(state);
        }

        if (this.graphicsStateStack.size() > 0) {
            this.textLineMatrix = this.graphicsStateStack.pop();
        }
        if (this.colorStack.size() > 0) {
            this.currentMatrix = this.colorStack.pop();
        }
        if (this.fontStack.size() > 0) {
            this.currentFont = this.fontStack.pop();
        }
        if (this.charSpacingStack.size() > 0) {
            this.charSpacing = this.charSpacingStack.get_Item(this.charSpacingStack.size() - 1).floatValue();
            this.charSpacingStack.remove(this.charSpacingStack.size() - 1);
        }
    }

    public static PageRenderer attachPageProperties(PdfPageBase page, PageRenderer properties) {
        page.pageProperties = properties;
        return page.pageProperties;
    }

    private SizeVector readBoxSize(PdfDictionary5 dict, String key) {
        PdfArray2 ra = TypeUtil.tryCast(PdfDocumentWriter2.resolve(dict.getValue(key)), PdfArray2.class);
        if (ra == null) {
            throw new PdfParseException(StringAccumulator.decodeText(""));
        }
        if (ra.size() < 4) {
            throw new PdfParseException(BufferCursor2.decodeText(""));
        }
        PdfNumber2 oX = TypeUtil.tryCast(ra.getItem(0), PdfNumber2.class);
        PdfNumber2 oY = TypeUtil.tryCast(ra.getItem(1), PdfNumber2.class);
        PdfNumber2 eX = TypeUtil.tryCast(ra.getItem(2), PdfNumber2.class);
        PdfNumber2 eY = TypeUtil.tryCast(ra.getItem(3), PdfNumber2.class);
        float boxWidth = Math.abs(oX.floatValue() - eX.floatValue());
        float boxHeight = Math.abs(oY.floatValue() - eY.floatValue());
        return new SizeVector(boxWidth, boxHeight);
    }

    private String stripSlash(String text) {
        return text.replace("/", "");
    }

    // Hebrew and Arabic ranges, including the Arabic presentation forms.
    private boolean isRightToLeft(char c) {
        return (c >= '\u05D0' && c <= '\u05EA')
                || (c >= '\u0600' && c <= '\u06FF')
                || (c >= '\u0750' && c <= '\u077F')
                || (c >= '\uFB50' && c <= '\uFDFF')
                || (c >= '\uFE70' && c <= '\uFEFF');
    }

    private void applyMatrix(float a, float b, float c, float d, float e, float f) {
        if (this.getCanvasState() != null) {
            if (a != 0 || b != 0) {
                Matrix5 matrix = new Matrix5(a, b, c, d, e, -f);
                matrix = ConformanceChecks.concat(matrix, this.getCanvasState().getTransform());
                this.getCanvasState().setTransform(matrix);
            }
            this.currentMatrix = this.getCanvasState().getTransform();
        } else {
            Matrix5 matrix = new Matrix5(a, b, c, d, e, -f);
            this.currentMatrix = ConformanceChecks.concat(matrix, this.currentMatrix);
        }
    }

    private PdfObject3 findResourceByKey(PdfPageResources resources) {
        Iterator iterator = resources.getEntries().iterator();
        PdfObject3 dictionary = null;
        while (iterator.hasNext()) {
            KeyValuePair entry = (KeyValuePair) iterator.next();
            PdfName key = (PdfName) entry.getKey();
            if (BufferCursor2.decodeText("").equals(key.toString())) {
                dictionary = PdfDocumentWriter2.resolve((PdfObject3) entry.getValue());
            }
        }
        return dictionary;
    }

    private Image2 createCanvas(InputSource inStream, int w, int h) {
        w = (w > 0) ? w : 1;
        h = (h > 0) ? h : 1;
        PdfBitmap4 canvas = new PdfBitmap4(w, h, 925707);
        canvas.setResolution(96, 96);
        return canvas;
    }

    private PdfColor getTextContext() {
        return this.backgroundColorValue;
    }

    private boolean matchesKey(String key) {
        return BarcodeValidator.isMatch(key, StringAccumulator.decodeText(""));
    }

    @RequiresApi(api = 21)
    private PdfPageOrientation computeOrientation() {
        return SizeVector.fromSizeF(this.getSize()).getWidth() > SizeVector.fromSizeF(this.getSize()).getHeight()
                ? PdfPageOrientation.Landscape
                : PdfPageOrientation.Portrait;
    }

    private String formatFieldText(String[] words, String fontName, PdfKeyLookup dict) {
        String text;
        try {
            text = StringUtils2.joinWith("", words);
            if (dict.containsKey(this.fontKey)) {
                CMapDecoder encoding = TypeUtil.tryCast(this.colorSpace.getValue(this.fontKey), CMapDecoder.class);
                PdfDictionary5 fontDict = encoding.getDict();
                boolean containsDifferences = encoding.checkEncodingFlag();
                int charCount = encoding.getCharMap().size();
                charCount = (charCount == 0) ? encoding.getNamedMap().size() : charCount;
                CMapDecoder match = null;
                if ((containsDifferences && charCount == 0)) {
                    List dicts = new List();
                    Iterator fieldIter = this.formFields.iterator();
                    while (fieldIter.hasNext()) {
                        dicts.add(((CMapDecoder) fieldIter.next()).getDict());
                    }
                    if (dicts.contains(fontDict)) {
                        List<CMapDecoder> allDecoders = new List<CMapDecoder>();
                        dicts.remove(fontDict);
                        Iterator iter = dicts.iterator();
                        while (iter.hasNext()) {
                            PdfDictionary5 d = (PdfDictionary5) iter.next();
                            allDecoders.add(new CMapDecoder(d));
                        }
                        String name = encoding.getBaseName();
                        String subtype = this.getStringEntry(encoding.getDict(), "Subtype");
                        int variant = encoding.getVariant();
                        List<CMapDecoder> decoders = new List<CMapDecoder>();
                        for (CMapDecoder font : allDecoders) {
                            boolean contains = font.checkEncodingFlag();
                            if (StringUtils2.equalsNullSafe(font.getBaseName(), name)) {
                                if (contains) {
                                    decoders.add(font);
                                }
                            }
                        }
                        List<CMapDecoder> variantsDecoders = new List<CMapDecoder>();
                        if (decoders.size() > 0) {
                            for (CMapDecoder decoder : decoders) {
                                if (decoder.getVariant() == variant) {
                                    variantsDecoders.add(decoder);
                                }
                            }
                        }
                        List<CMapDecoder> subtypeDecoders = new List<CMapDecoder>();
                        if (decoders.size() > 0) {
                            for (CMapDecoder decoder : decoders) {
                                String st = this.getStringEntry(decoder.getDict(), "Subtype");
                                if (StringUtils2.equalsNullSafe(st, subtype)) {
                                    subtypeDecoders.add(decoder);
                                }
                            }
                        }
                        List<CMapDecoder> variantsFonts = new List<CMapDecoder>();
                        if (decoders.size() > 0) {
                            for (CMapDecoder decoder : decoders) {
                                String st = this.getStringEntry(decoder.getDict(), "Subtype");
                                int vr = decoder.getVariant();
                                if (StringUtils2.equalsNullSafe(st, subtype) && vr == variant) {
                                    variantsFonts.add(decoder);
                                }
                            }
                        }
                        // Prefer a font matching both subtype and variant, then subtype, then variant, then name only.
                        if (variantsFonts.size() > 0) {
                            Iterator iterator = variantsFonts.iterator();
                            if (iterator.hasNext()) {
                                match = (CMapDecoder) iterator.next();
                                if (match.getCharMap().size() <= 0 && match.getNamedMap().size() <= 0) {
                                    match = null;
                                }
                            }
                        } else if (subtypeDecoders.size() > 0) {
                            Iterator iterator = subtypeDecoders.iterator();
                            if (iterator.hasNext()) {
                                match = (CMapDecoder) iterator.next();
                                if (match.getCharMap().size() <= 0 && match.getNamedMap().size() <= 0) {
                                    match = null;
                                }
                            }
                        } else if (variantsDecoders.size() > 0) {
                            Iterator iterator = variantsDecoders.iterator();
                            if (iterator.hasNext()) {
                                match = (CMapDecoder) iterator.next();
                                if (match.getCharMap().size() <= 0 && match.getNamedMap().size() <= 0) {
                                    match = null;
                                }
                            }
                        } else if (decoders.size() > 0) {
                            Iterator iterator = decoders.iterator();
                            if (iterator.hasNext()) {
                                match = (CMapDecoder) iterator.next();
                                if (match.getCharMap().size() <= 0 && match.getNamedMap().size() <= 0) {
                                    match = null;
                                }
                            }
                        }
                    }
                }
                if (match != null) {
                    text = encoding.decode(text, match.getCharMap(), match.getNamedMap());
                } else {
                    text = encoding.decodeString(text);
                }
            }
        } catch (com.spire.ms.System.Exception ex) {
            text = null;
        }
        return text;
    }

    public PdfArray2 getAnnotArray() {
        PdfObject3 obj = this.getPageDictionary().getInherited("Annots", "Parent");
        PdfReference2 reference = TypeUtil.tryCast(obj, PdfReference2.class);
        return reference != null
                ? TypeUtil.tryCast(reference.getObject(), PdfArray2.class)
                : TypeUtil.tryCast(obj, PdfArray2.class);
    }

    public void setRenderOptions(Image image) {
        this.setBackgroundImage2(PdfBitmap4.fromBuffer(image));
    }

    @RequiresApi(api = 21)
    public PdfPageOrientation getPageOrientation() {
        return this.computeOrientation();
    }

    @RequiresApi(api = 21)
    public float getBottomMarginHeight(boolean includeMargins, boolean templateFlag) {
        float height = includeMargins ? this.getDocument().getPageSettings().getMargins().getBottom() : 0;
        PdfPageTemplateElement element = this.getDocument().getTemplate().getBottomElement(this, templateFlag);
        return height + (element != null ? element.getHeight() : 0);
    }

    public void setBaselineOffset(float value) {
        this.leading = value;
    }

    public PdfPageLayer getDefaultLayer() {
        return this.getPageLayers().getLayer(this.getDefaultLayerIndex());
    }

    public PdfDocumentWriter2 getObjectResolver() {
        return this.objectResolver;
    }

    public PdfPageResources getResources() {
        if (this.resources == null) {
            this.resources = new PdfPageResources();
            this.getPageDictionary().setItem("Resources", this.resources);
        }
        return this.resources;
    }

    public void setLayerVisible(boolean value) {
        this.layerVisible = value;
        this.getDefaultLayer().updatePage(this);
    }

    public void setResources(PdfPageResources value) {
        this.resources = value;
    }

    public PdfDictionary5 getPageDictionaryNode() {
        return this.pageDictionary;
    }

    public void addAnnotation(PdfAnnotation annotation) {
        if (this.getPageDictionary().containsKey("Annots")) {
            PdfObject3 obj = this.objectResolver.dereference(this.getPageDictionary().getValue("Annots"));
            PdfArray2 array = TypeUtil.tryCast(obj, PdfArray2.class);
            PdfReference2 reference = new PdfReference2(annotation.getDictionary());
            array.remove(reference);
            array.markDirty();
            if (annotation instanceof PdfPopupAnnotationWidget) {
                // Also drop the popup whose parent is this annotation.
                for (int i = 0, n = 0; i < array.size(); i++, n++) {
                    PdfObject3 obj0 = array.getItem(n);
                    PdfDictionary5 childDic = null;
                    if (obj0 instanceof PdfDictionary5) {
                        childDic = TypeUtil.tryCast(obj0, PdfDictionary5.class);
                    } else if (obj0 instanceof PdfReference2) {
                        PdfReference2 child = TypeUtil.tryCast(obj0, PdfReference2.class);
                        childDic = TypeUtil.tryCast(child.getObject(), PdfDictionary5.class);
                    }
                    if (childDic != null && childDic.containsKey("Parent")) {
                        PdfObject3 parentObj = childDic.getValue("Parent");
                        PdfReference2 parentRef = TypeUtil.tryCast(parentObj, PdfReference2.class);
                        if (parentRef != null && parentRef.equals(reference)) {
                            array.removeAt(n);
                            break;
                        }
                    }
                }

            }
            this.getPageDictionary().setValue("Annots", array);
        }
        if (annotation instanceof PdfAnnotationWidget) {
        }
    }

    public List getPendingItems() {
        return this.annotationDictList;
    }

    public PdfTemplate createTemplate2() {
        final ByteArrayStream stream = new ByteArrayStream();
        try {
            this.getPageLayers().writeContent(stream);
            PdfDictionary5 resources = TypeUtil.tryCast(PdfDocumentWriter2.resolve(this.getPageDictionary().getValue("Resources")), PdfDictionary5.class);
            PdfArray2 annots = TypeUtil.tryCast(PdfDocumentWriter2.resolve(this.getPageDictionary().getValue("Annots")), PdfArray2.class);
            PdfArray2 arry = TypeUtil.tryCast(this.getPageDictionary().resolveInherited(this.getObjectResolver(), "MediaBox", "Parent"), PdfArray2.class);
            PdfRectangle2 rect = arry.toRect();
            return PdfTemplate.fromContent(rect.getLocation(), rect.getSize(), stream, resources, annots);
        } finally {
            stream.close();
        }
    }

    public Bitmap[] renderToBitmaps(boolean isShowAnnotations) {
        List[] bounds = new List[] {
                new List()
        };
        Bitmap[] bitmaps = this.renderBitmaps(isShowAnnotations, bounds);
        List list = bounds[0];
        return bitmaps;
    }

    public PdfDictionary5 getPageDictionary() {
        return this.pageDictionary;
    }

    public PdfCanvas2 getCanvasState() {
        return this.canvasState;
    }

    @RequiresApi(api = 21)
    public float getTopMarginHeight(boolean includeMargins, boolean templateFlag) {
        float height = includeMargins ? this.getDocument().getPageSettings().getMargins().getTop() : 0;
        PdfPageTemplateElement element = this.getDocument().getTemplate().getTopElement(this, templateFlag);
        return height + (element != null ? element.getHeight() : 0);
    }

}
