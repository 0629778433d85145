package com.spire.pdf;
import android.support.annotation.RequiresApi;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfException2;
import com.spire.pdf.packages.PdfColorSpace;
import com.spire.pdf.packages.PdfTextLayouter;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FloatParser;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfMath;
import com.spire.pdf.packages.TextRun3;
import com.spire.pdf.packages.TextRunComparator;
import com.spire.pdf.packages.PdfResource;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.TextPositionComparator;
import com.spire.pdf.packages.CalRgbColorSpace3;
import com.spire.pdf.packages.StringAccumulator;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfKeyLookup;
import com.spire.pdf.packages.GraphicsState4;
import com.spire.pdf.packages.BufferCursor2;
import com.spire.pdf.packages.ResourceDictionary3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.FieldTreeBuilder;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.ContentOperator2;
import com.spire.pdf.packages.ContextManager;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.ColorSpaceType2;
import java.util.Hashtable;
import java.util.Set;

public abstract class PdfPageBase implements IPdfWrapper{
    private float previousTextY;
    private float wordSpacing;
    private float ctmScale = 1f;
    private float currentScale = 1f;
    private PdfTextLayouter currentFont;
    private float previousScale;
    private float startX;
    private float endX;
    private float charSpacing;
    private float currentX;
    private Matrix5 currentMatrix;
    private PdfRectangle2 backgroundRegion = PdfRectangle2.EMPTY.Clone();
    private char[] ignoredChars = (new char[]{});
    private String extractedText = "";
    private Stack<Matrix5> colorStack = (new Stack<Matrix5>());
    private Matrix5 textMatrix;
    private ResourceDictionary3 resourceMap;
    private PdfDictionary5 pageDictionary;
    private float horizontalScale = 100f;
    private float leading;
    private Hashtable fontTable = new Hashtable();
    private Hashtable encodingTable = new Hashtable();
    private char separator = '|';
    public PdfSection section;
    private String searchedText = "";
    private float previousCharSpacing = 0f;

    private void applyContentOperators(ItemList5 instructions, PdfKeyLookup resources, boolean... saveUnchanged) {
        boolean applyWidths;
        if (saveUnchanged.length == 0) {
            applyWidths = true;
        } else if (saveUnchanged.length == 1) {
            applyWidths = saveUnchanged[0];
        } else {
            throw new com.spire.ms.System.Exception(StringAccumulator.decodeText(""));
        }

        String operator;
        if (instructions != null) {
            for (ContentOperator2 n : (Iterable<ContentOperator2>) instructions) {
                operator = n.getOperator();
                String[] operands = n.getOperands();
                for (char c : ignoredChars) {
                    operator = (operator.contains(Character.toString(c))) ? operator.replace(Character.toString(c), "")
                            : operator;
                }
                String str = StringUtils2.trimWhitespace(operator);
                switch (this.operatorTable.lookup(str)) {
                    case 0: {
                        saveState();
                        break;
                    }
                    case 1: {
                        restoreState();
                        break;
                    }
                    case 2: {
                        applyTextMatrix(operands);
                        break;
                    }
                    case 15: {
                        this.applyMatrixOperator(operands);
                        break;
                    }
                    case 16: {
                        this.leading = Float.parseFloat(operands[0]);
                        break;
                    }
                    case 17: {
                        this.resetTranslation();
                        this.extractedText = StringUtils2.concat2(this.extractedText, "\r\n");
                        break;
                    }
                    case 18: {
                        this.setTransform(new Matrix5());
                        break;
                    }
                    case 20:
                    case 21: {
                        if (operands.length > 1) {
                            if ("".equals(StringUtils2.trimWhitespace(operator))) {
                                this.newTextLine(operands, false);
                            }
                            if ("".equals(StringUtils2.trimWhitespace(operator))) {
                                this.newTextLine(operands, true);
                            }
                            String fontKey = "" + this.separator + operands[0].toString() + this.separator
                                    + operands[1].toString();
                            this.fontTable.put(fontKey, "\r\n");
                            break;
                        }
                        break;
                    }
                    case 22: {
                        if (Float.parseFloat(operands[1]) != 0f) {
                            this.applyFont(operands, applyWidths, resources);
                        }
                        break;
                    }
                    case 23: {
                        this.horizontalScale = Float.parseFloat(operands[0]);
                        break;
                    }
                    case 24: {
                        setTextLeading(operands);
                        break;
                    }
                    case 25: {
                        setCharSpacing(operands);
                        break;
                    }
                    case 26:
                    case 27:
                    case 28:
                    case 29: {
                        // Text runs are measured and stored by line and position; without a font the
                        // operands are handed on like case 30.
                        if (currentFont != null) {
                            GraphicsState4 state = null;
                            if (getCanvasState() != null) {
                                state = getCanvasState().saveGraphicsState();
                            }
                            if (this.currentMatrix == null) {
                                this.currentMatrix = new Matrix5(1f, 0f, 0f, 1f, 0f,
                                        getCanvas().getSize().getHeight());
                            }
                            this.colorStack.push(this.currentMatrix);
                            if (this.textMatrix != null) {
                                this.applyMatrix(this.textMatrix.getElements()[0],
                                        this.textMatrix.getElements()[1], this.textMatrix.getElements()[2],
                                        this.textMatrix.getElements()[3], this.textMatrix.getElements()[4],
                                        this.textMatrix.getElements()[5]);
                            }
                            this.startX = this.currentMatrix.getTranslateX();
                            String textObjectString = StringUtils2.joinWith("", operands);
                            float[] wordWidth = new float[] { 0f };
                            float[] charWidth = new float[] { 0f };
                            String stringToDraw = this.currentFont.computeSpaceWidths(operator, textObjectString,
                                    wordWidth, charWidth);
                            float spaceWidth = wordWidth[0];
                            float spaceCharWidth = charWidth[0];
                            this.previousTextY = this.currentX;
                            this.currentX = this.currentMatrix.getTranslateY();
                            this.previousScale = this.currentScale;
                            double scaleX = Math.abs(this.currentMatrix.getElements()[0] * this.currentMatrix.getElements()[3])
                                    + Math.abs(this.currentMatrix.getElements()[1] * this.currentMatrix.getElements()[2]);
                            if (scaleX == 0d) {
                                scaleX = 1d;
                            }
                            this.currentScale = (float) Math.sqrt(scaleX);
                            float scaledY = Math.abs(this.ctmScale * this.currentScale);
                            float scaledSpaceWidth = spaceWidth * scaledY;
                            float scaledCharWidth = spaceCharWidth * scaledY;
                            float characterSpacing = 0f;
                            if (this.charSpacing != 0) {
                                characterSpacing = this.charSpacing * (stringToDraw.length() - 1) * scaledY;
                            }
                            float wordSpacing = 0f;
                            if (this.wordSpacing != 0 && stringToDraw.contains(" ")) {
                                String[] splitText = StringUtils2.splitOnChar(stringToDraw, ' ');
                                wordSpacing = this.wordSpacing * (splitText.length - 1) * scaledY;
                            }
                            float additionalTextWidth = characterSpacing + wordSpacing + scaledSpaceWidth + 0f;
                            String processedText = this.currentFont.processText(stringToDraw, "", false, false);
                            List[] endput = new List[] { null };
                            float scaledTextWidth = this.currentFont.computeCharWidths(stringToDraw, processedText,
                                    scaledY, this.horizontalScale / 100.00f, endput);
                            List charWidths = endput[0];
                            additionalTextWidth += scaledTextWidth;
                            this.endX = startX + additionalTextWidth;
                            int seed = DataConverter
                                    .parseIntSimple(StringUtils2.splitOnChar("" + this.currentX, '.')[0]);
                            float res = scaledCharWidth + startX;
                            String temp = "" + seed + Character.toString(separator) + res;
                            if (encodingTable.containsKey(temp)) {
                                TextRun3 largerRun = (TextRun3) encodingTable.get(temp);
                                if (!(StringUtils2.equalsNullSafe(largerRun.text, processedText))
                                    || (StringUtils2.equalsNullSafe(largerRun.text, processedText))
                                    && scaledY < 20 && processedText.length() == 1)
                                {
                                    String value = "";
                                    int index = 0;
                                    while (index < PdfMath.roundHalfEven(this.previousCharSpacing / 3.99)) {
                                        index = index + 1;
                                        value = StringUtils2.concat2(value, " ");
                                    }
                                    largerRun.text = StringUtils2.concat2(largerRun.text, value + processedText);
                                    largerRun.sourceText = StringUtils2.concat2(largerRun.sourceText, stringToDraw);
                                    largerRun.width = largerRun.width + scaledTextWidth;
                                    encodingTable.put(temp, largerRun);
                                }
                            } else {
                                TextRun3 run = new TextRun3();
                                run.sourceText = stringToDraw;
                                run.text = processedText;
                                run.width = additionalTextWidth;
                                run.size = new SizeVector(additionalTextWidth, scaledY);
                                run.bounds = new PdfRectangle2(startX, currentX, additionalTextWidth, scaledY);
                                encodingTable.put(temp, run);
                            }
                            this.previousCharSpacing = this.charSpacing;

                            String fontKey = "" + Character.toString(this.separator) + seed
                                    + Character.toString(this.separator) + res;
                            this.fontTable.put(fontKey, processedText);

                            this.currentMatrix = (Matrix5) this.colorStack.pop();
                            if (state != null && getCanvasState() != null) {
                                getCanvasState().restoreGraphicsState(state);
                            }
                            break;
                        }
                    }
                    case 30: {
                        this.mergePageResources(operands, resources);
                        break;
                    }
                }
            }
        }
    }



    @RequiresApi(api = 21)
    private PdfRectangle2 computePageBounds(boolean printSettings) {
        PdfRectangle2 bounds;
        if (this.section != null) {
            bounds = PdfRectangle2.fromBounds(this.section.getBounds(this, true));
        } else {
            PdfDocumentBase parentDoc = getDocument();

            Point4 pageOrigin = Point4.origin();
            SizeVector pageSize = new SizeVector();

            if (parentDoc != null) {
                pageSize = (printSettings)
                        ? SizeVector.fromSizeF(parentDoc.getPageSettings().getPrintableSize())
                        : SizeVector.fromSizeF(parentDoc.getPageSettings().getSize());
                float x = (printSettings) ? parentDoc.getPageSettings().getMargins().getLeft() : 0;
                float y = (printSettings) ? parentDoc.getPageSettings().getMargins().getTop() : 0;
                pageOrigin = new Point4(x, y);
            }
            bounds = new PdfRectangle2(pageOrigin, pageSize);
        }
        return bounds;
    }

    private void applyMatrixOperator(String[] operands) {

        try {
            float m11 = Float.parseFloat(operands[0]);
            float m12 = Float.parseFloat(operands[1]);
            float m21 = Float.parseFloat(operands[2]);
            float m22 = Float.parseFloat(operands[3]);
            float mdx = Float.parseFloat(operands[4]);
            float mdy = Float.parseFloat(operands[5]);
            this.setTransform(new Matrix5(m11, m12, m21, m22, mdx, mdy));
        } catch (PdfException2 ex) {

        }
    }

    private void setColor(String[] operands, String op, PdfColorSpace khodCS) {
        boolean filter = false;
        float[] rgb = new float[] { 0, 0, 0 };
        if (operands.length == 3 || operands.length == 4 || khodCS == null
                || khodCS.colorSpaceType != ColorSpaceType2.RGB) {
            if (khodCS != null) {
                CultureInfo ci = ContextManager.getInstance().getSystemUICulture();
                ContextManager.getInstance().setCurrent((CultureInfo.getCachedInvariant()));
                float[] components = new float[operands.length];
                for (int i = 0; i < operands.length; i++) {
                    float[] parsed = new float[] { components[i] };
                    FloatParser.tryParseFloat(operands[i], parsed);
                    components[i] = parsed[0];
                }
                if (khodCS.getKind() == ColorSpaceType2.RGB) {
                    if ((components.length == 1) || (khodCS instanceof CalRgbColorSpace3)
                            || (khodCS.getComponentCount() == 2 || khodCS.getComponentCount() == 4)) {
                        rgb = khodCS.toRgb(components);
                    } else {
                        rgb[2] = components[0];
                        rgb[1] = components[1];
                        rgb[0] = components[2];
                    }
                } else {
                    rgb = khodCS.toRgb(components);
                }
                if (operands != null) {
                    if (operands.length == 4) {
                        if (operands[3].charAt(0) == '/') {
                            applyColor(op, rgb);
                            filter = true;
                        }
                    }
                }
                ContextManager.getInstance().setCurrent((ci));
            } else {
                String fill = StringUtils2.joinWith("", operands);
                if ("/".equals(fill.substring(0, 1))) {
                    rgb = new float[] { 1, 1, 1 };
                } else {
                    float[] components = new float[operands.length];
                    for (int i = 0; i < operands.length; i++) {
                        float[] parsed = new float[] { components[i] };
                        FloatParser.tryParseFloat(operands[i], parsed);
                        components[i] = parsed[0];
                    }
                    rgb = new float[] { components[0], components[0], components[0] };
                }
            }
            if (!filter) {
                applyColor(op, rgb);
            }
        }
    }

    @RequiresApi(api = 21)
    private void drawTemplates(PdfCanvas g) {
        Iterable annotsArray = getAnnotArray();
        if (annotsArray != null) {
            for (PdfObject3 objects : (Iterable<PdfObject3>) annotsArray) {
                PdfReference2 reference = TypeUtil.cast(objects, PdfReference2.class);
                PdfDictionary5 annotDic;
                if (reference != null) {
                    annotDic = TypeUtil.cast(reference.getTarget(), PdfDictionary5.class);
                } else {
                    annotDic = TypeUtil.cast(objects, PdfDictionary5.class);
                }
                PdfTemplate template = getAppearanceTemplate(annotDic);
                if (template != null) {
                    Point4 location = getRectOrigin(annotDic);
                    location = adjustYPosition(location, g, template);
                    g.drawTemplate(template, Point4.toPointF(location));
                }
            }
        }
    }

    private void setBoundingBox(PdfRectangle2 bbox) {
        this.backgroundRegion = bbox;
    }

    private String unescapeText(String text) {

        int startIdx = -1;
        do {
            String val = StringAccumulator.decodeText("");
            startIdx = text.indexOf(val, startIdx + 1);
            if (text.length() > startIdx + 1) {
                String strCHarFound = Character.toString(text.charAt(startIdx + 1));
                if (startIdx >= 0) {
                    if ((BufferCursor2.decodeText("").equals(strCHarFound))
                            || (StringAccumulator.decodeText("").equals(strCHarFound))
                            || (BufferCursor2.decodeText("").equals(strCHarFound))) {
                        text = StringUtils2.removeRange(text, startIdx, 1);
                    }
                }
            } else if (startIdx >= 0) {
                text = StringUtils2.removeRange(text, startIdx, 1);
                startIdx = -1;
            }
        } while (startIdx >= 0);
        return text;
    }

    private void setContents(String xdp) {
        ContextManager.getInstance().getSystemUICulture();
        ContextManager.getInstance().setCurrent((CultureInfo.getCachedInvariant()));

        if (getAnnotationWidgetHelper().widgetList != null) {
            getAnnotationWidgetHelper().widgetList.clear();
            getAnnotationWidgetHelper().widgetList = null;
        }

        getAnnotationWidgetHelper().setBuilding(true);
        getAnnotationWidgetHelper().buildWidgets(this, true);
        getAnnotationWidgetHelper().setBuilding(false);

        FieldTreeBuilder fieldTreeBuilder = new FieldTreeBuilder();
        PdfStream stream = fieldTreeBuilder.buildFieldTree(getAnnotationWidgetHelper().widgetList,
                getAnnotationWidgetHelper().treeRoot, xdp, null);
        this.pageDictionary.put("Contents", new PdfReference2(stream));
        getPageLayers().clearAllLayers();
        getAnnotationWidgetHelper().getCache().clear();
    }

    private Hashtable splitRunsIntoChars(Hashtable encoding) {

        List<String> removeList = new List<String>();
        Dictionary<String, TextRun3> added = new Dictionary<String, TextRun3>();

        for (String currentKey : (Set<String>) encoding.keySet()) {
            TextRun3 run = (TextRun3) this.encodingTable.get(currentKey);
            if (run.text.length() > 1) {
                float separatorWidth = (float) ((float) run.width / run.text.length());
                removeList.add(currentKey);

                float xpos = Float.parseFloat(StringUtils2.splitOnChar(currentKey, Character.valueOf('|'))[0]);
                float ypos = Float.parseFloat(StringUtils2.splitOnChar(currentKey, Character.valueOf('|'))[1]);

                char[] chars = run.text.toCharArray();

                for (int index = 0; index < chars.length; index++) {
                    TextRun3 extra = new TextRun3();
                    extra.text = Character.toString(chars[index]);
                    extra.sourceText = Character.toString(chars[index]);
                    extra.width = separatorWidth;
                    extra.size = run.size;

                    if (!added.containsKey(xpos + "|" + ypos))
                        added.addItem(xpos + "|" + ypos, extra);

                    ypos += separatorWidth;
                }
            }
        }
        for (String removeKey : removeList) {
            encoding.remove(removeKey);
        }

        for (String addedKey : added.getKeys()) {
            if (encodingTable.containsKey(addedKey))
                encodingTable.remove(addedKey);
            encodingTable.put(addedKey, added.get_Item(addedKey));
        }

        return encodingTable;
    }

    private void drawXObject(String[] operands, PdfKeyLookup resources, PdfResource resource) {
        PdfResource xobjectResource = null;
        operands = new String[] { operands[0] };
        String name = stripSlash(operands[0]);
        if (resource != null) {
            PdfKeyLookup xobjects = resource.getResourceMap();
            if (xobjects != null) {
                if (xobjects.containsKey(name))
                    xobjectResource = TypeUtil.cast((xobjects.get(name)), PdfResource.class);
            }
        }
        if (xobjectResource == null && resources.containsKey(name)) {

            xobjectResource = TypeUtil.cast(resources.get(name), PdfResource.class);

        } else if (xobjectResource == null && resources.containsKey(name + StringAccumulator.decodeText(""))) {
            xobjectResource = TypeUtil.cast(resources.get(name + BufferCursor2.decodeText("")), PdfResource.class);
        }
        if (xobjectResource != null) {
            ItemList5 content = xobjectResource.getContentItems();
            if (content != null) {
                searchText(searchedText, xobjectResource, content);
            }
        }
    }

    @RequiresApi(api = 21)
    private SizeVector getSizeRectangle() {
        return SizeVector.fromSizeF(getSize());
    }

    private PdfRectangle2 getCropBox2() {
        PdfRectangle2 mediabox = getMediaBox2();
        if (getPageDictionary().containsKey("CropBox")) {
            PdfArray2 cropArray = TypeUtil.cast((getPageDictionary().getInheritedValue(getObjectResolver(), "CropBox", "Parent")), PdfArray2.class);
            if (cropArray != null) {
                float width = (TypeUtil.cast(cropArray.getItem(2), PdfNumber2.class)).getValue();
                float height = (TypeUtil.cast(cropArray.getItem(3), PdfNumber2.class)).getValue();
                height = (float) ((height != 0.0F) ? (TypeUtil.cast(cropArray.getItem(3), PdfNumber2.class)).getValue() : (TypeUtil.cast(cropArray.getItem(1), PdfNumber2.class)).getValue());
                float x = (TypeUtil.cast(cropArray.getItem(0), PdfNumber2.class)).getValue();
                float y = (TypeUtil.cast(cropArray.getItem(1), PdfNumber2.class)).getValue();
                mediabox = new PdfRectangle2(new Point4(x, y), new SizeVector(width, height));
            }
        }
        return mediabox;
    }

    private PdfColorSpace loadImage(String[] operands) {
        PdfColorSpace space = null;
        String name = operands[0];
        name = name.replace("/", "");

        try {
            space = PdfColorSpace.parse(new PdfName(name), (this.getAnnotationWidgetHelper().getContext()).getResources(), this.resourceMap, this.resourceMap);
        } catch (Exception e) {
        }
        return space;
    }

    private List<List<String>> groupTextLines(Hashtable encoding, PdfRectangle2 boundaries) {

        List<String> textPositions = new List<String>();

        for (String currentKey : (Set<String>) encoding.keySet()) {
            float xpos = 0f;
            float ypos = 0f;
            ypos = Float.parseFloat(StringUtils2.splitOnChar(currentKey, Character.valueOf('|'))[0]);
            xpos = Float.parseFloat(StringUtils2.splitOnChar(currentKey, Character.valueOf('|'))[1]);
            double width = ((TextRun3) encoding.get(currentKey)).width;
            float height = ((TextRun3) encoding.get(currentKey)).size.getHeight();
            if ((width + xpos > boundaries.getX() && xpos < (boundaries.getX() + boundaries.getWidth())
                    && (ypos > boundaries.getY()
                    && ypos - height * 0.8f < (boundaries.getY() + boundaries.getHeight())))) {
                textPositions.add(currentKey);
            }
        }

        textPositions.sort(new TextPositionComparator(this, null));

        /* Group the sorted positions into lines: a new line starts where the first
         * coordinate differs from the previous one by more than 1.
         */
        List<List<String>> lines = new List<List<String>>();
        if (textPositions.size() != 0) {
            List<String> runs = new List<String>();
            lines.add(runs);
            String previous = textPositions.get_Item(0);
            runs.add(previous);

            int index = 0;
            for (index = 1; index < textPositions.size(); index++) {
                float prevY = Float.parseFloat(StringUtils2.splitOnChar(previous, Character.valueOf('|'))[0]);
                String current = textPositions.get_Item(index);
                float currentY = Float.parseFloat(StringUtils2.splitOnChar(current, Character.valueOf('|'))[0]);
                if (Math.abs(prevY - currentY) > 1f) {
                    runs = new List<String>();
                    lines.add(runs);
                }
                runs.add(textPositions.get_Item(index));
                previous = textPositions.get_Item(index);

            }
        }
        for (List<String> line : lines) {
            line.sort(new TextRunComparator(this, null));
        }

        return lines;

    }

}
