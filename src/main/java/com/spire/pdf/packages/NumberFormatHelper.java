/*
 * Turns numbers, booleans and dates into display text according to spreadsheet-style format
 * patterns, and also resolves cell fill and border styles, text metrics and small text document
 * trees for rendering. Numeric values flow from formatObject or formatValueAsText through
 * formatNumberWithPrefix into formatWithSections. That method picks one semicolon-separated
 * section, by a bracketed condition or by the value's sign, and passes it to formatNumberSection,
 * which tries date patterns, quoted literals, '$'-marked blocks, thousands scaling and fractions
 * before handing a pattern to DoubleFormatter. All state is static: the validators and operator
 * table are built once when the class loads and are shared by every call. The metric helpers all
 * go through getLayoutContext, which overwrites the text state of the TextStyle passed in before
 * looking up cached font metrics.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.util.Iterator;

/**
 * Number format helper class.
 **/

public class NumberFormatHelper {

    private static final int DEFAULT_LIMIT = 5;
    private static final int ONE = 1;

    /**
     * Regex validators shared by every call; these three are assigned in the static block below,
     * which runs after keywordSplitter and keywordMatcher have been built by their own
     * initializers.
     */
    private static BarcodeValidator plainMatcher;
    private static BarcodeValidator tokenSplitter;
    private static BarcodeValidator tokenMatcher;
    /**
     * Split on '|' by containsSeparatorToken for literal substring checks, and also used whole as
     * a regex with option 66 by formatNumberSection to recognise date patterns; both uses read
     * this same string.
     */
    private static String delimitedPatterns = "";
    /**
     * Maps an operator string to the case number that evaluateCondition switches on; it is final,
     * so it is built exactly once, in the static block.
     */
    private static final KeywordTable conditionOperators;
    /**
     * Applied by isTimeFormat and isDateTimeFormat to remove the text it matches before the
     * remaining pattern is tested.
     */
    private static BarcodeValidator keywordSplitter = new BarcodeValidator(Bitmap2.decodeString(""), 0);
    private static BarcodeValidator keywordMatcher = new BarcodeValidator(Transformable.decodeString(""), 0);
    static {
        plainMatcher     = new BarcodeValidator("", 0);
        tokenSplitter    = new BarcodeValidator(Bitmap2.decodeString(""), 0);
        tokenMatcher     = new BarcodeValidator(Transformable.decodeString(""), 0);
        conditionOperators = new KeywordTable("", "", "", Bitmap2.decodeString(""), Transformable.decodeString(""), "");
    }
    /**
     * Only static members are offered; the private constructor keeps the class from being
     * instantiated.
     */
    private NumberFormatHelper() { }

    /**
     * A value that isNonEmpty rejects yields false; otherwise the parts matched by keywordSplitter
     * are removed and only the remainder is tested against plainMatcher.
     */
    public static boolean isTimeFormat(String value) {
        if (!ByteCodec3.isNonEmpty(value)) {
            return false;
        }
        String pattern = keywordSplitter.replace(value, "");
        return plainMatcher.matches(pattern);
    }

    /**
     * Two gates must pass before keywordMatcher is consulted: the value must pass isNonEmpty and
     * must contain one of the tokens from delimitedPatterns. Any other input returns flag, which
     * is never changed from false.
     */
    public static boolean isDateTimeFormat(String value) {
        boolean flag = false;
        if (ByteCodec3.isNonEmpty(value)){
            if (containsSeparatorToken (value)) {
                String pattern = keywordSplitter.replace(value, "");
                return keywordMatcher.matches(pattern);
            }
        }
        return flag;
    }

    /**
     * Only a TEXTURE element is changed, and the type check is what makes the AlphaEffect cast
     * hold; null or other kinds pass through untouched. A missing transform is created first so
     * the translation has something to act on, and then it is moved to the bounds' x and y.
     */
    private static void applyDefaultBorder(GStateData formatElement, PdfRectangle2 bounds) {
        if (formatElement != null && formatElement.getType() == GStateData.Type.TEXTURE)
        {
            AlphaEffect alpha = (AlphaEffect)formatElement;
            if (alpha.getTransform() == null)
                alpha.setTransform(new AffineMatrix8());
            alpha.getTransform().setTranslation(bounds.getX(), bounds.getY(), 1);
        }
    }

    /**
     * A missing visitor counts as empty rather than throwing, which lets hasContent test an unset
     * overlay.
     */
    private static boolean hasNonEmptyValue(CellVisitor b)
    {
        return b != null && hasValue(b.getBrush());
    }

    /**
     * When ctx is given, its own text state is overwritten by copyFrom with the page buffer, so
     * the caller's style changes as a side effect; only a null ctx gets a throwaway TextFormat.
     * Unlike evaluateWithFallback there is no guard around getFill, so the fill is expected to
     * exist.
     */
    public static ColorValue evaluateReference(TextStyle ctx, DrawingContext dstProps) {
        TextFormat textState = ((ctx != null) ? ctx.getTextState() : new TextFormat());
        textState.copyFrom(dstProps.getMetrics().getStyles().getPageBuffer());
        return textState.getFill().resolveColor(dstProps.getMetrics().getGraphics().getGraphicsContext());
    }

    /**
     * Serial day numbers are counted from 1899-12-30 plus one second. Negatives return that
     * origin, values above 2958465.99 clamp to 9999-12-31 23:59:59, and serials below 60 get one
     * extra day. If fromDays gives a span of that many days, 1 becomes 2 days, giving 1900-01-01
     * 00:00:01, 61 gives 1900-03-01, and both 59 and 60 land on 1900-02-28.
     */
    private static DateTime toDateTime( double date) {
        DateTime origin = new DateTime(1899, 12, 30, 0, 0, 1);
        DateTime dateTime = origin;
        if (date < 0.0) {
            return dateTime;
        }
        if (date > 2958465.99)
            return new DateTime( 9999, 12, 31, 23, 59, 59);
        if (date < 60)
            ++date;
        return DateTime.op_Addition(dateTime, CallbackHandle.fromDays( date));
    }

    /**
     * A decimal of zero or below is raised to 1, so at least one character is kept. A null object,
     * or one whose generation number is 0, gets the starting result string. Names longer than
     * decimal keep only their first decimal characters, which are then passed through a format
     * template; shorter names come back unchanged. Example: decimal 3 with the name "abcdef"
     * formats "abc".
     */
    public static String truncateText(PdfObject4 pdfNumber, int decimal)
    {
        String result = "";
        if (decimal <= 0)
            decimal = 1;
        if (pdfNumber != null && pdfNumber.getGenerationNumber() != 0)
        {
            String identifier = pdfNumber.getName();
            if (identifier.length() > decimal)
                identifier = StringUtils2.format(Bitmap2.decodeString(""), identifier.substring( 0, decimal));
            result = identifier;

        }
        return result;
    }

    /**
     * Metrics come from the page buffer (flag false), which overwrites baseProperties' text state.
     * An element at least as tall as the ascent needs one copy; otherwise the count is ascent /
     * size + 1, truncated. Example: ascent 10 and size 3 give 10 / 3 + 1 = 4.33, so 4. A size of 0
     * with a positive ascent divides to Infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    public static int computeRepeatCount(float elementSize, TextStyle baseProperties, DrawingContext context) {
        FontSizedMetrics targetProperties = getLayoutContext(baseProperties, false, context);
        return (elementSize >= targetProperties.getAscentValue()) ? 1 : (int) (targetProperties.getAscentValue() / elementSize + 1);
    }

    /**
     * createImageElement is always called first and is the result when model is null; otherwise
     * the model's rule replaces it. Whichever element results, applyDefaultBorder then anchors a
     * texture to the graphics context's bounds.
     */
    public static DefaultRule resolveCellValue(RuleSource model, ElementRenderer2 rctx, int row, ContainerOp drawRect)
    {
        DefaultRule formatElement = rctx.createImageElement(row, drawRect);
        if (model != null)
        {
            // The override is set to null before the model resolves against the graphics context,
            // so resolveRule sees the context without an override.
            rctx.getGraphicsContext().setOverride(null);
            formatElement = model.resolveRule(rctx.getGraphicsContext());
        }
        applyDefaultBorder(formatElement, rctx.getGraphicsContext().getBounds());
        return formatElement;
    }

    /**
     * True when the difference is below Double.MIN_VALUE, the smallest positive double, or when a
     * == b; any NaN argument makes both tests false.
     */
    private static boolean nearlyEqual(double a, double b)
    {
        return (Math.abs((double)(a - b)) < Double.MIN_VALUE) || (a == b);
    }

    /**
     * Removes every double-quoted run together with both of its quote marks and copies all other
     * characters in order. Example: 0.0"kg" becomes 0.0. An opening quote without a closing one
     * drops the rest of the string.
     */
    private static String stripQuotedText(String value)
    {
        int len = value.length();
        StringBuilder result = new StringBuilder(len);
        for (int index = 0; index < len; index++)
        {
            switch (value.charAt(index))
            {
                case '"':
                    // skip the quoted text
                    for (index = index + 1; (index < len) && (value.charAt(index) != '"'); index++)
                    {
                    }
                    // After the inner loop, index sits on the closing quote, and the outer loop's
                    // increment steps past it, so that quote is never appended.
                    break;
                default:
                    {
                        result.append(value.charAt(index));
                        break;
                    }
            }
        }
        return result.toString();
    }

    /**
     * With no deleteOption the border comes back as is. Otherwise a copy of the border is tried as
     * a PictureElement, given a renderer chosen by the option's kind, and returned in place of the
     * original; if the copy is not a PictureElement, the original is returned. border must be
     * non-null whenever deleteOption is given, since copy is called on it.
     */
    private static RuleSource applyConditionalStyle(RuleSource border, Labels2 deleteOption)
    {
        RuleSource result = border;
        if (deleteOption != null)
        {
            PictureElement mutableBorder = TypeUtil.castTo(border.copy(), PictureElement.class);
            if (mutableBorder != null)
            {
                // Kinds 0 and 1 share ShapeRenderOp; every other kind, negatives included, gets
                // FallbackRenderOp.
                switch (deleteOption.getKind())
                {
                    case 0:
                    case 1:
                        {
                            mutableBorder.setProcessor(new ShapeRenderOp());
                            break;
                        }
                    default:
                        {
                            mutableBorder.setProcessor(new FallbackRenderOp());
                            break;
                        }
                }
            result = mutableBorder;
            }
        }
        return result;
    }

    /**
     * Returns true on the first token found either in value as given or in its lower-cased form,
     * so a lower-case token also matches upper-case input. value must be non-null. Tokens are
     * checked in array order and the search stops at the first hit.
     */
    public static boolean containsDateToken(String value)
    {
        boolean date = false;
        String[] dateTokenArray = new String[] { Transformable.decodeString(""),
                Bitmap2.decodeString(""), Transformable.decodeString(""), Bitmap2.decodeString(""),
                Transformable.decodeString(""), Bitmap2.decodeString(""), Transformable.decodeString(""),
                Bitmap2.decodeString(""), Transformable.decodeString(""), Bitmap2.decodeString(""),
                Transformable.decodeString(""), Bitmap2.decodeString(""), Transformable.decodeString(""),
                Bitmap2.decodeString(""), Transformable.decodeString(""), Bitmap2.decodeString(""),
                Transformable.decodeString(""), Bitmap2.decodeString(""), Transformable.decodeString(""),
                Bitmap2.decodeString(""), Transformable.decodeString(""), Bitmap2.decodeString(""),
                Transformable.decodeString(""), Bitmap2.decodeString(""), Transformable.decodeString(""),
                Bitmap2.decodeString(""), Transformable.decodeString(""), Bitmap2.decodeString(""),
                Transformable.decodeString(""), Bitmap2.decodeString(""), Transformable.decodeString(""),
                Bitmap2.decodeString("")
        };

        // counter and tokenIndex always hold the same number, so this walks the array once from
        // index 0.
        for ( int counter = 0, tokenIndex = 0; counter < dateTokenArray.length; counter = ++tokenIndex)
        {
            if (value.indexOf(dateTokenArray[tokenIndex]) != -1 || value.toLowerCase().indexOf(dateTokenArray[tokenIndex]) != -1)
            {
                date = true;
                break;
            }

        }
        return date;
    }
    /**
     * pattern is split on ';'. A single section formats the whole pattern. Otherwise a leading
     * bracketed condition can choose between the first two sections; if there is none, or its
     * number fails to parse, the sign chooses: positive uses section 0, negative uses section 1,
     * and zero uses section 2 when it exists, else section 0. Example: "0;(0);-" with -5 uses
     * "(0)", and with 0 uses "-".
     */
    private static String formatWithSections(String pattern, double value, boolean is1904)
    {
        String result;

        String[] sections = StringUtils2.splitOnChar(pattern, ';');
        if (sections.length == 1)
        {
            result = formatNumberSection(pattern, value, is1904);
        }
        else
        {
            if (pattern.length() > 2 && pattern.charAt(0) == '[')
            {
                // Conditional section: [operator number]
                String operator = null;
                // The operator is chosen from the one or two characters after '['; the number is
                // then read starting 1 + operator.length() characters in and ending at the first
                // ']'.
                switch (pattern.charAt(1))
                {
                case '=':
                    operator = "";
                    break;
                case '>':
                    switch (pattern.charAt(2))
                    {
                    case '=':
                        operator = Bitmap2.decodeString("");
                        break;
                    case '>':
                        operator = "";
                        break;
                    default:
                        operator = "";
                        break;
                    }
                    break;
                case '<':
                    switch (pattern.charAt(2))
                    {
                    case '=':
                        operator = Transformable.decodeString("");
                        break;
                    case '>':
                        operator = "";
                        break;
                    default:
                        operator = "";
                        break;
                    }
                    break;
                }
                // A character after '[' other than '=', '>' or '<' leaves operator null and goes
                // straight to the sign rules.
                if (operator != null)
                {
                    // first char after '[', or after operator
                    int i = 1 + operator.length();
                    // position of ']'
                    int j = pattern.indexOf((char)']');
                    String number =  pattern.substring(i, j);
                    if (isNumericLiteral(number))
                    {
                        try
                        {
                            double d = DataConverter.parseDoubleWithContext(number, CultureInfo.getCachedInvariant());
                            // When the condition holds, section 0 is formatted, otherwise section
                            // 1; a third section is never used on this path, and a parse failure
                            // falls through to the sign rules.
                            if (evaluateCondition(value, d, operator))
                            {
                                result = formatNumberSection(sections[0], value, is1904);
                            }
                            else
                            {
                                result = formatNumberSection(sections[1], value, is1904);
                            }
                            return result;
                        }
                        catch (Exception e)
                        {
                            // fall through to normal processing
                        }
                    }
                }
            }

            // Section 1 receives the negative number with its sign; no absolute value is taken
            // here.
            if (value > 0)
            {
                result = formatNumberSection(sections[0], value, is1904);
            }
            else if (value < 0)
            {
                result = formatNumberSection(sections[1], value, is1904);
            }
            else if (sections.length < 3)
            {
                result = formatNumberSection(sections[0], value, is1904);
            }
            else
            {
                result = formatNumberSection(sections[2], value, is1904);
            }
        }
        return result;
    }

    /**
     * Returns the font size of the metrics picked by flag (content buffer when true, page buffer
     * when false), after the same overwrite of context's text state that every getLayoutContext
     * caller causes.
     */
    public static float getWidth(TextStyle context, DrawingContext properties, boolean flag) {
        FontSizedMetrics targetProperties = getLayoutContext(context, flag, properties);
        return targetProperties.getFontSize();
    }

    /**
     * Formats the number with the given format, or with the default format when none is given.
     */
    private static String formatNumberWithPrefix(String prefix, double d)
    {
        String s;

        // A null or empty prefix, or one equal to the string tested here, falls back to the
        // general form of d.
        if (prefix != null && !"".equals(prefix) && !Transformable.decodeString("").equals(prefix))
        {
            // When prefix begins with the tested string, the general form of d is followed by
            // prefix from index 7 onwards, so its first seven characters are never shown.
            if (prefix.startsWith(Bitmap2.decodeString("")))
            {
                prefix = prefix.replace(Transformable.decodeString(""), null);
                s = DoubleFormatter.formatGeneral(d) + prefix.substring(7);
                return s;
            }
            // Every other prefix is treated as a full pattern under the 1900 date system (is1904
            // false).
            s = formatWithSections(prefix, d, false);
        }
        else
        {
            s = DoubleFormatter.formatGeneral(d);
        }
        return s;
    }

    /**
     * Only a non-null rangeProperties whose isValid returns false replaces the bounds; in every
     * other case originalBounds is returned as given. The x position and the width scale the page
     * height, while y and the height scale the page width. At column index 0 the width is reduced
     * by x, and at page index 0 the height is reduced by y; a result of zero or less falls back to
     * the rest of the page. Example: page height 800, offsetY 0.1 and height 0.5 give x 80 and
     * width 400, or 320 at column 0.
     */
    public static PdfRectangle2 applyCellBounds(PdfRectangle2 originalBounds, ParamSet rangeProperties, DrawingContext context)
    {
        PdfRectangle2 actualBounds = originalBounds;
        if (rangeProperties != null && !rangeProperties.isValid())
        {
            float tempX = (float)(context.getPageSize().getHeight() * rangeProperties.getOffsetY());
            float tempY = (float)(context.getPageSize().getWidth() * rangeProperties.getOffsetX());
            float tempW = (float)(context.getPageSize().getHeight() * rangeProperties.getHeight());
            float tempH = (float)(context.getPageSize().getWidth() * rangeProperties.getWidth());
            if (rangeProperties.getColumnIndex() == 0)
            {
                tempW -= tempX;
            }
            if (rangeProperties.getPageIndex() == 0)
            {
                tempH -= tempY;
            }
            if (tempW <= 0)
            {
                tempW = context.getPageSize().getHeight() - tempX;
            }
            if (tempH <= 0)
            {
                tempH = context.getPageSize().getWidth() - tempY;
            }
            actualBounds = new PdfRectangle2(tempX, tempY, tempW, tempH);
        }
        return actualBounds;
    }

    /**
     * Returns one total per column, with the array sized by getMaxDepth. Each child row adds its
     * cell's float value into the matching slot, and null cells add nothing. After summing, any
     * total that AngleUtils.isInvalid reports is replaced by 1.0.
     */
    public static float[] sumColumnWidths(GraphicsNode image)
    {
        float[] accumulatedWidths = new float[image.getMaxDepth()];
        for (ChildNode row : (Iterable<ChildNode>) image.getChildren())
        {
            for (int columnIndex = 0; columnIndex < accumulatedWidths.length; columnIndex++)
            {
                PdfObject4 width = row.getRowNode().getCell(columnIndex);
                if (width != null)
                    accumulatedWidths[columnIndex] += width.getFloatValue();
            }
        }
        for (int i = 0; i < accumulatedWidths.length; i++)
        {
            if (AngleUtils.isInvalid(accumulatedWidths[i]))
                accumulatedWidths[i] = 1.0F;
        }
        return accumulatedWidths;
    }

    /**
     * Builds a fresh tree with a root node and places the text as the one text node under it.
     */
    public static DocumentTree createTextDocument(String text)
    {
        DocumentTree doc = createDocument();
        addTextNode(doc, text);
        return doc;
    }

    /** The document tree made from a document's source text, as one holding no tree yet is laid out. */
    public static DocumentTree wrapContent(String source)
    {
        // Delegates unchanged, so source ends up as the text of the root's one child.
        return createTextDocument(source);
    }

    /**
     * Null counts as having no value, so callers need not check first.
     */
    private static boolean hasValue(GStateData f) { return f != null && !f.isEmpty(); }

    /**
     * Every 'm' becomes 'M' first; normalizeTimeFormat then turns 'M' back into 'm' in the part
     * after the first space, when its time markers are present. Example: "dd/mm/yyyy hh:mm"
     * becomes "dd/MM/yyyy hh:MM", and its time part returns to "hh:mm" only if those markers are
     * found.
     */
    public static String toUpperMonth(String time) {
        return normalizeTimeFormat(time.replace('m', 'M'), true);
    }

    /**
     * fraction may hold an integral pattern, a space, and then a numerator/denominator pattern. A
     * whole value is formatted with the integral pattern alone. Otherwise the integral part is
     * formatted and followed by a space, and value is reduced to its fractional part; without an
     * integral pattern value keeps its whole part, which gives an improper fraction. Example:
     * "?/4" with 2.5 gives 4 × 2.5 + 0.5 = 10.5, truncated to 10, over 4.
     */
    private static String formatFraction(String fraction, double value)
    {
        int whitespaceIndex = fraction.indexOf(32);
        String integral = null;
        double integralPart = Math.floor( value);
        double fractionPart = value - integralPart;
        if (whitespaceIndex != -1)
        {
            integral = fraction.substring( 0, whitespaceIndex);
            fraction = fraction.substring( whitespaceIndex + 1);
        }

        StringBuilder builder = new StringBuilder();
        if (integralPart == value)
        {
            if (integral != null)
                return DoubleFormatter.formatWithPattern( value, integral);
            else
                return DoubleFormatter.formatWithPattern( value, "");
        }
        else
        {
            if (integral != null)
            {
                StrBuilder.appendIfNotNull(builder, DoubleFormatter.formatWithPattern( integralPart, integral));
                builder.append((char) 32);
                value -= integralPart;
            }
        }
        // With no '/' only the integral text built so far is returned.
        String[] split = StringUtils2.splitOnChar( fraction, '/');
        if (split.length == 1)
            return builder.toString();
        // A denominator without '?' is fixed, and the numerator is value × denominator rounded
        // half up. Example: "# ?/8" with 2.3 writes "2 ", then 8 × 0.3 + 0.5 = 2.9 truncates to 2,
        // shown over 8. A numerator that rounds up to the denominator becomes the next whole
        // number, and one that rounds to 0 leaves only the integral text.
        if ( split[1].indexOf(63) == -1)
        {
            int denomiator = Integer.parseInt( split[1]);
            int numerator = (int)(denomiator * value + 0.5);
            if (numerator == denomiator)
                return DoubleFormatter.formatWithPattern(integralPart + 1, integral);
            else if (numerator == 0)
                return builder.toString();
            builder.append(numerator);
            StrBuilder.appendIfNotNull(builder, "");
            StrBuilder.appendIfNotNull(builder, split[1]);
            return builder.toString();
        }
        else
        {
            // search the denominator that gives the closest fraction
            int numerator = 2;
            // The denominator may have as many digits as the pattern has characters after '/': two
            // characters give a limit of 100, so 2 to 99 are tried. Each candidate i is scored by
            // how far i × fractionPart lies from the nearest integer, and only a strictly smaller
            // distance replaces the best, so ties keep the smaller denominator.
            int limit = (int)Math.pow(10d, split[1].length());
            int denominator = 2;
            double min = 1;
            for (int i = numerator; i < limit; i++)
            {
                double temp = i * fractionPart;
                temp -= (int)temp;
                if(temp<0.5)
                {
                    if(temp<min)
                    {
                        min = temp;
                        denominator = i;
                    }
                }
                else
                {
                    temp = 1 - temp;
                    if (temp < min)
                    {
                        min = temp;
                        denominator = i;
                    }
                }
            }

            // Example: 0.75 with "?" tries 2 (distance 0.5), 3 (0.25) and 4 (0), settles on 4, and
            // the numerator 4 × 0.75 + 0.5 = 3.5 truncates to 3.
            numerator = (int)(denominator * value + 0.5);
            if (numerator == 0)
            {
                return "";
            }
            else
            {
                builder.append(numerator);
                StrBuilder.appendIfNotNull(builder, "");
                builder.append(denominator);
                return builder.toString();
            }
        }
    }

    /**
     * Causes the same style overwrite as evaluateReference, but the fill is only resolved when the
     * text state has resources with a fill; otherwise ColorValue.Transparent is returned.
     */
    public static ColorValue evaluateWithFallback(TextStyle context, DrawingContext properties) {
        TextFormat textState = ((context != null) ? context.getTextState() : new TextFormat());
        textState.copyFrom(properties.getMetrics().getStyles().getPageBuffer());
        ColorValue color = ColorValue.Transparent;
        if (textState.getResources() != null && textState.getResources().getFill() != null) {
            color = textState.getResources().getFill().resolveColor(properties.getMetrics().getGraphics().getGraphicsContext());
        }
        return color;
    }

    /**
     * A TextStyle6 model whose fill is a NodeRule short-circuits to a transparent zero-width
     * visitor without touching rctx. Otherwise createTextElement supplies the default, which a
     * non-null model's wrap result replaces unless wrap returns null.
     */
    public static CellVisitor resolveBoundValue(ChainableProcessor model, ElementRenderer2 rctx, int row)
    {
        CellVisitor TabularResult;

        TextStyle6 fs = TypeUtil.castTo(model, TextStyle6.class);
        if (fs != null && fs.getFill() instanceof NodeRule)
        {
            // A color fill gets a transparent border of zero width.
            TabularResult = new CellVisitor(ColorValue.Transparent, 0.0F);
        }
        else
        {
            CellVisitor rect = rctx.createTextElement(row);
            if (model != null)
            {
                // applyStyle runs before the override is cleared, and wrap then reads the graphics
                // context in that state.
                rctx.applyStyle(model, row);
                rctx.getGraphicsContext().setOverride(null);
                TabularResult = model.wrap(rctx.getGraphicsContext());
                if (TabularResult == null)
                {
                    TabularResult = rect;
                }
            }
            else
            {
                TabularResult = rect;
            }

            // If both the model result and the default are null, a transparent zero-width visitor
            // is returned, so this method never returns null.
            if (TabularResult == null)
            {
                TabularResult = new CellVisitor(ColorValue.Transparent, 0.0F);
            }
        }
        return TabularResult;
    }

    /**
     * Property 11 must hold an Integer; the cast and unboxing throw on null or on any other type.
     * Types 1 and 2 count as numeric.
     */
    public static boolean isNumericStyle(GraphicsNode plotContext)
    {
        int type = (Integer)plotContext.getProperties().get(11);
        return type == 1 || type == 2;
    }
    /**
     * Used by translateDatePattern to decide whether an m-run next to one of these characters
     * means minutes rather than months.
     */
    private static boolean isTimeSeparator(char c)
    {
        return (c == 'h' || c == 's' || c == ':');
    }

    public static void applyFillStyle(DrawItem cell) {
        // Copies the cell's rule to its overlay when the overlay has none.
        if(cell.getOverlay() != null) {
            if(cell.getOverlay().getBrush().isEmpty()) {
                if (cell.getRule() != null) {
                    cell.getOverlay().setBrush(cell.getRule());
                    // The line join is set to 1 only in the same step as the copied brush, so an
                    // overlay with its own brush keeps its line join.
                    cell.getOverlay().setLineJoin(1);
                }
            }
        }
    }

    /**
     * Values above 2958465.99 return DateTime.MaxValue. For the 1904 system, 1462 days are added
     * to move to the 1900 base, and serials below 60 get one more day before fromOADate. Example:
     * 1904 serial 0 becomes 1462, which fromOADate reads as 1904-01-01. Unlike toDateTime,
     * negatives are not clamped and no extra second is added.
     */
    private static DateTime toExcelDate( double date, boolean is1904)
    {
        if (date > 2958465.99)
        {
            return DateTime.MaxValue;
        }
        if (is1904)
        {
            // 1904 date system offset
            date += 1462;
        }
        return DateTime.fromOADate( date < 60d ? date + 1d : date);
    }

    /**
     * Returns 0 for anything that is not a stroke type. Properties 10 and 9 are read as
     * percentages, as is tolerance, and the result is value / (divisor + offset/100) ×
     * tolerance/100 × (1 + buffer/100). Example: value 200, divisor 2, offset 0, tolerance 50 and
     * buffer 20 give 200 / 2 × 0.5 × 1.2 = 60.
     */
    public static float computeProportionalValue(GraphicsNode context, float value, int tolerance)
    {
        if (!context.isStrokeType())
            return 0;
        int divisor = computeDivisor(context);
        int offset = (Integer)context.getProperties().get(10);
        int buffer = (Integer)context.getProperties().get(9);
        float data = tolerance / 100.0F;
        float bufferFraction = buffer / 100.0F;
        float offsetFraction = offset / 100.0F;
        return (value / (divisor + offsetFraction)) * data * (1 + bufferFraction);
    }

    /**
     * Scans right to left for separators placed directly after the last digit placeholder and
     * returns 1000 per separator, or 1 when a '0' or '#' is met first. Quoted text is skipped.
     * Example with ',': "#,##0,," returns 1,000,000 and "#,##0" returns 1, while "0,x" returns
     * 1000, because characters to the right of the run do not block it.
     */
    private static int countThousandsScale( String text, char separator)
    {
        int index = text.length() - 1;
        int result = 1;

        while (index >= 0)
        {
            char c = text.charAt( index);
            switch (c)
            {
                case '"':
                    // skip the quoted text
                    for (index = index - 1; index >= 0 && text.charAt( index) != '"'; index--)
                    {
                    }
                    break;
                case '0':
                case '#':
                    return 1;
                default:
                    if (c == separator)
                    {
                        index--;
                        // Each separator further left in an unbroken run multiplies the result by
                        // another 1000.
                        result = 1000;
                        while (index >= 0)
                        {
                            c = text.charAt( index);
                            if (c == '0' || c == '#')
                            {
                                return result;
                            }
                            if (c == separator)
                            {
                                // another one
                                result *= 1000;
                                index--;
                                continue;
                            }
                            // look at this character again in the outer loop
                            index++;
                            result = 1;
                            break;
                        }

                    }
                    break;
            }
            index--;
        }
        return result;
    }

    /**
     * Type 11 with rendering mode 0 divides by the number of children; type 11 with mode 3, type
     * 3, and type 1 when isNumericStyle is false divide by 2; everything else divides by 1.
     * Property 11 must hold an Integer. The bitwise | evaluates every operand, while the && keeps
     * isNumericStyle from running unless the type is 1.
     */
    private static int computeDivisor(GraphicsNode context) {
        int DIVISOR = 1;
        int renderingMode = (Integer)context.getProperties().get(11);
        if( context.getType() == 11 && renderingMode == 0) {
            DIVISOR = context.getChildren().size();
        }
        else if(( context.getType() == 11 && renderingMode == 3)
                | context.getType() == 3 | (context.getType() == 1 && !isNumericStyle(context)))
        {
            DIVISOR = 2;
        }
        return DIVISOR;
    }

    /**
     * Rewrites a spreadsheet-style date/time pattern into DateTime format letters, one character
     * at a time; component selects variants, and 49 and 39 handle some letters differently. Day
     * and year letters become lower-case d and y, and hours become H unless an AM/PM run later
     * turns them into h. '*' is dropped, an underscore drops itself and its next character, and
     * double-quoted text is copied through.
     */
    private static String translateDatePattern(String text, int component)
    {
        int length = text.length();
        StringBuilder bld = new StringBuilder(length);
        int index;
        scan:
        for (index = 0; index < length; index++)
        {
            switch (text.charAt(index))
            {
                case 'd':
                case 'D':
                    bld.append((char)100); // 'd'
                    break;
                case 'M':
                case 'm':
                    // A run is the first m or M plus any following lower-case m's. Example: in
                    // "hh:mm" the run follows ':' and stays "mm", while in "mm/dd" it becomes
                    // "MM".
                    int i = index + 1;
                    while (i < length && text.charAt(i) == 'm')
                    {
                        i++;
                    }
                    // minutes next to a time separator, months otherwise
                    StrBuilder.appendRepeated(bld, (index > 0 && isTimeSeparator(text.charAt(index - 1)))
                            || (i < length && isTimeSeparator(text.charAt(i))) ? 'm' : 'M', i - index);
                    index = i - 1;
                    break;
                case 'y':
                case 'Y':
                    bld.append((char)121); // 'y'
                    break;
                case '+':
                    // A plus sign is kept unless it follows 'E', so an exponent written "E+" loses
                    // its plus.
                    if (index == 0 || text.charAt(index - 1) != 'E')
                    {
                        bld.append(text.charAt(index));
                    }
                    break;
                case '\\':
                    // A backslash is kept only when another character follows that is not '-',
                    // '/', a space or an apostrophe; a trailing backslash, or one before those
                    // four, is dropped, and the next character is handled on the following pass.
                    if ((index + 1 < length))
                    {
                        switch (text.charAt(index + 1))
                        {
                            // eat
                            case '-':
                            case '/':
                            case ' ':
                            case '\'':
                                continue;
                            default:
                                bld.append(text.charAt(index));
                                break;
                        }
                    }
                    break;
                case '\'':
                    // literal
                    StrBuilder.appendIfNotNull(bld, Bitmap2.decodeString(""));
                    // After the opening apostrophe a fixed string is written; then apostrophes are
                    // copied, and each backslash is replaced by the character after it. The first
                    // other character writes a closing double quote and is handled again by the
                    // outer loop.
                    while (++index < length)
                    {
                        if (text.charAt(index) == '\'')
                        {
                            bld.append('\'');
                        }
                        else if (text.charAt(index) == '\\')
                        {
                            bld.append(text.charAt(index + 1));
                            index++;
                        }
                        else
                        {
                            index--;
                            bld.append('"');
                            continue scan;
                        }
                    }
                    bld.append('"');
                    break;
                case '"':
                    // literal
                    bld.append(text.charAt(index++));
                    while (index < length)
                    {
                        bld.append(text.charAt(index));
                        if (text.charAt(index) == '"')
                        {
                            break;
                        }
                        index++;
                    }
                    break;
                case '*':
                    break;
                case '_':
                    // An underscore skips the character after it; at the very end only the
                    // underscore is dropped.
                    if (index != length - 1)
                    {
                        index++;
                    }
                    break;
                case 'A':
                case 'a':
                    {
                        // a string of 3 or more a characters
                        if ((text.length() - index >= 3))
                        {
                            int numAs = 1;
                            for (int j = index + 1; j < text.length(); j++)
                            {
                                if (text.charAt(j) == 'a')
                                {
                                    numAs++;
                                }
                            }
                            if (numAs >= 3)
                            {
                                if (numAs == 3)
                                {
                                    StrBuilder.appendIfNotNull(bld, Transformable.decodeString(""));
                                }
                                else
                                {
                                    StrBuilder.appendIfNotNull(bld, Bitmap2.decodeString(""));
                                }
                                index += numAs - 1;
                                // done, break out
                                break;
                            }
                        }
                        // An AM/PM run switches every H already written to h, which makes earlier
                        // hours 12-hour; hours written after it stay H. With component 49 this
                        // happens only if text does not start with the tested string.
                        if (text.length() > (index + 4) && text.charAt(index + 1) == 'M' && text.charAt(index + 2) == '/' &&
                                text.charAt(index + 3) == 'P' && text.charAt(index + 4) == 'M')
                        {
                            switch (component)
                            {
                                case 49:
                                    if (!text.startsWith(Transformable.decodeString("")))
                                    {
                                        StrBuilder.appendIfNotNull(bld, Bitmap2.decodeString(""));
                                        StrBuilder.replaceChar(bld, 'H', 'h');
                                    }
                                    break;
                                default:
                                    StrBuilder.appendIfNotNull(bld, Transformable.decodeString(""));
                                    StrBuilder.replaceChar(bld, 'H', 'h');
                                    break;
                            }
                            index += 4; // move pointer ahead
                            break;
                        }
                    }
                    // An 'a' or 'A' not handled above becomes 'y' for component 39 and is
                    // otherwise kept.
                    switch (component)
                    {
                        case 39:
                            bld.append('y');
                            break;
                        default:
                            bld.append(text.charAt(index));
                            break;
                    }
                    break;
                case 'G':
                case 'g':
                    switch (component)
                    {
                        case 39:
                            bld.append('d');
                            break;
                        default:
                            bld.append(text.charAt(index));
                            break;
                    }
                    break;
                case 'H':
                case 'h':
                    // A lower-case 'h' directly after another 'h' is dropped unless ':' follows
                    // it. Example: "hh:mm" keeps both and yields "HH:mm", while "hh" alone yields
                    // a single H.
                    if (index != 0 && text.charAt(index - 1) == 'h'
                            && (index >= text.length() - 1 || text.charAt(index + 1) != ':'))
                    {
                        // a repeated 'h' is dropped
                    }
                    else
                    {
                        bld.append((char)72); // 'H'
                    }
                    break;
                case 'J':
                    if (component == 49)
                    {
                        bld.append('y');
                        break;
                    }
                    bld.append((char)74); // 'J'
                    break;

                case 'T':
                    if (component == 49)
                    {
                        bld.append('d');
                        break;
                    }
                    bld.append((char)84); // 'T'
                    break;
                default:
                    bld.append(text.charAt(index));
                    break;
            }
        }
        String result = bld.toString();
        // For component 49 a final replacement runs over the whole result when the result starts
        // with the tested string.
        switch (component)
        {
            case 49:
                if (result.startsWith(Transformable.decodeString("")))
                {
                    result = result.replace(Bitmap2.decodeString(""), Transformable.decodeString(""));
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Formats one pattern section. A null or empty pattern gives the empty string, and a pattern
     * the compiled regex matches goes straight to DoubleFormatter. Otherwise the pattern is
     * translated with component 1 and, depending on which markers it holds, is handled as a date,
     * the general form, quoted-literal text, a '$'-marked block, or plain digits with thousands
     * scaling.
     */
    private static String formatNumberSection(String pattern, double number, boolean is1904)
    {
        if (pattern == null || "".equals(pattern))
        {
            return "";
        }
        RegexPattern match = BarcodeValidator.compile(pattern, Bitmap2.decodeString(""));
        if (match.isSuccess())
        {
            // When group 1 took part in the match, the number is formatted with a fixed pattern
            // instead of the section itself.
            if (match.getGroups().get(1).matches())
                return DoubleFormatter.formatWithPattern(number, "");
            else
                return DoubleFormatter.formatWithPattern(number, pattern);
        }

        // component 1 is neither 39 nor 49, so only the default branches of translateDatePattern
        // apply.
        String format = translateDatePattern(pattern.replace(Transformable.decodeString(""), null), 1);
        int star = format.indexOf("");
        if (star == -1)
        {
            String testFormat = format;
            if (number == 0)
                testFormat = testFormat.replace("", null);
            // Quotes are stripped only for the test; on a match, the serial date is formatted with
            // testFormat, quotes included.
            if (BarcodeValidator.matchesPattern(stripQuotedText(testFormat), delimitedPatterns, 66))
                return toExcelDate( number, is1904).toString(testFormat);
            if( Bitmap2.decodeString("").equals (testFormat.toUpperCase()) ||Transformable.decodeString("").equals (testFormat))
                return DoubleFormatter.formatGeneral( number);
            if (testFormat.indexOf(Bitmap2.decodeString("")) != -1)
                return DoubleFormatter.formatWithPattern( number, testFormat);
            // Example of the walk below: for 0"x"0 the first 0 is formatted, x is copied as is,
            // and the final 0 is formatted after the loop.
            if( testFormat.indexOf("") != -1)
            {
                // quoted text is copied, the parts between are formatted
                StringBuilder results = new StringBuilder();
                int i = 0;
                int l = 0;
                while (i < testFormat.length())
                {
                    if( testFormat.charAt( i) == '"')
                    {
                        if( l < i)
                        {
                            StrBuilder.appendIfNotNull(results,formatNumberWithScale( testFormat.substring( l, i), number));
                        }

                        i++;
                        while (i < testFormat.length())
                        {
                            if(testFormat.charAt( i) == '"')
                            {
                                l = i + 1;
                                break;
                            }

                            results.append(testFormat.charAt( i));
                            i++;
                        }
                    }
                    i++;
                }

                if( l < testFormat.length())
                {
                    // get remaining bits..
                    if(number < 0)
                    {
                        results.insert( 0,'-');
                        StrBuilder.appendIfNotNull(results, formatNumberWithScale( testFormat.substring( l),-number));
                    }
                    else
                         StrBuilder.appendIfNotNull(results, formatNumberWithScale( testFormat.substring( l), number));
                }
                return results.toString();
            }
            return formatNumberWithScale( testFormat, number);
        }
        // Past this point the section holds the marker at star; without the second marker the
        // general form is returned.
        int percent = format.indexOf("");
        if (percent == -1)
            return DoubleFormatter.formatGeneral(number);
        // A '$' right after the first marker selects this handling; the prefix text runs from
        // index 2 to the second marker and is cut at the dash marker.
        if (format.charAt( star +1 ) == '$')
        {
            if (star == 0)
            {
                String prefix = format.substring( 2, percent);
                int dash = prefix.indexOf("");
                if (dash != -1)
                {
                    prefix = prefix.substring( 0, dash );
                }
                String remainder = format.substring(percent + 1);

                if (Transformable.decodeString("").equals(remainder.toLowerCase()))
                    return DoubleFormatter.formatGeneral(number);
                remainder = remainder.replace ("", "");
                // Example: a scale of 1000 turns 12345 into 12.345 before the remainder pattern
                // formats it.
                int scale = countThousandsScale(remainder, ',');
                if (scale > 1)
                {
                    number /= scale;
                }
                String trail = DoubleFormatter.formatWithPattern( number, remainder);
                return prefix + trail;
            }

            // A pattern wrapped in parentheses is split into groups by a regex; one group formats
            // the inside alone, while several are combined group by group between fixed opening
            // and closing strings.
            if (format.charAt(0) == '(' && format.charAt( format.length() -1 ) == ')' )
            {
                String unitRegex = Bitmap2.decodeString("");
                BarcodeValidator rx = new BarcodeValidator(unitRegex, 66);
                GroupList caps = rx.match(format).getGroups();
                String attachedformat = "";
                if (caps.size() == 1)
                {
                    attachedformat = DoubleFormatter.formatWithPattern( number, format.substring( 1, format.length() - 1));
                    return new StringBuilder().append(Transformable.decodeString("")).append(attachedformat).append(Bitmap2.decodeString("")).toString();
                }
                else
                {
                    String capList = "";
                    int itr = 1;
                    for (int index = 1; index < caps.size(); index++)
                    {
                        String cap = caps.get(itr).getValue();
                        // The first group, when it has '$' at index 1, contributes only its
                        // character at index 2, and only if index 3 is '-'; other groups are
                        // copied or formatted with the number.
                        if (itr == 1 && cap.charAt(1) == '$')
                        {
                            if (cap.length() > 3 && cap.charAt(3) == '-')
                                capList = StringUtils2.concatChar(capList, cap.charAt(2));
                        }
                        else
                        {
                            if ("".equals(cap.replace(" ", null)))
                            {
                                capList = StringUtils2.concat2(capList, cap);
                            }
                            else
                            {
                                capList = StringUtils2.concat2(capList, DoubleFormatter.formatWithPattern(number, cap));
                            }
                        }
                        itr = index+1;
                    }
                    return new StringBuilder().append(Transformable.decodeString("")).append(capList).append(Bitmap2.decodeString("")).toString();
                }
            }

            // collect the format tokens of each match up to its '-'
            StringBuilder desc = new StringBuilder();
            // mi tracks the position after the last match; each match adds the text before it,
            // then its characters from two past its start up to a '-' or to its end.
            int mi = 0;
            Iterator<RegexPattern> iter =  BarcodeValidator.findAll( format, Transformable.decodeString( ""), 66).iterator();
            while (iter.hasNext()) {
                RegexPattern regexMatch = iter.next();
                if(regexMatch.isSuccess())
                {
                    star = regexMatch.getStart();
                    int mei = regexMatch.getLength() + star;

                    StrBuilder.appendIfNotNull(desc, format.substring(mi, mi + star));

                    // Copy format tokens up to the '-'.
                    mi = star + 2;
                    for(;mi < mei && (format.charAt( mi)) != '-' ; mi++)
                    {
                         desc.append(format.charAt( mi));
                    }
                    mi = mei;
                }
            }
            // After the last match, a '*' there is skipped and the rest is appended, less two
            // trailing characters when it ends with the tested string.
            if (mi != 0)
            {
                int len = format.length();
                if (mi < len - 1 && format.charAt( mi) == '*')
                    mi++;
                len -= mi;
                StrBuilder.appendIfNotNull(desc, format.substring( mi, (format.endsWith(Bitmap2.decodeString("")) ? len - 2 : len) + mi));
            }
            // With nothing collected, the number is formatted with the text before star, followed
            // by the text between star + 2 and the second marker.
            return (desc.length() != 0) ? (DoubleFormatter.formatWithPattern(number, desc.toString()))
                    : (DoubleFormatter.formatWithPattern(number, format.substring( 0, star)) + format.substring( star + 2, percent));
        }

        // Without a '$', the block from star through the second marker is removed, and the rest is
        // trimmed and searched again for a marker pair.
        format = StringUtils2.removeRange(format, star, percent - star + 1);
        format = StringUtils2.trimWhitespace(format);

        int capIndex = format.indexOf("");
        int cmdPos = format.indexOf("");
        // With no further marker pair, or no '$' after it, only thousands scaling is applied
        // before formatting.
        if (capIndex == -1 || format.charAt( capIndex + 1) != '$')
        {
            int scale = countThousandsScale(format, ',');
            if (scale > 1)
            {
                number /= scale;
            }
            return DoubleFormatter.formatWithPattern( number, format);
        }
        // A block at the start supplies a prefix; the remainder after the closing marker loses a
        // leading '*', and one trailing character when it ends with the tested string.
        if (capIndex == 0)
        {
            String prefix = format.substring(2, cmdPos);
            int dash = prefix.indexOf("");
            if (dash != -1)
            {
                prefix = prefix.substring( 0, dash );
            }
            cmdPos++;
            String remainder = format.substring(cmdPos);
            if (remainder.charAt(0) == '*')
            {
                remainder = StringUtils2.trimWhitespace(remainder.substring(1));
            }

            if (remainder.endsWith(Transformable.decodeString("")))
                remainder = remainder.substring( 0, remainder.length() - 1);
            // A remainder equal to the tested keyword, ignoring case, returns the month of the
            // date from toExcelDate: a fixed string per month 1 to 12 when the pattern starts with
            // the tested string, and otherwise the month number.
            if (StringUtils2.compareInvariantCase("", remainder, true) == 0)
            {
                int month = toExcelDate(number, is1904).getMonth();
                if (pattern.startsWith(Bitmap2.decodeString("")))
                {
                    switch (month)
                    {
                        case 1:
                            return Transformable.decodeString("");
                        case 2:
                            return Bitmap2.decodeString("");
                        case 3:
                            return Transformable.decodeString("");
                        case 4:
                            return Bitmap2.decodeString("");
                        case 5:
                            return Transformable.decodeString("");
                        case 6:
                            return Bitmap2.decodeString("");
                        case 7:
                            return Transformable.decodeString("");
                        case 8:
                            return Bitmap2.decodeString("");
                        case 9:
                            return Transformable.decodeString("");
                        case 10:
                            return Bitmap2.decodeString("");
                        case 11:
                            return Transformable.decodeString("");
                        case 12:
                            return Bitmap2.decodeString("");
                        default:
                            break;
                    }
                }
                return Integer.toString(month);
            }
            // Otherwise the prefix is joined to the formatted remainder, which loses two trailing
            // characters when it ends with the tested string.
            remainder = DoubleFormatter.formatWithPattern( number, remainder);
            remainder = remainder.endsWith(Transformable.decodeString("")) ? remainder.substring( 0, remainder.length() - 2) : remainder;
            return prefix + remainder;
        }
        else
        {
            // Same parenthesized split as above, but a group holding the marker contributes its
            // character at index 2 when its length is not 3 and that character is not '-', and a
            // fixed string otherwise.
            if (format.charAt(0) == '(' && format.charAt( format.length() -1 ) == ')' )
            {
                String unitRegex = Bitmap2.decodeString("");
                BarcodeValidator rx = new BarcodeValidator(unitRegex, 66);
                GroupList caps = rx.match(format).getGroups();
                String attachedformat = "";
                if (caps.size() == 1)
                {
                    attachedformat = DoubleFormatter.formatWithPattern( number, format.substring( 1, format.length() - 1));
                    return new StringBuilder().append(Transformable.decodeString("")).append(attachedformat).append(Bitmap2.decodeString("")).toString();
                }
                else
                {
                    String capList = "";
                    int itr = 1;
                    for (int index = 1; index < caps.size(); index++)
                    {
                        String cap = caps.get(itr).getValue();
                        if (cap.indexOf(Transformable.decodeString("")) != -1)
                        {
                            if (cap.length() != 3 && cap.charAt(2) != '-')
                                capList = StringUtils2.concatChar(capList,cap.charAt(2));
                            else
                            {
                                capList = StringUtils2.concat2(capList,Bitmap2.decodeString(""));
                            }
                        }
                        else
                        {
                            if ("".equals(cap.replace(" ", null)))
                            {
                                capList = StringUtils2.concat2(capList, cap);
                            }
                            else
                            {
                                capList = StringUtils2.concat2(capList, DoubleFormatter.formatWithPattern(number, cap));
                            }
                        }
                        itr = index + 1;
                    }
                    return new StringBuilder().append(Transformable.decodeString("")).append(capList).append(Bitmap2.decodeString("")).toString();
                }
            }
            // Otherwise the number is formatted with the text before the marker and is followed by
            // the text from capIndex + 2 up to cmdPos.
            return DoubleFormatter.formatWithPattern( number, format.substring( 0, capIndex))
                    + format.substring( capIndex + 2, cmdPos);
        }
    }

    /**
     * Returns null for null. The casts show which codes are used: 3 is a Boolean, written as one
     * of two fixed strings; 18 is a String, returned as is; 9 (Integer) and 14 (Double) are
     * formatted through prefix. Other types, and any exception thrown while formatting, fall back
     * to toString.
     */
    public static String formatValueAsText(Object value,String prefix, boolean is1904)
    {
        if (value == null)
        {
            return null;
        }
        String formatText;
        int typeCode = RuntimeType2.getTypeCode( value.getClass());
        switch (typeCode)
        {
            case 3:
                formatText = ((Boolean)value) ? Transformable.decodeString("") : Bitmap2.decodeString("");
                break;
            case 18:
                formatText = (String) value;
                break;
            default:
            {
                try
                {
                    switch (typeCode)
                    {
                        case 9:
                            formatText = formatNumberWithPrefix( prefix, ((Integer)value).doubleValue());
                            break;
                        case 14:
                            formatText = formatNumberWithPrefix( prefix, (Double)value);
                            break;
                        default:
                            formatText = value.toString();
                            break;
                    }
                }
                catch (Exception e)
                {
                    formatText = value.toString();
                }
                break;
            }
        }
        return formatText;
    }

    private static void addTextNode(DocumentTree doc, String text)
    {
        // The child is attached to the root before its content is set, and the text is set last.
        PdfChild child = new PdfChild();
        doc.getRoot().addChild(child);
        TextNode node = new TextNode();
        child.setContent(node);
        node.setText( text);
    }

    /**
     * Each element becomes its own text child, added in iteration order. Elements must be Strings,
     * since each one is cast, and an empty iterable gives a tree with only its root.
     */
    public static DocumentTree createDocumentFromIterable(Iterable list)
    {
        DocumentTree doc = createDocument();
        Iterator itr = list.iterator();
        while (itr.hasNext())
            addTextNode(doc, (String)itr.next());
        return doc;
    }

    /**
     * delimitedPatterns is split on '|' on every call, and each piece is checked as a literal
     * substring, not as a regex; the first piece found returns true.
     */
    public static boolean containsSeparatorToken(String value)
    {
        boolean result = false;
        String[] delimitedArray = StringUtils2.splitOnChar( delimitedPatterns, '|');
        for (int count = 0, delimitedIndex = 0; count < delimitedArray.length; count = ++delimitedIndex)
        {
            if (value.contains( delimitedArray[delimitedIndex]))
            {
                result = true;
                break;
            }

        }
        return result;
    }

    /**
     * Measures content with the metrics picked by flag; context's text state is overwritten first.
     */
    public static float measureText(String content, TextStyle context, DrawingContext properties, boolean flag) {
        FontSizedMetrics targetProperties = getLayoutContext(context, flag, properties);
        return targetProperties.getStringWidth(content);
    }

    /**
     * True when the rule, or the overlay's brush, is non-null and not empty; both checks are
     * null-safe.
     */
    public static boolean hasContent(DrawItem cell)
    {
        return (hasValue(cell.getRule()) || (hasNonEmptyValue(cell.getOverlay())));
    }

    /**
     * Resolves the cell's rule from the range's color space, adjusted by deleteOption, and its
     * overlay from the range's resources, both against the same rctx. The rule is resolved first,
     * with the cell itself passed as drawRect; each step clears the graphics context's override
     * when it has a model to resolve.
     */
    public static void applyCellStyle(DrawItem cell, PageResources ranges, Labels2 deleteOption, ElementRenderer2 rctx, int row)
    {
        RuleSource model = ranges.getColorSpace();
        model = applyConditionalStyle(model, deleteOption);
        // apply to cell
        cell.setRule(resolveCellValue(model, rctx, row, cell));
        cell.setOverlay(resolveBoundValue(ranges.getResources(), rctx, row));
    }

    /**
     * Every document built here starts from a fresh root node.
     */
    private static DocumentTree createDocument()
    {
        DocumentTree result = new DocumentTree();
        result.setRoot(new PdfNode());
        return result;
    }

    /**
     * Returns the total height of the metrics picked by flag, after the same text-state overwrite
     * as the other metric helpers.
     */
    public static float getHeight(TextStyle context, DrawingContext properties, boolean flag) {
        FontSizedMetrics targetProperties = getLayoutContext(context, flag, properties);
        return targetProperties.getTotalHeight();
    }

    /**
     * Accepts a trimmed string that has at least one digit, at most one '.', a sign only as its
     * first character, and at most one 'E' exponent. The exponent must not lead, must be followed
     * by '+' or '-', and needs one more character after that sign. Example: "12E+3" and "-4.5"
     * pass, while "1E+", "+." and "1.2.3" fail.
     */
    private static boolean isNumericLiteral(String value)
    {
        if (value == null || "".equals(value))
        {
            return false;
        }
        // we want purely numeric
        value = StringUtils2.trimWhitespace(value);
        if (value.length() == 0)
        {
            return false;
        }
        boolean isDigitPresent = false;
        int index = 0;
        int fractPt = -1;
        int numExps = 0;
        int numDots = 0;
        while (index < value.length())
        {
            if ((value.charAt(index) >= '0' && value.charAt(index) <= '9'))
            {
                isDigitPresent = true;
            }
            else if (value.charAt(index) == '.')
            {
                if (++numDots > 1||value.length()==1)
                {
                    return false;
                }
            }
            else
            {
                switch (value.charAt(index))
                {
                case '+':
                case '-':
                    if( index == 0 && value.length() != 1)
                    {
                        break;
                    }
                    return false;
                case 'E':
                    if(!(value.length() == 1 || index == 0 || index>value.length() - 3 || (value.charAt(index + 1) != '+' && value.charAt(index + 1) != '-')))
                    {
                        numExps++;
                        if(numExps<=1)
                        {
                            // Skipping the exponent's sign here keeps it from reaching the sign
                            // rule, which allows signs only at index 0.
                            index++;
                            break;
                        }
                    }
                    return false;
                default:
                    // Any other character is accepted only before a '.'. It must equal the first
                    // character of the system UI culture's decimal-separator string, have at least
                    // three characters after it, and lie more than three places after the previous
                    // such character. Example: if that character were ',', "1,234,567" would pass.
                    if (numDots == 0 && value.charAt(index) == CultureInfo.getSystemUICulture().getCollation().getDecimalSeparator().charAt(0)
                            && (fractPt == -1 || (index - fractPt) > 3 )&&index+3<value.length())
                    {
                        fractPt = index;
                    }
                    else
                        return false;
                    break;
                }
            }
            index++;
        }
        return isDigitPresent;
    }

    /**
     * Same rule resolution as applyCellStyle, but without applyConditionalStyle, so the range's
     * color space is used as it is.
     */
    public static GStateData resolveCellFormat(PageResources ranges, ElementRenderer2 rctx, int row, ContainerOp drawRect)
    {
        RuleSource model = ranges.getColorSpace();
        return resolveCellValue(model, rctx, row, drawRect);
    }

    /**
     * Overlay counterpart of resolveCellFormat; nothing is written to a cell.
     */
    public static CellVisitor resolveCellBorder(PageResources ranges, ElementRenderer2 rctx, int row)
    {
        return resolveBoundValue(ranges.getResources(), rctx, row);
    }

    public static void applyCellStyleFromRange(DrawItem cell, AnnotationSpec range, ElementRenderer2 rctx, int row)
    {
        // Takes both the resources and the labels from range.
        applyCellStyle(cell, range.getResources(), range.getLabels(), rctx, row);
    }

    /**
     * A null value gives the empty string, and a null prefix gives value.toString(). Integers and
     * doubles whose prefix holds a date token are first turned into a DateTime by toDateTime and
     * passed on with is1904; every other case uses formatValueAsText with is1904 false. Any
     * exception falls back to toString.
     */
    public static String formatObject(Object value, String prefix, boolean is1904)
    {
        if (value == null)
        {
            return "";
        }
        if(prefix == null && value != null)
        {
            return value.toString();
        }
        String result;
        int type = RuntimeType2.getTypeCode( value.getClass());
        try
        {
            if (containsDateToken(prefix)
                    && (type == 14 || type == 9))
            {
                switch (type)
                {
                    case 9:
                        return formatValueAsText(toDateTime(((Integer)value).doubleValue()), prefix, is1904);
                    case 14:
                        return formatValueAsText(toDateTime((Double)value), prefix, is1904);
                    default:
                        break;
                }
            }
            result = formatValueAsText(value, prefix, false);
        }
        catch (Exception e)
        {
            result = value.toString();
        }
        return result;
    }

    /**
     * Copies the content buffer (flag true) or the page buffer (flag false) into baseProperties'
     * text state, which changes the caller's style, and then looks up metrics in the context's
     * cache keyed by that state. baseProperties must be non-null.
     */
    public static FontSizedMetrics getLayoutContext(TextStyle baseProperties, boolean flag, DrawingContext context) {
        TextFormat FontType = flag ? context.getMetrics().getStyles().getContentBuffer() : context.getMetrics().getStyles().getPageBuffer();
        baseProperties.getTextState().copyFrom(FontType);
        return context.getCache().lookup(baseProperties.getTextState());
    }

    /**
     * When the format contains the tested time markers, everything from the first space on counts
     * as the time part and has each 'M' turned into 'm'; the date part before the space is kept as
     * it is.
     */
    private static String normalizeTimeFormat(String format, boolean month) {
        String timePart = "";
        if (format.contains("") || format.contains("")) {
            timePart = format.substring( format.indexOf(" "), format.length());
        }
        if (!timePart.isEmpty()) {
            String datePart = format.substring( 0, format.indexOf(" "));
            timePart = timePart.replace('M', 'm');
            format = datePart + timePart;
        }
        return format;
    }

    /**
     * conditionOperators.lookup selects the test, and unknown operators give false. Case 0 is
     * equality within 1e-16. Cases 1 and 2 are strict less and greater, which also require the
     * values not to be nearlyEqual. Cases 3 and 4 are less-or-equal and greater-or-equal within
     * 1e-16, and case 5 is inequality. Example: 5 against 5 is true for cases 0, 3 and 4 and false
     * for 1, 2 and 5.
     */
    private static  boolean evaluateCondition(double left, double right, String operator)
    {
        boolean answer = true;

        switch (conditionOperators.lookup(operator))
        {
            case 0:
                if (!nearlyEqual(left, right) && !(Math.abs(left - right) <= 1E-16))
                    answer = false;
                break;
            case 1:
                if (nearlyEqual(left, right))
                    answer = false;
                else if(!(left < right))
                    answer = false;
                break;
            case 2:
                if (nearlyEqual(left, right))
                    answer = false;
                else if(!(left > right))
                    answer = false;
                break;
            case 3:
                if (!(left < right) && !(Math.abs(left - right) <= 1E-16))
                    answer = false;
                break;
            case 4:
                if (!(left > right) && !(Math.abs(left - right) <= 1E-16))
                    answer = false;
                break;
            case 5:
                if (Math.abs(left - right) <= Double.MIN_VALUE)
                    answer = false;
                break;
            default:
                answer = false;
                break;
        }
        return answer;
    }

    private static String formatNumberWithScale(String exprParams, double number)
    {
        // Commas after the last digit scale the displayed number down by 1000 each.
        String testFormat = exprParams;
        String rawExprFormat;
        // Scans leftwards to the last digit, '#' or '.', counting commas on the way and passing
        // over other characters. Example: "#,##0,," counts 2 and stops at index 4; the number is
        // divided by 1,000,000 and the two commas are removed to leave "#,##0", so 1234567 is
        // formatted as 1.234567.
        if (!testFormat.endsWith("") && !testFormat.endsWith(Transformable.decodeString("")))
        {
            int cindex = testFormat.length() - 1;
            int scale = 0;
            while (cindex >= 0)
            {
                char ch = (char)testFormat.charAt( cindex);
                if (Character.isDigit( ch) || ch == '#' || ch == '.')
                {
                    break;
                }
                else if (ch == ',')
                {
                    scale++;
                }
                cindex--;
            }
            if (scale > 0)
            {
                // we have some to remove..
                number /= Math.pow( 1000d, scale);
                // With no digit placeholder at all, the first scale characters are removed
                // instead.
                if (cindex < 0)
                {
                    testFormat = testFormat.substring( scale);
                }
                else
                {
                    testFormat = StringUtils2.removeRange(testFormat, cindex+1, scale);
                }
            }
            rawExprFormat = testFormat;
        }
        else
        {
            // Here a closing ')' is stepped over, and only commas directly before it count.
            // Example: "0,,)" loses two commas, giving "0)", and the number is divided by
            // 1,000,000.
            int last = testFormat.length() - 1;
            if (testFormat.charAt( last) == ')')
                --last;
            int cindex = last;
            int scale = 0;
            while (cindex >= 0 && testFormat.charAt( cindex) == ',')
            {
                cindex--;
                scale++;
            }
            // With no commas, scale is 0, so the division is by 1 and nothing is removed.
            number /= Math.pow( 1000d, scale);
            testFormat = StringUtils2.removeRange(testFormat, last - scale + 1, scale);
            rawExprFormat = testFormat;
        }
        // When neither marker is present, plain, quoted or scientific patterns go to
        // DoubleFormatter; otherwise the pattern is read as a fraction.
        if (testFormat.indexOf(Bitmap2.decodeString("")) == -1 && rawExprFormat.indexOf(Transformable.decodeString("")) == -1)
        {
            if (rawExprFormat.indexOf(34) != -1)
            {
                // contains '"'
                return DoubleFormatter.formatWithPattern( number, rawExprFormat);
            }
            else if (rawExprFormat.indexOf(69) == -1 && rawExprFormat.indexOf(101) == -1)
            {
                String trailingFormat = rawExprFormat;
                if (trailingFormat.startsWith(Bitmap2.decodeString("")))
                {
                    trailingFormat = trailingFormat.replace(Transformable.decodeString(""), null);
                }
                // The regex splits the pattern into prefix, number part and postfix; only the
                // middle is formatted, and the other two are copied around it.
                RegexPattern trailingMatch = new BarcodeValidator(Bitmap2.decodeString("")).match(trailingFormat);
                if (trailingMatch.isSuccess())
                {
                    // prefix, number part and postfix
                    String prefix = trailingMatch.getGroups().get(1).getValue();
                    String numberPart = DoubleFormatter.formatWithPattern( number, trailingMatch.getGroups().get(2).getValue().replace("", null));
                    String postfix = trailingMatch.getGroups().get(3).getValue();
                    return prefix + numberPart + postfix;
                }
                else
                {
                    return DoubleFormatter.formatWithPattern( number, trailingFormat);
                }
            }
            else
            {
                // scientific format
                return DoubleFormatter.formatWithPattern(number, rawExprFormat);
            }
        }
        return formatFraction(rawExprFormat, number);
    }

}
