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
import com.spire.pdf.packages.ContentOperatorList;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.FontReference;
import com.spire.pdf.packages.FontResources;
import com.spire.pdf.packages.GraphicsState;
import com.spire.pdf.packages.GraphicsStateEntry;
import com.spire.pdf.packages.ImageData;
import com.spire.pdf.packages.IntRect;
import com.spire.pdf.packages.MathHelper;
import com.spire.pdf.packages.MessageStrings;
import com.spire.pdf.packages.NumberParser;
import com.spire.pdf.packages.ObjectResolver;
import com.spire.pdf.packages.PageData;
import com.spire.pdf.packages.PageEvent;
import com.spire.pdf.packages.PageEventArgs;
import com.spire.pdf.packages.PageFont;
import com.spire.pdf.packages.PageItem;
import com.spire.pdf.packages.PageMetrics;
import com.spire.pdf.packages.PathState;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionaryObject;
import com.spire.pdf.packages.PdfFormatException;
import com.spire.pdf.packages.PdfMatrix;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfPoint;
import com.spire.pdf.packages.PdfRect;
import com.spire.pdf.packages.PdfReference;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfSize;
import com.spire.pdf.packages.ResourceMap;
import com.spire.pdf.packages.ResourceStrings;
import com.spire.pdf.packages.SettingsProvider;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringSwitch;
import com.spire.pdf.packages.TextEncoding;
import com.spire.pdf.packages.TextExtractor;
import com.spire.pdf.packages.TextMatcher;
import com.spire.pdf.packages.TextScanner;
import com.spire.pdf.packages.TextState;
import com.spire.pdf.packages.ThreadContext;
import com.spire.pdf.packages.TypeCast;
import java.util.Hashtable;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper {
    public static boolean sharedFlag = false;
    // Maps content stream operators to the indexes switched on in processContent
    private static final StringSwitch operatorSwitch = new StringSwitch("", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ResourceStrings.get(""), "", MessageStrings.get(""), ResourceStrings.get(""),
            MessageStrings.get(""), ResourceStrings.get(""), MessageStrings.get(""));
    private boolean textObjectOpen;
    public ObjectResolver objectResolver;
    private PageData pageData;
    public PdfSection section = null;
    public List<PageItem> pageItems = null;
    private String encoding = "";
    private List formFields = new List();
    private boolean hasGraphicsState = false;
    private GraphicsState graphicsState = new GraphicsState();
    private boolean autoAdjustContent = true;
    private PdfRect cropBounds = PdfRect.DEFAULT.Clone();
    private int rotationIndex = 0;
    private boolean flipped = true;
    private boolean allowContainTopDocTemplates = true;
    private List pendingAnnotations = new List();
    private boolean forceRedraw = false;
    private int defaultLayerIndex = -1;
    private boolean contentModified = false;
    private PdfSize cachedSize = null;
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
    private List<PageFont> fontList = null;
    private PdfPoint defaultBox;
    private FontResources colorSpace = null;
    private PdfMatrix pendingMatrix = null;
    private boolean clipPending = false;
    private PathState pathState = null;
    private PdfMatrix currentMatrix = null;
    private PageFont currentFont = null;
    private char[] ignoredChars = new char[0];
    private float priorScale = 1.0f;
    private float currentScale = 1.0f;
    private boolean boundsEnabled = true;
    private float ctmScale;
    private List<PdfRect> boundsList = null;
    private boolean clipEnabled = true;
    private float previousScale;
    private boolean kerningEnabled = true;
    private float kerningFactor = 0.25f;
    private Stack<PageFont> fontStack;
    private Stack<PdfMatrix> colorStack = new Stack<>();
    private List<Float> charSpacingStack = new List<>();
    private float charSpacing = 0.0f;
    private List<String> lineTexts;
    private float horizontalScale = 100.0f;
    private float fontScale = 1.0f;
    private String previousFontKey;
    private String currentFontKey = null;
    private float y2 = 0.0f;
    private float currentX = 0.0f;
    private float currentY;
    private List annotationDictList = new List();
    private List annotationList;
    private PdfAnnotationCollection annotations = null;
    private PdfPageLayerCollection layers = null;
    private ContentOperatorList contentOperators = null;
    private boolean inTextObject = false;
    private boolean textRendered;
    private boolean resourcesLoaded;
    private float leading = 0.0f;
    private PdfResources pageResources = null;
    private PageMetrics pageMetrics;
    private float wordSpacing = 0.0f;
    private float endX = 0.0f;
    private Stack<PdfMatrix> graphicsStateStack;
    private ImageData imageData = null;
    private float lastY = 0.0f;
    private PdfImageInfo[] images = null;
    private Stack<GraphicsStateEntry> graphicsStateStack2 = new Stack<>();
    private ColorValue backgroundColorValue = null;
    private TextState textState = new TextState();
    private String extractedText = "";
    private PdfTextFindCollection findResults = new PdfTextFindCollection();
    private String currentText = "";
    private char separator = '|';
    private Hashtable fontTable = new Hashtable();
    private Hashtable encodingTable = new Hashtable();
    private Hashtable glyphTable = new Hashtable();
    private StringBuilder textBuffer = new StringBuilder();
    private ResourceMap resourceMap = null;
    private PageEventArgs eventArgs;
    public Event<PageEventArgs> pageChanged = new PageEvent(this);
    private PdfDictionaryObject pageDictionary = null;

    public PdfPageBase(PdfDictionaryObject pdfDictionary) {
        if (pdfDictionary == null) {
            throw new NullPointerException(MessageStrings.get(""));
        }
        this.encoding = SettingsProvider.getInstance().getValue("");
        this.pageDictionary = pdfDictionary;
    }

    public PdfPageBase(PdfDictionaryObject pdfDictionary, ObjectResolver objectResolver) {
        if (pdfDictionary == null) {
            throw new NullPointerException(ResourceStrings.get(""));
        }
        this.pageDictionary = pdfDictionary;
        this.objectResolver = objectResolver;
        this.encoding = SettingsProvider.getInstance().getValue("");
    }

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

    private PdfRect resolveTrimBox() {
        PdfRect rv = getCropBox2();
        if (getPageDictionary().containsKey("TrimBox")) {
            PdfArray array = TypeCast.cast(getPageDictionary().getInheritedValue(getObjectResolver(), "TrimBox", "Parent"), PdfArray.class);
            float width = TypeCast.cast(array.get(2), PdfNumber.class).floatValue();
            float height;
            if (TypeCast.cast(array.get(3), PdfNumber.class).floatValue() != 0.0f) {
                height = TypeCast.cast(array.get(3), PdfNumber.class).floatValue();
            } else {
                height = TypeCast.cast(array.get(1), PdfNumber.class).floatValue();
            }
            float x = TypeCast.cast(array.get(0), PdfNumber.class).floatValue();
            float y = TypeCast.cast(array.get(1), PdfNumber.class).floatValue();
            return new PdfRect(new PdfPoint(x, y), new PdfSize(width, height));
        }
        return rv;
    }

    private void processContent(ContentOperatorList ops, FontResources fonts) {
        if (ops != null) {
            for (ContentOperator r : (Iterable<ContentOperator>) ops) {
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
                        mergePageResources(operands, fonts);
                        break;
                }
            }
        }
    }

    private boolean replaceXObject(PdfPageWidget entity, String xObject, PdfReference newInst, long objNum) {
        PdfResources res = entity.getResources();
        if (!res.containsKey("XObject") || !(res.getItem("XObject") instanceof PdfDictionaryObject)) {
            return false;
        }
        PdfDictionaryObject xobjects = TypeCast.cast(res.getItem("XObject"), PdfDictionaryObject.class);
        Iterator it = xobjects.getItems().iterator();
        while (it.hasNext()) {
            KeyValuePair ent = (KeyValuePair) it.next();
            if (TypeCast.cast(ent.getValue(), PdfReference.class).getObjectId().number == objNum) {
                ((Dictionary) xobjects.getItems()).removeItemByKey(ent.getKey());
                ((Dictionary) xobjects.getItems()).addItem(ent.getKey(), (Object) newInst);
                xobjects.markModified();
                return true;
            }
        }
        return false;
    }

    private void setCharSpacing(String[] operands) {
        this.charSpacing = 0.0f;
        float[] result = {this.charSpacing};
        NumberParser.tryParseFloat(operands[0], result);
        this.charSpacing = result[0];
    }

    private PdfPoint getRectOrigin(PdfDictionaryObject dict) {
        PdfNumber y2;
        PdfNumber y1;
        PdfNumber x2;
        PdfNumber x1;
        PdfArray arr = TypeCast.cast(ObjectResolver.dereference(dict.getItem("Rect")), PdfArray.class);
        if (arr == null) {
            throw new PdfFormatException(MessageStrings.get(""));
        }
        if (arr.size() < 4) {
            throw new PdfFormatException(ResourceStrings.get(""));
        }
        if (arr.get(0) instanceof PdfReference) {
            x1 = TypeCast.cast(TypeCast.cast(arr.get(0), PdfReference.class).getObject(), PdfNumber.class);
        } else {
            x1 = TypeCast.cast(arr.get(0), PdfNumber.class);
        }
        if (arr.get(1) instanceof PdfReference) {
            y1 = TypeCast.cast(TypeCast.cast(arr.get(1), PdfReference.class).getObject(), PdfNumber.class);
        } else {
            y1 = TypeCast.cast(arr.get(1), PdfNumber.class);
        }
        if (arr.get(2) instanceof PdfReference) {
            x2 = TypeCast.cast(TypeCast.cast(arr.get(2), PdfReference.class).getObject(), PdfNumber.class);
        } else {
            x2 = TypeCast.cast(arr.get(2), PdfNumber.class);
        }
        if (arr.get(3) instanceof PdfReference) {
            y2 = TypeCast.cast(TypeCast.cast(arr.get(3), PdfReference.class).getObject(), PdfNumber.class);
        } else {
            y2 = TypeCast.cast(arr.get(3), PdfNumber.class);
        }
        float x = Math.min(x1.floatValue(), x2.floatValue());
        float y = Math.min(y1.floatValue(), y2.floatValue());
        return new PdfPoint(x, y);
    }

    private void applyFont(String[] text, boolean tag, FontResources fonts) {
        int i = 0;
        while (true) {
            if (i < text.length) {
                if (text[i].contains("")) {
                    this.previousFontKey = this.currentFontKey;
                    this.priorScale = this.currentScale;
                    this.currentFontKey = text[i].replace("", "");
                    this.currentScale = Float.parseFloat(text[text.length - 1]);
                    if (fonts != null && fonts.containsKey(this.currentFontKey)) {
                        FontReference font = TypeCast.cast(fonts.getItem(this.currentFontKey), FontReference.class);
                        if (getDocument().getSettings().contains(font.getDict())) {
                            this.currentFont = TypeCast.cast(getDocument().getSettings().get(font.getDict()), PageFont.class);
                        } else {
                            this.currentFont = new PageFont(this, font.getDict());
                            getDocument().getSettings().put(font.getDict(), this.currentFont);
                        }
                    } else if (this.colorSpace.containsKey(this.currentFontKey)) {
                        FontReference font2 = TypeCast.cast(this.colorSpace.getItem(this.currentFontKey), FontReference.class);
                        if (getDocument().getSettings().contains(font2.getDict())) {
                            this.currentFont = TypeCast.cast(getDocument().getSettings().get(font2.getDict()), PageFont.class);
                        } else {
                            this.currentFont = new PageFont(this, font2.getDict());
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

    private void setTextLeading(String[] operands) {
        this.wordSpacing = Float.parseFloat(operands[0]);
    }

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
        this.defaultBox = PdfPoint.empty();
    }

    @RequiresApi(api = 21)
    private String extractRegionText(PdfRect bounds) throws com.spire.ms.System.Exception {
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

    private String extractTextByStrategy(PdfRect bounds, SimpleTextExtractionStrategy strategy) throws com.spire.ms.System.Exception {
        CultureInfo old = ThreadContext.current().getCulture();
        ThreadContext.current().setCulture(CultureInfo.getInvariantCulture());
        IntRect bound = IntRect.empty();
        if (!PdfRect.areEqual(bounds, PdfRect.empty())) {
            bound = new IntRect((int) bounds.getX(), (int) ((getSize().getHeight() - bounds.getY()) - bounds.getHeight()), (int) bounds.getWidth(), (int) bounds.getHeight());
        }
        String result = new TextExtractor().extract(this, false, bound);
        ThreadContext.current().setCulture(old);
        return result;
    }

    private float getFontSizeOf(String fontName) {
        float result = 12.0f;
        ByteStream stream = new ByteStream();
        try {
            getPageLayers().writeTo(stream);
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
}
