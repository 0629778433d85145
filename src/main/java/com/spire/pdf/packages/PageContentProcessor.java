/*
 * Walks a parsed page content stream one operator at a time and turns text-showing operators into
 * positioned text elements. processOperators looks each operator name up in a keyword table and
 * hands it to a handler. Handlers update the shared `state` (CTM, text matrix, font, spacing,
 * colour) and the text position, and clear or extend the per-line lists lineItems and
 * spacingAdjustments that emitText uses to offset the next element along the line. Save and
 * restore push and pop copies of `state`. A form XObject is handled by a child processor that
 * starts from a copy of the current state and shares the set of active forms; its elements are
 * appended to allElements, and images can be sent to the document's OCR handler.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Stack;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.graphics.PdfRGBColor;

import java.util.Collections;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Most RenderContext3 methods here are stubs that return null, zero or false, or do nothing; the
 * extraction work is driven only by processOperators.
 */
public class PageContentProcessor implements RenderContext3 {
    /**
     * Maps an operator name to its position in this list, and processOperators switches on that
     * position. Position 8 is the single-quote operator, handled by newLineAndShow, and position 9
     * is the double-quote operator, handled by newLineWithLeading.
     */
    private static final KeywordTable OPERATOR_NAMES = new KeywordTable("", "", "", "", "", "", "", "", "'", "\"", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "");

    private PdfPageBase page;
    /**
     * Text elements made from this processor's own operators and from OCR lines. Spacers and the
     * elements of child forms go only to allElements.
     */
    private List elements;
    /**
     * Every element produced here: text elements, spacers from the recording-only cases, and all
     * elements of nested form processors.
     */
    private List allElements;
    /**
     * Operator list read by processOperators and getOperator; the position of each operator in it
     * becomes the position of the ContentPosition objects created for it.
     */
    public ItemList5 contentSource;
    public PdfPageResources resources;
    /**
     * Colour space family name last resolved by setColorSpace; only the one-operand branch of
     * setColor reads it.
     */
    private PdfName colorSpace;
    /**
     * Replaced by a new empty list on each group begin; setGroupMarker stamps every element in it
     * with the same position item.
     */
    private List groupItems;
    /**
     * Index of the latest group-begin operator (case 3); emitItem and addRecognizedText use it as
     * the end position of each item they create.
     */
    private int beginIndex;
    /**
     * Reset to 0 when a group begins and set to the operator index by case 4, which then uses it
     * as the position of the group marker item.
     */
    private int markIndex;
    /**
     * Live graphics state that handlers mutate in place; restoreState replaces the reference
     * itself with a popped copy, so do not hold on to it across a save/restore pair.
     */
    private GraphicsState8 state = new GraphicsState8();
    /**
     * Child processors for form XObjects, keyed by the position item of the operator that drew the
     * form.
     */
    private Hashtable<ContentPosition, PageContentProcessor> formProcessors = new Hashtable<>();
    /**
     * Identity-based set of form dictionaries currently being processed. The same set object is
     * handed to each child processor, so a form that reaches itself again through nesting is
     * skipped instead of being processed a second time inside itself.
     */
    private Set<Object> activeForms = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private List pageTokens = new List<>();
    /**
     * Holds copies of `state` pushed by saveState and by the form-drawing path; popped by
     * restoreState.
     */
    private Stack stateStack = new Stack();
    /**
     * ElementGroup containers; the top one becomes the parent of each new text element, and
     * endText pops it.
     */
    private Stack containerStack = new Stack();
    private int pendingMarkIndex = -1;
    /**
     * Remaining text of the last emitted element, passed into the next createElement call;
     * beginText and endText clear it so text does not carry across text blocks.
     */
    private String previousText = null;
    private boolean hasPendingText = false;
    private ResolutionSettings textOptions = new ResolutionSettings();
    private int pageIndex = 0;
    /**
     * Snapshot of the starting state, taken after any state passed to the constructor has been
     * applied.
     */
    private GraphicsState8 initialState;
    private int depth = 0;
    /**
     * True when the content source is a WrappedItemList; child form processors then wrap their
     * parsed content the same way.
     */
    private boolean usesWrappedSource = false;
    /**
     * Gates cases 31 to 35 except 31: only while recording are pending items noted and spacer
     * elements added.
     */
    private boolean recording = false;
    private boolean clipPending = false;
    private Object lock = new Object();
    private boolean enabled = false;
    private int markedIndex = -1;
    /**
     * Position recorded by case 32 while recording; addLineSegments reads it only when it sits at
     * the operator just before the current one.
     */
    private ContentPosition pendingItem = null;
    /**
     * Elements emitted since the text position last changed; the sum of their full widths shifts
     * the next element along the line.
     */
    private List lineItems = new List<>();
    /**
     * Double offsets from kerning numbers stripped in emitText; cleared together with lineItems
     * whenever the text position moves or is set.
     */
    private List spacingAdjustments = new List<>();
    public int scaleFactor = 1;

    /**
     * Passes a null state, so the processor keeps its default new GraphicsState8.
     */
    public PageContentProcessor(PdfPageBase page, ItemList5 contentSource, PdfPageResources resources) {
        this(page, contentSource, resources, null);
    }

    /**
     * A non-null state replaces the default. The form-drawing path passes a copy of the parent's
     * state here so the child starts where the parent stands.
     */
    public PageContentProcessor(PdfPageBase page, ItemList5 contentSource, PdfPageResources resources, GraphicsState8 state) {
        this.page = page;
        this.elements = new List<>();
        this.allElements = new List<>();
        this.contentSource = contentSource;
        this.resources = resources;
        if (state != null) {
            this.state = state;
        }
        // Copied so that later changes to `state` do not alter this snapshot.
        this.initialState = this.state.copy();
        this.usesWrappedSource = contentSource instanceof WrappedItemList;
    }

    /**
     * Reads the font name from operand 0, with slashes removed, and the size from operand 1. It
     * resolves the Font resource, whether direct or a reference, and looks the name up, retrying
     * with two altered names. The PdfTextLayouter is cached in the document's resource cache,
     * keyed by font dictionary, so repeated selections of one font share one layouter. If the Font
     * resource is absent, only the font name changes; the layouter and size stay as they were.
     */
    private void setFont(ContentOperator2 operator) {
        String fontName = operator.getOperands()[0].replace("/", "");
        // parseNumber yields 0 for an unparseable operand, and a size of 0 later makes showText
        // and showTextArray emit nothing.
        double fontSize = parseNumber(operator.getOperands()[1]);
        state.setFontName(fontName);
        PdfObject3 fontDict;
        PdfObject3 fontEntry = resources.get("Font");
        PdfDictionary5 fonts = null;

        if (fontEntry instanceof PdfReference2) {
            fonts = TypeUtil.cast(TypeUtil.cast(fontEntry, PdfReference2.class).dereference(), PdfDictionary5.class);
        } else {
            fonts = TypeUtil.cast(fontEntry, PdfDictionary5.class);
        }
        if (fonts != null) {
            fontDict = TypeUtil.cast(fonts, PdfDictionary5.class).get(fontName);
            // The first lookup failed, so the name is retried once with a substitution and,
            // failing that, once more with '-' replaced.
            if (fontDict == null) {
                fontName = fontName.replace(StringDecoder.decode(""), TextDecoder.decodeText(""));
                fontDict = TypeUtil.cast(fonts, PdfDictionary5.class).get(fontName);
            }
            if (fontDict == null) {
                fontName = fontName.replace("-", StringDecoder.decode(""));
                fontDict = TypeUtil.cast(fonts, PdfDictionary5.class).get(fontName);
            }

            PdfTextLayouter layouter = null;
            if (fontDict != null) {
                PdfDictionary5 fontDictionary;
                if (fontDict instanceof PdfReference2) {
                    fontDictionary = TypeUtil.cast(TypeUtil.cast(fontDict, PdfReference2.class).dereference(), PdfDictionary5.class);
                } else {
                    fontDictionary = TypeUtil.cast(fontDict, PdfDictionary5.class);
                }
                // A layouter already built for this dictionary, possibly on another page of the
                // document, is reused rather than rebuilt.
                if (page.getDocument().getResourceCache().contains(fontDictionary)) {
                    layouter = TypeUtil.cast(page.getDocument().getResourceCache().lookup(fontDictionary), PdfTextLayouter.class);
                } else {
                    layouter = new PdfTextLayouter(page, fontDictionary);
                    page.getDocument().getResourceCache().store(fontDictionary, layouter);
                }
            } else {
                // No dictionary matched any name variant, so a Type1 Helvetica dictionary is built
                // once and cached under a fixed name key for later misses.
                PdfName key = new PdfName(TextDecoder.decodeText(""));
                if (page.getDocument().getResourceCache().contains(key)) {
                    layouter = TypeUtil.cast(page.getDocument().getResourceCache().lookup(key), PdfTextLayouter.class);
                } else {
                    PdfDictionary5 fontDictionary = new PdfDictionary5();
                    fontDictionary.put("Type", new PdfName("Font"));
                    fontDictionary.put("Subtype", new PdfName("Type1"));
                    fontDictionary.put("BaseFont", new PdfName("Helvetica"));
                    layouter = new PdfTextLayouter(page, fontDictionary);
                    page.getDocument().getResourceCache().store(key, layouter);
                }

            }
            state.setFont(layouter);
            // A negative size, as used for mirrored text, is stored as its magnitude: -12 becomes
            // 12.
            state.setFontSize(Math.abs((float) fontSize));
        }
    }

    /**
     * Pushes a new container so that text emitted afterwards is grouped under it until endText
     * pops the top container.
     */
    private void beginMarkedContent(ContentOperator2 operator) {
        containerStack.push(new ElementGroup());
    }

    private void setCharSpacing(ContentOperator2 operator) {
        state.setCharSpacing((float) parseNumber(operator.getOperands()[0]));
    }

    /**
     * Requires the pending item to come from the operator just before this one. Its four operands
     * are read as x, y, width and height. (x, y) is mapped through the CTM and a spacer is added
     * there. The far corner (x+width, y+height) is mapped too, and a second spacer goes at the
     * first spacer's x and the corner's y. With an identity CTM and operands 10 20 100 5, the
     * spacers sit at (10,20) and (10,25).
     */
    private void addLineSegments(int i, ContentOperator2 operator) {
        if (pendingItem != null && ContentPosition.positionOf(pendingItem) == i - 1) {
            String[] values = pendingItem.operator.getOperands();
            float x = Float.parseFloat(values[0]);
            float y = Float.parseFloat(values[1]);
            float width = Float.parseFloat(values[2]);
            float height = Float.parseFloat(values[3]);
            double srcX = x;
            double srcY = y;
            double[] dx = new double[]{srcX};
            double[] dy = new double[]{srcY};
            state.getCtm().transformPoint(srcX, srcY, dx, dy);
            NewlineElement line = TextElementBase.createSpacer(dx[0], dy[0], state.copy(), getTextOptions());
            allElements.add(line);
            srcX = x + width;
            srcY = y + height;
            dx[0] = srcX;
            dy[0] = srcY;
            state.getCtm().transformPoint(srcX, srcY, dx, dy);
            srcX = dx[0];
            srcY = dy[0];
            line = TextElementBase.createSpacer(line.originX, srcY, state.copy(), getTextOptions());
            allElements.add(line);
        }
    }

    private void setMarkedIndex(int i, ContentOperator2 operator) {
        markedIndex = i;
    }

    /**
     * Sets the leading to minus the second operand, so the move below uses (tx, -leading) = (tx,
     * ty). Operands 0 -14 give leading 14 and a move of 14 units down in text space, mapped
     * through the text matrix and then the CTM as vectors, with no translation.
     */
    private void moveTextLine(ContentOperator2 operator) {
        state.setLeading(-(float) parseNumber(operator.getOperands()[1]));
        double[] dx = new double[]{0.0};
        double[] dy = new double[]{0.0};
        double srcX = parseNumber(operator.getOperands()[0]);
        double srcY = -state.getLeading();
        state.getTextMatrix().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        dx[0] = srcX;
        dy[0] = srcY;
        state.getCtm().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        advanceText(srcX, srcY);
    }

    /**
     * Converts a baseline offset to a signed page-space length. On 90 or 270 degree pages it maps
     * the offset through textMatrix×CTM and swaps the components; otherwise it applies the text
     * matrix and the CTM in turn. The y magnitude is returned when it is at least 1e-6 and either
     * at least 0.005 or x differs from the offset; otherwise x is used. The sign follows the
     * input: offset -3 under a scale of 2 gives x=-6, y=0, and so returns -6.
     */
    private double computeRotatedOffset(double offset) {
        double textX;
        double textY;
        if (getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_90 || getPage().getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
            AffineMatrix7 baseMatrix = state.getTextMatrix().multiply(state.getCtm());
            double[] dx = new double[]{0.0};
            double[] dy = new double[]{0.0};
            baseMatrix.transformVector(offset, 0.0, dx, dy);
            textY = dx[0];
            textX = dy[0];
        } else {
            double[] dx = new double[]{0.0};
            double[] dy = new double[]{0.0};
            state.getTextMatrix().transformVector(offset, 0.0, dx, dy);
            double srcX = dx[0];
            double srcY = dy[0];
            dx[0] = srcX;
            dy[0] = srcY;
            state.getCtm().transformVector(srcX, srcY, dx, dy);
            textX = dx[0];
            textY = dy[0];
        }
        if (!(Math.abs(textY) < 1.E-6) && (!(Math.abs(textY) < 0.005) || textX != offset)) {
            if (offset < 0.0) {
                return -Math.abs(textY);
            } else {
                return Math.abs(textY);
            }
        } else {
            if (offset < 0.0) {
                return -Math.abs(textX);
            } else {
                return Math.abs(textX);
            }
        }
    }

    /**
     * Sets word spacing from operand 0 and character spacing from operand 1, moves down one
     * leading the way nextLine does, then emits the operator as text. The move comes first so the
     * text lands on the new line.
     */
    private void newLineWithLeading(int i, ContentOperator2 operator) {
        state.setCharSpacing((float) parseNumber(operator.getOperands()[1]));
        state.setWordSpacing((float) parseNumber(operator.getOperands()[0]));
        double[] dx = new double[]{0.0};
        double[] dy = new double[]{0.0};
        double srcX = 0.0;
        double srcY = -state.getLeading();
        state.getTextMatrix().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        dx[0] = srcX;
        dy[0] = srcY;
        state.getCtm().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        advanceText(srcX, srcY);
        emitItem(new ContentPosition(operator, i, pageTokens));
    }

    /**
     * Clears previousText and opens a container for the text block's elements.
     */
    private void beginText(ContentOperator2 operator) {
        previousText = null;
        containerStack.push(new ElementGroup());
    }

    /**
     * Copies the operands into a six-value matrix; missing trailing values stay 0. This replaces
     * the text matrix outright, unlike concatMatrix, which multiplies. The text position is then
     * set absolutely to the matrix translation (elements 4 and 5) mapped as a point through the
     * CTM, which also clears the line lists.
     */
    private void applyTransform(ContentOperator2 operator) {
        double[] values = new double[6];
        int idx = 0;
        int i = 0;
        while (idx < operator.getOperands().length) {
            double value = parseNumber(operator.getOperands()[i]);
            int i1 = i + 1;
            values[i] = value;
            idx = i1;
            i = i1;
        }
        state.setTextMatrix(new AffineMatrix7(values));
        double[] dx = new double[]{0.0};
        double[] dy = new double[]{0.0};
        state.getCtm().transformPoint(state.getTextMatrix().getElement(4), state.getTextMatrix().getElement(5), dx, dy);
        setTextPosition(dx[0], dy[0]);
    }

    /**
     * Guarded pop: an end without a matching begin leaves the container stack empty rather than
     * failing.
     */
    private void endText(ContentOperator2 operator) {
        previousText = null;
        if (containerStack.size() > 0) {
            containerStack.pop();
        }
    }

    private void markPendingItem(int i, ContentOperator2 operator) {
        pendingItem = new ContentPosition(operator, i, pageTokens);
    }

    /**
     * Relative move in page space. Clearing the line lists means the next element starts exactly
     * at the new position with no accumulated width or kerning.
     */
    private void advanceText(double dx, double dy) {
        state.setTextX(state.getTextX() + dx);
        state.setTextY(state.getTextY() + dy);
        lineItems.clear();
        spacingAdjustments.clear();
    }

    /**
     * Counts the backslashes directly before offset; an odd count means the character there is
     * escaped. For ab\) the ')' is escaped (one backslash); for ab\\) it is not (two backslashes).
     */
    private boolean isEscapedAt(String str, int offset) {
        boolean result = false;
        int count = 0;
        while (str.charAt(offset - count - 1) == '\\') {
            count++;
        }
        if (count % 2 == 1) {
            result = true;
        }
        return result;
    }

    private void setLeading(ContentOperator2 operator) {
        state.setLeading((float) parseNumber(operator.getOperands()[0]));
    }

    /**
     * Nothing is emitted at font size zero or with no operands. When splitTextArray breaks the
     * array at a large kerning number, each part becomes its own operator with the same index i,
     * so each part yields a separate element placed after the width of the parts before it.
     */
    private void showTextArray(int i, ContentOperator2 operator) {
        if (state.getFontSize() == 0.0F || operator.getOperands().length == 0) {
            return;
        }
        List segments = splitTextArray(operator.getOperands()[0]);
        if (segments.size() > 1) {
            for (String segment : (List<String>) segments) {
                ContentOperator2 newOperator = new ContentOperator2("", new String[]{segment});
                emitItem(new ContentPosition(newOperator, i, pageTokens));
            }
        } else {
            emitItem(new ContentPosition(operator, i, pageTokens));
        }
    }

    /**
     * Uses Float.parseFloat directly instead of parseNumber, so an operand that does not parse
     * throws rather than becoming 0.
     */
    private void setHorizontalScale(int i, ContentOperator2 operator) {
        float scale = Float.parseFloat(operator.getOperands()[0]);
        state.setHorizontalScale(scale);
    }

    /**
     * Moves down by the current leading: (0, -leading) in text space, mapped through the text
     * matrix and CTM as vectors.
     */
    private void nextLine(ContentOperator2 operator) {
        double[] dx = new double[]{0.0};
        double[] dy = new double[]{0.0};
        double srcX = 0.0;
        double srcY = -state.getLeading();
        state.getTextMatrix().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        dx[0] = srcX;
        dy[0] = srcY;
        state.getCtm().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        advanceText(srcX, srcY);
    }

    /**
     * Relative move by (tx, ty) in text space. For example, a text matrix scaling by 2 with an
     * identity CTM turns operands 10 0 into a page move of +20 in x.
     */
    private void moveText(ContentOperator2 operator) {
        double[] dx = new double[]{0.0};
        double[] dy = new double[]{0.0};
        double srcX = parseNumber(operator.getOperands()[0]);
        double srcY = parseNumber(operator.getOperands()[1]);
        state.getTextMatrix().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        dx[0] = srcX;
        dy[0] = srcY;
        state.getCtm().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        advanceText(srcX, srcY);
    }

    /**
     * Only for i > 0, and only when the previous and next operators have the names compared below.
     * If the previous point's y is within 1 unit of this operator's y, a spacer marked as joined
     * is added at the previous point mapped through the CTM. For example, y0=100.2 and y1=100.9
     * differ by 0.7 and qualify.
     */
    private void addJoinedLine(int i, ContentOperator2 operator) {
        if (i > 0) {
            ContentOperator2 previous = contentSource.get(i - 1);
            ContentOperator2 next = contentSource.get(i + 1);
            if (previous.getName().equals("") && next.getName().equalsIgnoreCase("")) {
                float x0 = Float.parseFloat(previous.getOperands()[0]);
                float y0 = Float.parseFloat(previous.getOperands()[1]);
                float x1 = Float.parseFloat(operator.getOperands()[0]);
                float y1 = Float.parseFloat(operator.getOperands()[1]);
                boolean isClose = Math.abs(y0 - y1) < 1.0f;
                if (isClose) {
                    double srcX = x0;
                    double srcY = y0;
                    double[] dx = new double[]{srcX};
                    double[] dy = new double[]{srcY};
                    state.getCtm().transformPoint(x0, y0, dx, dy);
                    srcX = dx[0];
                    srcY = dy[0];
                    NewlineElement newline = TextElementBase.createSpacer(srcX, srcY, state.copy(), getTextOptions());
                    newline.setJoined(true);
                    allElements.add(newline);
                }
            }
        }
    }

    /**
     * One operand feeds all three channels: 0.5 gives (0.5, 0.5, 0.5). The colour item records
     * which operator set the colour.
     */
    private void setGrayFill(int i, ContentOperator2 operator) {
        double val = parseNumber(operator.getOperands()[0]);
        state.setColorItem(createItem(i, operator));
        state.setColor(new PdfRGBColor((float) val, (float) val, (float) val));
    }

    /**
     * The operand matrix is pre-multiplied onto the current CTM, so it applies in user space
     * before the existing transform.
     */
    private void concatMatrix(ContentOperator2 operator) {
        double[] values = new double[6];
        int idx = 0;
        int i = 0;
        while (idx < operator.getOperands().length) {
            double value = parseNumber(operator.getOperands()[i]);
            int i1 = i + 1;
            values[i] = value;
            idx = i1;
            i = i1;
        }
        AffineMatrix7 matrix = new AffineMatrix7(values);
        state.setCtm(matrix.multiply(state.getCtm()));
    }

    /**
     * Every element collected since the group began gets the same marker item, positioned at
     * markIndex.
     */
    private void setGroupMarker(ContentOperator2 operator) {
        ContentPosition item = new ContentPosition(operator, markIndex, pageTokens);
        for (TextElementBase element : (List<TextElementBase>) groupItems) {
            element.fontData = item;
        }
    }

    private void parseBounds(String[] values) {
        float left = Float.parseFloat(values[0]);
        float bottom = -Float.parseFloat(values[1]);
        float right = Float.parseFloat(values[2]);
        float top = -Float.parseFloat(values[3]);
    }

    /**
     * Records which operator set the colour, then takes red, green and blue from operands 0 to 2.
     */
    private void setRgbFill(int i, ContentOperator2 operator) {
        state.setColorItem(createItem(i, operator));
        state.setColor(new PdfRGBColor((float) parseNumber(operator.getOperands()[0]), (float)
                parseNumber(operator.getOperands()[1]), (float) parseNumber(operator.getOperands()[2])));

    }

    /**
     * Places the text position at the CTM's translation, starts a new groupItems list and resets
     * the text matrix to identity. Later relative moves therefore start from the group origin.
     */
    private void beginGroup(ContentOperator2 operator) {
        double srcX = 0.0;
        double srcY = 0.0;
        double dstX = state.getCtm().getElement(4);
        double dstY = state.getCtm().getElement(5);
        setTextPosition(dstX + srcX, dstY + srcY);
        groupItems = new List<>();
        double[] values = new double[]{1, 0, 0, 1, 0, 0};
        state.setTextMatrix(new AffineMatrix7(values));
    }

    /**
     * A colour space that resolves to a name is kept as is; an array, direct or through a
     * reference, contributes its first element as the family name. With no operands or no
     * ColorSpace resource, colorSpace keeps its earlier value.
     */
    private void setColorSpace(ContentOperator2 operator) {
        if (operator.getOperands().length > 0) {
            String spaceName = operator.getOperands()[0].replace("/", "");
            if (resources.containsKey("ColorSpace")) {
                PdfObject3 space = resources.resolveResource(spaceName, ResourceType.COLOR_SPACE);
                if (space instanceof PdfName) {
                    colorSpace = TypeUtil.cast(space, PdfName.class);
                } else if (space != null) {
                    PdfArray2 spaceArr = null;
                    if (space instanceof PdfReference2) {
                        spaceArr = TypeUtil.cast(TypeUtil.cast(space, PdfReference2.class).dereference(), PdfArray2.class);
                    } else {
                        spaceArr = TypeUtil.cast(space, PdfArray2.class);
                    }
                    colorSpace = TypeUtil.cast(spaceArr.getItem(0), PdfName.class);
                }
            }
        }
    }

    /**
     * Absolute placement; it clears the line lists just as advanceText does.
     */
    private void setTextPosition(double x, double y) {
        state.setTextX(x);
        state.setTextY(y);
        lineItems.clear();
        spacingAdjustments.clear();
    }

    /**
     * Integer.parseInt is used, so a non-integer operand throws.
     */
    private void setRenderMode(ContentOperator2 operator) {
        state.setRenderMode(Integer.parseInt(operator.getOperands()[0]));
    }

    /**
     * The branch is chosen by operand count: four values pass straight to the four-argument
     * PdfRGBColor, and one value becomes an equal-channel grey. In every branch handled, the
     * colour item is recorded first. Any other operand count leaves the colour and item unchanged.
     */
    private void setColor(int i, ContentOperator2 operator) {
        if (operator.getOperands().length == 3) {
            double val3 = parseNumber(operator.getOperands()[2]);
            double val2 = parseNumber(operator.getOperands()[1]);
            double val1 = parseNumber(operator.getOperands()[0]);
            state.setColorItem(createItem(i, operator));
            state.setColor(new PdfRGBColor((float) val3, (float) val2, (float) val1));
            state.setColor(state.getDefaultColor());
        } else if (operator.getOperands().length == 4) {
            double val20 = parseNumber(operator.getOperands()[3]);
            double val13 = parseNumber(operator.getOperands()[2]);
            double val11 = parseNumber(operator.getOperands()[1]);
            double val5 = parseNumber(operator.getOperands()[0]);
            state.setColorItem(createItem(i, operator));
            state.setColor(new PdfRGBColor((float) val5, (float) val11, (float) val13, (float) val20));
        } else if (operator.getOperands().length == 1) {
            double gray = parseNumber(operator.getOperands()[0]);
            state.setColorItem(createItem(i, operator));
            state.setColor(new PdfRGBColor((float) gray, (float) gray, (float) gray));
            if (colorSpace != null) {
                String spaceName = StringDecoder.decode("");
                if (spaceName.equals(colorSpace.getValue())) {

                }
            }
        }
    }

    /**
     * Builds one text element. For an array operand it first strips a leading kerning number and
     * converts it with -k/1000 × fontSize; k=-250 at size 12 gives 3.0, mapped to page space and
     * kept in spacingAdjustments. The element is then offset from the text position by lineWidth,
     * the widths of elements already on this line plus all kerning offsets. The offset is added to
     * y on 90-degree pages, subtracted from y on 270-degree pages, and added to x otherwise.
     */
    private void emitText(int i, int endIndex, ContentOperator2 operator, GraphicsState8 graphicsState) {
        ContentOperator2 textOperator = operator;
        double spacingOffset = 0.0;
        if ("".equals(textOperator.getName())) {
            float outKerning = 0.0F;
            float[] kerningRef = new float[]{0.0F};
            String stripped = stripLeadingKerning(textOperator.getOperands()[0], kerningRef);
            float kerning = kerningRef[0];
            outKerning = kerning;
            textOperator = new ContentOperator2("", new String[]{stripped});
            if (outKerning != 0.0F) {
                double glyphWidth = (double) (-outKerning / 1000.0F * graphicsState.getFontSize());
                spacingOffset = computeRotatedOffset(glyphWidth);
                // The offset is kept even if the bounds check below drops this element, so it
                // still shifts later elements on the line.
                spacingAdjustments.add(spacingOffset);
            }
        }
        double lineWidth=0;
        if (lineItems.size() > 0) {
            for (TextElementBase element : (List<TextElementBase>) lineItems) {
                lineWidth += element.getFullWidth();
            }
        }
        if (spacingAdjustments.size() > 0) {
            for (Object adjustment : (Iterable<?>) spacingAdjustments) {
                double adjustmentValue = (Double) adjustment;
                lineWidth += adjustmentValue;
            }
        }
        // The item starts at the operator's index and ends at the latest group-begin index.
        ContentPosition startItem = createItem(i, textOperator);
        ContentPosition endItem = createItem(endIndex, textOperator);
        ElementGroup container = null;
        if (containerStack.size() > 0) {
            container = (ElementGroup) containerStack.peek();
        }
        // text placed beyond the page bounds is skipped
        if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {
            // On 90 and 0 degree pages, text whose shifted coordinate passes the largest of the
            // crop box edge, the actual size plus margin and the media box size is not emitted.
            // Other rotations skip this check.
            double checkX = graphicsState.getTextX() + 0.0;
            if (!(graphicsState.getTextY() + lineWidth > Math.max(Math.max(PdfRectangle2.fromRect(page.getCropBox()).getTop(), page.getActualSize().getHeight() + page.getMargins2().getY()),
                    page.getMediaBox().height())) && !(checkX > Math.max(Math.max(PdfRectangle2.fromRect(page.getCropBox()).getRight(), page.getActualSize().getWidth() + page.getMargins2().getX()),
                    page.getMediaBox().width()))) {

            } else {
                return;
            }
        } else if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_0) {
            double checkX = graphicsState.getTextX() + lineWidth;
            double checkY = graphicsState.getTextY() + 0.0;
            if (!(checkX > Math.max(Math.max(PdfRectangle2.fromRect(page.getCropBox()).getRight(), page.getActualSize().getWidth() + page.getMargins2().getX()), page.getMediaBox().width())) && !(checkY > Math.max(Math.max(PdfRectangle2.fromRect(page.getCropBox()).getTop(), page.getActualSize().getHeight() + page.getMargins2().getY()),
                    page.getMediaBox().height()))) {

            } else {
                return;
            }
        }
        TextElementBase element;
        if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90) {
            element = TextElementBase.createElement(previousText, startItem, endItem, this, resources, container, graphicsState.getTextX() + 0.0, lineWidth + graphicsState.getTextY(), graphicsState.copy(), getTextOptions());
        } else if (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_270) {
            element = TextElementBase.createElement(previousText, startItem, endItem, this, resources, container, graphicsState.getTextX() + 0.0, graphicsState.getTextY() - lineWidth, graphicsState.copy(), getTextOptions());
        } else {
            element = TextElementBase.createElement(previousText, startItem, endItem, this, resources, container, graphicsState.getTextX() + lineWidth, graphicsState.getTextY() + 0.0, graphicsState.copy(), getTextOptions());
        }
        // Carried into the next createElement call until a text block begins or ends.
        previousText = element.getRemainingText();
        if (container != null) {
            container.addChild(element);
        }
        elements.add(element);
        allElements.add(element);
        // Adding to lineItems makes this element's width count toward the offset of the next
        // element on the same line.
        lineItems.add(element);
    }

    /**
     * The four components go to the four-argument PdfRGBColor constructor unchanged; no conversion
     * happens here.
     */
    private void setCmykFill(int i, ContentOperator2 operator) {
        double cyan = parseNumber(operator.getOperands()[0]);
        double magenta = parseNumber(operator.getOperands()[1]);
        double yellow = parseNumber(operator.getOperands()[2]);
        double black = parseNumber(operator.getOperands()[3]);
        state.setColorItem(createItem(i, operator));
        state.setColor(new PdfRGBColor((float) cyan, (float) magenta, (float) yellow, (float) black));
    }

    private void setTextRise(ContentOperator2 operator) {
        state.setTextRise((float) parseNumber(operator.getOperands()[0]));
    }

    /**
     * Always passes the live state; emitText copies it into the element, so later state changes do
     * not affect emitted elements.
     */
    private void emitItem(ContentPosition contentItem) {
        emitText(contentItem.getPosition(), beginIndex, contentItem.operator, state);
    }

    /**
     * A copy is pushed so that later mutations of `state` leave the saved values intact.
     */
    private void saveState(int i, ContentOperator2 operator) {
        stateStack.push(state.copy());
    }

    /**
     * Only operand 0 is read, and it sets the word spacing.
     */
    private void nextLineLeading(ContentOperator2 operator) {
        state.setWordSpacing((float) parseNumber(operator.getOperands()[0]));
    }

    /**
     * A zero font size suppresses output, because any width derived from it would be zero.
     */
    private void showText(int i, ContentOperator2 operator) {
        if (state.getFontSize() == 0.0F) {
            return;
        }
        emitItem(new ContentPosition(operator, i, pageTokens));
    }

    /**
     * Places OCR lines from the top of the image area downwards. Each line sits lineHeight below
     * the previous one, starting from the CTM's y translation plus its y scale. lineHeight is
     * scaleY divided by the number of lines, capped at 30. With scaleY 100 and two lines, 50 is
     * capped to 30, so the lines sit at originY+70 and originY+40. Blank lines count in the
     * divisor but take no slot.
     */
    private void addRecognizedText(String text, ContentPosition baseItem, double imageHeight) {
        if (text == null || text == "") {
            return;
        }
        String[] discreteTextes = text.split("\n");
        double originX = state.getCtm().getTranslateX();
        double originY = state.getCtm().getTranslateY();

        double scaleY = state.getCtm().getScaleY();
        double lineHeight = scaleY / discreteTextes.length;
        if (lineHeight > 30) {
            lineHeight = 30;
        }
        double cur_y = originY + scaleY;
        ContentPosition startItem = createItem(baseItem.getPosition(), baseItem.operator);

        ContentPosition endItem = createItem(beginIndex, baseItem.operator);
        for (String s : discreteTextes) {
            s = s.replace("\r", "");
            // Lines that are only whitespace after removing carriage returns are skipped without
            // moving cur_y.
            if (!s.trim().equals("")) {
                cur_y = cur_y - lineHeight;
                ScaledTextElement element = TextElementBase.createSimple(s, startItem, endItem, this, resources, null, originX, cur_y, state.copy(), getTextOptions());
                element.setSpacing(lineHeight);
                elements.add(element);
                allElements.add(element);
                lineItems.add(element);
            }
        }
    }

    /**
     * Moves down one leading and then shows the operand. Unlike newLineWithLeading, it leaves the
     * spacing untouched.
     */
    private void newLineAndShow(int i, ContentOperator2 operator) {
        double[] dx = new double[]{0.0};
        double[] dy = new double[]{0.0};
        double srcX = 0.0;
        double srcY = -state.getLeading();
        state.getTextMatrix().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        dx[0] = srcX;
        dy[0] = srcY;
        state.getCtm().transformVector(srcX, srcY, dx, dy);
        srcX = dx[0];
        srcY = dy[0];
        advanceText(srcX, srcY);
        emitItem(new ContentPosition(operator, i, pageTokens));
    }

    /**
     * A restore with nothing saved keeps the current state rather than failing.
     */
    private void restoreState(int i, ContentOperator2 operator) {
        if (stateStack.size() > 0) {
            state = (GraphicsState8) stateStack.pop();
        }
    }

    // Starts a new array wherever the number before a string is below -950 or above 1000.
    public List splitTextArray(String rawValue) {
        List defaultResult = new List();
        defaultResult.add(rawValue);
        if ("".equals(rawValue) || TextDecoder.decodeText("").equals(rawValue)) {
            return defaultResult;
        }

        String literalArray = rawValue.substring(1, 1 + (rawValue.length() - 2));
        List items = new List();
        String prefix = "[";
        boolean hasSplit = false;
        while (literalArray.length() > 0) {
            // A literal string is chosen when '(' comes before any '<'; otherwise the next hex
            // string is used. The loop ends when neither exists, and any trailing text is dropped.
            int start = literalArray.indexOf('(');
            int hexStart = literalArray.indexOf('<');
            int end = literalArray.indexOf(')');
            if (start >= 0 && (hexStart < 0 || hexStart >= start)) {
                if (end > 0) {
                    // an escaped ')' does not close the string
                    for (; isEscapedAt(literalArray, end); end++, end = literalArray.indexOf(')', end)) {
                        int nextIndex = literalArray.indexOf(StringDecoder.decode(""), end);
                        if (nextIndex >= 0) {
                            String between = literalArray.substring(end + 1, nextIndex);
                            float[] numberRef = new float[]{0.0F};
                            if (FloatUtils.tryParseFloatDefault(between, numberRef)) {
                                break;
                            }
                        }
                        if (literalArray.indexOf(')', end + 1) < 0) {
                            break;
                        }
                    }
                }
            } else {
                start = literalArray.indexOf('<');
                end = literalArray.indexOf('>');
                if (start < 0) {
                    break;
                }
            }
            String strContent = literalArray.substring(start + 1, start + 1 + (end - start - 1));
            int nestedOpen = strContent.indexOf('(');
            // An unescaped '(' inside the string marks a nested parenthesis, so the end moves to
            // the following ')', or to the last character if there is none.
            if (nestedOpen == 0 || nestedOpen > 0 && strContent.charAt(nestedOpen - 1) != '\\') {
                end = literalArray.indexOf(')', end + 1);
                if (end < 0) {
                    end = literalArray.length() - 1;
                }
                literalArray.substring(start + 1, start + 1 + (end - start - 1));
            }
            if (start > 0) {
                String leading = literalArray.substring(0, start);
                float[] kerningRef = new float[]{0.0F};
                // Only text before the string that parses wholly as a number can trigger a split;
                // otherwise the string stays in the current chunk.
                boolean parsed = FloatUtils.tryParseWith(leading, 167, CultureInfo.getCachedInvariant(), kerningRef);
                float kerning = kerningRef[0];
                if (parsed && (kerning < -950.0F || kerning > 1000.0F)) {
                    items.add(prefix + "]");
                    prefix = "[";
                    hasSplit = true;
                }
            }
            // The current chunk keeps its kerning prefix; stripLeadingKerning removes it later in
            // emitText.
            prefix = StringUtils2.concat(prefix, literalArray.substring(0, end + 1));
            literalArray = literalArray.substring(end + 1);
        }
        if (hasSplit) {
            items.add(prefix + "]");
            defaultResult = items;
        }
        return defaultResult;
    }

    /**
     * Returns null; this processor supplies no font resource through the interface.
     */
    @Override
    public ResourceDictionary3 getFontResource() {
        return null;
    }

    /**
     * Reports whether the source is a WrappedItemList, which decides whether child form content is
     * wrapped too.
     */
    public boolean isFormWrapped() {
        return usesWrappedSource;
    }

    @Override
    public boolean isSkipped() {
        return false;
    }

    @Override
    public float getFontSize() {
        return 0f;
    }

    public boolean isClipPending() {
        return clipPending;
    }

    public PdfPageBase getPage() {
        return page;
    }

    public List getAllElements() {
        return allElements;
    }

    /**
     * Every position item shares this processor's pageTokens list.
     */
    public ContentPosition createItem(int position, ContentOperator2 operator) {
        return new ContentPosition(operator, position, pageTokens);
    }

    @Override
    public void applyExtGState(PdfColor color) {

    }


    public void setClipPending(boolean clipPending) {
        this.clipPending = clipPending;
    }

    public boolean isRecording() {
        return recording;
    }


    /**
     * Takes the characters between the opening '[' and the first string, whichever of '(' or '<'
     * comes first. If they are not blank after normalising, they are parsed into kerningOut[0] and
     * removed. "[-250(Hi)]" returns "[(Hi)]" with -250. At least one character must lie between
     * '[' and the string.
     */
    public String stripLeadingKerning(String text, float[] kerningOut) {
        kerningOut[0] = 0;
        String digitsPart = null;

        if ("".equals(text) || TextDecoder.decodeText("").equals(text)) {
            return text;
        }

        int start = text.indexOf('(');
        int start2 = text.indexOf('<');
        if (start < 0 || (start2 >= 0 && start2 < start)) {
            start = text.indexOf('<');
        }
        if (start > 1) {
            int end = start - 1;
            digitsPart = text.substring(1, 1 + (end - 1 + (1)));
            digitsPart = ConformanceChecks.normalize(digitsPart);
            if (!"".equals(StringUtils2.trimWhitespace(digitsPart))) {
                kerningOut[0] = Float.parseFloat(digitsPart);
                text = "[" + text.substring(start);
            }
        }
        return text;
    }

    /**
     * Bounds-checked access; it returns null outside 0 to count-1.
     */
    public ContentOperator2 getOperator(int operatorIndex) {
        if (operatorIndex >= 0 && operatorIndex < contentSource.count()) {
            return contentSource.get(operatorIndex);
        }
        return null;
    }


    @Override
    public void applyClipPath(Point4 point) {

    }


    /**
     * Visits operators by index from 1 up to count, and each index i becomes the position of items
     * made for that operator. Only cases 31 and 32 to 35 involve recording, and 32 to 35 act only
     * while recording is on. Positions with no case are ignored.
     */
    public void processOperators() {
        for (int i = 1; i <= contentSource.count(); i++) {
            ContentOperator2 operator = contentSource.get(i);
            switch (OPERATOR_NAMES.lookup(operator.getName())) {
                case 0:
                    beginText(operator);
                    break;
                case 1:
                    beginMarkedContent(operator);
                    break;
                case 2:
                    endText(operator);
                    break;
                case 5:
                    setFont(operator);
                    break;
                case 6:
                    showText(i, operator);
                    break;
                case 7:
                    showTextArray(i, operator);
                    break;
                case 8:
                    newLineAndShow(i, operator);
                    break;
                case 9:
                    newLineWithLeading(i, operator);
                    break;
                case 10:
                    concatMatrix(operator);
                    break;
                case 11:
                    applyTransform(operator);
                    break;
                case 12:
                    nextLineLeading(operator);
                    break;
                case 13:
                    setRenderMode(operator);
                    break;
                case 14:
                    moveText(operator);
                    break;
                case 15:
                    moveTextLine(operator);
                    break;
                case 16:
                    nextLine(operator);
                    break;
                case 17:
                    setTextRise(operator);
                    break;
                case 18:
                    setCharSpacing(operator);
                    break;
                case 19:
                    setLeading(operator);
                    break;
                case 23:
                    setGrayFill(i, operator);
                    break;
                case 21:
                    setRgbFill(i, operator);
                    break;
                case 22:
                    setCmykFill(i, operator);
                    break;
                case 24:
                case 25:
                    setColor(i, operator);
                    break;
                case 29:
                case 30:
                    setColorSpace(operator);
                    break;
                case 27:
                    saveState(i, operator);
                    break;
                case 26:
                    restoreState(i, operator);
                    break;
                case 3:
                    // beginIndex is updated here, so every text item emitted after this group
                    // begin ends at this index.
                    beginIndex = i;
                    markIndex = 0;
                    beginGroup(operator);
                    break;
                case 4:
                    markIndex = i;
                    setGroupMarker(operator);
                    break;
                case 20:
                    // Resolves the named XObject through the XObject resource, whether direct or a
                    // reference. An unknown name leaves xobject null, and the operator then does
                    // nothing.
                    String name = operator.getOperands()[0];
                    name = name.replace("/", "");
                    XObjectRenderer xobject = null;
                    if (resources.containsKey("XObject")) {
                        PdfDictionary5 xobjects = null;
                        if (resources.get("XObject") instanceof PdfReference2) {
                            xobjects = TypeUtil.cast(TypeUtil.cast(resources.get("XObject"), PdfReference2.class).dereference(), PdfDictionary5.class);
                        } else {
                            xobjects = TypeUtil.cast(resources.get("XObject"), PdfDictionary5.class);
                        }
                        if (xobjects.containsKey(name)) {
                            PdfDictionary5 xobjectDict = xobjects.get(name) instanceof PdfReference2
                                    ? TypeUtil.cast(TypeUtil.cast(xobjects.get(name), PdfReference2.class).dereference(), PdfDictionary5.class)
                                    : TypeUtil.cast(xobjects.get(name), PdfDictionary5.class);
                            xobject = new XObjectRenderer(xobjectDict, name);
                        }

                    }
                    // A form is processed only if it is not already active. The state is saved and
                    // the form matrix concatenated onto the CTM. The stream is decoded and parsed,
                    // and a child processor runs it using the form's own resources or else the
                    // parent's. The child's elements are added to allElements.
                    if (xobject != null && "Form".equals(xobject.getSubtype()) && !activeForms.contains(xobject.getDictionary())) {
                        activeForms.add(xobject.getDictionary());
                        try {
                            saveState(i, operator);
                            AffineMatrix7 xobjectMatrix = xobject.getMatrix();
                            if (xobjectMatrix != null) {
                                // The form matrix is rebuilt in the six-value order that
                                // AffineMatrix7 takes before being pre-multiplied onto the CTM.
                                double[] mattr = new double[]{xobjectMatrix.getScaleX(), xobjectMatrix.getShearY(), xobjectMatrix.getShearX(), xobjectMatrix.getScaleY(), xobjectMatrix.getTranslateX(), xobjectMatrix.getTranslateY()};
                                AffineMatrix7 mattr2 = new AffineMatrix7(mattr);
                                AffineMatrix7 concat = mattr2.multiply(state.getCtm());
                                state.setCtm(concat);
                            }
                            PdfStream formData = TypeUtil.cast(xobject.getDictionary(), PdfStream.class);
                            formData.applyFilters();
                            PdfContentParser formParser = new PdfContentParser(formData.getBuffer().toArray());
                            ItemList5 formContent = formParser.parse();
                            PageContentProcessor formProcessor;
                            if (!isFormWrapped()) {
                                formProcessor = new PageContentProcessor(
                                        page,
                                        formContent,
                                        xobject.getResources() != null ? xobject.getResources() : resources,
                                        state.copy()
                                );
                            } else {
                                formProcessor = new PageContentProcessor(
                                        page,
                                        new WrappedItemList(formContent),
                                        xobject.getResources() != null ? xobject.getResources() : resources,
                                        state.copy()
                                );
                            }
                            // The child gets the same set object, so nested forms see every form
                            // active up the chain.
                            formProcessor.activeForms = activeForms;
                            formProcessor.processOperators();
                            ContentPosition item = createItem(i, operator);
                            formProcessors.put(item, formProcessor);
                            // The child's allElements already includes the elements of its own
                            // nested forms.
                            allElements.addRange(formProcessor.getAllElements());
                        } finally {
                            activeForms.remove(xobject.getDictionary());
                            restoreState(i, operator);
                        }
                    } else if (xobject != null && "Image".equals(xobject.getSubtype())) {
                        // OCR runs only when a handler is registered and OCR export is enabled on
                        // PdfDocument.
                        if (PdfDocument.getExportTextOCRHandler() != null && PdfDocument.getExportTextEnableOCR()) {
                            xobject.getDictionary();
                            PdfImage3 imageRenderer = new PdfImage3(this, xobject.getDictionary());
                            Image2 image = imageRenderer.decodeAsImage();
                            String text = PdfDocument.getExportTextOCRHandler().getTextFromImage(BitmapConverter.toBitmap(image));
                            addRecognizedText(text, new ContentPosition(operator, i, pageTokens), imageRenderer.getHeight());
                        }

                    }
                    break;
                case 32:
                    if (recording) {
                        markPendingItem(i, operator);
                    }
                    break;
                case 31:
                    setMarkedIndex(i, operator);
                    break;
                case 35:
                    if (recording) {
                        addJoinedLine(i, operator);
                    }
                    break;
                case 34:
                case 33:
                    if (recording) {
                        addLineSegments(i, operator);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public float getHorizontalScaling() {
        return 0;
    }


    /**
     * Refreshes dpi from the document's export options on every call and returns the one shared
     * instance, so every element holds the same settings object.
     */
    public ResolutionSettings getTextOptions() {
        textOptions.dpi=page.getDocument().getExportOptions().getExportTextMinWidth();
        return textOptions;
    }

    /**
     * Parses with the invariant culture and returns 0.0 on failure: "1.5" gives 1.5, while "abc"
     * gives 0.0.
     */
    public double parseNumber(String token) {
        double[] num = new double[]{0.0};
        boolean parsed = DoubleFormatter.tryParse(token, 0x1ff, CultureInfo.getCachedInvariant(), num);
        if (!parsed) {
            return 0.0;
        } else {
            return num[0];
        }
    }

    @Override
    public Point4 getPattern() {
        return null;
    }


    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    @Override
    public PdfColor getTextState() {

        return null;
    }

    @Override
    public void setAlpha(float alpha) {

    }

    @Override
    public Matrix5 getShadingPattern() {
        return null;
    }

    /**
     * Returns null for index 0 and for indices at or past count-1's successor, that is, outside 1
     * to count-1.
     */
    public ContentPosition getItem(int index) {
        if (index > 0 && index < contentSource.count()) {
            return createItem(index, contentSource.get(index));
        }
        return null;
    }
    @Override
    public PdfPageResources getPageResources() {
        return resources;
    }

    @Override
    public ResourceDictionary3 getColorSpace() {
        return null;
    }


    @Override
    public void setMiterLimit(float limit) {

    }

    @Override
    public void setStrokeAdjust(boolean adjust) {

    }

}
