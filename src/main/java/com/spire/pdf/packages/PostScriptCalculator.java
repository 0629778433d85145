/*
 * Interprets a stack-based operator stream that builds a glyph outline. Numbers collect on the
 * inherited operand stack, and executeOperator sends each operator name to a handler. Each handler
 * either computes on the stack or turns the operands into move, line, curve and close segments on
 * a FigurePathBuilder. Most path handlers copy the whole stack into the scratch array through
 * drainStack, use the values from the bottom in fixed-size groups, and clear the stack. Two
 * handlers run a subroutine by appending a byte segment to imageBuffer, calling runSubroutine, and
 * then stepping back. The constructor calls initialize, which must run before any operator because
 * it creates the builder, the arrays and the checker.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class PostScriptCalculator extends PostScriptFunction {
    /**
     * Shared by all instances and filled once by the static block; showGlyph uses it to turn a
     * character code into a glyph name.
     */
    private static HashedStringTable hashTable = new HashedStringTable();
    /**
     * Holds the bytes of the subroutine being run. Each call appends a segment and steps back in a
     * finally block, so nested calls unwind in order.
     */
    private SegmentedByteBuffer imageBuffer = new SegmentedByteBuffer();
    private TrueTypeFontSource fontSource;
    private PdfContext4 context;
    private Glyph font;
    /**
     * Thirty-two numeric slots, created by initialize, that store writes and getMemory reads. An
     * index outside 0..31 is ignored on write and reads as 0.0.
     */
    private double[] memory;
    /**
     * Scratch copy of the operand stack made by drainStack. It starts at 48 slots and only ever
     * grows.
     */
    private double[] stack;
    /**
     * Running count of operand pairs taken by countOperands, countPairs, countBits and
     * countBitsAdd. Only initialize resets it, so the count adds up across operators.
     */
    private int bitCount;
    /**
     * Bound to the operand stack in initialize; the arithmetic and path handlers ask it how many
     * operands are present before they pop.
     */
    private LengthChecker checker;
    /**
     * Created on the first call to random and reused after that.
     */
    private SubtractiveRandom random;
    /**
     * Receives every segment, fill and stroke; initialize replaces it with a new builder for the
     * current font.
     */
    private FigurePathBuilder pathBuilder;

    static {
        // Runs once per class load, so the table is filled before any instance can call showGlyph.
        PostScriptCalculator.hashTable.populateTable();
    }

    /**
     * The position of a name in this table is the case number that executeOperator switches on, so
     * moving or inserting an entry changes which handler runs for every later name.
     */
    private static final KeywordTable operatorTable = new KeywordTable(
                    XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), "and",
                    CompositeRecord.xorDecode(""), "not",
                    XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), "sub", XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), XorStringDecoder4.decodeString(""),
                    CompositeRecord.xorDecode(""), "index",
                    XorStringDecoder4.decodeString(""), CompositeRecord.xorDecode(""),
                    XorStringDecoder4.decodeString(""), CompositeRecord.xorDecode(""),
                    XorStringDecoder4.decodeString(""), CompositeRecord.xorDecode(""));

    /**
     * fontDict supplies the pending-glyph set, glyph lookup and global subroutines; context
     * supplies the origin, the local subroutines and their bias.
     */
    public PostScriptCalculator(final FunctionParams fp, final TrueTypeFontSource fontDict,
                                final PdfContext4 context, final Glyph font) {
        super(fp);
        this.fontSource = fontDict;
        this.context = context;
        this.font = font;
        this.initialize();
    }

    /**
     * Only the x coordinate is set: the value is offset by the context origin and y is always 0.
     * For example, origin x 10 and val 5 give moveTo(15, 0).
     */
    private void moveTo(final double val) {
        final double x = this.context.getOrigin().x + val;
        this.pathBuilder.moveTo(x, 0.0);
    }

    /**
     * Each operand is one line whose axis alternates, starting on x when even is true. For
     * example, [3, 4, 5] with even true gives (3,0), (0,4), (5,0). The stack is left empty by
     * drainStack.
     */
    private void addLineSegments(boolean even) {
        final int n = this.drainStack();
        for (int i = 0; i < n; ) {
            final double val1 = this.stack[i++];
            DoublePoint a;
            if (even) {
                a = ShapeFactory.addLine(getSource(), val1, 0.0);
            } else {
                a = ShapeFactory.addLine(getSource(), 0.0, val1);
            }
            this.pathBuilder.addLine(a);
            even = !even;
        }
    }

    // Moves the operand stack into the buffer, bottom value first, and returns its former size.
    private int drainStack() {
        // The size is read before the loop because the loop empties the stack.
        int count = this.getOperandStack().size();
        if (count > this.stack.length) {
            this.stack = new double[count];
        }
        while (this.getOperandStack().size() > 0) {
            // Java evaluates the array index before the pop on the right. So for [a, b, c], c goes
            // to slot 2, b to slot 1 and a to slot 0.
            this.stack[this.getOperandStack().size() - 1] = this.getOperandStack().pop();
        }
        return count;
    }

    /**
     * addCurves does not clear the stack, so the clear here drops anything it left behind.
     */
    public void addEvenCurves() {
        this.addCurves(true);
        this.getOperandStack().clear();
    }

    /**
     * Any nonzero value counts as true; the result is pushed as 1.0 or 0.0. With fewer than two
     * operands an error is reported and the stack is left as it was.
     */
    public void and() {
        if (this.checker.hasAtLeastTwo()) {
            final double val1 = this.getOperandStack().pop();
            final double val2 = this.getOperandStack().pop();
            if (val2 != 0.0 && val1 != 0.0) {
                this.getOperandStack().push(1.0);
            } else {
                this.getOperandStack().push(0.0);
            }
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    /**
     * Nothing checks the count here, unlike the arithmetic handlers.
     */
    public void swapTopTwo() {
        final double val1 = this.getOperandStack().pop();
        final double val2 = this.getOperandStack().pop();
        this.getOperandStack().push(val1);
        this.getOperandStack().push(val2);
    }
    public void atan() {
        if (this.checker.hasAtLeastTwo()) {
            final double val1 = this.getOperandStack().pop();
            final double val2 = this.getOperandStack().pop();
            // The lower value is passed first and the former top second.
            final double result = MathOperators.atan(val2, val1);
            this.getOperandStack().push(result);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }
    /**
     * Empties the whole stack, unlike popValue, which removes one value.
     */
    public void pop() {
        this.getOperandStack().clear();
    }
    public void index() {
        // The top value is the depth to copy, counted from the new top. For [7, 8, 9, 2], depth 2
        // pushes 7, giving [7, 8, 9, 7].
        final long ind = (long)this.getOperandStack().pop();
        if (ind >= 0 && ind < this.getOperandStack().size()) { //if reverse index is less than size of stack
            // Draining and pushing back leaves the remaining operands in their original order
            // before the copy goes on top.
            final int size = this.drainStack();
            final double val = this.stack[(int)(size - 1 - ind)]; //get the reverse index
            for (int i = 0; i < size; i++) {
                this.getOperandStack().push(this.stack[i]);
            }
            this.getOperandStack().push(val); //add value of reverse index
        } else {
            // A depth that is negative or too deep pushes 0.0 instead of failing.
            this.getOperandStack().push(0.0);
        }
    }

    public void addArcSegment() {
        // Any open subpath is closed before the new point is added.
        this.clipPath();
        if (this.checker.hasAny()) {
            final double dx = this.getOperandStack().pop();
            // If exactly one value lies under the delta, it becomes a move to that x first.
            if (this.getOperandStack().size() == 1) {
                this.moveTo(this.getOperandStack().pop());
            }
            // The top value is an x-only offset; y is 0.
            final Point2 lineTo = ShapeFactory.addPoint(getSource(), dx, 0.0);
            this.pathBuilder.addPoint(lineTo);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
        this.getOperandStack().clear();
    }

    /**
     * Pops pairs from the top. A single value left at the bottom becomes a move to that x. For [w,
     * a, b, c, d], two pairs go and w gives moveTo(w). The same steps appear in dupPairs, and
     * countOperands and countPairs add counting.
     */
    public void dropOperands() {
        if (this.checker.hasAtLeastTwo()) {
            this.getOperandStack().pop();
            this.getOperandStack().pop();
            while (this.getOperandStack().size() >= 2) {
                this.getOperandStack().pop();
                this.getOperandStack().pop();
            }
        }
        if (this.getOperandStack().size() == 1) {
            this.moveTo(this.getOperandStack().pop());
        }
        this.getOperandStack().clear();
    }

    public void flushStack() {
        // With n of 0, every operand is used as six-value curve groups and none is pushed back.
        this.emitPaths(0);
        this.getOperandStack().clear();
    }

    public void mod() {
        if (this.checker.hasAtLeastTwo()) {
            final double num = this.getOperandStack().pop();
            final double denom = this.getOperandStack().pop();
            // The lower value goes first and the former top second, as in divide and logBase.
            final double result = MathOperators.mod(denom, num);
            this.getOperandStack().push(result);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void getMemory() { //read previously stored value
        // On an empty stack nothing happens and no error is reported.
        if (this.checker.hasAny()) {
            final int index = (int)this.getOperandStack().pop();
            final double frac = (index >= 0 && index < this.memory.length) ? this.memory[index] : 0.0;
            this.getOperandStack().push(frac);
        }
    }

    public void addQuadCurves() {
        // Groups of four make one curve each. When the count is not a multiple of four, the first
        // value is an extra leading dx for the first curve only. For [d, a, b, c, e], that is
        // addCurve(d, a, b, c, 0, e); for eight values, both curves get dx 0.
        final int n = this.drainStack();
        for (int i = 0; i < n; ) {
            double dx = 0.0;
            if (i == 0 && n % 4 > 0) {
                dx = this.stack[i++];
            }
            final double dx2 = this.stack[i++];
            final double dy2 = this.stack[i++];
            final double dx3 = this.stack[i++];
            final double dy3 = this.stack[i++];
            final AffineMatrix9 curveTo = ShapeFactory.addCurve(getSource(), dx, dx2, dy2, dx3, 0.0, dy3);
            this.pathBuilder.addCurve(curveTo);
        }
        this.getOperandStack().clear();
    }

    public void store() { //Stores or saves numeric value
        if (this.checker.hasAny()) {
            // The top value is the slot and the value under it is stored; a slot outside 0..31
            // discards the value.
            final int index = (int) this.getOperandStack().pop();
            final double val = this.getOperandStack().pop();
            if (index >= 0 && index < this.memory.length) {
                this.memory[index] = val;
            }
        }
    }

    /**
     * Takes six-value groups from the bottom while fewer than count - n values have been used,
     * then pushes the last n values back in their old order. For 8 values and n 2: one curve from
     * slots 0..5, then stack[6] and stack[7] are pushed back.
     */
    public void emitPaths(final int n) {
        final int count = this.drainStack();
        int i = 0;
        int index = 0;
        while (i < count - n) {
            final AffineMatrix9 lineTo = ShapeFactory.addCurve(getSource(),
                    this.stack[index++], this.stack[index++], this.stack[index++],
                    this.stack[index++], this.stack[index++], this.stack[index++]);
            this.pathBuilder.addCurve(lineTo);
            i += 6;
        }
        if (n > 0) {
            for (int j = n; j > 0; --j) {
                // Guards against n larger than the drained count, so only values that exist are
                // pushed back.
                if (count - j >= 0) {
                    this.getOperandStack().push(this.stack[count - j]);
                }
            }
        }
    }

    public void divide() {
        if (this.checker.hasAtLeastTwo()) {
            final double val2 = this.getOperandStack().pop();
            final double val3 = this.getOperandStack().pop();
            // The lower value goes first and the former top second.
            final double frac = MathOperators.divide(val3, val2);
            this.getOperandStack().push(frac);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void initialize() {
        // Each run starts with the current position at (0, 0).
        this.getGraphicsState().getPosition().set(new DoubleRange(0.0, 0.0));
        this.pathBuilder = new FigurePathBuilder(this.font);
        this.stack = new double[48];
        this.memory = new double[32];
        this.bitCount = 0;
        // The checker reads the operand stack it is given here, so it must be created after that
        // stack exists.
        this.checker = new LengthChecker(this.getOperandStack());
    }

    public void eq() {
        if (this.checker.hasAtLeastTwo()) {
            final double val1 = this.getOperandStack().pop();
            final double val2 = this.getOperandStack().pop();
            // Exact double equality; the result is pushed as 1.0 or 0.0.
            if (val2 == val1) {
                this.getOperandStack().push(1.0);
            } else {
                this.getOperandStack().push(0.0);
            }
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void showGlyph() {
        double y = 0.0;
        double x = 0.0;
        // Takes four values from the top in this order: srcCode, charCode, wx, sbx. It does not
        // check the count itself; closePathAndRender calls it only when at least four values are
        // present.
        final int srcCode = (int) this.getOperandStack().pop();
        final int charCode = (int) this.getOperandStack().pop();
        final double wx = this.getOperandStack().pop();
        final double sbx = this.getOperandStack().pop();
        // The pending-glyph set stops a glyph from being drawn while it is already being drawn. If
        // either code is pending, the whole operation is skipped and the four operands stay
        // consumed.
        if (!fontSource.getPendingGlyphs().contains(srcCode)
                && !fontSource.getPendingGlyphs().contains(charCode)) {
            msArrayList.add(fontSource.getPendingGlyphs(), Integer.valueOf(srcCode));
            msArrayList.add(fontSource.getPendingGlyphs(), Integer.valueOf(charCode));
            try {
                GlyphName gName = new GlyphName(hashTable.getValue((char) srcCode));
                final Glyph srcGlyph = fontSource.findAnnotation(gName);
                gName = new GlyphName(hashTable.getValue((char) charCode));
                final Glyph character = fontSource.findAnnotation(gName);
                if (character != null) {
                    // When the character glyph is not found, x and y stay 0, and the source glyph
                    // is filled at the origin.
                    x = sbx + this.getFont().getOffsetX();
                    y = this.getFont().getOffsetY() + wx;
                }
                if (srcGlyph != null) {
                    this.pathBuilder.fillGlyph(srcGlyph.getOutline(), x, y);
                }
                if (character != null) {
                    this.pathBuilder.addGlyphPath(character.getOutline());
                }
            } finally {
                // The finally block removes both codes even if a lookup or drawing step throws, so
                // later calls can use them again.
                fontSource.getPendingGlyphs().removeItem(srcCode);
                fontSource.getPendingGlyphs().removeItem(charCode);
            }
        }
    }

    public void addCubicPair() {
        // Needs seven values and makes two curves with zeros in fixed places. Bottom-to-top [a, b,
        // c, d, e, f, g] gives curve(a, 0, b, c, d, 0) and then curve(e, 0, f, 0, g, 0). Values
        // below the seven are cleared at the end.
        if (this.checker.hasAtLeast(7)) {
            final double y01 = 0.0;
            final double y2 = 0.0;
            final double x00 = this.getOperandStack().pop();
            final double y3 = this.getOperandStack().pop();
            final double x2 = this.getOperandStack().pop();
            final double y4 = this.getOperandStack().pop();
            final double x3 = this.getOperandStack().pop();
            final double y5 = this.getOperandStack().pop();
            final double x4 = this.getOperandStack().pop();
            final AffineMatrix9 curveTo = ShapeFactory.addCurve(getSource(), x4, y2, y5, x3, y4,
                    y01);
            this.pathBuilder.addCurve(curveTo);
            final AffineMatrix9 curveTo2 = ShapeFactory.addCurve(getSource(), x2, y01, y3, y2, x00, y01);
            this.pathBuilder.addCurve(curveTo2);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
        this.getOperandStack().clear();
    }

    public Glyph getFont() {
        return this.font;
    }

    public void addHorizontalLines() {
        this.addLineSegments(true);
        this.getOperandStack().clear();
    }

    public void sine() {
        if (this.checker.hasAny()) {
            // One operand in and one result out, as in squareRoot and tangent.
            final double frac = MathOperators.sine(this.getOperandStack().pop());
            this.getOperandStack().push(frac);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void addDiagonal() {
        this.clipPath();
        if (this.checker.hasAtLeastTwo()) {
            // The top value is dx and the one under it is dy, but the point is built as (dy, dx).
            // So bottom-to-top [1, 2] gives the point (1, 2).
            final double dx = this.getOperandStack().pop();
            final double dy = this.getOperandStack().pop();
            if (this.getOperandStack().size() == 1) {
                this.moveTo(this.getOperandStack().pop());
            }
            final Point2 lineTo = ShapeFactory.addPoint(getSource(), dy, dx);
            this.pathBuilder.addPoint(lineTo);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
        this.getOperandStack().clear();
    }

    public void squareRoot() {
    	if (this.checker.hasAny()) {
            final double frac = MathOperators.squareRoot(getOperandStack().pop());
            this.getOperandStack().push(frac);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void dupPairs() {
        // Does the same as dropOperands.
        if (this.checker.hasAtLeastTwo()) {
            this.getOperandStack().pop();
            this.getOperandStack().pop();
            while (this.getOperandStack().size() >= 2) {
                this.getOperandStack().pop();
                this.getOperandStack().pop();
            }
        }
        if (this.getOperandStack().size() == 1) {
            this.moveTo(this.getOperandStack().pop());
        }
        this.getOperandStack().clear();
    }

    public void ifElse() {
        // With bottom-to-top [v4, v3, v2, v1], pushes v4 if v2 <= v1 and v3 otherwise. For
        // example, [10, 20, 3, 5] pushes 10. The four inputs are consumed.
        if (this.checker.hasAtLeast(4)) {
            final double val1 = this.getOperandStack().pop();
            final double val2 = this.getOperandStack().pop();
            final double val3 = this.getOperandStack().pop();
            final double val4 = this.getOperandStack().pop();
            if (val2 <= val1) {
                this.getOperandStack().push(val4);
            } else {
                this.getOperandStack().push(val3);
            }
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void popValue() { //Removes the top value from the stack
        // Nothing checks the count.
        this.getOperandStack().pop();
    }

    public void emitPathsAndFlush() {
        // Draws lines from all values except the last six, which addLines pushes back;
        // emitPaths(0) then makes one curve from those six. Ten values give lines from slots 0..3
        // and a curve from slots 4..9.
        this.addLines(6);
        this.emitPaths(0);
        this.getOperandStack().clear();
    }

    public void paintImage() {
        if (this.checker.hasAny()) {
            // The popped number plus the local bias is the subroutine index. An index at or past
            // the table count is skipped with no error, and the popped number stays consumed.
            final int resourceId = (int)this.getOperandStack().pop() + this.context.getBiasInfo().getLocalBias();
            if (resourceId < this.context.getLocalSubrs().getCount()) {
                try {
                    // One-element arrays act as out-parameters that getBounds fills with the
                    // segment bounds.
                    final int[] poolIndex = {0};
                    final int[] objectIndex = {0};
                    this.context.getLocalSubrs().getBounds(resourceId, poolIndex, objectIndex);
                    final int pIndex = poolIndex[0];
                    final int oIndex = objectIndex[0];
                    this.imageBuffer.appendSegment(this.context.getLocalSubrs().getData(), pIndex, oIndex);
                    this.runSubroutine(this.imageBuffer);
                } finally {
                    // Stepping back in finally returns the buffer to the caller's segment even
                    // when the subroutine throws.
                    this.imageBuffer.stepBack();
                }
            }
        }
    }

    public void addSixCurves() {
        // Needs nine values. Bottom-to-top [a, b, c, d, e, f, g, h, i] gives curve(a, b, c, d, e,
        // 0) and curve(f, 0, g, h, i, 0).
        if (this.checker.hasAtLeast(9)) {
            final double y01 = 0.0;
            final double y2 = 0.0;
            final double val1 = this.getOperandStack().pop();
            final double x0 = this.getOperandStack().pop();
            final double y3 = this.getOperandStack().pop();
            final double x2 = this.getOperandStack().pop();
            final double y4 = this.getOperandStack().pop();
            final double x3 = this.getOperandStack().pop();
            final double y5 = this.getOperandStack().pop();
            final double x4 = this.getOperandStack().pop();
            final AffineMatrix9 curveTo = ShapeFactory.addCurve(getSource(), this.getOperandStack().pop(), x4, y5, x3, y4, y2);
            this.pathBuilder.addCurve(curveTo);
            final AffineMatrix9 curveTo2 = ShapeFactory.addCurve(getSource(), x2, y01, y3, x0, val1, y01);
            this.pathBuilder.addCurve(curveTo2);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
        this.getOperandStack().clear();
    }

    public void tangent() {
        if (this.checker.hasAny()) {
            final double frac = MathOperators.tangent(this.getOperandStack().pop());
            this.getOperandStack().push(frac);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void random() {
        if (this.random == null) {
            this.random = new SubtractiveRandom();
        }
        double val = 0.0;
        // Draws again until the value is nonzero, so 0.0 is never pushed.
        while (val == 0.0) {
            val = this.random.nextFraction();
        }
        this.getOperandStack().push(val);
    }

    public void countBits() {
        // Each pair popped from the top adds one to bitCount, and one leftover value becomes a
        // move to that x.
        while (this.getOperandStack().size() > 1) {
            this.getOperandStack().pop();
            this.getOperandStack().pop();
            ++this.bitCount;
        }
        if (this.getOperandStack().size() == 1) {
            this.moveTo(this.getOperandStack().pop());
        }
        this.getOperandStack().clear();
        // Addition binds tighter than the shift, so this pushes bitCount divided by eight and
        // rounded up: 9 gives 2, 16 gives 2 and 17 gives 3.
        this.getOperandStack().push(this.bitCount + 7 >> 3);
    }

    public void clipPath() {
        // ShapeFactory may return null, for example when there is nothing to close; only a
        // non-null result reaches the builder.
        final ClipPath closePath = ShapeFactory.addClosePath(getSource());
        if (closePath != null) {
            this.pathBuilder.clipPath(closePath);
        }
    }

    public void roll() {
        // Pops the shift amount and then the window size. When the range test fails, only these
        // two control values are consumed and the stack is otherwise unchanged.
        final long all = (long) this.getOperandStack().pop();
        final long count = (long) this.getOperandStack().pop();
        final long size = this.getOperandStack().size();
        if (count > 0 && count <= size && all >= -count && all < size) {
            // Traced example: for [s0, s1, s2] with count 3 and shift 1, rest is -1, no prefix is
            // pushed, the k2 loop pushes s1 and s2, and the k3 loop pushes s0, giving [s1, s2,
            // s0].
            final int n = this.drainStack();
            final long rest = n - 1 - count;
            for (long i = 0, i2 = 0; i < rest; i = ++i2) {
                this.getOperandStack().push(this.stack[(int)i2]);
            }
            if (all < 0) {
                long k2 = (int)Math.abs(all) + rest + 1;
                while (k2 < n) {
                    this.getOperandStack().push(this.stack[(int)k2]);
                    ++k2;
                }
                long k3 = rest + 1;
                while (k3 < (int)Math.abs(all) + rest + 1) {
                    this.getOperandStack().push(this.stack[(int)k3]);
                    ++k3;
                }
            } else {
                long k2 = n - 1 - all;
                while (k2 < n) {
                    this.getOperandStack().push(this.stack[(int)k2]);
                    ++k2;
                }
                long k3 = rest + 1;
                while (k3 < n - 1 - all) {
                    this.getOperandStack().push(this.stack[(int)k3]);
                    ++k3;
                }
            }
        }
    }

    public void paintImageResource() {
        if (this.checker.hasAny()) {
            // Works like paintImage, but the index uses the global bias and the subroutine table
            // of the font source.
            final int resourceId = (int)this.getOperandStack().pop() + this.fontSource.getGlyphTable().getFontInfo().getGlobalBias();
            if (resourceId < this.fontSource.getGlyphTable().getSubroutineTable().getCount()) {
                try {
                    final int[] poolIndex = {0};
                    final int[] objectIndex = {0};
                    this.fontSource.getGlyphTable().getSubroutineTable().getBounds(resourceId, poolIndex, objectIndex);
                    final int pIndex = poolIndex[0];
                    final int oIndex = objectIndex[0];
                    this.imageBuffer.appendSegment(this.fontSource.getGlyphTable().getSubroutineTable().getData(), pIndex,
                            oIndex);
                    this.runSubroutine(this.imageBuffer);
                } finally {
                    this.imageBuffer.stepBack();
                }
            }
        }
    }

    public void addOddCurves() {
        // false makes the first curve group use the second layout in addCurves.
        this.addCurves(false);
        this.getOperandStack().clear();
    }

    /**
     * Has no effect, so its operator consumes nothing.
     */
    public void noop() {  }

    /**
     * Takes value pairs from the bottom while fewer than count - n values have been used, then
     * pushes the last n values back. With five values and n 1, it draws lines (0,1) and (2,3) and
     * pushes stack[4] back.
     */
    public void addLines(final int n) {
        final int count = this.drainStack();
        int i = 0;
        int index = 0;
        while (i < count - n) {
            final DoublePoint lineTo = ShapeFactory.addLine(getSource(), this.stack[index++], this.stack[index++]);
            this.pathBuilder.addLine(lineTo);
            i += 2;
        }
        if (n > 0) {
            for (int j = n; j > 0; --j) {
                if (count - j >= 0) {
                    this.getOperandStack().push(this.stack[count - j]);
                }
            }
        }
    }

    public void addReversedCurves() {
        // Groups of four make one curve each. When the count is not a multiple of four, the first
        // value is an extra dx that goes into the second argument of the first curve. Four values
        // [a, b, c, d] give curve(a, 0, b, c, d, 0).
        final int n = this.drainStack();
        for (int i = 0; i < n; ) {
            double dx = 0.0;
            if (i == 0 && n % 4 > 0) {
                dx = this.stack[i++];
            }
            final double dy1 = this.stack[i++];
            final double dx2 = this.stack[i++];
            final double dy2 = this.stack[i++];
            final double dx3 = this.stack[i++];
            final AffineMatrix9 curveTo = ShapeFactory.addCurve(getSource(), dy1, dx, dx2, dy2, dx3, 0.0);
            this.pathBuilder.addCurve(curveTo);
        }
        this.getOperandStack().clear();
    }

    public void countOperands() {
        // Does the same as dropOperands, and also adds one to bitCount for each pair removed.
        if (this.checker.hasAtLeastTwo()) {
            this.getOperandStack().pop();
            this.getOperandStack().pop();
            ++this.bitCount;
            while (this.getOperandStack().size() >= 2) {
                this.getOperandStack().pop();
                this.getOperandStack().pop();
                ++this.bitCount;
            }
        }
        if (this.getOperandStack().size() == 1) {
            this.moveTo(this.getOperandStack().pop());
        }
        this.getOperandStack().clear();
    }

    public void dup() { //duplicate top item on stack
        // Nothing checks the count.
        final double top = this.getOperandStack().pop();
        this.getOperandStack().push(top);
        this.getOperandStack().push(top);
    }

    public void exchange() {
        // With n of 0, every operand becomes a line pair and none is pushed back.
        this.addLines(0);
        this.getOperandStack().clear();
    }

    public void addCurves(final boolean b) {
        // With exactly six operands, the bottom one is dropped. The other five are pushed back in
        // the order they were popped, so they come back reversed.
        if (this.getOperandStack().size() == 6) {
            final double[] dWidths = new double[5];
            int i = 0;
            int i2 = 0;
            while (i < dWidths.length) {
                dWidths[i2++] = this.getOperandStack().pop();
                i2 = ++i;
            }
            this.getOperandStack().pop();
            for (final double w : dWidths) {
                this.getOperandStack().push(w);
            }
        }
        final int n = this.drainStack();
        int i = 0;
        int k = 0;
        while (i < n) {
            double x0;
            double x2;
            double y2;
            double y3;
            double x3;
            double y4;
            // Groups of four alternate between two layouts, and b picks the layout of the first
            // group. The first layout gives (v0, 0, v1, v2, extra, v3) and the second gives (0,
            // v0, v1, v2, v3, extra).
            if ((b ? (k / 4 % 2 == 0) : (k / 4 % 2 != 0))) {
                x0 = this.stack[k++];
                y2 = this.stack[k++];
                y3 = this.stack[k++];
                y4 = this.stack[k++];
                x2 = 0.0;
                x3 = 0.0;
                i = k;
                // A single value left after a group, when the count is not a multiple of four,
                // becomes the extra value. For example, b true and [a, b, c, d, e] give curve(a,
                // 0, b, c, e, d).
                if (i == n - 1 && n % 4 > 0) {
                    x3 = this.stack[k++];
                    ++i;
                }
            } else {
                x2 = this.stack[k++];
                y2 = this.stack[k++];
                y3 = this.stack[k++];
                x3 = this.stack[k++];
                x0 = 0.0;
                y4 = 0.0;
                i = k;
                if (i == n - 1 && n % 4 > 0) {
                    y4 = this.stack[k++];
                    ++i;
                    x0 = 0.0;
                }
            }
            final AffineMatrix9 curveTo = ShapeFactory.addCurve(getSource(), x0, x2, y2, y3, x3, y4);
            this.pathBuilder.addCurve(curveTo);
        }
    }

    public void logBase() {
        if (this.checker.hasAtLeastTwo()) {
            final double number = this.getOperandStack().pop();
            final double base = this.getOperandStack().pop();
            // The lower value is passed as base and the former top as number.
            final double result = MathOperators.logBase(base, number);
            this.getOperandStack().push(result);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void addPathCurve() {
        this.clipPath();
        if (this.checker.hasAny()) {
            // The top value is a y-only offset; x is 0 in the point built below.
            final double dy = this.getOperandStack().pop();
            if (this.getOperandStack().size() == 1) {
                this.moveTo(this.getOperandStack().pop());
            }
            final Point2 lineTo = ShapeFactory.addPoint(getSource(), 0.0, dy);
            this.pathBuilder.addPoint(lineTo);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
        this.getOperandStack().clear();
    }

    public void addVerticalLines() {
        // false makes the first segment vertical, after which the segments alternate.
        this.addLineSegments(false);
        this.getOperandStack().clear();
    }

    public void addMultiCurves() {
        // Needs thirteen values; the top one is popped and not used. With v0 at the bottom, the
        // curves are (v0, v1, v2, v3, v4, v5) and (v6, v7, v8, v9, v10, v11).
        if (this.checker.hasAtLeast(13)) {
            this.getOperandStack().pop();
            final double y01 = this.getOperandStack().pop();
            final double x0 = this.getOperandStack().pop();
            final double y2 = this.getOperandStack().pop();
            final double x2 = this.getOperandStack().pop();
            final double y3 = this.getOperandStack().pop();
            final double x3 = this.getOperandStack().pop();
            final double y4 = this.getOperandStack().pop();
            final double x4 = this.getOperandStack().pop();
            final double y5 = this.getOperandStack().pop();
            final double x5 = this.getOperandStack().pop();
            final double y6 = this.getOperandStack().pop();
            final AffineMatrix9 curveTo = ShapeFactory.addCurve(getSource(), this.getOperandStack().pop(), y6, x5, y5, x4, y4);
            this.pathBuilder.addCurve(curveTo);
            final AffineMatrix9 curveTo2 = ShapeFactory.addCurve(getSource(), x3, y3, x2, y2, x0, y01);
            this.pathBuilder.addCurve(curveTo2);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
        this.getOperandStack().clear();
    }

    public void countBitsAdd() {
        // Does the same as countBits: it counts pairs, moves to a leftover single value, clears
        // the stack and pushes the rounded-up eighth of bitCount.
        while (this.getOperandStack().size() > 1) {
            this.getOperandStack().pop();
            this.getOperandStack().pop();
            ++this.bitCount;
        }
        if (this.getOperandStack().size() == 1) {
            this.moveTo(this.getOperandStack().pop());
        }
        this.getOperandStack().clear();
        this.getOperandStack().push(this.bitCount + 7 >> 3);
    }

    public void addTwoGroups() {
        // Makes curves from all values except the last two, then draws one line from those two.
        // Eight values give a curve from slots 0..5 and a line from (6, 7).
        this.emitPaths(2);
        this.addLines(0);
        this.getOperandStack().clear();
    }

    public void not() {
        if (this.checker.hasAny()) {
            final double value = this.getOperandStack().pop();
            // Zero becomes 1.0 and any nonzero value becomes 0.0.
            if (value != 0.0) {
                this.getOperandStack().push(0.0);
            } else {
                this.getOperandStack().push(1.0);
            }
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    @Override
    public void executeOperator(final String name) {
        // The position of the name in operatorTable picks the handler; a position with no case
        // does nothing.
        switch (PostScriptCalculator.operatorTable.indexOf(name)) {
            case 0: { this.dropOperands(); break; }
            case 1: { this.dupPairs(); break; }
            case 2: { this.addPathCurve(); break; }
            case 3: { this.exchange(); break; }
            case 4: { this.addHorizontalLines(); break; }
            case 5: { this.addVerticalLines(); break; }
            case 6: { this.flushStack(); break; }
            case 7: { this.paintImage(); break; }
            case 8: { this.noop(); break; }
            case 9: { this.closePathAndRender(); break; }
            case 10: { this.countOperands(); break; }
            case 11: { this.countBitsAdd(); break; }
            case 12: { this.countBits(); break; }
            case 13: { this.addDiagonal(); break; }
            case 14: { this.addArcSegment(); break; }
            case 15: { this.countPairs(); break; }
            case 16: { this.addTwoGroups(); break; }
            case 17: { this.emitPathsAndFlush(); break; }
            case 18: { this.addQuadCurves(); break; }
            case 19: { this.addReversedCurves(); break; }
            case 20: { this.paintImageResource(); break; }
            case 21: { this.addOddCurves(); break; }
            case 22: { this.addEvenCurves(); break; }
            case 23: { this.and(); break; }
            case 24: { this.or(); break; }
            case 25: { this.not(); break; }
            case 26: { this.sine(); break; }
            case 27: { this.logBase(); break; }
            case 28: { this.mod(); break; }
            case 29: { this.atan(); break; }
            case 30: { this.squareRoot(); break; }
            case 31: { this.eq(); break; }
            case 32: { this.popValue(); break; }
            case 33: { this.store(); break; }
            case 34: { this.getMemory(); break; }
            case 35: { this.ifElse(); break; }
            case 36: { this.random(); break; }
            case 37: { this.divide(); break; }
            case 38: { this.tangent(); break; }
            case 39: { this.dup(); break; }
            case 40: { this.swapTopTwo(); break; }
            case 41: { this.index(); break; }
            case 42: { this.roll(); break; }
            case 43: { this.addCubicPair(); break; }
            case 44: { this.addMultiCurves(); break; }
            case 45: { this.addSixCurves(); break; }
            case 46: { this.addCubicCurves(); break; }
            case 47: { this.pop(); break; }
            default: { break; }
        }
    }

    public void addCubicCurves() {
        // The top value is popped before the count check, so ten more values must remain. It
        // becomes the end offset of the second curve.
        final double x4 = this.getOperandStack().pop();
        if (this.checker.hasAtLeast(10)) {
            double y05 = 0.0;
            double y2 = x4;
            final double y3 = this.getOperandStack().pop();
            final double x2 = this.getOperandStack().pop();
            final double y4 = this.getOperandStack().pop();
            final double x3 = this.getOperandStack().pop();
            final double y5 = this.getOperandStack().pop();
            final double x4_2 = this.getOperandStack().pop();
            final double y6 = this.getOperandStack().pop();
            final double x5 = this.getOperandStack().pop();
            final double y7 = this.getOperandStack().pop();
            final double x6 = this.getOperandStack().pop();
            final double sumX = x6 + x5 + x4_2 + x3 + x2;
            final double sumY = y7 + y6 + y5 + y4 + y3;
            // If the five x values add up to more, by absolute size, than the five y values, the
            // last offset goes on x with y 0; otherwise it goes on y with x 0. For example, x sum
            // 10 and y sum 2 give the end (x4, 0).
            if (Math.abs(sumX) > Math.abs(sumY)) {
                y05 = x4;
                y2 = 0.0;
            }
            final AffineMatrix9 c1 = ShapeFactory.addCurve(getSource(), x6, y7, x5, y6, x4_2, y5);
            this.pathBuilder.addCurve(c1);
            final AffineMatrix9 c2 = ShapeFactory.addCurve(getSource(), x3, y4, x2, y3, y05, y2);
            this.pathBuilder.addCurve(c2);
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
        this.getOperandStack().clear();
    }

    public void or() {
        if (this.checker.hasAtLeastTwo()) {
            final double val1 = this.getOperandStack().pop();
            final double val2 = this.getOperandStack().pop();
            // The result is 0.0 only when both values are zero, and 1.0 otherwise.
            if (val2 == 0.0 && val1 == 0.0) {
                this.getOperandStack().push(0.0);
            } else {
                this.getOperandStack().push(1.0);
            }
        } else {
            this.getDiagnostics().reportError("Wrong operands.");
        }
    }

    public void countPairs() {
        // Does the same as countOperands.
        if (this.checker.hasAtLeastTwo()) {
            this.getOperandStack().pop();
            this.getOperandStack().pop();
            ++this.bitCount;
            while (this.getOperandStack().size() >= 2) {
                this.getOperandStack().pop();
                this.getOperandStack().pop();
                ++this.bitCount;
            }
        }
        if (this.getOperandStack().size() == 1) {
            this.moveTo(this.getOperandStack().pop());
        }
        this.getOperandStack().clear();
    }

    public void closePathAndRender() {
        // Any open subpath is closed first. If four or more values are present, showGlyph takes
        // the top four. One value left after that becomes a move to that x, so [w, a, b, c, d]
        // draws the glyph pair and then moves to w.
        this.clipPath();
        if (this.getOperandStack().size() >= 4) {
            this.showGlyph();
        }
        if (this.getOperandStack().size() == 1) {
            this.moveTo(this.getOperandStack().pop());
        }
        // Values still on the stack are not cleared here before the paths are stroked.
        this.pathBuilder.strokePaths();
    }
}
