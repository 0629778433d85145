package com.spire.pdf;
import android.support.annotation.RequiresApi;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfContentParser;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.StrokeStyle;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.BufferCursor2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.PdfCanvas2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.ContentOperator2;
import com.spire.pdf.packages.PdfContentWriter5;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.StyledFont;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.FloatUtils;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFieldWidget;
import com.spire.pdf.widget.PdfFormWidget;

public abstract class PdfPageBase implements IPdfWrapper {
    private List<PdfName> annotationRefs2 = null;
    public List<PdfObject3> annotationRefs = null;
    private PdfDictionary5 pageDictionary;
    public PdfSection section;
    private PdfRectangle2 backgroundRegion = PdfRectangle2.Empty.Clone();
    private PdfColor backgroundColorValue;
    private PdfPageLayerCollection layers;

    private Matrix5 transformMatrix;
    private String keyName;
    private float lineOffset = 0;

    private boolean clipPending;

    private List fieldIds;

    private void loadFonts(PdfDictionary5 pageResources) throws com.spire.ms.System.Exception {
        PdfDictionary5 font = null;

        if (pageResources.containsKey("Resources")) {
            PdfDictionary5 resources = TypeUtil.asType(getPageDictionary().get("Resources"), PdfDictionary5.class);
            if (resources != null) {
                if (resources.containsKey("Font")) {
                    font = TypeUtil.asType(resources.get("Font"), PdfDictionary5.class);

                } else {
                    PdfObject3 map = findResourceByKey(getResources());
                    PdfDictionary5 mapDict = null;
                    do {
                        if (null != map && map instanceof PdfDictionary5) {
                            PdfDictionary5 dict = (PdfDictionary5) map;
                            for (KeyValuePair<PdfName, PdfObject3> key : dict.getEntries()) {

                                if (key.getValue() instanceof PdfReference2) {
                                    PdfReference2 rf = (PdfReference2) key.getValue();

                                    PdfStream streamRT = TypeUtil.asType(rf.getObject(), PdfStream.class);
                                    PdfDictionary5 rtt = TypeUtil.asType(streamRT, PdfDictionary5.class);
                                    if (rtt.containsKey("Resources")) {
                                        mapDict = TypeUtil.asType(rtt.get("Resources"), PdfDictionary5.class);
                                    }
                                }
                            }
                        }
                        if (null != mapDict) {
                            if (mapDict.containsKey("Font")) {
                                font = TypeUtil.asType(mapDict
                                        .get("Font"), PdfDictionary5.class);
                                break;
                            } else if (null != map) {
                                try {
                                    map = findResourceByKey(new PdfPageResources(
                                            TypeUtil.asType(PdfDocumentWriter2
                                                    .dereference(TypeUtil.asType(mapDict
                                                            .get("XObject"), PdfDictionary5.class)), PdfDictionary5.class)));
                                } catch (com.spire.ms.System.Exception ex) {
                                    map = null;
                                }
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    } while (null != map);
                }

                if (null != font) {
                    annotationRefs2 = new List();
                    annotationRefs = new List();
                    for (KeyValuePair<PdfName, PdfObject3> key : font.getEntries()) {
                        annotationRefs2.add(key.getKey());
                        annotationRefs.add(key.getValue());
                    }

                } else if (resources.get("Font") instanceof PdfReference2) {
                    font = TypeUtil.asType(TypeUtil.asType(resources.get("Font"), PdfReference2.class).getObject(),
                            PdfDictionary5.class);

                    if (font != null) {
                        annotationRefs2 = new List();
                        annotationRefs = new List();
                        for (KeyValuePair<PdfName, PdfObject3> key : font.getEntries()) {
                            annotationRefs2.add(key.getKey());
                            annotationRefs.add(key.getValue());
                        }
                    }
                }

                if ((font == null) && (resources.containsKey("XObject"))) {
                    PdfDictionary5 xobjResources = TypeUtil.asType(resources
                            .get("XObject"), PdfDictionary5.class);
                    if (xobjResources instanceof PdfDictionary5) {
                        for (KeyValuePair<PdfName, PdfObject3> key : xobjResources.getEntries()) {

                            if (key.getValue() instanceof PdfReference2) {
                                PdfReference2 reference = (PdfReference2) key
                                        .getValue();
                                PdfDictionary5 resourcesReference = TypeUtil.asType(reference
                                        .getObject(), PdfDictionary5.class);
                                if (resourcesReference.containsKey("Resources")) {
                                    PdfDictionary5 fontResource = TypeUtil.asType(resourcesReference
                                            .get("Resources"), PdfDictionary5.class);
                                    if ((null != fontResource)
                                            && fontResource.containsKey("Font")) {

                                        annotationRefs2 = new List();
                                        annotationRefs = new List();
                                        PdfDictionary5 resources1 = TypeUtil.asType(fontResource
                                                .get("Font"), PdfDictionary5.class);

                                        if (resources1 == null) {
                                            PdfReference2 reference1 = TypeUtil.asType(fontResource
                                                    .get("Font"), PdfReference2.class);
                                            if (reference1 != null) {
                                                resources1 = TypeUtil.asType(reference1
                                                        .getObject(), PdfDictionary5.class);
                                            }

                                        }
                                        for (KeyValuePair entry : resources1
                                                .getEntries()) {
                                            annotationRefs2.add((PdfName) entry.getKey());
                                            annotationRefs.add((PdfObject3) entry.getValue());
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            } else if (resources == null) {
                PdfReference2 ref2 = TypeUtil.asType(getPageDictionary().get("Resources"), PdfReference2.class);
                if (ref2 != null && ref2.getObject() instanceof PdfDictionary5) {
                    PdfDictionary5 Resources = TypeUtil.asType(ref2.getObject(), PdfDictionary5.class);
                    if (Resources.get("Font") instanceof PdfDictionary5) {
                        PdfDictionary5 Font = TypeUtil.asType(Resources.get("Font"), PdfDictionary5.class);

                        if (Font != null) {
                            annotationRefs2 = new List();
                            annotationRefs = new List();

                            for (KeyValuePair key : Font.getEntries()) {
                                annotationRefs2.add((PdfName) key.getKey());
                                annotationRefs.add((PdfObject3) key.getValue());
                            }

                        }
                    } else if (Resources.get("Font") instanceof PdfReference2) {
                        PdfReference2 refer = TypeUtil.asType(Resources.get("Font"), PdfReference2.class);
                        PdfDictionary5 mapFont = TypeUtil.asType(refer.getObject(), PdfDictionary5.class);
                        if (mapFont != null) {
                            annotationRefs2 = new List();
                            annotationRefs = new List();

                            for (KeyValuePair<PdfName, PdfObject3> key : mapFont.getEntries()) {
                                annotationRefs2.add(key.getKey());
                                annotationRefs.add(key.getValue());

                            }

                        }

                    }
                }

            }
        }

    }

    private void applyColor(String colspace, float[] arr) {
        float r = 0f, g = 0f, b = 0f, temp;
        temp = arr[2];
        b = arr[2] * ((temp > 1) ? 1 : 255);
        temp = arr[1];
        g = arr[1] * ((temp > 1) ? 1 : 255);
        temp = arr[0];
        r = arr[0] * ((temp > 1) ? 1 : 255);
        int intr = ((int) r) & 0xFF;
        int intg = ((int) g) & 0xFF;
        int intb = ((int) b) & 0xFF;
        if (BufferCursor2.getString("").equals(colspace)) {
            PdfColor cl = PdfColor.fromArgb(255, intb, intg, intr);
            getResourcesMap().setColor(cl);
        }

    }

    private void removeResource(String resourceName) throws com.spire.ms.System.Exception {
        this.getOrCreateContents();
        PdfArray2 array = new PdfArray2();
        ByteArrayStream rasterStream = new ByteArrayStream();
        PdfStream stream = new PdfStream();
        PdfContentWriter5 cs = new PdfContentWriter5(stream);

        try {
            getPageLayers().saveTo(rasterStream);
            rasterStream.setPosition(0);
            PdfContentParser contentParser1 = new PdfContentParser(rasterStream.toByteArray());
            for (ContentOperator2 opt : (Iterable<ContentOperator2>) contentParser1.readOperators()) {
                if (("").equals(opt.getOperatorName())) {

                    // Drop the operator that draws the resource being removed.
                    if (!StringUtils2.equalsNullSafe(opt.getOperands()[0].replace("/", ""), resourceName)) {

                        cs.writeStringArray(opt);

                    }
                } else {

                    cs.writeStringArray(opt);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        pageDictionary.put("Contents", new PdfReference2(stream));
        PdfPageResources resources = getResources();
        if (resources.containsKey("XObject")) {
            PdfDictionary5 mapSmask = null;
            if (resources.get("XObject") instanceof PdfDictionary5) {
                mapSmask = TypeUtil.asType(resources.get("XObject"), PdfDictionary5.class);
            } else if (resources.get("XObject") instanceof PdfReference2) {
                mapSmask = TypeUtil.asType(TypeUtil.asType(resources.get("XObject"), PdfReference2.class).getObject(), PdfDictionary5.class);
            }

            PdfDictionary5 imgDic = mapSmask;
            for (KeyValuePair<PdfName, PdfObject3> key : imgDic.getEntries()) {

                PdfName str = key.getKey();
                if (StringUtils2.equalsNullSafe(str.getValue(), resourceName)) {
                    imgDic.remove(key.getKey());
                    imgDic.markModified();
                    break;
                }
            }
        }
    }

    private PdfRectangle2 getBounds() {
        return backgroundRegion;
    }

    private void setPageColor(PdfColor value) {
        backgroundColorValue = value;
        pageDictionary.setModified(true);

    }

    private SizeVector readRect(PdfDictionary5 item) {
        return readBoxSize(item, "Rect");
    }

    /**
     * Computes summary contents size of page.
     */
    @RequiresApi(api = 21)
    private PdfRectangle2 computeContentBox(boolean isOldVersion) {
        PdfRectangle2 value = PdfRectangle2.Empty.Clone();
        if (section != null && this.getSection() != null) {
            value = PdfRectangle2.fromRectangle(this.getSection().getPageBounds(this, true));

        } else {
            value.setSize(isOldVersion ? SizeVector.fromSizeF(getDocument().getPageSettings().getSize())
                    : SizeVector.fromSizeF(getDocument().getPageSettings().getActualSize()));

            boolean includeMargins = true;
            if (getDocument().getTemplate().hasTemplates()) {
                includeMargins = getDocument().getTemplate().appliesTo(this);
            }
            float leftmarginOffset = this.getLeftMarginOffset(isOldVersion, includeMargins);
            float topMarginOffset = this.getTopMarginHeight(isOldVersion, includeMargins);
            float rightMarginOffset = this.getRightMarginOffset(isOldVersion, includeMargins);
            float bottomMarginOffset = this.getBottomMarginHeight(isOldVersion, includeMargins);
            value.setX(value.getX() + leftmarginOffset);
            value.setY(value.getY() + topMarginOffset);
            value.setWidth(value.getWidth() - (rightMarginOffset + leftmarginOffset));
            value.setHeight(value.getHeight() - (topMarginOffset + bottomMarginOffset));

        }

        return value;

    }

    private PdfRectangle2 getMediaBox2() {
        PdfRectangle2 result = PdfRectangle2.Empty.Clone();
        if (getPageDictionary().containsKey("MediaBox")) {
            PdfArray2 mediaBoxA = TypeUtil.asType(getPageDictionary().getInherited(getObjectResolver(), "MediaBox", "Parent"), PdfArray2.class);
            float widthMax = TypeUtil.asType(mediaBoxA.get(2), PdfNumber2.class).floatValue();
            float heightMax = TypeUtil.asType(mediaBoxA.get(3), PdfNumber2.class).floatValue();
            heightMax = (heightMax != 0) ? TypeUtil.asType(mediaBoxA.get(3), PdfNumber2.class).floatValue() : TypeUtil.asType(mediaBoxA.get(1), PdfNumber2.class).floatValue();
            float x = TypeUtil.asType(mediaBoxA.get(0), PdfNumber2.class).floatValue();
            float y = TypeUtil.asType(mediaBoxA.get(1), PdfNumber2.class).floatValue();
            result = new PdfRectangle2(new Point4(x, y), new SizeVector(widthMax, heightMax));

        }
        return result;
    }

    private PdfTemplate getAppearanceTemplate(PdfDictionary5 dic) {
        PdfTemplate tmp = null;
        PdfDictionary5 norm = TypeUtil.asType(PdfDocumentWriter2.dereference(dic.get("")), PdfDictionary5.class);
        if (norm != null) {
            PdfDictionary5 down = TypeUtil.asType(PdfDocumentWriter2.dereference(norm.get("")), PdfDictionary5.class);
            if (down != null) {
                // Use the entry itself if it is a stream, else pick a stream from its entries.
                PdfStream str = TypeUtil.asType(down, PdfStream.class);
                if (str == null) {
                    PdfName name = null;
                    if (dic.containsKey("")) {
                        name = TypeUtil.asType(PdfDocumentWriter2.dereference(dic.get("")), PdfName.class);
                    } else {
                        IEnumerator er = down.getKeys().iterator();
                        if (er.hasNext()) {
                            name = TypeUtil.asType(er.next(), PdfName.class);
                        }
                    }
                    if (name != null) {
                        str = TypeUtil.asType(PdfDocumentWriter2.dereference(down.getItem(name)), PdfStream.class);
                    }
                }
                if (str != null) {
                    tmp = PdfTemplate.fromStream(str);

                }

            }
        }
        if (tmp != null) {
            if (dic.containsKey("Rect")) {
                PdfArray2 r = TypeUtil.asType(PdfDocumentWriter2.dereference(dic.get("Rect")), PdfArray2.class);
                tmp.setBounds(r.toRectangle());
            }
        }
        return tmp;
    }

    private float measureTextWidth(StyledFont font, String text) {
        PdfBitmap4 image = new PdfBitmap4(1, 1);
        try {
            PdfCanvas2 graphics = PdfCanvas2.of(image);
            try {
                graphics.setRenderingHint(3);
                StrokeStyle pen = new StrokeStyle(StrokeStyle.createSolid());
                pen.setAlignment(0);
                pen.setLineAlignment(0);
                pen.setFormatFlags(28676);
                float width = 0;
                if (text.contains(" ")) {
                    // Measure the words without spaces, then add the width of each space.
                    String[] values = StringUtils2.splitOnChar(text, ' ');
                    width += graphics.measureString(StringUtils2.joinWith("", values),
                            font,
                            new Point4(0, 0),
                            pen).getWidth();

                    pen.setFormatFlags(2048);
                    width += (values.length - 1) * graphics.measureString(" ",
                            font,
                            new Point4(0, 0),
                            pen).getWidth();

                } else {
                    width += graphics.measureString(text,
                            font,
                            new Point4(0, 0),
                            pen).getWidth();

                }

                return width;
            } finally {
                graphics.dispose();
            }
        } finally {
            image.dispose();
        }
    }

    private PdfArray2 resolveDestination(PdfDocumentBase document, PdfDictionary5 annot) {
        PdfObject3 value = PdfDocumentWriter2.dereference(annot.get("Dest"));
        PdfName name = TypeUtil.asType(value, PdfName.class);
        PdfString text = TypeUtil.asType(value, PdfString.class);
        PdfArray2 array = TypeUtil.asType(value, PdfArray2.class);
        if (name != null) {
            array = document.getNamedObject(name);
        } else if (text != null) {
            array = document.getNamedDestination(text);
        }
        if (array != null) {
            array = new PdfArray2(array);
        }
        return array;
    }

    private void resetTranslation() {
        String[] operands = new String[2];
        operands[0] = "0";
        operands[1] = FloatUtils.toPlainString(-this.getLeading());

        newTextLine(operands, false);

    }

    private void setTransform(Matrix5 value) {
        this.transformMatrix = value;
        this.lineOffset = 0;
        clipPending = true;
    }

    // Wraps the page content in a saved graphics state (q ... Q).
    private void wrapContentWithState() {
        if (layers.getCount() == 1) {
            PdfStream stream = null;
            PdfPageLayer layer = layers.getLayer(0);
            if (null != layer && TypeUtil.asType(layer, IPdfWrapper.class).getElement() instanceof PdfStream) {
                stream = TypeUtil.asType(TypeUtil.asType(layer, IPdfWrapper.class).getElement(), PdfStream.class);

                if (stream != null && (stream.getData()[stream.getData()
                        .length - 2] == 'Q' ||
                        stream.getData()[stream.getData().length - 1] ==
                                'Q')) {
                    byte[] b = new byte[stream.getData().length + 4];

                    b[0] = 'q';
                    b[1] = '\n';
                    System.arraycopy(stream.getData(), 0, b, 2, stream
                            .getData().length);
                    b[b.length - 2] = '\n';
                    b[b.length - 1] = 'Q';
                    stream.setContent(b);
                }

            }
        } else {
            PdfStream stream = null;
            int streamCount = 0;
            boolean multipleContent = false;
            for (int j = 0; j < this.layers.getCount(); j++) {
                PdfPageLayer layer = this.layers.getLayer(j);
                if (null != layer && TypeUtil.asType(layer, IPdfWrapper.class).getElement() instanceof PdfStream) {
                    stream = TypeUtil.asType(TypeUtil.asType(layer, IPdfWrapper.class).getElement(), PdfStream.class);
                    if (stream != null) {
                        streamCount += 1;
                        if (streamCount == 1) {
                            byte[] contentData = stream.getData();
                            int st = (contentData[0] == '\n') ? 1 : 0;
                            if (contentData[st] == 'B' && contentData[st + 1] == 'T') {
                                multipleContent = false;
                            } else {
                                // Content that already opens with a saved state is left as it is.
                                if (st != 0 || contentData[st] == 'q') {
                                    if (st <= 0) {
                                        continue;
                                    }
                                    st++;
                                    if (contentData[st] == 'q') {
                                        continue;
                                    }
                                }
                                byte[] bb = new byte[contentData.length + 2];
                                bb[0] = '\n';
                                bb[1] = 'q';
                                System.arraycopy(contentData, 0, bb, 2, contentData.length);
                                stream.setContent(bb);
                                multipleContent = true;
                            }
                        } else if (multipleContent && streamCount == this.layers.getCount()) {
                            byte[] b = new byte[stream.getData().length + 2];
                            System.arraycopy(stream.getData(), 0, b, 0, stream.getData().length);
                            b[b.length - 2] = '\n';
                            b[b.length - 1] = 'Q';
                            stream.setContent(b);
                            multipleContent = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets a value indicating whether the reference points to a form field.
     */
    private boolean isFormField(PdfObject3 reference) {
        PdfDocumentWidget fcc = TypeUtil.asType(getDocument(), PdfDocumentWidget.class);
        if (fieldIds == null && this.getDocument()._getForm() != null) {
            fieldIds = new List();
            for (PdfField field : (Iterable<PdfField>) TypeUtil.asType(this.getDocument()._getForm(), PdfFormWidget.class).getFieldsWidget()) {
                if (field instanceof PdfFieldWidget) {
                    PdfFieldWidget fld = TypeUtil.asType(field, PdfFieldWidget.class);
                    PdfDictionary5 dict = fld.getWidgetDictionary(fld.getDictionary(), fld.getObjectResolver());

                    NumericPair key = this.getObjectResolver().getReferenceKey(dict);
                    fieldIds.add(key.primary);
                }
            }
        }
        PdfReference2 rf = TypeUtil.asType(reference, PdfReference2.class);
        return (fcc.getForm() != null) && (fieldIds.size() > 0) && (rf.getReferenceKey() != null) && (fieldIds.contains(rf.getReferenceKey().primary));


    }

    private Point4 adjustYPosition(Point4 position, PdfCanvas g, PdfTemplate template) {
        position.setY(g.getSize().getHeight() - position.getY() - template.getHeight());
        return position;
    }

    private PdfPageRotateAngle getRotation2() {
        int resultValue;

        PdfNumber2 documentRotation = null;
        PdfDictionary5 pageDict = this.getPageDictionary();
        while ((pageDict != null) && (documentRotation == null)) {
            if (pageDict.get("Rotate") instanceof PdfReference2) {
                PdfNumber2 rotate = TypeUtil.asType(TypeUtil.asType(pageDict.get("Rotate"), PdfReference2.class).getObject(), PdfNumber2
                        .class);
                if (rotate != null) {
                    documentRotation = rotate;
                }
            }
            if (pageDict.get("Rotate") instanceof PdfNumber2) {
                PdfNumber2 rotate = TypeUtil.asType(pageDict.get("Rotate"), PdfNumber2.class);
                if (rotate != null) {
                    documentRotation = rotate;
                }
            }
            PdfDictionary5 parent = TypeUtil.asType(PdfDocumentWriter2.dereference(pageDict.get("Parent")), PdfDictionary5.class);
            if (parent != null) {
                pageDict = parent;
            } else {
                break;
            }
        }
        if (documentRotation == null) {
            documentRotation = new PdfNumber2(0);
        }
        int docRotation = (documentRotation.intValue() / 90) % 4;
        resultValue = (docRotation < 0) ? docRotation + 4 : docRotation;
        return PdfPageRotateAngle.fromValue(resultValue);

    }

    private PdfRectangle2 getBleedBox2() {
        PdfRectangle2 cropBoxNormalized = getCropBox2();
        if (getPageDictionary().containsKey("BleedBox")) {
            PdfArray2 mediaBoxA = TypeUtil.asType(getPageDictionary().getInherited(getObjectResolver(), "BleedBox", "Parent"), PdfArray2.class);
            float widthMax = TypeUtil.asType(mediaBoxA.get(2), PdfNumber2.class).floatValue();
            float heightMax = TypeUtil.asType(mediaBoxA.get(3), PdfNumber2.class).floatValue();
            heightMax = (heightMax != 0) ?
                    TypeUtil.asType(mediaBoxA.get(3), PdfNumber2.class).floatValue() :
                    TypeUtil.asType(mediaBoxA.get(1), PdfNumber2.class).floatValue();
            float x = TypeUtil.asType(mediaBoxA.get(0), PdfNumber2.class).floatValue();
            float y = TypeUtil.asType(mediaBoxA.get(1), PdfNumber2.class).floatValue();
            cropBoxNormalized = new PdfRectangle2(new Point4(x, y), new SizeVector(widthMax, heightMax));
        }
        return cropBoxNormalized;
    }

    private void extractKeyName(String[] arr) {
        for (int j = 0; j < arr.length; j++) {
            if ((arr[j]).contains("/")) {
                keyName = arr[j].replace("/", "");
                break;
            }
        }
    }

}
