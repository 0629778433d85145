package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PageLayerDefine;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.spire.pdf.graphics.layer.PdfVisibility;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * Parses and executes PDF page content operators
 */
public class PdfContentRenderer implements xB {

    /**
     * Keyword table whose positions are the case numbers used by the switches in processOperator,
     * applyGraphicsOperand and setBlendMode: the "'" entry is position 7, "Font" 65, "SMask" 73,
     * "Normal" 79 and "Screen" 81, matching the cases that handle them, and the last entry is
     * position 94. Inserting or removing an entry renumbers every later case, so all three
     * switches must change together with the table.
     */
    private static final KeywordTable operatorTable = new KeywordTable("", "", "", "", "", "", "", "'", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            zPb.eQ(""), "", "", "", "", "", zPb.eQ(""), "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", zPb.eQ(""), "", "", "", "", "", "",
            "", "", "", "Font", "", "", "", "", "", "", "", "SMask", "",
            zPb.eQ(""), zPb.eQ(""),
            zPb.eQ(""), zPb.eQ(""),
            "Normal", zPb.eQ(""), "Screen", zPb.eQ(""),
            zPb.eQ(""), zPb.eQ(""), zPb.eQ(""),
            zPb.eQ(""), zPb.eQ(""),
            zPb.eQ(""), zPb.eQ(""),
            zPb.eQ(""), zPb.eQ(""), zPb.eQ(""),
            zPb.eQ(""), "");

    /**
     * Set on each text-matrix operator: a fresh Matrix5, or the mirrored matrix when the font size
     * is negative and both diagonal entries are negative. moveTo reads its diagonal to decide
     * whether to flip offsets, and drawText uses it to build pendingRect after a simple-font run.
     */
    private Matrix5 clipRect;
    /**
     * Last paint built by setPatternFill or drawTilingPattern; it is not cleared when a pattern
     * name is not found, so a null check after setPatternFill reflects whether any pattern has
     * been set so far.
     */
    private Brush2 currentPattern;
    /**
     * Set to true by applyTextMatrix and passed as onElement to drawTextRun, where it decides
     * whether the font's character spacing is applied to the run.
     */
    public boolean needsRepaint;
    /**
     * Matrix carried from one simple-font text run to the next; built in drawText from clipRect
     * and the font's advance, applied to the text matrix on the next show only while flagFlag is
     * false, and dropped by cases 4 and 5.
     */
    private Matrix5 pendingRect;
    /**
     * When true, renderContent draws no annotations and setShading takes its shading dictionary
     * from parentResources instead of the page resources.
     */
    private boolean acroFormMode;
    private PdfContentRenderer parentRenderer;
    /**
     * Direction flag stored by renderContent and yh and reported by GH; process re-renders with
     * the stored value.
     */
    private boolean forward;
    /**
     * Last font size read by setFontAndSize, kept non-zero; a negative value, together with a
     * mirrored text matrix, switches setTextMatrix and moveTo into their mirror handling.
     */
    private float pendingWidth;
    private int depth = 0;
    /**
     * True after text-positioning and text-state operators and false after cases 4 and 5 and after
     * each text show; while false, drawText copies pendingRect into the text matrix before drawing
     * a simple-font run.
     */
    private boolean flagFlag = false;
    /**
     * When true, alpha values from graphics-state dictionaries are scaled by fillAlpha (see cases
     * 70 and 71 of applyGraphicsOperand).
     */
    private boolean transparencyGroup = false;
    private boolean forceRedraw = false;
    /**
     * Opacity from 0 to 255; used as the group opacity when scaling alpha values and reported by
     * getFillAlpha and getAlpha.
     */
    private int fillAlpha = 255;
    private int strokeAlpha = 255;
    private boolean inGroup = false;
    private boolean isolated = false;
    private boolean nested = false;
    /**
     * Layers entered by cases 61 and 94 and left by case 62; the displayed flag of the top entry
     * gives layerVisible, and an empty stack means visible.
     */
    private List<PageLayerDefine> layerStack = new List<>();
    private boolean disposed = false;
    /**
     * Gates the painting operators, text showing, XObject drawing and shading in processOperator;
     * path construction and state operators still run while it is false.
     */
    private boolean layerVisible = true;
    /**
     * Previous text run drawn in fallback mode, used to link consecutive short runs; drawText
     * clears it before and after each show, so links only form between runs of one show.
     */
    private PdfTextRun lastFieldFont = null;
    /**
     * Characters removed from every operator name before lookup; as initialised the array is
     * empty, so names reach the table unchanged.
     */
    private char[] ignoredChars = {};
    private ItemList5 contentOps;
    private ResourceDictionary3 resources;
    private ResourceDictionary3 parentResources;
    /**
     * Point recorded through Ti: the origin of the last rectangle from appendRectangle, reset to
     * empty after fills and after a text-matrix change, and reported by bI.
     */
    private Point4 lineStyle;
    public AnnotationWidgetHelper annotationHelper;
    private GraphicsWrapper graphicsWrapper;
    /**
     * Only the four-argument constructor sets this to 100; the child-renderer constructor leaves
     * it at 0 unless xg is called.
     */
    private float lineWidthScale;
    /**
     * Render state that holds the fill colour read by getFillColor and the clip region.
     */
    private nLA graphicsState;

    /**
     * Child-renderer constructor: draws into an existing graphics wrapper, so everything it
     * renders lands on the caller's surface and state; used for annotation text, borders and glyph
     * procedures.
     */
    public PdfContentRenderer(ItemList5 contentOps,
                              ResourceDictionary3 resources,
                              GraphicsWrapper graphicsWrapper,
                              AnnotationWidgetHelper page,
                              boolean supportsCharSpacing,
                              ResourceDictionary3 parentResources) {
        this.graphicsState = new nLA();
        this.contentOps = contentOps;
        this.resources = resources;
        this.parentResources = parentResources;
        // The point state starts empty, as it does after each fill.
        this.lineStyle = Point4.getEmpty();
        this.annotationHelper = page;
        this.graphicsWrapper = graphicsWrapper;
    }

    /**
     * Top-level constructor: builds its own GraphicsWrapper over a new PdfPage2; if that
     * constructor throws, the exception is printed and graphicsWrapper stays null.
     */
    public PdfContentRenderer(ItemList5 contentOps,
                              ResourceDictionary3 resources,
                              AnnotationWidgetHelper page,
                              boolean supportsCharSpacing) {
        this.lineWidthScale = 100.0F;
        this.graphicsState = new nLA();
        this.contentOps = contentOps;
        this.resources = resources;
        this.lineStyle = Point4.getEmpty();
        this.annotationHelper = page;
        try {
            this.graphicsWrapper = new GraphicsWrapper(page, new PdfPage2(), supportsCharSpacing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Gray, RGB or CMYK
    private float[] toColorArray(PdfArray2 arr) {
        // Produces an RGB triple from a colour array: one value is copied into all three channels,
        // three are taken as they are, and four are converted through
        // ConformanceChecks.convertCmyk, whose results come back in one-element arrays. For
        // example [0.5] gives {0.5, 0.5, 0.5}. Any other length returns null, and the annotation
        // code then treats that colour as absent.
        float[] color;
        switch (arr.size()) {
            case 1: {
                double gray = Oxb.Tif(arr.getItems().get_Item(0), PdfNumber2.class).floatValue();
                color = new float[]{(float) gray, (float) gray, (float) gray};
                break;
            }
            case 3:
                color = new float[]{Oxb.Tif(arr.getItems().get_Item(0), PdfNumber2.class).floatValue(),
                        Oxb.Tif(arr.getItems().get_Item(1), PdfNumber2.class).floatValue(),
                        Oxb.Tif(arr.getItems().get_Item(2), PdfNumber2.class).floatValue()};
                break;
            case 4: {
                double c = Oxb.Tif(arr.getItems().get_Item(0), PdfNumber2.class).floatValue();
                double m = Oxb.Tif(arr.getItems().get_Item(1), PdfNumber2.class).floatValue();
                double y = Oxb.Tif(arr.getItems().get_Item(2), PdfNumber2.class).floatValue();
                double k = Oxb.Tif(arr.getItems().get_Item(3), PdfNumber2.class).floatValue();
                double[] red = {0.0};
                double[] green = {0.0};
                double[] blue = {0.0};
                ConformanceChecks.convertCmyk(c, m, y, k, red, green, blue);
                color = new float[]{(float) red[0], (float) green[0], (float) blue[0]};
                break;
            }
            default:
                color = null;
                break;
        }
        return color;
    }

    /**
     * Reached from the "SMask" case of applyGraphicsOperand when the value is a dictionary. It
     * resolves one entry of that dictionary to a stream, directly or through a reference, and
     * renders it as a form XObject into this renderer with the current resources, but only when
     * the stream's dictionary has a Group entry; render errors are printed and drawing continues.
     */
    private void applyTransparencyGroup(GraphicsWrapper graphics, PdfObject3 obj) {
        PdfDictionary5 dict = Oxb.Tif(obj, PdfDictionary5.class);
        if (dict.containsKey("")) {
            PdfObject3 groupObj = dict.get("");
            PdfStream stream;
            if (groupObj instanceof PdfReference2) {
                stream = Oxb.Tif(Oxb.Tif(groupObj, PdfReference2.class).dereference(), PdfStream.class);
            } else {
                stream = Oxb.Tif(groupObj, PdfStream.class);
            }
            if (stream != null) {
                // The form takes the page object and the group flag of this renderer so that its
                // content is drawn in the same page context.
                XObjectRenderer form = new XObjectRenderer(Oxb.Tif(stream, PdfDictionary5.class), "");
                boolean hasGroup = Oxb.Tif(stream, PdfDictionary5.class).containsKey("Group");
                if (form != null && hasGroup) {
                    form.setPage(getPage().getPageObject());
                    form.setIsolated(isInGroup());
                    try {
                        form.renderTo(resources, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Draws a form field without an appearance stream, and only when the document catalog has an
     * AcroForm. Field fonts and other resources come from buildResourceMap; the value is taken
     * from a string or a referenced string, and a later entry, when present, overrides it. The
     * value is put into a small content template, parsed, and rendered by a child renderer that
     * shares this graphics wrapper, translated to the field rectangle's origin.
     */
    private void drawAcroFormField(PdfDictionary5 annot, PdfRectangle2 rect) {
        if (annotationHelper.getPageObject().getDocument().getCatalog().containsKey("AcroForm")) {
            ResourceDictionary3 fontRes = buildResourceMap();
            String name = Oxb.Tif(annot.get(""), PdfString.class).getValue();
            String value = "";
            if (annot.get("") instanceof PdfString) {
                value = Oxb.Tif(annot.get(""), PdfString.class).getValue();
            }
            if (annot.get("") instanceof PdfReference2) {
                value = Oxb.Tif(Oxb.Tif(annot.get(""), PdfReference2.class).dereference(), PdfString.class).getValue();
            }
            if (annot.containsKey("")) {
                if (annot.get("") instanceof PdfString) {
                    value = Oxb.Tif(annot.get(""), PdfString.class).getValue();
                }
                if (annot.get("") instanceof PdfReference2 && Oxb.Tif(annot.get(""), PdfReference2.class).dereference() instanceof PdfString) {
                    value = Oxb.Tif(Oxb.Tif(annot.get(""), PdfReference2.class).dereference(), PdfString.class).getValue();
                }
            }
            String text = Oec.IsG(name,
                    new StringBuilder().insert(0, zPb.eQ("")).append(value).append(zPb.eQ("")).toString());
            float x = rect.getX();
            if (annot.containsKey("MaxLen") && annot.containsKey("")) {
                int maxLen = Oxb.Tif(annot.get("MaxLen"), PdfNumber2.class).intValue();
                int alignment = Oxb.Tif(annot.get(""), PdfNumber2.class).intValue();
                if (alignment == 1) {
                    float alignedX = rect.getWidth() / maxLen * (maxLen - value.length()) / 2.0F + x;
                } else if (alignment == 2) {
                    float alignedX = rect.getWidth() / maxLen * (maxLen - value.length()) + x;
                }
            }
            // The translation to the field origin is undone by the matching restoreState after the
            // child has drawn.
            saveState();
            getGraphics().applyTransform(new Matrix5(1.0F, 0.0F, 0.0F, 1.0F, rect.getX(), rect.getY()));
            PdfContentParser parser = new PdfContentParser(TextEncoding.defaultCharset().encodeString(text));
            PdfContentRenderer renderer = new PdfContentRenderer(parser.parse(), fontRes, getGraphics(), annotationHelper,
                    false, fontRes);
            renderer.render();
            restoreState();
            // finish on the child releases its operators and clears fontRes, which the child
            // received as its resources; it runs after restoreState so the shared graphics are
            // already back in their outer state.
            renderer.finish();
        }
    }

    // Tc (case 15)
    private void setLineWidth(String[] paramStrings) {
        // Float.parseFloat throws NumberFormatException on a non-numeric operand, and the
        // exception leaves processOperator, as it does for the other single-operand setters.
        float f = Float.parseFloat(paramStrings[0]);
        getGraphics().setCharSpacing(f);
    }

    // Tw (case 14)
    private void setTextLeading(String[] paramStrings) {
        float f = Float.parseFloat(paramStrings[0]);
        getGraphics().setCharScale(f);
    }

    private PdfDictionary5 findShading(String paramString) {
        Dictionary<String, Object> shadings = readDictionary(annotationHelper.getPageObject().getResources(), "Shading");
        PdfDictionary5 dictionary = null;
        if (shadings != null) {
            String key = Oec.TqG(paramString, '/');
            if (shadings.get_Item(key) instanceof PdfDictionary5) {
                dictionary = Oxb.Tif(shadings.get_Item(key), PdfDictionary5.class);
            }
            if (shadings.get_Item(key) instanceof PdfReference2) {
                dictionary = Oxb.Tif(Oxb.Tif(shadings.get_Item(key), PdfReference2.class).dereference(), PdfDictionary5.class);
            }
        }
        return dictionary;
    }

    // TL (case 13)
    private void setMiterLimit(String[] paramStrings) {
        float f = Float.parseFloat(paramStrings[0]);
        getGraphics().setTextLeading(f);
    }

    /**
     * Case 5: ends the text object on the wrapper; processOperator also clears flagFlag and
     * pendingRect, so no matrix adjustment carries into the next text object.
     */
    private void resetTextLine() {
        getGraphics().endText();
    }

    /**
     * Shows a text operand. The operands are joined into one string and the current font must be a
     * PdfTextLayouter, otherwise nothing is drawn. For vertical fonts the text matrix is first
     * moved down by the font size. PdfSimpleFont fonts take a path that saves and restores the
     * font matrix around parsing and then derives pendingRect for the following run; other fonts
     * are parsed and drawn directly, with an empty string when parsing fails.
     */
    private void drawText(String[] operands, String operator) {
        lastFieldFont = null;
        String text = Oec.asG("", operands);
        PdfTextLayouter font = Oxb.Tif(getGraphics().getTextState().getFont(), PdfTextLayouter.class);
        if (font != null) {
            String encodedText = "";
            font.setAdvance(0.0F);
            // Both handler objects are built around this renderer so that the font's parsing can
            // call back into it while the operand is decoded.
            font.textEmitter = new JjA(this);
            font.operatorHandler = new gjA(this);
            if (font.fontInfo.isVertical()) {
                getGraphics().getGraphics().getDrawingSurface().getTextMatrix().translate(0.0F, -Gf());
            }
            if (font.fontInfo instanceof PdfSimpleFont && getGraphics().getGraphics().getDrawingSurface().EH() != JXa.Ⱬ) {
                // Outside a text-positioning sequence, the matrix left by the previous run is
                // copied into the text matrix so that this run continues from where that one
                // ended.
                if (!flagFlag && pendingRect != null) {
                    GraphicsState2 transform = PlatformFactory.createMatrixFromFloats(pendingRect.getElements()[0], pendingRect.getElements()[1], pendingRect.getElements()[2],
                            pendingRect.getElements()[3], pendingRect.getOffsetX(), pendingRect.getOffsetY(), OperatorKind.PS);
                    getGraphics().getGraphics().getDrawingSurface().getTextMatrix().setFrom(transform);
                }
                PdfSimpleFont type3Font = Oxb.Tif(font.fontInfo, PdfSimpleFont.class);
                // saveMatrix and restoreMatrix bracket the parse and draw so that the font's
                // matrix changes do not outlive this run, even when drawing throws.
                try {
                    type3Font.saveMatrix();
                    try {
                        encodedText = font.parseTextOperand(this, operator, text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    drawTextRun(operator, font, encodedText, needsRepaint);
                    // Next run's matrix: a, b, c and d are kept from clipRect, x is a times the
                    // font's current translate X times the font size plus clipRect's X offset, and
                    // y is clipRect's Y offset. For example a = -1, translate X 0.5, size 12 and
                    // offset 100 give x = -1 * 0.5 * 12 + 100 = 94.
                    if (clipRect != null && type3Font != null && type3Font.currentMatrix != null) {
                        float[] values = clipRect.getElements();
                        float a = values[0];
                        float b = values[1];
                        float c = values[2];
                        float d = values[3];
                        float translateX = clipRect.getOffsetX();
                        float advancedX = values[0] * type3Font.currentMatrix.getTranslateX() * Gf() + translateX;
                        float translateY = clipRect.getOffsetY();
                        pendingRect = new Matrix5(a, b, c, d, advancedX, translateY);
                    }
                } finally {
                    type3Font.restoreMatrix();
                }
            } else {
                String encoded;
                try {
                    encoded = font.parseTextOperand(this, operator, text);
                } catch (Exception e) {
                    e.printStackTrace();
                    encoded = "";
                }
                drawTextRun(operator, font, encoded, needsRepaint);
            }
        }
        lastFieldFont = null;
    }

    private void setClipRegion(PdfPath2 path) {
        getRenderState().HRB(path);
    }

    /**
     * Draws an annotation border from its Border array when there is no appearance stream. The
     * array needs exactly three numbers, the third being the width; a border is drawn only when
     * that width is non-zero and the first number is zero, so [0 0 2] draws a width-2 border and
     * [1 0 2] draws none. A preset colour is used unless a three-number colour array is present,
     * the values go into a content template with the box, and a child renderer without resources
     * draws it; exceptions pass to the caller.
     */
    private void drawBorder(PdfDictionary5 dic, PdfRectangle2 bbox) throws Exception {
        PdfArray2 borderArr = Oxb.Tif(dic.get("Border"), PdfArray2.class);
        if (borderArr != null && borderArr.size() == 3) {
            float borderWidth = Oxb.Tif(borderArr.get(2), PdfNumber2.class).floatValue();
            if (borderWidth != 0.0F && Oxb.Tif(borderArr.get(0), PdfNumber2.class).floatValue() == 0.0F) {
                String color = zPb.eQ("");
                if (dic.containsKey("") && dic.get("") instanceof PdfArray2) {
                    PdfArray2 dicArray = Oxb.Tif(dic.get(""), PdfArray2.class);
                    if (dicArray.size() == 3) {
                        color = Oxb.Tif(dicArray.get(0), PdfNumber2.class).floatValue() + " " + Oxb.Tif(dicArray.get(1), PdfNumber2.class).floatValue()
                                + " " + Oxb.Tif(dicArray.get(2), PdfNumber2.class).floatValue();
                    }
                }
                String appearanceStream = Oec.IsG(new StringBuilder().insert(0, zPb.eQ(""))
                        .append(color).append(zPb.eQ("")).append(borderWidth).append(zPb.eQ("")).toString(),
                        bbox.getX() + " " + bbox.getY() + " " + bbox.getWidth() + " " + bbox.getHeight() + zPb.eQ(""));
                PdfContentParser parser = new PdfContentParser(TextEncoding.defaultCharset().encodeString(appearanceStream));
                PdfContentRenderer renderer = new PdfContentRenderer(parser.parse(), null, getGraphics(), annotationHelper,
                        false, null);
                renderer.render();
                renderer.finish();
            }
        }
    }

    /**
     * Case 54: adds a line to the two operand coordinates on the current content; with no current
     * content it throws IllegalStateException rather than dropping the segment.
     */
    private void moveTextCursor(String[] paramStrings) {
        GraphicsContext gb = getGraphics().getGraphics().getCurrentContent();
        if (gb == null) {
            throw new IllegalStateException();
        }
        gb.lineTo(Float.parseFloat(paramStrings[0]), Float.parseFloat(paramStrings[1]));
    }

    // v (case 49): a curve whose first control point is the current point
    private void setTextRect(String[] paramStrings) {
        GraphicsContext gb = getGraphics().getGraphics().getCurrentContent();
        if (gb == null) {
            throw new IllegalStateException();
        }
        gb.fillRect(Float.parseFloat(paramStrings[0]), Float.parseFloat(paramStrings[1]), Float.parseFloat(paramStrings[2]),
                Float.parseFloat(paramStrings[3]));
    }

    /**
     * The size is the last operand and the font resource name the one before it, with slashes
     * removed, so extra leading operands are ignored.
     */
    private void setFontAndSize(String[] paramStrings) {
        if (paramStrings[0].indexOf(zPb.eQ("")) >= 0) {}
        pendingWidth = Float.parseFloat(paramStrings[paramStrings.length - 1]);
        // A zero size is replaced by 0.001 so that pendingWidth, and the size handed to the
        // wrapper, is never exactly zero.
        if (pendingWidth == 0.0F) {
            pendingWidth = 0.001F;
        }
        String fontName = paramStrings[paramStrings.length - 2].replace("/", "");
        getGraphics().setFontWithSize(loadFont(fontName), pendingWidth);
    }

    /**
     * Case 52: every operand is parsed as a float, in order, and the whole array goes to the
     * wrapper's moveTo.
     */
    private void setDashPattern(String[] paramStrings) {
        float[] values = new float[paramStrings.length];
        for (int i = 0; i < paramStrings.length; i++) {
            values[i] = Float.parseFloat(paramStrings[i]);
        }
        getGraphics().moveTo(values);
    }

    /**
     * Case 33: the first operand holds the whole bracketed array text, which parseDashArray turns
     * into the dash lengths.
     */
    private void setDashArray(String[] paramStrings) {
        if (paramStrings != null && paramStrings.length > 0) {
            getGraphics().setDashPattern(parseDashArray(paramStrings[0]));
        }
    }

    /**
     * Case 2: reads six operands into a text matrix. clipRect is replaced on every call; for
     * mirrored text, where the font size is negative and a and d are negative, clipRect keeps the
     * mirrored part and the applied matrix has a and d made positive. For example size -12 with -1
     * 0 0 -1 50 60 stores (-1, 0, 0, -1, 0, 0) and applies (1, 0, 0, 1, 50, 60). Any exception,
     * such as a missing operand, is swallowed, leaving the text matrix unchanged.
     */
    private void setTextMatrix(String[] paramStrings) {
        try {
            clipRect = new Matrix5();
            float a = Float.parseFloat(paramStrings[0]);
            float b = Float.parseFloat(paramStrings[1]);
            float c = Float.parseFloat(paramStrings[2]);
            float d = Float.parseFloat(paramStrings[3]);
            // a negative font size with a mirrored matrix keeps the mirror aside and draws upright
            if (pendingWidth < 0.0F && a < 0.0F && d < 0.0F) {
                clipRect = new Matrix5(a, b, c, d, 0.0F, 0.0F);
                a = -a;
                d = -d;
            }
            float e = Float.parseFloat(paramStrings[4]);
            float f = Float.parseFloat(paramStrings[5]);
            applyTextMatrix(new Matrix5(a, b, c, d, e, f));
        } catch (Exception ex) {}
    }

    /**
     * Draws one annotation appearance between saveState and restoreState, and the finally block
     * restores state even when rendering throws. Unless keepPosition is set, the content is moved
     * to the rectangle origin and scaled from the appearance BBox to the rectangle, for example a
     * 200 by 50 rectangle over a 100 by 25 BBox scales by 2 and 2. With a null appearance only the
     * transform is applied and then undone.
     */
    private void drawAnnotationAppearance(PdfDictionary5 appearance, PdfDictionary5 bboxSource, PdfRectangle2 rect, int rotation,
                                          boolean keepPosition) {
        saveState();
        try {
            if (!keepPosition) {
                getGraphics().applyTransform(new Matrix5(1.0F, 0.0F, 0.0F, 1.0F, rect.getX(), rect.getY()));
            }
            if (appearance != null) {
                if (!keepPosition && bboxSource != null && bboxSource.containsKey("BBox")) {
                    PdfRectangle2 appearanceBBox = Oxb.Tif(bboxSource.get("BBox"), PdfArray2.class).toRectangle();
                    getGraphics().applyTransform(new Matrix5(rect.getWidth() / appearanceBBox.getWidth(), 0.0F, 0.0F,
                            rect.getHeight() / appearanceBBox.getHeight(), 0.0F, 0.0F));
                }
                // Each appearance is wrapped under a fresh GUID name, and its own resources are
                // gathered from the appearance dictionary; if gathering fails they stay null and
                // rendering is still attempted.
                XObjectRenderer form = new XObjectRenderer(appearance, ByteSource2.newGuid().toString());
                ResourceDictionary3 formResources = null;
                try {
                    formResources = XObjectRenderer.collectResources(form.getPage(), appearance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                form.setPage(getPage().getPageObject());
                form.setRotationAngle(rotation);
                try {
                    form.renderTo(formResources, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            restoreState();
        }
    }

    /**
     * Case 34: applies a named graphics-state dictionary. The name is the first operand without
     * slashes. The state table is read from parentResources first and from the page resources when
     * that is missing or empty; the matching dictionary, resolved through a reference if needed,
     * has each of its entries applied by applyGraphicsOperand.
     */
    private void applyGraphicsStateParameters(String[] paramStrings) {
        if (paramStrings.length > 0) {
            String stateName = paramStrings[0].replace("/", "");
            if (annotationHelper.getPageObject() != null) {
                Dictionary<String, Object> states = null;
                if (parentResources != null) {
                    states = copyDictionary(Oxb.Tif(parentResources.get(""), PdfDictionary5.class));
                }
                if (states == null || states.size() == 0) {
                    states = readDictionary(annotationHelper.getPageObject().getResources(), "");
                }
                if (states != null) {
                    Iterator iterator = states.getKeys().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if (key.equals(stateName)) {
                            PdfDictionary5 state;
                            if (states.get_Item(stateName) instanceof PdfReference2) {
                                state = Oxb.Tif(Oxb.Tif(states.get_Item(stateName), PdfReference2.class).dereference(), PdfDictionary5.class);
                            } else {
                                state = Oxb.Tif(states.get_Item(stateName), PdfDictionary5.class);
                            }
                            if (state != null) {
                                Iterator entries = state.getItems().iterator();
                                while (entries.hasNext()) {
                                    KeyValuePair entry = (KeyValuePair) entries.next();
                                    applyGraphicsOperand(((PdfName) entry.getKey()).getValue(), (PdfObject3) entry.getValue());
                                }
                            }
                            continue;
                        }
                        // Keys other than the requested name are also handed to
                        // applyGraphicsOperand, as parameter names with their values; a key that
                        // matches none of its cases has no effect.
                        applyGraphicsOperand(key, Oxb.Tif(states.get_Item(key), PdfObject3.class));
                    }
                }
            }
        }
    }

    /**
     * Static entry point that lets other classes draw through the private drawTextRun with this
     * renderer's text state.
     */
    public static void renderTextRun(PdfContentRenderer renderer, String operator, PdfTextLayouter font, String encodedText,
                                     boolean onElement) {
        renderer.drawTextRun(operator, font, encodedText, onElement);
    }

    /**
     * Draws the annotations of one pass: with isValid true (before the page content) only
     * Highlight and Link pass the filter, with isValid false (after the content) only Widget,
     * FreeText, Screen and signature fields do. Each entry may be a reference or a dictionary.
     * rect lives outside the loop, so an annotation without Rect reuses the rectangle of the
     * previous one.
     */
    private void drawAnnotations(PdfArray2 annots, boolean isValid) {
        PdfRectangle2 rect = new PdfRectangle2();
        new PdfArray2();
        for (int i = 0; i < annots.size(); i++) {
            PdfDictionary5 annot;
            if (annots.get(i) instanceof PdfReference2) {
                annot = Oxb.Tif(Oxb.Tif(annots.get(i), PdfReference2.class).dereference(), PdfDictionary5.class);
            } else {
                annot = Oxb.Tif(annots.get(i), PdfDictionary5.class);
            }
            String typeName = "";
            if (annot.containsKey("")) {
                PdfName typeEntry = Oxb.Tif(annot.get(""), PdfName.class);
                if (typeEntry != null) {
                    typeName = typeEntry.getValue();
                }
            }
            String subtype;
            if (annot.containsKey("Subtype")) {
                PdfName subEntry = Oxb.Tif(annot.get("Subtype"), PdfName.class);
                if (subEntry == null) {
                    subEntry = Oxb.Tif(Oxb.Tif(annot.get("Subtype"), PdfReference2.class).dereference(), PdfName.class);
                }
                subtype = subEntry.getValue();
            } else {
                subtype = "";
            }
            if (annot.containsKey("")) {
                PdfDictionary5 linkDic = Oxb.Tif(annot.get(""), PdfDictionary5.class);
                if (linkDic == null) {
                    linkDic = Oxb.Tif(Oxb.Tif(annot.get(""), PdfReference2.class).dereference(), PdfDictionary5.class);
                }
                if (linkDic.containsKey("URI")) {
                    if (linkDic.get("URI") instanceof PdfString) {
                        Oxb.Tif(linkDic.get("URI"), PdfString.class).getValue();
                    } else if (linkDic.get("URI") instanceof PdfReference2) {
                        Oxb.Tif(Oxb.Tif(linkDic.get("URI"), PdfReference2.class).dereference(), PdfString.class).getValue();
                    }
                }
            }
            if (annot.containsKey("Rect")) {
                PdfArray2 rectArray = Oxb.Tif(annot.get("Rect"), PdfArray2.class);
                if (rectArray == null) {
                    rectArray = Oxb.Tif(Oxb.Tif(annot.get("Rect"), PdfReference2.class).dereference(), PdfArray2.class);
                }
                rect = rectArray.toRectangle().Clone();
            }
            if (annot.containsKey("Dest") && Oxb.Tif(annot.get("Dest"), PdfArray2.class) == null && annot.get("Dest") instanceof PdfReference2) {
                Oxb.Tif(Oxb.Tif(annot.get("Dest"), PdfReference2.class).dereference(), PdfArray2.class);
            }
            if (annot.containsKey("")) {
                PdfObject3 obj = annot.get("");
                if (obj instanceof PdfReference2) {
                    obj = Oxb.Tif(obj, PdfReference2.class).dereference();
                }
                if (obj instanceof PdfDictionary5) {
                    PdfDictionary5 aDic = Oxb.Tif(obj, PdfDictionary5.class);
                    if (aDic.containsKey("")) {
                        Oxb.Tif(aDic.get(""), PdfNumber2.class).floatValue();
                    }
                }
            }
            boolean doAction = true;
            // hidden annotations are skipped
            if (annot.containsKey("") && (Oxb.Tif(annot.get(""), PdfNumber2.class).intValue() & 2) > 0) {
                doAction = false;
            }
            boolean isSignatureField = false;
            if (annot.containsKey("")) {
                PdfObject3 ftEntry = annot.get("");
                if (ftEntry instanceof PdfName && zPb.eQ("").equalsIgnoreCase(((PdfName) ftEntry).getValue())) {
                    isSignatureField = true;
                }
            }
            // The subtype filter above, combined with the visibility flag; annotations failing it
            // are passed over entirely.
            if ((("Widget".equals(subtype) || "FreeText".equals(subtype) || "Screen".equals(subtype) || isSignatureField)
                    && !isValid
                    || ("Highlight".equals(subtype) || "Link".equals(subtype)) && isValid) && doAction) {
                if (annot.containsKey("")) {
                    PdfDictionary5 apDict;
                    if (annot.get("") instanceof PdfReference2) {
                        apDict = Oxb.Tif(Oxb.Tif(annot.get(""), PdfReference2.class).dereference(), PdfDictionary5.class);
                    } else {
                        apDict = Oxb.Tif(annot.get(""), PdfDictionary5.class);
                    }
                    if (apDict != null && apDict.containsKey("")) {
                        PdfDictionary5 appearance = null;
                        if (apDict.containsKey("")) {
                            appearance = apDict.get("") instanceof PdfReference2
                                    ? Oxb.Tif(Oxb.Tif(apDict.get(""), PdfReference2.class).dereference(), PdfDictionary5.class)
                                    : Oxb.Tif(apDict.get(""), PdfDictionary5.class);
                        }
                        PdfDictionary5 bboxSource = null;
                        if (apDict.containsKey("")) {
                            bboxSource = apDict.get("") instanceof PdfReference2
                                    ? Oxb.Tif(Oxb.Tif(apDict.get(""), PdfReference2.class).dereference(), PdfDictionary5.class)
                                    : Oxb.Tif(apDict.get(""), PdfDictionary5.class);
                        }
                        // The appearance dictionary receives one entry copied from the annotation
                        // before drawing, so the form renderer sees it.
                        if (appearance != null && annot.containsKey("")) {
                            appearance.setItem("", annot.get(""));
                        }
                        // Saves state for the whole appearance; the matching restoreState comes
                        // after the appearance is drawn.
                        saveState();
                        int fieldRotation = 0;
                        // For widgets the rotation is the widget's own rotation entry plus the
                        // page rotation, with no reduction, so 90 on a page rotated 270 gives 360.
                        if ("Widget".equals(subtype) && annot.containsKey("")) {
                            PdfDictionary5 appDict;
                            if (annot.get("") instanceof PdfReference2) {
                                appDict = Oxb.Tif(Oxb.Tif(annot.get(""), PdfReference2.class).dereference(), PdfDictionary5.class);
                            } else {
                                appDict = Oxb.Tif(annot.get(""), PdfDictionary5.class);
                            }
                            if (appDict.containsKey("")) {
                                PdfNumber2 rotationEntry = Oxb.Tif(appDict.get(""), PdfNumber2.class);
                                if (rotationEntry != null) {
                                    int pageRotation = pageRotation();
                                    fieldRotation = rotationEntry.intValue() + pageRotation;
                                }
                            }
                            // Background and border colours are scaled from 0 to 1 into bytes by
                            // truncation, so 0.5 gives 127; with both present the rectangle is
                            // filled and stroked, with one it is only filled or only stroked, and
                            // with neither nothing extra is drawn.
                            if (annot.containsKey("") && ("".equals(Oxb.Tif(annot.get(""), PdfName.class).getValue())
                                    || "".equals(Oxb.Tif(annot.get(""), PdfName.class).getValue()))) {
                                float[] borderColor;
                                if (appDict.containsKey("")) {
                                    borderColor = toColorArray(Oxb.Tif(appDict.get(""), PdfArray2.class));
                                } else {
                                    borderColor = null;
                                }
                                float[] backgroundColor;
                                if (appDict.containsKey("")) {
                                    backgroundColor = toColorArray(Oxb.Tif(appDict.get(""), PdfArray2.class));
                                } else {
                                    backgroundColor = null;
                                }
                                if (backgroundColor != null || borderColor != null) {
                                    // This inner save and restore keeps the rectangle path and the
                                    // colour changes from leaking into the appearance drawn next.
                                    saveState();
                                    appendRectangle(new String[]{"" + rect.getX(), "" + rect.getY(), "" + rect.getWidth(), "" + rect.getHeight()});
                                    if (backgroundColor != null && borderColor != null) {
                                        getGraphics().addShadingFill(PdfColor.fromRgba((byte) (int) (backgroundColor[0] * 255.0F),
                                                (byte) (int) (backgroundColor[1] * 255.0F),
                                                (byte) (int) (backgroundColor[2] * 255.0F), 255));
                                        getGraphics().clipShading(PdfColor.fromRgba((byte) (int) (borderColor[0] * 255.0F),
                                                (byte) (int) (borderColor[1] * 255.0F),
                                                (byte) (int) (borderColor[2] * 255.0F), 255));
                                        getGraphics().showText(); // b*, as case 36
                                    } else if (backgroundColor != null) {
                                        getGraphics().addShadingFill(PdfColor.fromRgba((byte) (int) (backgroundColor[0] * 255.0F),
                                                (byte) (int) (backgroundColor[1] * 255.0F),
                                                (byte) (int) (backgroundColor[2] * 255.0F), 255));
                                        getGraphics().flushText(); // f*, as case 46
                                    } else if (borderColor != null) {
                                        getGraphics().clipShading(PdfColor.fromRgba((byte) (int) (borderColor[0] * 255.0F),
                                                (byte) (int) (borderColor[1] * 255.0F),
                                                (byte) (int) (borderColor[2] * 255.0F), 255));
                                        getGraphics().strokePath();
                                    }
                                    restoreState();
                                }
                            }
                        }
                        // An appearance without Subtype is given the annotation's subtype, so the
                        // form renderer can tell what kind of annotation it draws.
                        if (appearance != null && !appearance.containsKey("Subtype")) {
                            appearance.setItem(new PdfName("Subtype"), new PdfName(subtype));
                        }
                        // An empty rectangle skips the appearance, though the state save and
                        // restore still happen.
                        if (!PdfRectangle2.isEmpty(rect, PdfRectangle2.empty())) {
                            boolean hasFontScale = false;
                            // For FreeText and Screen annotations whose field type matches the
                            // listed names, keepPosition is true, so the appearance is drawn
                            // without the move and scale to the rectangle.
                            if (("FreeText".equals(subtype) || "Screen".equals(subtype)) && annot.containsKey("")) {
                                PdfObject3 ftEntry = annot.get("");
                                if (ftEntry instanceof PdfName) {
                                    String fieldType = ((PdfName) ftEntry).getValue();
                                    if (zPb.eQ("").equalsIgnoreCase(fieldType)
                                            || "Image".equalsIgnoreCase(fieldType)) {
                                        hasFontScale = true;
                                    }
                                }
                            }
                            drawAnnotationAppearance(appearance, bboxSource, rect, fieldRotation, hasFontScale);
                        }
                        restoreState();
                    }
                } else if ("Link".equals(subtype) && "".equals(typeName)) {
                    saveState();
                    drawAnnotationAppearance(null, null, rect, 0, false);
                    restoreState();
                } else if (annot.containsKey("") && annot.containsKey("") && doAction) {
                    drawAcroFormField(annot, rect);
                } else if (!annot.containsKey("") && annot.containsKey("Border")) {
                    try {
                        drawBorder(annot, rect);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    private void setFillColorSpace(PdfColorSpace colorSpace) {
        getGraphics().setFillColor(colorSpace);
    }

    /**
     * Copies the sub-dictionary stored under key into a string-keyed map, resolving a reference to
     * the sub-dictionary and resolving each referenced value one level. A null dictionary, a
     * missing key or a value that is not a dictionary gives an empty map, never null.
     */
    private Dictionary<String, Object> readDictionary(PdfDictionary5 dictionary, String key) {
        Dictionary<String, Object> entries = new Dictionary<>();
        if (dictionary != null) {
            PdfObject3 obj = dictionary.get(key);
            if (obj != null) {
                PdfDictionary5 target;
                if (obj instanceof PdfReference2) {
                    target = Oxb.Tif(Oxb.Tif(obj, PdfReference2.class).dereference(), PdfDictionary5.class);
                } else {
                    target = Oxb.Tif(obj, PdfDictionary5.class);
                }
                if (target != null) {
                    Iterator iterator = target.getItems().iterator();
                    while (iterator.hasNext()) {
                        KeyValuePair entry = (KeyValuePair) iterator.next();
                        if (entry.getValue() instanceof PdfReference2) {
                            entries.addItem(((PdfName) entry.getKey()).getValue(), Oxb.Tif(entry.getValue(), PdfReference2.class).dereference());
                            continue;
                        }
                        entries.addItem(((PdfName) entry.getKey()).getValue(), entry.getValue());
                    }
                }
            }
        }
        return entries;
    }

    // Tz (case 16)
    private void setRenderingIntent(String[] paramStrings) {
        float f = Float.parseFloat(paramStrings[0]);
        getGraphics().setHorizontalScale(f);
    }

    /**
     * Applies a colour operator to fill or stroke using the current colour space of that side.
     * Operand counts other than 3 or 4 in an RGB-kind space are taken as a pattern name when they
     * start with '/'. Otherwise numbers are parsed under the invariant culture, with unparsable
     * operands left at 0. For RGB-kind spaces with more than one operand, other than CalRGB and
     * spaces with 2 or 4 components, the operands are stored last-first, since setColorComponents
     * reads index 2 as red: "1 0 0" becomes {0, 0, 1}, giving red 255.
     */
    private void setColor(String[] paramStrings, boolean fill) {
        boolean patternApplied = false;
        float[] components = {0.0F, 0.0F, 0.0F};
        PdfColorSpace colorSpace;
        if (fill) {
            colorSpace = getGraphics().getFillPattern();
        } else {
            colorSpace = getGraphics().getStrokePattern();
        }
        if (paramStrings.length != 3 && paramStrings.length != 4 && colorSpace != null && colorSpace.kind == ColorSpaceType.RGB) {
            String joined = Oec.asG("", paramStrings);
            if ("/".equals(joined.substring(0, 1))) {
                setPatternFill(Oec.TqG(joined, '/'));
                if (currentPattern == null) {
                    float[] white = {1.0F, 1.0F, 1.0F};
                }
            }
        } else {
            if (colorSpace != null) {
                CultureInfo oldCulture = ContextManager.getCurrent().getCurrentCulture();
                ContextManager.getCurrent().setCurrentCulture(CultureInfo.getInvariantCulture());
                float[] args = new float[paramStrings.length];
                for (int i = 0; i < paramStrings.length; i++) {
                    float[] parsed = {args[i]};
                    FloatUtils.tryParse(paramStrings[i], parsed);
                    args[i] = parsed[0];
                }
                if (colorSpace.getKind() == ColorSpaceType.RGB) {
                    if (args.length != 1 && !(colorSpace instanceof CalRgbColorSpace3) && colorSpace.getComponentCount() != 2 && colorSpace.getComponentCount() != 4) {
                        components[2] = args[0];
                        components[1] = args[1];
                        components[0] = args[2];
                    } else {
                        components = colorSpace.toRgb(args);
                    }
                } else {
                    components = colorSpace.toRgb(args);
                }
                // A fourth operand that starts with '/' names a pattern: the colour is set first,
                // the fill colour is taken from ei(), and the pattern is then applied, so the
                // plain colour is not set again below.
                if (paramStrings != null && paramStrings.length == 4 && paramStrings[3].charAt(0) == '/') {
                    setColorComponents(fill, components);
                    setFillColor(ei());
                    setPatternFill(Oec.TqG(paramStrings[3], '/'));
                    patternApplied = true;
                }
                ContextManager.getCurrent().setCurrentCulture(oldCulture);
            } else {
                // With no colour space, a name operand selects a pattern and falls back to white
                // when no pattern has been set; numbers are read as gray, the first operand copied
                // into all three channels.
                String joined = Oec.asG("", paramStrings);
                if ("/".equals(joined.substring(0, 1))) {
                    setPatternFill(Oec.TqG(joined, '/'));
                    if (currentPattern == null) {
                        components = new float[]{1.0F, 1.0F, 1.0F};
                    }
                } else {
                    float[] args = new float[paramStrings.length];
                    for (int i = 0; i < paramStrings.length; i++) {
                        float[] parsed = {args[i]};
                        FloatUtils.tryParse(paramStrings[i], parsed);
                        args[i] = parsed[0];
                    }
                    components = new float[]{args[0], args[0], args[0]};
                }
            }
            if (!patternApplied) {
                setColorComponents(fill, components);
            }
        }
    }

    /**
     * Resolves the colour-space name in the first operand against the page, own and parent
     * resources; any exception yields null, which the callers pass on to the wrapper as the colour
     * space.
     */
    private PdfColorSpace loadColorSpace(String[] paramStrings) {
        String name = paramStrings[0].replace("/", "");
        PdfColorSpace colorSpace = null;
        try {
            colorSpace = PdfColorSpace.parse(new PdfName(name), annotationHelper.getPageObject().getResources(), resources, parentResources);
        } catch (Exception e) {}
        return colorSpace;
    }

    /**
     * Case 55: paints a named shading. In AcroForm mode the parent's Shading entry is wrapped in a
     * temporary dictionary so that readDictionary can read it like page resources; otherwise the
     * page resources are used, and with no page object nothing happens. A dictionary with
     * ShadingType is resolved, its ColorSpace is parsed, whether it is a referenced name, another
     * referenced object or a direct value, and the built mesh goes to the graphics. Failures are
     * printed and leave shading null, so nothing is drawn.
     */
    private void setShading(String[] paramStrings) {
        Shading shading = null;
        if (paramStrings.length > 0) {
            String name = paramStrings[0].replace("/", "");
            Dictionary<String, Object> shadings;
            if (acroFormMode && parentResources != null) {
                PdfDictionary5 wrapper = new PdfDictionary5();
                wrapper.getItems().addItem(new PdfName("Shading"), Oxb.Tif(parentResources.get("Shading"), PdfObject3.class));
                shadings = readDictionary(wrapper, "Shading");
            } else {
                if (annotationHelper.getPageObject() == null) {
                    return;
                }
                shadings = readDictionary(annotationHelper.getPageObject().getResources(), "Shading");
            }
            boolean found = false;
            if (shadings != null) {
                Iterator iterator = shadings.getKeys().iterator();
                while (iterator.hasNext()) {
                    if (((String) iterator.next()).equals(name)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                PdfDictionary5 shadingDictionary = Oxb.Tif(PdfDocumentWriter2.resolve(Oxb.Tif(shadings.get_Item(name), PdfObject3.class)), PdfDictionary5.class);
                if (shadingDictionary != null && shadingDictionary.containsKey("ShadingType")) {
                    PdfObject3 colorSpaceEntry = shadingDictionary.get("ColorSpace");
                    if (colorSpaceEntry != null && colorSpaceEntry instanceof PdfReference2) {
                        if (Oxb.Tif(colorSpaceEntry, PdfReference2.class).dereference() instanceof PdfName) {
                            PdfObject3 colorSpaceName = Oxb.Tif(Oxb.Tif(colorSpaceEntry, PdfReference2.class).dereference(), PdfName.class);
                            PdfColorSpace colorSpace;
                            try {
                                colorSpace = PdfColorSpace.parse(colorSpaceName, annotationHelper.getPageObject().getResources(), resources, parentResources);
                            } catch (Exception e) {
                                e.printStackTrace();
                                colorSpace = null;
                            }
                            try {
                                shading = new PdfShading(shadingDictionary, colorSpace, true).buildMesh(getGraphics().getGraphics());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                PdfColorSpace colorSpace = PdfColorSpace.parse(colorSpaceEntry, annotationHelper.getPageObject().getResources(), resources,
                                        parentResources);
                                shading = new PdfShading(shadingDictionary, colorSpace, true).buildMesh(getGraphics().getGraphics());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        PdfColorSpace colorSpace;
                        try {
                            colorSpace = PdfColorSpace.parse(colorSpaceEntry, annotationHelper.getPageObject().getResources(), resources, parentResources);
                        } catch (Exception e) {
                            e.printStackTrace();
                            colorSpace = null;
                        }
                        PdfShading shadingBuilder;
                        try {
                            shadingBuilder = new PdfShading(shadingDictionary, colorSpace, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            shadingBuilder = null;
                        }
                        try {
                            // If the PdfShading constructor failed, shadingBuilder is null and the
                            // resulting exception is caught and printed here as well.
                            shading = shadingBuilder.buildMesh(getGraphics().getGraphics());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (shading != null) {
                getGraphics().getGraphics().handleNode(shading);
            }
        }
    }

    /**
     * Turns a pattern resource into the current paint. A pattern whose resources hold an image
     * dictionary is drawn into a bitmap of that image's Width by Height and wrapped in an
     * ImagePaint scaled by the a and d entries of its Matrix. Otherwise PatternType 2 builds a
     * shading paint from the Shading dictionary and Matrix, and PatternType 1 is drawn as a tiling
     * pattern. A name missing from the resources leaves currentPattern as it was.
     */
    private void setPatternFill(String paramString) {
        PdfShading shading = null;
        if (resources != null && resources.containsKey(paramString)) {
            XObjectRenderer pattern = Oxb.Tif(resources.get(paramString), XObjectRenderer.class);
            ResourceDictionary3 patternResources;
            try {
                patternResources = pattern.collectPageResources();
            } catch (Exception ex) {
                ex.printStackTrace();
                patternResources = null;
            }
            if (patternResources.containsKey(zPb.eQ("")) && patternResources.getItems().get(zPb.eQ("")) instanceof PdfDictionary5) {
                PdfDictionary5 imageDictionary = Oxb.Tif(patternResources.getItems().get(zPb.eQ("")), PdfDictionary5.class);
                PdfBitmap4 bitmap = new PdfBitmap4(Oxb.Tif(imageDictionary.get("Width"), PdfNumber2.class).intValue(),
                        Oxb.Tif(imageDictionary.get("Height"), PdfNumber2.class).intValue(), 925707);
                PdfCanvas2 canvas = PdfCanvas2.of(bitmap);
                try {
                    canvas.setTextRenderingHint(3);
                    try {
                        pattern.drawForm(canvas, resources, getPage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    // The canvas is disposed in the finally block so its resources are freed even
                    // when drawing the form throws.
                    if (canvas != null) {
                        canvas.dispose();
                    }
                }
                ImagePaint paint = new ImagePaint(bitmap);
                PdfObject3 matrixEntry = pattern.getEntry("Matrix");
                if (matrixEntry instanceof PdfArray2) {
                    PdfArray2 matrix = Oxb.Tif(matrixEntry, PdfArray2.class);
                    paint.multiplyTransform(new Matrix5(Oxb.Tif(matrix.get(0), PdfNumber2.class).floatValue(), 0.0F, 0.0F, Oxb.Tif(matrix.get(3), PdfNumber2.class).floatValue(), 0.0F, 0.0F), 0);
                }
                currentPattern = paint;
            } else if (pattern.getDictionary().containsKey(new PdfName("PatternType"))) {
                PdfDictionary5 dic = pattern.getDictionary();
                PdfNumber2 patternType = Oxb.Tif(dic.getItem(new PdfName("PatternType")), PdfNumber2.class);
                if (patternType != null && patternType.intValue() == 2) {
                    PdfDictionary5 shadingDictionary;
                    if (dic.get("Shading") instanceof PdfReference2) {
                        shadingDictionary = Oxb.Tif(Oxb.Tif(dic.get("Shading"), PdfReference2.class).dereference(), PdfDictionary5.class);
                    } else {
                        shadingDictionary = Oxb.Tif(dic.get("Shading"), PdfDictionary5.class);
                    }
                    if (shadingDictionary.containsKey("ColorSpace")) {
                        PdfName colorSpaceName = Oxb.Tif(shadingDictionary.get("ColorSpace"), PdfName.class);
                        if (colorSpaceName != null) {
                            PdfColorSpace colorSpace = loadColorSpace(new String[]{colorSpaceName.getValue()});
                            try {
                                shading = new PdfShading(shadingDictionary, colorSpace, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            currentPattern = shading.createPaint(dic.get("Matrix"));
                            getGraphics().getGraphics().setPaint(currentPattern);
                        }
                    }
                } else if (patternType != null && patternType.intValue() == 1) {
                    // The tiling pattern is marked as a Form so that it can be drawn as form
                    // content by drawTilingPattern.
                    pattern.setSubtype("Form");
                    drawTilingPattern(pattern);
                }
            }
        }
    }

    /**
     * Dispatches one operator. Ignored characters are removed from the name, the name is looked up
     * in operatorTable, and the resulting case number selects the handler. Painting, text showing,
     * XObjects and shading check layerVisible, while path construction and state operators run
     * regardless. Parse errors in handlers that do not catch them propagate to the caller and stop
     * the rest of the content.
     */
    private void processOperator(ContentOperator2 operatorAndOperands) {
        String op = operatorAndOperands.getName();
        String[] operands = operatorAndOperands.getOperands();
        PdfStream imageStream = operatorAndOperands.getStream();
        for (char c : ignoredChars) {
            if (op.contains(Character.toString(c))) {
                op = op.replace(Character.toString(c), "");
            }
        }
        switch (operatorTable.dIf(Oec.msG(op))) {
            case 0:
                saveState();
                break;
            case 1:
                restoreState();
                break;
            case 2:
                setTextMatrix(operands);
                flagFlag = true;
                break;
            case 3:
                // Matrix concatenation is skipped while the renderer is marked as being in a
                // group.
                if (!isInGroup()) {
                    concatMatrix(operands);
                }
                break;
            case 4:
                resetTextObject();
                flagFlag = false;
                pendingRect = null;
                break;
            case 5:
                resetTextLine();
                flagFlag = false;
                pendingRect = null;
                break;
            case 6:
                closeAndStroke();
                flagFlag = true;
                break;
            case 7:
                // Case 7, the "'" entry: moves to the next line and then shows text; flagFlag is
                // held true during the show so that drawText does not copy pendingRect over the
                // new line position.
                if (getGraphics().getGraphics().getDrawingSurface().EH() != JXa.Ⱬ && layerVisible) {
                    flagFlag = true;
                    closeAndStroke();
                    drawText(operands, op);
                    flagFlag = false;
                }
                break;
            case 8:
            case 9:
                if (getGraphics().getGraphics().getDrawingSurface().EH() != JXa.Ⱬ && layerVisible) {
                    drawText(operands, op);
                    flagFlag = false;
                }
                break;
            case 10:
                setFontAndSize(operands);
                break;
            case 11:
                moveTo(operands, true);
                flagFlag = true;
                break;
            case 12:
                moveTo(operands, false);
                flagFlag = true;
                break;
            case 13:
                setMiterLimit(operands);
                flagFlag = true;
                break;
            case 14:
                setTextLeading(operands);
                flagFlag = true;
                break;
            case 15:
                setLineWidth(operands);
                flagFlag = true;
                break;
            case 16:
                setRenderingIntent(operands);
                flagFlag = true;
                break;
            case 17:
                setRenderMode(operands);
                break;
            case 18:
                setStrokeColorSpaceByName(operands);
                break;
            case 19:
                setFillColorSpaceByName(operands);
                break;
            case 20:
                // Cases 20 and 21 set an RGB colour space for stroke or fill before reading the
                // colour; 26 and 27 do the same with gray and 28 and 29 with CMYK.
                setStrokeColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                setColor(operands, false);
                break;
            case 21:
                setFillColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                setColor(operands, true);
                break;
            case 22:
            case 23:
                setColor(operands, false);
                break;
            case 24:
            case 25:
                setColor(operands, true);
                break;
            case 26:
                setStrokeColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
                setColor(operands, false);
                break;
            case 27:
                setFillColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
                setColor(operands, true);
                break;
            case 28:
                setStrokeColorSpace(new DeviceCmykSpace());
                setColor(operands, false);
                break;
            case 29:
                setFillColorSpace(new DeviceCmykSpace());
                setColor(operands, true);
                break;
            case 30:
                // Case 30 draws the inline image stream carried by the operator unless the drawing
                // surface's EH() reports JXa.___2; unlike case 31 it does not check layerVisible.
                if (getGraphics().getGraphics().getDrawingSurface().EH() != JXa.___2) {
                    try {
                        XObjectRenderer.drawImage(this, imageStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 31:
                if (layerVisible && getGraphics().getGraphics().getDrawingSurface().EH() != JXa.___2) {
                    drawImageXObject(operands);
                }
                break;
            case 32:
                appendRectangle(operands);
                break;
            case 33:
                setDashArray(operands);
                break;
            case 34:
                applyGraphicsStateParameters(operands);
                break;
            case 35:
                if (layerVisible) {
                    getGraphics().closeGraphics();
                }
                break;
            case 36:
                if (layerVisible) {
                    getGraphics().showText(); // b*: closes, fills by the even-odd rule and strokes
                }
                break;
            case 37:
                if (layerVisible) {
                    getGraphics().finishPath(); // B: fills by the non-zero rule and strokes
                }
                break;
            case 38:
                if (layerVisible) {
                    getGraphics().flushPending();
                }
                break;
            case 39:
                getGraphics().resetState(); // n: ends the path unpainted
                break;
            case 40:
                setFlatness(operands);
                break;
            case 41:
                setWordSpacing(operands);
                break;
            case 42:
                getGraphics().clipPath();
                break;
            case 43:
                getGraphics().endGraphics();
                break;
            case 44:
                if (layerVisible) {
                    getGraphics().strokePath();
                }
                break;
            case 45:
                if (layerVisible) {
                    getGraphics().closePath();
                }
                break;
            case 46:
                if (layerVisible) {
                    getGraphics().flushText(); // f*: fills by the even-odd rule
                }
                // After a fill the recorded point is reset to empty, so a later rectangle origin
                // starts fresh.
                Ti(Point4.getEmpty());
                break;
            case 47:
            case 48:
                if (layerVisible) {
                    getGraphics().fillPath();
                }
                Ti(Point4.getEmpty());
                break;
            case 49:
                setTextRect(operands);
                break;
            case 50:
                setClipRect(operands);
                break;
            case 51:
                getGraphics().closeSubpath();
                break;
            case 52:
                setDashPattern(operands);
                break;
            case 53:
                setCurveTo(operands);
                break;
            case 54:
                moveTextCursor(operands);
                break;
            case 55:
                if (layerVisible) {
                    setShading(operands);
                }
                break;
            case 56:
                setCharSpacing(operands);
                break;
            case 57:
                setHorizontalScale(operands);
                break;
            case 58:
                setTextRenderingParam(operands);
                break;
            case 59:
                setTextRise(operands);
                break;
            case 60:
                applyNameOperand(operands);
                break;
            case 61:
            // Cases 61 and 94 push the layer named in the operands; resolvePageLayer never returns
            // null, so an unknown layer is pushed as a displayed one.
            case 94: {
                PageLayerDefine selectedLayer = resolvePageLayer(operands);
                layerStack.add(selectedLayer);
                layerVisible = selectedLayer.getDisplayed();
                break;
            }
            case 62:
                // Case 62 pops one layer if any remain; with an empty stack everything is visible
                // again, otherwise the new top decides.
                if (layerStack.size() > 0) {
                    layerStack.removeAt(layerStack.size() - 1);
                }
                if (layerStack.size() == 0) {
                    layerVisible = true;
                    break;
                }
                layerVisible = layerStack.get_Item(layerStack.size() - 1).getDisplayed();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the blend mode from a name or from the first name of an array; a null value changes
     * nothing, and a name missing from the table maps to Normal.
     */
    private static void setBlendMode(GraphicsState paintState, PdfObject3 obj) {
        if (obj != null) {
            String modeName = "Normal";
            if (obj instanceof PdfName) {
                modeName = Oxb.Tif(obj, PdfName.class).getValue();
            } else if (obj instanceof PdfArray2) {
                modeName = Oxb.Tif(Oxb.Tif(obj, PdfArray2.class).get(0), PdfName.class).getValue();
            }
            BlendModeKind blendMode;
            switch (operatorTable.dIf(modeName)) {
                case 78:
                    blendMode = BlendModeKind.Normal;
                    break;
                case 79:
                    blendMode = BlendModeKind.Normal;
                    break;
                case 80:
                    blendMode = BlendModeKind.Multiply;
                    break;
                case 81:
                    blendMode = BlendModeKind.Screen;
                    break;
                case 82:
                    blendMode = BlendModeKind.Overlay;
                    break;
                case 83:
                    blendMode = BlendModeKind.Darken;
                    break;
                case 84:
                    blendMode = BlendModeKind.Lighten;
                    break;
                case 85:
                    blendMode = BlendModeKind.ColorDodge;
                    break;
                case 86:
                    blendMode = BlendModeKind.ColorBurn;
                    break;
                case 87:
                    blendMode = BlendModeKind.HardLight;
                    break;
                case 88:
                    blendMode = BlendModeKind.SoftLight;
                    break;
                case 89:
                    blendMode = BlendModeKind.Difference;
                    break;
                case 90:
                    blendMode = BlendModeKind.Exclusion;
                    break;
                case 91:
                    blendMode = BlendModeKind.Hue;
                    break;
                case 92:
                    blendMode = BlendModeKind.Saturation;
                    break;
                case 93:
                    blendMode = BlendModeKind.Color;
                    break;
                default:
                    blendMode = BlendModeKind.Normal;
                    break;
            }
            paintState.setBlendMode(blendMode);
        }
    }

    /**
     * Converts the page rotation to degrees: 90, 180 or 270, and 0 for any other value or when
     * there is no annotation helper.
     */
    private int pageRotation() {
        int rotate = 0;
        if (annotationHelper != null) {
            if (annotationHelper.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {
                rotate = 90;
            } else if (annotationHelper.getRotation() == PdfPageRotateAngle.Rotate_Angle_180) {
                rotate = 180;
            } else if (annotationHelper.getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
                rotate = 270;
            }
        }
        return rotate;
    }

    /**
     * Draws the form only when the optional-content dictionary has a string Name matching a
     * document layer whose visibility is On; the first matching layer ends the search, and without
     * a Name or a match the form is not drawn.
     */
    private void drawOptionalContent(XObjectRenderer form, PdfObject3 obj) {
        PdfDictionary5 dict = Oxb.Tif(obj, PdfDictionary5.class);
        if (dict.containsKey("Name") && Oxb.Tif(dict.get("Name"), PdfString.class) != null) {
            String layerName = Oxb.Tif(dict.get("Name"), PdfString.class).getValue();
            PdfLayerCollection layers = getPage().getPageObject().getDocument().getLayers();
            for (int i = 0; i < layers.getCount(); i++) {
                if (Oec.QBC(layers.get(i).getName(), layerName)) {
                    if (layers.get(i).getVisibility() == PdfVisibility.On) {
                        form.renderTo(resources, this);
                    }
                    return;
                }
            }
        }
    }

    private void setFlatness(String[] paramStrings) {
        float f = Float.parseFloat(paramStrings[0]);
        getGraphics().setFlatness(f);
    }

    /**
     * Parses a dash array text: newlines become spaces, the text is split on spaces, empty parts
     * are skipped, and parts that fail to parse or are not positive are dropped. Tokens "3", "0",
     * "2" give {3, 2}; a single token "4" gives {4, 4}; no usable token gives an empty array.
     */
    private float[] parseDashArray(String paramString) {
        float[] values = new float[0];
        String[] parts = Oec.LLa(Oec.vrG(Oec.TqG(paramString, '['), ']').replace("\n", " "), ' ');
        List<Float> valueList = new List<>();
        if (parts.length > 0) {
            for (String part : parts) {
                if (!"".equals(part)) {
                    try {
                        float f = Float.parseFloat(part);
                        if (f > 0.0F) {
                            valueList.add(Float.valueOf(f));
                        }
                    } catch (Exception e) {}
                }
            }
            // a single dash length is used for both dash and gap
            if (valueList.size() == 1) {
                valueList.add(valueList.get_Item(0));
            }
            values = new float[valueList.size()];
            for (int i = 0; i < valueList.size(); i++) {
                values[i] = valueList.get_Item(i);
            }
        }
        return values;
    }

    private void endPath() {
        if (currentClipRegion() != null) {
            try {
                currentClipRegion().closeAllFigures();
            } catch (Exception e) {}
        }
    }

    /**
     * Case 32 and the annotation background: sets the rectangle on the wrapper and records its
     * origin with Ti; the operands are parsed with Float.parseFloat, which is why the annotation
     * code passes them as strings.
     */
    private void appendRectangle(String[] paramStrings) {
        float x = Float.parseFloat(paramStrings[0]);
        float y = Float.parseFloat(paramStrings[1]);
        float width = Float.parseFloat(paramStrings[2]);
        float height = Float.parseFloat(paramStrings[3]);
        getGraphics().setRect(x, y, width, height);
        Ti(new Point4(x, y));
    }

    private void setCharSpacing(String[] paramStrings) {
        // The operand must be an integer literal; a value written as 1.0 makes Integer.parseInt
        // throw NumberFormatException.
        int i = Integer.parseInt(paramStrings[0]);
        getGraphics().setLineDash(i);
    }

    // w (case 41)
    private void setWordSpacing(String[] paramStrings) {
        float f = Float.parseFloat(paramStrings[0]);
        getGraphics().setLineWidth(f);
    }

    /**
     * Used by cases 6 and 7 to move to the start of the next text line.
     */
    private void closeAndStroke() {
        getGraphics().moveToNextLine();
    }

    /**
     * Concatenates the matrix onto the wrapper's state, resets the recorded point and sets
     * needsRepaint so that following text runs apply the font's character spacing.
     */
    private void applyTextMatrix(Matrix5 matrix) {
        getGraphics().concatMatrix(matrix.getElements());
        Ti(Point4.getEmpty());
        needsRepaint = true;
    }

    /**
     * Case 50: sets a clip rectangle from four operands on the current content, throwing
     * IllegalStateException when there is none.
     */
    private void setClipRect(String[] paramStrings) {
        GraphicsContext gb = getGraphics().getGraphics().getCurrentContent();
        if (gb == null) {
            throw new IllegalStateException();
        }
        gb.clipRect(Float.parseFloat(paramStrings[0]), Float.parseFloat(paramStrings[1]), Float.parseFloat(paramStrings[2]),
                Float.parseFloat(paramStrings[3]));
    }

    private void setRenderMode(String[] paramStrings) {
        // Integer-only operand, as in setCharSpacing; the value goes to the wrapper's line cap.
        int i = Integer.parseInt(paramStrings[0]);
        getGraphics().setLineCap(i);
    }

    /**
     * Case 53: a curve from six operands on the current content, which must exist.
     */
    private void setCurveTo(String[] paramStrings) {
        GraphicsContext gb = getGraphics().getGraphics().getCurrentContent();
        if (gb == null) {
            throw new IllegalStateException();
        }
        gb.curveTo(Float.parseFloat(paramStrings[0]), Float.parseFloat(paramStrings[1]), Float.parseFloat(paramStrings[2]),
                Float.parseFloat(paramStrings[3]), Float.parseFloat(paramStrings[4]), Float.parseFloat(paramStrings[5]));
    }

    /**
     * Applies one graphics-state parameter from a named dictionary entry. A numeric value is read
     * up front for the alpha cases; the other cases resolve the operand through
     * PdfDocumentWriter2.resolve and ignore values of the wrong type. Names that match no case
     * change nothing.
     */
    private void applyGraphicsOperand(String operator, PdfObject3 operand) {
        boolean isNumber = operand instanceof PdfNumber2;
        double value;
        if (isNumber) {
            value = Oxb.Tif(operand, PdfNumber2.class).floatValue();
        } else {
            value = 0.0;
        }
        GraphicsState paintState = getGraphics().getPaintState();
        if (!Oec.rtb(operator)) {
            switch (operatorTable.dIf(operator)) {
                case 63: {
                    // Case 63: a fresh dash array of the same length is set and then filled entry
                    // by entry with the resolved numbers.
                    PdfArray2 lineDash = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfArray2.class);
                    if (lineDash != null) {
                        paintState.setDashPattern(new float[lineDash.size()]);
                        for (int i = 0; i < lineDash.size(); i++) {
                            float[] dashes = paintState.getDashArray();
                            dashes[i] = Oxb.Tif(lineDash.get(i), PdfNumber2.class).floatValue();
                        }
                    }
                    break;
                }
                case 64: {
                    PdfNumber2 number = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfNumber2.class);
                    if (number != null) {
                        paintState.setFlatness(number.floatValue());
                    }
                    break;
                }
                case 65: {
                    // Case 65, the "Font" entry: the value is an array of a font object and a
                    // size; the font is wrapped for the page and set on the drawing surface
                    // together with the size.
                    PdfArray2 fontEntry = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfArray2.class);
                    PdfTextLayouter font = new PdfTextLayouter(annotationHelper.getPageObject(), fontEntry.get(0));
                    PdfNumber2 fontSize = Oxb.Tif(fontEntry.get(1), PdfNumber2.class);
                    if (font != null) {
                        getGraphics().getGraphics().getDrawingSurface().setFont(font);
                    }
                    getGraphics().getGraphics().getDrawingSurface().setFontSize(fontSize.floatValue());
                    break;
                }
                case 66: {
                    PdfNumber2 number = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfNumber2.class);
                    if (number != null) {
                        paintState.setLineDash(number.intValue());
                    }
                    break;
                }
                case 67: {
                    PdfNumber2 number = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfNumber2.class);
                    if (number != null) {
                        paintState.setLineJoin(number.intValue());
                    }
                    break;
                }
                case 68: {
                    PdfNumber2 number = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfNumber2.class);
                    if (number != null) {
                        paintState.setLineWidth(number.floatValue());
                    }
                    break;
                }
                case 69: {
                    PdfNumber2 number = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfNumber2.class);
                    if (number != null) {
                        paintState.setMiterLimit(number.floatValue());
                    }
                    break;
                }
                case 70: {
                    PdfNumber2 alphaValue = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfNumber2.class);
                    if (alphaValue != null) {
                        paintState.setStrokeStyle(alphaValue.floatValue());
                        jza strokeColor = Oxb.Tif(paintState.getStrokePaint(), jza.class);
                        if (isNumber && strokeColor != null) {
                            // Stroke alpha: 0.5 gives (int) 127.5 = 127; inside a transparency
                            // group it is scaled by fillAlpha with integer division, so with
                            // fillAlpha 200 it becomes 127 * 200 / 255 = 99. The colour channels
                            // are taken from the current stroke paint and only alpha changes.
                            int alpha = (int) (value * 255.0);
                            if (transparencyGroup) {
                                alpha = alpha * fillAlpha / 255;
                            }
                            strokeAlpha = alpha;
                            paintState.setStrokeColor(new jza(PdfColor.fromArgb(alpha, strokeColor.nnA() & 0xff, strokeColor.pOa() & 0xff,
                                    strokeColor.Gi() & 0xff)));
                        }
                    }
                    break;
                }
                case 71: {
                    PdfNumber2 alphaValue = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfNumber2.class);
                    if (alphaValue != null) {
                        paintState.setFillStyle(alphaValue.floatValue());
                        jza fillColor = Oxb.Tif(paintState.getFillPaint(), jza.class);
                        if (isNumber && fillColor != null) {
                            // Fill alpha uses the same arithmetic as the stroke case and rebuilds
                            // the fill paint with the new alpha and the current fill paint's
                            // channels.
                            int alpha = (int) (value * 255.0);
                            if (transparencyGroup) {
                                alpha = alpha * fillAlpha / 255;
                            }
                            strokeAlpha = alpha;
                            paintState.setFillColor(new jza(PdfColor.fromArgb(alpha, fillColor.nnA() & 0xff, fillColor.pOa() & 0xff,
                                    fillColor.Gi() & 0xff)));
                        }
                    }
                    break;
                }
                case 72: {
                    PdfName intent = Oxb.Tif(PdfDocumentWriter2.resolve(operand), PdfName.class);
                    if (intent != null) {
                        ZYa intentValue = null;
                        // The rendering intent name is matched against table positions 75 to 78;
                        // any other name passes null to the paint state.
                        switch (operatorTable.dIf(intent.getValue())) {
                            case 75:
                                intentValue = ZYa.ⱴ;
                                break;
                            case 76:
                                intentValue = ZYa.___2;
                                break;
                            case 77:
                                intentValue = ZYa.ⱷ;
                                break;
                            case 78:
                                intentValue = ZYa.__;
                                break;
                            default:
                                break;
                        }
                        paintState.uh(intentValue);
                    }
                    break;
                }
                case 73: {
                    // Case 73, the "SMask" entry: a dictionary value is drawn as a transparency
                    // group; any other value, including a name, calls gE on the graphics.
                    PdfObject3 group = PdfDocumentWriter2.resolve(operand);
                    if (group != null && !(group instanceof PdfName) && group instanceof PdfDictionary5) {
                        applyTransparencyGroup(getGraphics(), group);
                        break;
                    }
                    getGraphics().getGraphics().gE();
                    break;
                }
                case 74:
                    setBlendMode(paintState, PdfDocumentWriter2.resolve(operand));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Components are read as index 2 red, 1 green, 0 blue, scaled to 0 to 255 and masked to one
     * byte, so 1.0 gives 255, 0.5 gives 127 and an out-of-range 1.2 gives 306 & 0xff = 50. Fill
     * takes its alpha from the low byte of the current fill paint's value and also stores an
     * opaque copy as the render-state fill colour; stroke is always opaque.
     */
    private void setColorComponents(boolean fill, float[] components) {
        int red = (int) (components[2] * 255.0F) & 0xff;
        int green = (int) (components[1] * 255.0F) & 0xff;
        int blue = (int) (components[0] * 255.0F) & 0xff;
        if (fill) {
            getGraphics().addShadingFill(PdfColor.fromArgb(getGraphics().getPaintState().getFillPaint().getValue() & 0xff, red & 0xff, green & 0xff, blue & 0xff));
            setFillColor(PdfColor.fromArgb(255, red, green, blue));
        } else {
            getGraphics().clipShading(PdfColor.fromArgb(255, red, green, blue));
        }
    }

    /**
     * Case 4: begins a new path on the wrapper; the caller also clears flagFlag and pendingRect.
     */
    private void resetTextObject() {
        getGraphics().beginPath();
    }

    /**
     * Draws a form XObject, honouring optional content only when the form has an optional-content
     * entry that resolves and the document defines layers. With a Type name matching the expected
     * value, a nested groups entry that is a dictionary or an array is checked group by group
     * through drawOptionalContent, and without that entry the form is drawn; any other Type treats
     * the dictionary itself as the group. In every other case the form is drawn directly.
     */
    private void drawFormXObject(XObjectRenderer form) {
        PdfDictionary5 dictionary = form.getDictionary();
        if (dictionary.containsKey("") && Oxb.Tif(dictionary.get(""), PdfReference2.class).dereference() != null
                && getPage().getPageObject().getDocument().getLayers().getCount() != 0) {
            PdfDictionary5 optionalGroupDictionary = Oxb.Tif(Oxb.Tif(dictionary.get(""), PdfReference2.class).dereference(), PdfDictionary5.class);
            if (Oxb.Tif(optionalGroupDictionary.get("Type"), PdfName.class) != null) {
                if (Oxb.Tif(optionalGroupDictionary.get("Type"), PdfName.class).getValue().equals(zPb.eQ(""))) {
                    if (optionalGroupDictionary.containsKey("") && Oxb.Tif(optionalGroupDictionary.get(""), PdfReference2.class).dereference() != null) {
                        PdfObject3 groups = Oxb.Tif(optionalGroupDictionary.get(""), PdfReference2.class).dereference();
                        if (groups instanceof PdfDictionary5) {
                            drawOptionalContent(form, groups);
                        }
                        if (groups instanceof PdfArray2) {
                            Iterator iterator = Oxb.Tif(groups, PdfArray2.class).iterator();
                            while (iterator.hasNext()) {
                                drawOptionalContent(form, (PdfObject3) iterator.next());
                            }
                        }
                    } else {
                        form.renderTo(resources, this);
                    }
                } else {
                    drawOptionalContent(form, optionalGroupDictionary);
                }
            } else {
                form.renderTo(resources, this);
            }
        } else {
            form.renderTo(resources, this);
        }
    }

    private void setFillColorSpaceByName(String[] paramStrings) {
        PdfColorSpace colorSpace = loadColorSpace(paramStrings);
        getGraphics().setFillColor(colorSpace);
    }

    private void saveState() {
        getGraphics().saveState();
    }

    /**
     * Renders a tiling pattern cell into a bitmap and installs it as a repeating paint. The BBox
     * is flipped in y and normalised to positive size for the clip, the steps are made positive,
     * and the pattern Matrix is kept for the bounds and mirrored in y (b, c and f negated) for the
     * canvas. The cell is the BBox widened to at least one step in each direction, transformed by
     * the Matrix and limited to twice the crop box.
     */
    private void drawTilingPattern(XObjectRenderer pattern) {
        PdfDictionary5 dictionary = pattern.getDictionary();
        PdfArray2 bbox = Oxb.Tif(dictionary.get("BBox"), PdfArray2.class);
        PdfNumber2 xStep = Oxb.Tif(dictionary.get("XStep"), PdfNumber2.class);
        PdfNumber2 yStep = Oxb.Tif(dictionary.get("YStep"), PdfNumber2.class);
        PdfArray2 matrix = Oxb.Tif(dictionary.get("Matrix"), PdfArray2.class);
        PdfRectangle2 boxRect = bbox.toRectangle();
        PdfRectangle2 boxAdjusted = new PdfRectangle2(boxRect.getX(), -boxRect.getY(), boxRect.getWidth(), -boxRect.getHeight());
        if (boxAdjusted.getHeight() < 0.0F) {
            boxAdjusted = new PdfRectangle2(boxAdjusted.getX(), boxAdjusted.getY() + boxAdjusted.getHeight(), boxAdjusted.getWidth(), -boxAdjusted.getHeight());
        }
        PdfRectangle2 clipBox = boxAdjusted.getWidth() < 0.0F
                ? new PdfRectangle2(boxAdjusted.getX() + boxAdjusted.getWidth(), boxAdjusted.getY(), -boxAdjusted.getWidth(), boxAdjusted.getHeight())
                : boxAdjusted;
        float xstep = Math.abs(xStep.floatValue());
        float ystep = Math.abs(yStep.floatValue());
        Matrix5 patMx = new Matrix5();
        Matrix5 formMx = new Matrix5();
        if (matrix != null) {
            patMx = new Matrix5(Oxb.Tif(matrix.get(0), PdfNumber2.class).floatValue(), Oxb.Tif(matrix.get(1), PdfNumber2.class).floatValue(),
                    Oxb.Tif(matrix.get(2), PdfNumber2.class).floatValue(), Oxb.Tif(matrix.get(3), PdfNumber2.class).floatValue(),
                    Oxb.Tif(matrix.get(4), PdfNumber2.class).floatValue(), Oxb.Tif(matrix.get(5), PdfNumber2.class).floatValue());
            float[] values = patMx.getElements();
            formMx = new Matrix5(values[0], -values[1], -values[2], values[3], values[4], -values[5]);
        }
        PdfPath2 path = new PdfPath2();
        path.addRectangle(boxRect.getX(), boxRect.getY(), Math.max(boxRect.getWidth(), xstep), Math.max(boxRect.getHeight(), ystep));
        PdfRectangle2 patternBBox = path.getBounds(patMx);
        // the tile is limited to twice the page size
        if (patternBBox.getWidth() > 2.0F * annotationHelper.getCropBox().getWidth()) {
            patternBBox.setWidth(2.0F * annotationHelper.getCropBox().getWidth());
        }
        if (patternBBox.getHeight() > 2.0F * annotationHelper.getCropBox().getHeight()) {
            patternBBox.setHeight(2.0F * annotationHelper.getCropBox().getHeight());
        }
        // The root rectangle moves the cell bounds into the canvas's y-down space; when the cell
        // was clamped to the limit and lies further left than its own width, it is shifted right
        // by one width.
        PdfRectangle2 root = new PdfRectangle2(patternBBox.getX(), -patternBBox.getY() - patternBBox.getHeight(), patternBBox.getWidth(), patternBBox.getHeight());
        if (root.getX() < -root.getWidth() && patternBBox.getWidth() == 2.0F * annotationHelper.getCropBox().getWidth()) {
            root.setX(root.getX() + root.getWidth());
        }
        // Pixel size at 96 dpi from points at 72 per inch: 72 points give 96 pixels, and a size
        // that rounds to 0 becomes 1 so that the bitmap can be created.
        int width = Math.abs((int) (root.getWidth() * 96.0F / 72.0F));
        int height = Math.abs((int) (root.getHeight() * 96.0F / 72.0F));
        int resX = width == 0 ? 1 : width;
        int resY = height == 0 ? 1 : height;
        PdfBitmap4 patternImg = new PdfBitmap4(resX, resY, 2498570);
        patternImg.setResolution(96.0F, 96.0F);
        PdfCanvas2 canvas = PdfCanvas2.of(patternImg);
        try {
            Matrix5 canvasMx = new Matrix5();
            canvasMx.translate(-root.getX(), -root.getY());
            canvasMx.multiply(formMx);
            canvas.setCompositingQuality(2);
            canvas.setPixelOffsetMode(2);
            canvas.setTextRenderingHint(3);
            canvas.setTransform(canvasMx);
            canvas.setSmoothingMode(4);
            canvas.setClip(clipBox);
            pattern.setPage(getPage().getPageObject());
            pattern.setIsolated(isInGroup());
            // The Matrix entry is absent while drawFormClipped runs, since its effect is already
            // in canvasMx, and is put back afterwards so the pattern dictionary ends as it began.
            dictionary.remove("Matrix");
            pattern.drawFormClipped(canvas, resources, getPage());
            dictionary.setItem(new PdfName("Matrix"), matrix);
        } finally {
            if (canvas != null) {
                canvas.dispose();
            }
        }
        Matrix5 patTransform = new Matrix5();
        patTransform.translate(root.getX(), root.getY());
        if (!(patternImg.getHorizontalResolution() <= 0.0F)) {
            patternImg.getHorizontalResolution();
        }
        if (!(patternImg.getVerticalResolution() <= 0.0F)) {
            patternImg.getVerticalResolution();
        }
        // The tile transform moves to the root origin and scales pixels back to page units by the
        // bitmap resolution, so one bitmap pixel maps to 72/96 of a unit at 96 dpi.
        patTransform.scale(new PdfUnitConvertor(patternImg.getHorizontalResolution()).toBaseUnits(1.0F, PdfUnitConvertor.unitFromCode(3)),
                new PdfUnitConvertor(patternImg.getVerticalResolution()).toBaseUnits(1.0F, PdfUnitConvertor.unitFromCode(3)));
        ImagePaint patternFill = new ImagePaint(patternImg);
        patternFill.setWrapMode(0);
        patternFill.setTransform(patTransform);
        currentPattern = patternFill;
        getGraphics().getGraphics().setPaint(patternFill);
    }

    private void applyNameOperand(String[] paramStrings) {
        getGraphics().setFontByName(paramStrings[0]);
    }

    private void setTextRise(String[] paramStrings) {
        float f = Float.parseFloat(paramStrings[0]);
        getGraphics().setTextRise(f);
    }

    private void setHorizontalScale(String[] paramStrings) {
        int i = Integer.parseInt(paramStrings[0]);
        getGraphics().setLineJoin(i);
    }

    /**
     * Cases 11 and 12: moves the text position (translateText true) or the line position by the
     * two operands. In the mirrored setting, a negative font size with clipRect's diagonal
     * negative, the offsets are negated and the font size made positive: size -12 with operands 10
     * 20 moves by -10 -20 at size 12.
     */
    private void moveTo(String[] paramStrings, boolean translateText) {
        float x = Float.parseFloat(paramStrings[0]);
        float y = Float.parseFloat(paramStrings[1]);
        if (pendingWidth < 0.0F && clipRect != null && clipRect.getElements()[0] < 0.0F && clipRect.getElements()[3] < 0.0F) {
            x = -x;
            y = -y;
            getGraphics().getTextState().setFontSize(Math.abs(pendingWidth));
        }
        if (translateText) {
            getGraphics().translateText(new float[]{x, y});
        } else {
            getGraphics().lineTo(new float[]{x, y});
        }
    }

    /**
     * Builds the resource map used for drawing form fields from the AcroForm dictionary, which
     * must be held as a reference in the catalog. Entries other than XObject and Font are copied
     * after one level of dereferencing; the members of XObject and Font are flattened into the top
     * level under their own names, fonts wrapped as PdfTextLayouter. Any exception ends the copy
     * silently, leaving the map as filled so far.
     */
    private ResourceDictionary3 buildResourceMap() {
        ResourceDictionary3 res = new ResourceDictionary3();
        if (annotationHelper.getPageObject().getDocument().getCatalog().containsKey("AcroForm")) {
            PdfDictionary5 acroForm = Oxb.Tif(Oxb.Tif(annotationHelper.getPageObject().getDocument().getCatalog().get("AcroForm"), PdfReference2.class).dereference(),
                    PdfDictionary5.class);
            PdfDictionary5 resourceDictionary = acroForm != null && acroForm.containsKey("") ? Oxb.Tif(acroForm.get(""), PdfDictionary5.class) : acroForm;
            try {
                Iterator iterator = resourceDictionary.getItems().iterator();
                while (iterator.hasNext()) {
                    KeyValuePair entry = (KeyValuePair) iterator.next();
                    if (!"XObject".equals(((PdfName) entry.getKey()).getValue()) && !"Font".equals(((PdfName) entry.getKey()).getValue())) {
                        PdfObject3 value = (PdfObject3) entry.getValue();
                        if (value instanceof PdfReference2) {
                            value = Oxb.Tif(value, PdfReference2.class).dereference();
                        }
                        res.put(((PdfName) entry.getKey()).getValue(), value);
                        continue;
                    }
                    PdfObject3 value = (PdfObject3) entry.getValue();
                    Iterator subIterator = (value instanceof PdfReference2
                            ? Oxb.Tif(Oxb.Tif(value, PdfReference2.class).dereference(), PdfDictionary5.class)
                            : Oxb.Tif(value, PdfDictionary5.class)).getItems().iterator();
                    while (subIterator.hasNext()) {
                        KeyValuePair subEntry = (KeyValuePair) subIterator.next();
                        PdfObject3 subValue = (PdfObject3) subEntry.getValue();
                        if (subValue instanceof PdfReference2) {
                            subValue = Oxb.Tif(subValue, PdfReference2.class).dereference();
                        }
                        if ("Font".equals(((PdfName) entry.getKey()).getValue()) && annotationHelper != null) {
                            res.put(((PdfName) subEntry.getKey()).getValue(), new PdfTextLayouter(annotationHelper.getPageObject(), subValue));
                            continue;
                        }
                        res.put(((PdfName) subEntry.getKey()).getValue(), subValue);
                    }
                }
            } catch (Exception e) {}
        }
        return res;
    }

    /**
     * With seven operands the first is dropped and the other six are used as the matrix; fewer
     * than six operands throw an index exception.
     */
    private void concatMatrix(String[] paramStrings) {
        if (paramStrings.length == 7) {
            paramStrings = new String[]{paramStrings[1], paramStrings[2], paramStrings[3], paramStrings[4],
                    paramStrings[5], paramStrings[6]};
        }
        float a = Float.parseFloat(paramStrings[0]);
        float b = Float.parseFloat(paramStrings[1]);
        float c = Float.parseFloat(paramStrings[2]);
        float d = Float.parseFloat(paramStrings[3]);
        float e = Float.parseFloat(paramStrings[4]);
        float f = Float.parseFloat(paramStrings[5]);
        getGraphics().applyTransform(new Matrix5(a, b, c, d, e, f));
    }

    /**
     * Same copy as readDictionary but for the given dictionary itself; null gives an empty map.
     */
    private Dictionary<String, Object> copyDictionary(PdfDictionary5 dictionary) {
        Dictionary<String, Object> entries = new Dictionary<>();
        if (dictionary != null) {
            Iterator iterator = dictionary.getItems().iterator();
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                if (entry.getValue() instanceof PdfReference2) {
                    entries.addItem(((PdfName) entry.getKey()).getValue(), Oxb.Tif(entry.getValue(), PdfReference2.class).dereference());
                    continue;
                }
                entries.addItem(((PdfName) entry.getKey()).getValue(), entry.getValue());
            }
        }
        return entries;
    }

    private void restoreState() {
        getGraphics().restoreState();
    }

    private fZb createLayerContext(ResourceDictionary3 layerResources) {
        return new fZb();
    }

    private PdfPath2 currentClipRegion() {
        return getRenderState().vtB();
    }

    /**
     * Case 31: draws a named XObject from the resources, using the stored XObjectRenderer or
     * wrapping a plain dictionary under its name; an unknown name draws nothing. The
     * transparency-group flag is passed on only when forceRedraw is false.
     */
    private void drawImageXObject(String[] paramStrings) {
        if (paramStrings.length > 0) {
            String name = paramStrings[0].replace("/", "");
            if (resources.containsKey(name)) {
                XObjectRenderer form = Oxb.Tif(resources.get(name), XObjectRenderer.class);
                if (form == null) {
                    form = new XObjectRenderer(Oxb.Tif(resources.get(name), PdfDictionary5.class), name);
                }
                if (!isForceRedraw()) {
                    form.setTransparencyGroup(getTransparencyGroup());
                }
                form.setPage(getPage().getPageObject());
                form.setIsolated(isInGroup());
                drawFormXObject(form);
            }
        }
    }

    /**
     * The layer name is the second operand without its slash, the first operand being the tag; a
     * page widget's layer whose id matches is returned, otherwise a new displayed layer built from
     * the name, so callers never receive null.
     */
    private PageLayerDefine resolvePageLayer(String[] paramStrings) {
        PageLayerDefine layer = null;
        String name;
        if (paramStrings.length > 1) {
            name = Oec.TqG(paramStrings[1], '/');
        } else {
            name = "";
        }
        if (annotationHelper.getPageObject() instanceof PdfPageWidget) {
            Iterator iterator = Oxb.Tif(annotationHelper.getPageObject(), PdfPageWidget.class).getPageLayerDefines().iterator();
            while (iterator.hasNext()) {
                PageLayerDefine candidate = (PageLayerDefine) iterator.next();
                if (Oec.MQG(candidate.getId(), name, (short) 1)) {
                    layer = candidate;
                    break;
                }
            }
        }
        return layer == null ? new PageLayerDefine(name, name, true) : layer;
    }

    /**
     * Looks up a font resource by name or by name plus a suffix, preferring the suffixed key. When
     * neither exists, a default font is created once, cached in the resources under a fixed key
     * and reused by later lookups. A found entry that is not a PdfTextLayouter yields null; a
     * found font has its advance reset to 0.
     */
    private PdfTextLayouter loadFont(String paramString) {
        PdfTextLayouter font;
        if (!resources.containsKey(paramString)
                && !resources.containsKey(new StringBuilder().insert(0, paramString).append(zPb.eQ("")).toString())) {
            // fall back to a standard Helvetica font
            if (!resources.containsKey(zPb.eQ(""))) {
                PdfDictionary5 fontDictionary = new PdfDictionary5();
                fontDictionary.setItem("Type", new PdfName("Font"));
                fontDictionary.setItem("Subtype", new PdfName("Type1"));
                fontDictionary.setItem("BaseFont", new PdfName("Helvetica"));
                PdfTextLayouter defaultFont = new PdfTextLayouter(annotationHelper.getPageObject(), fontDictionary);
                resources.put(zPb.eQ(""), defaultFont);
            }
            font = Oxb.Tif(resources.get(zPb.eQ("")), PdfTextLayouter.class);
        } else {
            if (resources.containsKey(new StringBuilder().insert(0, paramString).append(zPb.eQ("")).toString())) {
                font = Oxb.Tif(resources.get(new StringBuilder().insert(0, paramString).append(zPb.eQ("")).toString()),
                        PdfTextLayouter.class);
            } else {
                font = Oxb.Tif(resources.get(paramString), PdfTextLayouter.class);
            }
            if (font == null) {
                font = null;
            } else {
                font.setAdvance(0.0F);
            }
        }
        return font;
    }

    // M (case 58)
    private void setTextRenderingParam(String[] args) {
        float param = Float.parseFloat(args[0]);
        getGraphics().setMiterLimit(param);
    }

    /** Draws a form field's text run for a field-text handler, as the renderer draws its own runs. */
    public static void drawFieldText(PdfContentRenderer renderer, String text, PdfTextLayouter font, String encText,
            boolean onElement) {
        // Forwards to drawTextRun so that a field-text handler draws with this renderer's graphics
        // and text state.
        renderer.drawTextRun(text, font, encText, onElement);
    }

    /**
     * Draws one decoded text run. PdfSimpleFont fonts, unless the surface's EH() reports JXa.Ⱬ,
     * draw the raw text directly. Other fonts are measured through out-parameters in one-element
     * arrays, get a font program loaded when missing, become a content source and are rendered,
     * and the text matrix then advances past the run.
     */
    private void drawTextRun(String text, PdfTextLayouter font, String encText, boolean onElement) {
        if (font.fontInfo instanceof PdfSimpleFont && getGraphics().getGraphics().getDrawingSurface().EH() != JXa.Ⱬ) {
            font.drawRawText(encText);
        } else {
            String widthKeyStr = font.processTextSimple(encText, "", true);
            double[] maxDescent = {0.0};
            double[] widthSum = {0.0};
            Rect2[][] glyphWidths = {null};
            boolean[] fallback = {false};
            font.computeGlyphWidths(this, encText, widthKeyStr, getGraphics().getTextState().getFontSize(), maxDescent, widthSum, glyphWidths, fallback);
            double descent = maxDescent[0];
            double widthSumValue = widthSum[0];
            Rect2[] glyphWidthArray = glyphWidths[0];
            boolean shouldFallback = fallback[0];
            // Font program loading: an embedded font with a program is committed to the document
            // registry, an embedded font without one is loaded by family with Arial as the
            // fallback, and a non-embedded font is loaded by family.
            if (font.embeddedFont == null || font.fontProgram == null) {
                if (font.fontInfo.isEmbedded()) {
                    if (font.fontInfo.getFontProgram() != null) {
                        font.commitFontToRegistry(getDocumentColorSpace());
                    } else if (font.loadFontForName(font.getFontFamily()) == null) {
                        font.loadFontForName("Arial");
                    }
                } else {
                    font.loadFontForName(font.getFontFamily());
                }
            }
            EnumSet encodingType = EnumSet.of(LaA.ⱷ);
            if (font.fontInfo != null) {
                LaA.Gac(LaA.FAc(encodingType) | LaA.ⱴ.qF());
            } else {
                LaA.Gac(LaA.FAc(encodingType) | LaA.System.qF());
            }
            double fontSize = getGraphics().getTextState().getFontSize();
            font.registerGlyphs(widthKeyStr, encText, getDocumentColorSpace());
            // Character spacing is added only when onElement is true, which drawText passes as
            // needsRepaint.
            float charSpacing = onElement ? font.getCharSpacing() : 0.0F;
            ContentSource run = PlatformFactory.createContentSourceFromString(getGraphics().getGraphics(), widthKeyStr, glyphWidthArray, font.fontProgram, descent, fontSize, charSpacing,
                    shouldFallback, getDocumentColorSpace(), getGraphics().getGraphics().getDrawingSurface().EH() == JXa.Ⱬ);
            getGraphics().getGraphics().renderContent(run);
            // In fallback mode consecutive runs are linked when the previous one has fewer than 5
            // characters and an advance under 300, so short pieces of one show can be treated
            // together.
            if (shouldFallback && run != null && run instanceof TextElement) {
                PdfTextRun textRun = (PdfTextRun) ((TextElement) run).getElement();
                if (lastFieldFont != null && lastFieldFont.getText().length() < 5 && lastFieldFont.getAdvance() < 300.0F) {
                    lastFieldFont.setNext(textRun);
                    textRun.setPrevious(lastFieldFont);
                }
                lastFieldFont = textRun;
            }
            float offsetY = 0.0F;
            float offsetX;
            // Advance after the run: in fallback mode x moves by the measured width minus the
            // scaled spacing (width 50 and spacing 2 move 48), otherwise y moves down by the text
            // height plus the spacing.
            if (shouldFallback) {
                offsetX = (float) (run.materialize().measureWidth() - run.materialize().getScaledSpacing());
            } else {
                offsetY = -(float) run.materialize().getTextHeight() - (float) run.materialize().getScaledSpacing();
                offsetX = 0.0F;
            }
            getGraphics().getGraphics().getDrawingSurface().getTextMatrix().translate(offsetX, offsetY);
        }
    }

    @Override
    public ResourceDictionary3 Ci() {
        return parentResources;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setAcroFormMode(boolean acroFormMode) {
        this.acroFormMode = acroFormMode;
    }

    /**
     * Returns the document's drawing state, or null when the helper, its page object or the
     * document is missing.
     */
    public FontManager getDocumentColorSpace() {
        return annotationHelper != null && annotationHelper.getPageObject() != null && annotationHelper.getPageObject().getDocument() != null
                ? annotationHelper.getPageObject().getDocument().getDrawingState()
                : null;
    }

    /**
     * Clears the resources and the operator list without releasing each operator and without
     * marking the renderer disposed, unlike release.
     */
    public void dispose() {
        if (resources != null) {
            resources.getItems().clear();
            resources = null;
        }
        if (contentOps != null) {
            contentOps.clear();
            contentOps = null;
        }
    }

    public void setForceRedraw(boolean forceRedraw) {
        this.forceRedraw = forceRedraw;
    }

    @Override
    public boolean GH() {
        return forward;
    }

    @Override
    public float Gf() {
        return (float) getGraphics().getTextState().getFontSize();
    }

    /**
     * Runs one full pass over the content with the culture set to invariant; the culture is put
     * back only at the end.
     */
    public void renderContent(boolean forward) {
        CultureInfo currCulture = ContextManager.getCurrent().getCurrentCulture();
        ContextManager.getCurrent().setCurrentCulture(CultureInfo.getInvariantCulture());
        this.forward = forward;
        // First annotation pass, before the content, skipped in AcroForm mode.
        if (resources != null && resources.containsKey("Annots") && !acroFormMode) {
            PdfArray2 annots = Oxb.Tif(resources.get("Annots"), PdfArray2.class);
            if (annots != null) {
                drawAnnotations(annots, true);
            }
        }
        if (contentOps != null) {
            Iterator iterator = contentOps.iterator();
            while (iterator.hasNext()) {
                processOperator((ContentOperator2) iterator.next());
            }
        }
        if (resources != null && resources.containsKey("Annots") && !acroFormMode) {
            PdfArray2 annots = Oxb.Tif(resources.get("Annots"), PdfArray2.class);
            // "Annots" is removed before the second pass so that another pass over the same
            // resources finds no annotations to draw again.
            resources.remove("Annots");
            if (annots != null) {
                drawAnnotations(annots, false);
            }
        }
        ContextManager.getCurrent().setCurrentCulture(currCulture);
    }

    public void setStrokeColorSpace(PdfColorSpace colorSpace) {
        getGraphics().setStrokeColor(colorSpace);
    }

    public void finish() {
        release(true);
    }

    /**
     * Releases at most once: the disposed flag blocks later calls. Calling with false only marks
     * the renderer disposed, after which a call with true clears nothing. Each operator is
     * released before the list is cleared, and failures are printed without stopping the loop.
     */
    public void release(boolean releaseResources) {
        if (!disposed && releaseResources) {
            if (resources != null) {
                resources.getItems().clear();
                resources = null;
            }
            if (contentOps != null) {
                for (ContentOperator2 operation : (Iterable<ContentOperator2>) contentOps) {
                    try {
                        operation.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                contentOps.clear();
                contentOps = null;
            }
            if (pendingRect != null) {
                pendingRect.dispose();
                pendingRect = null;
            }
            if (clipRect != null) {
                clipRect.dispose();
                clipRect = null;
            }
        }
        disposed = true;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    @Override
    public void MI(PdfColor color) {
        getGraphics().getPaintState().setStrokeColor(new jza(color));
    }

    public void setParentRenderer(PdfContentRenderer parentRenderer) {
        this.parentRenderer = parentRenderer;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    public boolean isAcroFormMode() {
        return acroFormMode;
    }

    public void setTransparencyGroup(boolean transparencyGroup) {
        this.transparencyGroup = transparencyGroup;
    }

    @Override
    public void Ti(Point4 point) {
        lineStyle = point;
    }

    public PdfContentRenderer getParentRenderer() {
        return parentRenderer;
    }

    public boolean getTransparencyGroup() {
        return transparencyGroup;
    }

    @Override
    public float Wg() {
        return lineWidthScale;
    }

    public nLA getRenderState() {
        return graphicsState;
    }

    /** The colour the images drawn here are painted in where they are stencil masks: the fill colour. */
    public PdfColor getColorContext() {
        return getFillColor();
    }

    /**
     * Defaults the fill colour to opaque black the first time it is found empty, so callers get a
     * colour rather than an empty one.
     */
    public PdfColor getFillColor() {
        if (graphicsState.ZoC().isEmpty()) {
            graphicsState.gQC(PdfColor.fromArgb(255, 0, 0, 0));
        }
        return graphicsState.ZoC();
    }

    @Override
    public Point4 bI() {
        return lineStyle;
    }

    public AnnotationWidgetHelper getPage() {
        return annotationHelper;
    }

    @Override
    public PdfColor ei() {
        return (PdfColor) getGraphics().getPaintState().getStrokePaint().lf();
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }

    public void setFillColor(PdfColor color) {
        if (graphicsState != null) {
            graphicsState.gQC(color);
        }
    }

    public int getDepth() {
        return depth;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    /**
     * Draws a glyph procedure unless the surface's EH() reports JXa.___2 or JXa.Ⱬ. The text matrix
     * is concatenated, then the font matrix with its first five entries scaled by the font size
     * and f set to 0, when the font has a FontBBox array. The decompressed glyph stream is parsed
     * and rendered by a child renderer with empty resources on the shared graphics, and state is
     * restored in finally; the result is null in every case.
     */
    public RenderSurface drawType3Glyph(PdfObject3 glyph, PdfDictionary5 charProc, Matrix5 fontNormMatrix, RenderSurface trs, float[] gd) {
        if (getGraphics().getGraphics().getDrawingSurface().EH() != JXa.___2 && getGraphics().getGraphics().getDrawingSurface().EH() != JXa.Ⱬ) {
            try {
                getGraphics().getGraphics().initGraphics();
                getGraphics().getGraphics()
                        .transformAndAppend(getGraphics().getGraphics().getDrawingSurface().getTextMatrix().getA(), getGraphics().getGraphics().getDrawingSurface().getTextMatrix().getB(),
                                getGraphics().getGraphics().getDrawingSurface().getTextMatrix().getC(), getGraphics().getGraphics().getDrawingSurface().getTextMatrix().getD(),
                                getGraphics().getGraphics().getDrawingSurface().getTextMatrix().getE(), getGraphics().getGraphics().getDrawingSurface().getTextMatrix().getF());
                if (fontNormMatrix != null && charProc.get("FontBBox") instanceof PdfArray2) {
                    float[] matList = fontNormMatrix.getElements();
                    getGraphics().getGraphics()
                            .transformAndAppend(matList[0] * (float) getGraphics().getGraphics().getDrawingSurface().getFontSize(),
                                    matList[1] * (float) getGraphics().getGraphics().getDrawingSurface().getFontSize(),
                                    matList[2] * (float) getGraphics().getGraphics().getDrawingSurface().getFontSize(),
                                    matList[3] * (float) getGraphics().getGraphics().getDrawingSurface().getFontSize(),
                                    matList[4] * (float) getGraphics().getGraphics().getDrawingSurface().getFontSize(), 0.0F);
                }
                ResourceDictionary3 glyphResources = new ResourceDictionary3();
                PdfStream stream = Oxb.Tif(glyph, PdfStream.class);
                stream.decompress();
                PdfContentParser parser = new PdfContentParser(stream.getInternalStream().toArray());
                new PdfContentRenderer(parser.parse(), glyphResources, getGraphics(), getPage(), false, glyphResources).render();
            } finally {
                getGraphics().restoreState();
            }
        }
        return null;
    }

    @Override
    public void kI(float size) {
        getGraphics().getTextState().setFontSize(size);
    }

    public void render() {
        // Renders with the direction flag false; process renders with the stored flag.
        renderContent(false);
    }

    public GraphicsWrapper getGraphics() {
        return graphicsWrapper;
    }

    /** The opacity the content is filled with (0 to 255). */
    public int getAlpha() {
        return fillAlpha;
    }

    @Override
    public void setAlpha(float value) {
        // The value is truncated to an int, so 127.9 becomes 127; no range check is applied.
        this.fillAlpha = (int) value;
    }

    /** Whether the content is a transparency group isolated from its backdrop. */
    public void setIsolated(boolean value) {
        this.isolated = value;
    }

    /** Whether the content is a form drawn inside other content. */
    public void setNested(boolean value) {
        this.nested = value;
    }

    /** Renders the content in the direction set for it. */
    public void process() {
        renderContent(this.forward);
    }

    /** The device the renderer draws on: its graphics. */
    public GraphicsWrapper getDevice() {
        return getGraphics();
    }

    public boolean isForceRedraw() {
        return forceRedraw;
    }

    @Override
    public Matrix5 rh() {
        // Returns a new Matrix5 copied from the six entries of the current text matrix, so changes
        // to the result do not touch the text state.
        return new Matrix5(getGraphics().getTextState().getTextMatrix().getA(), getGraphics().getTextState().getTextMatrix().getB(), getGraphics().getTextState().getTextMatrix().getC(),
                getGraphics().getTextState().getTextMatrix().getD(), getGraphics().getTextState().getTextMatrix().getE(), getGraphics().getTextState().getTextMatrix().getF());
    }

    @Override
    public PdfPageResources getPageResources() {
        return annotationHelper.getPageObject().getResources();
    }

    @Override
    public ResourceDictionary3 wi() {
        return resources;
    }

    @Override
    public void xg(float lineWidthScale) {
        this.lineWidthScale = lineWidthScale;
    }

    @Override
    public void yh(boolean forward) {
        this.forward = forward;
    }

    public void setStrokeColorSpaceByName(String[] paramStrings) {
        PdfColorSpace colorSpace = loadColorSpace(paramStrings);
        getGraphics().setStrokeColor(colorSpace);
    }
}
