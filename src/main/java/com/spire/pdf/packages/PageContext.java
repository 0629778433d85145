/*
 * Interprets a parsed list of page content operators onto a PdfCanvas2: processOperator finds each
 * operator name's position in OPERATORS and dispatches to handlers for paths, line and color
 * state, clipping, shadings, images, XObjects and text. Graphics and text state is split between
 * GraphicsState6 and fields, which saveState and restoreState push and pop on parallel stacks
 * together with a canvas save. render walks the operators, then draws annotations, generating
 * small content strings for fields and borders that child PageContexts parse and draw on the same
 * canvas. Other passes over the operators collect images, register embedded fonts or build glyph
 * paths.
 */
package com.spire.pdf.packages;

import android.graphics.Bitmap;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfPrintPageScaling;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.layer.PdfLayer;
import com.spire.pdf.graphics.layer.PdfVisibility;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFormWidget;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Drawing constructors leave the canvas transform set up for the page, or as the parent left it in
 * child contexts, and record it in baseMatrix; shading and image paints are anchored to baseMatrix
 * rather than to the transform current when a fill runs. An instance holds disposable objects
 * (pattern brushes, cached brush clones, matrices) that dispose frees.
 */
public class PageContext
        implements IDisposable, RenderContext3 {
    /**
     * 180 divided by pi: multiplying an angle in radians by it gives degrees, so 1.5708 radians
     * times 57.2958 is about 90 degrees.
     */
    private static final double DEGREES_PER_RADIAN = 57.29577951308232D;
    /**
     * Operator and graphics-state names in a fixed order. processOperator, getFormInfo and
     * extractImages switch on the position indexOf returns for an operator name, and
     * applyGraphicsStateEntry switches on positions 66 to 75 for state keys, so every case number
     * is a position in this list; adding, removing or reordering an entry moves every case after
     * it. Position 10 holds the quote operator, which showText handles by moving to the next line
     * before showing.
     */
    private static final AnnotationTypeTable OPERATORS = new AnnotationTypeTable("", "", "", "", "", "", "", "", "", "", "'", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", XorStrings2.decode(""), "", "", "", "", StringDecoder.decode(""), "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", XorStrings2.decode(""), "", "", "", "", "", "", "",
            StringDecoder.decode(""), XorStrings2.decode(""), "", "", "", "", "", "", "SMask", "", "", "Type", "");

    /**
     * Pattern entries of the page resources, filled on the first getPatterns call and reused
     * after; getResourceEntries has already resolved their references.
     */
    private Hashtable<String, Object> patternResources;
    /**
     * Color-space entries of the page resources, filled on the first getColorSpaces call and
     * reused after.
     */
    private Hashtable<String, Object> colorSpaceResources;
    private List<PdfPath2> paths;
    /**
     * Current text font size from the last font operator; setFont turns 0 into 0.001, and a
     * negative size makes showText mirror the text.
     */
    private float fontSize;
    private String fontName;
    /**
     * When set, the inline-image operator (case 32) goes through
     * XObjectRenderer.drawInlineImagePattern and keeps the result in patternResult instead of
     * painting the image; renderType3Glyph turns it on for the child that runs a glyph's content.
     */
    private boolean patternMode;
    /**
     * Renderer of the most recently shown string. renderText adds its advance to the current point
     * before replacing it, so consecutive strings continue where the last ended; updateTextMatrix
     * and the text reset of case 6 set it to null so an explicit reposition does not also add the
     * old advance.
     */
    private TextRenderer2 textRenderer;
    public Matrix5 lineMatrix;
    private float unparsedCount;
    /**
     * Word spacing from the word-spacing operator, handed to each TextRenderer2 in renderText.
     */
    private float wordSpacing;
    /**
     * Text matrix as it stands after the last shown string, advanced by the font's width; showText
     * starts from it when no positioning operator has run since, so a run of show operators
     * continues along the line.
     */
    private Matrix5 nextTextMatrix;
    private boolean printMode;
    /**
     * Passed to every TextRenderer2 created in renderText; set by render and setSkip, and
     * processFormFonts sets it on the child context it builds.
     */
    private boolean skip;
    /**
     * Current text matrix; while it is null showText prepends nothing and text lands at the canvas
     * transform as it is.
     */
    private Matrix5 textMatrix;
    /**
     * Set by concatMatrix when the concatenated matrix is a quarter turn (a and d zero, b not
     * negative, c negative); inline images, text fields and form fields then take their one-unit
     * nudge along x (translate -1, 0) instead of along y.
     */
    private boolean rotatedText;
    private boolean hasChildContext;
    /**
     * Context that created this one for a glyph. render restores its canvas save only when this is
     * null, so a child's transform changes stay on the shared canvas until the parent restores its
     * own saved state.
     */
    private PageContext parentContext;
    /**
     * Character spacing from its operator or setCharSpacing, handed to each TextRenderer2.
     */
    private float characterSpacing;
    /**
     * Text matrix at the start of the current line; moveText translates this very object and makes
     * textMatrix point to it, so after a line move the two are the same instance.
     */
    private Matrix5 textLineMatrix;
    /**
     * Brush set by a pattern color. applyColor for the fill disposes it when a plain color is set,
     * fillPath disposes it after one use, and saveState keeps a deep clone so a disposal after
     * saving leaves the saved copy usable.
     */
    private Brush2 patternBrush;
    /**
     * True after text render mode 7; the next XObject or inline-image operator only clears it
     * instead of drawing.
     */
    private boolean clipMode;
    /**
     * Set by updateTextMatrix; renderText passes it to TextRenderer2.render as the isSkip argument
     * and clears it afterwards, so only the first string after a matrix change sees true.
     */
    public boolean textMatrixChanged;
    /**
     * Set from a boolean graphics-state entry (position 74) and passed to TextRenderer2.render.
     */
    private boolean knockout;
    /**
     * Handed to each layouter in showText through setFontOption.
     */
    private boolean fontOption;
    /**
     * Canvas transform recorded by initCanvas, initCanvasWithScaling and render. Shading and image
     * paints are multiplied by it while their path is drawn in device space, so pattern space
     * follows the page rather than the current transform.
     */
    private Matrix5 baseMatrix;
    /**
     * Result of the last inline-image pattern draw or of renderPattern: a glyph path and the
     * operators that produced it.
     */
    private PatternResult patternResult;
    /**
     * When true, render skips the annotation pass; renderType3Glyph sets it on its child context.
     */
    private boolean patternContext;
    /**
     * Set by the rectangle operator while rendering in Tx mode; field and border children reset it
     * to Empty after rendering, and getBoxSize reports its size.
     */
    private PdfRectangle2 clipBounds = PdfRectangle2.Empty.Clone();
    /**
     * True while a positioning or text-state operator has run since the last shown string;
     * showText continues from nextTextMatrix only when it is false, and the show case resets it to
     * false after each string.
     */
    private boolean textMatrixSet = false;
    /**
     * This and the stacks below are pushed by saveState and popped by restoreState in the same
     * order; restoreState pops them only when fontNameStack has entries, which holds because
     * saveState pushes to all of them at once.
     */
    private Stack<String> fontNameStack = new Stack<>();
    private Stack<Float> fontSizeStack = new Stack<>();
    private Stack<Float[]> dashValuesStack = new Stack<>();
    private Stack<Float> horizontalScalingStack = new Stack<>();
    private Stack<Float> characterSpacingStack = new Stack<>();
    private Stack<String[]> dashPatternStack = new Stack<>();
    private Stack<Float> lineWidthStack = new Stack<>();
    private Stack<Boolean> lineWidthSetStack = new Stack<>();
    private Stack<Float> wordSpacingStack = new Stack<>();
    private Stack<Float> textLeadingStack = new Stack<>();
    private Stack<Float> textRiseStack = new Stack<>();
    private Stack<Boolean> strokeTextStack = new Stack<>();
    private Stack<Boolean> fillTextStack = new Stack<>();
    private Stack<Boolean> clipModeStack = new Stack<>();
    private Stack<Boolean> rotatedTextStack = new Stack<>();
    private Stack<Brush2> brushStack = new Stack<>();
    /**
     * Default miter limit of 10; restore takes the saved value back from miterLimitStack.
     */
    private float miterLimit = 10.0F;
    private Stack<Float> miterLimitStack = new Stack<>();
    private Stack<Integer> lineCapStack = new Stack<>();
    /**
     * Pen cap code, not the PDF value: the cap operator and the graphics-state entry store PDF 1
     * as 2 and PDF 2 as 1, and 0 stays 0; setDashStyle reads it to choose the dash cap.
     */
    private int lineCap = 0;
    private Stack<Integer> lineJoinStack = new Stack<>();
    /**
     * Pen join code, mapped from the PDF value the same way as lineCap: 1 and 2 swap, 0 stays.
     */
    private int lineJoin = 0;
    /**
     * Positive dash lengths parsed by setDashValues and scaled by scaleDashValues; separate from
     * dashPattern, which strokes use.
     */
    private Float[] dashValues = new Float[0];
    private float lineWidth = 1.0F;
    /**
     * Canvas transform as showText found it, before the text matrix was prepended.
     */
    private Matrix5 lastMatrix = new Matrix5();
    /**
     * When true, fill and stroke alphas from graphics states are scaled by opacity and fillPath
     * fills with the smaller of fillAlpha and opacity; drawXObject hands it to XObject renderers
     * unless keepTransparency is set.
     */
    private boolean transparencyEnabled = false;
    private boolean keepTransparency = false;
    /**
     * Soft mask dictionary from the last applied graphics state; applyGraphicsState clears it
     * before applying a named state, and fillPath reads it with blendMode to decide whether to
     * skip the plain fill.
     */
    public PdfDictionary5 softMask = null;
    public String blendMode = "";
    /**
     * Overall alpha from 0 to 255; at 255 the scaling alpha * opacity / 255 leaves alphas
     * unchanged.
     */
    private int opacity = 255;
    /**
     * Fill alpha from 0 to 255 taken from the last fill-alpha graphics-state entry; paintShading
     * uses it only inside a transparency group.
     */
    private int fillAlpha = 255;
    /**
     * Set by a graphics-state entry (position 75) with a matching name; cleared by
     * applyGraphicsState before each application, by the restore operator and by the operator at
     * position 76.
     */
    private boolean transparencyGroup = false;
    /**
     * When true, the matrix-concatenation operator (case 4) changes nothing, and XObject renderers
     * and tiling brushes are told to ignore transforms too.
     */
    private boolean ignoreTransform = false;
    /**
     * Pattern brushes keyed by pattern resource name. Entries are deep clones and users receive
     * further deep clones, so disposing patternBrush leaves the cached copy intact; disposeCore
     * disposes every entry.
     */
    private Hashtable<String, Brush2> brushCache = new Hashtable<>();
    /**
     * In Tx mode the rectangle operator also records clipBounds; the field and border children are
     * put in this mode.
     */
    private RenderingMode renderingMode = RenderingMode.None;
    /**
     * Raw dash operands: element 0 is the bracketed array text and element 1, when present, the
     * phase; null means solid lines.
     */
    private String[] dashPattern = null;
    /**
     * Image information gathered by drawAppearance from appearance streams while imageExtraction
     * is on.
     */
    private List<PdfImageInfo> imageInfos = new List<>();
    /**
     * Open marked-content layers; layerVisible follows the displayed flag of the last entry and
     * returns to true when the list empties.
     */
    private List<PageLayerDefine> layerStack = new List<>();
    /**
     * Whether a line-width operator has run; handed to TextRenderer2.setKerned.
     */
    private boolean lineWidthSet = false;
    /**
     * Stroke and fill flags from the text render mode; when both are false the show operators draw
     * nothing.
     */
    private boolean strokeText = false;
    private boolean fillText = true;
    /**
     * Shading table found on the first paintShading call and reused for the rest of this context.
     */
    private Hashtable<String, Object> shadingResources = null;
    /**
     * Parsed shading color spaces keyed by the referenced object's primary number, so a color
     * space shared by several shadings is parsed once.
     */
    private Hashtable<Long, Object> colorSpaceCache = new Hashtable<>();
    /**
     * Current text rise; the rise operator moves textMatrix by the change from this value.
     */
    private float textRise = 0.0F;
    /**
     * Set once a string is shown or an appearance reports drawn text; drawParentField checks it
     * before drawing a parent's text field.
     */
    private boolean textDrawn = false;
    /**
     * Page resources fetched from the page on the first getPageResources call.
     */
    private PdfPageResources pageResources = null;
    private boolean disposed = false;
    private boolean annotationsFlag = true;
    /**
     * False inside a hidden layer; painting operators check it and skip drawing, while path
     * building goes on.
     */
    private boolean layerVisible = true;
    /**
     * Parsed content operators (ContentOperator2) this context interprets; null after release or
     * dispose.
     */
    private ItemList5 operators;
    /**
     * Named resources of this content: fonts as PdfTextLayouter or as a base-font name string,
     * XObjects as XObjectRenderer or dictionaries, and entries such as Pattern.
     */
    private ResourceDictionary3 resources;
    public AnnotationWidgetHelper page;
    /**
     * Characters stripped from each operator name before lookup; the constructors that set it give
     * an empty array, leaving names unchanged.
     */
    private char[] ignoredChars;
    private char[] spareChars;
    private char[] extraChars;
    /**
     * Text leading; nextLine moves down by it, and moveText with lead sets it to minus the
     * vertical offset.
     */
    private float textLeading;
    /**
     * Text matrix stack, pushed and popped with the other state stacks.
     */
    private Stack<Matrix5> textMatrixStack;
    private Stack<GraphicsState6> graphicsStateStack;
    private float horizontalScaling;
    private GraphicsState6 graphicsState;
    private PdfCanvas2 canvas;
    private Stack<GraphicsState4> canvasStateStack;
    /**
     * Current point in canvas coordinates, where y is the PDF value negated; renderText advances
     * it along the line.
     */
    private Point4 currentPoint;
    /**
     * Resources supplied from outside, such as an XObject's or field's own. Patterns, shadings,
     * color spaces and graphics states are looked up here first, and render takes Annots from here
     * instead of resources when it is set.
     */
    private ResourceDictionary3 externalResources;
    /**
     * When set, drawAppearance extracts images into imageInfos instead of drawing them.
     */
    private boolean imageExtraction;
    public Matrix5 ctm;
    private boolean insideForm;
    private boolean isolated;
    private boolean nested;
    private boolean inline;
    private boolean scaleToPoints;
    private boolean rendered;
    private boolean flagFlag;
    /**
     * Read through isDecodingEscapes; nothing in this class changes it from true.
     */
    private boolean decodingEscapes = true;
    /**
     * Font registry given to renderAll(FontManager); getDocumentContext prefers it over the
     * document's.
     */
    private FontManager fontRegistry;
    /**
     * Header tag and data length, set only by the two-int constructor.
     */
    private int kind;
    private int length;

    /** The header of a font table: its tag and the length of its data. */
    public PageContext(int kind, int length) {
        // Only kind and length are set: operators, canvas, stacks and graphics state stay null, so
        // an instance made this way serves getKind, getIndex and getOrder but cannot render.
        this.kind = kind;
        this.length = length;
    }

    /**
     * Keeps operators, resources and page only, with no canvas or state stacks; processFormFonts
     * uses it for the font pass, which reads operators and resources without drawing.
     */
    public PageContext(ItemList5 a, ResourceDictionary3 hza, AnnotationWidgetHelper uia) {
        this.operators = a;
        this.resources = hza;
        this.page = uia;
    }

    /**
     * Drawing constructor: sets canvas quality modes and empty state, and with
     * leaveSpaceOfMiddlebox true runs initCanvas to apply page rotation and crop offset before
     * recording baseMatrix.
     */
    public PageContext(ItemList5 a, ResourceDictionary3 hza, PdfCanvas2 pc, AnnotationWidgetHelper uia, boolean leaveSpaceOfMiddlebox) {
        pc.setSmoothingMode(4);
        this.ignoredChars = new char[0];
        this.spareChars = new char[0];
        this.extraChars = new char[0];

        this.textLeading = 0.0F;

        this.textMatrixStack = new Stack<>();
        this.graphicsStateStack = new Stack<>();

        this.horizontalScaling = 100.0F;

        this.graphicsState = new GraphicsState6();


        this.operators = a;
        this.resources = hza;
        this.canvas = pc;
        this.canvasStateStack = new Stack<>();

        this.currentPoint = Point4.getEmpty();

        pc.setPixelOffsetMode(3);

        this.page = uia;

        // Children built for fields, borders and glyphs pass false so they draw in the transform
        // the parent already set up.
        if (leaveSpaceOfMiddlebox) {
            initCanvas(uia);
        }
    }

    /**
     * Like the constructor above, but page setup goes through initCanvasWithScaling with a print
     * scaling choice, and the smoothing mode is left unchanged.
     */
    public PageContext(ItemList5 a, ResourceDictionary3 hza, PdfCanvas2 pc, AnnotationWidgetHelper uia, boolean leaveSpaceOfMiddlebox, PdfPrintPageScaling ppps) {
        this.ignoredChars = new char[0];
        this.spareChars = new char[0];
        this.extraChars = new char[0];

        this.textLeading = 0.0F;

        this.textMatrixStack = new Stack<>();
        this.graphicsStateStack = new Stack<>();

        this.horizontalScaling = 100.0F;

        this.graphicsState = new GraphicsState6();


        this.operators = a;
        this.resources = hza;
        this.canvas = pc;
        this.canvasStateStack = new Stack<>();

        this.currentPoint = Point4.getEmpty();

        pc.setPixelOffsetMode(3);

        this.page = uia;

        if (leaveSpaceOfMiddlebox) {
            initCanvasWithScaling(uia, ppps);
        }
    }

    /**
     * Variant that accepts a null canvas and keeps a second resource dictionary as
     * externalResources; the generated field and glyph contexts pass the same dictionary for both.
     */
    public PageContext(ItemList5 a, ResourceDictionary3 hza, PdfCanvas2 pc, AnnotationWidgetHelper uia, boolean leaveSpaceOfMiddlebox, ResourceDictionary3 xObjectRes) {
        if (pc != null) {
            pc.setSmoothingMode(4);
        }
        this.ignoredChars = new char[0];
        this.spareChars = new char[0];
        this.extraChars = new char[0];

        this.textLeading = 0.0F;

        this.textMatrixStack = new Stack<>();
        this.graphicsStateStack = new Stack<>();

        this.horizontalScaling = 100.0F;

        this.graphicsState = new GraphicsState6();


        this.operators = a;
        this.resources = hza;
        this.externalResources = xObjectRes;
        this.canvas = pc;
        this.canvasStateStack = new Stack<>();

        this.currentPoint = Point4.getEmpty();

        if (pc != null) {
            pc.setPixelOffsetMode(3);
        }

        this.page = uia;

        if (leaveSpaceOfMiddlebox) {
            initCanvas(uia);
        }
    }

    /**
     * Constructor for content extraction: no operators or page are set, and contentExtractor turns
     * imageExtraction on so appearance streams yield image information.
     */
    public PageContext(PdfCanvas2 pc, ResourceDictionary3 hza, boolean contentExtractor) {
        this.ignoredChars = new char[0];
        this.spareChars = new char[0];
        this.extraChars = new char[0];

        this.textLeading = 0.0F;

        this.textMatrixStack = new Stack<>();
        this.graphicsStateStack = new Stack<>();

        this.horizontalScaling = 100.0F;

        this.graphicsState = new GraphicsState6();


        this.resources = hza;
        this.canvas = pc;
        this.canvasStateStack = new Stack<>();

        this.currentPoint = Point4.getEmpty();

        pc.setPixelOffsetMode(3);

        this.imageExtraction = contentExtractor;
    }

    /**
     * Fills, then strokes, the current path with the current line style and clears it. The fill
     * uses the pattern brush when one is set and there is no fill color space, otherwise the solid
     * fill color. Drawing exceptions are swallowed and the path is still cleared, so a failed
     * paint does not carry into the next path. Unlike fillPath, the pattern brush is kept for
     * later fills.
     */
    private void fillStrokePath(int layer) {
        StrokePen pen = new StrokePen(getStrokeColor());

        pen.setWidth(this.lineWidth);

        pen.setStartCap(this.lineCap);

        pen.setEndCap(this.lineCap);

        pen.setLineJoin(this.lineJoin);

        pen.setMiterLimit(this.miterLimit);
        // Dash settings apply only after a dash operator has stored a pattern.
        if (this.dashPattern != null)
            applyDashPattern(pen);
        GuardedValue bnc = new GuardedValue(getFillColor());

        if (getPath() != null) {
            try {
                getPath().setMode(layer);
                // A pattern fill needs both: a pattern brush and no fill color space.
                if ((getGraphicsState().getFillColorSpace() == null) && (this.patternBrush != null)) {
                    if (this.patternBrush instanceof ShadingPaint) {
                        // Shading paints are drawn in device space: the path is cloned and
                        // transformed by the current matrix, the canvas is set to identity and the
                        // shader's matrix is multiplied by baseMatrix, then both transforms are
                        // put back. Cloning keeps the original path in user space for the stroke
                        // that follows.
                        Matrix5 current = getCanvas().getTransform();
                        Matrix5 patternM = TypeUtil.cast(this.patternBrush, ShadingPaint.class).getTransform();
                        TypeUtil.cast(this.patternBrush, ShadingPaint.class).multiplyTransform(this.baseMatrix, 1);
                        PdfPath2 filled = TypeUtil.cast(getPath().deepClone(), PdfPath2.class);
                        filled.transform(current);
                        getCanvas().setTransform(new Matrix5());
                        this.canvas.fillPath(this.patternBrush, filled);
                        getCanvas().setTransform(current);
                        TypeUtil.cast(this.patternBrush, ShadingPaint.class).setTransform(patternM);
                    } else {
                        this.canvas.fillPath(this.patternBrush, getPath());
                    }
                } else {

                    getCanvas().fillPath(bnc, getPath());
                }

                // Stroked after the fill so the outline lies on top of it.
                getCanvas().drawPath(pen, getPath());
            } catch (com.spire.ms.System.Exception localException) {
            }
            // Cleared after the try, whether or not painting threw.
            getPath().clear();
        }
        pen.dispose();
        bnc.dispose();
    }


    /**
     * Draws a rich-text field: reads a style string of key:value pairs separated by semicolons,
     * builds a content stream with the field's border, color and the Contents text wrapped to the
     * field width, then parses and renders it in a child PageContext on the same canvas. Fonts
     * come from the AcroForm resources plus the field's font name under a fresh GUID key.
     */
    private void drawRichTextField(PdfDictionary5 fieldDict, PdfRectangle2 bounds)
            throws com.spire.ms.System.Exception {
        String daStr = TypeUtil.cast(fieldDict.get(""), PdfString.class).getValue();
        Dictionary da = new Dictionary<>();
        float fontSize = 0.0F;
        // Each entry must contain a ':', since element 1 of its split is read without a check.
        String[] dss = StringUtils2.split(daStr, ';');
        for (String ds : dss) {
            String key = StringUtils2.split(ds, ':')[0];
            String val = StringUtils2.split(ds, ':')[1];
            da.addItem(key, val);
        }
        String pageText = TypeUtil.cast(fieldDict.get(""), PdfString.class).getValue().toUpperCase();
        String caStr = TypeUtil.cast(fieldDict.get("Contents"), PdfString.class).getValue();
        PdfNumber2 ffNum = TypeUtil.cast(fieldDict.get(""), PdfNumber2.class);
        float borderSize = 1.0F;
        // Border width is element 2 of the Border array, 1 by default.
        if ((fieldDict.containsKey("Border")) && ((fieldDict.get("Rect") instanceof PdfArray2))) {
            borderSize = TypeUtil.cast(TypeUtil.cast(fieldDict.get("Border"), PdfArray2.class).get(2), PdfNumber2.class).floatValue();
        }
        PdfDictionary5 dr = new PdfDictionary5();
        PdfDictionary5 font = new PdfDictionary5();
        PdfDictionary5 zadb = new PdfDictionary5();
        dr.setItem("", ffNum);
        font.setItem("", ffNum);
        zadb.setItem(StringDecoder.decode(""), dr);
        zadb.setItem(XorStrings2.decode(""), font);
        String caObj = da.get_Item(StringDecoder.decode("")).toString();
        String colorStr = "";
        // A color written as '#' plus hex digits becomes decimal components each followed by a
        // space: '#FF8000' gives '255 128 0 '. Two digits are read at a time while an even number
        // remain, so an odd-length value yields nothing.
        if (caObj.charAt(0) == '#') {
            String red = caObj.substring(1);
            while ((red.length() > 0) && (red.length() % 2 == 0)) {
                colorStr = StringUtils2.concat(colorStr, DataConverter.parseInt(red.substring(0, 2), 16) + " ");
                red = red.substring(2);
            }
        }
        // Starts from the AcroForm default resources, then adds entries and the font so the
        // generated stream can name them.
        ResourceDictionary3 res = getAcroFormResources();
        res.add("", zadb);
        int fontSizeIndex = da.get_Item("font").toString().indexOf(XorStrings2.decode(""));
        String[] fontNameSize = StringUtils2.split(da.get_Item("font").toString().substring(0, fontSizeIndex + 0), ' ');
        String fontName = "";
        // Every token but the last forms the font name with spaces between; the last is parsed
        // into the size, which starts at 0.
        for (int t = 0; t < fontNameSize.length; t++) {
            if (t < fontNameSize.length - 1) {
                fontName = fontName + fontNameSize[t] + ' ';
            } else {
                float[] parsed = {fontSize};
                FloatUtils.tryParse(fontNameSize[t], parsed);
                fontSize = parsed[0];
            }
        }
        // A GUID key keeps the field's font name from clashing with names already in the AcroForm
        // resources.
        String deRR = ByteSource2.newGuid().toString();
        if (!StringUtils2.isNullOrEmpty(fontName)) {
            fontName = StringUtils2.trimChars(fontName, ' ');
            res.add(deRR, fontName);
        }
        PdfArray2 par;
        if ((fieldDict.get("") instanceof PdfReference2)) {
            par = TypeUtil.cast(TypeUtil.cast(fieldDict.get(""), PdfReference2.class).getObject(), PdfArray2.class);
        } else if ((fieldDict.get("") instanceof PdfArray2)) {
            par = TypeUtil.cast(fieldDict.get(""), PdfArray2.class);
        } else {
            par = new PdfArray2();
        }
        // Color text from the field's color array: its first three numbers joined by spaces, or a
        // fixed string when the array is empty.
        String dvColor = par.size() == 0 ? StringDecoder.decode("") : TypeUtil.cast(par.get(0), PdfNumber2.class).floatValue() + " " + TypeUtil.cast(par.get(1), PdfNumber2.class).floatValue() + " " + TypeUtil.cast(par.get(2), PdfNumber2.class).floatValue();

        // The stream text joins, in order: the border width, the full bounds, the field color, the
        // bounds inset by half the border width on each side, the text color and start point, and
        // the font. Bounds (10, 20, 100, 50) with border 2 give the inset 11 21 98 48 and a start
        // y of 70 minus the font size.
        String content = XorStrings2.decode("") + pageText + StringDecoder.decode("") + borderSize + XorStrings2.decode("");
        content = StringUtils2.concat(content, bounds.getX() + " " + bounds.getY() + " " + bounds.getWidth() + " " + bounds.getHeight() + StringDecoder.decode(""));
        content = StringUtils2.concat(content, XorStrings2.decode("") + dvColor + StringDecoder.decode(""));
        content = StringUtils2.concat(content, bounds.getX() + borderSize / 2.0F + " " + (bounds.getY() + borderSize / 2.0F) + " " + (bounds.getWidth() - borderSize) + " " + (bounds.getHeight() - borderSize) + XorStrings2.decode(""));
        content = StringUtils2.concat(content, StringDecoder.decode("") + colorStr + XorStrings2.decode("") + bounds.getX() + " " + (bounds.getY() + bounds.getHeight() - fontSize) + StringDecoder.decode(""));
        content = StringUtils2.concat(content, "/" + deRR + " " + fontSize + XorStrings2.decode(""));

        // Words are added one at a time and the line is measured with the field's font; once it is
        // wider than the field, the text so far is emitted, moved down by the measured height, and
        // the new line starts with the word that overflowed.
        String[] textLines = StringUtils2.split(caStr, ' ');
        new SizeVector(0.0F, 0.0F);
        FontCache f = new FontCache(fontName, (int) (fontSize + 0.5D), 0, 3);
        String str_Line = "";
        String str_Line2 = "";
        for (String thisLine : textLines) {
            str_Line2 = StringUtils2.concat(str_Line2, thisLine + " ");
            SizeVector lengthVector = getCanvas().measureString(str_Line2, f, Point4.getEmpty(), new StrokeStyle(StrokeStyle.getGenericTypographic()));
            new StrokeStyle().setFormatFlags(2048);
            if (lengthVector.getWidth() > bounds.getWidth()) {
                content = StringUtils2.concat(content, StringDecoder.decode("") + str_Line + XorStrings2.decode("") + -lengthVector.getHeight() + StringDecoder.decode(""));
                str_Line2 = thisLine + " ";
            }
            str_Line = StringUtils2.concat(str_Line, thisLine + " ");
        }
        // The last line is str_Line2 without its trailing space.
        content = StringUtils2.concat(content, XorStrings2.decode("") + str_Line2.substring(0, str_Line2.length() - 1 + 0) + StringDecoder.decode(""));
        // The child shares the canvas, so its state is saved before and restored after to keep the
        // child's transforms and clips out of this context.
        GraphicsState4 s = getCanvas().save();
        PdfContentParser parser = new PdfContentParser(CodePageEncoding.getDefault().getBytes(content));
        // false skips page setup, so the child draws in the current transform; res serves as both
        // its resources and its external resources.
        PageContext dcDa = new PageContext(parser.parse(), res, this.canvas, this.page, false, res);
        dcDa.setRenderingMode(RenderingMode.Tx);
        dcDa.renderAll();
        dcDa.setClipBounds(PdfRectangle2.Empty.Clone());

        getCanvas().restore(s);

        dcDa.dispose();
    }

    /**
     * Fills a glyph outline, stroking it first only when parent is true, with the current line
     * width but no caps, joins or dashes. The guard checks this context's own path, not shape, and
     * drawing errors are swallowed.
     */
    private void fillGlyphPath(int layer, PdfPath2 shape, boolean parent) {
        StrokePen pen = new StrokePen(getStrokeColor());
        pen.setWidth(this.lineWidth);

        GuardedValue bnc = new GuardedValue(getFillColor());
        if (getPath() != null) {
            try {
                shape.setMode(layer);

                if (parent) {
                    getCanvas().drawPath(pen, shape);
                }

                getCanvas().fillPath(bnc, shape);
            } catch (com.spire.ms.System.Exception ex) {
            }
        }
        pen.dispose();
        bnc.dispose();
    }

    /**
     * Static access to the private renderText; the last argument becomes renderText's isSkip.
     */
    public static void renderTextOf(PageContext page, String operand, PdfTextLayouter layouter, String str_Line, boolean parent) {
        page.renderText(operand, layouter, str_Line, parent);
    }

    /**
     * Draws a text form field from its value and default-appearance string. The value comes from a
     * string or referenced string entry, later entries overriding earlier ones; parseFontInfo
     * gives font name and size; the text is offset to center vertically and, for alignment 1 or 2,
     * horizontally. A generated content string is rendered by a child PageContext with the
     * AcroForm resources. Nothing is drawn when the catalog has no AcroForm.
     */
    private void drawTextField(PdfDictionary5 fieldDic, PdfRectangle2 bounds) {
        if ((this.page != null) && (this.page.getPageObject().getDocument().getCatalog().containsKey("AcroForm"))) {
            ResourceDictionary3 res = getAcroFormResources();
            String value = "";
            if ((fieldDic.get("") instanceof PdfString)) {
                value = TypeUtil.cast(fieldDic.get(""), PdfString.class).getValue();
            }

            if ((fieldDic.get("") instanceof PdfReference2)) {
                value = TypeUtil.cast(TypeUtil.cast(fieldDic.get(""), PdfReference2.class).getObject(), PdfString.class).getValue();
            }

            // Read after the entries above, so this value wins when present.
            if (fieldDic.containsKey("")) {
                if ((fieldDic.get("") instanceof PdfString)) {
                    value = TypeUtil.cast(fieldDic.get(""), PdfString.class).getValue();
                }

                if (((fieldDic.get("") instanceof PdfReference2)) && ((TypeUtil.cast(fieldDic.get(""), PdfReference2.class).getObject() instanceof PdfString))) {
                    value = TypeUtil.cast(TypeUtil.cast(fieldDic.get(""), PdfReference2.class).getObject(), PdfString.class).getValue();
                }
            }


            RenderingMode defafulTextRMode = RenderingMode.None;
            String daStr = TypeUtil.cast(fieldDic.get(""), PdfString.class).getValue();
            String[] fontInfo = parseFontInfo(daStr);
            String string;

            // Vertical centering: yOffset = 1 + (height - size) / 2, so a field 20 high with
            // 12-point text starts the text 5 up.
            float[] string1 = {0.0F};
            FloatUtils.tryParse(fontInfo[1], string1);
            float fontSize = string1[0];
            float xOffset = 0.0F;
            float yOffset = 1.0F + (bounds.getHeight() - fontSize) / 2.0F;

            // The two branches build different content strings; only the second sets the child to
            // Tx mode, in which its rectangle operator records clip bounds.
            if ((fieldDic.get("") instanceof PdfName) && ("".equals(TypeUtil.cast(fieldDic.get(""), PdfName.class).getValue()))) {
                string = StringUtils2.concat(StringUtils2.concat(StringUtils2.concat(StringUtils2.concat(StringDecoder.decode(""), XorStrings2.decode("") + bounds.getWidth() + " " + bounds.getHeight() + StringDecoder.decode("")), XorStrings2.decode("") + daStr), " " + (xOffset + 1.0F) + " " + yOffset + StringDecoder.decode("")), XorStrings2.decode("") + value + StringDecoder.decode(""));
            } else {
                defafulTextRMode = RenderingMode.Tx;
                string = StringUtils2.concat(StringUtils2.concat(StringUtils2.concat(XorStrings2.decode("") + bounds.getWidth() + " " + bounds.getHeight() + StringDecoder.decode(""), XorStrings2.decode("") + daStr), " " + xOffset + " " + yOffset + StringDecoder.decode("")), XorStrings2.decode("") + value + StringDecoder.decode(""));
            }
            String fontName = StringUtils2.trimStart(fontInfo[0], '/');
            float[] string1_1 = {0.0F};
            FloatUtils.tryParse(fontInfo[1], string1_1);
            float fontSize1 = string1_1[0];

            // Registers the font name under itself so the generated font operator resolves through
            // the resources.
            if (!StringUtils2.isNullOrEmpty(fontName)) {
                res.add(fontName, fontName);
            }

            // textWidth ends as the x where text starts: bounds x for alignment 0, centered for 1,
            // right-aligned for 2. With x 10, width 100 and text 40 wide, 1 gives 10 + 30 = 40 and
            // 2 gives 100 - 40 + 10 = 70.
            float textWidth = bounds.getX();
            if ((fieldDic.containsKey("MaxLen")) || (fieldDic.containsKey(""))) {
                if ((fieldDic.get("MaxLen") instanceof PdfNumber2)) {
                    TypeUtil.cast(fieldDic.get("MaxLen"), PdfNumber2.class).intValue();
                }
                int len;
                if ((fieldDic.get("") instanceof PdfNumber2)) {
                    len = TypeUtil.cast(fieldDic.get(""), PdfNumber2.class).intValue();
                } else {
                    len = 0;
                }
                SizeVector lengthVector = new SizeVector(0.0F, 0.0F);

                // The text is measured only with a font name and a positive size; otherwise its
                // width counts as 0 in the alignment.
                if ((!StringUtils2.isNullOrEmpty(fontName)) && (fontSize1 > 0.0F)) {
                    FontCache f = new FontCache(fontName, (int) (fontSize1 + 0.5D));
                    lengthVector = getCanvas().measureString(value, f, Point4.getEmpty(), new StrokeStyle(StrokeStyle.getGenericTypographic()));
                    new StrokeStyle().setFormatFlags(2048);
                }
                if (len == 1)
                    textWidth += (bounds.getWidth() - lengthVector.getWidth()) / 2.0F;
                else if (len == 2) {
                    textWidth = bounds.getWidth() - lengthVector.getWidth() + textWidth;
                }
            }

            GraphicsState4 s = getCanvas().save();
            // A one-unit nudge, along y, or along x after a quarter-turn matrix.
            if (!this.rotatedText) {
                getCanvas().translateTransform(0.0F, -1.0F);
            } else {
                getCanvas().translateTransform(-1.0F, 0.0F);
            }
            // Element 3 below zero means the y axis is flipped; the bounds' y is then used as its
            // absolute value instead of its negation.
            if (getCanvas().getTransform().getElements()[3] < 0.0F) {
                getCanvas().setTransform(ConformanceChecks.multiply(new Matrix5(1.0F, 0.0F, 0.0F, 1.0F, textWidth, Math.abs(bounds.getY())), getCanvas().getTransform()));
            } else {
                getCanvas().setTransform(ConformanceChecks.multiply(new Matrix5(1.0F, 0.0F, 0.0F, 1.0F, textWidth, -bounds.getY()), getCanvas().getTransform()));
            }

            PdfContentParser parser = new PdfContentParser(CodePageEncoding.getDefault().getBytes(string));
            // Page setup is off, so the child draws in the translated transform set just above.
            PageContext dcDa = new PageContext(parser.parse(), res, this.canvas, this.page, false, res);

            dcDa.setRenderingMode(defafulTextRMode);
            dcDa.renderAll();
            dcDa.setClipBounds(PdfRectangle2.Empty.Clone());

            getCanvas().restore(s);

            dcDa.dispose();
        }
    }

    /**
     * Parses character spacing through FloatUtils.tryParse with 0 as the starting value, unlike
     * word spacing and horizontal scaling, which use Float.parseFloat and throw
     * NumberFormatException on bad text.
     */
    private void parseCharacterSpacing(String[] operand) {
        float[] parsed = {0.0F};
        FloatUtils.tryParse(operand[0], parsed);
        this.characterSpacing = parsed[0];
    }

    private void setWordSpacingOperand(String[] operand) {
        this.wordSpacing = Float.parseFloat(operand[0]);
    }

    /**
     * Looks a shading up by name, leading '/' removed, in the page's Shading resources, resolving
     * one reference; returns null when it is absent or not a dictionary.
     */
    private PdfDictionary5 getShadingDictionary(String interpretedValue) {
        Hashtable<String, Object> shadings = getResourceEntries(getPageResources(), "Shading");
        PdfDictionary5 sDictionary = null;
        if (shadings != null) {
            String key = StringUtils2.trimStart(interpretedValue, '/');
            if ((shadings.get(key) instanceof PdfDictionary5)) {
                sDictionary = TypeUtil.cast(shadings.get(key), PdfDictionary5.class);
            }
            if ((shadings.get(key) instanceof PdfReference2)) {
                sDictionary = TypeUtil.cast(TypeUtil.cast(shadings.get(key), PdfReference2.class).getObject(), PdfDictionary5.class);
            }
        }

        return sDictionary;
    }

    /**
     * Starts a fresh GraphicsState6; render calls it before drawing annotations so the page
     * content's state does not carry over.
     */
    private void resetGraphicsState() {
        this.graphicsState = new GraphicsState6();
    }

    /**
     * Shows one string: the text matrix is prepended to the canvas transform, a font is found in
     * the resources or a Type1 font is synthesized, the layouter decodes the string and renderText
     * draws it, and nextTextMatrix is advanced by the font's width. The canvas is saved at entry
     * and restored at the end, so the prepended matrices affect only this string.
     */
    private void showText(String[] operand, String operator) {
        boolean resetCTM = false;
        GraphicsState4 s = getCanvas().save();
        // Continues where the previous string ended unless a positioning operator set the text
        // matrix since.
        if ((!this.textMatrixSet) && (this.nextTextMatrix != null)) {
            this.textMatrix = this.nextTextMatrix;
        }

        // The quote operator moves to the next line before showing.
        if ("'".equals(operator)) {
            nextLine();
        }

        this.lastMatrix = getCanvas().getTransform();
        if (this.textMatrix != null) {
            try {
                // Errors from the matrix conversion are swallowed; an ArgumentException among them
                // skips drawing this string, while the canvas is still restored.
                AffineMatrix3 t = this.textMatrix.getAffine();
                prependMatrix((float) t.getScaleX(), (float) t.getShearY(), (float) t.getShearX(), (float) t.getScaleY(), (float) t.getTranslateX(), (float) t.getTranslateY());
            } catch (com.spire.ms.System.Exception e) {
                resetCTM = e instanceof ArgumentException;
            }
        }
        // Sign fixes: size below 0 with scaling above 0 turns the text half around (-1, -1); size
        // above 0 with scaling below 0 mirrors x; both negative mirror y.
        if ((getFontSize() < 0.0F) && (getHorizontalScaling() > 0.0F)) {
            prependMatrix(-1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F);
        } else if ((getFontSize() > 0.0F) && (getHorizontalScaling() < 0.0F)) {
            prependMatrix(-1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
        } else if ((getFontSize() < 0.0F) && (getHorizontalScaling() < 0.0F)) {
            prependMatrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F);
        }

        String operand2 = StringUtils2.join("", operand);

        if (!resetCTM) {
            PdfTextLayouter textLayout = null;

            // Font lookup order: the name with a fixed suffix, the name with a part replaced plus
            // the suffix, then the plain and the replaced name if they map to a PdfTextLayouter.
            if (!StringUtils2.isNullOrEmpty(getFontName())) {
                String name = getFontName().replace(StringDecoder.decode(""), XorStrings2.decode(""));

                if (this.resources.containsKey(getFontName() + StringDecoder.decode("")))
                    textLayout = TypeUtil.cast(this.resources.get(getFontName() + XorStrings2.decode("")), PdfTextLayouter.class);
                else if (this.resources.containsKey(name + StringDecoder.decode("")))
                    textLayout = TypeUtil.cast(this.resources.get(name + XorStrings2.decode("")), PdfTextLayouter.class);
                else if ((this.resources.get(getFontName()) instanceof PdfTextLayouter))
                    textLayout = TypeUtil.cast(this.resources.get(getFontName()), PdfTextLayouter.class);
                else if ((this.resources.get(name) instanceof PdfTextLayouter))
                    textLayout = TypeUtil.cast(this.resources.get(name), PdfTextLayouter.class);
            }
            // No layouter found: a Type1 font dictionary is synthesized with base font Helvetica,
            // unless the resources map the font name to a plain string, which is used instead.
            if (textLayout == null) {
                String baseFont = "Helvetica";
                if ((!StringUtils2.isNullOrEmpty(getFontName())) && ((this.resources.get(getFontName()) instanceof String))) {
                    baseFont = this.resources.get(getFontName()).toString();
                }
                PdfDictionary5 fontObj = new PdfDictionary5();
                fontObj.set("Type", new PdfName("Font"));
                fontObj.set("Subtype", new PdfName("Type1"));
                fontObj.set("BaseFont", new PdfName(baseFont));

                textLayout = new PdfTextLayouter(this.page.getPageObject(), fontObj);
            }


            // Each string starts with zero advance, and the layouter gets back-references to this
            // context for emitting text and handling operators.
            textLayout.setAdvance(0.0F);

            if (textLayout != null)
                textLayout.setFontOption(getFontOption());
            if (textLayout.isSymbolic())
                textLayout.setSymbolic(true);
            textLayout.textEmitter = new OwnerForwarder(this);
            textLayout.operatorHandler = new OperatorHandler(this);
            PdfSimpleFont pd;
            Matrix5 fontMatrixCopy;
            // For a simple font the fill color is passed as ARGB and its current matrix is copied
            // so it can be put back after rendering.
            if ((textLayout.fontInfo instanceof PdfSimpleFont)) {
                pd = TypeUtil.cast(textLayout.fontInfo, PdfSimpleFont.class);
                pd.setColor(getGraphicsState().getFillColor().toArgb());
                if ((pd != null) && (pd.currentMatrix != null)) {
                    float[] math = pd.currentMatrix.getElements();
                    fontMatrixCopy = new Matrix5(math[0], math[1], math[2], math[3], math[4], math[5]);
                } else {
                    fontMatrixCopy = null;
                }
            } else {
                pd = null;
                fontMatrixCopy = null;
            }
            // textMatrixChanged tells the renderer whether the matrix changed since the previous
            // string; renderText clears it.
            renderText(operator, textLayout, textLayout.parseTextOperand(this, operator, operand2), this.textMatrixChanged);
            // Advance for the next string: the font matrix's x offset times the font size times
            // horizontal scaling / 100, applied along the text matrix's x direction. Offset 0.5,
            // size 12 and scaling 100 give 6, so an identity text matrix at (100, 700) yields a
            // next matrix at (106, 700).
            if ((this.textMatrix != null) && (pd != null) && (pd.currentMatrix != null)) {
                float[] math = this.textMatrix.getElements();
                float advance = pd.currentMatrix.getOffsetX() * getFontSize() * getHorizontalScaling() / 100.0F;
                float tx = math[0] * advance + this.textMatrix.getOffsetX();
                float ty = math[1] * advance + this.textMatrix.getOffsetY();
                this.nextTextMatrix = new Matrix5(math[0], math[1], math[2], math[3], tx, ty);
            }
            // Puts back the font matrix as it was before this string.
            if (pd != null) {
                pd.currentMatrix = fontMatrixCopy;
            }
        }

        getCanvas().restore(s);
    }

    /**
     * Draws an annotation or field appearance inside bounds. Unless defaultAppearance is set, the
     * canvas moves to the bounds' corner (y negated) and scales so the appearance's BBox fills the
     * bounds; an XObjectRenderer then draws the form, or extracts its images when imageExtraction
     * is on. Without an appearance dictionary a single line the width of the bounds is drawn in
     * the default color. The canvas save taken here is restored at the end.
     */
    private void drawAppearance(PdfDictionary5 appearDic, PdfDictionary5 appearStream, PdfRectangle2 bounds, int rotate, String sub, boolean defaultAppearance) {
        saveState();
        GraphicsState4 s = getCanvas().save();
        if (!defaultAppearance) {
            // Circle and Polygon appearances on a y-flipped canvas are flipped back and shifted by
            // the page height first.
            if ((("Circle".equals(sub)) || ("Polygon".equals(sub))) && (getCanvas().getTransform().getElements()[3] < 0.0F)) {
                getCanvas().setTransform(ConformanceChecks.multiply(new Matrix5(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, -this.page.getPageHeight()), getCanvas().getTransform()));
            }
            getCanvas().setTransform(ConformanceChecks.multiply(new Matrix5(1.0F, 0.0F, 0.0F, 1.0F, bounds.getX(), -bounds.getY()), getCanvas().getTransform()));

            // Scale factors are bounds over BBox: bounds 100 by 50 over a BBox 200 by 100 scale
            // both axes by 0.5.
            if ((appearStream != null) && (appearStream.containsKey("BBox"))) {
                PdfRectangle2 formBBox = TypeUtil.cast(appearStream.get("BBox"), PdfArray2.class).toRectangle();
                getCanvas().scaleTransform(bounds.getWidth() / formBBox.getWidth(), bounds.getHeight() / formBBox.getHeight());
            }
        }
        if (appearDic != null) {
            if ((!defaultAppearance) && (appearDic.containsKey("BBox"))) {
                PdfObject3 obj = appearDic.get("BBox");
                if (obj != null) {
                    if ((obj instanceof PdfReference2)) {
                        obj = TypeUtil.cast(obj, PdfReference2.class).getObject();
                    }
                    if ((obj instanceof PdfArray2)) {
                        PdfRectangle2 formBBox = TypeUtil.cast(obj, PdfArray2.class).toRectangle();
                        // A BBox whose y is negative is translated by that y.
                        if (formBBox.getY() < 0.0F) {
                            getCanvas().translateTransform(0.0F, formBBox.getY());
                        }
                        // A rotated Stamp swaps width and height in the scale, fitting the turned
                        // BBox to the bounds.
                        if (("Stamp".equals(sub)) && (rotate > 0)) {
                            if ((formBBox.getHeight() != 0.0F) && (formBBox.getWidth() != 0.0F))
                                getCanvas().scaleTransform(bounds.getWidth() / formBBox.getHeight(), bounds.getHeight() / formBBox.getWidth());
                        } else if ((bounds.getWidth() > 20.0F) && (formBBox.getHeight() != 0.0F) && (formBBox.getWidth() != 0.0F)) {
                            PdfArray2 formMatrix = null;
                            if ((appearDic.get("Matrix") instanceof PdfArray2)) {
                                formMatrix = TypeUtil.cast(appearDic.get("Matrix"), PdfArray2.class);
                            }
                            if ((formMatrix != null) && (TypeUtil.cast(formMatrix.get(2), PdfNumber2.class).intValue() == -1) && (rotate == 90)) {
                                getCanvas().scaleTransform(bounds.getHeight() / formBBox.getWidth(), bounds.getWidth() / formBBox.getHeight());
                            } else {
                                getCanvas().scaleTransform(bounds.getWidth() / formBBox.getWidth(), bounds.getHeight() / formBBox.getHeight());
                            }
                        }
                    }
                }

            }

            XObjectRenderer renderer = new XObjectRenderer(appearDic, ByteSource2.newGuid().toString());


            // Printing is on for the renderer when the subtype equals a fixed name, ignoring case.
            renderer.setPrinting(sub.equalsIgnoreCase(XorStrings2.decode("")));

            ResourceDictionary3 res;
            try {
                // Resources gathered from the page and the appearance dictionary; a failure leaves
                // them null and drawing still goes ahead.
                res = XObjectRenderer.collectResources(renderer.getPage(), appearDic);
            } catch (Exception e) {
                e.printStackTrace();
                res = null;
            }
            if (getPage() != null) {
                renderer.setPage(getPage().getPageObject());
            }
            renderer.setRotationAngle(rotate);
            // Images the appearance contains are appended to imageInfos instead of being drawn.
            if (this.imageExtraction) {
                PdfImageInfo[] images = new PdfImageInfo[0];
                try {
                    images = renderer.extractImages(getCanvas(), res, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ((images != null) && (images.length > 0)) {
                    for (int i = 0; i < images.length; i++) {
                        this.imageInfos.add(images[i]);
                    }
                }
            } else {
                try {
                    renderer.draw(getCanvas(), res, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Records whether the appearance drew text, which drawParentField checks before
            // drawing the value again.
            this.textDrawn = renderer.isTextDrawn();
        } else {
            // No appearance dictionary: a line from the bounds' corner across their width in the
            // default color, which is what Link annotations without a state get from
            // drawAnnotations.
            StrokePen rect = new StrokePen(PdfColor.getDefaultColor());
            try {
                getCanvas().drawLine(rect, new Point4(0.0F, 0.0F), new Point4(bounds.getWidth(), 0.0F));
            } catch (com.spire.ms.System.Exception localException1) {
            }
            rect.dispose();
        }

        getCanvas().restore(s);
    }

    private float getWordSpacing() {
        return this.wordSpacing;
    }

    private void setPath(PdfPath2 graphicsPath) {
        getGraphicsState().setPath(graphicsPath);
    }

    /**
     * Reads NeedAppearances from the AcroForm, inline or referenced; false when any link of the
     * page, document, catalog or AcroForm chain is missing or the entry is not a boolean.
     */
    private boolean needAppearances()
            throws com.spire.ms.System.Exception {
        boolean needAppearances = false;
        if ((this.page != null) && (this.page.getPageObject() != null) && (this.page.getPageObject().getDocument() != null) && (this.page.getPageObject().getDocument().getCatalog() != null)) {
            PdfDictionary5 acroForm = null;

            if ((this.page.getPageObject().getDocument().getCatalog().get("AcroForm") instanceof PdfDictionary5)) {
                acroForm = TypeUtil.cast(this.page.getPageObject().getDocument().getCatalog().get("AcroForm"), PdfDictionary5.class);
            } else if ((this.page.getPageObject().getDocument().getCatalog().get("AcroForm") instanceof PdfReference2)) {
                acroForm = TypeUtil.cast(TypeUtil.cast(this.page.getPageObject().getDocument().getCatalog().get("AcroForm"), PdfReference2.class).getObject(), PdfDictionary5.class);
            }

            if (acroForm != null) {
                needAppearances = (acroForm != null) && ((acroForm.get("NeedAppearances") instanceof PdfBoolean)) ? TypeUtil.cast(acroForm.get("NeedAppearances"), PdfBoolean.class).getValue() : false;
            }
        }
        return needAppearances;
    }

    void setFontName(String value) {
        this.fontName = value;
    }

    public PdfPageResources getPageResources() {
        if (this.pageResources == null) {
            this.pageResources = this.page.getPageObject().getResources();
        }
        return this.pageResources;
    }


    /**
     * Draws a border for an annotation with only a Border array: three entries, a non-zero width
     * in element 2 and 0 in element 0. An optional three-number color array replaces the default
     * color text. The generated stream draws around the bounds in a child context with no
     * resources.
     */
    private void drawBorder(PdfDictionary5 parent, PdfRectangle2 bounds) throws com.spire.ms.System.Exception {
        PdfArray2 border = TypeUtil.cast(parent.get("Border"), PdfArray2.class);
        if ((border != null) && (border.size() == 3)) {
            float w = TypeUtil.cast(border.get(2), PdfNumber2.class).floatValue();
            if ((w != 0.0F) && (TypeUtil.cast(border.get(0), PdfNumber2.class).floatValue() == 0.0F)) {
                String strBoundingBox = XorStrings2.decode("");
                if ((parent.containsKey("")) && ((parent.get("") instanceof PdfArray2))) {
                    PdfArray2 box = TypeUtil.cast(parent.get(""), PdfArray2.class);
                    if (box.size() == 3) {
                        strBoundingBox = TypeUtil.cast(box.get(0), PdfNumber2.class).floatValue() + " " + TypeUtil.cast(box.get(1), PdfNumber2.class).floatValue() + " " + TypeUtil.cast(box.get(2), PdfNumber2.class).floatValue();
                    }
                }
                String str1 = StringDecoder.decode("") + strBoundingBox + XorStrings2.decode("") + w + StringDecoder.decode("");
                String str2 = StringUtils2.concat(str1, bounds.getX() + " " + bounds.getY() + " " + bounds.getWidth() + " " + bounds.getHeight() + XorStrings2.decode(""));
                GraphicsState4 s = getCanvas().save();
                PdfContentParser parser = new PdfContentParser(CodePageEncoding.getDefault().getBytes(str2));

                PageContext dpc = new PageContext(parser.parse(), (ResourceDictionary3) null, this.canvas, this.page, false, (ResourceDictionary3) null);
                dpc.setRenderingMode(RenderingMode.Tx);
                dpc.renderAll();
                dpc.setClipBounds(PdfRectangle2.Empty);
                getCanvas().restore(s);

                dpc.dispose();
            }
        }
    }


    /**
     * Builds a field's name. An own name entry wins when present; a widget without Parent reads
     * another name entry; otherwise the Parent chain is walked up to the root, each ancestor's
     * name combined with the name so far through a format string, and the widget's own name added
     * at the end.
     */
    private String getFieldName(PdfDictionary5 widget) {
        String fieldName = null;
        if (widget.containsKey("")) {
            PdfString value = TypeUtil.cast(widget.get(""), PdfString.class);
            if (value != null) {
                fieldName = value.getValue();
            }
        } else if (!widget.containsKey("Parent")) {
            PdfString value = TypeUtil.cast(widget.get(""), PdfString.class);
            if (value != null) {
                fieldName = value.getValue();
            }
        } else {
            PdfDictionary5 ParentField = TypeUtil.cast(TypeUtil.cast(widget.get("Parent"), PdfReference2.class).getObject(), PdfDictionary5.class);
            // The loop stops at the first ancestor without a Parent, handled after it as the root.
            while (ParentField.containsKey("Parent")) {
                if (ParentField.containsKey("")) {
                    fieldName = fieldName == null ? TypeUtil.cast(ParentField.get(""), PdfString.class).getValue() : StringUtils2.format(StringDecoder.decode(""), TypeUtil.cast(ParentField.get(""), PdfString.class).getValue(), fieldName);
                }

                ParentField = TypeUtil.cast(TypeUtil.cast(ParentField.get("Parent"), PdfReference2.class).getObject(), PdfDictionary5.class);
            }

            if (ParentField.containsKey("")) {
                fieldName = StringUtils2.concat(fieldName == null ? TypeUtil.cast(ParentField.get(""), PdfString.class).getValue() : StringUtils2.format(XorStrings2.decode(""), TypeUtil.cast(ParentField.get(""), PdfString.class).getValue(), fieldName), StringUtils2.format(StringDecoder.decode(""), TypeUtil.cast(widget.get(""), PdfString.class).getValue()));
            }
        }

        return fieldName;
    }


    /**
     * Draws a field whose look lives on its Parent: the parent is drawn as a widget when it
     * contains the first key checked, and as a text field when it contains two other keys and no
     * text has been drawn yet. When neither applies, the child itself is drawn as a text field if
     * it qualifies. resetCTM carries the show flag from drawAnnotations.
     */
    private void drawParentField(PdfDictionary5 dic, PdfRectangle2 recBounds, String subType, boolean resetCTM) {
        if ((dic.get("Parent") instanceof PdfReference2)) {
            PdfDictionary5 Parent = TypeUtil.cast(TypeUtil.cast(dic.get("Parent"), PdfReference2.class).getObject(), PdfDictionary5.class);
            if (Parent != null) {
                Boolean drawFlag = false;
                if (Parent.containsKey("")) {
                    drawWidget(Parent, recBounds, subType);

                    drawFlag = true;
                }
                if ((Parent.containsKey("")) && (Parent.containsKey("")) && (!isTextDrawn())) {
                    PdfObject3 borderObj = null;
                    // While the parent is drawn, one entry of the child replaces the parent's, and
                    // the parent's value is put back afterwards when it had one.
                    if (dic.containsKey("")) {
                        borderObj = Parent.get("");
                        Parent.set("", dic.get(""));
                    }
                    drawTextField(Parent, recBounds);
                    if (borderObj != null) {
                        Parent.set("", borderObj);
                    }

                    drawFlag = true;
                }
                if (!drawFlag) {
                    if ((dic.containsKey("")) && (dic.containsKey("")) && (resetCTM)) {
                        drawTextField(dic, recBounds);
                    } else if ((!drawFlag) && (dic.containsKey("")) && (!dic.containsKey(""))) {
                        PdfNumber2 ftNum = TypeUtil.cast(dic.get(""), PdfNumber2.class);
                        // Field type number 4 draws as a text field.
                        if ((ftNum != null) && (ftNum.intValue() == 4)) {
                            drawTextField(dic, recBounds);
                        }
                    }
                }
            }
        }
    }

    /**
     * Line operator: y is negated for the y-down canvas, so '10 20' ends at (10, -20). With four
     * operands the first pair is a move and the second the line's end. An exception from addLine
     * is swallowed, but the current point still moves to the end.
     */
    private void lineTo(String[] operand) {
        if (operand.length == 4) {
            moveTo(new String[]{operand[0], operand[1]});

            try {
                getPath().addLine(getCurrentPoint().getX(), getCurrentPoint().getY(), Float.parseFloat(operand[2]), -Float.parseFloat(operand[3]));
            } catch (com.spire.ms.System.Exception localException) {
            }

            setCurrentPoint(new Point4(Float.parseFloat(operand[2]), -Float.parseFloat(operand[3])));
        } else {
            try {
                getPath().addLine(getCurrentPoint().getX(), getCurrentPoint().getY(), Float.parseFloat(operand[0]), -Float.parseFloat(operand[1]));
            } catch (com.spire.ms.System.Exception localException1) {
            }
            setCurrentPoint(new Point4(Float.parseFloat(operand[0]), -Float.parseFloat(operand[1])));
        }
    }

    /**
     * Turns dashPattern into a dash array and phase for setDashStyle; an empty array leaves the
     * pen solid.
     */
    private void applyDashPattern(StrokePen pen) {
        float[][] dashArray = {{0.0F}};
        float[] phase = {0.0F};
        this.parseDashPattern(dashArray, phase);

        float[] array = dashArray[0];
        float offset = phase[0];
        if (array.length != 0)
            this.setDashStyle(array, offset, pen);
    }

    /**
     * Font operator: the last operand is the size and the one before it the name without '/'. A
     * zero size becomes 0.001 so that scaling by the size is not zero; with one operand only the
     * size changes.
     */
    private void setFont(String[] operand) {
        setFontSize(Float.parseFloat(operand[(operand.length - 1)]));

        if (getFontSize() == 0.0F)
            setFontSize(0.001F);
        if (operand.length > 1)
            setFontName(operand[(operand.length - 2)].replace("/", ""));
    }

    /**
     * Move operator: opens a path if none exists and marks the next segment as the start of a new
     * subpath. With four operands the first pair is drawn as a line first; with three, the last
     * two are the point.
     */
    private void moveTo(String[] operands) {
        if (operands.length == 4) {
            lineTo(new String[]{operands[0], operands[1]});
        }
        if (getPath() == null) {
            setPath(new PdfPath2());
        }
        getPath().resetFirst();
        if (operands.length == 3)
            setCurrentPoint(new Point4(Float.parseFloat(operands[1]), -Float.parseFloat(operands[2])));
        if (operands.length == 2)
            setCurrentPoint(new Point4(Float.parseFloat(operands[0]), -Float.parseFloat(operands[1])));
        if (operands.length == 4)
            setCurrentPoint(new Point4(Float.parseFloat(operands[2]), -Float.parseFloat(operands[3])));
    }


    /**
     * Fills the current path and clears it. A shading or image pattern fills in device space, with
     * the path transformed by the current matrix, the canvas at identity and the paint's matrix
     * multiplied by baseMatrix, all restored after; other pattern brushes fill directly. Any
     * pattern brush is disposed after the fill. The solid fill runs only when no pattern filled
     * and the soft-mask and blend check does not ask to skip.
     */
    private void fillPath(int layer) {
        // Starts true and only the last branch below can make it false, so a solid fill never
        // follows a shading, image or symbol fill.
        boolean skipFill = true;
        if (getPath() != null) {
            try {
                getPath().setMode(layer);
                // Read before any branch; getFillColor turns an empty color into opaque black.
                PdfColor color = getFillColor();

                PdfObject3 blendObj;
                // True when the soft mask has two given keys, a name entry equal to a fixed value,
                // and a blend mode other than empty or Normal is set; the plain fill is then
                // skipped.
                boolean shouldDrawB = (this.softMask != null) && (this.softMask.containsKey("")) && (this.softMask.containsKey("")) && ((blendObj = this.softMask.get("")) instanceof PdfName) && (XorStrings2.decode("").equals(TypeUtil.cast(blendObj, PdfName.class).getValue())) && (!"".equals(this.blendMode)) && (!"Normal".equals(this.blendMode));
                if ((this.patternBrush != null) && ((this.patternBrush instanceof ShadingPaint))) {
                    ShadingPaint shader = TypeUtil.cast(this.patternBrush, ShadingPaint.class);
                    Matrix5 current = getCanvas().getTransform();
                    Matrix5 helpMatrix = shader.getTransform();

                    shader.multiplyTransform(this.baseMatrix, 1);

                    getCanvas().setTransform(new Matrix5());
                    getPath().transform(current);

                    getCanvas().fillPath(shader, getPath());
                    shader.setTransform(helpMatrix);

                    getCanvas().setTransform(current);
                    if (this.patternBrush != null) {
                        this.patternBrush.dispose();
                    }
                    this.patternBrush = null;
                } else if ((this.patternBrush != null) && ((this.patternBrush instanceof ImagePaint))) {
                    ImagePaint imagePaint = TypeUtil.cast(this.patternBrush, ImagePaint.class);
                    Matrix5 current = getCanvas().getTransform();
                    Matrix5 helpMatrix = imagePaint.getTransform();

                    imagePaint.multiplyTransform(this.baseMatrix, 1);

                    getCanvas().setTransform(new Matrix5());
                    getPath().transform(current);
                    getCanvas().fillPath(imagePaint, getPath());
                    imagePaint.setTransform(helpMatrix);

                    getCanvas().setTransform(current);
                    if (this.patternBrush != null) {
                        this.patternBrush.dispose();
                    }
                    this.patternBrush = null;
                } else if ((this.patternBrush != null) && ((this.patternBrush instanceof ImageSymbol))) {
                    getCanvas().fillPath(this.patternBrush, getPath());

                    if (this.patternBrush != null) {
                        this.patternBrush.dispose();
                    }
                    this.patternBrush = null;
                } else {
                    if (this.patternBrush != null) {
                        getCanvas().fillPath(this.patternBrush, getPath());

                        if (this.patternBrush != null) {
                            this.patternBrush.dispose();
                        }
                        this.patternBrush = null;
                        shouldDrawB = true;
                    }
                    skipFill = shouldDrawB;
                }
                if (!skipFill) {
                    if (this.transparencyEnabled) {
                        // With transparency on, the alpha is the smaller of fill alpha and
                        // opacity: fillAlpha 128 with opacity 255 gives 128.
                        int alpha = Math.min(this.fillAlpha, this.opacity);
                        GuardedValue bnc = new GuardedValue(PdfColor.fromArgb(alpha, color.getR() & 0xff, color.getG() & 0xff, color.getB() & 0xff));

                        // Print mode switches the paint to a print-specific mode for this fill;
                        // the mode is reset right after.
                        if (this.printMode) {
                            this.canvas.getPaint().setMode(PdfColor.createMode(PdfColor.getPrintMode()));
                        } else {
                            this.canvas.getPaint().resetMode();
                        }

                        getCanvas().fillPath(bnc, getPath());

                        this.canvas.getPaint().resetMode();
                    } else {
                        // Without transparency the fill uses the brush of a StrokePen made from
                        // the color.
                        getCanvas().fillPath(new StrokePen(color).getBrush(), getPath());
                    }
                }
            } catch (com.spire.ms.System.Exception localException) {
            }
            getPath().clear();
        }
    }

    /**
     * Stores parsed positive dash lengths; null or empty operands keep the previous values.
     */
    private void setDashValues(String[] operand) {
        if ((operand != null) && (operand.length > 0)) {
            this.dashValues = parseDashArray(operand[0]);
        }
    }

    /**
     * Text matrix operator: sets the line matrix and, through updateTextMatrix, the text matrix to
     * separate copies of the six values, which also drops the renderer and puts the current point
     * at the origin.
     */
    private void setTextMatrixOperand(String[] operand) {
        try {
            float a = Float.parseFloat(operand[0]);
            float b = Float.parseFloat(operand[1]);
            float c = Float.parseFloat(operand[2]);
            float d = Float.parseFloat(operand[3]);
            float e = Float.parseFloat(operand[4]);
            float f = Float.parseFloat(operand[5]);
            this.textLineMatrix = new Matrix5(a, b, c, d, e, f);
            updateTextMatrix(new Matrix5(a, b, c, d, e, f));
        } catch (com.spire.ms.System.Exception localException) {
        }
    }

    /**
     * Splits a default-appearance string for its font: the part up to a fixed marker is taken from
     * its last '/' (character 47) on and split on spaces, so element 0 is the font name with its
     * slash and element 1 the size, as drawTextField reads them. Without a slash the whole part is
     * split.
     */
    private String[] parseFontInfo(String da) {
        int firstSlash = 0;
        String font = da.substring(0, da.indexOf("") + 0);
        int lastSlash = font.lastIndexOf(47);
        if (lastSlash != -1) {
            firstSlash = lastSlash;
        }
        // The end index works out to the part's length, so the substring runs from the slash to
        // the end.
        return StringUtils2.split(font.substring(firstSlash, font.length() - firstSlash + firstSlash), ' ');
    }

    /**
     * Applies a color operator to the fill or stroke color named by tag. Branches: a pattern name
     * under an RGB space with an unusual operand count; numeric components converted through the
     * color space, with an optional pattern name as fourth operand; and, without a color space, a
     * pattern name or a gray value copied to all three components. Pattern names are served from
     * brushCache or loaded by loadPattern.
     */
    private void setColor(String[] operand, String tag, PdfColorSpace colorSpace) {
        boolean brushFlag = false;
        float[] rgbValue = {0.0F, 0.0F, 0.0F};
        if ((operand.length != 3) && (operand.length != 4) && (colorSpace != null) && (colorSpace.getKind() == ColorSpaceType.RGB)) {
            String operand1 = StringUtils2.join("", operand);
            if ("/".equals(operand1.substring(0, 1))) {
                String profileName = StringUtils2.trimStart(operand1, '/');
                // A cached brush is deep-cloned so the copy in patternBrush can be disposed
                // without touching the cache.
                if (this.brushCache.containsKey(profileName)) {
                    this.patternBrush = TypeUtil.cast(this.brushCache.get(profileName).deepClone(), Brush2.class);
                } else {
                    loadPattern(profileName);
                }
                if (this.patternBrush == null && this.patternBrush == null) {
                    float[] white = {1.0F, 1.0F, 1.0F};
                }
            }
        } else {
            if (colorSpace != null) {
                // Components are parsed under the invariant culture, and the caller's culture is
                // put back after conversion.
                CultureInfo culture = ContextManager.getInstance().getCulture();
                ContextManager.getInstance().setCulture(CultureInfo.getInvariantCulture());
                float[] operand1 = new float[operand.length];
                for (int j1 = 0; j1 < operand.length; j1++) {
                    float[] parsed = {operand1[j1]};
                    FloatUtils.tryParse(operand[j1], parsed);
                    operand1[j1] = parsed[0];
                }

                if (colorSpace.getKind() == ColorSpaceType.RGB) {
                    // Plain RGB with more than one component stores the operands back to front,
                    // first operand at index 2, because applyColor reads index 2 first: '1 0 0'
                    // becomes [0, 0, 1] and reaches PdfColor.fromArgb as 255, 255, 0, 0. CalRGB,
                    // one component, or 2 or 4 components go through toRgb.
                    if ((operand1.length != 1) && (!(colorSpace instanceof CalRgbColorSpace3)) && (colorSpace.getComponentCount() != 2) && (colorSpace.getComponentCount() != 4)) {
                        rgbValue[2] = operand1[0];
                        rgbValue[1] = operand1[1];
                        rgbValue[0] = operand1[2];
                    } else {
                        rgbValue = colorSpace.toRgb(operand1);
                    }
                } else {
                    rgbValue = colorSpace.toRgb(operand1);
                }

                // Four operands ending in a name: the color is applied first and the pattern
                // loaded after, because applyColor disposes the brush when it sets a fill color;
                // brushFlag then keeps the second applyColor below from disposing the new brush.
                if ((operand != null) && (operand.length == 4) && (operand[3].charAt(0) == '/')) {
                    applyColor(tag, rgbValue);
                    String iccProfile = StringUtils2.trimStart(operand[3], '/');
                    if (this.brushCache.containsKey(iccProfile)) {
                        this.patternBrush = TypeUtil.cast(this.brushCache.get(iccProfile).deepClone(), Brush2.class);
                    } else {
                        loadPattern(iccProfile);
                    }

                    brushFlag = true;
                }
                ContextManager.getInstance().setCulture(culture);
            } else {
                String operand1 = StringUtils2.join("", operand);
                if ("/".equals(operand1.substring(0, 1))) {
                    String profileName = StringUtils2.trimStart(operand1, '/');
                    if (this.brushCache.containsKey(profileName)) {
                        this.patternBrush = TypeUtil.cast(this.brushCache.get(profileName).deepClone(), Brush2.class);
                    } else {
                        loadPattern(profileName);
                    }
                    // Once the pattern is loaded the color itself is left unchanged.
                    if (this.patternBrush != null) {
                        return;
                    }
                    rgbValue = this.patternBrush == null ? new float[]{1.0F, 1.0F, 1.0F} : rgbValue;
                } else {
                    float[] values = new float[operand.length];
                    for (int j1 = 0; j1 < operand.length; j1++) {
                        float[] parsed = {values[j1]};
                        FloatUtils.tryParse(operand[j1], parsed);
                        values[j1] = parsed[0];
                    }
                    // Without a color space the first value is gray for all three components:
                    // '0.5' gives [0.5, 0.5, 0.5].
                    rgbValue = new float[]{values[0], values[0], values[0]};
                }
            }
            if (!brushFlag)
                applyColor(tag, rgbValue);
        }
    }

    /**
     * Strokes the current path with the current line style and clears it. A path of exactly two
     * points with an empty bounding box, a zero-length line, is drawn instead as a filled square
     * of pen width at its first point, so it shows as a dot: width 3 at (10, -20) fills a 3 by 3
     * square there.
     */
    private void strokePath(int layer) {
        StrokePen pen = new StrokePen(getStrokeColor());
        pen.setWidth(this.lineWidth);

        pen.setStartCap(this.lineCap);

        pen.setEndCap(this.lineCap);

        pen.setLineJoin(this.lineJoin);

        pen.setMiterLimit(this.miterLimit);
        if (this.dashPattern != null) {
            applyDashPattern(pen);
        }
        if (getPath() != null) {
            if (getPath().getPathData() != null) {
                if ((getPath().getBoundingBox().equals(PdfRectangle2.Empty)) && (getPath().getPointCount() == 2)) {
                    // Corner and size are converted to integers through DataConverter.toInt.
                    Rectangle3 windRect = new Rectangle3(DataConverter.toInt(Float.valueOf(getPath().getPoints()[0].getX())), DataConverter.toInt(Float.valueOf(getPath().getPoints()[0].getY())), DataConverter.toInt(Float.valueOf(pen.getWidth())), DataConverter.toInt(Float.valueOf(pen.getWidth())));
                    GuardedValue bnc = new GuardedValue(pen.getColor());
                    try {
                        getCanvas().fillRectangle(bnc, windRect);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (bnc != null) {
                            bnc.dispose();
                        }
                    }
                } else {

                    getPath().setMode(layer);
                    try {
                        getCanvas().drawPath(pen, getPath());
                    } catch (com.spire.ms.System.Exception localException) {
                    }
                }
            }
            // The path is cleared even when it holds no path data.
            getPath().clear();
        }
        pen.dispose();
    }


    /**
     * Applies a named graphics-state dictionary. The table of states comes from externalResources
     * when that has entries, else from the page resources. For the entry whose key matches the
     * name, soft mask and blend mode are reset and each key of its dictionary is applied; other
     * entries are passed to applyGraphicsStateEntry with their own key and value. Nothing happens
     * without a page object.
     */
    private void applyGraphicsState(String[] operand) {
        if (operand.length > 0) {
            String properties = operand[0].replace("/", "");
            if (this.page.getPageObject() != null) {
                Hashtable<String, Object> _properties;
                if (this.externalResources != null) {
                    _properties = toHashtable(TypeUtil.cast(this.externalResources.get(""), PdfDictionary5.class));
                } else {
                    _properties = null;
                }
                if ((_properties == null) || (_properties.size() == 0)) {
                    _properties = getResourceEntries(getPageResources(), "");
                }
                // Cleared before applying, so a group flag holds only while the state that set it
                // is current.
                this.transparencyGroup = false;
                if (_properties != null) {
                    for (Map.Entry<String, Object> kv : _properties.entrySet()) {
                        if (kv.getKey().equals(properties)) {
                            this.softMask = null;
                            this.blendMode = "";

                            PdfDictionary5 a;
                            if ((kv.getValue() instanceof PdfReference2)) {
                                a = TypeUtil.cast(TypeUtil.cast(kv.getValue(), PdfReference2.class).getObject(), PdfDictionary5.class);
                            } else {
                                a = TypeUtil.cast(kv.getValue(), PdfDictionary5.class);
                            }
                            if (a != null) {
                                Iterator iterator = a.getItems().iterator();
                                while (iterator.hasNext()) {
                                    KeyValuePair pair = (KeyValuePair) iterator.next();
                                    applyGraphicsStateEntry(((PdfName) pair.getKey()).getValue(), (PdfObject3) pair.getValue());
                                }
                            }
                            continue;
                        }

                        applyGraphicsStateEntry(kv.getKey(), TypeUtil.cast(kv.getValue(), PdfObject3.class));
                    }
                }
            }
        }
    }

    /**
     * Scale of the canvas transform: absolute element 0 for pages turned 0 or 180 degrees, element
     * 1 for 90 or 270; a value under 1e-6 gives 1. A transform scaled by 2 on an unturned page
     * gives 2.
     */
    private float getPageScale() {
        float datumRes = 1.0F;
        float maximum = 0.0F;
        switch (this.page.getRotation()) {
            case Rotate_Angle_0:
            case Rotate_Angle_180:
                maximum = Math.abs(this.canvas.getTransform().getElements()[0]);
                break;
            case Rotate_Angle_90:
            case Rotate_Angle_270:
                maximum = Math.abs(this.canvas.getTransform().getElements()[1]);
        }
        if (maximum < 0.000001F) {
            return datumRes;
        }

        return maximum;
    }

    /**
     * Parses dashPattern: brackets stripped, newlines turned to spaces, empty tokens skipped. An
     * odd number of lengths is repeated once so on and off alternate the same way each cycle: [3]
     * becomes [3 3] and [2 1 3] becomes [2 1 3 2 1 3]. The phase is the second operand when there
     * are exactly two, else 0.
     */
    private void parseDashPattern(float[][] dashArray, float[] phase) {
        StringUtils2.split(StringUtils2.replace(StringUtils2.trimEnd(StringUtils2.trimStart(this.dashPattern[0], '['), ']'), "\n", " "), ' ');
        String[] strNum = StringUtils2.split(StringUtils2.replace(StringUtils2.trimEnd(StringUtils2.trimStart(this.dashPattern[0], '['), ']'), "\n", " "), ' ');
        List dashlist = new List<>();

        for (String num : strNum) {
            if (!num.equals("")) {
                dashlist.add(Float.valueOf(Float.parseFloat(num)));
            }
        }

        if (dashlist.size() % 2 == 1) {
            for (int i = 0, count = dashlist.size(); i < count; i++)
                dashlist.add(dashlist.get(i));
        }

        Object[] dash = dashlist.toArray();
        dashArray[0] = new float[dash.length];
        float[] array = new float[dash.length];
        for (int j1 = 0; j1 < dash.length; j1++) {
            array[j1] = Float.parseFloat("" + dash[j1]);
        }

        if (dash.length > 0) {
            dashArray[0] = array;
        }

        phase[0] = this.dashPattern.length == 2 ? Float.parseFloat(this.dashPattern[1]) : 0.0F;
    }

    /**
     * Forwards to processOperator; renderPattern drives its operators through here.
     */
    private void handleOperator(ContentOperator2 pageOperator) {
        processOperator(pageOperator);
    }

    /**
     * Describes the XObject an operator names: an Image gives a dictionary with its subtype and
     * resource name, a Form gives what buildFormDictionary returns, and anything else or an
     * unknown name gives null.
     */
    private Dictionary<String, Object> getXObjectInfo(String[] operand) {
        if (operand.length > 0) {
            String strKey = operand[0].replace("/", "");
            if (this.resources.containsKey(strKey)) {
                XObjectRenderer xRender = TypeUtil.cast(this.resources.get(strKey), XObjectRenderer.class);
                if (xRender == null) {
                    xRender = new XObjectRenderer(TypeUtil.cast(this.resources.get(strKey), PdfDictionary5.class), strKey);
                }
                if ("Image".equals(xRender.getSubtype())) {
                    Dictionary<String, Object> dic = new Dictionary<>();
                    dic.addItem("ObjectType", xRender.getSubtype());
                    dic.addItem("CommandParameters", strKey);
                    return dic;
                }
                if ("Form".equals(xRender.getSubtype())) {
                    try {
                        return xRender.buildFormDictionary(this.resources);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }


    /**
     * Flattens the sub-dictionary under iCode, inline or referenced, into a table from name to
     * object, resolving one level of reference per entry. Returns an empty table, not null, when
     * the dictionary or entry is missing.
     */
    private Hashtable<String, Object> getResourceEntries(PdfDictionary5 sDictionary, String iCode) {
        Hashtable data = new Hashtable<>();

        if (sDictionary != null) {
            PdfObject3 sObj = sDictionary.get(iCode);
            if (sObj != null) {
                PdfDictionary5 sObjDic;
                if ((sObj instanceof PdfReference2)) {
                    sObjDic = TypeUtil.cast(TypeUtil.cast(sObj, PdfReference2.class).getObject(), PdfDictionary5.class);
                } else {
                    sObjDic = TypeUtil.cast(sObj, PdfDictionary5.class);
                }
                if (sObjDic != null) {
                    Iterator iterator = sObjDic.getItems().iterator();
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        if ((pair.getValue() instanceof PdfReference2)) {
                            data.put(((PdfName) pair.getKey()).getValue(), TypeUtil.cast(pair.getValue(), PdfReference2.class).getObject());
                            continue;
                        }
                        data.put(((PdfName) pair.getKey()).getValue(), pair.getValue());
                    }
                }
            }
        }

        return data;
    }

    private void setHorizontalScalingOperand(String[] operand) {
        this.horizontalScaling = Float.parseFloat(operand[0]);
    }

    /**
     * Resolves a color-space operand by name with PdfColorSpace.parse over page, own and external
     * resources; an exception yields null, with the message printed only in debug mode.
     */
    private PdfColorSpace getColorSpace(String[] operand) {
        String cs = operand[0].replace("/", "");
        PdfColorSpace colorSpace = null;
        try {
            if (PdfDocumentBase.___6 && (getPageResources().get("ColorSpace") == null) && (this.externalResources != null)) {
                PdfObject3 shdEColorSpace = TypeUtil.cast(this.externalResources.get("ColorSpace"), PdfDictionary5.class);
                PdfDictionary5 resource = new PdfDictionary5();
                resource.getItems().addItem(new PdfName("ColorSpace"), shdEColorSpace);
                colorSpace = PdfColorSpace.parseSimple(new PdfName(cs), resource);
            }
            colorSpace = PdfColorSpace.parse(new PdfName(cs), getPageResources(), this.resources, this.externalResources);
        } catch (Exception e) {
            if (FeatureToggle.getInstance().debug) {
                System.out.println(StringDecoder.decode("") + e.getLocalizedMessage());
            }
        }
        return colorSpace;
    }

    /**
     * Draws an annotation or field from its appearance: picks the appearance form (for buttons,
     * the one for the current state), adjusts the drawing box for some fields, reads rotation, and
     * for certain widgets draws a background and border rectangle from colors in a characteristics
     * dictionary, then hands the form to drawAppearanceStream between saveState and restoreState.
     * Nothing is drawn without an appearance dictionary holding the first expected entry.
     */
    private void drawWidget(PdfDictionary5 fieldDictionary, PdfRectangle2 drawingBox, String type) {
        PdfArray2 borderColor = null;
        PdfDictionary5 apDictionary = TypeUtil.cast(fieldDictionary.get(""), PdfDictionary5.class);
        if ((apDictionary == null) && (TypeUtil.cast(fieldDictionary.get(""), PdfReference2.class) != null)) {
            apDictionary = TypeUtil.cast(TypeUtil.cast(fieldDictionary.get(""), PdfReference2.class).getObject(), PdfDictionary5.class);
        }
        if ((apDictionary != null) && (apDictionary.containsKey(""))) {
            PdfDictionary5 formDictionary;
            if ((apDictionary.containsKey(""))) {
                formDictionary = apDictionary.get("") instanceof PdfReference2 ? TypeUtil.cast(TypeUtil.cast(apDictionary.get(""), PdfReference2.class).getObject(), PdfDictionary5.class)
                        : TypeUtil.cast(apDictionary.get(""), PdfDictionary5.class);
            } else {
                formDictionary = null;
            }

            PdfName subFieldType = TypeUtil.cast(fieldDictionary.get(""), PdfName.class);
            // Button fields choose a sub-appearance by state, given as a string or as a name; in
            // the string case only a referenced form replaces the dictionary.
            if ((subFieldType != null) && ("Btn".equals(subFieldType.getValue()))) {
                PdfString tempStatesValue = TypeUtil.cast(fieldDictionary.get(""), PdfString.class);
                if ((tempStatesValue != null) && (formDictionary.containsKey(tempStatesValue.getValue()))) {
                    formDictionary = formDictionary.get(tempStatesValue.getValue()) instanceof PdfReference2
                            ? TypeUtil.cast(TypeUtil.cast(formDictionary.get(tempStatesValue.getValue()), PdfReference2.class).getObject(), PdfDictionary5.class) : formDictionary;
                }

                PdfName stateName = TypeUtil.cast(fieldDictionary.get(""), PdfName.class);
                if ((stateName != null) && (formDictionary.containsKey(stateName.getValue()))) {
                    formDictionary = TypeUtil.cast(TypeUtil.cast(formDictionary.get(stateName.getValue()), PdfReference2.class).getObject(), PdfDictionary5.class);
                }
            }
            // Copies one field entry into the form dictionary, changing the document's appearance
            // dictionary in place.
            if ((formDictionary != null) && (fieldDictionary.containsKey(""))) {
                formDictionary.set("", fieldDictionary.get(""));
            }
            if ((fieldDictionary.containsKey("")) && ((fieldDictionary.get("") instanceof PdfName)) && ("".equals(TypeUtil.cast(fieldDictionary.get(""), PdfName.class).getValue()))) {
                int fieldFlag = (fieldDictionary.containsKey("")) && ((fieldDictionary.get("") instanceof PdfNumber2)) ? TypeUtil.cast(fieldDictionary.get(""), PdfNumber2.class).intValue() : 0;
                // Field flag 0 moves the box 1 unit right and 2 moves it 1.5 left; drawingBox is
                // the caller's rectangle, so the caller sees the shift too.
                switch (fieldFlag) {
                    case 0:
                        drawingBox.setX(drawingBox.getX() + 1.0F);
                        break;
                    case 2:
                        drawingBox.setX(drawingBox.getX() - 1.5F);
                        break;
                    default:
                        break;
                }
            }
            PdfDictionary5 firstMK = apDictionary.containsKey("")
                    ? apDictionary.get("") instanceof PdfReference2 ? TypeUtil.cast(TypeUtil.cast(apDictionary.get(""), PdfReference2.class).getObject(), PdfDictionary5.class)
                    : TypeUtil.cast(apDictionary.get(""), PdfDictionary5.class) : null;

            saveState();

            int rotate;
            // Rotation starts from a number in the characteristics dictionary, and is 0 for
            // anything but widgets.
            if (("Widget".equals(type)) && (fieldDictionary.containsKey(""))) {

                PdfDictionary5 hwd;
                if ((fieldDictionary.get("") instanceof PdfReference2)) {
                    hwd = TypeUtil.cast(TypeUtil.cast(fieldDictionary.get(""), PdfReference2.class).getObject(), PdfDictionary5.class);
                } else {
                    hwd = TypeUtil.cast(fieldDictionary.get(""), PdfDictionary5.class);
                }

                PdfNumber2 radioStartAngle;
                if ((hwd.containsKey("")) && ((radioStartAngle = TypeUtil.cast(hwd.get(""), PdfNumber2.class)) != null)) {
                    rotate = radioStartAngle.intValue();
                } else {
                    rotate = 0;
                }

                if ((fieldDictionary.containsKey("")) && (("".equals(TypeUtil.cast(fieldDictionary.get(""), PdfName.class).getValue())) || ("".equals(TypeUtil.cast(fieldDictionary.get(""), PdfName.class).getValue())))) {
                    PdfArray2 boxColor;
                    if (hwd.containsKey("")) {
                        boxColor = TypeUtil.cast(hwd.get(""), PdfArray2.class);
                        // A single-number color is gray: [0.5] becomes [0.5, 0.5, 0.5].
                        if (boxColor.size() == 1) {
                            float c = TypeUtil.cast(boxColor.getElements().get_Item(0), PdfNumber2.class).floatValue();
                            boxColor = new PdfArray2(new float[]{c, c, c});
                        }
                    } else {
                        boxColor = null;
                    }
                    if (hwd.containsKey("")) {
                        borderColor = TypeUtil.cast(hwd.get(""), PdfArray2.class);
                        if (borderColor.size() == 1) {
                            float c = TypeUtil.cast(borderColor.getElements().get_Item(0), PdfNumber2.class).floatValue();
                            borderColor = new PdfArray2(new float[]{c, c, c});
                        }
                    }
                    // A rectangle over the box is filled and stroked with these colors; a missing
                    // color is set fully transparent (alpha 0) so only the given one shows, and
                    // the extra saveState/restoreState keeps these colors out of the appearance
                    // drawing.
                    if ((borderColor != null) || (boxColor != null)) {
                        saveState();
                        addRectangle(new String[]{"" + drawingBox.getX(), "" + drawingBox.getY(), "" + drawingBox.getWidth(), "" + drawingBox.getHeight()});
                        if (borderColor != null) {
                            float[] bc = {TypeUtil.cast(borderColor.getElements().get_Item(0), PdfNumber2.class).floatValue(), TypeUtil.cast(borderColor.getElements().get_Item(1), PdfNumber2.class).floatValue(), TypeUtil.cast(borderColor.getElements().get_Item(2), PdfNumber2.class).floatValue()};
                            applyColor(XorStrings2.decode(""), bc);
                        } else {
                            getGraphicsState().setFillColor(PdfColor.fromArgb(0, 0, 0, 0));
                        }
                        if (boxColor != null) {
                            float[] color = {TypeUtil.cast(boxColor.getElements().get_Item(0), PdfNumber2.class).floatValue(), TypeUtil.cast(boxColor.getElements().get_Item(1), PdfNumber2.class).floatValue(), TypeUtil.cast(boxColor.getElements().get_Item(2), PdfNumber2.class).floatValue()};
                            applyColor(StringDecoder.decode(""), color);
                        } else {
                            getGraphicsState().setStrokeColor(PdfColor.fromArgb(0, 0, 0, 0));
                        }
                        fillStrokePath(0);
                        restoreState();
                    }
                }
            } else {
                rotate = 0;
            }
            // Stamps add the page rotation: Rotate 90 on a page turned 270 gives (90 + 270) % 360
            // = 0.
            if (("Stamp".equals(type)) && (fieldDictionary.containsKey("Rotate"))) {
                PdfNumber2 rotateNum = TypeUtil.cast(fieldDictionary.get("Rotate"), PdfNumber2.class);
                if (rotateNum != null) {
                    int a = getPageRotation();
                    rotate = (rotateNum.intValue() + a) % 360;
                }
            }

            // Line and FreeText take Rotate as it stands, replacing any widget rotation.
            if ((("Line".equals(type)) || ("FreeText".equals(type))) && (fieldDictionary.containsKey("Rotate"))) {
                PdfNumber2 rotateNum = TypeUtil.cast(fieldDictionary.get("Rotate"), PdfNumber2.class);
                if (rotateNum != null) {
                    rotate = rotateNum.intValue();
                }
            }
            // A form without Subtype gets the annotation's type written into the document's own
            // dictionary.
            if ((formDictionary != null) && (!formDictionary.containsKey("Subtype"))) {
                formDictionary.put(new PdfName("Subtype"), new PdfName(type));
            }
            if ((("FreeText".equals(type)) || ("Screen".equals(type))) && (fieldDictionary.containsKey(""))) {
                PdfObject3 apFieldName = fieldDictionary.get("");
                if ((apFieldName instanceof PdfName)) {
                    String stateValue = ((PdfName) apFieldName).getValue();
                    if (!XorStrings2.decode("").equalsIgnoreCase(stateValue) && "Image".equalsIgnoreCase(stateValue)) {
                    }
                }
            }

            // An empty box skips drawing; the state pushed above is still popped.
            if (PdfRectangle2.notEquals(drawingBox, PdfRectangle2.Empty)) {
                drawAppearanceStream(formDictionary, firstMK, drawingBox, rotate, type);
            }

            restoreState();
        }
    }

    /**
     * Paints a named shading. The shading table is resolved once, external resources first, else
     * the page's, and kept in shadingResources. A referenced color space is cached by object
     * number. Inside a transparency group with fill alpha below 255 the shading is painted with
     * that alpha. saveState and restoreState keep the painting's changes local.
     */
    private void paintShading(String[] operand) {
        PdfShading pdfShading = null;
        if (operand.length > 0) {
            String shadingName = operand[0].replace("/", "");
            Hashtable<String, Object> sdData;
            if (this.shadingResources != null) {
                sdData = this.shadingResources;
            } else {
                if ((this.externalResources != null) && (this.externalResources.containsKey("Shading"))) {
                    PdfDictionary5 shdEResource = new PdfDictionary5();
                    shdEResource.getItems().addItem(new PdfName("Shading"), TypeUtil.cast(this.externalResources.get("Shading"), PdfObject3.class));
                    sdData = getResourceEntries(shdEResource, "Shading");
                } else {
                    // Without a page object nothing can be looked up, so the operator is dropped
                    // and no table is cached.
                    if (this.page.getPageObject() == null) {
                        return;
                    }
                    sdData = getResourceEntries(getPageResources(), "Shading");
                }
                this.shadingResources = sdData;
            }
            if ((sdData != null) && (sdData.containsKey(shadingName))) {
                PdfDictionary5 sdDic;
                if ((sdData.get(shadingName) instanceof PdfReference2)) {
                    sdDic = TypeUtil.cast(TypeUtil.cast(sdData.get(shadingName), PdfReference2.class).getObject(), PdfDictionary5.class);
                } else {
                    sdDic = TypeUtil.cast(sdData.get(shadingName), PdfDictionary5.class);
                }
                if ((sdDic != null) && (sdDic.containsKey("ShadingType"))) {
                    saveState();
                    PdfObject3 colorSpace = sdDic.get("ColorSpace");
                    if ((colorSpace != null) && ((colorSpace instanceof PdfReference2))) {
                        long colorSpaceObjNum = TypeUtil.cast(colorSpace, PdfReference2.class).getObjectKey().primary;
                        PdfColorSpace sdColorSpace;
                        if (this.colorSpaceCache.containsKey(colorSpaceObjNum)) {
                            sdColorSpace = TypeUtil.cast(this.colorSpaceCache.get(colorSpaceObjNum), PdfColorSpace.class);
                        } else {
                            PdfObject3 csObj = TypeUtil.cast(colorSpace, PdfReference2.class).getObject() instanceof PdfName
                                    ? TypeUtil.cast(TypeUtil.cast(colorSpace, PdfReference2.class).getObject(), PdfName.class) : colorSpace;
                            try {
                                sdColorSpace = PdfColorSpace.parse(csObj, getPageResources(), this.resources, this.externalResources);
                            } catch (Exception e) {
                                e.printStackTrace();
                                sdColorSpace = null;
                            }
                        }
                        try {
                            pdfShading = new PdfShading(getCanvas(), sdDic, sdColorSpace);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ((this.transparencyGroup) && (this.fillAlpha < 255)) {
                            pdfShading.paintWithAlpha(this.fillAlpha);
                        } else {
                            pdfShading.paint();
                        }
                        // Caches the parsed color space, null included, under the reference's
                        // object number.
                        if (!this.colorSpaceCache.containsKey(colorSpaceObjNum))
                            this.colorSpaceCache.put(colorSpaceObjNum, sdColorSpace);
                    } else {
                        PdfColorSpace sdColorSpace;
                        try {
                            sdColorSpace = PdfColorSpace.parse(colorSpace, getPageResources(), this.resources, this.externalResources);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sdColorSpace = null;
                        }
                        try {
                            pdfShading = new PdfShading(getCanvas(), sdDic, sdColorSpace);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pdfShading.paint();
                    }
                    restoreState();
                }
            }
        }
    }

    /**
     * Turns pattern resource res into patternBrush after disposing the current brush. A shading
     * pattern (type 2) becomes a paint from its shading, using the color space named there and the
     * pattern's Matrix; a tiling pattern (type 1) with paint type 2 and tiling type 1 becomes an
     * ImageSymbol in the fill color; other tiling patterns are drawn into a bitmap by
     * createTilingBrush. The first brush made for res is cached as a deep clone.
     */
    private void loadPattern(String res) {
        PdfShading shading = null;
        if (this.patternBrush != null) {
            this.patternBrush.dispose();
            this.patternBrush = null;
        }

        // With external resources, the Pattern table and renderer come from there; otherwise from
        // the own resources.
        boolean useExternal = this.externalResources != null;

        PdfDictionary5 pDic;
        if ((useExternal) && (this.externalResources.containsKey("Pattern"))) {
            pDic = TypeUtil.cast(this.externalResources.get("Pattern"), PdfDictionary5.class);
        } else {
            pDic = this.resources.containsKey("Pattern") ? TypeUtil.cast(this.resources.get("Pattern"), PdfDictionary5.class) : null;
        }
        if (((this.resources != null) && (this.resources.containsKey(res))) || ((pDic != null) && (pDic.containsKey(res)))) {
            XObjectRenderer renderer;
            if (useExternal) {
                renderer = TypeUtil.cast(this.externalResources.get(res), XObjectRenderer.class);
            } else {
                renderer = TypeUtil.cast(this.resources.get(res), XObjectRenderer.class);
            }

            // No prepared renderer: one is built from a referenced pattern dictionary, and an
            // inline or missing entry gives up.
            if ((renderer == null) && ((pDic.get(res) instanceof PdfReference2))) {
                renderer = new XObjectRenderer(TypeUtil.cast(TypeUtil.cast(pDic.get(res), PdfReference2.class).getObject(), PdfDictionary5.class), res);
            }
            if (renderer == null) {
                return;
            }
            try {
                renderer.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (renderer.getDictionary().containsName(new PdfName("PatternType"))) {
                PdfDictionary5 formDic = renderer.getDictionary();
                PdfNumber2 patternType = TypeUtil.cast(formDic.getByName(new PdfName("PatternType")), PdfNumber2.class);
                PdfNumber2 paintType = TypeUtil.cast(formDic.getByName(new PdfName("PaintType")), PdfNumber2.class);
                PdfNumber2 tilingType = TypeUtil.cast(formDic.getByName(new PdfName("TilingType")), PdfNumber2.class);
                if ((patternType != null) && (patternType.intValue() == 2)) {
                    PdfDictionary5 shDic;
                    if ((formDic.get("Shading") instanceof PdfReference2)) {
                        shDic = TypeUtil.cast(TypeUtil.cast(formDic.get("Shading"), PdfReference2.class).getObject(), PdfDictionary5.class);
                    } else {
                        shDic = TypeUtil.cast(formDic.get("Shading"), PdfDictionary5.class);
                    }

                    // Only a shading whose ColorSpace is a plain name is handled; any other form
                    // leaves the brush null.
                    if (shDic.containsKey("ColorSpace")) {
                        PdfName cs = TypeUtil.cast(shDic.get("ColorSpace"), PdfName.class);
                        if (cs != null) {
                            PdfColorSpace colorSpace = getColorSpace(new String[]{cs.getValue()});
                            try {
                                shading = new PdfShading(shDic, colorSpace, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            this.patternBrush = shading.createPaint(formDic.get("Matrix"));
                        }
                    }
                } else if ((patternType != null) && (patternType.intValue() == 1)) {
                    if ((paintType != null) && (paintType.intValue() == 2)) {
                        if ((tilingType != null) && (tilingType.intValue() == 1)) {
                            this.patternBrush = new ImageSymbol(5, getFillColor(), PdfColor.fromArgb(0, 0, 0, 0));
                        }
                    } else {
                        // Other tiling patterns are drawn as forms into the cell bitmap.
                        renderer.setSubtype("Form");
                        createTilingBrush(renderer);
                    }
                }
            }
        }
        if ((this.patternBrush != null) && (!this.brushCache.containsKey(res))) {
            this.brushCache.put(res, TypeUtil.cast(this.patternBrush.deepClone(), Brush2.class));
        }
    }

    /**
     * Curve whose second control point is the end point: current point, the first operand pair,
     * then the second pair twice, with y negated as for lines.
     */
    private void curveToY(String[] operand) {
        Point4 point1 = new Point4(getCurrentPoint().getX(), getCurrentPoint().getY());
        Point4 point2 = new Point4(Float.parseFloat(operand[0]), -Float.parseFloat(operand[1]));
        Point4 point3 = new Point4(Float.parseFloat(operand[2]), -Float.parseFloat(operand[3]));

        Point4 point4 = new Point4(Float.parseFloat(operand[2]), -Float.parseFloat(operand[3]));
        getPath().addQuadPoints(point1, point2, point3, point4);
        setCurrentPoint(point4);
    }

    /**
     * Runs one operator: strips ignoredChars from its name, trims it and switches on its position
     * in OPERATORS. Painting cases check layerVisible, text cases check the render-mode flags, and
     * state cases update fields or the canvas directly; positions without a case do nothing.
     */
    private void processOperator(ContentOperator2 pageOperator) {
        String str_Line = pageOperator.getName();
        String[] operand = pageOperator.getOperands();
        PdfStream sObjOperand = pageOperator.getStream();
        char[] arrayOfChar = this.ignoredChars;
        int i = 0;
        int j = arrayOfChar.length;
        // After a character is removed the same index is checked again; the name no longer
        // contains it, so the loop moves on.
        while (true) {
            if (i < j) {
                char ch = arrayOfChar[i];
                if (str_Line.contains(Character.toString(ch))) {
                    str_Line = str_Line.replace(Character.toString(ch), "");
                    continue;
                }
                i++;
            } else {
                break;
            }
        }
        switch (OPERATORS.indexOf(StringUtils2.trim(str_Line))) {
            case 0:
                // An XObject right after text render mode 7 is consumed by clearing clipMode
                // instead of being drawn.
                if (this.clipMode) {
                    this.clipMode = false;
                } else {
                    if (this.layerVisible) {
                        drawXObject(operand);
                    }
                }
                break;
            case 1:
                saveState();
                break;
            case 2:
                // Restore also ends any transparency group.
                this.transparencyGroup = false;
                restoreState();
                break;
            case 3:
                setTextMatrixOperand(operand);
                this.textMatrixSet = true;
                break;
            case 4:
                // A concatenation with nothing saved saves a state first, so a later restore
                // returns the canvas to the transform before this first concatenation.
                if (this.fontNameStack.size() == 0) {
                    saveState();
                }
                if (!isIgnoreTransform()) {
                    concatMatrix(operand);
                }
                break;
            case 5:
                // Text object start: text and line matrices back to identity, with no pending
                // continuation.
                updateTextMatrix(new Matrix5());
                this.textLineMatrix = new Matrix5();
                this.textMatrixSet = false;
                this.nextTextMatrix = null;
                break;
            case 6:
                this.textRenderer = null;
                this.textMatrix = new Matrix5();
                this.textLineMatrix = new Matrix5();
                this.textMatrixSet = false;
                this.nextTextMatrix = null;
                break;
            case 7:
                nextLine();
                this.textMatrixSet = true;
                break;
            case 8:
            case 9:
            case 10:
                // Show operators draw nothing when neither fill nor stroke is on, as in render
                // mode 3, or inside a hidden layer.
                if ((!this.fillText && !this.strokeText) || !this.layerVisible) {
                    break;
                }
                // For the quote operator textMatrixSet is forced true so showText does not switch
                // to nextTextMatrix before nextLine repositions.
                if ("'".equals(StringUtils2.trim(str_Line)))
                    this.textMatrixSet = true;
                showText(operand, str_Line);
                // Back to false so the next string continues from where this one ended.
                this.textDrawn = true;
                this.textMatrixSet = false;
                break;
            case 11:
                setFont(operand);
                break;
            case 12:
                try {
                    // One operator name read by operand shape: a name and a number set the font,
                    // two numbers move the line with leading, six numbers set the text matrix, and
                    // one parenthesised string is shown.
                    if ((operand.length == 2) && (operand[0].length() > 0) && (operand[0].charAt(0) == '/')) {
                        setFont(operand);
                    } else if (operand.length == 2) {
                        moveText(operand, true);
                        this.textMatrixSet = true;
                    } else if (operand.length == 6) {
                        setTextMatrixOperand(operand);
                        this.textMatrixSet = true;
                    } else if ((operand.length == 1) && (operand[0].length() > 0) && (operand[0].charAt(0) == '(') && (operand[0].charAt(operand[0].length() - 1) == ')') && (this.layerVisible) && ((this.fillText) || (this.strokeText))) {
                        showText(operand, str_Line);
                    }
                } catch (com.spire.ms.System.Exception localException1) {
                }
                break;
            case 13:
                moveText(operand, true);
                this.textMatrixSet = true;
                break;
            case 14:
                moveText(operand, false);
                this.textMatrixSet = true;
                break;
            case 15:
                // Leading, spacing and scaling mark the text position as set, so the next show
                // does not use nextTextMatrix.
                this.textLeading = Float.parseFloat(operand[0]);
                this.textMatrixSet = true;
                break;
            case 16:
                setWordSpacingOperand(operand);
                this.textMatrixSet = true;
                break;
            case 17:
                parseCharacterSpacing(operand);
                this.textMatrixSet = true;
                break;
            case 18:
                setHorizontalScalingOperand(operand);
                this.textMatrixSet = true;
                break;
            case 19:
                // Text render mode: 0 and 4 fill, 1 and 5 stroke, 2 and 6 both, 3 neither, 7 both
                // with clipMode on; other values leave the flags.
                int mode = Integer.parseInt(operand[0]);
                switch (mode) {
                    case 0:
                        this.clipMode = false;
                        this.fillText = true;
                        this.strokeText = false;
                        break;
                    case 1:
                        this.clipMode = false;
                        this.fillText = false;
                        this.strokeText = true;
                        break;
                    case 2:
                        this.clipMode = false;
                        this.fillText = true;
                        this.strokeText = true;
                        break;
                    case 3:
                        this.clipMode = false;
                        this.fillText = false;
                        this.strokeText = false;
                        break;
                    case 4:
                        this.fillText = true;
                        this.strokeText = false;
                        this.clipMode = false;
                        break;
                    case 5:
                        this.fillText = false;
                        this.strokeText = true;
                        this.clipMode = false;
                        break;
                    case 6:
                        this.clipMode = false;
                        this.fillText = true;
                        this.strokeText = true;
                        break;
                    case 7:
                        this.clipMode = true;
                        this.fillText = true;
                        this.strokeText = true;
                        break;
                    default:
                        break;
                }
                break;
            case 20:
                // Color-space operators for fill (20) and stroke (21); a failed parse stores null,
                // which sends later colors down setColor's no-space branch.
                getGraphicsState().setFillColorSpace(getColorSpace(operand));
                break;
            case 21:
                getGraphicsState().setStrokeColorSpace(getColorSpace(operand));
                break;
            case 22:
                // RGB operators set an RGB space first, so setColor converts through it.
                getGraphicsState().setFillColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                break;
            case 23:
                getGraphicsState().setStrokeColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                break;
            case 24:
            // Color in the current space: fill for 24 and 25, stroke for 26 and 27.
            case 25:
                setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                break;
            case 26:
            case 27:
                setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                break;
            case 28:
                // Gray operators set a GRAY space, and 30 and 31 a DeviceCMYK space, before
                // converting.
                getGraphicsState().setFillColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
                setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                break;
            case 29:
                getGraphicsState().setStrokeColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
                setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                break;
            case 30:
                getGraphicsState().setFillColorSpace(PdfColorSpace.forName("DeviceCMYK"));
                setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                break;
            case 31:
                getGraphicsState().setStrokeColorSpace(PdfColorSpace.forName("DeviceCMYK"));
                setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                break;
            // Inline image: drawn with a one-unit nudge (along x after a quarter turn), as a
            // pattern result in pattern mode or painted directly otherwise; errors are printed and
            // rendering goes on. The canvas save keeps the nudge local.
            case 32: {
                GraphicsState4 s = getCanvas().save();
                if (!this.rotatedText) {
                    getCanvas().translateTransform(0.0F, -1.0F);
                } else {
                    getCanvas().translateTransform(-1.0F, 0.0F);
                }
                if (this.clipMode) {
                    this.clipMode = false;
                } else {

                    if (this.patternMode) {
                        try {
                            this.patternResult = XObjectRenderer.drawInlineImagePattern(this, getCanvas(), sObjOperand, this.patternResult);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (this.patternResult != null) {
                            this.patternResult.setOperators(this.operators);
                        }
                    } else {
                        try {
                            XObjectRenderer.paintImage(this, getCanvas(), sObjOperand);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                getCanvas().restore(s);
                break;
            }
            case 33:
                // Rectangle: added to the path and, in Tx mode, also kept as clipBounds.
                addRectangle(operand);
                if ((getRenderingMode() == RenderingMode.Tx)) {
                    updateClipBounds(operand);
                }
                break;
            case 34:
                setDashPattern(operand);
                break;
            case 35:
                applyGraphicsState(operand);
                break;
            // Close, then fill and stroke (36, 37); fill and stroke without closing (38, 39). The
            // number passed is the path mode.
            case 36:
                closePath();
                if (this.layerVisible) {
                    fillStrokePath(1);
                }
                break;
            case 37:
                closePath();
                if (this.layerVisible) {
                    fillStrokePath(0);
                }
                break;
            case 38:
                if (this.layerVisible) {
                    fillStrokePath(1);
                }
                break;
            case 39:
                if (this.layerVisible) {
                    fillStrokePath(0);
                }
                break;
            case 40:
                // Discards the path by starting a new one.
                setPath(new PdfPath2());
                break;
            case 42:
                if ((operand != null) && (operand.length > 0)) {
                    // lineWidthSet records that a width was given explicitly.
                    this.lineWidth = Float.parseFloat(operand[0]);
                    this.lineWidthSet = true;
                }
                break;
            // Clip with path mode 1, only when the path has points; case 44 clips with mode 0
            // unconditionally. The path is left for the painting operator that follows.
            case 43:
                getPath().setMode(1);

                if (getPath().getPointCount() > 0) {
                    getCanvas().setClip(getPath(), 1);
                }
                break;
            case 44:
                getPath().setMode(0);

                getCanvas().setClip(getPath(), 1);
                break;
            case 45:
                if (this.layerVisible) {
                    strokePath(1);
                }
                break;
            case 46:
                closePath();
                if (this.layerVisible) {
                    strokePath(1);
                }
                break;
            // Fills with mode 0 (47) or 1 (48, 49), then puts the current point at the origin.
            case 47:
                if (this.layerVisible) {
                    fillPath(0);
                }

                setCurrentPoint(IntPoint3.toPointF(new IntPoint3()));
                break;
            case 48:
            case 49:
                if (this.layerVisible) {
                    fillPath(1);
                }
                setCurrentPoint(IntPoint3.toPointF(new IntPoint3()));
                break;
            case 50:
                curveToV(operand);
                break;
            case 51:
                curveToY(operand);
                break;
            case 52:
                closePath();
                break;
            case 53:
                moveTo(operand);
                break;
            case 54:
                curveTo(operand);
                break;
            case 55:
                lineTo(operand);
                break;
            case 56:
                if (this.layerVisible) {
                    paintShading(operand);
                }
                break;
            case 57:
            // Marked content with a layer: its define is pushed and its displayed flag rules
            // visibility until the matching end.
            case 58: {
                PageLayerDefine pld = getLayerDefine(operand);
                this.layerStack.add(pld);
                this.layerVisible = pld.getDisplayed();
                break;
            }
            case 59:
                // End of marked content: one layer is popped, and visibility falls back to the new
                // top, or to true when none remains.
                if (this.layerStack.size() > 0) {
                    this.layerStack.removeAt(this.layerStack.size() - 1);
                }
                if (this.layerStack.size() == 0)
                    this.layerVisible = true;
                else
                    this.layerVisible = this.layerStack.get_Item(this.layerStack.size() - 1).getDisplayed();
                break;
            case 60:
                // Text rise moves the text matrix by the change in rise: 3 then 5 translates by 2,
                // and 0 translates by minus the old rise and resets it. Nothing happens before a
                // text matrix exists.
                if (this.textMatrix != null) {
                    float value = Float.parseFloat(operand[0]);
                    if (value == 0.0F) {
                        value = -this.textRise;
                        this.textRise = 0.0F;
                    } else {
                        float previous = this.textRise;
                        this.textRise = value;
                        value -= previous; // the baseline moves by the change of the rise
                    }

                    this.textMatrix.translate(0.0F, value);
                    this.textMatrixSet = true;
                }
                break;
            case 61:
                // Line cap: PDF 1 and 2 swap to pen codes 2 and 1; values outside 0 to 2 are
                // ignored.
                int tag2 = Integer.parseInt(operand[0]);
                switch (tag2) {
                    case 0:
                        this.lineCap = 0;
                        break;
                    case 1:
                        this.lineCap = 2;
                        break;
                    case 2:
                        this.lineCap = 1;
                        break;
                    default:
                        break;
                }
                break;
            case 62:
                // Line join, mapped like the cap.
                int tag = Integer.parseInt(operand[0]);
                switch (tag) {
                    case 0:
                        this.lineJoin = 0;
                        break;
                    case 1:
                        this.lineJoin = 2;
                        break;
                    case 2:
                        this.lineJoin = 1;
                        break;
                    default:
                        break;
                }
                break;
            case 63:
                this.miterLimit = Float.parseFloat(operand[0]);
                break;
            case 76:
                this.transparencyGroup = false;
                break;
            default:
                break;
        }
    }

    /**
     * Page rotation in degrees, 0, 90, 180 or 270; 0 without a page.
     */
    private int getPageRotation() {
        int rotate = 0;
        if (this.page != null) {
            if (this.page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {
                rotate = 90;
            } else if (this.page.getRotation() == PdfPageRotateAngle.Rotate_Angle_180) {
                rotate = 180;
            } else if (this.page.getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
                rotate = 270;
            }
        }
        return rotate;
    }

    /**
     * Font pass into the form XObject named by operand[0]: builds its content and resources, then
     * a child with skip set runs processFonts, so fonts used only inside forms are registered too.
     */
    private void processFormFonts(String[] operand, PdfPageNode parent) {
        ResourceDictionary3 res = null;
        String properties = operand[0].replace("/", "");
        if (this.resources.containsKey(properties)) {
            XObjectRenderer xobject = TypeUtil.cast(this.resources.get(properties), XObjectRenderer.class);
            if (xobject == null) {
                xobject = new XObjectRenderer(TypeUtil.cast(this.resources.get(properties), PdfDictionary5.class), properties);
            }
            xobject.setPage(getPage().getPageObject());
            ItemList5 content;
            try {
                content = xobject.buildContentStream(this.resources);
            } catch (Exception e) {
                e.printStackTrace();
                content = null;
            }

            ResourceDictionary3 xobjResource;
            ResourceDictionary3 contextResource;
            try {
                xobjResource = XObjectRenderer.collectResources(xobject.getPage(), xobject.getDictionary());
                contextResource = xobjResource;
            } catch (Exception e) {
                e.printStackTrace();
                xobjResource = null;
                contextResource = null;
            }
            // The form resources also get the page's resources to fall back on.
            xobjResource.setPageResources(getPage().getPageResources());
            try {
                res = XObjectRenderer.collectResources(xobject.getPage(), xobject.getDictionary());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The three-argument constructor is enough, as the font pass does not draw.
            PageContext dpc = new PageContext(content, contextResource, getPage());
            dpc.externalResources = res;
            dpc.setSkip(true);
            dpc.processFonts(parent);
        }
    }


    /**
     * Parses a bracketed dash array into positive lengths: zeros, negatives and text that does not
     * parse are dropped, and a single remaining length is doubled. '[3]' gives [3, 3], '[0 2]'
     * gives [2, 2], '[]' gives an empty array.
     */
    private Float[] parseDashArray(String str_Line) {
        Float[] numbers = new Float[0];
        String[] strNum = StringUtils2.split(StringUtils2.trimEnd(StringUtils2.trimStart(str_Line, '['), ']').replace("\n", " "), ' ');
        List numlist = new List<>();
        if (strNum.length > 0) {
            for (String num : strNum) {
                if (!"".equals(num))
                    try {
                        float value = Float.parseFloat(num);
                        if (value > 0.0F) {
                            numlist.add(Float.valueOf(value));
                        }
                    } catch (com.spire.ms.System.Exception localException) {
                    }
            }
            if (numlist.size() == 1) {
                numlist.add(numlist.get_Item(0));
            }
            numbers = new Float[numlist.size()];
            for (int j = 0; j < numlist.size(); j++) {
                numbers[j] = (Float) numlist.get_Item(j);
            }
        }
        return numbers;
    }

    private void closePath() {
        if (getPath() != null)
            try {
                // h closes the subpath the current point ends; after m that is a new, empty one
                if (getPath().getBuilder().isOpen() && !getPath().isFirstSegment()) {
                    getPath().finishPath();
                    // The current point is taken from the path builder once the subpath is
                    // finished.
                    setCurrentPoint(new Point4(((GeneralPath) getPath().getBuilder().getCanvas()).getCurrentPoint()));
                }
            } catch (com.spire.ms.System.Exception localException) {
            }
    }

    /**
     * Sets the fill or stroke color from three components in 0..1 or 0..255: a value above 1 is
     * used as is, else scaled by 255 and truncated, so 0.5 gives 127. Index 2 is read first (see
     * setColor). The existing alpha is kept, except that the Empty instance gets 255.
     */
    private void applyColor(String tag, float[] rgbValue) {
        float b;
        if (rgbValue[2] > 1.0F)
            b = rgbValue[2];
        else {
            b = rgbValue[2] * 255.0F;
        }
        float g;
        if (rgbValue[1] > 1.0F)
            g = rgbValue[1];
        else {
            g = rgbValue[1] * 255.0F;
        }
        float r;
        if (rgbValue[0] > 1.0F)
            r = rgbValue[0];
        else {
            r = rgbValue[0] * 255.0F;
        }
        // The tag decides stroke versus fill.
        if (XorStrings2.decode("").equals(tag)) {
            if (getGraphicsState().getStrokeColor() == PdfColor.Empty) {
                getGraphicsState().setStrokeColor(PdfColor.fromArgb(255, (int) b, (int) g, (int) r));
            } else {

                getGraphicsState().setStrokeColor(PdfColor.fromArgb(getGraphicsState().getStrokeColor().getA() & 0xff, (int) b, (int) g, (int) r));
            }
        } else {
            if (getGraphicsState().getFillColor() == PdfColor.Empty) {
                getGraphicsState().setFillColor(PdfColor.fromArgb(255, (int) b, (int) g, (int) r));
            } else {

                // For fills each component is cut to a byte, so a value above 255 wraps: 300
                // becomes 44.
                getGraphicsState().setFillColor(PdfColor.fromArgb(getGraphicsState().getFillColor().getA() & 0xff, (byte) (int) b & 0xff, (byte) (int) g & 0xff, (byte) (int) r & 0xff));
            }
            // A plain fill color drops any pattern brush, so fills go back to solid color.
            if (this.patternBrush != null) {
                this.patternBrush.dispose();
            }
            this.patternBrush = null;
        }
    }

    /**
     * Rectangle operator: corner and height are negated for the y-down canvas and three sides are
     * added, finishPath closing the fourth. '10 20 30 40' gives corners (10, -20), (40, -20), (40,
     * -60) and (10, -60).
     */
    private void addRectangle(String[] operand) {
        float positionX = Float.parseFloat(operand[0]);
        float positionY = -Float.parseFloat(operand[1]);

        float width = Float.parseFloat(operand[2]);
        float height = -Float.parseFloat(operand[3]);

        setCurrentPoint(new Point4(positionX, positionY));
        getPath().resetFirst();
        getPath().addLine(positionX, positionY, positionX + width, positionY);
        getPath().addLine(positionX + width, positionY, positionX + width, positionY + height);
        getPath().addLine(width + positionX, positionY + height, positionX, height + positionY);
        getPath().finishPath();

        setCurrentPoint(new Point4(positionX, positionY));
    }

    /**
     * Moves the line start down by the leading without changing the leading.
     */
    private void nextLine() {
        String[] operandTD = {"0", "" + -getTextLeading()};
        moveText(operandTD, false);
    }

    /**
     * Each text matrix change drops the renderer, so its advance is not added to the new position,
     * and puts the current point at the origin.
     */
    private void updateTextMatrix(Matrix5 m) {
        this.textMatrix = m;
        this.textRenderer = null;

        setCurrentPoint(IntPoint3.toPointF(IntPoint3.Empty));
        this.textMatrixChanged = true;
    }

    /**
     * Curve whose first control point is the current point: the current point twice, then both
     * operand pairs.
     */
    private void curveToV(String[] operand) {
        Point4 point1 = new Point4(getCurrentPoint().getX(), getCurrentPoint().getY());
        Point4 point2 = new Point4(getCurrentPoint().getX(), getCurrentPoint().getY());

        Point4 point3 = new Point4(Float.parseFloat(operand[0]), -Float.parseFloat(operand[1]));
        Point4 point4 = new Point4(Float.parseFloat(operand[2]), -Float.parseFloat(operand[3]));
        getPath().addQuadPoints(point1, point2, point3, point4);
        setCurrentPoint(point4);
    }

    /**
     * Full curve: current point, two control pairs and the end pair, which becomes the current
     * point.
     */
    private void curveTo(String[] operand) {
        Point4 point1 = new Point4(getCurrentPoint().getX(), getCurrentPoint().getY());

        Point4 point2 = new Point4(Float.parseFloat(operand[0]), -Float.parseFloat(operand[1]));
        Point4 point3 = new Point4(Float.parseFloat(operand[2]), -Float.parseFloat(operand[3]));

        Point4 point4 = new Point4(Float.parseFloat(operand[4]), -Float.parseFloat(operand[5]));

        getPath().addQuadPoints(point1, point2, point3, point4);
        setCurrentPoint(new Point4(Float.parseFloat(operand[4]), -Float.parseFloat(operand[5])));
    }

    /**
     * Applies one graphics-state key by its position in OPERATORS: 66 stroke alpha, 67 fill alpha,
     * 68 line width, 69 cap, 70 join, 71 miter limit, 72 soft mask, 73 blend mode, 74 knockout, 75
     * transparency group. Numeric keys act only on numbers.
     */
    private void applyGraphicsStateEntry(String key, PdfObject3 val) {
        float num = 0.0F;
        boolean flag2 = val instanceof PdfNumber2;
        if (flag2) {
            num = TypeUtil.cast(val, PdfNumber2.class).floatValue();
        }
        if (!StringUtils2.isNullOrEmpty(key)) {
            switch (OPERATORS.indexOf(key)) {
                case 66:
                    if (flag2) {
                        PdfColor strokeColor = getGraphicsState().getStrokeColor();
                        // Alpha is the number times 255, truncated: 0.5 gives 127. With
                        // transparency on it is scaled by opacity / 255, so 127 with opacity 128
                        // gives 63.
                        byte alpha = (byte) (int) (num * 255.0D);
                        byte scaledAlpha = this.transparencyEnabled ? (byte) ((alpha & 0xff) * this.opacity / 255) : alpha;
                        getGraphicsState().setStrokeColor(PdfColor.fromArgb(scaledAlpha & 0xff, strokeColor.getR() & 0xff, strokeColor.getG() & 0xff, strokeColor.getB() & 0xff));
                    }
                    break;
                case 67:
                    if ((flag2) && (getGraphicsState().getFillColor() != null)) {
                        PdfColor pdfColor = getGraphicsState().getFillColor();
                        byte alpha = (byte) (int) (num * 255.0D);
                        if (this.transparencyEnabled)
                            alpha = (byte) ((alpha & 0xff) * this.opacity / 255);
                        // Also kept in fillAlpha for fillPath and paintShading.
                        this.fillAlpha = (alpha & 0xff);
                        getGraphicsState().setFillColor(PdfColor.fromArgb(alpha & 0xff, pdfColor.getR() & 0xff, pdfColor.getG() & 0xff, pdfColor.getB() & 0xff));
                    }
                    break;
                case 68:
                    if (flag2) {
                        this.lineWidth = num;
                    }
                    break;
                case 69:
                    if (flag2) {
                        int tag2 = (int) num;
                        switch (tag2) {
                            case 0:
                                this.lineCap = 0;
                                break;
                            case 1:
                                this.lineCap = 2;
                                break;
                            case 2:
                                this.lineCap = 1;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 70:
                    if (flag2) {
                        int tag = (int) num;
                        switch (tag) {
                            case 0:
                                this.lineJoin = 0;
                                break;
                            case 1:
                                this.lineJoin = 2;
                                break;
                            case 2:
                                this.lineJoin = 1;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 71:
                    if (flag2) {
                        this.miterLimit = num;
                    }
                    break;
                case 72:
                    // The soft mask may be referenced or inline.
                    if ((val instanceof PdfReference2)) {
                        this.softMask = TypeUtil.cast(TypeUtil.cast(val, PdfReference2.class).getObject(), PdfDictionary5.class);
                        break;
                    }
                    this.softMask = TypeUtil.cast(val, PdfDictionary5.class);
                    break;
                case 73:
                    if ((val instanceof PdfName)) {
                        this.blendMode = TypeUtil.cast(val, PdfName.class).getValue();
                    }
                    break;
                case 74:
                    if ((val instanceof PdfBoolean)) {
                        setKnockout(TypeUtil.cast(val, PdfBoolean.class).getValue());
                    }
                    break;
                case 75:
                    // Only a name equal to a fixed value, ignoring case, turns the group flag on.
                    if ((val instanceof PdfName) && "".equalsIgnoreCase(((PdfName) val).getValue())) {
                        this.transparencyGroup = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws with the appearance fitted to the bounds (defaultAppearance false).
     */
    private void drawAppearanceStream(PdfDictionary5 appearDic, PdfDictionary5 appearStream, PdfRectangle2 bounds, int rotate, String sub) {
        drawAppearance(appearDic, appearStream, bounds, rotate, sub, false);
    }

    /**
     * Applies dash lengths and phase to the pen. A zero-width pen becomes 72 / dpi wide, one
     * device pixel in points (0.75 at 96 dpi). Lengths are divided by the pen width, so width 2
     * turns [6 3] into [3 1.5]; a zero length becomes one device pixel relative to the transformed
     * pen width. The phase is divided by the width too, and cap code 2 sets dash cap 2.
     */
    private void setDashStyle(float[] array, float offset, StrokePen pen) {
        int lineCapStyle = 0;
        if (pen.getWidth() == 0.0F) {
            pen.setWidth(72.0F / getCanvas().getDpiX());
        }
        Point4[] maya = new Point4[]{new Point4(0.0F, 0.0F), new Point4(0.0F, pen.getWidth())};
        getCanvas().getTransform().transformPoints(maya);
        // Length of a pen-width vertical vector after the canvas transform, i.e. the pen width in
        // device units.
        float scale = (float) Math.sqrt(Math.pow(maya[0].getX() - maya[1].getX(), 2.0D) + Math.pow(maya[0].getY() - maya[1].getY(), 2.0D));
        float ScreenLpi = 72.0F / getCanvas().getDpiX();

        for (int j1 = 0; j1 < array.length; j1++) {
            if (array[j1] == 0.0F) {
                array[j1] = (ScreenLpi / scale);
            } else {

                array[j1] = (array[j1] / pen.getWidth());
            }
        }

        switch (this.lineCap) {
            case 2:
                lineCapStyle = 2;
                break;
            default:
                break;
        }

        pen.setDashPattern(array);

        pen.setDashOffset(offset / pen.getWidth());

        pen.setDashCap(lineCapStyle);
    }


    /**
     * Dash lengths times scale, or a plain copy when scale is not positive.
     */
    private float[] scaleDashValues(float scale) {
        float[] renderArray = new float[this.dashValues.length];
        if (scale > 0.0F) {
            for (int i = 0; i < this.dashValues.length; i++) {
                renderArray[i] = this.dashValues[i] * scale;
            }
        } else {
            for (int i = 0; i < this.dashValues.length; i++) {
                renderArray[i] = this.dashValues[i];
            }
        }
        return renderArray;
    }

    private void setWordSpacing(float value) {
        this.wordSpacing = value;
    }

    /**
     * Pushes the canvas state and every text and line value onto their stacks, in the order
     * restoreState pops them. The pattern brush is pushed as a deep clone, or null, so disposing
     * the live brush later leaves the saved one intact.
     */
    private void saveState() {
        GraphicsState4 s = getCanvas().save();
        this.graphicsStateStack.push(this.graphicsState.copy());
        this.canvasStateStack.push(s);
        this.textMatrixStack.push(this.textMatrix);
        this.fontNameStack.push(this.fontName);
        this.fontSizeStack.push(getFontSize());
        this.horizontalScalingStack.push(getHorizontalScaling());
        this.dashPatternStack.push(this.dashPattern);
        this.characterSpacingStack.push(this.characterSpacing);
        this.wordSpacingStack.push(this.wordSpacing);
        this.textLeadingStack.push(this.textLeading);
        this.textRiseStack.push(this.textRise);
        this.lineWidthStack.push(this.lineWidth);
        this.lineWidthSetStack.push(this.lineWidthSet);
        this.strokeTextStack.push(this.strokeText);
        this.fillTextStack.push(this.fillText);
        this.clipModeStack.push(this.clipMode);
        this.rotatedTextStack.push(this.rotatedText);

        this.lineCapStack.push(this.lineCap);
        this.lineJoinStack.push(this.lineJoin);
        this.miterLimitStack.push(this.miterLimit);

        if (this.patternBrush == null) {
            this.brushStack.push(null);
        } else {
            this.brushStack.push(TypeUtil.cast(this.patternBrush.deepClone(), Brush2.class));
        }
    }

    /**
     * Draws one cell of a tiling pattern into a bitmap and wraps it in a repeating ImagePaint. The
     * cell covers the BBox widened to the x and y steps, transformed by the pattern Matrix and
     * capped at twice the crop box each way; the bitmap is that cell at the canvas resolution.
     */
    private void createTilingBrush(XObjectRenderer renderer) {
        PdfDictionary5 formDic = renderer.getDictionary();

        PdfArray2 bboxObj = TypeUtil.cast(formDic.get("BBox"), PdfArray2.class);
        PdfNumber2 xStepObj = TypeUtil.cast(formDic.get("XStep"), PdfNumber2.class);
        PdfNumber2 yStepObj = TypeUtil.cast(formDic.get("YStep"), PdfNumber2.class);
        PdfArray2 matrixObj = TypeUtil.cast(formDic.get("Matrix"), PdfArray2.class);
        PdfRectangle2 bbox = bboxObj.toRectangle();
        // The BBox is flipped for the y-down canvas and normalized to positive width and height
        // for the clip.
        PdfRectangle2 flippedBox = new PdfRectangle2(bbox.getX(), -bbox.getY(), bbox.getWidth(), -bbox.getHeight());
        if (flippedBox.getHeight() < 0.0F)
            flippedBox = new PdfRectangle2(flippedBox.getX(), flippedBox.getY() + flippedBox.getHeight(), flippedBox.getWidth(), -flippedBox.getHeight());
        PdfRectangle2 clipBox = flippedBox.getWidth() < 0.0F ? new PdfRectangle2(flippedBox.getX() + flippedBox.getWidth(), flippedBox.getY(), -flippedBox.getWidth(), flippedBox.getHeight()) : flippedBox;
        float xStep = Math.abs(xStepObj.floatValue());
        float yStep = Math.abs(yStepObj.floatValue());
        Matrix5 matrix = new Matrix5();
        Matrix5 driverMatrix = new Matrix5();
        if (matrixObj != null) {
            matrix = new Matrix5(TypeUtil.cast(matrixObj.get(0), PdfNumber2.class).floatValue(), TypeUtil.cast(matrixObj.get(1), PdfNumber2.class).floatValue(), TypeUtil.cast(matrixObj.get(2), PdfNumber2.class).floatValue(), TypeUtil.cast(matrixObj.get(3), PdfNumber2.class).floatValue(), TypeUtil.cast(matrixObj.get(4), PdfNumber2.class).floatValue(), TypeUtil.cast(matrixObj.get(5), PdfNumber2.class).floatValue());

            // Pattern matrix converted for the y-down canvas: b, c and f negated.
            driverMatrix = new Matrix5(matrix.getElements()[0], -matrix.getElements()[1], -matrix.getElements()[2], matrix.getElements()[3], matrix.getElements()[4], -matrix.getElements()[5]);
        }
        PdfPath2 graphicsPath = new PdfPath2();

        // A step larger than the BBox widens the cell, keeping the gap between tiles.
        graphicsPath.addRectangle(bbox.getX(), bbox.getY(), Math.max(bbox.getWidth(), xStep), Math.max(bbox.getHeight(), yStep));

        PdfRectangle2 bounds = graphicsPath.getBounds(matrix);
        // Very large cells are capped at twice the crop box width or height.
        if (bounds.getWidth() > 2.0F * this.page.getCropBox().getWidth())
            bounds.setWidth(2.0F * this.page.getCropBox().getWidth());

        if (bounds.getHeight() > 2.0F * this.page.getCropBox().getHeight())
            bounds.setHeight(2.0F * this.page.getCropBox().getHeight());
        PdfRectangle2 mb = new PdfRectangle2(bounds.getX(), -bounds.getY() - bounds.getHeight(), bounds.getWidth(), bounds.getHeight());
        if ((mb.getX() < -mb.getWidth()) && (bounds.getWidth() == 2.0F * this.page.getCropBox().getWidth()))
            mb.setX(mb.getX() + mb.getWidth());
        // Points to pixels: a 50-point cell at 144 dpi is 100 pixels; a zero result is raised to 1
        // so the bitmap is never empty.
        int tWidth = Math.abs((int) (mb.getWidth() * getCanvas().getDpiX() / 72.0F));
        int tHeight = Math.abs((int) (mb.getHeight() * getCanvas().getDpiY() / 72.0F));
        if (tWidth == 0)
            tWidth = 1;
        if (tHeight == 0)
            tHeight = 1;
        PdfBitmap4 buffer = new PdfBitmap4(tWidth, tHeight, 2498570);

        buffer.setResolution(getCanvas().getDpiX(), getCanvas().getDpiY());

        PdfCanvas2 patternCanvas = PdfCanvas2.of(buffer);
        try {
            Matrix5 m = new Matrix5();

            // The cell's corner goes to the bitmap origin, with the converted pattern matrix
            // applied.
            m.translate(-mb.getX(), -mb.getY());

            m.multiply(driverMatrix);

            patternCanvas.setCompositingQuality(2);
            patternCanvas.setInterpolationMode(2);
            patternCanvas.setPixelOffsetMode(3);

            patternCanvas.setTransform(m);

            // Cleared to Empty so gaps around the drawn content stay transparent.
            patternCanvas.clear(PdfColor.Empty);

            patternCanvas.intersectClip(clipBox);

            renderer.setPage(getPage().getPageObject());
            renderer.setIgnoreTransform(isIgnoreTransform());
            // The Matrix is removed from the form while it draws, since driverMatrix already
            // carries it in the canvas transform, and put back after.
            formDic.remove("Matrix");
            try {
                renderer.draw(patternCanvas, this.resources, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            formDic.put(new PdfName("Matrix"), matrixObj);
        } finally {
            if (patternCanvas != null) {
                patternCanvas.dispose();
            }
        }
        Matrix5 patternMatrix = new Matrix5();

        patternMatrix.translate(mb.getX(), mb.getY());

        if (!(buffer.getHorizontalResolution() <= 0.0F)) {
            buffer.getHorizontalResolution();
        }
        if (!(buffer.getVerticalResolution() <= 0.0F)) {
            buffer.getVerticalResolution();
        }

        // Maps bitmap pixels back to points: 50 points over 100 pixels scales by 0.5, after a move
        // to the cell's corner.
        patternMatrix.scale(mb.getWidth() / tWidth, mb.getHeight() / tHeight);

        ImagePaint imagePaint = new ImagePaint(buffer);
        imagePaint.setWrapMode(0);
        imagePaint.setTransform(patternMatrix);
        this.patternBrush = imagePaint;
    }

    private boolean hasSavedState() {
        return this.canvasStateStack.size() > 0;
    }

    String getFontName() {
        return this.fontName;
    }

    /**
     * Line move: with lead, the leading becomes minus ty, so '0 -14' sets a leading of 14. The
     * text matrix becomes the line matrix object itself, translated by (tx, ty); nothing moves
     * before a line matrix exists.
     */
    private void moveText(String[] operands, boolean lead) {
        float tx = Float.parseFloat(operands[0]);
        float ty = Float.parseFloat(operands[1]);
        if (lead) {
            setTextLeading(-ty);
        }

        if (this.textLineMatrix != null) {
            this.textMatrix = this.textLineMatrix;
            this.textMatrix.translate(tx, ty);

            updateTextMatrix(this.textMatrix);
        }
    }

    /**
     * Builds resources for generated field streams from the AcroForm's resource dictionary, or the
     * AcroForm itself when that entry is missing. XObject and Font sub-dictionaries are flattened
     * to single names, fonts wrapped as PdfTextLayouter and reused from the document font cache;
     * other entries are copied under their key with references resolved. An exception stops the
     * copying and keeps what was added so far.
     */
    private ResourceDictionary3 getAcroFormResources() {
        ResourceDictionary3 daResources = new ResourceDictionary3();

        if (this.page.getPageObject().getDocument().getCatalog().containsKey("AcroForm")) {
            PdfDictionary5 acroForm = null;

            if ((this.page.getPageObject().getDocument().getCatalog().get("AcroForm") instanceof PdfDictionary5)) {
                acroForm = TypeUtil.cast(this.page.getPageObject().getDocument().getCatalog().get("AcroForm"), PdfDictionary5.class);
            } else if ((this.page.getPageObject().getDocument().getCatalog().get("AcroForm") instanceof PdfReference2)) {
                acroForm = TypeUtil.cast(TypeUtil.cast(this.page.getPageObject().getDocument().getCatalog().get("AcroForm"), PdfReference2.class).getObject(), PdfDictionary5.class);
            }

            PdfDictionary5 dr = (acroForm != null) && (acroForm.containsKey("")) ? TypeUtil.cast(acroForm.get(""), PdfDictionary5.class) : acroForm;
            try {
                Iterator iterator = dr.getItems().iterator();
                while (iterator.hasNext()) {
                    KeyValuePair kv2 = (KeyValuePair) iterator.next();
                    String key = ((PdfName) kv2.getKey()).getValue();
                    if ((!"XObject".equals(key)) && (!"Font".equals(key))) {
                        PdfObject3 obj = (PdfObject3) kv2.getValue();
                        if ((obj instanceof PdfReference2)) {
                            obj = TypeUtil.cast(obj, PdfReference2.class).getObject();
                        }
                        daResources.add(key, obj);
                        continue;
                    }

                    PdfObject3 sObjOperand = (PdfObject3) kv2.getValue();
                    PdfDictionary5 formDictionary = sObjOperand instanceof PdfReference2
                            ? TypeUtil.cast(TypeUtil.cast(sObjOperand, PdfReference2.class).getObject(), PdfDictionary5.class)
                            : TypeUtil.cast(sObjOperand, PdfDictionary5.class);
                    Iterator entries = formDictionary.getItems().iterator();
                    while (entries.hasNext()) {
                        KeyValuePair entry = (KeyValuePair) entries.next();
                        PdfObject3 obj = (PdfObject3) entry.getValue();
                        if ((obj instanceof PdfReference2)) {
                            obj = TypeUtil.cast(obj, PdfReference2.class).getObject();
                        }
                        if (("Font".equals(key)) && (this.page != null)) {
                            PdfTextLayouter layouter;
                            if (this.page.getPageObject().getDocument().getFontCache().containsKey(obj)) {
                                layouter = TypeUtil.cast(this.page.getPageObject().getDocument().getFontCache().get(obj), PdfTextLayouter.class);
                            } else {
                                layouter = new PdfTextLayouter(this.page.getPageObject(), obj);
                            }
                            daResources.add(((PdfName) entry.getKey()).getValue(), layouter);
                            continue;
                        }

                        daResources.add(((PdfName) entry.getKey()).getValue(), obj);
                    }
                }
            } catch (com.spire.ms.System.Exception localException1) {
            }
        }
        return daResources;
    }


    /**
     * Matrix concatenation for the y-down canvas: (a, -b, -c, d, e, -f) is multiplied onto the
     * canvas transform, so '1 0 0 1 10 20' moves 10 right and 20 up. Seven operands drop the
     * first. A pure quarter turn sets rotatedText and, unless b is exactly 1 and c -1, moves e by
     * c and f by b. With a 1 and d -1 while the canvas clip's y is above 0, f is negated first.
     */
    private void concatMatrix(String[] operand) {
        if (operand.length == 7)
            operand = new String[]{operand[1], operand[2], operand[3], operand[4], operand[5], operand[6]};
        float a = Float.parseFloat(operand[0]);
        float b = Float.parseFloat(operand[1]);
        float c = Float.parseFloat(operand[2]);
        float d = Float.parseFloat(operand[3]);
        float e = Float.parseFloat(operand[4]);
        float f = Float.parseFloat(operand[5]);
        try {
            // Recomputed by every concatenation.
            this.rotatedText = false;
            float b1;
            float c1;
            if (b * c < 0.0F) {
                if (((a == 0.0F ? 1 : 0) & (d == 0.0F ? 1 : 0)) != 0 && (b >= 0.0F) && (c < 0.0F)) {
                    this.rotatedText = true;

                    if ((b != 1.0F) || (c != -1.0F)) {
                        e += c;
                        f += b;
                    }
                }
                b1 = -b;
                c1 = -c;
            } else {
                c1 = -c;
                b1 = -b;
            }

            if ((a == 1.0F) && (d == -1.0F) && (getCanvas().getClipBounds().getY() > 0.0F)) {
                f = -f;
            }


            getCanvas().setTransform(ConformanceChecks.multiply(new Matrix5(a, b1, c1, d, e, -f), getCanvas().getTransform()));
        } catch (com.spire.ms.System.Exception localException) {
        }
    }

    /**
     * Records a rectangle operand as clip bounds, negating only y: '10 20 30 40' gives (10, -20,
     * 30, 40).
     */
    private void updateClipBounds(String[] operand) {
        float tx = Float.parseFloat(operand[0]);
        float ty = -Float.parseFloat(operand[1]);

        float w = Float.parseFloat(operand[2]);
        float h = Float.parseFloat(operand[3]);


        this.clipBounds = new PdfRectangle2(tx, ty, w, h);
    }

    /**
     * Draws each annotation in the array: resolves its dictionary, subtype, state and Rect,
     * decides visibility from its flags and, for widgets in documents with an XFA form, from its
     * XFA value; then, for the listed subtypes, dispatches to drawWidget, drawParentField,
     * drawTextField, drawRichTextField, drawBorder or the plain line for links.
     */
    private void drawAnnotations(PdfArray2 annotArray) {
        PdfRectangle2 annotBox = new PdfRectangle2();
        new PdfArray2();

        for (int j = 0; j < annotArray.size(); j++) {
            PdfDictionary5 dic;
            if ((annotArray.get(j) instanceof PdfReference2)) {
                dic = TypeUtil.cast(TypeUtil.cast(annotArray.get(j), PdfReference2.class).getObject(), PdfDictionary5.class);
            } else {

                dic = TypeUtil.cast(annotArray.get(j), PdfDictionary5.class);
            }

            String ft = "";
            PdfName stateName;
            String string;
            if ((dic.containsKey("")) && ((stateName = TypeUtil.cast(dic.get(""), PdfName.class)) != null)) {
                string = stateName.getValue();
            } else {
                string = "";
            }

            if (dic.containsKey("Subtype")) {

                PdfName aName = TypeUtil.cast(dic.get("Subtype"), PdfName.class);
                if (aName == null) {
                    aName = TypeUtil.cast(TypeUtil.cast(dic.get("Subtype"), PdfReference2.class).getObject(), PdfName.class);
                }
                ft = aName.getValue();
            }


            if ((dic.containsKey(""))) {
                PdfDictionary5 aDcit = TypeUtil.cast(dic.get(""), PdfDictionary5.class);
                if (aDcit == null) {
                    aDcit = TypeUtil.cast(TypeUtil.cast(dic.get(""), PdfReference2.class).getObject(), PdfDictionary5.class);
                }
                if (aDcit.containsKey("URI")) {
                    if ((aDcit.get("URI") instanceof PdfString)) {
                        TypeUtil.cast(aDcit.get("URI"), PdfString.class).getValue();
                    } else if ((aDcit.get("URI") instanceof PdfReference2)) {
                        TypeUtil.cast(TypeUtil.cast(aDcit.get("URI"), PdfReference2.class).getObject(), PdfString.class).getValue();
                    }
                }
            }
            if ((dic.containsKey("Rect"))) {
                annotBox = (dic.get("Rect") instanceof PdfReference2
                        ? TypeUtil.cast(TypeUtil.cast(dic.get("Rect"), PdfReference2.class).getObject(), PdfArray2.class)
                        : dic.get("Rect") instanceof PdfArray2 ? TypeUtil.cast(dic.get("Rect"), PdfArray2.class) : new PdfArray2()).toRectangle();
            }
            if ((dic.containsKey("Dest")) && (TypeUtil.cast(dic.get("Dest"), PdfArray2.class) == null) && (dic.get("Dest") instanceof PdfReference2)) {
                PdfArray2 destArray = TypeUtil.cast(TypeUtil.cast(dic.get("Dest"), PdfReference2.class).getObject(), PdfArray2.class);
            }
            if ((dic.containsKey(""))) {
                PdfObject3 bsObj = dic.get("");
                if ((bsObj instanceof PdfReference2)) {
                    bsObj = TypeUtil.cast(bsObj, PdfReference2.class).getObject();
                }
                if ((bsObj instanceof PdfDictionary5)) {
                    PdfDictionary5 borderdic = TypeUtil.cast(bsObj, PdfDictionary5.class);
                    if (borderdic.containsKey("")) {
                        TypeUtil.cast(borderdic.get(""), PdfNumber2.class).floatValue();
                    }
                }
            }

            boolean showDoc;
            if ((dic.containsKey(""))) {
                int ff = TypeUtil.cast(dic.get(""), PdfNumber2.class).intValue();
                // Flag bit 1 shows, bit 2 or bit 6 (0x20) hides, and the first match wins, so
                // flags 3 show; no flags entry shows.
                if ((ff & 0x1) == 1) {
                    showDoc = true;
                } else if ((ff & 0x2) == 2) {
                    showDoc = false;
                } else if ((ff & 0x20) == 32) {
                    showDoc = false;
                } else
                    showDoc = true;
            } else {
                showDoc = true;
            }

            if ("Widget".equals(ft)) {
                PdfDocumentWidget xfaDocument;
                if (this.page == null)
                    xfaDocument = null;
                else {

                    xfaDocument = TypeUtil.cast(this.page.getPageObject().getDocument(), PdfDocumentWidget.class);
                }
                if (xfaDocument != null) {
                    PdfFormWidget form = TypeUtil.cast(xfaDocument.getForm(), PdfFormWidget.class);
                    // An XFA value found by the field's full name is written into the field
                    // dictionary and forces the widget to show.
                    if ((form != null) && (form.isXfaPresent()) && (form.getXFAForm() != null)) {
                        String fieldName = getFieldName(dic);
                        String xfaValue = form.getXFAForm().get(fieldName);
                        if (xfaValue != null) {
                            if (!dic.containsKey("")) {
                                dic.set("", new PdfString(xfaValue));
                            }
                            dic.set("", new PdfString(xfaValue));
                            if (!showDoc) {
                                showDoc = true;
                            }
                        }
                    }
                }
            }
            if ((dic.containsKey(""))) {
                PdfObject3 KObject = dic.get("");
                if ((KObject instanceof PdfName) && (XorStrings2.decode("").equalsIgnoreCase(((PdfName) KObject).getValue()))) {
                }
            }
            // Subtypes drawn here; any subtype containing 'Annot' after its first character
            // qualifies too.
            if (((ft.equals("Widget")) || (ft.equals("FreeText")) || (ft.equals("Line")) || (ft.equals("Circle")) || (ft.equals("Polygon")) || (ft.equals("Stamp")) || (ft.indexOf("Annot") > 0) || (ft.equals("")) || (ft.equals("Screen")) || (ft.equals("Highlight")) || (ft.equals("Link")) || (ft.equals("Square"))) &&

                    (showDoc)) {
                if ((dic.containsKey(""))) {
                    PdfDictionary5 APdic;
                    if ((dic.get("") instanceof PdfDictionary5)) {
                        APdic = TypeUtil.cast(dic.get(""), PdfDictionary5.class);
                    } else if ((dic.get("") instanceof PdfReference2)) {
                        APdic = TypeUtil.cast(TypeUtil.cast(dic.get(""), PdfReference2.class).getObject(), PdfDictionary5.class);
                    } else {

                        APdic = null;
                    }
                    PdfStream NormalStream;
                    if ((APdic != null) && ((APdic.get("") instanceof PdfReference2))) {
                        NormalStream = TypeUtil.cast(TypeUtil.cast(APdic.get(""), PdfReference2.class).getObject(), PdfStream.class);
                    } else {

                        NormalStream = null;
                    }
                    if (NormalStream != null)
                        NormalStream.decompress();
                    // A normal appearance stream of exactly three bytes after decompression sends
                    // the field to drawParentField, after one entry is copied from the parent; any
                    // other stream goes to drawWidget.
                    if ((NormalStream != null) && (NormalStream.getData().length == 3)) {
                        PdfDictionary5 wdict;
                        if ((dic.get("Parent") instanceof PdfDictionary5)) {
                            wdict = (PdfDictionary5) dic.get("Parent");
                        } else if ((dic.get("Parent") instanceof PdfReference2)) {
                            wdict = TypeUtil.cast(TypeUtil.cast(dic.get("Parent"), PdfReference2.class).getObject(), PdfDictionary5.class);
                        } else {

                            wdict = null;
                        }
                        if ((wdict != null) && (wdict.containsKey(""))) {
                            dic.set("", wdict.get(""));
                        }
                        drawParentField(dic, annotBox, ft, showDoc);
                    } else {

                        drawWidget(dic, annotBox, ft);
                    }
                } else if ((!dic.containsKey("")) && (dic.containsKey("Parent"))) {
                    drawParentField(dic, annotBox, ft, showDoc);
                } else if (("Link".equals(ft)) && ("".equals(string))) {
                    saveState();

                    drawAppearanceStream(null, null, annotBox, 0, ft);

                    restoreState();
                } else if ((dic.containsKey("")) && (dic.containsKey("")) && (showDoc)) {
                    drawTextField(dic, annotBox);
                } else if ((dic.containsKey("")) && (!dic.containsKey(""))) {
                    PdfNumber2 ftNum = TypeUtil.cast(dic.get(""), PdfNumber2.class);
                    if ((ftNum != null) && (ftNum.intValue() == 4)) {
                        drawTextField(dic, annotBox);
                    } else if ((dic.containsKey("")) && (StringDecoder.decode("").equals(TypeUtil.cast(dic.get(""), PdfName.class).getValue()))) {
                        drawRichTextField(dic, annotBox);
                    }
                } else if ((!dic.containsKey("")) && (dic.containsKey("Border"))) {
                    drawBorder(dic, annotBox);
                }
            }
        }
    }

    private void setDashPattern(String[] operand) {
        if ((operand != null) && (operand.length > 0))
            this.dashPattern = operand;
    }

    /**
     * Same flattening as getResourceEntries, applied to the given dictionary itself.
     */
    private Hashtable<String, Object> toHashtable(PdfDictionary5 sEResources) {
        Hashtable properties = new Hashtable<>();
        if (sEResources != null) {
            Iterator iterator = sEResources.getItems().iterator();
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                if ((pair.getValue() instanceof PdfReference2)) {
                    properties.put(((PdfName) pair.getKey()).getValue(), TypeUtil.cast(pair.getValue(), PdfReference2.class).getObject());
                    continue;
                }
                properties.put(((PdfName) pair.getKey()).getValue(), pair.getValue());
            }
        }

        return properties;
    }

    /**
     * Pops what saveState pushed. Graphics state, canvas state and text matrix are popped when
     * their stacks have entries; the other text and line values only when fontNameStack has
     * entries, since saveState fills those stacks together. The live pattern brush is disposed and
     * replaced by the saved clone.
     */
    private void restoreState() {
        if (this.graphicsStateStack.size() > 0) {
            this.graphicsState = this.graphicsStateStack.pop();
        }

        if (this.canvasStateStack.size() > 0) {
            getCanvas().restore(this.canvasStateStack.pop());
        }

        if (this.textMatrixStack.size() > 0) {
            this.textMatrix = this.textMatrixStack.pop();
        }


        if (this.fontNameStack.size() > 0) {
            this.fontName = this.fontNameStack.pop();

            setFontSize(this.fontSizeStack.pop().floatValue());
            setHorizontalScaling(this.horizontalScalingStack.pop().floatValue());


            this.dashPattern = this.dashPatternStack.pop();

            this.characterSpacing = this.characterSpacingStack.pop().floatValue();
            this.wordSpacing = this.wordSpacingStack.pop().floatValue();
            this.textLeading = this.textLeadingStack.pop().floatValue();
            this.textRise = this.textRiseStack.pop().floatValue();
            this.lineWidth = this.lineWidthStack.pop().floatValue();

            this.lineWidthSet = this.lineWidthSetStack.pop().booleanValue();
            this.strokeText = this.strokeTextStack.pop().booleanValue();
            this.fillText = this.fillTextStack.pop().booleanValue();
            this.clipMode = this.clipModeStack.pop().booleanValue();
            this.rotatedText = this.rotatedTextStack.pop().booleanValue();

            this.lineCap = this.lineCapStack.pop().intValue();
            this.lineJoin = this.lineJoinStack.pop().intValue();
            this.miterLimit = this.miterLimitStack.pop().floatValue();

            if (this.patternBrush != null) {
                this.patternBrush.dispose();
                this.patternBrush = null;
            }
            if (this.brushStack.size() > 0)
                this.patternBrush = this.brushStack.pop();
        }
    }


    /**
     * Ignores its argument and returns new, empty page resources.
     */
    private PdfPageResources createPageResources(ResourceDictionary3 hza) {
        return new PdfPageResources();
    }

    private PdfPath2 getPath() {
        return getGraphicsState().getPath();
    }

    /**
     * Draws the XObject named by operand[0] under a canvas save. Transparency is passed on unless
     * keepTransparency is set. When the document has layers and the XObject has a certain entry,
     * its properties are checked: with a matching type and a Name, it is drawn only if a layer of
     * that name exists and is On, and with no layer of that name nothing is drawn.
     */
    private void drawXObject(String[] operand) {
        if (operand.length > 0) {
            GraphicsState4 s = getCanvas().save();

            String resourceName = operand[0].replace("/", "");

            if (this.resources.containsKey(resourceName)) {
                XObjectRenderer renderer = TypeUtil.cast(this.resources.get(resourceName), XObjectRenderer.class);

                if (renderer == null) {
                    renderer = new XObjectRenderer(TypeUtil.cast(this.resources.get(resourceName), PdfDictionary5.class), resourceName);
                }

                if (!isKeepTransparency())
                    renderer.setTransparencyEnabled(isTransparencyEnabled());
                renderer.setPage(getPage().getPageObject());
                renderer.setIgnoreTransform(isIgnoreTransform());
                renderer.setPrinting(this.printMode);
                PdfDictionary5 APDic = renderer.getDictionary();
                if ((APDic != null) && (APDic.containsKey("")) && (getPage().getPageObject().getDocument().getLayers().getCount() != 0)) {
                    PdfDictionary5 Properties = TypeUtil.cast(TypeUtil.cast(APDic.get(""), PdfReference2.class).getObject(), PdfDictionary5.class);
                    String type = "";
                    if ((Properties.get("Type") instanceof PdfName)) {
                        type = TypeUtil.cast(Properties.get("Type"), PdfName.class).getValue();
                    } else if ((Properties.get("Type") instanceof PdfReference2)) {
                        type = TypeUtil.cast(TypeUtil.cast(Properties.get("Type"), PdfReference2.class).getObject(), PdfName.class).getValue();
                    }
                    if ((("".equals(type))) && (Properties.containsKey("Name"))) {
                        String name = TypeUtil.cast(Properties.get("Name"), PdfString.class).getValue();
                        int length = getPage().getPageObject().getDocument().getLayers().getCount();
                        for (int i = 0; i < length; i++) {
                            PdfLayer layer = getPage().getPageObject().getDocument().getLayers().get(i);

                            if (StringUtils2.areEqual(layer.getName(), name)) {
                                if (layer.getVisibility() == PdfVisibility.On)
                                    renderer.draw(getCanvas(), this.resources, this);
                                break;
                            }
                        }
                    } else {

                        renderer.draw(getCanvas(), this.resources, this);
                    }
                } else {

                    renderer.draw(getCanvas(), this.resources, this);
                }
            }
            getCanvas().restore(s);
        }
    }

    /**
     * Finds the page layer whose id matches the name in operand[1], '/' removed, through
     * StringUtils2.matches with option 1. Without a match, or on pages that are not PdfPageWidget,
     * a new visible define named after it is returned, so unknown layers draw.
     */
    private PageLayerDefine getLayerDefine(String[] operand) {
        PageLayerDefine pd = null;
        String layerName = "";
        if (operand.length > 1) {
            layerName = StringUtils2.trimStart(operand[1], '/');
        }

        if ((this.page.getPageObject() instanceof PdfPageWidget)) {
            Iterator localIterator2 = TypeUtil.cast(this.page.getPageObject(), PdfPageWidget.class).getPageLayerDefines().iterator();
            while (localIterator2.hasNext()) {
                PageLayerDefine aPld = (PageLayerDefine) localIterator2.next();

                if (StringUtils2.matches(aPld.getId(), layerName, (short) 1)) {
                    pd = aPld;
                    break;
                }
            }
        }

        return pd == null ? new PageLayerDefine(layerName, layerName, true) : pd;
    }

    /**
     * Prepends a matrix with f negated for the y-down canvas, through ConformanceChecks.prepend
     * where concatMatrix uses multiply.
     */
    private void prependMatrix(float a, float b, float c, float d, float e, float f) {
        getCanvas().setTransform(ConformanceChecks.prepend(new Matrix5(a, b, c, d, e, -f), getCanvas().getTransform()));
    }

    /**
     * Draws one decoded string. The previous renderer's advance is first added to the current
     * point, along y for vertical fonts, so strings shown without repositioning follow one
     * another. A new TextRenderer2 takes the current font size, scaling, spacing, line width and
     * colors, with the fallback color for an empty fill. Rendering errors are printed and do not
     * stop the page.
     */
    private void renderText(String str, PdfTextLayouter layouter, String operand, boolean isSkip) {
        if (this.textRenderer != null) {
            try {
                if (!layouter.fontInfo.isVertical())
                    this.currentPoint.setX(this.currentPoint.getX() + this.textRenderer.getAdvance());
                else {
                    this.currentPoint.setY(this.currentPoint.getY() + this.textRenderer.getAdvance());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.textRenderer = null;
        }
        this.textRenderer = new TextRenderer2(operand);
        this.textRenderer.setLayouter(layouter);
        this.textRenderer.setFontSize(getFontSize());
        this.textRenderer.setHorizontalScale(this.horizontalScaling);
        this.textRenderer.setCharSpacing(this.characterSpacing);
        this.textRenderer.setLineWidth(this.lineWidth);
        this.textRenderer.setSkip(this.skip);
        this.textRenderer.setDrawText(this.fillText);
        this.textRenderer.setUnderline(this.strokeText);
        // lineWidthSet goes to the kerned setter and strokeText to the underline setter.
        this.textRenderer.setKerned(this.lineWidthSet);

        this.textRenderer.setStrokePaint(getStrokeColor());
        if (getFillColor() != PdfColor.Empty)
            this.textRenderer.setBrush(getFillColor());
        else {

            this.textRenderer.setBrush(PdfColor.getFallbackColor());
        }
        this.textRenderer.setWordSpacing(getWordSpacing());
        try {
            this.textRenderer.render(getCanvas(), this, isSkip, isKnockout());
        } catch (Exception ex) {
            new RuntimeException(ex);
            ex.printStackTrace();
        }
        if (this.textMatrixChanged)
            this.textMatrixChanged = false;
    }

    /**
     * Sets up the page transform for printing with a scaling choice, then offsets for the crop box
     * and records baseMatrix. Rotation 0 with the listed scalings moves the origin down by the
     * page height or the clip bottom, whichever is smaller; 90, 180 and 270 rotate about corners
     * of the clip bounds.
     */
    public void initCanvasWithScaling(AnnotationWidgetHelper uia, PdfPrintPageScaling ppps) {
        switch (uia.getRotation()) {
            case Rotate_Angle_0:
                switch (ppps) {
                    case Actual_Size:
                    case Custom_Sacle:
                    case Shrink_Oversized:
                    case Fit_Size:
                        if (uia.getPageHeight() < this.canvas.getClipBounds().getBottom())
                            this.canvas.translateTransform(0.0F, uia.getPageHeight());
                        else {
                            this.canvas.translateTransform(0.0F, this.canvas.getClipBounds().getBottom());
                        }
                        break;
                    default:
                        break;
                }
                break;
            case Rotate_Angle_90:
                this.canvas.translateTransform(0.0F, 0.0F);
                this.canvas.rotateTransform(90.0F);

                break;
            case Rotate_Angle_180:
                this.canvas.translateTransform(this.canvas.getClipBounds().getWidth(), 0.0F);
                this.canvas.rotateTransform(180.0F);

                break;
            case Rotate_Angle_270:
                this.canvas.translateTransform(this.canvas.getClipBounds().getRight(), this.canvas.getClipBounds().getBottom());
                this.canvas.rotateTransform(270.0F);
                break;
            default:
                break;
        }


        // A crop box away from the origin shifts the drawing by its lower-left corner; a negative
        // height or width moves that corner first, so a box at y 20 with height -5 uses 15.
        if ((uia.getCropBox().getX() != 0.0F) || (uia.getCropBox().getTop() != 0.0F)) {
            float left = uia.getCropBox().getX();
            float bottom = uia.getCropBox().getY();
            if (uia.getCropBox().getHeight() < 0.0F) {
                bottom += uia.getCropBox().getHeight();
            }
            if (uia.getCropBox().getWidth() < 0.0F) {
                left += uia.getCropBox().getWidth();
            }
            if ((left != 0.0F) || (bottom != 0.0F)) {
                // x moves left by the crop's left and y down by its bottom, the canvas being
                // y-down.
                this.canvas.translateTransform(-left, bottom);
            }
        }
        // The transform here is the page space that pattern paints are anchored to.
        this.baseMatrix = this.canvas.getTransform();
    }

    public void setLineWidth(float value) {
        this.lineWidth = value;
    }


    @Override
    public ResourceDictionary3 getExternalResources() {
        return this.externalResources;
    }


    public void setTextLeading(float value) {
        this.textLeading = value;
    }

    public void setPatternContext(boolean value) {
        this.patternContext = value;
    }

    /**
     * The document's page node, or null when page, page object or document is missing.
     */
    public PdfPageNode getPageNode() {
        return (this.page != null) && (this.page.getPageObject() != null) && (this.page.getPageObject().getDocument() != null) ? this.page.getPageObject().getDocument().getPageNode() : null;
    }

    /**
     * Drops the resources and clears and drops the operator list; a later render then has no
     * operators and no annotations to draw.
     */
    public void release() {
        if (this.resources != null) {
            this.resources = null;
        }
        if (this.operators != null) {
            this.operators.clear();
            this.operators = null;
        }
    }

    public void setParentContext(PageContext value) {
        this.parentContext = value;
    }

    public void setKeepTransparency(boolean value) {
        this.keepTransparency = value;
    }


    @Override
    public boolean isSkip() {
        return this.skip;
    }

    public Hashtable<String, Object> getColorSpaces() {
        if (this.colorSpaceResources == null) {
            this.colorSpaceResources = getResourceEntries(getPageResources(), "ColorSpace");
        }

        return this.colorSpaceResources;
    }


    @Override
    public float getFontSize() {
        return this.fontSize;
    }

    public RenderingMode getRenderingMode() {
        return this.renderingMode;
    }

    public boolean getFontOption() {
        return this.fontOption;
    }

    /**
     * Same page setup as initCanvasWithScaling, but for unturned pages the origin always moves to
     * the clip bottom.
     */
    public void initCanvas(AnnotationWidgetHelper uia) {
        switch (uia.getRotation()) {
            case Rotate_Angle_0:
                this.canvas.translateTransform(0.0F, this.canvas.getClipBounds().getBottom());
                this.canvas.getClipBounds().getBottom();
                break;
            case Rotate_Angle_90:
                this.canvas.translateTransform(0.0F, 0.0F);
                this.canvas.rotateTransform(90.0F);

                break;
            case Rotate_Angle_180:
                this.canvas.translateTransform(this.canvas.getClipBounds().getWidth(), 0.0F);
                this.canvas.rotateTransform(180.0F);

                break;
            case Rotate_Angle_270:
                this.canvas.translateTransform(this.canvas.getClipBounds().getRight(), this.canvas.getClipBounds().getBottom());
                this.canvas.rotateTransform(270.0F);
                break;
            default:
                break;
        }


        if ((uia.getCropBox().getX() != 0.0F) || (uia.getCropBox().getTop() != 0.0F)) {
            float left = uia.getCropBox().getX();
            float bottom = uia.getCropBox().getY();
            if (uia.getCropBox().getHeight() < 0.0F) {
                bottom += uia.getCropBox().getHeight();
            }
            if (uia.getCropBox().getWidth() < 0.0F) {
                left += uia.getCropBox().getWidth();
            }
            if ((left != 0.0F) || (bottom != 0.0F)) {
                this.canvas.translateTransform(-left, bottom);
            }
        }
        this.baseMatrix = this.canvas.getTransform();
    }


    /**
     * Renders the operators under the invariant culture and puts the caller's culture back at the
     * end. The canvas is saved first and restored only for a top-level context. Annotations are
     * then drawn from Annots in the external resources, or the own resources, unless this is a
     * pattern context.
     */
    public void render(boolean isSkip) {
        CultureInfo culture = ContextManager.getInstance().getCulture();
        ContextManager.getInstance().setCulture(CultureInfo.getInvariantCulture());

        this.skip = isSkip;
        ResourceDictionary3 resource = this.resources;
        if (this.externalResources != null) {
            resource = this.externalResources;
        }

        // Pattern paints are anchored to the transform as it stands at the start.
        this.baseMatrix = getCanvas().getTransform();
        GraphicsState4 s = getCanvas().save();
        if (this.operators != null) {
            Iterator iterator = this.operators.iterator();
            while (iterator.hasNext()) {
                processOperator((ContentOperator2) iterator.next());
            }
        }
        if (getParentContext() == null) {
            getCanvas().restore(s);
        }
        if ((resource != null) && (resource.containsKey("Annots")) && (!this.patternContext)) {
            PdfArray2 annotArray = TypeUtil.cast(resource.get("Annots"), PdfArray2.class);

            // Annots is removed before drawing, so rendering the same resources again does not
            // draw the annotations twice.
            resource.remove("Annots");

            if (annotArray != null) {
                // Annotations start from a fresh graphics state, free of what the page content
                // left.
                resetGraphicsState();
                drawAnnotations(annotArray);
                // A true NeedAppearances entry is removed once annotations are drawn.
                if ((resource.get("NeedAppearances") instanceof PdfBoolean) && (TypeUtil.cast(resource.get("NeedAppearances"), PdfBoolean.class).getValue())) {
                    resource.remove("NeedAppearances");
                }
            }
        }
        ContextManager.getInstance().setCulture(culture);
    }

    public void setRotatedText(boolean value) {
        this.rotatedText = value;
    }

    /**
     * Releases operators (each op's release, errors printed), pattern brush, matrices, canvas
     * stack and every cached brush. The context is marked disposed whether or not disposing is
     * true; with false nothing is freed.
     */
    public void disposeCore(boolean disposing) {
        if ((!this.disposed) && (disposing)) {
            if (this.resources != null) {
                this.resources.getItems().clear();
                this.resources = null;

                if (this.textMatrix != null) {
                    this.textMatrix.dispose();
                    this.textMatrix = null;
                }
                if (this.nextTextMatrix != null) {
                    this.nextTextMatrix.dispose();
                }
                this.nextTextMatrix = null;
            }

            if (this.textLineMatrix != null) {
                this.textLineMatrix.dispose();
                this.textLineMatrix = null;
            }

            if (this.patternBrush != null) {
                this.patternBrush.dispose();
                this.patternBrush = null;
            }

            if (this.graphicsState != null) {
                this.graphicsState = null;
            }


            if (this.canvasStateStack != null) {
                this.canvasStateStack.clear();
                this.canvasStateStack = null;
            }

            if (this.operators != null) {

                for (ContentOperator2 op : (Iterable<ContentOperator2>) this.operators) {
                    try {
                        op.release();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                this.operators.clear();
                this.operators = null;
            }

            for (Map.Entry<String, Brush2> kv : this.brushCache.entrySet()) {
                kv.getValue().dispose();
            }
            this.brushCache.clear();
        }
        this.disposed = true;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public int getOpacity() {
        return this.opacity;
    }

    public void setPatternMode(boolean value) {
        this.patternMode = value;
    }

    public PdfCanvas2 getCanvas() {
        return this.canvas;
    }


    @Override
    public void setFillColor(PdfColor value) {
        this.graphicsState.setFillColor(value);
    }

    public void processPageFonts() {
        processFonts(getPageNode());
    }

    public void setFontOption(boolean value) {
        this.fontOption = value;
    }

    public void setOpacity(int value) {
        this.opacity = value;
    }

    public void setAnnotationsFlag(boolean value) {
        this.annotationsFlag = value;
    }


    public void setPrintMode(boolean value) {
        this.printMode = value;
    }

    public void setClipBounds(PdfRectangle2 value) {
        this.clipBounds = value;
    }

    public boolean isIgnoreTransform() {
        return this.ignoreTransform;
    }

    public void setRenderingMode(RenderingMode value) {
        this.renderingMode = value;
    }

    public void setPatternResult(PatternResult result) {
        this.patternResult = result;
    }

    public boolean isPatternContext() {
        return this.patternContext;
    }

    public void setTransparencyEnabled(boolean value) {
        this.transparencyEnabled = value;
    }


    @Override
    public void setCurrentPoint(Point4 value) {
        this.currentPoint = value;
    }

    public PageContext getParentContext() {
        return this.parentContext;
    }

    public boolean isTransparencyEnabled() {
        return this.transparencyEnabled;
    }

    public boolean hasChildContext() {
        return this.hasChildContext;
    }

    @Override
    public float getHorizontalScaling() {
        return this.horizontalScaling;
    }

    public Matrix5 getBaseMatrix() {
        return this.baseMatrix;
    }

    public void setGraphicsState(GraphicsState6 value) {
        this.graphicsState = value;
    }

    public void setTransparencyGroup(boolean value) {
        this.transparencyGroup = value;
    }

    public GraphicsState6 getGraphicsState() {
        return this.graphicsState;
    }

    public TextRenderer2 getTextRenderer() {
        return this.textRenderer;
    }

    public boolean isRotatedText() {
        return this.rotatedText;
    }

    /**
     * An empty stroke color is replaced by opaque black and stored, so this getter changes the
     * graphics state.
     */
    public PdfColor getStrokeColor() {
        if (this.graphicsState.getStrokeColor().isEmpty()) {
            this.graphicsState.setStrokeColor(PdfColor.fromArgb(255, 0, 0, 0));
        }

        return this.graphicsState.getStrokeColor();
    }

    public PatternResult getPatternResult() {
        return this.patternResult;
    }

    public Matrix5 getLastMatrix() {
        return this.lastMatrix;
    }

    public boolean isPatternMode() {
        return this.patternMode;
    }

    @Override
    public Point4 getCurrentPoint() {
        return this.currentPoint;
    }

    public AnnotationWidgetHelper getPage() {
        return this.page;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public boolean isClipMode() {
        return this.clipMode;
    }

    public void setHasChildContext(boolean value) {
        this.hasChildContext = value;
    }

    /**
     * Frees through disposeCore and removes this object from HandleRegistry.
     */
    @Override
    public void dispose() {
        disposeCore(true);
        HandleRegistry.unregister(this);
    }

    public void setTextRenderer(TextRenderer2 value) {
        this.textRenderer = value;
    }


    @Override
    public PdfColor getFillColor() {
        // An empty fill color is replaced by opaque black and stored, so this getter changes the
        // graphics state.
        if (this.graphicsState.getFillColor().isEmpty()) {
            this.graphicsState.setFillColor(PdfColor.fromArgb(255, 0, 0, 0));
        }

        return this.graphicsState.getFillColor();
    }

    public void setIgnoreTransform(boolean value) {
        this.ignoreTransform = value;
    }

    public void setCharSpacing(float value) {
        this.characterSpacing = value;
    }

    public void setKnockout(boolean value) {
        this.knockout = value;
    }


    public void setStrokeColor(PdfColor value) {
        this.graphicsState.setStrokeColor(value);
    }

    public void renderAll() {
        render(false);
    }

    public boolean isKnockout() {
        return this.knockout;
    }

    public int getFillAlpha() {
        return this.fillAlpha;
    }

    public Hashtable<String, Object> getPatterns() {
        if (this.patternResources == null) {
            this.patternResources = getResourceEntries(getPageResources(), "Pattern");
        }

        return this.patternResources;
    }

    /**
     * Draws a glyph from its content stream or from a cached PatternResult. With a glyph matrix
     * and a FontBBox, the matrix scaled by the font size is prepended, so 0.001 at size 12 becomes
     * 0.012. A cached path is filled at once and null returned; otherwise a child runs the
     * operators in pattern mode with this context's colors and its resulting path is filled. The
     * child's result is returned for reuse, and fontlineWidth[0] receives the font size.
     */
    public PatternResult renderType3Glyph(PdfObject3 obj3, PdfDictionary5 pDic, Matrix5 oMatrix, PatternResult source, float[] fontlineWidth) {
        GraphicsState4 lastState = getCanvas().save();

        boolean pdfThinChecker = false;

        fontlineWidth[0] = getFontSize();
        if ((oMatrix != null) && ((pDic.get("FontBBox") instanceof PdfArray2))) {
            float[] oMatrixMath = oMatrix.getElements();
            float xScale = getFontSize() * oMatrixMath[0];
            float yScale = oMatrixMath[3] * getFontSize();

            float tx = oMatrixMath[4] * getFontSize();

            getCanvas().getTransform().getElements();

            // The vertical offset is 0; only the horizontal offset is scaled by the size.
            getCanvas().setTransform(ConformanceChecks.multiply(new Matrix5(xScale, oMatrixMath[1], oMatrixMath[2], yScale, tx, 0.0F), getCanvas().getTransform()));


            // A font Name whose last '-' part equals a fixed value turns on stroking of the
            // outline in fillGlyphPath.
            if ((pDic.get("Name") instanceof PdfName)) {
                String[] colorSpaceNames = StringUtils2.split(TypeUtil.cast(pDic.get("Name"), PdfName.class).getValue(), '-');
                if (StringDecoder.decode("").equals(colorSpaceNames[(colorSpaceNames.length - 1)])) {
                    pdfThinChecker = true;
                }
            }
        }
        // The child uses this context's resources when they have entries, else an empty
        // dictionary.
        ResourceDictionary3 resource = new ResourceDictionary3();
        if ((getResources() != null) && (getResources().getItems().size() > 0)) {
            resource = getResources();
        }
        PageContext tc;
        if (source != null) {
            if ((source.getPath() instanceof PdfPath2)) {
                PdfPath2 path = TypeUtil.cast(source.getPath(), PdfPath2.class);
                if ((path != null) && (path.getPointCount() != 0)) {
                    fillGlyphPath(1, path, pdfThinChecker);
                    getCanvas().restore(lastState);
                    return null;
                }
                tc = null;
            } else {
                tc = new PageContext(source.getOperators(), resource, getCanvas(), getPage(), false, resource);
                tc.setPatternResult(source);
            }
        } else {
            PdfStream pdfStream = TypeUtil.cast(obj3, PdfStream.class);
            pdfStream.decompress();

            PdfContentParser parser = new PdfContentParser(pdfStream.getDecoded().toArray());
            tc = new PageContext(parser.parse(), resource, getCanvas(), getPage(), false, resource);
        }

        tc.setParentContext(this);


        setHasChildContext(true);

        // Pattern context skips annotations; pattern mode routes inline images to pattern results.
        tc.setPatternContext(true);

        tc.setPatternMode(true);

        tc.getGraphicsState().setStrokeColor(getGraphicsState().getStrokeColor());
        tc.getGraphicsState().setFillColor(getGraphicsState().getFillColor());

        // Interpolation mode 7 holds only while the glyph renders and is put back after.
        int ColorRenderingIntent = getCanvas().getInterpolationMode();
        getCanvas().setInterpolationMode(7);

        tc.renderPattern();
        getCanvas().setInterpolationMode(ColorRenderingIntent);

        PatternResult pr = tc.getPatternResult();
        if ((pr != null) && ((pr.getPath() instanceof PdfPath2))) {
            PdfPath2 path = TypeUtil.cast(pr.getPath(), PdfPath2.class);
            if ((path != null) && (path.getPointCount() != 0)) {
                fillGlyphPath(1, path, pdfThinChecker);
            }
        }

        getCanvas().restore(lastState);

        return pr;
    }

    @Override
    public void setFontSize(float value) {
        this.fontSize = value;
    }

    /**
     * Scans the operators for XObject uses without drawing and returns the description of the last
     * one found, or null when there is none or no operators.
     */
    public Dictionary<String, Object> getFormInfo() {
        Dictionary<String, Object> formInfo;

        if (this.operators != null) {
            Iterator iterator = this.operators.iterator();
            formInfo = null;
            while (iterator.hasNext()) {
                ContentOperator2 op = (ContentOperator2) iterator.next();
                String str_Line = op.getName();
                String[] operand = op.getOperands();
                op.getStream();
                char[] arrayOfChar = this.ignoredChars;
                int i = 0;
                int j = arrayOfChar.length;
                while (true) {
                    if (i < j) {
                        char ch = arrayOfChar[i];
                        if (str_Line.contains(Character.toString(ch))) {
                            str_Line = str_Line.replace(Character.toString(ch), "");
                            continue;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                switch (OPERATORS.indexOf(StringUtils2.trim(str_Line))) {
                    case 0:
                        formInfo = getXObjectInfo(operand);
                        continue;
                    default:
                        continue;
                }
            }
        } else {
            formInfo = null;
        }

        return formInfo;
    }

    public boolean getRotatedText() {
        return this.rotatedText;
    }

    public float getCharSpacing() {
        return this.characterSpacing;
    }

    public List<PdfImageInfo> getImages() {
        // Collects image information with isPdfNetView set; the bounds gathered alongside are
        // discarded.
        List[] imageBounds = {new List<>()};
        List<PdfImageInfo> images = extractImages(false, true, imageBounds, false);
        List bounds = imageBounds[0];
        return images;
    }

    public PdfRectangle2 getClipBounds() {
        return this.clipBounds;
    }

    public boolean isPrintMode() {
        return this.printMode;
    }

    public boolean isKeepTransparency() {
        return this.keepTransparency;
    }


    public void setBaseMatrix(Matrix5 value) {
        this.baseMatrix = value;
    }


    @Override
    public Matrix5 getTextMatrix() {
        return this.textMatrix;
    }

    public boolean isTextDrawn() {
        return this.textDrawn;
    }

    public void setTextDrawn(boolean value) {
        this.textDrawn = value;
    }

    /**
     * Clips the canvas to a rectangle given in PDF coordinates, top and bottom negated for the
     * y-down canvas; three sides are added and finishPath closes it.
     */
    public void clipRectangle(float left, float top, float right, float bottom) {
        float r_top = -top;
        float r_bottom = -bottom;

        PdfPath2 graphicsPath = new PdfPath2();
        graphicsPath.resetFirst();
        graphicsPath.addLine(left, r_top, right, r_top);
        graphicsPath.addLine(right, r_top, right, r_bottom);

        graphicsPath.addLine(right, r_bottom, left, r_bottom);
        graphicsPath.finishPath();
        getCanvas().setClip(graphicsPath, 1);
    }

    public List<PdfImageInfo> getImageInfos() {
        return this.imageInfos;
    }

    public void updateRotatedText(boolean value) {
        this.rotatedText = value;
    }

    /**
     * Font pass: tracks the current font through font, save and restore operators, recurses into
     * form XObjects, and for each show operator whose font has an embedded program splits the
     * string into segments, commits the font to the document's registry and registers the glyphs
     * each segment uses. Nothing is drawn.
     */
    public void processFonts(PdfPageNode node) {
        if (this.operators != null) {
            // Only the font name is saved and restored here, on a local stack.
            Stack<String> fontNameHistory = new Stack<>();

            for (ContentOperator2 op : (Iterable<ContentOperator2>) this.operators) {
                if ("".equals(op.getName())) {
                    setFont(op.getOperands());
                    continue;
                }
                if ("".equals(op.getName())) {
                    fontNameHistory.push(getFontName());
                    continue;
                }
                if ("".equals(op.getName())) {
                    if (fontNameHistory.size() > 0) {
                        setFontName(fontNameHistory.pop());
                    }
                    continue;
                }
                if ((!"".equals(op.getName())) && (!"'".equals(op.getName())) && (!"".equals(op.getName()))) {
                    if ("".equals(op.getName())) {
                        processFormFonts(op.getOperands(), node);
                    }
                    continue;
                }
                // The font is looked up under the suffixed key first, then the plain name.
                if ((this.fontName != null) && ((this.resources.containsKey(getFontName())) || (this.resources.containsKey(this.fontName + StringDecoder.decode(""))))) {
                    String str_Line = StringUtils2.join("", op.getOperands());
                    PdfTextLayouter tSim;

                    if (this.resources.containsKey(this.fontName + XorStrings2.decode(""))) {
                        tSim = TypeUtil.cast(this.resources.get(getFontName() + StringDecoder.decode("")), PdfTextLayouter.class);
                    } else {

                        tSim = TypeUtil.cast(this.resources.get(getFontName()), PdfTextLayouter.class);
                    }
                    // Only embedded fonts with a font program are registered.
                    if ((tSim != null) && (tSim.fontInfo.isEmbedded()) && (tSim.fontInfo.getFontProgram() != null)) {
                        Iterable subSequences = tSim.parseTextSegments(this, op.getName(), str_Line);

                        tSim.commitFontToRegistry(getDocumentContext());
                        for (String sub : (Iterable<String>) subSequences) {
                            tSim.registerGlyphs(tSim.processTextSimple(sub, "", true), sub, getDocumentContext());
                        }
                    }
                }
            }
        }
    }


    /**
     * Image pass: tracks state for save, restore, matrix and color operators as processOperator
     * does, and collects image information for each image XObject and inline image. For each image
     * added from an XObject, a rectangle is appended to bounds[0] from the current transform.
     * Returns null when no image was found.
     */
    public List<PdfImageInfo> extractImages(boolean getImageInfo, boolean isPdfNetView, List[] bounds, boolean isNeedRecord) {
        List<PdfImageInfo> imageInfos = null;
        if (this.operators != null) {

            for (ContentOperator2 op : (Iterable<ContentOperator2>) this.operators) {
                String str_Line = op.getName();
                String[] operand = op.getOperands();

                PdfStream sObjOperand = op.getStream();

                char[] arrayOfChar = this.ignoredChars;
                int i = 0;
                int j = arrayOfChar.length;
                while (true) {
                    if (i < j) {
                        char ch = arrayOfChar[i];
                        if (str_Line.contains(Character.toString(ch))) {
                            str_Line = str_Line.replace(Character.toString(ch), "");
                            continue;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                switch (OPERATORS.indexOf(StringUtils2.trim(str_Line))) {
                    case 0: {
                        String resourceName = operand[0].replace("/", "");
                        if (this.resources.containsKey(resourceName)) {
                            XObjectRenderer renderer = TypeUtil.cast(this.resources.get(resourceName), XObjectRenderer.class);
                            if (renderer == null) {
                                renderer = new XObjectRenderer(TypeUtil.cast(this.resources.get(resourceName), PdfDictionary5.class), resourceName);
                            }
                            PdfImageInfo[] images = null;
                            try {
                                images = renderer.getImageInfos(getCanvas(), this.resources, this, getImageInfo, isPdfNetView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The first image without a tag gets the resource name as its tag.
                            if ((images != null) && (images.length > 0) && (images[0].getTag() == null))
                                images[0].setTag(resourceName);
                            if ((images != null) && (images.length > 0)) {
                                if (imageInfos == null) {
                                    imageInfos = new List<>();
                                }
                                imageInfos.addRange(images);
                                new PdfUnitConvertor();

                                int added = 0;
                                getCanvas().getTransform().getElements();
                                // Rectangles are added until there is one per collected image, all
                                // from the same transform: x from element 4, width and height from
                                // elements 0 and 3. With a page, y counts from the bottom: height
                                // 792 and transform (100, 0, 0, 50, 72, -600) give (72, 142, 100,
                                // 50); without, y is element 5 negated.
                                while (bounds[0].size() < imageInfos.size()) {
                                    float x = getCanvas().getTransform().getElements()[4];
                                    float y = getCanvas().getTransform().getElements()[5];
                                    float width = getCanvas().getTransform().getElements()[0];
                                    float height = getCanvas().getTransform().getElements()[3];
                                    if (this.page != null) {
                                        added++;
                                        bounds[0].add(new PdfRectangle2(x, this.page.getPageHeight() - Math.abs(y) - height, width, height));
                                        continue;
                                    }

                                    bounds[0].add(new PdfRectangle2(x, -y, width, height));
                                }
                            }
                        }
                        continue;
                    }
                    case 1:
                        saveState();
                        continue;
                    case 2:
                        // With isNeedRecord, restores are skipped, so transforms accumulate across
                        // the pass.
                        if (!isNeedRecord) {
                            restoreState();
                        }
                        continue;
                    case 4:
                        if (this.fontNameStack.size() == 0) {
                            saveState();
                        }
                        if (!isIgnoreTransform()) {
                            concatMatrix(operand);
                        }
                        continue;
                    case 20:
                        getGraphicsState().setFillColorSpace(getColorSpace(operand));
                        continue;
                    case 21:
                        getGraphicsState().setStrokeColorSpace(getColorSpace(operand));
                        continue;
                    case 22:
                        getGraphicsState().setFillColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                        setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                        continue;
                    case 23:
                        getGraphicsState().setStrokeColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                        setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                        continue;
                    case 24:
                    case 25:
                        setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                        continue;
                    case 26:
                    case 27:
                        setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                        continue;
                    case 28:
                        getGraphicsState().setFillColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
                        setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                        continue;
                    case 29:
                        getGraphicsState().setStrokeColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
                        setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                        continue;
                    case 30:
                        getGraphicsState().setFillColorSpace(PdfColorSpace.forName("DeviceCMYK"));
                        setColor(operand, StringDecoder.decode(""), getGraphicsState().getFillColorSpace());
                        continue;
                    case 31:
                        getGraphicsState().setStrokeColorSpace(PdfColorSpace.forName("DeviceCMYK"));
                        setColor(operand, XorStrings2.decode(""), getGraphicsState().getStrokeColorSpace());
                        continue;
                    case 32: {
                        Bitmap image;
                        try {
                            // Inline images are decoded to a Bitmap and recorded without bounds.
                            image = XObjectRenderer.renderImage(this, getCanvas(), sObjOperand, getImageInfo, isPdfNetView);
                        } catch (Exception e) {
                            e.printStackTrace();
                            image = null;
                        }
                        if (image != null) {
                            if (imageInfos == null) {
                                imageInfos = new List<>();
                            }
                            PdfImageInfo info = new PdfImageInfo();
                            info.setImage(image);
                            imageInfos.add(info);
                        }
                        continue;
                    }
                    default:
                        continue;
                }
            }
        }
        return imageInfos;
    }


    public float getTextLeading() {
        return this.textLeading;
    }


    @Override
    public ResourceDictionary3 getResources() {
        return this.resources;
    }


    /**
     * Runs operators as a glyph or pattern procedure under the invariant culture. Each operator
     * carrying a dictionary gets the current fill and stroke colors as ARGB numbers under two keys
     * before it runs; after the loop the keys are removed from the last such dictionary. A path
     * with points left at the end is finished and stored with the operators in patternResult.
     */
    public void renderPattern() {
        CultureInfo culture = ContextManager.getInstance().getCulture();
        ContextManager.getInstance().setCulture(CultureInfo.getInvariantCulture());

        if (this.operators != null) {
            PdfDictionary5 plates = null;
            for (ContentOperator2 op : (Iterable<ContentOperator2>) this.operators) {

                if ((op.getStream() instanceof PdfDictionary5)) {
                    plates = TypeUtil.cast(op.getStream(), PdfDictionary5.class);
                    plates.set(StringDecoder.decode(""), new PdfNumber2(getGraphicsState().getFillColor().toArgb()));
                    plates.set(XorStrings2.decode(""), new PdfNumber2(getGraphicsState().getStrokeColor().toArgb()));
                }
                handleOperator(op);
            }
            if (plates != null) {
                plates.remove(StringDecoder.decode(""));
                plates.remove(XorStrings2.decode(""));
            }
        }


        if ((getPath() != null) && (getPath().getPointCount() != 0)) {
            getPath().finishPath();
            this.patternResult = new PatternResult();
            this.patternResult.setOperators(this.operators);
            this.patternResult.setPath(getPath());
        }
        ContextManager.getInstance().setCulture(culture);
    }


    @Override
    public void setHorizontalScaling(float value) {
        this.horizontalScaling = value;
    }

    @Override
    public void setSkip(boolean value) {
        this.skip = value;
    }

    /** The tag of the font table this header heads. */
    public int getKind() {
        return this.kind;
    }

    /** Orders table headers by tag, as a font's table directory lists them. */
    public static int getIndex(PageContext header) {
        return header.kind;
    }

    /** Orders table headers by the length of their data. */
    public static int getOrder(PageContext header) {
        return header.length;
    }

    /** Where the text being shown stands: the current point. */
    public Point4 getPosition() {
        return getCurrentPoint();
    }

    /** The size of the box boxed text is drawn into: the clip bounds. */
    public SizeVector getBoxSize() {
        return this.clipBounds.getSize();
    }

    /** Whether escapes in literal strings are decoded when the text is read. */
    public boolean isDecodingEscapes() {
        return this.decodingEscapes;
    }

    /** The fonts of the document: the registry given to {@link #renderAll(FontManager)}, else the document's. */
    public FontManager getDocumentContext() {
        if (this.fontRegistry != null) {
            return this.fontRegistry;
        }
        if (this.page != null && this.page.getPageObject() != null && this.page.getPageObject().getDocument() != null) {
            return this.page.getPageObject().getDocument().getDrawingState();
        }
        // Null when there is neither a registry nor a page with a document; processFonts hands the
        // value on to the layouter as it is.
        return null;
    }

    /** Whether {@link #renderAll(FontManager)} is a font pass that draws nothing. */
    public void setFlagFlag(boolean value) {
        this.flagFlag = value;
    }

    /**
     * Renders the page with the given font registry: as a font pass (setFlagFlag) it registers
     * each embedded font the page's text shows, with the glyphs it shows, and draws nothing;
     * else it draws the page.
     */
    public void renderAll(FontManager registry) {
        // The registry stays set after the call, so later getDocumentContext calls still return
        // it.
        this.fontRegistry = registry;
        if (this.flagFlag) {
            processPageFonts();
        } else {
            render(false);
        }
        // Marked rendered after either pass.
        setRendered(true);
    }

    public void setRendered(boolean value) {
        this.rendered = value;
    }

    public void setInsideForm(boolean value) {
        this.insideForm = value;
    }

    public void setIsolated(boolean value) {
        this.isolated = value;
    }

    public void setNested(boolean value) {
        this.nested = value;
    }

    public void setInline(boolean value) {
        this.inline = value;
    }

    public void setScaleToPoints(boolean value) {
        this.scaleToPoints = value;
    }
}
