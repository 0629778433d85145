package com.spire.pdf;

import android.support.annotation.RequiresApi;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.lang.Event;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.BidiHelper;
import com.spire.pdf.packages.ByteStream;
import com.spire.pdf.packages.CachedFont;
import com.spire.pdf.packages.ColorValue;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.PdfKeyLookup;
import com.spire.pdf.packages.GraphicsState8;
import com.spire.pdf.packages.GraphicsState4;
import com.spire.pdf.packages.ImageData;
import com.spire.pdf.packages.IntRect;
import com.spire.pdf.packages.MathHelper;
import com.spire.pdf.packages.MessageStrings;
import com.spire.pdf.packages.NumberParser;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PageData;
import com.spire.pdf.packages.PageEvent;
import com.spire.pdf.packages.PageEventArgs;
import com.spire.pdf.packages.PdfTextLayouter;
import com.spire.pdf.packages.PageItem;
import com.spire.pdf.packages.PageMetrics;
import com.spire.pdf.packages.PathState;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfFormatException;
import com.spire.pdf.packages.Matrix5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.ResourceDictionary3;
import com.spire.pdf.packages.ResourceStrings;
import com.spire.pdf.packages.SettingsProvider;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.TextEncoding;
import com.spire.pdf.packages.TextExtractor;
import com.spire.pdf.packages.TextMatcher;
import com.spire.pdf.packages.TextScanner;
import com.spire.pdf.packages.TextState;
import com.spire.pdf.packages.ThreadContext;
import com.spire.pdf.packages.TypeCast;
import java.util.Hashtable;
import java.util.Iterator;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.PdfException2;
import com.spire.pdf.packages.PdfColorSpace;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FloatParser;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.PdfMath;
import com.spire.pdf.packages.TextRun3;
import com.spire.pdf.packages.TextRunComparator;
import com.spire.pdf.packages.PdfResource;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.TextPositionComparator;
import com.spire.pdf.packages.CalRgbColorSpace3;
import com.spire.pdf.packages.StringAccumulator;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.BufferCursor2;
import com.spire.pdf.packages.FieldTreeBuilder;
import com.spire.pdf.packages.ContentOperator2;
import com.spire.pdf.packages.ContextManager;
import com.spire.pdf.packages.ColorSpaceType;
import java.util.Set;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.PdfContentParser;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StrokeStyle;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.PdfCanvas2;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.FontCache;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.FloatUtils;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFieldWidget;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.packages.PdfResourceCollector;
import android.os.Build;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.packages.RegexPattern;
import com.spire.pdf.packages.StrBuilder;
import com.spire.pdf.packages.BarcodeValidator;
import com.spire.pdf.packages.CharClassifier;
import com.spire.pdf.packages.StringHelper2;
import com.spire.pdf.packages.ObjectList2;
import android.graphics.Bitmap;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationWidget;
import com.spire.pdf.annotations.PdfPopupAnnotationWidget;
import com.spire.pdf.packages.PdfFontWrapper;
import com.spire.pdf.packages.ConformanceChecks;
import com.spire.pdf.packages.Image;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.PageRenderer;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.InputSource;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.AlignmentFlags2;
import com.spire.pdf.packages.AnnotationWidgetHelper;
import com.spire.pdf.packages.Experimental;
import com.spire.pdf.packages.FontCharset;
import com.spire.pdf.packages.FontFamily;
import com.spire.pdf.packages.GraphicsState6;
import com.spire.pdf.packages.IntVector;
import com.spire.pdf.packages.PageAnnotations;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.TextDecoder;
import com.spire.pdf.packages.TextMetrics2;
import java.util.EnumSet;
import android.graphics.RectF;
import android.util.SizeF;
import com.spire.pdf.general.find.TextFindParameter;
import com.spire.pdf.graphics.PdfBlendMode;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.packages.ColorKey;
import com.spire.pdf.packages.LayoutMode;
import com.spire.pdf.packages.BitmapConverter;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.XObjectRenderer;
import com.spire.pdf.packages.Callback2;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.PdfTextFinder;
import com.spire.pdf.packages.TypeCaster;
import android.graphics.Color;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.packages.ImageEncoder;
import com.spire.pdf.packages.PdfRawImage;
import java.io.File;

public abstract class PdfPageBase implements IPdfWrapper {
    public static boolean sharedFlag = false;
    // Maps content stream operators to the indexes switched on in processContent
    private static final KeywordTable operatorSwitch = new KeywordTable("", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ResourceStrings.get(""), "", MessageStrings.get(""), ResourceStrings.get(""),
            MessageStrings.get(""), ResourceStrings.get(""), MessageStrings.get(""));
    private boolean textObjectOpen;
    /**
     * Resolves indirect objects and inherited entries for getObjectResolver and getCrossTable. The
     * one-argument constructor leaves it null, so lookups that go through getObjectResolver then
     * receive a null resolver.
     */
    public PdfDocumentWriter2 objectResolver;
    private PageData pageData;
    /**
     * Links the page to its document. getDocument goes through the section's parent and returns
     * null while this is null, hasDocument tests it, and getSection creates and stores a section
     * on first use.
     */
    public PdfSection section = null;
    public List<PageItem> pageItems = null;
    private String encoding = "";
    private List formFields = new List();
    private boolean hasGraphicsState = false;
    private GraphicsState8 graphicsState = new GraphicsState8();
    private boolean autoAdjustContent = true;
    private PdfRectangle2 cropBounds = PdfRectangle2.DEFAULT.Clone();
    private int rotationIndex = 0;
    private boolean flipped = true;
    private boolean allowContainTopDocTemplates = true;
    private List pendingAnnotations = new List();
    /**
     * resolvePageSize uses this as a marker that the size is already cached. Once it is true,
     * cachedSize is returned without asking the section again, even if the section's bounds change
     * later.
     */
    private boolean forceRedraw = false;
    /**
     * -1 means no default layer has been chosen yet. getDefaultLayerIndex and setDefaultLayerIndex
     * create a layer and store its index when needed, so the value only stays -1 while no layer
     * collection exists.
     */
    private int defaultLayerIndex = -1;
    private boolean contentModified = false;
    private SizeVector cachedSize = null;
    private List<PdfName> pdfNames = null;
    private Dictionary<PdfName, PageItem> itemsByName = new Dictionary<>();
    private List<Float> fontSizes = null;
    private List<Float> leadings = null;
    private List<Float> charSpacings = null;
    private List<Float> charSpacings2 = null;
    private List<Float> horizontalScales = null;
    private List<Float> spacings = null;
    private List<Float> offsets;
    private List<Boolean> flagStack = null;
    private List<CachedFont> cachedFonts = null;
    private List<PdfTextLayouter> fontList = null;
    private Point4 defaultBox;
    private PdfKeyLookup colorSpace = null;
    private Matrix5 pendingMatrix = null;
    private boolean clipPending = false;
    private PathState pathState = null;
    private Matrix5 currentMatrix = null;
    private PdfTextLayouter currentFont = null;
    /**
     * Characters stripped from each operator name before the keyword lookup in processContent and
     * applyContentOperators. It starts empty, so those loops leave operator names unchanged until
     * it is filled.
     */
    private char[] ignoredChars = new char[0];
    private float priorScale = 1.0f;
    /**
     * The text scale taken from the current matrix as the square root of |a·d| + |b·c|, or from
     * the last font operand in applyFont. priorScale and previousScale keep the value it had
     * before the latest change.
     */
    private float currentScale = 1.0f;
    private boolean boundsEnabled = true;
    /**
     * Multiplies currentScale to give the effective text height in applyContentOperators. It
     * starts at 1, so the height then equals the matrix scale.
     */
    private float ctmScale = 1f;
    private List<PdfRectangle2> boundsList = null;
    private boolean clipEnabled = true;
    private float previousScale;
    private boolean kerningEnabled = true;
    private float kerningFactor = 0.25f;
    private Stack<PdfTextLayouter> fontStack;
    /**
     * Holds the currentMatrix values pushed by saveState and by the text-showing cases of
     * applyContentOperators. restoreState, or the end of a text case, pops them back, so measuring
     * a run does not leave the matrix changed.
     */
    private Stack<Matrix5> colorStack = new Stack<>();
    /**
     * Used as a stack of charSpacing values: saveState appends the current value and restoreState
     * reads and removes the last element.
     */
    private List<Float> charSpacingStack = new List<>();
    private float charSpacing = 0.0f;
    private List<String> lineTexts;
    /**
     * Horizontal scaling in percent. applyContentOperators divides it by 100 before measuring, so
     * 100 leaves widths unchanged and 50 halves them.
     */
    private float horizontalScale = 100.0f;
    private float fontScale = 1.0f;
    private String previousFontKey;
    private String currentFontKey = null;
    private float y2 = 0.0f;
    /**
     * In applyContentOperators this holds the vertical translation of the current matrix, with
     * previousTextY keeping the prior value. findTextWithOptions stores the horizontal start of
     * the current run here instead, so the meaning depends on which path last wrote it.
     */
    private float currentX = 0.0f;
    private float currentY;
    private List annotationDictList = new List();
    private List annotationList;
    private PdfAnnotationCollection annotations = null;
    private PdfPageLayerCollection layers = null;
    private ItemList5 contentOperators = null;
    private boolean inTextObject = false;
    private boolean textRendered;
    private boolean resourcesLoaded;
    private float leading = 0.0f;
    private PdfPageResources pageResources = null;
    private PageMetrics pageMetrics;
    private float wordSpacing = 0.0f;
    private float endX = 0.0f;
    private Stack<Matrix5> graphicsStateStack;
    private ImageData imageData = null;
    private float lastY = 0.0f;
    private PdfImageInfo[] images = null;
    private Stack<GraphicsState4> graphicsStateStack2 = new Stack<>();
    private ColorValue backgroundColorValue = null;
    private TextState textState = new TextState();
    private String extractedText = "";
    private PdfTextFindCollection findResults = new PdfTextFindCollection();
    private String currentText = "";
    /**
     * Joins the coordinate parts of the keys in fontTable and encodingTable, for example
     * "700|84.0". splitRunsIntoChars and groupTextLines split keys on the same character, so
     * changing it means changing those splits too.
     */
    private char separator = '|';
    /**
     * Keyed by separator-joined positions. applyContentOperators stores a line break at each
     * text-line move and the decoded text of each run at its position.
     */
    private Hashtable fontTable = new Hashtable();
    /**
     * Maps "seed|x" keys to TextRun3 runs built by applyContentOperators, where seed is the
     * integer part of the run's vertical position. Runs that land on one key are merged into a
     * single run instead of being stored twice.
     */
    private Hashtable encodingTable = new Hashtable();
    private Hashtable glyphTable = new Hashtable();
    private StringBuilder textBuffer = new StringBuilder();
    private ResourceDictionary3 resourceMap = null;
    private PageEventArgs eventArgs;
    /**
     * Event raised for changes to this page; PageEvent receives this page as its owner.
     */
    public Event<PageEventArgs> pageChanged = new PageEvent(this);
    /**
     * The underlying page dictionary that the box, rotation, resource and annotation accessors
     * read. Both constructors reject null, so it is set from construction on.
     */
    private PdfDictionary5 pageDictionary = null;

    /**
     * Rejects a null dictionary before storing anything, then reads the encoding setting from the
     * shared SettingsProvider. objectResolver stays null with this constructor, so inherited
     * lookups through getObjectResolver receive null.
     */
    public PdfPageBase(PdfDictionary5 pdfDictionary) {
        if (pdfDictionary == null) {
            throw new NullPointerException(MessageStrings.get(""));
        }
        this.encoding = SettingsProvider.getInstance().getValue("");
        this.pageDictionary = pdfDictionary;
    }

    /**
     * Performs the same checks as the other constructor and also stores the resolver that the box,
     * font and form-field code pass to getInheritedValue, resolveObject and getReferenceKey.
     */
    public PdfPageBase(PdfDictionary5 pdfDictionary, PdfDocumentWriter2 objectResolver) {
        if (pdfDictionary == null) {
            throw new NullPointerException(ResourceStrings.get(""));
        }
        this.pageDictionary = pdfDictionary;
        this.objectResolver = objectResolver;
        this.encoding = SettingsProvider.getInstance().getValue("");
    }

    /**
     * Returns only the extra advance that character and word spacing add, not glyph widths. It
     * counts length - 1 gaps of charSpacing, plus one wordSpacing for each extra part after
     * splitting on spaces, each scaled by scaleX when horizontal and scaleY otherwise. For "ab c"
     * with charSpacing 1, wordSpacing 2, scaleX 10 and horizontal true, three gaps give 30 and two
     * parts add 1 × 2 × 10, so the result is 50. Empty text gives 0.
     */
    private float measureWidth(String text, float charSpacing, float wordSpacing, float scaleX, float scaleY, boolean horizontal) {
        float rv;
        if (text.length() == 0) {
            return 0.0f;
        }
        if (horizontal) {
            rv = 0.0f + ((text.length() - 1) * charSpacing * scaleX);
        } else {
            rv = 0.0f + ((text.length() - 1) * charSpacing * scaleY);
        }
        String[] strings = StringHelper.split(text, ' ');
        if (strings.length > 1) {
            if (horizontal) {
                return rv + ((strings.length - 1) * wordSpacing * scaleX);
            }
            return rv + ((strings.length - 1) * wordSpacing * scaleY);
        }
        return rv;
    }

    /**
     * Falls back to the crop box unless the page dictionary itself has a TrimBox key; the value is
     * then fetched with Parent inheritance. Entries 0 and 1 become the origin, entry 2 the width
     * and entry 3 the height, with entry 1 standing in for a zero entry 3. So [0 0 612 792] gives
     * origin (0, 0) and size 612 × 792.
     */
    private PdfRectangle2 resolveTrimBox() {
        PdfRectangle2 rv = getCropBox2();
        if (getPageDictionary().containsKey("TrimBox")) {
            PdfArray2 array = TypeCast.cast(getPageDictionary().getInheritedValue(getObjectResolver(), "TrimBox", "Parent"), PdfArray2.class);
            float width = TypeCast.cast(array.get(2), PdfNumber2.class).floatValue();
            float height;
            if (TypeCast.cast(array.get(3), PdfNumber2.class).floatValue() != 0.0f) {
                height = TypeCast.cast(array.get(3), PdfNumber2.class).floatValue();
            } else {
                height = TypeCast.cast(array.get(1), PdfNumber2.class).floatValue();
            }
            float x = TypeCast.cast(array.get(0), PdfNumber2.class).floatValue();
            float y = TypeCast.cast(array.get(1), PdfNumber2.class).floatValue();
            return new PdfRectangle2(new Point4(x, y), new SizeVector(width, height));
        }
        return rv;
    }

    /**
     * Builds extractedText from a flat operator list. Operator names are cleaned of ignoredChars,
     * normalized and matched against operatorSwitch. Line-moving entries 20 and 21 add a line
     * break only when their second operand is nonzero, entry 22 records the font key, the four
     * string-showing entries add a line break followed by the text decoded by formatFieldText, and
     * entry 30 replays a named resource.
     */
    private void processContent(ItemList5 ops, PdfKeyLookup fonts) {
        if (ops != null) {
            for (ContentOperator2 r : (Iterable<ContentOperator2>) ops) {
                String dat = r.getOperator();
                String[] operands = r.getOperands();
                for (char c : this.ignoredChars) {
                    if (dat.contains(Character.toString(c))) {
                        dat = dat.replace(Character.toString(c), "");
                    }
                }
                switch (operatorSwitch.indexOf(StringHelper.normalize(dat))) {
                    case 17:
                        this.extractedText = StringHelper.concat(this.extractedText, "\r\n");
                        break;
                    case 20:
                    case 21:
                        if (operands.length > 1) {
                            CultureInfo old = ThreadContext.current().getCulture();
                            ThreadContext.current().setCulture(CultureInfo.getInvariantCulture());
                            // Only a vertical move counts as a new line: with operands "0" "-14"
                            // the value is -14 and a line break is appended, with "10" "0" nothing
                            // is appended.
                            float rY = Float.parseFloat(operands[1]);
                            ThreadContext.current().setCulture(old);
                            if (Math.abs(rY) > 0.0f) {
                                this.extractedText = StringHelper.concat(this.extractedText, "\r\n");
                            }
                        }
                        break;
                    case 22:
                        applyTextOperands(operands);
                        break;
                    case 26:
                    case 27:
                        this.extractedText = StringHelper.concat(this.extractedText, "\r\n");
                        // fonts is the lookup in which formatFieldText checks for the font key
                        // recorded by entry 22, so decoding depends on which font was selected
                        // before the string.
                        String FieldValue = formatFieldText(operands, dat, fonts);
                        this.extractedText = StringHelper.concat(this.extractedText, FieldValue);
                        break;
                    case 28:
                    case 29:
                        this.extractedText = StringHelper.concat(this.extractedText, "\r\n");
                        String FieldValue2 = formatFieldText(operands, dat, fonts);
                        this.extractedText = StringHelper.concat(this.extractedText, FieldValue2);
                        break;
                    case 30:
                        // mergePageResources replays the named resource through
                        // applyContentOperators, not through this method, so text inside the
                        // resource goes into that path's tables rather than extractedText.
                        mergePageResources(operands, fonts);
                        break;
                }
            }
        }
    }

    /**
     * Swaps the XObject whose reference has object number objNum for newInst, under the same
     * resource name. Returns false when the widget's resources have no XObject dictionary or no
     * entry carries that number. The entry is removed and re-added while its iterator is still
     * open, which is why the method returns right after the change instead of continuing the loop;
     * markModified then flags the dictionary so it is written out.
     */
    private boolean replaceXObject(PdfPageWidget entity, String xObject, PdfReference2 newInst, long objNum) {
        PdfPageResources res = entity.getResources();
        if (!res.containsKey("XObject") || !(res.getItem("XObject") instanceof PdfDictionary5)) {
            return false;
        }
        PdfDictionary5 xobjects = TypeCast.cast(res.getItem("XObject"), PdfDictionary5.class);
        Iterator it = xobjects.getItems().iterator();
        while (it.hasNext()) {
            KeyValuePair ent = (KeyValuePair) it.next();
            if (TypeCast.cast(ent.getValue(), PdfReference2.class).getObjectKey().primary == objNum) {
                ((Dictionary) xobjects.getItems()).removeItemByKey(ent.getKey());
                ((Dictionary) xobjects.getItems()).addItem(ent.getKey(), (Object) newInst);
                xobjects.markModified();
                return true;
            }
        }
        return false;
    }

    /** Tf met while the text is extracted: the key of the font resource that the strings after it are decoded with. */
    private void applyTextOperands(String[] operands) {
        // With no operands fontKey keeps the key from the previous call, so the strings that
        // follow still decode with that font.
        if (operands.length > 0) {
            this.fontKey = operands[0].replace("", "");
        }
    }

    /**
     * Parses the first operand into charSpacing through a one-element array used as the out
     * parameter of tryParseFloat. The field is cleared first, so that cleared value seeds the
     * array. An empty operand array throws ArrayIndexOutOfBoundsException.
     */
    private void setCharSpacing(String[] operands) {
        this.charSpacing = 0.0f;
        float[] result = {this.charSpacing};
        NumberParser.tryParseFloat(operands[0], result);
        this.charSpacing = result[0];
    }

    /**
     * Returns the lower-left corner of an annotation's Rect by taking the smaller x and the
     * smaller y, so either corner order works: [200 700 100 650] gives (100, 650). Each of the
     * four numbers may be held as an indirect reference. A missing Rect, or one with fewer than
     * four entries, throws PdfFormatException.
     */
    private Point4 getRectOrigin(PdfDictionary5 dict) {
        PdfNumber2 y2;
        PdfNumber2 y1;
        PdfNumber2 x2;
        PdfNumber2 x1;
        PdfArray2 arr = TypeCast.cast(PdfDocumentWriter2.dereference(dict.getItem("Rect")), PdfArray2.class);
        if (arr == null) {
            throw new PdfFormatException(MessageStrings.get(""));
        }
        if (arr.size() < 4) {
            throw new PdfFormatException(ResourceStrings.get(""));
        }
        if (arr.get(0) instanceof PdfReference2) {
            x1 = TypeCast.cast(TypeCast.cast(arr.get(0), PdfReference2.class).getObject(), PdfNumber2.class);
        } else {
            x1 = TypeCast.cast(arr.get(0), PdfNumber2.class);
        }
        if (arr.get(1) instanceof PdfReference2) {
            y1 = TypeCast.cast(TypeCast.cast(arr.get(1), PdfReference2.class).getObject(), PdfNumber2.class);
        } else {
            y1 = TypeCast.cast(arr.get(1), PdfNumber2.class);
        }
        if (arr.get(2) instanceof PdfReference2) {
            x2 = TypeCast.cast(TypeCast.cast(arr.get(2), PdfReference2.class).getObject(), PdfNumber2.class);
        } else {
            x2 = TypeCast.cast(arr.get(2), PdfNumber2.class);
        }
        if (arr.get(3) instanceof PdfReference2) {
            y2 = TypeCast.cast(TypeCast.cast(arr.get(3), PdfReference2.class).getObject(), PdfNumber2.class);
        } else {
            y2 = TypeCast.cast(arr.get(3), PdfNumber2.class);
        }
        float x = Math.min(x1.floatValue(), x2.floatValue());
        float y = Math.min(y1.floatValue(), y2.floatValue());
        return new Point4(x, y);
    }

    /**
     * Handles a font-selecting operator. For the first operand that passes the check, the previous
     * key and scale are saved, the operand becomes currentFontKey and the last operand is parsed
     * as currentScale. The font wrapper is looked up first in fonts and then in the colorSpace
     * lookup, and one PdfTextLayouter per font dictionary is cached in the document settings, so a
     * dictionary shared by several resources is measured by the same layouter. The method returns
     * after the first matching operand.
     */
    private void applyFont(String[] text, boolean tag, PdfKeyLookup fonts) {
        int i = 0;
        while (true) {
            if (i < text.length) {
                if (text[i].contains("")) {
                    this.previousFontKey = this.currentFontKey;
                    this.priorScale = this.currentScale;
                    this.currentFontKey = text[i].replace("", "");
                    // The last operand is parsed as the size; a non-numeric value throws
                    // NumberFormatException before any font lookup, leaving currentFontKey already
                    // changed.
                    this.currentScale = Float.parseFloat(text[text.length - 1]);
                    if (fonts != null && fonts.containsKey(this.currentFontKey)) {
                        PdfFontWrapper font = TypeCast.cast(fonts.getItem(this.currentFontKey), PdfFontWrapper.class);
                        if (getDocument().getSettings().contains(font.getDict())) {
                            this.currentFont = TypeCast.cast(getDocument().getSettings().get(font.getDict()), PdfTextLayouter.class);
                        } else {
                            this.currentFont = new PdfTextLayouter(this, font.getDict());
                            getDocument().getSettings().put(font.getDict(), this.currentFont);
                        }
                    } else if (this.colorSpace.containsKey(this.currentFontKey)) {
                        PdfFontWrapper font2 = TypeCast.cast(this.colorSpace.getItem(this.currentFontKey), PdfFontWrapper.class);
                        if (getDocument().getSettings().contains(font2.getDict())) {
                            this.currentFont = TypeCast.cast(getDocument().getSettings().get(font2.getDict()), PdfTextLayouter.class);
                        } else {
                            this.currentFont = new PdfTextLayouter(this, font2.getDict());
                            getDocument().getSettings().put(font2.getDict(), this.currentFont);
                        }
                    }
                    return;
                } else {
                    i++;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Stores its operand as wordSpacing, the per-space extra advance applied in
     * applyContentOperators and in measureWidth. An empty operand array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setTextLeading(String[] operands) {
        this.wordSpacing = Float.parseFloat(operands[0]);
    }

    /**
     * Starts a fresh set of per-line lists after collectTextMatches has consumed one line, and
     * empties defaultBox. xPositions, wordSpacings, styledFonts and the lists that
     * findTextWithOptions fills directly (matchedTexts, startXs, endXs, ys, scales, fonts,
     * standardFontFlags, fontObjects) are not recreated here.
     */
    private void resetLists() {
        this.lineTexts = new List<>();
        this.fontSizes = new List<>();
        this.horizontalScales = new List<>();
        this.leadings = new List<>();
        this.charSpacings = new List<>();
        this.charSpacings2 = new List<>();
        this.spacings = new List<>();
        this.offsets = new List<>();
        this.flagStack = new List<>();
        this.cachedFonts = new List<>();
        this.fontList = new List<>();
        this.defaultBox = Point4.empty();
    }

    /**
     * Converts the requested rectangle from top-left page coordinates to the bottom-up integer
     * rectangle the extractor takes: y becomes page height minus y minus height, each value
     * rounded. With page height 792 and a box at y 100 of height 50, the extractor gets y 642.
     * Extraction runs under the invariant culture, and when the document may draw a watermark, the
     * watermark text and a line break are put in front of the result.
     */
    @RequiresApi(api = 21)
    private String extractRegionText(PdfRectangle2 bounds) throws com.spire.ms.System.Exception {
        CultureInfo old = ThreadContext.current().getCulture();
        ThreadContext.current().setCulture(CultureInfo.getInvariantCulture());
        IntRect rect = new IntRect((int) MathHelper.round(bounds.getX()), (int) MathHelper.round((getSize().getHeight() - bounds.getY()) - bounds.getHeight()), (int) MathHelper.round(bounds.getWidth()), (int) MathHelper.round(bounds.getHeight()));
        String result = new TextExtractor().extract(this, true, rect);
        ThreadContext.current().setCulture(old);
        if (getDocument().canDrawWatermark()) {
            return new StringBuilder().insert(0, MessageStrings.get("")).append(PdfDocumentBase.getWatermarkText(false)).append("\r\n").append(result).toString();
        }
        return result;
    }

    /**
     * Works like extractRegionText but truncates instead of rounding, passes an empty rectangle
     * when bounds equals the empty rectangle, and passes false as the extractor's second argument.
     * With page height 792, bounds (10.7, 100, 200.9, 50) become (10, 642, 200, 50). No watermark
     * is added on this path.
     */
    private String extractTextByStrategy(PdfRectangle2 bounds, SimpleTextExtractionStrategy strategy) throws com.spire.ms.System.Exception {
        CultureInfo old = ThreadContext.current().getCulture();
        ThreadContext.current().setCulture(CultureInfo.getInvariantCulture());
        IntRect bound = IntRect.empty();
        if (!PdfRectangle2.areEqual(bounds, PdfRectangle2.empty())) {
            bound = new IntRect((int) bounds.getX(), (int) ((getSize().getHeight() - bounds.getY()) - bounds.getHeight()), (int) bounds.getWidth(), (int) bounds.getHeight());
        }
        String result = new TextExtractor().extract(this, false, bound);
        ThreadContext.current().setCulture(old);
        return result;
    }

    /**
     * Finds a font's size by scanning the page's serialized content as text. From the first
     * occurrence of fontName it reads the rest of that line and, when the line splits into exactly
     * three space-separated tokens, parses the middle one. A line "F1 9 Tf" gives 9; a missing
     * name or any other token count keeps the default 12. The byte stream is closed in finally
     * even when parsing fails.
     */
    private float getFontSizeOf(String fontName) {
        float result = 12.0f;
        ByteArrayStream stream = new ByteArrayStream();
        try {
            getPageLayers().writeLayers(stream);
            String text = TextEncoding.getString(stream.toByteArray());
            TextScanner parser = new TextScanner(text);
            if (text.contains(fontName)) {
                parser.setIndex(text.indexOf(fontName));
                String[] rtlTokens = StringHelper.split(parser.readLine(), ' ');
                if (rtlTokens.length == 3) {
                    result = Float.parseFloat(rtlTokens[1]);
                }
            }
            return result;
        } finally {
            stream.close();
        }
    }

    /**
     * Reorders only the right-to-left span of text that passes matchesKey. The span runs from the
     * first right-to-left character to just after the last one and is passed to
     * BidiHelper.reorder, while the text before and after keeps its place. For "xy" followed by
     * two Hebrew letters and "z", rtlStart is 2 and rtlEnd is 4, so "xy" and "z" stay around the
     * reordered pair. Null, empty or non-matching text is returned as given.
     */
    private String normalizeInnerText(String text) {
        String rtlDataBefore;
        String rtlDataAfter;
        if (text != null && !"".equals(text) && matchesKey(text)) {
            int rtlStart = -1;
            int k = 0;
            while (true) {
                if (k >= text.length()) {
                    break;
                } else if (!isRightToLeft(text.charAt(k))) {
                    k++;
                } else {
                    rtlStart = k;
                    break;
                }
            }
            // Without a later right-to-left character the range ends where it starts
            int rtlEnd = rtlStart;
            int k2 = text.length() - 1;
            while (true) {
                if (k2 <= rtlStart) {
                    break;
                } else if (!isRightToLeft(text.charAt(k2))) {
                    k2--;
                } else {
                    rtlEnd = k2 + 1;
                    break;
                }
            }
            if (rtlStart > 0) {
                rtlDataBefore = text.substring(0, rtlStart);
            } else {
                rtlDataBefore = "";
            }
            int rtlDataContentStart = rtlStart;
            int rtlDataContentEnd = rtlDataContentStart + (rtlEnd - rtlStart);
            String rtlData2 = text.substring(rtlDataContentStart, rtlDataContentEnd);
            if (rtlEnd < text.length()) {
                rtlDataAfter = text.substring(rtlEnd);
            } else {
                rtlDataAfter = "";
            }
            String normalizedRtlDataContent = BidiHelper.reorder(rtlData2);
            return new StringBuilder().insert(0, rtlDataBefore).append(normalizedRtlDataContent).append(rtlDataAfter).toString();
        }
        return text;
    }

    /**
     * Moves one marker character to the end of the string when the character right after it
     * matches the pattern from MessageStrings, so "ab" + marker + "cd" becomes "abcd" + marker.
     * The candidate markers are tried in order and the first position found is used. Strings
     * shorter than two characters, or with no candidate found, come back unchanged.
     */
    private String reorderMarkers(String str) {
        if (str.length() >= 2) {
            int index1 = str.indexOf("");
            if (index1 < 0) {
                index1 = str.indexOf("");
            }
            if (index1 < 0) {
                index1 = str.indexOf("");
            }
            if (index1 < 0) {
                index1 = str.indexOf(ResourceStrings.get(""));
            }
            // The index1 + 1 < length test makes sure a following character exists before
            // substring reads it.
            if (index1 >= 0 && index1 + 1 < str.length() && TextMatcher.matches(str.substring(index1 + 1, index1 + 1 + 1), MessageStrings.get(""))) {
                String prefix2 = str.substring(0, index1);
                String marker2 = str.substring(index1, index1 + 1);
                String suffix2 = str.substring(index1 + 1);
                str = new StringBuilder().insert(0, prefix2).append(suffix2).append(marker2).toString();
            }
            return str;
        }
        return str;
    }
    /**
     * Vertical position of the previous run in applyContentOperators, copied from currentX before
     * currentX is updated.
     */
    private float previousTextY;
    /**
     * Horizontal start of the current run, taken from the matrix translation; endX is this plus
     * the run's total width.
     */
    private float startX;
    /**
     * An empty region means drawBackground fills the whole canvas; setBackgroundRegion narrows the
     * background to this rectangle.
     */
    private PdfRectangle2 backgroundRegion = PdfRectangle2.EMPTY.Clone();
    /**
     * In applyContentOperators it is applied on top of currentMatrix for each run when set. In
     * findTextWithOptions it carries the run position and defaults to a matrix that moves y by the
     * canvas height.
     */
    private Matrix5 textMatrix;
    /**
     * Search text of the current findTextWithOptions call; drawXObject passes it on when it
     * recurses into a form XObject.
     */
    private String searchedText = "";
    /**
     * charSpacing of the previous run. Divided by 3.99 and rounded, it gives the number of spaces
     * put between merged runs.
     */
    private float previousCharSpacing = 0f;

    /**
     * Replays a content operator list to build positioned text runs in encodingTable and
     * fontTable, tracking the same kind of graphics and text state as findTextWithOptions. The
     * optional flag defaults to true and is forwarded to applyFont; passing more than one value
     * throws. Operator names are cleaned of ignoredChars and trimmed before the lookup, and the
     * state cases update matrices, leading, spacing and scaling that the text cases then read.
     */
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
                switch (operatorSwitch.lookup(str)) {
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
                        // Moves to the next line by the current leading and marks a line break in
                        // extractedText.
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
                        // A line move also stores a line break in fontTable under its operand pair
                        // as "|x|y", so the position table shows where lines changed. The two
                        // string comparisons decide whether newTextLine also sets the leading from
                        // the vertical offset.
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
                        // A font operator with size 0 is ignored, so the previous font stays
                        // current; a non-numeric size throws NumberFormatException.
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
                            // The canvas state and currentMatrix are saved before the run and
                            // restored at its end, so applying textMatrix for measuring leaves no
                            // lasting change.
                            GraphicsState4 state = null;
                            if (getCanvasState() != null) {
                                state = getCanvasState().save();
                            }
                            // Without a matrix yet, a default one is created whose y translation
                            // is the canvas height.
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
                            // The run's scale is the square root of |a·d| + |b·c| of the current
                            // matrix. A matrix (2, 0, 0, 2) gives 4 and so a scale of 2; a
                            // degenerate matrix is treated as 1 so widths do not collapse to zero.
                            double scaleX = Math.abs(this.currentMatrix.getElements()[0] * this.currentMatrix.getElements()[3])
                                    + Math.abs(this.currentMatrix.getElements()[1] * this.currentMatrix.getElements()[2]);
                            if (scaleX == 0d) {
                                scaleX = 1d;
                            }
                            this.currentScale = (float) Math.sqrt(scaleX);
                            // scaledY is the effective text height, and every width term below is
                            // multiplied by it.
                            float scaledY = Math.abs(this.ctmScale * this.currentScale);
                            float scaledSpaceWidth = spaceWidth * scaledY;
                            float scaledCharWidth = spaceCharWidth * scaledY;
                            float characterSpacing = 0f;
                            // Character spacing applies between characters only: "abc" with
                            // charSpacing 0.5 and scaledY 10 adds 2 × 0.5 × 10 = 10.
                            if (this.charSpacing != 0) {
                                characterSpacing = this.charSpacing * (stringToDraw.length() - 1) * scaledY;
                            }
                            float wordSpacing = 0f;
                            if (this.wordSpacing != 0 && stringToDraw.contains(" ")) {
                                String[] splitText = StringUtils2.splitOnChar(stringToDraw, ' ');
                                wordSpacing = this.wordSpacing * (splitText.length - 1) * scaledY;
                            }
                            // Total width is character spacing plus word spacing plus the width of
                            // leading spaces, and the glyph widths from computeCharWidths are
                            // added next; endX is startX plus that total.
                            float additionalTextWidth = characterSpacing + wordSpacing + scaledSpaceWidth + 0f;
                            String processedText = this.currentFont.processText(stringToDraw, "", false, false);
                            List[] endput = new List[] { null };
                            float scaledTextWidth = this.currentFont.computeCharWidths(stringToDraw, processedText,
                                    scaledY, this.horizontalScale / 100.00f, endput);
                            List charWidths = endput[0];
                            additionalTextWidth += scaledTextWidth;
                            this.endX = startX + additionalTextWidth;
                            // Runs are keyed by the integer part of their vertical position and by
                            // the start x plus the width of leading space characters. currentX
                            // 700.5 and res 84.0 give the key "700|84.0".
                            int seed = DataConverter
                                    .parseIntSimple(StringUtils2.splitOnChar("" + this.currentX, '.')[0]);
                            float res = scaledCharWidth + startX;
                            String temp = "" + seed + Character.toString(separator) + res;
                            if (encodingTable.containsKey(temp)) {
                                TextRun3 largerRun = (TextRun3) encodingTable.get(temp);
                                // A run meeting an existing key is merged when its text differs
                                // from the stored one, or when it repeats a single character at a
                                // text height below 20; any other repeat is dropped. Spaces are
                                // inserted in proportion to the previous char spacing: 8 / 3.99
                                // rounds to 2 spaces.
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
                                // A new run records the raw string, the decoded text, the total
                                // width and bounds starting at (startX, currentX) with the text
                                // height as height.
                                TextRun3 run = new TextRun3();
                                run.sourceText = stringToDraw;
                                run.text = processedText;
                                run.width = additionalTextWidth;
                                run.size = new SizeVector(additionalTextWidth, scaledY);
                                run.bounds = new PdfRectangle2(startX, currentX, additionalTextWidth, scaledY);
                                encodingTable.put(temp, run);
                            }
                            this.previousCharSpacing = this.charSpacing;

                            // fontTable gets the decoded text under "|seed|x", the same position
                            // form used for line breaks, so both kinds of entry can be read back
                            // from one table.
                            String fontKey = "" + Character.toString(this.separator) + seed
                                    + Character.toString(this.separator) + res;
                            this.fontTable.put(fontKey, processedText);

                            // Pops the matrix pushed before measuring. The canvas state is
                            // restored only if one was saved and the canvas still exists.
                            this.currentMatrix = (Matrix5) this.colorStack.pop();
                            if (state != null && getCanvasState() != null) {
                                getCanvasState().restore(state);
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



    /**
     * Gives the page area from the section when there is one. Otherwise it uses the document's
     * page settings: the content size offset by the left and top margins when printSettings is
     * true, and the full page size at the origin when it is false. Without a document the result
     * is an empty size at the origin.
     */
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
                        ? SizeVector.fromSizeF(parentDoc.getPageSettings().getContentSize())
                        : SizeVector.fromSizeF(parentDoc.getPageSettings().getSize());
                float x = (printSettings) ? parentDoc.getPageSettings().getMargins().getLeft() : 0;
                float y = (printSettings) ? parentDoc.getPageSettings().getMargins().getTop() : 0;
                pageOrigin = new Point4(x, y);
            }
            bounds = new PdfRectangle2(pageOrigin, pageSize);
        }
        return bounds;
    }

    /**
     * Parses six operands into a new transform and stores it with setTransform, which also resets
     * lineOffset and flags a pending clip. Only PdfException2 is caught. A non-numeric operand
     * raises NumberFormatException and fewer than six operands raise
     * ArrayIndexOutOfBoundsException, and both reach the caller.
     */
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

    /**
     * Turns colour operands into an RGB triple and hands it to applyColor under the operator tag
     * op. It acts when there are three or four operands, when no colour space is known, or when
     * the space is not RGB; an RGB space given one, two or five operands is left alone.
     */
    private void setColor(String[] operands, String op, PdfColorSpace khodCS) {
        boolean filter = false;
        float[] rgb = new float[] { 0, 0, 0 };
        if (operands.length == 3 || operands.length == 4 || khodCS == null
                || khodCS.getKind() != ColorSpaceType.RGB) {
            // Components are parsed under the invariant culture. In RGB spaces, CalRGB and two- or
            // four-component spaces go through toRgb, while plain three-value RGB is stored
            // reversed into rgb, which applyColor reverses again.
            if (khodCS != null) {
                CultureInfo ci = ContextManager.getInstance().getSystemUICulture();
                ContextManager.getInstance().setCurrent((CultureInfo.getCachedInvariant()));
                float[] components = new float[operands.length];
                for (int i = 0; i < operands.length; i++) {
                    float[] parsed = new float[] { components[i] };
                    FloatParser.tryParseFloat(operands[i], parsed);
                    components[i] = parsed[0];
                }
                if (khodCS.getKind() == ColorSpaceType.RGB) {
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
                // Four operands ending in a name that starts with '/' make applyColor run here,
                // and filter stops it from being called a second time below.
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
                // Without a colour space, operands that start with a name give white (1, 1, 1);
                // otherwise the first number is used as a grey level for all three channels, so
                // "0.5" gives (0.5, 0.5, 0.5).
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

    /**
     * Draws each annotation's appearance onto the target canvas. Entries may be references or
     * direct dictionaries; the template comes from getAppearanceTemplate and its Rect origin is
     * converted by adjustYPosition from bottom-up PDF space to the canvas's top-down space.
     * Annotations without an appearance template are skipped.
     */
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

    /**
     * Removes the marker character wherever it precedes one of three specific characters, and
     * drops a marker that ends the text. The search resumes one past the removal point, which now
     * holds the character that followed the marker, so that character is kept and not examined as
     * a marker again. The loop ends when no further marker is found.
     */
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

    /**
     * Rebuilds the page's content stream from the annotation widgets and the given XDP text. The
     * helper's widget list is cleared and dropped, then initialize runs with the building flag set
     * so the list is filled again. FieldTreeBuilder turns that list and the helper's tree root
     * into a stream that becomes Contents. Layers are cleared and the image cache emptied
     * afterwards, so later reads work from the new stream.
     */
    private void setContents(String xdp) {
        ContextManager.getInstance().getSystemUICulture();
        ContextManager.getInstance().setCurrent((CultureInfo.getCachedInvariant()));

        if (getAnnotationWidgetHelper().widgetList != null) {
            getAnnotationWidgetHelper().widgetList.clear();
            getAnnotationWidgetHelper().widgetList = null;
        }

        getAnnotationWidgetHelper().setBuilding(true);
        getAnnotationWidgetHelper().initialize(this, true);
        getAnnotationWidgetHelper().setBuilding(false);

        FieldTreeBuilder fieldTreeBuilder = new FieldTreeBuilder();
        PdfStream stream = fieldTreeBuilder.buildFieldTree(getAnnotationWidgetHelper().widgetList,
                getAnnotationWidgetHelper().treeRoot, xdp, null);
        this.pageDictionary.put("Contents", new PdfReference2(stream));
        getPageLayers().clearAllLayers();
        getAnnotationWidgetHelper().clearImageCache();
    }

    /**
     * Splits every multi-character run into one run per character with an equal share of the
     * width. Runs are looked up in encodingTable under the keys of encoding, and new keys keep the
     * first coordinate while stepping the second by the character width. So "abc" of width 30 at
     * "700|84.0" becomes runs at "700.0|84.0", "700.0|94.0" and "700.0|104.0". Keys are collected
     * first and removed after the loop, so the key set does not change while it is iterated.
     */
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

                    // When two characters produce the same key, the first one is kept and the
                    // later one is dropped.
                    if (!added.containsKey(xpos + "|" + ypos))
                        added.addItem(xpos + "|" + ypos, extra);

                    ypos += separatorWidth;
                }
            }
        }
        // The originals are removed from the table passed in, while the split runs go into
        // encodingTable, and encodingTable is what the method returns.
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

    /**
     * Looks up a form resource by the first operand with the slash removed: first in the given
     * resource's own map, then in resources by the plain name, then by the name plus a suffix. It
     * runs findTextWithOptions on the form's content with the current searchedText. Extra operands
     * are dropped, and results go into the shared findResults, so text inside forms is found along
     * with the page's text.
     */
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
                findTextWithOptions(searchedText, xobjectResource, content);
            }
        }
    }

    @RequiresApi(api = 21)
    private SizeVector getSizeRectangle() {
        return SizeVector.fromSizeF(getSize());
    }

    /**
     * Uses the inherited CropBox when one is present and is an array, otherwise the media box.
     * Entries map as in resolveTrimBox, with entry 1 standing in for a zero height.
     */
    private PdfRectangle2 getCropBox2() {
        PdfRectangle2 mediabox = getMediaBox2();
        if (getPageDictionary().getInheritedValue(getObjectResolver(), "CropBox", "Parent") != null) {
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

    /**
     * Parses the colour space named by the first operand, with slashes removed, against the page
     * resources, the widget helper's resources and resourceMap. Any exception yields null, which
     * setColor treats as no colour space.
     */
    private PdfColorSpace loadImage(String[] operands) {
        PdfColorSpace space = null;
        String name = operands[0];
        name = name.replace("/", "");

        try {
            space = PdfColorSpace.parse(new PdfName(name), this.getResources(), this.getAnnotationWidgetHelper().getResources(), this.resourceMap);
        } catch (Exception e) {
        }
        return space;
    }

    /**
     * Selects the runs whose area meets boundaries and groups them into lines. The first key part
     * is read as y and the second as x. A run is kept when its x range overlaps the box
     * horizontally, its y is greater than the box's y, and y minus 80% of its height is less than
     * the box's y plus height. Box (0, 100, 200, 50) keeps a run at y 120 of height 10, since 120
     * > 100 and 112 < 150.
     */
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

        // The kept keys are sorted by TextPositionComparator before grouping, so lines are formed
        // from neighbouring positions in that order.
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
                // The tolerance is 1 unit: keys at 700 and 700.5 stay on one line, while 700 and
                // 680 start a new one.
                if (Math.abs(prevY - currentY) > 1f) {
                    runs = new List<String>();
                    lines.add(runs);
                }
                runs.add(textPositions.get_Item(index));
                previous = textPositions.get_Item(index);

            }
        }
        // Inside each line the runs are ordered by TextRunComparator, after the lines themselves
        // are fixed.
        for (List<String> line : lines) {
            line.sort(new TextRunComparator(this, null));
        }

        return lines;

    }
    /**
     * Parallel lists filled by loadFonts: the font resource names here and, at the same index,
     * their values in annotationRefs. getFonts walks annotationRefs and expects each value to be a
     * reference.
     */
    private List<PdfName> annotationRefs2 = null;
    public List<PdfObject3> annotationRefs = null;

    private Matrix5 transformMatrix;
    private String keyName;
    private float lineOffset = 0;

    /**
     * Object numbers of the form's widget dictionaries, built once by isFormField on its first
     * call.
     */
    private List fieldIds;

    /**
     * Fills annotationRefs2 and annotationRefs with the names and values of a font dictionary
     * reachable from pageResources. It tries a Font dictionary in Resources, then fonts in nested
     * form XObjects found through findResourceByKey, then a Font entry held as a reference, then
     * the Resources of each XObject. When the Resources entry itself is a reference, it is
     * resolved and its Font dictionary or referenced Font is used. Nothing is filled when no font
     * dictionary is found, so both lists then keep their earlier contents.
     */
    private void loadFonts(PdfDictionary5 pageResources) throws com.spire.ms.System.Exception {
        PdfDictionary5 font = null;

        if (pageResources.containsKey("Resources")) {
            PdfDictionary5 resources = TypeUtil.asType(pageResources.get("Resources"), PdfDictionary5.class);
            if (resources != null) {
                if (resources.containsKey("Font")) {
                    font = TypeUtil.asType(resources.get("Font"), PdfDictionary5.class);

                } else {
                    PdfObject3 map = findResourceByKey(getResources());
                    PdfDictionary5 mapDict = null;
                    // Walks down nested form resources. Within one level the last referenced entry
                    // with Resources wins; if it has Font the walk stops, otherwise it continues
                    // from its XObject dictionary, and an exception there ends the walk.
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

                // Last resort: each XObject whose Resources hold Font replaces both lists, so they
                // end with the fonts of the last such XObject.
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
                // Resources held as an indirect reference made asType return null above, so the
                // reference is resolved here before Font is read.
                PdfReference2 ref2 = TypeUtil.asType(pageResources.get("Resources"), PdfReference2.class);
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

    /**
     * Scales each component to 0–255: values above 1 are taken as already in that range, others
     * are multiplied by 255, then truncated and masked to one byte, so 0.5 gives 127 and 200 stays
     * 200. fromArgb receives the third, second and first components in that order; for three plain
     * RGB operands setColor stored them reversed, so they arrive in operand order. Only one
     * operator tag sets the fill colour of getResourcesMap; other tags change nothing.
     */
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
            getResourcesMap().setFillColor(cl);
        }

    }

    /**
     * Rewrites the page content without the operators that draw resourceName, then removes that
     * name from the XObject dictionary. The layers are serialized and reparsed; operators with the
     * matched name are copied only when their first operand, slash removed, differs from
     * resourceName, and every other operator is copied as it is. The new stream becomes Contents;
     * a parse failure is printed and whatever was written before it is still used.
     */
    private void removeResource(String resourceName) throws com.spire.ms.System.Exception {
        this.getOrCreateContents();
        PdfArray2 array = new PdfArray2();
        ByteArrayStream rasterStream = new ByteArrayStream();
        PdfStream stream = new PdfStream();
        ContentWriter2 cs = new ContentWriter2(stream);

        try {
            getPageLayers().writeLayers(rasterStream);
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
            // Only the first key equal to resourceName is removed; the loop stops right away
            // because the dictionary has just changed under its iterator.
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

    /**
     * Stores the colour in the form drawBackground reads and marks the dictionary modified so the
     * change is written.
     */
    private void setPageColor(PdfColor value) {
        backgroundColorValue = ColorValue.fromEpc(value);
        pageDictionary.setModified(true);

    }

    /**
     * Width and height of an annotation's Rect via readBoxSize, which throws when Rect is missing
     * or has fewer than four entries.
     */
    private SizeVector readRect(PdfDictionary5 item) {
        return readBoxSize(item, "Rect");
    }

    /**
     * Computes summary contents size of page.
     */
    @RequiresApi(api = 21)
    private PdfRectangle2 computeContentBox(boolean isOldVersion) {
        PdfRectangle2 value = PdfRectangle2.Empty.Clone();
        // With a section, the section's page bounds are used as they are and no margins are
        // applied here.
        if (section != null && this.getSection() != null) {
            value = PdfRectangle2.fromRectF(this.getSection().getPageBounds(this, true));

        } else {
            // isOldVersion picks the full page size, otherwise the content size, and it is also
            // passed on as the flag that adds document margins. includeMargins stays true unless
            // templates exist and do not apply to this page, and it is forwarded to the
            // template-element lookups. With size 612 × 792, margins of 72 on every side, no
            // template elements and isOldVersion true, the result is (72, 72, 468, 648).
            value.setSize(isOldVersion ? SizeVector.fromSizeF(getDocument().getPageSettings().getSize())
                    : SizeVector.fromSizeF(getDocument().getPageSettings().getContentSize()));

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

    /**
     * Reads MediaBox from the page or its Parent chain, with the entry layout described at
     * resolveTrimBox; without one it returns an empty rectangle.
     */
    private PdfRectangle2 getMediaBox2() {
        PdfRectangle2 result = PdfRectangle2.Empty.Clone();
        PdfArray2 mediaBoxA = TypeUtil.asType(getPageDictionary().getInherited(getObjectResolver(), "MediaBox", "Parent"), PdfArray2.class);
        if (mediaBoxA != null) {
            float widthMax = TypeUtil.asType(mediaBoxA.get(2), PdfNumber2.class).floatValue();
            float heightMax = TypeUtil.asType(mediaBoxA.get(3), PdfNumber2.class).floatValue();
            heightMax = (heightMax != 0) ? TypeUtil.asType(mediaBoxA.get(3), PdfNumber2.class).floatValue() : TypeUtil.asType(mediaBoxA.get(1), PdfNumber2.class).floatValue();
            float x = TypeUtil.asType(mediaBoxA.get(0), PdfNumber2.class).floatValue();
            float y = TypeUtil.asType(mediaBoxA.get(1), PdfNumber2.class).floatValue();
            result = new PdfRectangle2(new Point4(x, y), new SizeVector(widthMax, heightMax));

        }
        return result;
    }

    /**
     * Finds an annotation's appearance stream. A nested dictionary is read from the annotation,
     * then one entry of it; when that entry is a stream it is used directly, otherwise a sub-entry
     * is picked by a name taken from the annotation when present, or else by the first key. The
     * stream becomes a PdfTemplate whose bounds come from Rect. Returns null when any level is
     * missing.
     */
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

    /**
     * Measures text on a 1 × 1 bitmap used only as a measuring surface. "a b c" is measured as
     * width("abc") plus 2 × width(" "), with different format flags for the space measurement. The
     * graphics object and then the bitmap are disposed in nested finally blocks, even when
     * measuring throws.
     */
    private float measureTextWidth(FontCache font, String text) {
        PdfBitmap4 image = new PdfBitmap4(1, 1);
        try {
            PdfCanvas2 graphics = PdfCanvas2.of(image);
            try {
                graphics.setTextRenderingHint(3);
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

    /**
     * Resolves an annotation's Dest into an explicit destination array: a name is looked up as a
     * named object, a string as a named destination, and an array is taken as it is. The result is
     * wrapped in a new PdfArray2 so the copied annotation gets its own array; it is null when Dest
     * resolves to none of these.
     */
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

    /**
     * Moves to the start of the next line by (0, -leading), so with leading 14 newTextLine gets
     * "0" and "-14". The leading itself stays unchanged because isOffset is false.
     */
    private void resetTranslation() {
        String[] operands = new String[2];
        operands[0] = "0";
        operands[1] = FloatUtils.toPlainString(-this.getLeading());

        newTextLine(operands, false);

    }

    /**
     * Each transform change resets lineOffset to 0 and flags a pending clip, so per-line offsets
     * start again after the transform is replaced.
     */
    private void setTransform(Matrix5 value) {
        this.transformMatrix = value;
        this.lineOffset = 0;
        clipPending = true;
    }

    // Wraps the page content in a saved graphics state (q ... Q).
    private void wrapContentWithState() {
        // A single stream is wrapped when its last or second-to-last byte is Q. Four bytes are
        // added, "q\n" in front and "\nQ" at the end, so 10 bytes become 14.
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
            // With several layers, the first stream gets "\nq" in front unless it starts with BT
            // or already starts with q. The closing "\nQ" goes onto the stream counted last only
            // when that count equals the layer count, that is, when every layer holds a stream.
            for (int j = 0; j < this.layers.getCount(); j++) {
                PdfPageLayer layer = this.layers.getLayer(j);
                if (null != layer && TypeUtil.asType(layer, IPdfWrapper.class).getElement() instanceof PdfStream) {
                    stream = TypeUtil.asType(TypeUtil.asType(layer, IPdfWrapper.class).getElement(), PdfStream.class);
                    if (stream != null) {
                        streamCount += 1;
                        if (streamCount == 1) {
                            byte[] contentData = stream.getData();
                            // st skips one leading newline so the BT test looks at the first
                            // content byte; when BT is found no opening q is added and so no
                            // closing Q follows.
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
                    PdfDictionary5 dict = fld.resolveWidget(fld.getDictionary(), fld.getDocument3());

                    NumericPair key = this.getObjectResolver().getReferenceKey(dict);
                    fieldIds.add(key.primary);
                }
            }
        }
        PdfReference2 rf = TypeUtil.asType(reference, PdfReference2.class);
        return (fcc.getForm() != null) && (fieldIds.size() > 0) && (rf.getReferenceKey() != null) && (fieldIds.contains(rf.getReferenceKey().primary));


    }

    /**
     * Converts a bottom-up PDF origin to the canvas's top-down origin: y becomes canvas height
     * minus y minus template height, so 792, 700 and 20 give 72. The point passed in is changed
     * and returned.
     */
    private Point4 adjustYPosition(Point4 position, PdfCanvas g, PdfTemplate template) {
        position.setY(g.getSize().getHeight() - position.getY() - template.getHeight());
        return position;
    }

    /**
     * Finds Rotate on the page or on the nearest Parent that has it, as a direct number or through
     * a reference, and defaults to 0. Degrees become quarter turns folded into 0–3: 90 gives 1,
     * 450 gives 1, -90 gives -1 and then 3, and 45 gives 0 because integer division truncates.
     */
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

    /**
     * Bleed box when the page dictionary itself has BleedBox, with the value read through
     * inheritance, otherwise the crop box; entries map as in resolveTrimBox.
     */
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

    /**
     * Stores the first operand containing a slash, with slashes removed, as keyName; keyName keeps
     * its old value when no operand has one.
     */
    private void extractKeyName(String[] arr) {
        for (int j = 0; j < arr.length; j++) {
            if ((arr[j]).contains("/")) {
                keyName = arr[j].replace("/", "");
                break;
            }
        }
    }

    /**
     * Builds the XObject and font lookups for nested forms in mergePageResources.
     */
    private PdfResourceCollector resourceMerger = new PdfResourceCollector();

    /**
     * Replays a named form resource inside the current text pass. The name is the first operand
     * with a suffix added and slashes removed. When merged has it, a lookup of the form's own
     * XObjects and fonts is built from its Resources, direct or referenced, and its operators run
     * through applyContentOperators with that lookup. The parent lookup is not merged in, so names
     * used inside the form have to be declared in the form's own resources; a name missing from
     * merged is ignored.
     */
    private void mergePageResources(String[] cmdParts, PdfKeyLookup merged) {
        String[] key = {cmdParts[0] + BufferCursor2.decodeString("")};

        if (merged.containsKey(stripSlash(key[0]))) {
            PdfResource plotStream = TypeUtil.castTo(merged.get(stripSlash(key[0])), PdfResource.class);
            ItemList5 ops = TypeUtil.castTo(merged.get(stripSlash(key[0])), PdfResource.class).getOperations();
            PdfDictionary5 plotStreamDict = TypeUtil.castTo(merged.get(stripSlash(key[0])), PdfResource.class).getDictionary();
            PdfKeyLookup plotResources = new PdfKeyLookup();
            PdfDictionary5 plotPageResources = new PdfDictionary5();
            if (plotStreamDict.containsKey("Resources")) {
                PdfDictionary5 plotPageResourcesDict;
                // The resources entry may be an indirect reference
                if (plotStreamDict.get("Resources") instanceof PdfReference2)
                {
                    plotPageResourcesDict = TypeUtil.castTo(TypeUtil.castTo(plotStreamDict.get("Resources"), PdfReference2.class).getObject(), PdfDictionary5.class);
                }
                else
                {
                    plotPageResourcesDict = TypeUtil.castTo(plotStreamDict.get("Resources"), PdfDictionary5.class);
                }

                plotResources = this.resourceMerger.mergeInto(plotResources, this.resourceMerger.collectXObjects(plotPageResourcesDict));
                plotResources = this.resourceMerger.mergeInto(plotResources, this.resourceMerger.collectPageFonts(plotPageResourcesDict));
            }
            this.applyContentOperators(ops, plotResources, true);
        }
    }

    /**
     * Supplies the box read by getArtBox. When the page dictionary has the key, the value found
     * with Parent inheritance gives origin, width and height as in resolveTrimBox; otherwise the
     * crop box is returned.
     */
    private PdfRectangle2 getInheritedBounds() {
        PdfRectangle2 bounds = this.getCropBox2();
        if (this.getPageDictionary().containsKey("")) {
            PdfArray2 plotBoundsArray = TypeUtil.castTo(this.getPageDictionary().getInheritedValue(this.getObjectResolver(), "", "Parent"), PdfArray2.class);
            float plotWidth = TypeUtil.castTo(plotBoundsArray.getItem(2), PdfNumber2.class).getFloatValue();
            // Fall back to the second entry when the fourth is zero
            float plotHeight = TypeUtil.castTo(plotBoundsArray.getItem(3), PdfNumber2.class).getFloatValue() != 0.0F ? TypeUtil.castTo(plotBoundsArray.getItem(3), PdfNumber2.class).getFloatValue() : TypeUtil.castTo(plotBoundsArray.getItem(1), PdfNumber2.class).getFloatValue();
            float x = TypeUtil.castTo(plotBoundsArray.getItem(0), PdfNumber2.class).getFloatValue();
            float y = TypeUtil.castTo(plotBoundsArray.getItem(1), PdfNumber2.class).getFloatValue();
            bounds = new PdfRectangle2(new Point4(x, y), new SizeVector(plotWidth, plotHeight));
        }

        return bounds;
    }

	/**
	 * When true, collectTextMatches builds its matcher with option value 66 instead of 0.
	 */
	private boolean ignoreCase = false;
	/**
	 * When true, finds get the raw line text from the layouter; otherwise their line text is the
	 * whole decoded text of the batch.
	 */
	private boolean lineTextEnabled = false;
	/**
	 * Start x of each line in collectTextMatches; its sort order decides how the other per-line
	 * lists are reordered.
	 */
	private List<Float> xPositions;
	private List<Float> wordSpacings;
	/**
	 * Per line, a font object for measureTextWidth, or null to fall back to summed glyph advances.
	 */
	private List<FontCache> styledFonts;
	private Matrix5 matrix;

	/**
	 * Runs the search over the batch of lines gathered so far and adds a PdfTextFind for every
	 * regex match. The per-line lists are reordered by ascending xPositions, each line is decoded
	 * by its layouter into segments, glyph advances and spacing adjustments, and the decoded lines
	 * are joined into one string. Each match index is mapped back to a start line and prefix
	 * length, and the widths of prefix and match are rebuilt from styled-font measurement or
	 * advances plus character, word and segment spacing. The per-line lists have to hold one entry
	 * per line, since every lookup uses the same line index.
	 */
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void collectTextMatches(PdfTextFindCollection result, String searchText) {
		// These dictionaries are keyed by line index, so the k-th line's segments, adjustments and
		// advances can be read back after the batch text has been joined.
		List<String> collectorIgnoreCaseRawLines = new List<String>();
		List<String> collectorIgnoreCaseLines = new List<String>();
		Dictionary<Integer, List<String>> collectorIgnoreCaseNormalizedSegmentsByLine = new Dictionary<Integer, List<String>>();
		Dictionary<Integer, List<String>> collectorIgnoreCaseSegmentsByLine = new Dictionary<Integer, List<String>>();
		Dictionary<Integer, List<Float>> collectorIgnoreCaseWidthAdjustmentsByLine = new Dictionary<Integer, List<Float>>();
		Dictionary<Integer, List<Float>> collectorIgnoreCaseAdvancesByLine = new Dictionary<Integer, List<Float>>();
		new List<FontCache>();
		// The index order sorts xPositions ascending; reorderByIndex then gives each list its
		// values in that order, so index k refers to the same line in all of them.
		int[] rowIndices = toIndexArray(xPositions);

		lineTexts = reorderByIndex(rowIndices, lineTexts);
		charSpacings2 = reorderByIndex(rowIndices, charSpacings2);
		horizontalScales = reorderByIndex(rowIndices, horizontalScales);
		fontSizes = reorderByIndex(rowIndices, fontSizes);
		wordSpacings = reorderByIndex(rowIndices, wordSpacings);
		flagStack = reorderByIndex(rowIndices, flagStack);
		charSpacings = reorderByIndex(rowIndices, charSpacings);
		leadings = reorderByIndex(rowIndices, leadings);
		fontList = reorderByIndex(rowIndices, fontList);

		String rawCarrier = "";
		String textSources = "";

		// decode every text line and collect its segments and glyph advances
		for (int lineIndex = 0; lineIndex < lineTexts.size(); lineIndex++) {
			String lineText = lineTexts.get_Item(lineIndex);
			PdfTextLayouter layouter = fontList.get_Item(lineIndex);
			float fs = fontSizes.get_Item(lineIndex).floatValue();
			List<String> segmentsDestination = new List<String>();
			List<String> progressSegments = new List<String>();
			List<Float> advanceDestination = new List<Float>();
			List<Float> sizeDestination = new List<Float>();
			float[] width = {0.0F};
			List[] segmentArray = {segmentsDestination};
			List[] advanceArray = {advanceDestination};
			// parseTextArray fills the segment list and the per-segment adjustments through
			// one-element arrays used as out parameters.
			String decoded = layouter.parseTextArray("", lineText, width, segmentArray, advanceArray);
			segmentsDestination = segmentArray[0];
			advanceDestination = advanceArray[0];
			collectorIgnoreCaseNormalizedSegmentsByLine.addItem(lineIndex, segmentsDestination);
			collectorIgnoreCaseWidthAdjustmentsByLine.addItem(lineIndex, advanceDestination);

			for (int i = 0; i < segmentsDestination.size(); i++) {
				String processedSegment = layouter.processText(segmentsDestination.get_Item(i), "", false, false);
				progressSegments.add(processedSegment);
			}

			collectorIgnoreCaseSegmentsByLine.addItem(lineIndex, progressSegments);
			String text = layouter.processText(decoded, "", false, false);
			float[] span = {0.0F};
			// rawCarrier is overwritten for each line, so after the loop it holds the last line's
			// raw text, which multi-line finds use as their line text.
			rawCarrier = layouter.computeSpaceWidths("", lineText, width, span);
			collectorIgnoreCaseRawLines.add(rawCarrier);
			collectorIgnoreCaseLines.add(text);
			textSources = StringUtils2.concat2(textSources, text);
			List[] registerArray = {sizeDestination};
			// Advances are computed at this line's font size with the class-wide horizontalScale,
			// and they serve as the per-character widths for prefixes and chunks.
			layouter.computeCharWidths(decoded, text, fs, horizontalScale / 100.0F, registerArray);
			collectorIgnoreCaseAdvancesByLine.addItem(lineIndex, registerArray[0]);
		}

		// Only the joined text is normalized; the per-line texts used below to map match indices
		// keep their decoded form.
		if (StringHelper2.needsNormalization(textSources)) {
			textSources = StringHelper2.normalize(textSources);
		}

		StringBuilder compactBuilder = new StringBuilder();

		// compactText drops ignorable characters. It only decides whether searching is worth
		// doing; the matches themselves are taken from textSources.
		for (int idx = 0; idx < textSources.length(); ++idx) {
			if (!CharClassifier.isIgnorable(textSources.charAt(idx))) {
				compactBuilder.append(textSources.charAt(idx));
			}
		}

		String compactText = compactBuilder.toString();
		searchText = searchText.replace(StringAccumulator.decodeText(""), "");
		searchText = searchText.replace(BufferCursor2.decodeText(""), "");
		StringBuilder patternBuilder = new StringBuilder();

		// Each ignorable character of the search text is replaced by a pattern piece from
		// StringAccumulator and the other characters are copied, forming the regex source.
		for (int idx = 0; idx < searchText.length(); ++idx) {
			if (CharClassifier.isIgnorable(searchText.charAt(idx))) {
				String str1 = StringAccumulator.decodeText("");
				StrBuilder.appendIfNotNull(patternBuilder, str1);
			} else {
				patternBuilder.append(searchText.charAt(idx));
			}
		}

		String searchTextWithoutSpacerUnderscore = patternBuilder.toString();
		BarcodeValidator regex = new BarcodeValidator(searchTextWithoutSpacerUnderscore, 0);
		if (ignoreCase)
			regex = new BarcodeValidator(searchTextWithoutSpacerUnderscore, 66);

		// Matches are collected only when the pattern is found in the full or the compact text and
		// the pattern itself is not empty.
		if (regex.canDecode(textSources) || regex.canDecode(compactText)) {
			if (!StringUtils2.isNullOrEmpty(searchTextWithoutSpacerUnderscore)) {
				ObjectList2 matchList = regex.decodeAll(textSources);
				if (matchList.size() == 0) {
					// retry with a separator allowed between every character
					StringBuilder spacedBuilder = new StringBuilder();

					// The fallback pattern keeps the non-ignorable characters of the search text,
					// puts a separator piece after every position but the last, and always uses
					// option value 66.
					for (int m = 0; m < searchText.length(); ++m) {
						if (!CharClassifier.isIgnorable(searchText.charAt(m))) {
							spacedBuilder.append(searchText.charAt(m));
						}

						if (m < searchText.length() - 1) {
							String str2 = BufferCursor2.decodeText("");
							StrBuilder.appendIfNotNull(spacedBuilder, str2);
						}
					}

					matchList = new BarcodeValidator(spacedBuilder.toString(), 66).decodeAll(textSources);
				}

				for (int m1 = 0; m1 < matchList.size(); m1++) {
					RegexPattern match = matchList.get(m1);
					int index = match.getStart();
					defaultBox.getX();
					defaultBox.getY();

					// locate the line in which the match starts
					int start = 0;
					int prefixCharCount = 0;
					boolean foundStart = false;
					int consumed = 0;
					// Line lengths are summed until they reach the match index. If the sum equals
					// it, the match begins exactly at the start of line k + 1 (foundStart); if it
					// passes it, the match begins inside line k, prefixCharCount characters in.
					// With lines "Hello" and "World", index 5 gives start 1 with foundStart, and
					// index 2 gives start 1 with prefix 2 and no foundStart.
					for (int k = 0; k < collectorIgnoreCaseLines.size(); k++) {
						int lineLength = collectorIgnoreCaseLines.get_Item(k).length();
						consumed += lineLength;
						if (consumed == index) {
							start = k + 1;
							prefixCharCount = lineLength;
							foundStart = true;
							break;
						}

						if (consumed > index) {
							start = k + 1;
							prefixCharCount = lineLength - (consumed - index);
							break;
						}
					}

					float xPos;
					float baseline;
					// A match at a line start takes that line's x, but a line with the same x as
					// the previous one takes the value stored in charSpacings2 for the previous
					// line. The horizontalScales value of the line serves as the baseline.
					if (foundStart) {
						xPos = xPositions.get_Item(start).floatValue();
						baseline = horizontalScales.get_Item(start).floatValue();
						if (start > 0 && xPositions.get_Item(start).floatValue() == xPositions.get_Item(start - 1).floatValue()) {
							xPos = charSpacings2.get_Item(start - 1).floatValue();
						}
					} else {
						// For a match inside a line, x is the line start plus the prefix glyph
						// width, plus adjustments × font size for the segments wholly before the
						// match, plus spacing from measureWidth and one more character spacing
						// when the prefix is not empty.
						int line = start - 1;
						float lineX = xPositions.get_Item(line).floatValue();
						baseline = horizontalScales.get_Item(line).floatValue();
						float lineStartX = line > 0 && xPositions.get_Item(line).floatValue() == xPositions.get_Item(line - 1).floatValue()
								? charSpacings2.get_Item(line - 1).floatValue() : lineX;
						List<Float> advances = collectorIgnoreCaseAdvancesByLine.get_Item(line);
						FontCache styledFont = styledFonts.get_Item(line);
						fontList.get_Item(line);
						String prefix = collectorIgnoreCaseLines.get_Item(line).substring(0, prefixCharCount);
						float prefixWidth;
						if (styledFont != null) {
							prefixWidth = measureTextWidth(styledFont, prefix) + 0.0F;
						} else {
							prefixWidth = 0.0F;
							for (int k = 0; k < prefixCharCount; k++) {
								prefixWidth += advances.get_Item(k);
							}
						}

						float fontSize = fontSizes.get_Item(line).floatValue();
						float wordSpacing = wordSpacings.get_Item(line).floatValue();
						boolean flag = flagStack.get_Item(line).booleanValue();
						List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(line);
						if (adjustments.size() > 0) {
							List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(line);
							int segmentCount = 0;
							int covered = 0;
							for (int k = 0; k < segments.size(); k++) {
								covered += segments.get_Item(k).length();
								if (covered == prefixCharCount) {
									segmentCount = k + 1;
									break;
								}

								if (covered > prefixCharCount) {
									segmentCount = k;
									break;
								}
							}

							// Adjustments of whole segments before the match are added; with
							// segmentCount 3 the first two adjustments count.
							for (int k = 0; k < segmentCount - 1; k++) {
								prefixWidth += adjustments.get_Item(k) * fontSize;
							}
						}

						float charSpacing = charSpacings.get(line).floatValue();
						float leading = leadings.get_Item(line).floatValue();
						String prefixText = collectorIgnoreCaseLines.get_Item(line).substring(0, prefixCharCount);
						float spacingWidth = measureWidth(prefixText, charSpacing, leading, fontSize, wordSpacing, flag);
						if (prefixText.length() != 0) {
							if (flag) {
								spacingWidth += charSpacing * fontSize;
							} else {
								spacingWidth += charSpacing * wordSpacing;
							}
						}

						// With line start 72, prefix glyphs 20 and spacing 3, the match starts at
						// x 95.
						xPos = spacingWidth + prefixWidth + lineStartX;
					}

					// locate the line in which the match ends
					int end;
					int endLength;
					// A match that starts at a line boundary is measured from that line onward:
					// line lengths are summed until they reach the match length, giving the end
					// line and how many of its characters belong to the match.
					if (foundStart) {
						end = 0;
						endLength = 0;
						int covered = 0;
						for (int k = start; k < collectorIgnoreCaseLines.size(); k++) {
							int lineLength = collectorIgnoreCaseLines.get_Item(k).length();
							covered += lineLength;
							if (covered == match.getValue().length()) {
								end = k + 1;
								endLength = lineLength;
								break;
							}

							if (covered > match.getValue().length()) {
								end = k + 1;
								endLength = lineLength - (covered - match.getValue().length());
								break;
							}
						}
					} else {
						// For a match inside a line, the characters left after the prefix are
						// counted first; if they cover the match, it ends on the same line. "Hello
						// World" with prefix 6 and a five-character match gives end == start.
						int covered = collectorIgnoreCaseLines.get_Item(start - 1).length() - prefixCharCount + 0;
						if (covered >= match.getValue().length()) {
							end = start;
							endLength = 0;
						} else {
							end = 0;
							endLength = 0;
							for (int k = start; k < collectorIgnoreCaseLines.size(); k++) {
								int lineLength = collectorIgnoreCaseLines.get_Item(k).length();
								covered += lineLength;
								if (covered == match.getValue().length()) {
									end = k + 1;
									endLength = lineLength;
									break;
								}

								if (covered > match.getValue().length()) {
									end = k + 1;
									endLength = lineLength - (covered - match.getValue().length());
									break;
								}
							}
						}
					}

					float figureWidth;
					if (end == start) {
						// the match lies within a single line
						FontCache styledFont = styledFonts.get_Item(start - 1);
						List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(start - 1);
						String chunk = collectorIgnoreCaseLines.get_Item(start - 1).substring(prefixCharCount,
								match.getValue().length() + prefixCharCount);
						float chunkWidth;
						if (styledFont != null) {
							chunkWidth = 0.0F + measureTextWidth(styledFont, chunk);
						} else {
							List<Float> advances = collectorIgnoreCaseAdvancesByLine.get_Item(start - 1);
							chunkWidth = 0.0F;
							for (int k = prefixCharCount; k < match.getValue().length() + prefixCharCount && k < advances.size(); k++) {
								chunkWidth = advances.get_Item(k) + chunkWidth;
							}
						}

						float fontSize = fontSizes.get_Item(start - 1).floatValue();
						float wordSpacing = wordSpacings.get_Item(start - 1).floatValue();
						float charSpacing = charSpacings.get_Item(start - 1).floatValue();
						float leading = leadings.get_Item(start - 1).floatValue();
						boolean flag = flagStack.get_Item(start - 1).booleanValue();
						figureWidth = chunkWidth + measureWidth(match.getValue(), charSpacing, leading, fontSize, wordSpacing, flag);

						// firstSegment and segmentOffset place the match start inside the segment
						// list. For segments "ab" and "cde" with prefix 3, the sum reaches 5 > 3
						// at the second segment, so firstSegment is 1 and segmentOffset is 1.
						int firstSegment = 0;
						int segmentOffset = 0;
						int covered = 0;
						for (int k = 0; k < segments.size(); k++) {
							covered += segments.get_Item(k).length();
							if (covered == prefixCharCount) {
								firstSegment = k + 1;
								break;
							}

							if (covered > prefixCharCount) {
								firstSegment = k;
								segmentOffset = segments.get_Item(k).length() - (covered - prefixCharCount);
								break;
							}
						}

						// lastSegment is the first segment at which the match length is reached,
						// counting the first segment only from segmentOffset on.
						int lastSegment = 0;
						int matchCovered = 0;
						for (int k = firstSegment; k < segments.size(); k++) {
							if (k == firstSegment) {
								matchCovered = segments.get_Item(k).length() - segmentOffset + matchCovered;
							} else {
								matchCovered = segments.get_Item(k).length() + matchCovered;
							}

							if (matchCovered == match.getValue().length() || matchCovered > match.getValue().length()) {
								lastSegment = k;
								break;
							}
						}

						List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(start - 1);
						// Adjustments are added only between the crossed segments, for k from
						// firstSegment up to but not including lastSegment.
						if (adjustments.size() > 0 && lastSegment > firstSegment) {
							for (int k = firstSegment; k < lastSegment; k++) {
								figureWidth += adjustments.get_Item(k) * fontSize;
							}
						}
					} else {
						// the match spans several lines
						int advanceLine;
						// Multi-line match: the width is built from the tail of the first line,
						// the gap to the next line's x, whole middle lines with their gaps, and
						// the covered part of the end line. Advances come from line start for a
						// boundary start and from start - 1 otherwise.
						if (foundStart) {
							advanceLine = start;
						} else {
							advanceLine = start - 1;
						}

						List<Float> advances = collectorIgnoreCaseAdvancesByLine.get_Item(advanceLine);
						// The first line adds its tail only when the prefix does not cover the
						// whole line; otherwise the width starts at 0.
						if (prefixCharCount < collectorIgnoreCaseLines.get_Item(start - 1).length()) {
							FontCache styledFont = styledFonts.get_Item(start - 1);
							float fontSize = fontSizes.get_Item(start - 1).floatValue();
							float wordSpacing = wordSpacings.get_Item(start - 1).floatValue();
							String firstLine = collectorIgnoreCaseLines.get_Item(start - 1);
							List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(start - 1);
							List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(start - 1);
							String tail = firstLine.substring(prefixCharCount);
							float currentWidth = xPositions.get_Item(start - 1).floatValue();
							float tailWidth;
							if (styledFont != null) {
								tailWidth = 0.0F + measureTextWidth(styledFont, tail);
								currentWidth += measureTextWidth(styledFont, firstLine);
							} else {
								tailWidth = 0.0F;
								for (int k = prefixCharCount; k < collectorIgnoreCaseLines.get_Item(start - 1).length(); k++) {
									tailWidth += advances.get_Item(k);
								}

								for (int k = 0; k < advances.size(); k++) {
									currentWidth = advances.get_Item(k) + currentWidth;
								}
							}

							float charSpacing = charSpacings.get_Item(start - 1).floatValue();
							float leading = leadings.get_Item(start - 1).floatValue();
							boolean flag = flagStack.get_Item(start - 1).booleanValue();
							figureWidth = tailWidth + measureWidth(tail, charSpacing, leading, fontSize, wordSpacing, flag);
							// lineEnd is where the first line's text finishes, its x plus full
							// width and spacing; the line's adjustments are added to it below.
							float lineEnd = currentWidth + measureWidth(firstLine, charSpacing, leading, fontSize, wordSpacing, flag);

							int firstSegment = 0;
							int covered = 0;
							for (int k = 0; k < segments.size(); k++) {
								covered += segments.get_Item(k).length();
								if (covered == prefixCharCount) {
									firstSegment = k + 1;
									break;
								}

								if (covered > prefixCharCount) {
									firstSegment = k;
									break;
								}
							}

							if (adjustments.size() > 0) {
								for (int k = 0; k < adjustments.size(); k++) {
									lineEnd = adjustments.get_Item(k) * fontSize + lineEnd;
								}

								if (firstSegment < adjustments.size() - 1) {
									for (int k = firstSegment; k < adjustments.size(); k++) {
										figureWidth = adjustments.get_Item(k) * fontSize + figureWidth;
									}
								}
							}

							// Any difference between the first line's end and the next line's x is
							// added, so the box bridges the gap between the pieces of the match.
							float nextX = xPositions.get_Item(start).floatValue();
							if (lineEnd != nextX) {
								figureWidth += nextX - lineEnd;
							}
						} else {
							figureWidth = 0.0F;
						}

						// Lines between start and end: every line but the last is counted fully
						// together with the gap to the next line's x, and the last counts only its
						// first endLength characters.
						for (int k = start; k < end; k++) {
							List<Float> lineAdvances = collectorIgnoreCaseAdvancesByLine.get_Item(k);
							collectorIgnoreCaseLines.get_Item(k).length();
							FontCache styledFont = styledFonts.get_Item(k);
							if (k < end - 1) {
								// a whole line inside the match, including the gap to the next line
								float lineWidth;
								if (styledFont != null) {
									lineWidth = 0.0F + measureTextWidth(styledFont, collectorIgnoreCaseLines.get_Item(k));
								} else {
									lineWidth = 0.0F;
									for (int j = 0; j < lineAdvances.size(); j++) {
										lineWidth = lineAdvances.get_Item(j) + lineWidth;
									}
								}

								float fontSize = fontSizes.get_Item(k).floatValue();
								float wordSpacing = wordSpacings.get_Item(k).floatValue();
								float charSpacing = charSpacings.get_Item(k).floatValue();
								float leading = leadings.get_Item(k).floatValue();
								boolean flag = flagStack.get_Item(k).booleanValue();
								float fullWidth = lineWidth + measureWidth(collectorIgnoreCaseLines.get_Item(k), charSpacing,
										leading, fontSize, wordSpacing, flag);
								List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(k);
								if (adjustments.size() > 0) {
									for (int j = 0; j < adjustments.size(); j++) {
										fullWidth += adjustments.get_Item(j) * fontSize;
									}
								}

								figureWidth += fullWidth;
								// A line at x 100 with full width 50 followed by one at x 160 adds
								// 50 plus a gap of 10.
								float lineRight = xPositions.get_Item(k).floatValue() + fullWidth;
								float nextX = xPositions.get_Item(k + 1).floatValue();
								if (lineRight != nextX) {
									figureWidth += nextX - lineRight;
								}
							} else {
								// the line in which the match ends
								if (styledFont != null) {
									figureWidth = measureTextWidth(styledFont, collectorIgnoreCaseLines.get_Item(k).substring(0, endLength))
											+ figureWidth;
								} else {
									for (int j = 0; j < endLength; j++) {
										figureWidth += lineAdvances.get_Item(j);
									}
								}

								float fontSize = fontSizes.get_Item(k).floatValue();
								float wordSpacing = wordSpacings.get_Item(k).floatValue();
								float charSpacing = charSpacings.get_Item(k).floatValue();
								float leading = leadings.get_Item(k).floatValue();
								boolean flag = flagStack.get_Item(k).booleanValue();
								figureWidth += measureWidth(collectorIgnoreCaseLines.get_Item(k).substring(0, endLength), charSpacing,
										leading, fontSize, wordSpacing, flag);
								List<Float> adjustments = collectorIgnoreCaseWidthAdjustmentsByLine.get_Item(k);
								List<String> segments = collectorIgnoreCaseSegmentsByLine.get_Item(k);
								int lastSegment = 0;
								// lastSegment ends as the last segment index once the running
								// length has reached endLength, or 0 if it never does; adjustments
								// up to min(endLength, lastSegment) - 1 are then added.
								if (adjustments.size() > 0) {
									int covered = 0;
									for (int j = 0; j < segments.size(); j++) {
										covered += segments.get_Item(j).length();
										lastSegment = covered >= endLength ? j : lastSegment;
									}

									for (int j = 0; j < Math.min(endLength, lastSegment) - 1; j++) {
										figureWidth += adjustments.get_Item(j) * fontSize;
									}
								}
							}
						}
					}

					// The find records the page, the search text, the matched text, the layouter
					// and font size of its line, and the shared getResourcesMap object.
					PdfTextFind found = new PdfTextFind();
					found.setSearchPage(this);
					found.setSearchText(searchText);
					found.setMatchText(match.getValue());
					// fontIndex picks the line whose font and size describe the find: the start
					// line for a boundary start, clamped to the last line, or the line holding the
					// start otherwise.
					int fontIndex;
					if (foundStart) {
						if (start > fontSizes.size() - 1) {
							fontIndex = fontSizes.size() - 1;
						} else {
							fontIndex = start;
						}
					} else {
						fontIndex = start - 1;
					}

					PdfTextLayouter layouter = fontList.get_Item(fontIndex);
					float fontSize = fontSizes.get_Item(fontIndex).floatValue();
					found.layouter = layouter;
					found.fontSize = fontSize;
					found.resources = this.getResourcesMap();
					// The box top is the baseline minus 80% of the font size, so baseline 700 and
					// size 10 give y 692; the box is figureWidth wide and fontSize tall.
					float yPos = baseline - 0.8F * fontSize;
					if (matrix != null) {
					}

					found.setPosition(Point4.toPointF(new Point4(xPos, yPos)));
					found.setSize(SizeVector.toSizeF(new SizeVector(figureWidth, fontSize)));
					PdfRectangle2 rectangle = new PdfRectangle2(Point4.fromPointF(found.getPosition()),
							SizeVector.fromSizeF(found.getSize()));
					found.setBounds(PdfRectangle2.ofBounds(rectangle));
					// A single-line find carries that line's text as its outer text; a multi-line
					// find appends the text of each line from fontIndex up to end.
					if (end == start) {
						found.setOuterText(collectorIgnoreCaseLines.get_Item(fontIndex));
						if (lineTextEnabled) {
							found.setLineText(collectorIgnoreCaseRawLines.get_Item(fontIndex));
						}
					} else {
						if (lineTextEnabled) {
							found.setLineText(rawCarrier);
						}

						while (fontIndex < end) {
							StringBuilder outerBuilder = new StringBuilder().insert(0, found.getOuterText());
							String lineText = collectorIgnoreCaseLines.get_Item(fontIndex);
							fontIndex++;
							found.setOuterText(outerBuilder.append(lineText).toString());
						}
					}

					// Without lineTextEnabled the line text is the whole joined text of the batch.
					if (!lineTextEnabled) {
						found.setLineText(textSources);
					}

					result.add(found);
				}
			}
		}
	}
    /**
     * Line matrix moved by newTextLine; saveState pushes it and restoreState pops it.
     */
    private Matrix5 textLineMatrix;
    /**
     * Font resource key recorded from a font operator while extracting text; formatFieldText
     * decodes strings with the font stored under it.
     */
    private String fontKey;
    private boolean layerVisible = true;
    /**
     * Renderer raised by drawPage after the background; set through attachPageProperties.
     */
    private PageRenderer pageProperties;
    /**
     * Created on first use by getResources; setResources replaces it without touching the page
     * dictionary.
     */
    private PdfPageResources resources;
    /**
     * Set by saveState when it creates the default matrix while contentOperators holds exactly two
     * entries.
     */
    private boolean invertedY = false;

    /**
     * Canvas whose state and transform are saved and updated while content is replayed; when it is
     * null, the text code keeps its own currentMatrix instead.
     */
    private PdfCanvas2 canvasState;

    /**
     * Pushes the current graphics and text state: the canvas state when there is a canvas, then
     * the current font, textLineMatrix, currentMatrix and charSpacing. The font, line matrix,
     * current matrix and spacing are pushed on every call, so restoreState can pop them in step.
     * When currentMatrix is still null, a default one moving y by the canvas height is created
     * first.
     */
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
            if (this.contentOperators != null && this.contentOperators.count() == 2) {
                this.invertedY = true;
            }
            this.currentMatrix = new Matrix5(1, 0, 0, 1, 0, this.getCanvas().getSize().getHeight());
        }
        this.colorStack.push(this.currentMatrix);

        this.charSpacingStack.addItem(this.charSpacing);
    }

    // Bubble-sorts the values in place and returns the original index of each sorted position.
    private int[] sortIndices(List<Float> field) {
        // [3, 1, 2] becomes [1, 2, 3] and the result is [1, 2, 0]. The list passed in is itself
        // sorted, so the caller loses its original order.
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

    /**
     * Moves the line matrix by (x, y) from the first two operands and makes it the current
     * transform. With isOffset the leading is set to -y, so a move of (0, -14) also makes the
     * leading 14. textLineMatrix starts as the identity, and setTransform keeps a reference to
     * this same object, so the next translate also changes transformMatrix.
     */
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

    /** The indices of the positions, in the order that sorts the positions ascending (equal ones keep their order). */
    private int[] toIndexArray(final List<Float> positions) {
        Integer[] order = new Integer[positions.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        java.util.Arrays.sort(order, new java.util.Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(positions.get_Item(a), positions.get_Item(b));
            }
        });
        int[] indices = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            indices[i] = order[i];
        }
        return indices;
    }

    /**
     * Builds a new list whose i-th element is srcList at indeices[i]: indices [1, 2, 0] turn [a,
     * b, c] into [b, c, a]. srcList has to hold every index given, and the result has one element
     * per index.
     */
    private List reorderByIndex(int[] indeices, List srcList) {
        List list = new List();
        for (int i = 0; i < indeices.length; i++) {
            list.add(srcList.get_Item(indeices[i]));
        }
        return list;
    }

    /**
     * Exports the page's images through the widget helper. Any previous render context is disposed
     * first so the helper is initialized again from the current content; exportImages fills the
     * bounds out parameter and updateImagesInfo stores the results in images. The bitmaps are
     * returned in export order.
     */
    private Bitmap[] renderBitmaps(boolean isShowAnnotations, List<PdfRectangle2>[] bounds) throws com.spire.ms.System.Exception {
        ContextManager.getCurrent().getSystemUICulture();
        ContextManager.getCurrent().setCulture(CultureInfo.getCachedInvariant());
        if (this.getAnnotationWidgetHelper().renderContext != null) {
            this.getAnnotationWidgetHelper().renderContext.dispose();
            this.getAnnotationWidgetHelper().renderContext = null;
        }
        this.getAnnotationWidgetHelper().initialize(this, true);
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
        // The six operands are parsed before the try block, so a non-numeric one throws
        // NumberFormatException to the caller; only PdfException2 from the matrix work is
        // swallowed.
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
            // For a matrix with a and d zero, b at least 0 and c below 0, inTextObject is set, and
            // unless b is 1 and c is -1 the offsets are shifted by c and b. Both branches negate b
            // and c in the same way.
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

            // With a canvas the product becomes the canvas transform and currentMatrix is read
            // back from it; without one only currentMatrix is updated.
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

    /**
     * With a section, the size is read from the section's bounds once and then reused, with
     * forceRedraw marking it as cached. With a document but no section it is the size of the
     * content box computed with isOldVersion true; otherwise getSize.
     */
    @RequiresApi(api = 21)
    private SizeVector resolvePageSize() {
        SizeVector size;
        if (this.section != null) {
            if (!this.forceRedraw) {
                this.cachedSize = PdfRectangle2.fromRectF(this.section.getBounds(this, true)).getSize();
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

    /**
     * Pops what saveState pushed, testing each stack for entries so a surplus restore leaves that
     * stack alone. graphicsStateStack and fontStack are created by saveState, so at least one
     * saveState has to come first. charSpacingStack is a list, so its last element is read and
     * then removed.
     */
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

    /**
     * Static setter that stores the renderer drawPage raises and returns it.
     */
    public static PageRenderer attachPageProperties(PdfPageBase page, PageRenderer properties) {
        page.pageProperties = properties;
        return page.pageProperties;
    }

    /**
     * Width and height are the absolute differences of the corner coordinates, so either corner
     * order works: [10 20 110 70] gives 100 × 50. A missing value or fewer than four entries
     * throws PdfParseException.
     */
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

    /**
     * Concatenates (a, b, c, d, e, -f) with the canvas transform or with currentMatrix, negating f
     * as applyTextMatrix does. With a canvas, a matrix whose a and b are both zero is not applied,
     * but currentMatrix is still refreshed from the canvas.
     */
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

    /**
     * Returns the resolved value of the entry whose key matches a fixed name. The loop does not
     * stop at a match, so with duplicates the last one wins; null means none matched.
     */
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

    /**
     * Creates a bitmap of at least 1 × 1 at 96 dpi, so zero or negative sizes still yield a
     * surface; the pixel format is passed as the constant 925707.
     */
    private Image2 createCanvas(InputSource inStream, int w, int h) {
        w = (w > 0) ? w : 1;
        h = (h > 0) ? h : 1;
        PdfBitmap4 canvas = new PdfBitmap4(w, h, 925707);
        canvas.setResolution(96, 96);
        return canvas;
    }

    /**
     * Null when no background colour was set, otherwise the stored colour converted back.
     */
    private PdfColor getTextContext() {
        return this.backgroundColorValue == null ? null : this.backgroundColorValue.toEpc();
    }

    /**
     * Tests key against a pattern from StringAccumulator; normalizeInnerText reorders only text
     * that passes.
     */
    private boolean matchesKey(String key) {
        return BarcodeValidator.isMatch(key, StringAccumulator.decodeText(""));
    }

    /**
     * Landscape only when width is strictly greater than height, so a square page counts as
     * portrait.
     */
    @RequiresApi(api = 21)
    private PdfPageOrientation computeOrientation() {
        return SizeVector.fromSizeF(this.getSize()).getWidth() > SizeVector.fromSizeF(this.getSize()).getHeight()
                ? PdfPageOrientation.Landscape
                : PdfPageOrientation.Portrait;
    }

    /**
     * Decodes a string operator's text with the font under fontKey. Presence is checked in dict,
     * while the font wrapper itself is read from colorSpace under the same key. When the font has
     * a difference encoding but no character map of its own, it borrows maps from another font in
     * formFields with the same base name and flag. Without a borrowed font it decodes with its own
     * tables, and a library exception makes the result null.
     */
    private String formatFieldText(String[] words, String fontName, PdfKeyLookup dict) {
        String text;
        try {
            text = StringUtils2.joinWith("", words);
            if (dict.containsKey(this.fontKey)) {
                PdfFontWrapper encoding = TypeUtil.tryCast(this.colorSpace.getValue(this.fontKey), PdfFontWrapper.class);
                PdfDictionary5 fontDict = encoding.getDict();
                boolean containsDifferences = encoding.checkEncodingFlag();
                int charCount = encoding.getCharMap().size();
                charCount = (charCount == 0) ? encoding.getNamedMap().size() : charCount;
                PdfFontWrapper match = null;
                if ((containsDifferences && charCount == 0)) {
                    List dicts = new List();
                    Iterator fieldIter = this.formFields.iterator();
                    while (fieldIter.hasNext()) {
                        dicts.add(((PdfFontWrapper) fieldIter.next()).getDict());
                    }
                    // Borrowing is considered only when this font's own dictionary is in
                    // formFields, and that dictionary is removed from the candidates so a font
                    // does not borrow from itself.
                    if (dicts.contains(fontDict)) {
                        List<PdfFontWrapper> allDecoders = new List<PdfFontWrapper>();
                        dicts.remove(fontDict);
                        Iterator iter = dicts.iterator();
                        while (iter.hasNext()) {
                            PdfDictionary5 d = (PdfDictionary5) iter.next();
                            allDecoders.add(new PdfFontWrapper(d));
                        }
                        String name = encoding.getBaseName();
                        String subtype = this.getStringEntry(encoding.getDict(), "Subtype");
                        int variant = encoding.getVariant();
                        List<PdfFontWrapper> decoders = new List<PdfFontWrapper>();
                        for (PdfFontWrapper font : allDecoders) {
                            boolean contains = font.checkEncodingFlag();
                            if (StringUtils2.equalsNullSafe(font.getBaseName(), name)) {
                                if (contains) {
                                    decoders.add(font);
                                }
                            }
                        }
                        List<PdfFontWrapper> variantsDecoders = new List<PdfFontWrapper>();
                        if (decoders.size() > 0) {
                            for (PdfFontWrapper decoder : decoders) {
                                if (decoder.getVariant() == variant) {
                                    variantsDecoders.add(decoder);
                                }
                            }
                        }
                        List<PdfFontWrapper> subtypeDecoders = new List<PdfFontWrapper>();
                        if (decoders.size() > 0) {
                            for (PdfFontWrapper decoder : decoders) {
                                String st = this.getStringEntry(decoder.getDict(), "Subtype");
                                if (StringUtils2.equalsNullSafe(st, subtype)) {
                                    subtypeDecoders.add(decoder);
                                }
                            }
                        }
                        List<PdfFontWrapper> variantsFonts = new List<PdfFontWrapper>();
                        if (decoders.size() > 0) {
                            for (PdfFontWrapper decoder : decoders) {
                                String st = this.getStringEntry(decoder.getDict(), "Subtype");
                                int vr = decoder.getVariant();
                                if (StringUtils2.equalsNullSafe(st, subtype) && vr == variant) {
                                    variantsFonts.add(decoder);
                                }
                            }
                        }
                        // Prefer a font matching both subtype and variant, then subtype, then variant, then name only.
                        if (variantsFonts.size() > 0) {
                            // Each tier looks at its first candidate only; if that one has neither
                            // map, match becomes null and the lower tiers are not tried.
                            Iterator iterator = variantsFonts.iterator();
                            if (iterator.hasNext()) {
                                match = (PdfFontWrapper) iterator.next();
                                if (match.getCharMap().size() <= 0 && match.getNamedMap().size() <= 0) {
                                    match = null;
                                }
                            }
                        } else if (subtypeDecoders.size() > 0) {
                            Iterator iterator = subtypeDecoders.iterator();
                            if (iterator.hasNext()) {
                                match = (PdfFontWrapper) iterator.next();
                                if (match.getCharMap().size() <= 0 && match.getNamedMap().size() <= 0) {
                                    match = null;
                                }
                            }
                        } else if (variantsDecoders.size() > 0) {
                            Iterator iterator = variantsDecoders.iterator();
                            if (iterator.hasNext()) {
                                match = (PdfFontWrapper) iterator.next();
                                if (match.getCharMap().size() <= 0 && match.getNamedMap().size() <= 0) {
                                    match = null;
                                }
                            }
                        } else if (decoders.size() > 0) {
                            Iterator iterator = decoders.iterator();
                            if (iterator.hasNext()) {
                                match = (PdfFontWrapper) iterator.next();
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

    /**
     * Annots from the page or inherited through Parent; a reference is followed to its array.
     */
    public PdfArray2 getAnnotArray() {
        PdfObject3 obj = this.getPageDictionary().getInherited("Annots", "Parent");
        PdfReference2 reference = TypeUtil.tryCast(obj, PdfReference2.class);
        return reference != null
                ? TypeUtil.tryCast(reference.getObject(), PdfArray2.class)
                : TypeUtil.tryCast(obj, PdfArray2.class);
    }

    /**
     * Converts an Image to a bitmap buffer and uses it as the background image, which marks the
     * page modified.
     */
    public void setRenderOptions(Image image) {
        this.setBackgroundImage2(PdfBitmap4.fromBuffer(image));
    }

    @RequiresApi(api = 21)
    public PdfPageOrientation getPageOrientation() {
        return this.computeOrientation();
    }

    @RequiresApi(api = 21)
    public float getBottomMarginHeight(boolean includeMargins, boolean templateFlag) {
        // Bottom margin when includeMargins is true, plus the height of this page's bottom
        // template element: a margin of 36 and an element 20 high give 56.
        float height = includeMargins ? this.getDocument().getPageSettings().getMargins().getBottom() : 0;
        PdfPageTemplateElement element = this.getDocument().getTemplate().getBottomElement(this, templateFlag);
        return height + (element != null ? element.getHeight() : 0);
    }

    /**
     * Stores into leading; newTextLine passes -y here when a line move also sets the leading.
     */
    public void setBaselineOffset(float value) {
        this.leading = value;
    }

    public PdfPageLayer getDefaultLayer() {
        // getPageLayers runs before getDefaultLayerIndex, so the layer collection exists when the
        // index is chosen or a layer is created.
        return this.getPageLayers().getLayer(this.getDefaultLayerIndex());
    }

    /** The objects of the page's document, as getObjectResolver gives them. */
    public PdfDocumentWriter2 getCrossTable() {
        return getObjectResolver();
    }

    public PdfDocumentWriter2 getObjectResolver() {
        return this.objectResolver;
    }

    /**
     * Creates an empty resource set on the first call and stores it in the page dictionary under
     * Resources; later calls return the held object, as does a value given to setResources.
     */
    public PdfPageResources getResources() {
        if (this.resources == null) {
            this.resources = new PdfPageResources();
            this.getPageDictionary().setItem("Resources", this.resources);
        }
        return this.resources;
    }

    /**
     * Stores the visibility and lets the default layer reset its page state so the change reaches
     * its content.
     */
    public void setLayerVisible(boolean value) {
        this.layerVisible = value;
        this.getDefaultLayer().resetPageState(this);
    }

    public void setResources(PdfPageResources value) {
        this.resources = value;
    }

    public PdfDictionary5 getPageDictionaryNode() {
        return this.pageDictionary;
    }

    /**
     * Works only on an existing Annots array: the annotation's reference is removed from it, and
     * for a popup widget the first entry whose Parent equals that reference is removed too. The
     * array is then written back under Annots; a page without Annots is left unchanged.
     */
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

    /**
     * The annotation dictionaries collected by loadAnnotations or set by setAnnotationDictList and
     * applyTemplates.
     */
    public List getPendingItems() {
        return this.annotationDictList;
    }

    /**
     * Turns the page into a template: the layers are written into a byte stream, and the template
     * is built from it with the page's Resources and Annots and with the inherited MediaBox's
     * location and size. The stream is closed once fromContent returns.
     */
    public PdfTemplate createTemplate2() {
        final ByteArrayStream stream = new ByteArrayStream();
        try {
            this.getPageLayers().writeLayers(stream);
            PdfDictionary5 resources = TypeUtil.tryCast(PdfDocumentWriter2.resolve(this.getPageDictionary().getValue("Resources")), PdfDictionary5.class);
            PdfArray2 annots = TypeUtil.tryCast(PdfDocumentWriter2.resolve(this.getPageDictionary().getValue("Annots")), PdfArray2.class);
            PdfArray2 arry = TypeUtil.tryCast(this.getPageDictionary().resolveInherited(this.getObjectResolver(), "MediaBox", "Parent"), PdfArray2.class);
            PdfRectangle2 rect = arry.toRect();
            return PdfTemplate.fromContent(rect.getLocation(), rect.getSize(), stream, resources, annots);
        } finally {
            stream.close();
        }
    }

    /**
     * Renders with a fresh one-element bounds holder; the bounds gathered there are not returned
     * to the caller.
     */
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

    public PdfDictionary5 getDictionary() {
        return this.pageDictionary;
    }

    /**
     * Null unless a canvas was attached; saveState, restoreState, applyTextMatrix and applyMatrix
     * branch on it.
     */
    public PdfCanvas2 getCanvasState() {
        return this.canvasState;
    }

    @RequiresApi(api = 21)
    public float getTopMarginHeight(boolean includeMargins, boolean templateFlag) {
        // Top margin when includeMargins is true, plus the height of this page's top template
        // element.
        float height = includeMargins ? this.getDocument().getPageSettings().getMargins().getTop() : 0;
        PdfPageTemplateElement element = this.getDocument().getTemplate().getTopElement(this, templateFlag);
        return height + (element != null ? element.getHeight() : 0);
    }

    /**
     * Static, so once any page loads its annotations the flag is true for all pages.
     */
    public static boolean annotationsProcessed = false;
    /// <summary>
    /// Specifies whether the printing of the annotations is enabled or not.
    /// </summary>
    private boolean printable = true;

    /**
     * Holds the stroking and non-stroking colour spaces and the fill colour set while content is
     * replayed in findTextWithOptions; finds keep a reference to this same object.
     */
    private GraphicsState6 resourcesMap = new GraphicsState6();

    /**
     * Draws three lines of text near the top left of the page: one at (30, 10) in 15-point
     * Helvetica, and two at (30, 40) and (30, 70) in 10-point Helvetica, each with its own
     * named-colour brush. The canvas state is saved first and restored afterwards, so these fonts
     * and brushes do not affect later drawing.
     */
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
        // Collects the page's annotation dictionaries and creates the annotation collection. Each
        // Annots entry is resolved and kept only when the document is a PdfDocumentWidget whose
        // sub() is false, the entry is not a form-field widget, and it resolves to a dictionary.
        // The static flag is set first, even on a page without Annots, where the method returns
        // before creating the collection.
        annotationsProcessed = true;
        if (!(getPageDictionary().containsKey("Annots")))
            return;
        PdfArray2 annots = TypeUtil.tryCast(objectResolver.resolveObject(getPageDictionary().getItem("Annots")), PdfArray2.class);
        PdfDocumentWidget docWidget = TypeUtil.tryCast(getDocument(), PdfDocumentWidget.class);
        // i and index advance together; index walks the array while i bounds the loop.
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

        // Copies another page's annotations onto this page: a new Annots array is added here, and
        // each source annotation is copied into a new dictionary with one entry pointed at this
        // page before a reference to the copy is added.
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
        // Builds metrics from a font dictionary's FontDescriptor, which has to be held as a
        // reference. Ascent and Descent are read when numeric, superScale is their difference (718
        // and -207 give 925), and Widths, direct or referenced, are copied as integers. Size and
        // names are stored only when a descriptor exists; otherwise the TextMetrics2 defaults are
        // returned.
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

                // i and index step together over the Widths entries.
                for (int i = 0, index = 0; i < widthsArray.size(); i++) {
                    int number = TypeUtil.tryCast(widthsArray.getItem(index), PdfNumber2.class).intValue();
                    widthsArrayIntegerValue[index] = number;
                    index = ++index;
                }
                descInfo.setFontRef(new IntVector(widthsArrayIntegerValue));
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
        // Left margin when the first flag is true, plus the width of this page's left template
        // element looked up with the second flag.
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
        // Right margin when the first flag is true, plus the width of the right template element;
        // computeContentBox subtracts it together with the left offset from the width.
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

        // Uses the content string of info, when there is one, to rebuild the page content through
        // setContents.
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
        // Accepts a dictionary or a reference to one and returns the entry under key as stored,
        // without dereferencing it; null when the key is absent.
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
        // Builds one font object per font resource that loadResources finds. Each entry is
        // resolved as a reference to a font dictionary; BaseFont names it, and its size comes from
        // the first matching font operator in the content, else 12. Type1 names map to standard
        // families, falling back to the default family with the descriptor's metrics, while
        // TrueType and Type0 (the latter only with ToUnicode) become TrueType fonts built from the
        // cleaned family name. An empty array is returned when no font list was found.
        List fonts = new List();

        loadResources();

        if (annotationRefs != null) {
            Iterator annotIter = annotationRefs.iterator();
            while (annotIter.hasNext()) {

                PdfReference2 ref = (PdfReference2) annotIter.next();
                PdfDictionary5 annot = TypeUtil.tryCast(ref.getObject(), PdfDictionary5.class);

                PdfName fontName = TypeUtil.tryCast(getObjectResolver().resolveObject(annot.getItem("BaseFont")), PdfName.class);
                // Starts from the document's default font at 12 points; it stays when no subtype
                // branch replaces it.
                PdfFont font = (PdfFont) PdfNewDocument.getDefaultFont();
                PdfFontBase fontBase = PdfFont.createFont(font.getFontFamily(), 12.0f, font.getStyle(), doc.getFontCacheStore());

                float size = 12.0f;
                // The size is read from the content stream through the resource name whose font
                // has this BaseFont.
                String resName = this.getFontResourceName(fontName);
                if (!StringUtils2.isNullOrEmpty(resName)) {
                    size = this.getFontSizeOf(resName);
                }

                if (annot.containsKey("Subtype")) {
                    PdfName subtype = TypeUtil.tryCast(getObjectResolver().resolveObject(annot.getItem("Subtype")), PdfName.class);

                    if ("Type1".equals(subtype.getValue())) {
                        try {

                            // Standard Type1 names map directly: the family from the part before
                            // '-', the styles from the part after it.
                            fontBase = PdfFont.createFont(toFontFamily(fontName.getValue()), size, getFontStyles(fontName.getValue()), doc.getFontCacheStore());
                        } catch ( IllegalArgumentException e) {
                            TextMetrics2 info = createFontDescriptor(annot, size, fontName);
                            // The name after the first character with code 43, or the whole name
                            // when there is none, because indexOf then returns -1 and the
                            // substring starts at 0.
                            String allName = fontName.getValue().substring(fontName.getValue().indexOf(43) + 1);
                            EnumSet style = EnumSet.of(PdfFontStyle.Regular);
                            String familyName;
                            String styleName;
                            // The style is taken from parts of the name: one marker is cut off,
                            // another gives bold, a third gives italic, and a fourth found in the
                            // style part gives bold italic.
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

                            // The descriptor's metrics and the cleaned family name replace the new
                            // font's metrics, but its own font reference is put back so glyph
                            // lookup stays with the created font.
                            fontBase = PdfFont.createFont(font.getFontFamily(), size, style, doc.getFontCacheStore());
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
                        // Installed family names are compared with spaces removed, so a name
                        // containing "TimesNewRoman" maps to an installed "Times New Roman".
                        FontFamily familyNames[] = FontFamily.getAllFamilies();
                        for (FontFamily familyname : familyNames) {
                            if (familyName.contains(familyname.getName().replace(" ", ""))) {

                                familyName = familyname.getName();
                                break;
                            }
                        }
                        // A ToUnicode entry is passed as the embedded flag for the TrueType font.
                        boolean isembedded = annot.containsKey("ToUnicode");

                        fontBase = PdfTrueTypeFont.fromDescriptorAuto(new FontCache(familyName, size, AlignmentFlags2.fromValue(styleValue)), isembedded, null);
                        FontCharset fontref = fontBase.getMetrics().getFontRef();
                        fontBase.setMetrics(info);
                        fontBase.getMetrics().fontName = familyName;
                        fontBase.getMetrics().setFontRef(fontref);
                    } else if ("Type0".equals(subtype.getValue())) {
                        // Type0 fonts are handled only with ToUnicode; metrics come from the first
                        // descendant font's descriptor, whose FontName replaces BaseFont for
                        // working out style and family.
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
                            // The size is made positive before the font is built.
                            fontBase = PdfTrueTypeFont.fromDescriptorAuto(new FontCache(familyName, Math.abs(size), AlignmentFlags2.fromValue(styleValue)), true, null);

                            FontCharset fontref = fontBase.getMetrics().getFontRef();
                            fontBase.setMetrics(info);
                            fontBase.getMetrics().fontName = familyName;
                            fontBase.getMetrics().setFontRef(fontref);
                        }
                    }
                }
                // Every returned font keeps the BaseFont name, whatever family was chosen for it.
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
        // Runs findTextWithOptions with the system UI culture set to invariant and puts the
        // previous culture back before returning.
        CultureInfo temp = ContextManager.current().getSystemUICulture();
        ContextManager.current().setSystemUICulture(CultureInfo.getCachedInvariant());
        PdfTextFindCollection result = findTextWithOptions(text, pdfRes, options);
        ContextManager.current().setSystemUICulture(temp);
        return result;
    }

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
        // Stores into kerningEnabled, which isKerningEnabled returns, and resets the default
        // layer's page state.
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
        // Stores the flag and resets the default layer's page state so the printing change takes
        // effect.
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
        // Creates a template holding the page content and the annotation appearances. Its size is
        // the actual size, a rectangle derived from the crop box, or the page size, depending on
        // rotation 0 or 90 and on whether the media and crop boxes intersect. Content is shifted
        // by the crop box's left edge and by the media height minus the crop height, so 792 and
        // 700 give a shift of 92. Rotation and crop offsets are then recorded on the template.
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
        // The crop offsets apply only for rotation 0 or 90 with a crop box of positive width;
        // other pages are drawn at the template's own location with x negated.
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
        // Stores the index in rotationIndex, which getRotationIndex returns.
        rotationIndex = tabIndex;
    }

    public PdfFontFamily toFontFamily(String sName) {
        // Uses the name up to the first '-', so "Helvetica-Bold" becomes "Helvetica". One name
        // maps to Times_Roman, and any other has to be a PdfFontFamily constant name or valueOf
        // throws IllegalArgumentException, which getFonts catches.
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

        // Reads the part after the first '-', since the end index works out to the string length,
        // and looks it up in operatorSwitch: entry 43 gives bold, 44 and 45 bold italic, 41 and 42
        // italic, and anything else or a name without '-' regular. For "Helvetica-Bold" the index
        // is 9 and the suffix is substring(10, 14).
        int index = sName.indexOf("-");
        EnumSet<PdfFontStyle> fontStyle = EnumSet.of(PdfFontStyle.Regular);
        if(index>=0)
        {
            String fname =sName.substring(index + 1, sName.length()-index-1+(index+1));
            switch (operatorSwitch.indexOf(fname))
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
        // Shared colour state object; setColor and applyColor write into it during a search.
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
        // Only a Font entry held directly as a dictionary is read, so a referenced Font gives
        // null.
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
        // Created and initialized with the false flag on first use; setContents and renderBitmaps
        // initialize it again with true.
        if ( annotationWidgetHelper == null )
        {
            annotationWidgetHelper = new AnnotationWidgetHelper(this);
            annotationWidgetHelper.initialize(this,false);
        }
        return annotationWidgetHelper;
    }

    @Override
    @Experimental
    @Deprecated
    public PdfObject3 getPrimitive() {
        return this.pageDictionary;
    }
    /// <summary>
    /// 页面的背景钤章
    /// </summary>
    private Image2 backgroundImage;
    /// <summary>
    /// 获取或设置是否使用模板标记
    /// </summary>
    private boolean allowTemplates = true;
    /// <summary>
    /// 背景钤章透明度
    /// </summary>
    private float backgroundOpacity = (float) 0.25;
    /**
     * When true, isBlank returns true without asking the helper.
     */
    private boolean blankFlag = false;
    /**
     * Names of form XObjects gathered by collectFontResources, each name added once.
     */
    private Dictionary<PdfName, PdfObject3> glyphMap = new Dictionary<>();
    /// <summary>
    /// 是否对用户输入的要查询内容进行精准查询
    /// </summary>
    private boolean findFlag = false;

    /**
     * 删除指定索引的图片,指定图片的索引位置。在索引范围之内。。
     *
     * @param index 图片的索引位置
     */
    public void deleteImage(int index) throws com.spire.ms.System.Exception
    {
        //所需要替换内容的字符串
        String path;

        if (index < 0)
            throw new IllegalArgumentException(TextDecoder.decodeText(""));

        // getImagesInfo renders the page when the list is not cached, so the index is checked
        // against the fresh list.
        PdfImageInfo[] imageInfo = getImagesInfo();
        if (index >= imageInfo.length)
            throw new IllegalArgumentException(StringDecoder.decode(""));

        //获取当前的内容
        path = imageInfo[index].getTag();
        //如果直为空则无法替换
        if (path == null) return;

        //调用内定方法替换内容
        setContents(path);

        //删除的图片重新修正图片列表
        List<PdfImageInfo> _images = new List<PdfImageInfo>();
        // The remaining entries keep their order: deleting index 1 of three leaves the former
        // entries 0 and 2.
        for (int i = 0; i < imageInfo.length; i++)
            if (i != index)
                _images.add(imageInfo[i]);

        //重新动态分配数组大小
        images = new PdfImageInfo[_images.size()];

        //复制之前的数据信息
        for (int i = 0; i < images.length; i++)
            images[i] = _images.get(i);
    }

    /**
     * Walks form XObjects under matching resource entries and records form names in glyphMap. For
     * each entry of dicts with a matching key, the XObject entries of its dictionary are visited;
     * for a form stream, the first of its entries with a matching value adds the form's name once.
     * The method then recurses into the form's own entries to reach nested forms.
     */
    public void collectFontResources(Dictionary<PdfName, PdfObject3> dicts) throws com.spire.ms.System.Exception {
        Iterator iterator = dicts.iterator();
        while (iterator.hasNext()) {
            KeyValuePair entry = (KeyValuePair) iterator.next();
            if (StringDecoder.decode("").equals(((PdfName) entry.getKey()).toString())) {
                PdfObject3 obj1 = (PdfObject3) entry.getValue();

                if (obj1 instanceof PdfReference2)
                    obj1 = TypeCaster.tryCast(obj1, PdfReference2.class).getObject();

                PdfObject3 obj2 = TypeCaster.tryCast(obj1, PdfDictionary5.class).getItem("XObject");

                if (obj2 != null) {
                    //拿到XObject字典
                    Iterator xObjects = TypeCaster.tryCast(obj2, PdfDictionary5.class).getItems().iterator();
                    while (xObjects.hasNext()) {
                        KeyValuePair obj = (KeyValuePair) xObjects.next();
                        //处理的是一个表单资源
                        if (TypeCaster.tryCast(obj.getValue(), PdfReference2.class).getObject() instanceof PdfStream) {
                            Dictionary<PdfName, PdfObject3> dicts2 = TypeCaster.tryCast((PdfStream) TypeCaster.tryCast(
                                    TypeCaster.tryCast(obj.getValue(), PdfReference2.class).getObject(), PdfStream.class),
                                    PdfDictionary5.class).getItems();
                            Iterator formEntries = dicts2.iterator();
                            while (formEntries.hasNext()) {
                                KeyValuePair kvp = (KeyValuePair) formEntries.next();
                                //排除相同内容
                                if (TextDecoder.decodeText("").equals(((PdfObject3) kvp.getValue()).toString())
                                        && !((Dictionary) glyphMap).containsKey(obj.getKey())) {
                                    ((Dictionary) glyphMap).addItem(obj.getKey(), obj.getValue());
                                    break;
                                }
                            }
                            //处理嵌套情况
                            collectFontResources(dicts2);
                        }
                    }
                }
            }
        }
    }

    public String getStringEntry(PdfObject3 dict, String key) {
        // Accepts a dictionary or a reference to one and returns a name's value or a string's
        // text; null when the key is absent or holds another type.
        PdfDictionary5 dictionary = TypeCaster.tryCast(dict, PdfDictionary5.class);
        if (dictionary == null) {
            dictionary = TypeCaster.tryCast(TypeCaster.tryCast(dict, PdfReference2.class).getObject(), PdfDictionary5.class);
        }
        if (dictionary.containsKey(key)) {
            PdfObject3 value = dictionary.getItem(key);
            if (value instanceof PdfName) {
                return TypeCaster.tryCast(value, PdfName.class).getValue();
            }
            else if (value instanceof PdfString) {
                return TypeCaster.tryCast(value, PdfString.class).getText();
            }
        }
        return null;
    }

    /**
     * 提取页面中的图片
     *
     * @return Bitmap[]的实例
     */
    public Bitmap[] extractImages() {
        return renderToBitmaps(true);
    }

    /**
     * 提取页面中的图片
     *
     * @param isBzhContent 是否存在content
     * @return Bitmap[]的实例
     */
    public Bitmap[] extractImages(boolean isBzhContent) {
        return renderToBitmaps(isBzhContent);
    }

    /**
     * 从页面中提取文本。
     *
     * @return 提取出来的文本
     */
    public String extractText() {
        // Delegates to extractText(true), which passes true, false and false to the three-flag
        // overload.
        return extractText(true);
    }

    /**
     * 将PDF文本从指定的RectF提取到字符串
     *
     * @param sourceRectangle 从提取文本的RectF
     * @return 提取的文本
     */
    public String extractText(RectF sourceRectangle) throws com.spire.ms.System.Exception {
        return extractRegionText(PdfRectangle2.fromRectF(sourceRectangle));
    }

    /**
     * 使用自定义的提取策略从页面中提取文本。
     *
     * @param sourceRectangle 从提取文本的RectF。
     * @param strategy        使用策略的SimpleTextExtractionStrategy的实例。
     * @return 提取的文本。
     */
    public String extractText(RectF sourceRectangle, SimpleTextExtractionStrategy strategy) throws com.spire.ms.System.Exception {
        return extractTextByStrategy(PdfRectangle2.fromRectF(sourceRectangle), strategy);
    }

    /**
     * 从指定页面中提取文本，使用指定的策略
     *
     * @param strategy 使用策略的SimpleTextExtractionStrategy的实例
     * @return 提取的文本
     */
    public String extractText(SimpleTextExtractionStrategy strategy) {
        String result = "";
        // The strategy extracts from this page itself; no culture switch or watermark is applied
        // on this path.
        result = strategy.extractFrom(this);
        return result;
    }

    /**
     * 从页面中提取文本。
     *
     * @param preserveOrder 是否启用提取文本的顺序。
     * @return 提取的文本。
     */
    public String extractText(boolean preserveOrder) {
        String result = "";
        result = extractText(preserveOrder, false, false);
        return result;
    }

    /**
     * 从页面中提取文本
     *
     * @param preserveLayout 如果需要保存PDF文本的布局
     * @param preserveSpace  如果需要将连续的重复空格转换成只有一个
     * @return 返回提取的文本。
     */
    public String extractText(boolean preserveLayout, boolean preserveSpace) {
        String result = "";
        result = extractText(preserveLayout, preserveSpace, false);
        return result;
    }

    /**
     * 从页面中提取文本
     *
     * @param preserveLayout 如果需要保存PDF文本的布局
     * @param preserveSpace  如果需要将连续的重复空格转换成只有一个
     * @param preserveBlanks 如果需要保存PDF文件中的空格
     * @return 返回提取的文本。
     */
    public String extractText(boolean preserveLayout, boolean preserveSpace, boolean preserveBlanks) {
        // Runs the extractor under the invariant culture with the default layout mode and restores
        // the saved culture afterwards; a watermark line is put in front when the document may
        // draw one.
        CultureInfo invariantCulture = ThreadContext.getCurrent().getSystemUICulture();
        ThreadContext.getCurrent().setCurrentCulture(CultureInfo.getCachedInvariant());
        TextExtractor textExtractor = new TextExtractor();
        String text = textExtractor.extract(this, preserveLayout, LayoutMode.DEFAULT, preserveSpace, preserveBlanks);
        ThreadContext.getCurrent().setCurrentCulture(invariantCulture);
        if (getDocument().canDrawWatermark())
            return StringDecoder.decode("") + PdfDocumentBase.getWatermarkText(false) + "\r\n" + text;
        else
            return text;
    }

    /**
     * 设置背景图片
     *
     * @param image 图片
     */
    public void setBackgroundImage2(Image2 image) {
        this.backgroundImage = image;
        pageDictionary.setModified(true);
    }

    public PdfTextFindCollection findAllText() {
        // Delegates collection of the page's text finds to PdfTextFinder.
        PdfTextFinder finder = new PdfTextFinder();
        return finder.collectPageFinds(this);
    }

    public PdfTextFindCollection findText(String searchKey) {
        // Equivalent to the parameter overload with only TextFindParameter.None.
        return findText(searchKey, EnumSet.of(TextFindParameter.None));
    }

    public PdfTextFindCollection findText(String text, EnumSet<TextFindParameter> parameter) {
        PdfTextFinder finder = new PdfTextFinder();
        return finder.findTextWithOptions(this, text, parameter);
    }

    public PdfTextFindCollection findText(String text, boolean precisely) throws com.spire.ms.System.Exception {
        // With precisely false this is findText(text). Otherwise only finds whose matched word
        // equals text exactly are kept: each find's outer text is split on no-break spaces and
        // spaces, and the words equal to or containing text are stored under the find's y. Walking
        // the finds again, each takes the next word from its y's list and is kept when that word
        // equals text. For "cat category cat", the three finds meet "cat", "category" and "cat",
        // so the first and third are kept.
        this.findFlag = precisely;
        PdfTextFindCollection pdfTextFindCollection;
        if (!findFlag)
            return findText(text);
        else {
            pdfTextFindCollection = new PdfTextFindCollection();
            if (findFlag) {
                PdfTextFindCollection pdfTextFindCollection2 = findText(text);
                // 按结果的纵坐标分组记录其中匹配的单词
                Dictionary<Float, List<String>> strDic = new Dictionary();
                List<String> strs = null;
                for (int i = 0; i < pdfTextFindCollection2.getFinds().length; i++) {
                    String innerText = pdfTextFindCollection2.getFinds()[i].getOuterText();
                    String[] textArray = StringUtils.splitOnChars(innerText, '\u00A0', ' ');
                    strs = new List<String>();
                    int count = 0;
                    for (String s : textArray) {
                        if (StringUtils.equalsNullSafe(s, text) || s.contains(text)) {
                            count++;
                            strs.add(s);
                        }
                    }
                    // addItem throws for a y already stored and that is caught, so the word list
                    // of the first find at a given y serves every find there.
                    try {
                        strDic.addItem(pdfTextFindCollection2.getFinds()[i].getPosition().y, strs);
                    } catch (com.spire.ms.System.Exception e) {

                    }

                }
                for (int i = 0; i < pdfTextFindCollection2.getFinds().length; i++) {
                    PdfTextFind find = pdfTextFindCollection2.getFinds()[i];
                    float key = find.getPosition().y;
                    List<String> value = (List<String>) strDic.get_Item(key);
                    if (value.size() > 0) {
                        if (StringUtils.equalsNullSafe(value.get_Item(0), text))
                            pdfTextFindCollection.add(find);
                        value.removeAt(0);
                        strDic.set_Item(key, value);
                    }
                }
            }
        }
        findFlag = false;
        return pdfTextFindCollection;
    }

    /// <summary>
    /// 查找文本
    /// </summary>
    /// <param name="text">要找的文本。</param>
    /// <param name="wholeWord">是否全字</param>
    /// <param name="ignoreCase">是否找不区分大小写的文本</param>
    /// <returns>返回找到的结果</returns>
    public PdfTextFindCollection findText(String text, boolean wholeWord, boolean ignoreCase) throws com.spire.ms.System.Exception {
        // None is always in the set; WholeWord and IgnoreCase are added as requested.
        EnumSet<TextFindParameter> parameters = EnumSet.of(TextFindParameter.None);
        if (wholeWord)
            parameters.add(TextFindParameter.WholeWord);
        if (ignoreCase)
            parameters.add(TextFindParameter.IgnoreCase);
        return findText(text, parameters);
    }

    @RequiresApi(api = 21)
    public RectF getActualBounds(boolean flag) {
        // Content box as a RectF: flag true uses the full page size and the document margins,
        // false the content size without margins.
        return PdfRectangle2.toRectF(computeContentBox(flag));
    }

    @RequiresApi(api = 21)
    public SizeF getActualSize() {
        // Size of the content box computed with false: the content size minus template element
        // offsets only.
        return SizeVector.toSizeF(computeContentBox(false).getSize());
    }

    /**
     * 获取或设置当前页面中是否有<see cref="T:com.spire.pdf.general.PdfTemplate"></see>已添加.
     *
     * @return boolean类型返回值
     */
    public boolean getAllowContainTopDocTemplates() {
        return allowContainTopDocTemplates;
    }

    /** The page's annotations, loaded or created on first use. */
    public PdfAnnotationCollection getAnnotations() {
        return getAnnotationsWidget();
    }

    /**
     * 获取<see cref="T:com.spire.pdf.annotations.PdfAnnotationCollection"></see>对象.
     *
     * @return AnnotationsWidget实例
     */
    public PdfAnnotationCollection getAnnotationsWidget() {
        // Created on first use: a new page gets a collection bound to it whose array is stored
        // under Annots, while a loaded page gets PageAnnotations.
        if (annotations == null) {
            if (this instanceof PdfNewPage) {
                annotations = new PdfAnnotationCollection(TypeCaster.tryCast(this, PdfNewPage.class));
                getPageDictionary().setItem("Annots", annotations.getAnnotationArray());
            } else
                annotations = new PageAnnotations(this);
        }
        return annotations;
    }

    /**
     * 获取页面艺术框.
     *
     * @return ArtBox实例
     */
    public RectF getArtBox() {
        return PdfRectangle2.toRectF(getInheritedBounds());
    }

    public float getBackgroudOpacity() {
        return this.backgroundOpacity;
    }

    /**
     * 获取区域的背景基本色.
     *
     * @return ColorKey实例
     */
    public ColorKey getBackgroundColor() {
        // Background colour as a key, built from getTextContext, which is null when no colour was
        // set.
        return ColorValue.keyOf(getTextContext());
    }

    /**
     * 获取区域的背景图片.
     *
     * @return Bitmap实例
     */
    public Bitmap getBackgroundImage() {
        // Converts contentStreamInfo to a bitmap.
        return BitmapConverter.toBitmap(getContentStreamInfo());
    }

    /// <summary>
    /// 获取区域的背景区域.
    /// </summary>
    /// <value>应用区域背景。</value>
    public RectF getBackgroundRegion() {
        return PdfRectangle2.toRectF(getBounds());
    }

    /**
     * 获取出血框.
     *
     * @return BleedBox实例
     */
    public RectF getBleedBox() {
        return PdfRectangle2.toRectF(getBleedBox2());
    }

    /**
     * 获取一个Canvas实例
     *
     * @return Canvas实例
     */
    public PdfCanvas getCanvas() {
        // Graphics of the default layer; asking for it can create the layer.
        return getDefaultLayer().getGraphics();
    }

    /**
     * 获取页面限定尺寸
     *
     * @return ClientSize实例
     */
    @RequiresApi(api = 21)
    public SizeF getClientSize() {
        return SizeVector.toSizeF(resolvePageSize());
    }

    /**
     * 获取裁剪框.
     *
     * @return CropBox实例
     */
    public RectF getCropBox() {
        return PdfRectangle2.toRectF(getCropBox2());
    }

    /**
     * 获取文档的默认索引.
     *
     * @return 类型int实例
     */
    public int getDefaultLayerIndex() {
        // When layers exist and either none is held or no index is chosen, a new layer is created
        // and its index stored; while layers is still null, the stored index is returned
        // unchanged.
        if ((this.layers != null) && (this.layers.getCount() == 0 || this.defaultLayerIndex == -1)) {
            // 添加一个新的图层并获得它的索引
            PdfPageLayer newLayer = this.layers.createLayer();
            this.defaultLayerIndex = getPageLayers().indexOfLayer(newLayer);
        }

        // 返回一个PDF文档默认图层索引
        return this.defaultLayerIndex;
    }

    public PdfDocumentBase getDocument() {
        // Null for a page without a section; computeContentBox, the margin getters and getSection
        // call into the result without a check, so they need a page attached to a document.
        return section == null ? null : section.getParent().getDocument();
    }

    /// <summary>
    /// 获取页面中所有<see cref="T:com.spire.pdf.exporting.PdfImageInfo"></see>对象.
    /// </summary>
    /// <returns></returns>
    /// <code>
    /// // 从PDF文档中提取图像和相应的图像信息。
    /// //创建一个新的PdfDocument实例
    /// PdfDocument doc = new PdfDocument();
    /// //把指定的PDF文件加载到对象
    /// doc.loadFromFile("C:/Users/Administrator/Desktop/示例程序.pdf");
    /// //创建一个列表记录文档中的所有图片
    /// List<PdfImageInfo[]> imageInfo = new List<PdfImageInfo[]>();
    /// //遍历PDF文档中的每页
    /// for(int l = 0; l < doc.Pages.Count; l++)
    /// {
    ///
    /// //从当前页面获取图像信息
    /// PdfImageInfo[] images = doc.Pages[l].getImagesInfo();
    /// //将图像添加到imageInfo
    /// imageInfo.add(images);
    /// }
    /// </code>
    public PdfImageInfo[] getImagesInfo() throws com.spire.ms.System.Exception {
        // Renders once to fill images through updateImagesInfo, then returns the cached array
        // until releaseExtactImageInfo clears it.
        if (images == null) {
            List[] rectList = {new List<>()};
            //提取图像，不需要内容
            renderBitmaps(true, rectList);

            List imageList = rectList[0];
        }
        return images;
    }

    /**
     * 获取媒体框.
     *
     * @return MediaBox实例
     */
    public RectF getMediaBox() {
        return PdfRectangle2.toRectF(getMediaBox2());
    }

    /**
     * 获取页码与页面标签的对照表，PDF文档中某一页的页码与该页面上所印刷的页码不是同一回事
     *
     * @return PageLabel实例
     */
    public String getPageLabel() throws com.spire.ms.System.Exception {
        // Label for this page's position in the document's page list, from the label rules in the
        // catalog.
        return PdfPageNumber.formatPageLabel(getDocument().getPages().indexOf(this), getDocument().getCatalog());
    }

    /**
     * 获取页面上的图层集合
     *
     * @return PageLayers实例
     */
    public PdfPageLayerCollection getPageLayers() {
        // A null or empty collection is replaced by a new one, so after all layers are cleared the
        // next call starts a fresh collection.
        if (this.layers == null || this.layers.getCount() == 0) {
            this.layers = new PdfPageLayerCollection(this);
        }
        return this.layers;
    }

    /// <summary>
    /// 获取当前页面旋转角度.
    /// </summary>
    public PdfPageRotateAngle getRotation() {
        return getRotation2();
    }

    /**
     * 获取页面所属的文档段
     *
     * @return 文档段实例PdfSection
     */
    @RequiresApi(api = 21)
    public PdfSection getSection() {
        // Creates and registers a section on first use from the actual size, orientation and
        // margins worked out against the media box. With a 612 × 792 media box, margins (72, 72)
        // and actual size 468 × 648, the two derived margins are 792 - 72 - 648 = 72 and 612 - 72
        // - 468 = 72.
        if (this.section == null) {
            PdfPageSettings setting = new PdfPageSettings(getActualSize(), getPageOrientation(), getMargins2().getX(),
                    getMediaBox().height() - getMargins2().getY() - getActualSize().getHeight(),
                    getMediaBox().width() - getMargins2().getX() - getActualSize().getWidth(), getMargins2().getY());
            this.section = getDocument().getSections().add(setting);
        }
        return this.section;
    }

    /**
     * 获取<see cref="T:com.spire.pdf.general.PdfPageBase"></see>当前页面的<see
     * cref="T:com.spire.pdf.PdfPageSize"></see>.
     *
     * @return SizeF实例
     */
    public abstract SizeF getSize();

    /**
     * 获取裁剪框.
     *
     * @return 类型RectF实例
     */
    public RectF getTrimBox() {
        return PdfRectangle2.toRectF(resolveTrimBox());
    }

    /// <summary>
    /// 加载表单的资源对象
    /// </summary>
    public void loadResources() throws com.spire.ms.System.Exception {
        // Loads fonts from the page's own Resources or, when the page has none, from the direct
        // Parent's Resources; ancestors further up are not searched.
        if (getPageDictionary().containsKey("Resources"))
            loadFonts(getPageDictionary());
        else {
            PdfDictionary5 parent = null;
            if (getPageDictionary().containsKey("Parent")) {
                if (getPageDictionary().getItem("Parent") instanceof PdfReference2)
                    parent = TypeCaster.tryCast(TypeCaster.tryCast(getPageDictionary().getItem("Parent"), PdfReference2.class).getObject(), PdfDictionary5.class);
                else if (getPageDictionary().getItem("Parent") instanceof PdfDictionary5)
                    parent = TypeCaster.tryCast(getPageDictionary().getItem("Parent"), PdfDictionary5.class);

                if (parent != null && parent.containsKey("Resources"))
                    loadFonts(parent);
            }
        }
    }

    /**
     * 更新图片信息
     *
     * @param img          图片
     * @param imgRectsList 图片位置
     */
    public void updateImagesInfo(List<PdfImageInfo> img, List[] imgRectsList) throws com.spire.ms.System.Exception {
        // Stores the exported images as the page's image list. While boundsList is null, each
        // image gets its rectangle (only when the rectangle and image counts match), its index,
        // and, for tags known to the helper's resources, its page index and stream. The culture is
        // switched to invariant here and restored at the end.
        CultureInfo currentCulture = ThreadContext.getCurrent().getSystemUICulture();
        ThreadContext.getCurrent().setCurrentCulture(CultureInfo.getCachedInvariant());
        List<PdfImageInfo> imgList = new List<PdfImageInfo>();
        if (img != null) {
            // With boundsList set, one info is built per rectangle and an image is attached only
            // to entries marked as repeated.
            if (boundsList != null) {
                //集合存在相同图片信息的情况
                int imageIndex = 0;
                int index = 0;

                PdfImageInfo imageInfo;
                for (Iterator iter = boundsList.iterator(); iter.hasNext(); ) {
                    imageInfo = new PdfImageInfo();
                    if (images[index].isRepeated()) {
                        // 重复的图片带上对应的图像
                        if (images[index].isRepeated()) {
                            Bitmap clonedImage = img.get(imageIndex).getImage();
                            imageInfo.setBounds(PdfRectangle2.toRectF((PdfRectangle2) iter.next()));
                            imageInfo.setImage(clonedImage);
                            imageInfo.setIndex(index);
                            imgList.add(imageInfo);
                            imageIndex++;
                            index++;
                        } else {
                            continue;
                        }
                    } else {
                        // boundsList中添加不重复的图片信息
                        imageInfo.setBounds(PdfRectangle2.toRectF((PdfRectangle2) iter.next()));
                        imageInfo.setImage(null);
                        imageInfo.setIndex(index);
                        imgList.add(imageInfo);
                        index++;
                    }
                }
            } else {
                int iPos = 0;
                int count = 0;
                for (int i = 0; i < img.size(); i++) {
                    PdfImageInfo info = img.get(i);
                    if (imgRectsList[0].size() == img.size())
                        info.setBounds(PdfRectangle2.toRectF((PdfRectangle2) imgRectsList[0].get_Item(i)));
                    info.setIndex(count);
                    String myStr = info.getTag();
                    if (!StringUtils.isNullOrEmpty(myStr) && getAnnotationWidgetHelper().getResources().containsKey(myStr)) {
                        //这个图片信息里层有表单属性
                        XObjectRenderer resource = TypeCaster.tryCast(getAnnotationWidgetHelper().getResources().get(myStr), XObjectRenderer.class);
                        info.setPageIndex(resource.getPageIndex());
                        info.setStreamObject(TypeCaster.tryCast(resource.getDictionary(), PdfStream.class));
                    }
                    count++;
                    iPos++;
                }
            }
        }
        // images always ends holding the entries of img in order, whichever branch ran above.
        images = new PdfImageInfo[img.size()];
        for (int i = 0; i < images.length; i++)
            images[i] = img.get(i);
        ThreadContext.getCurrent().setCurrentCulture(currentCulture);
    }

    public void isAutoAdjustContent(boolean value) {
        this.autoAdjustContent = value;
    }

    public boolean isAutoAdjustContent() {
        return this.autoAdjustContent;
    }

    /**
     * 判断页面是否为空.
     *
     * @return boolean类型值
     */
    public boolean isBlank() {
        // A set blankFlag decides without asking the helper; otherwise the helper judges whether
        // the page is empty.
        return blankFlag ? true : getAnnotationWidgetHelper().isEmptyPage();
    }

    public boolean hasDocument() {
        return this.section != null;
    }

    @RequiresApi(api = 21)
    public void drawBackground() {
        // Paints the background image or, when there is none, the background colour, both with
        // backgroundOpacity. An empty backgroundRegion means the whole canvas client size for the
        // image and the page size for the colour; otherwise the region is used. An empty or null
        // colour draws nothing.
        if (backgroundImage != null) {
            PdfImage image = PdfImage.fromImage(backgroundImage.toImage(), true);
            getCanvas().setTransparency(this.backgroundOpacity, this.backgroundOpacity, PdfBlendMode.Normal);
            if (PdfRectangle2.areEqual(backgroundRegion, PdfRectangle2.Empty)) {
                RectF shape2 = PdfRectangle2.toRectF(new PdfRectangle2(Point4.origin(), SizeVector.fromSizeF(getCanvas().getClientSize())));
                getCanvas().drawImage(image, shape2);
            } else {
                getCanvas().drawImage(image, PdfRectangle2.toRectF(backgroundRegion));
            }
        } else if (backgroundColorValue != ColorValue.Empty && backgroundColorValue != null) {
            PdfSolidBrush pdfBrush = new PdfSolidBrush(PdfRGBColor.fromColorValue(backgroundColorValue));
            getCanvas().setTransparency(backgroundOpacity, backgroundOpacity, PdfBlendMode.Normal);
            if (PdfRectangle2.areEqual(backgroundRegion, PdfRectangle2.Empty)) {
                RectF shape = new RectF(0.0F, 0.0F, getSize().getWidth(), getSize().getHeight());
                getCanvas().drawRectangle(pdfBrush, shape);
            } else {
                getCanvas().drawRectangle(pdfBrush, PdfRectangle2.toRectF(backgroundRegion));
            }
        }
    }

    public abstract Point4 getMargins2();

    public String getFontResourceName(PdfName font) {
        // Finds the resource name whose font dictionary has the given BaseFont, reading the Font
        // entry directly or through its reference; each font entry is expected to be a reference.
        // Returns null when there is no Font entry or no match.
        PdfPageResources resources = getResources();
        if (resources.containsKey("Font")) {
            Iterator iterator = (resources.getItem("Font") instanceof PdfDictionary5
                    ? (PdfDictionary5) TypeCaster.tryCast(resources.getItem("Font"), PdfDictionary5.class)
                    : (PdfDictionary5) TypeCaster.tryCast(TypeCaster.tryCast(resources.getItem("Font"), PdfReference2.class).getObject(),
                    PdfDictionary5.class)).getItems().iterator();

            while (iterator.hasNext()) {
                KeyValuePair e = (KeyValuePair) iterator.next();
                PdfDictionary5 d = TypeCaster.tryCast(TypeCaster.tryCast(e.getValue(), PdfReference2.class).getObject(), PdfDictionary5.class);
                if (StringUtils.equalsNullSafe(TypeCaster.tryCast(getObjectResolver().resolveObject(d.getItem("BaseFont")), PdfName.class).getValue(), font.getValue())) {
                    return ((PdfName) e.getKey()).getValue();
                }
            }
            return null;
        }
        return null;
    }

    public void copyAnnotations(PdfDocumentBase dest, PdfPageBase page, java.util.List acroFields) {
        // Copies annotations like the two-argument overload and also resolves each copy's Dest
        // into an explicit array, stores it back and adds it to acroFields. When the target
        // document has no form and a copy has a Parent with Kids, the copy is appended to the
        // parent's Kids.
        Iterable iterable = page.getAnnotArray();
        if (iterable != null) {
            PdfArray2 destArray = new PdfArray2();
            PdfReference2 refresh = new PdfReference2(this);
            getPageDictionary().setItem("Annots", destArray);
            for (PdfObject3 objRef : (Iterable<PdfObject3>) iterable) {
                PdfDictionary5 source = TypeCaster.tryCast(PdfDocumentWriter2.dereference(objRef), PdfDictionary5.class);
                PdfDictionary5 newDict = new PdfDictionary5(source);
                newDict.putEntry("", refresh);
                destArray.add(new PdfReference2(newDict));

                if (newDict.containsKey("Dest")) {
                    PdfArray2 destination = resolveDestination(dest, newDict);
                    if (destination != null) {
                        acroFields.add(destination);
                        newDict.setItem("Dest", destination);
                    }
                }

                if ((dest._getForm() == null) && newDict.containsKey("Parent")) {
                    PdfDictionary5 parent = TypeCaster.tryCast(PdfDocumentWriter2.dereference(newDict.getItem("Parent")), PdfDictionary5.class);
                    if (parent != null && parent.containsKey("Kids")) {
                        PdfArray2 kids = TypeCaster.tryCast(parent.getItem("Kids"), PdfArray2.class);
                        kids.add(new PdfReference2(newDict));
                    }
                }
            }
        }
    }

    public void drawPage(Callback2 canvas) {
        // Draws the background first, so a renderer raised afterwards paints over it.
        drawBackground();

        if (pageProperties != null) {
            pageProperties.raise(this, canvas);
        }
    }

    public void applyTemplates(java.util.List annotations) {
        // Replaces the pending annotation dictionaries with the given Java list.
        setAnnotationDictList(List.fromJava(annotations));
    }

    public boolean isAllowTemplates() {
        return this.allowTemplates;
    }

    /**
     * 释放提取图片的资源
     */
    public void releaseExtactImageInfo() {
        // Drops the cached image list and the helper's image cache, so the next getImagesInfo
        // renders again.
        this.images = null;
        getAnnotationWidgetHelper().clearImageCache();
    }

    //layer
    private PdfPageLayerCollection pageLayers;

    //注释集合
    private PdfAnnotationCollection annotationsWidget;
    /**
     * Operators that findTextWithOptions searches when the caller passes none.
     */
    private ItemList5 pageContent; //内容操作列表

    // 页面变换矩阵
    private Matrix5 pageTransform;
    /**
     * startXs, endXs, ys, fonts, standardFontFlags, scales and matchedTexts each grow by one entry
     * per shown string in findTextWithOptions, which adds to them without creating them.
     */
    private List<Float> startXs;
    private PdfKeyLookup resourceLookup;
    /**
     * Position of the first run of the current line.
     */
    private Point4 firstPosition;
    private List<Float> endXs;
    private List<PdfTextLayouter> fonts;
    private List<Float> ys;
    private List<Boolean> standardFontFlags;
    private boolean contentHidden;
    private boolean rotated;
    private List<FontCache> fontObjects;
    private List<Float> scales;
    private List<String> matchedTexts;
    private boolean backgroundVisible = true;
    private String textValue = "";
    private Dictionary<PdfName, PdfObject3> imageEntries = new Dictionary<>();
    /**
     * Characters stripped from operator names in findTextWithOptions; empty by default.
     */
    private char[] trimChars = {};
    /**
     * Width of the previous run: the next run starts at the matrix x plus this, and one operator
     * resets it to 0.
     */
    private float lastWidth = 0.0F;
    private Stack<Matrix5> matrixStack = new Stack<>();
    private float horizontalScaling = 100.0F;
    /**
     * Text size multiplied by the matrix scale for each run; at 0 findTextWithOptions skips text
     * operators.
     */
    private float textFontSize = 1.0F;

    /** Collects the images that a form XObject's own resources hold into imageEntries, by their names there. */
    private void processImageDictionary(Dictionary<PdfName, PdfObject3> entries) {
        if (entries == null) {
            return;
        }
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            if (!"Resources".equals(((PdfName) pair.getKey()).getName())) {
                continue;
            }
            PdfDictionary5 resources = TypeUtil.tryCast(PdfDocumentWriter2.dereference((PdfObject3) pair.getValue()), PdfDictionary5.class);
            PdfDictionary5 xObjects = resources == null ? null
                    : TypeUtil.tryCast(PdfDocumentWriter2.dereference(resources.getItem("XObject")), PdfDictionary5.class);
            // Scanning stops at a Resources entry without an XObject dictionary, so later entries
            // are not examined.
            if (xObjects == null) {
                return;
            }
            Iterator images = xObjects.getItems().iterator();
            while (images.hasNext()) {
                KeyValuePair image = (KeyValuePair) images.next();
                PdfDictionary5 stream = TypeUtil.tryCast(PdfDocumentWriter2.dereference((PdfObject3) image.getValue()), PdfDictionary5.class);
                // The first image found under a name wins; later duplicates are ignored.
                if (stream != null && stream.getItem("Subtype") instanceof PdfName
                        && "Image".equals(TypeUtil.tryCast(stream.getItem("Subtype"), PdfName.class).getName())
                        && !((Dictionary) imageEntries).containsKey(image.getKey())) {
                    ((Dictionary) imageEntries).addItem(image.getKey(), image.getValue());
                }
            }
        }
    }

    /**
     * Replaces the image at index i of the page while keeping its object number, so existing
     * references see the new data. The target name is the new bitmap's tag, or the current image's
     * tag at i. The page's images, including those inside form XObjects, are gathered into
     * imageEntries, and the entry with that name is replaced, or else the i-th entry. The old
     * stream data is freed (and marked changed for incremental updates), and the new stream's
     * data, entries and compression are copied in before the reference goes back under the same
     * name.
     */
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
        // save prepares the image's stream, which is read below for its data, entries and
        // compression.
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
                // When images were found, the search uses them instead of the raw XObject entries.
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
                    long objectNumber = TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObjectKey().primary;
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
                    // A reference built from the old object number with generation 0 is the object
                    // whose data and entries are overwritten.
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
                // Without a name match, the i-th entry in iteration order is replaced; an index
                // past the end changes nothing.
                if (!replaced) {
                    Iterator iterator2 = entries.iterator();
                    int index = 0;
                    while (iterator2.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator2.next();
                        if (index == i) {
                            long objectNumber = TypeUtil.tryCast(pair.getValue(), PdfReference2.class).getObjectKey().primary;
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
        // Clamped to 0–1: 1.5 becomes 1 and -0.2 becomes 0.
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
        // Takes an ARGB int and stores it as the background colour.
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
            // Tries ImageEncoder first and, on any exception, loads the file through
            // Image2.fromFile instead.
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
        // A negative value inserts a new layer at position 0 when layers exist and makes it the
        // default, or creates the first layer. An index inside the collection is used as given; a
        // larger one creates a new layer and uses the index found for it.
        if (value < 0) {
            if (getPageLayers().getCount() > 0) {
                PdfPageLayer layer = new PdfPageLayer(this);
                layers.insertLayer(0, layer);
                defaultLayerIndex = 0;
            } else {
                PdfPageLayer layer = layers.createLayer();
                defaultLayerIndex = getPageLayers().indexOfLayer(layer);
            }
        } else if (value < getPageLayers().getCount()) {
            defaultLayerIndex = value;
        } else {
            PdfPageLayer layer = layers.createLayer();
            defaultLayerIndex = getPageLayers().indexOfLayer(layer);
        }
    }

    public void setRotation(PdfPageRotateAngle value) {
        // Writes Rotate as value × 90 degrees only when it differs from the current inherited
        // rotation, and marks the dictionary changed; an angle whose value is 3 writes 270.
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

        // Row, Column and Structure replace any existing Tabs entry with their name, so one entry
        // remains; Unspecified removes the entry.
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
        // Normalizes Contents to an array and returns it. A referenced array is returned, a
        // referenced single stream is wrapped in a new array stored directly, a direct array is
        // returned, and anything else, including a missing entry, is replaced by a new empty
        // array.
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
        // Returns the pending annotation dictionaries as a Java list.
        return List.toJava(this.getPendingItems());
    }

    public float getLeading() {
        return leading;
    }

    public PdfTextFindCollection findText2(String value) {
        // Searches the default page content with no resource.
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
        // Replays content operators to find line in the page text. State cases update matrices,
        // colour spaces, leading, spacing and font; each string operator is measured at the
        // current position and appended to the parallel run lists. When a run's y differs from the
        // last one by half the font size or more, the gathered line is searched by
        // collectTextMatches and the lists reset. Form XObjects are searched recursively through
        // drawXObject into the same findResults, which this method does not clear.
        this.searchedText = line;
        // A null list means the page's own pageContent.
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

                int operatorIndex = operatorSwitch.indexOf(StringUtils2.trimWhitespace(strTrimOperator));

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

                    // Colour-space operators parse the named space; loadImage returns null on
                    // failure, and setColor then treats it as no space.
                    case 3:
                        getResourcesMap().setStrokingColorSpace(loadImage(values));
                        break;

                    case 4:
                        getResourcesMap().setNonStrokingColorSpace(loadImage(values));
                        break;

                    // The fixed-space colour cases first set the space kind, RGB, grey or CMYK,
                    // and then convert the operands in it.
                    case 5:
                        getResourcesMap().setStrokingColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                        setColor(values, BufferCursor2.decode(""), getResourcesMap().getStrokingColorSpace());
                        break;

                    case 6:
                        getResourcesMap().setNonStrokingColorSpace(new PdfColorSpace(ColorSpaceType.RGB));
                        setColor(values, StringAccumulator.decodeText(""), getResourcesMap().getNonStrokingColorSpace());
                        break;

                    // These colour cases use whichever space was set last for stroking or
                    // non-stroking.
                    case 7:
                    case 8:
                        setColor(values, BufferCursor2.decode(""), getResourcesMap().getStrokingColorSpace());
                        break;

                    case 9:
                    case 10:
                        setColor(values, StringAccumulator.decodeText(""), getResourcesMap().getNonStrokingColorSpace());
                        break;

                    case 11:
                        getResourcesMap().setStrokingColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
                        setColor(values, BufferCursor2.decode(""), getResourcesMap().getStrokingColorSpace());
                        break;

                    case 12:
                        getResourcesMap().setNonStrokingColorSpace(new PdfColorSpace(ColorSpaceType.GRAY));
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
                        // Resets the run advance, so the next string starts at the matrix x.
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
                        // The primary lookup is null, so applyFont takes the font from its
                        // colorSpace fallback.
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
                        // A zero text size would make every width zero, so text operators are
                        // skipped.
                        if (textFontSize == 0) {
                            break;
                        }
                        // A single-quote operator first moves to the next line by the leading, as
                        // resetTranslation does.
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
                        // computeSpaceWidths returns the string to draw and, through one-element
                        // arrays, the space widths; processText then decodes it into searchable
                        // text.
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
                                currentScale, !currentFont.fontInfo.isVertical()) + (spw * fontSize);
                        float tx = currentX + tw;
                        lastWidth = tw;

                        // y值不一样则为新的一行
                        if (matchedTexts.size() > 0) {

                            // A y change of at least half the font size ends the line: with size
                            // 10, y 700 followed by 694 differs by 6, which is at least 5, so the
                            // gathered runs are searched and the lists reset before this run is
                            // added.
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
                        standardFontFlags.add((!currentFont.fontInfo.isVertical()));

                        // A cached font is fetched only for fonts reporting vertical; others store
                        // null so fontObjects stays aligned with the other lists.
                        FontCache tf = null;
                        if (currentFont.fontInfo.isVertical()) {
                            tf = currentFont.getCachedFont(fontSize);
                        }

                        if (fontObjects == null) {
                            fontObjects = new List<FontCache>();
                        }

                        fontObjects.add(tf);

                        textMatrix = matrixStack.pop();
                        break;

                    case 30:
                        // Form XObjects are searched with resourceLookup and the resource passed
                        // in.
                        drawXObject(values, resourceLookup, pResources);
                        break;

                    default:
                        break;
                }
            }

            // Searches the last gathered line, which no y change has flushed.
            if (matchedTexts != null && matchedTexts.size() > 0) {
                collectTextMatches(findResults, line);
                resetLists();
            }
        }

        return findResults;
    }
}
