package com.spire.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.annotation.RequiresApi;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.PdfColorSpace;
import com.spire.pdf.packages.PdfTextLayouter;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfResource;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.ImageEncoder;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfRawImage;
import com.spire.pdf.packages.StringAccumulator;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfKeyLookup;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.BufferCursor2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.ContentOperator2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.StyledFont;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.FloatUtils;
import com.spire.pdf.packages.ColorSpaceType2;

import java.io.File;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper {

    private float charSpacing;
    private float currentX;

    //layer
    private PdfPageLayerCollection pageLayers;

    //注释集合
    private PdfAnnotationCollection annotationsWidget;

    private float leading;
    private PdfTextLayouter currentFont;
    private ItemList5 pageContent; //内容操作列表

    // 页面变换矩阵
    private Matrix5 pageTransform;
    private List<Float> startXs;
    private PdfKeyLookup resourceLookup;
    private List<Float> fontSizes;
    private Point4 firstPosition;
    private List<Float> charSpacings;
    private List<Float> endXs;
    private List<PdfTextLayouter> fonts;
    private List<Float> ys;
    private List<Boolean> standardFontFlags;
    private float wordSpacing;
    private List<Float> wordSpacings;

    // 定义转换矩阵
    private Matrix5 textMatrix;
    private boolean contentHidden;
    private float currentY;

    //页面的部分
    public PdfSection section;
    private boolean rotated;
    private List<StyledFont> fontObjects;
    private List<Float> scales;
    private List<String> matchedTexts; //匹配文字列表
    private boolean allowContainTopDocTemplates = true;
    private boolean backgroundVisible = true;
    private float backgroundOpacity = 0.25F;
    private int defaultLayerIndex = -1;
    private String textValue = "";
    private int rotationIndex = 0;
    private Dictionary<PdfName, PdfObject3> imageEntries = new Dictionary<>();
    private char[] trimChars = {};
    private String extractedText = "";
    private PdfTextFindCollection findResults = new PdfTextFindCollection();
    private float lastWidth = 0.0F;
    private Stack<Matrix5> matrixStack = new Stack<>();
    private float horizontalScaling = 100.0F;
    private float currentScale = 1.0F;
    private float textFontSize = 1.0F;
    private PdfDictionary5 pageDictionary;

    public void replaceImage(int i, PdfImage image) {
        if (image instanceof PdfRawImage) {
            throw new UnsupportedOperationException(BufferCursor2.decode(""));
        }
        if (i < 0) {
            throw new IllegalArgumentException(StringAccumulator.decodeText(""));
        }
        if (image == null) {
            throw new NullPointerException("image");
        }
        String imageName = "";
        if (image instanceof PdfBitmap) {
            imageName = TypeUtil.tryCast(image, PdfBitmap.class).getTagName();
        }
        PdfImageInfo[] imagesInfo = getImagesInfo();
        String targetName = imageName == "" && i >= 0 && i < imagesInfo.length && imagesInfo[i].getImage() != null
                && imagesInfo[i].getTag() != null ? imagesInfo[i].getTag() : imageName;
        image.save();
        new PdfReference2(image);
        PdfPageResources resources = getResources();
        if (resources.containsEntry("XObject")) {
            PdfObject3 xObject = resources.getEntry("XObject");
            if (xObject instanceof PdfReference2) {
                xObject = TypeUtil.tryCast(xObject, PdfReference2.class).getObject();
            }
            if (xObject instanceof PdfDictionary5) {
                PdfDictionary5 xObjectDictionary = TypeUtil.tryCast(xObject, PdfDictionary5.class);
                Dictionary<PdfName, PdfObject3> entries = xObjectDictionary.getItems();

                // 收集页面中的图片对象
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    KeyValuePair pair = (KeyValuePair) iterator.next();
                    if (TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObject() instanceof PdfStream) {
                        PdfDictionary5 streamDictionary = TypeUtil.tryCast(
                                TypeUtil.tryCast(TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObject(),
                                        PdfStream.class),
                                PdfDictionary5.class);
                        Dictionary<PdfName, PdfObject3> streamEntries = streamDictionary.getItems();
                        processImageDictionary(streamEntries);
                        if (streamEntries != null && streamDictionary.getItem("Subtype") instanceof PdfName
                                && "Image".equals(TypeUtil.tryCast(streamDictionary.getItem("Subtype"), PdfName.class).getName())
                                && !((Dictionary) imageEntries).containsKey(pair.getKey())) {
                            ((Dictionary) imageEntries).addItem(pair.getKey(), pair.getValue());
                        }
                    }
                }
                if (imageEntries.size() > 0) {
                    entries = imageEntries;
                }

                // 先按名称替换，找不到时按索引替换
                boolean replaced = false;
                Iterator iterator1 = entries.iterator();
                while (iterator1.hasNext()) {
                    KeyValuePair pair = (KeyValuePair) iterator1.next();
                    if (!StringUtils2.equalsText(((PdfName) pair.getKey()).getName(), targetName)) {
                        continue;
                    }
                    long objectNumber = TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getReference().objectNumber;
                    if (TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObject() instanceof PdfStream) {
                        PdfStream stream = TypeUtil.tryCast(
                                TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObject(), PdfStream.class);
                        if (getDocument().getFileStructure().getIncrementalUpdate()) {
                            stream.markChanged();
                            stream.freeData();
                        } else {
                            stream.freeData();
                        }
                    }
                    ((Dictionary) xObjectDictionary.getItems()).removeItemByKey(pair.getKey());
                    NumericPair objectId = new NumericPair(objectNumber, 0);
                    PdfReference2 reference = new PdfReference2(objectId, getCrossTable());
                    TypeUtil.tryCast(reference.getObject(), PdfStream.class).setData(image.getImageStream().getData());
                    TypeUtil.tryCast(reference.getObject(), PdfDictionary5.class).clearItems();
                    Iterator iterator2 = TypeUtil.tryCast(image.getImageStream(), PdfDictionary5.class).getItems().iterator();
                    while (iterator2.hasNext()) {
                        KeyValuePair pair1 = (KeyValuePair) iterator2.next();
                        TypeUtil.tryCast(reference.getObject(), PdfDictionary5.class).getItems()
                                .addItem((PdfName) pair1.getKey(), (PdfObject3) pair1.getValue());
                    }
                    TypeUtil.tryCast(reference.getObject(), PdfStream.class).setCompressed(image.getImageStream().isCompressed());
                    ((Dictionary) xObjectDictionary.getItems()).addItem(pair.getKey(), (Object) reference);
                    xObjectDictionary.markModified();
                    replaced = true;
                    break;
                }
                if (!replaced) {
                    Iterator iterator2 = entries.iterator();
                    int index = 0;
                    while (iterator2.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator2.next();
                        if (index == i) {
                            long objectNumber = TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getReference().objectNumber;
                            if (TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObject() instanceof PdfStream) {
                                PdfStream stream = TypeUtil.tryCast(
                                        TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObject(), PdfStream.class);
                                if (getDocument().getFileStructure().getIncrementalUpdate()) {
                                    stream.markChanged();
                                    stream.freeData();
                                } else {
                                    stream.freeData();
                                }
                            }
                            ((Dictionary) xObjectDictionary.getItems()).removeItemByKey(pair.getKey());
                            NumericPair objectId = new NumericPair(objectNumber, 0);
                            PdfReference2 reference = new PdfReference2(objectId, getCrossTable());
                            TypeUtil.tryCast(reference.getObject(), PdfStream.class).setData(image.getImageStream().getData());
                            TypeUtil.tryCast(reference.getObject(), PdfDictionary5.class).clearItems();
                            Iterator iterator3 = TypeUtil.tryCast(image.getImageStream(), PdfDictionary5.class).getItems().iterator();
                            while (iterator3.hasNext()) {
                                KeyValuePair pair1 = (KeyValuePair) iterator3.next();
                                ((Dictionary) TypeUtil.tryCast(reference.getObject(), PdfDictionary5.class).getItems())
                                        .addItem(pair1.getKey(), pair1.getValue());
                            }
                            TypeUtil.tryCast(reference.getObject(), PdfStream.class).setCompressed(image.getImageStream().isCompressed());
                            ((Dictionary) xObjectDictionary.getItems()).addItem(pair.getKey(), (Object) reference);
                            xObjectDictionary.markModified();
                            return;
                        }
                        index++;
                    }
                    return;
                }
                return;
            }
        }
    }

    public void setAnnotationsWidget(PdfAnnotationCollection value) {
        annotationsWidget = value;
    }

    //背景透明
    public void setBackgroudOpacity(float value) {
        if (value < 0) {
            value = 0;
        }
        if (value > 1) {
            value = 1;
        }
        backgroundOpacity = value;
    }

    public void setAllowContainTopDocTemplates(boolean value) {
        allowContainTopDocTemplates = value;
        getDefaultLayer().resetPageState(this);
    }

    //背景颜色
    public void setBackgroundColor(int value) {
        setPageColor(PdfColor.fromArgbInt(value));
    }

    //背景颜色 android api level >= 26
    @RequiresApi(api = 26)
    public void setBackgroundColor(Color value) {
        setPageColor(PdfColor.fromAndroidColor(value));
    }

    //背景图片
    public void setBackgroundImage(Bitmap value) {
        Image2 image = Image2.fromBitmap(value);
        setBackgroundImage2(image);
    }

    //背景图片
    public void setBackgroundImage(String value) {
        try {
            setRenderOptions(ImageEncoder.readImage(new File(value)));
        } catch (Exception e) {
            Image2 image = Image2.fromFile(value);
            setBackgroundImage2(image);
        }
    }

    //背景区域
    public void setBackgroundRegion(RectF value) {
        PdfRectangle2 rectangle = PdfRectangle2.fromRectF(value);
        setBoundingBox(rectangle);
    }

    //层
    public void setDefaultLayerIndex(int value) {
        if (value < 0) {
            if (getPageLayers().getCount() > 0) {
                PdfPageLayer layer = new PdfPageLayer(this);
                pageLayers.insertLayer(0, layer);
                defaultLayerIndex = 0;
            } else {
                PdfPageLayer layer = pageLayers.createLayer();
                defaultLayerIndex = getPageLayers().indexOfLayer(layer);
            }
        } else if (value < getPageLayers().getCount()) {
            defaultLayerIndex = value;
        } else {
            PdfPageLayer layer = pageLayers.createLayer();
            defaultLayerIndex = getPageLayers().indexOfLayer(layer);
        }
    }

    public void setRotation(PdfPageRotateAngle value) {
        PdfPageRotateAngle origin = getRotation();
        int rotation = value.getValue() * 90;
        PdfNumber2 angle = new PdfNumber2(rotation);

        if (getPageDictionary() != null) {
            if (value != origin) {
                getPageDictionary().setProperty("Rotate", angle);
                getPageDictionary().setChanged(true);
            }
        }
    }

    public void setSection(PdfSection value) {
        section = value;
    }

    public void setTabOrder(TabOrder value) {

        PdfName pgValue = null;

        switch (value) {
            case Row:
                pgValue = new PdfName("");
                break;
            case Column:
                pgValue = new PdfName("");
                break;
            case Unspecified:
                pgValue = null;

                if (getPageDictionary().containsKey("Tabs")) {
                    getPageDictionary().removeKey(("Tabs"));
                }
                break;
            case Structure:
                pgValue = new PdfName("");
                break;
            default:
                break;
        }
        if (pgValue != null) {
            if (getPageDictionary().containsKey("Tabs")) {
                getPageDictionary().removeKey(("Tabs"));
            }
            getPageDictionary().getItems().addItem(new PdfName("Tabs"), pgValue);
        }
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    public String getText() {
        return textValue;
    }

    public PdfArray2 getOrCreateContents() {
        PdfObject3 obj1 = pageDictionary.getItem("Contents");
        PdfArray2 array = TypeUtil.tryCast(obj1, PdfArray2.class);
        PdfReference2 reference = TypeUtil.tryCast(obj1, PdfReference2.class);
        if (reference != null) {
            array = TypeUtil.tryCast(reference.getObject(), PdfArray2.class);
            if (array == null) {
                PdfStream stream = TypeUtil.tryCast(reference.getObject(), PdfStream.class);
                if (stream != null) {
                    array = new PdfArray2();
                    array.add(new PdfReference2(stream));
                    pageDictionary.setItem("Contents", array);
                }
            }
        }
        if (array == null) {
            array = new PdfArray2();
            pageDictionary.setItem("Contents", array);
        }
        return array;
    }

    public void setBackgroundVisible(boolean value) {
        backgroundVisible = value;
        getDefaultLayer().resetPageState(this);
    }

    public void setContentHidden(boolean value) {
        contentHidden = value;
    }

    public java.util.List getPageLayersList() {
        return List.toJava(this.getPendingItems());
    }

    public float getLeading() {
        return leading;
    }

    public PdfTextFindCollection findText2(String value) {
        return findText3(value, null, null);
    }

    public boolean isRotated() {
        return rotated;
    }

    public int getRotationIndex() {
        return rotationIndex;
    }

    @RequiresApi(api = 21)
    public PdfTextFindCollection findTextWithOptions(final String line, PdfResource pResources, ItemList5 pPageContent) {
        if (pPageContent == null) {
            pPageContent = pageContent;
        }

        if (pPageContent != null) {
            for (Iterator iterator = pPageContent.iterator(); iterator.hasNext(); ) {
                ContentOperator2 operator2 = (ContentOperator2) iterator.next();

                final String operator = operator2.getOperator();
                String[] values = operator2.getOperands();
                String strTrimOperator = operator;
                for (char ch : trimChars) {
                    if (strTrimOperator.contains(Character.toString(ch))) {
                        final String temp = Character.toString(ch);
                        strTrimOperator = strTrimOperator.replace(temp, "");
                    }
                }

                int operatorIndex = operatorTable.getIndex(StringUtils2.trimWhitespace(strTrimOperator));

                switch (operatorIndex) {
                    case 0:
                        saveState();
                        break;

                    case 1:
                        restoreState();
                        break;

                    case 2:
                        applyTextMatrix(values);
                        break;

                    case 3:
                        getResourcesMap().setStrokingColorSpace(loadImage(values));
                        break;

                    case 4:
                        getResourcesMap().setNonStrokingColorSpace(loadImage(values));
                        break;

                    case 5:
                        getResourcesMap().setStrokingColorSpace(new PdfColorSpace(ColorSpaceType2.RGB));
                        setColor(values, BufferCursor2.decode(""), getResourcesMap().getStrokingColorSpace());
                        break;

                    case 6:
                        getResourcesMap().setNonStrokingColorSpace(new PdfColorSpace(ColorSpaceType2.RGB));
                        setColor(values, StringAccumulator.decodeText(""), getResourcesMap().getNonStrokingColorSpace());
                        break;

                    case 7:
                    case 8:
                        setColor(values, BufferCursor2.decode(""), getResourcesMap().getStrokingColorSpace());
                        break;

                    case 9:
                    case 10:
                        setColor(values, StringAccumulator.decodeText(""), getResourcesMap().getNonStrokingColorSpace());
                        break;

                    case 11:
                        getResourcesMap().setStrokingColorSpace(new PdfColorSpace(ColorSpaceType2.GRAY));
                        setColor(values, BufferCursor2.decode(""), getResourcesMap().getStrokingColorSpace());
                        break;

                    case 12:
                        getResourcesMap().setNonStrokingColorSpace(new PdfColorSpace(ColorSpaceType2.GRAY));
                        setColor(values, StringAccumulator.decodeText(""), getResourcesMap().getNonStrokingColorSpace());
                        break;

                    case 13:
                        getResourcesMap().setStrokingColorSpace(PdfColorSpace.forName("DeviceCMYK"));
                        setColor(values, BufferCursor2.decode(""), getResourcesMap().getStrokingColorSpace());
                        break;

                    case 14:
                        getResourcesMap().setNonStrokingColorSpace(PdfColorSpace.forName("DeviceCMYK"));
                        setColor(values, StringAccumulator.decodeText(""), getResourcesMap().getNonStrokingColorSpace());
                        break;

                    case 15:
                        applyMatrixOperator(values);
                        break;

                    case 16:
                        leading = Float.parseFloat(values[0]);
                        break;

                    case 17:
                        resetTranslation();
                        extractedText = StringUtils2.concat(extractedText, "\r\n");
                        break;

                    case 18:
                        setTransform(new Matrix5());
                        break;

                    case 19:
                        lastWidth = 0;
                        break;

                    case 20:
                    case 21:
                        if (values.length > 1) {
                            if (("").equals(StringUtils2.trimWhitespace(strTrimOperator))) {
                                newTextLine(values, false);
                            }
                            if (("").equals(StringUtils2.trimWhitespace(strTrimOperator))) {
                                newTextLine(values, true);
                            }
                        }
                        break;

                    case 22:
                        applyFont(values, true, null);
                        break;

                    case 23:
                        horizontalScaling = Float.parseFloat(values[0]);
                        break;

                    case 24:
                        setCharSpacing(values);
                        break;

                    case 25:
                        setTextLeading(values);
                        break;

                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        if (textFontSize == 0) {
                            break;
                        }
                        if (("'").equals(StringUtils2.trimWhitespace(strTrimOperator))) {
                            newTextLine(new String[]{"0", FloatUtils.toPlainString(-getLeading())}, false);
                        }

                        if (textMatrix == null) {
                            textMatrix = new Matrix5(1, 0, 0, 1, 0,
                                    getCanvas().getSize().getHeight());
                        }

                        // 保存当前矩阵
                        matrixStack.push(textMatrix);
                        if (pageTransform != null) {
                            // 应用页面变换矩阵
                            applyMatrix(pageTransform.getElements()[0], pageTransform.getElements()[1],
                                    pageTransform.getElements()[2], pageTransform.getElements()[3],
                                    pageTransform.getElements()[4], pageTransform.getElements()[5]);
                        }
                        // 计算x, y坐标
                        currentX = textMatrix.getOffsetX() + lastWidth;
                        currentY = textMatrix.getOffsetY();

                        // 计算缩放因子
                        float scaleFactor = (float) Math.sqrt(Math.abs((textMatrix.getElements()[0] * textMatrix.getElements()[3]))
                                + Math.abs((textMatrix.getElements()[1] * textMatrix.getElements()[2])));

                        // 设置缩放因子
                        if (scaleFactor == 0) {
                            scaleFactor = 1;
                        }
                        currentScale = scaleFactor;

                        // 使用缩放因子计算字体大小
                        float fontSize = Math.abs((textFontSize * currentScale));

                        // 文字拼接
                        final String matchingValue = StringUtils2.joinWith("", values);

                        float[] tempspw = new float[]{0};
                        float[] tempmw = new float[]{0};
                        final String strEscapesValue = currentFont.computeSpaceWidths(strTrimOperator, matchingValue,
                                tempspw, tempmw);
                        final float spw = tempspw[0];
                        final float mw = tempmw[0];

                        final String strEnEcodedValue = currentFont.processText(strEscapesValue, "",
                                false, false);

                        List[] tmpws = new List[]{null};

                        float w = currentFont.computeCharWidths(strEscapesValue, strEnEcodedValue, fontSize,
                                horizontalScaling / 100, tmpws);
                        List ws = tmpws[0];

                        // 计算字符宽度
                        float tw = w + measureWidth(strEnEcodedValue, charSpacing, wordSpacing, fontSize,
                                currentScale, currentFont.fontInfo.isStandard()) + (spw * fontSize);
                        float tx = currentX + tw;
                        lastWidth = tw;

                        // y值不一样则为新的一行
                        if (matchedTexts.size() > 0) {

                            if (Math.abs(currentY - ys.get_Item(ys.size() - 1).floatValue()) >= fontSize / 2) {
                                collectTextMatches(findResults, line);
                                resetLists();
                            }
                        }

                        matchedTexts.add(matchingValue);

                        startXs.add(currentX);
                        endXs.add(tx);
                        ys.add(currentY);
                        charSpacings.add(charSpacing);
                        wordSpacings.add(wordSpacing);
                        fontSizes.add(fontSize);
                        scales.add(currentScale);

                        if (matchedTexts.size() == 1) {
                            firstPosition = new Point4(currentX, currentY);
                        }

                        fonts.add(currentFont);
                        standardFontFlags.add((currentFont.fontInfo.isStandard()));

                        StyledFont tf = null;
                        if (currentFont.fontInfo.isStandard() == false) {
                            tf = currentFont.getCachedFont(fontSize);
                        }

                        if (fontObjects == null) {
                            fontObjects = new List<StyledFont>();
                        }

                        fontObjects.add(tf);

                        textMatrix = matrixStack.pop();
                        break;

                    case 30:
                        drawXObject(values, resourceLookup, pResources);
                        break;

                    default:
                        break;
                }
            }

            if (matchedTexts != null && matchedTexts.size() > 0) {
                collectTextMatches(findResults, line);
                resetLists();
            }
        }

        return findResults;
    }
}
