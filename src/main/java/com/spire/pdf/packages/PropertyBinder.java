/*
 * Takes keywords with operands from a PostScript-style stack and copies three numeric ones into
 * the NumericRange given at construction, writing it in place. dispatch looks the keyword up in
 * keyTable and calls the handler at that position. Most handlers discard an operand through skip,
 * while three read a number and store it as the range's lastValue, maxValue or minValue.
 */
package com.spire.pdf.packages;

public class PropertyBinder extends PostScriptFunction {
    /**
     * The table holds eighteen entries, and an entry's position, not its text, picks the case in
     * dispatch, so reordering the arguments reassigns the handlers.
     */
    private static final AnnotationTypeTable keyTable = new AnnotationTypeTable(
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""),
            PdfStreamState.unscramble(""), ExecutionContext.xorDecode(""));
    private NumericRange target;
    private LengthChecker guard;

    public PropertyBinder(FunctionParams params, NumericRange target) {
        super(params);
        this.target = target;
        // guard is built over the same stack that the handlers read from.
        this.guard = new LengthChecker(getStack());
        setupDefaults();
    }

    private void setupDefaults() {
    }

    /**
     * The cast truncates toward zero, so 3.9 stores 3 and -3.9 stores -3; the skip call after the
     * block runs whether or not a value was read.
     */
    public void applyLongValue() {
        if (guard.hasAny()) {
            double d = getStack().readNumber();
            target.lastValue = (long) d;
        }

        getStack().skip();
    }

    /**
     * Each skipKey handler calls skip on the stack and stores nothing in the target.
     */
    public void skipKey16() {
        getStack().skip();
    }

    /**
     * Stores the number without truncation, and unlike applyLongValue no skip call follows the
     * read.
     */
    public void applyDoubleValue() {
        if (guard.hasAny()) {
            double d = getStack().readNumber();
            target.maxValue = d;
        }
    }

    public void skipKey12() {
        getStack().skip();
    }

    public void skipKey13() {
        getStack().skip();
    }

    public void skipKey2() {
        getStack().skip();
    }

    public void skipKey9() {
        getStack().skip();
    }

    public void skipKey17() {
        getStack().skip();
    }

    public void skipKey5() {
        getStack().skip();
    }

    public void skipKey14() {
        getStack().skip();
    }

    public void skipKey0() {
        getStack().skip();
    }

    public void skipKey4() {
        getStack().skip();
    }

    public void skipKey10() {
        getStack().skip();
    }

    public void skipKey15() {
        getStack().skip();
    }

    public void skipKey11() {
        getStack().skip();
    }

    public void skipKey1() {
        getStack().skip();
    }

    public void skipKey3() {
        getStack().skip();
    }

    public void applyAltDoubleValue() {
        if (guard.hasAny()) {
            double d = getStack().readNumber();
            target.minValue = d;
        }
    }

    @Override
    public void dispatch(String keyword) {
        // A keyword whose index falls outside 0 to 17 matches no case and is ignored; cases 6, 7
        // and 8 are the only ones that write to the target.
        switch (keyTable.indexOf(keyword)) {
        case 0:
            skipKey0();
            break;
        case 1:
            skipKey1();
            break;
        case 2:
            skipKey2();
            break;
        case 3:
            skipKey3();
            break;
        case 4:
            skipKey4();
            break;
        case 5:
            skipKey5();
            break;
        case 6:
            applyLongValue();
            break;
        case 7:
            applyDoubleValue();
            break;
        case 8:
            applyAltDoubleValue();
            break;
        case 9:
            skipKey9();
            break;
        case 10:
            skipKey10();
            break;
        case 11:
            skipKey11();
            break;
        case 12:
            skipKey12();
            break;
        case 13:
            skipKey13();
            break;
        case 14:
            skipKey14();
            break;
        case 15:
            skipKey15();
            break;
        case 16:
            skipKey16();
            break;
        case 17:
            skipKey17();
            break;
        }
    }
}
