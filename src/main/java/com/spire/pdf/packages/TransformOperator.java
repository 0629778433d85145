/*
 * Builds a content item from a token, choosing one of three variants by token type: 97 gives the
 * default variant, 416 the first and 417 the second. For the first and second variants it reads
 * four length values from the token text. describe renders the variant, plus the four values when
 * the variant is not the default. Any other token type only prints a stack trace and leaves every
 * flag false and every value null.
 */
package com.spire.pdf.packages;

public class TransformOperator extends Content {

    private SizedFont firstValue;
    private SizedFont secondValue;
    private SizedFont thirdValue;
    private SizedFont fourthValue;
    /**
     * Each recognised token type sets one flag; an unrecognised type leaves all three false.
     */
    private boolean firstVariant;
    private boolean secondVariant;
    private boolean defaultVariant;

    /**
     * Initialize Default Constructor
     */
    public TransformOperator()
    {
        // Uses the origin token and marks the default variant; the four values stay null.
        super(Token3.origin());
        this.defaultVariant=true;

    }

    /**
     *
     * Initialize the Constructor from a token; the first and second variants read four values.
     * */
    public TransformOperator(Token3 data){
        super(data);
        if(data.getType()== 97) {

            this.defaultVariant = true;
        }
        else if(data.getType()== 416) {

            this.firstVariant = true;
        }
        else if(data.getType()== 417) {

            this.secondVariant = true;
        }
        else
        {
            // The exception is caught straight away, so an unrecognised type only prints a trace
            // and construction goes on without reading values.
            try {
                throw new ChainException(data);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        if(isFirstVariant()||isSecondVariant()) {
            // Both flag values are combined into the iterator options.
            ValueIterator iterator = ValueSources.create(data.getText(), TokenFlags.combine(TokenFlags.FLAG_FIRST.getValue() | TokenFlags.FLAG_SECOND.getValue()));
            LengthParser lengthParser = new LengthParser(false);
            iterator.hasNext();
            // Values are read in fixed order from first to fourth, each through the same
            // LengthParser, and a hasNext call comes before every next.
            firstValue = lengthParser.parse(iterator.next());
            iterator.hasNext();
            secondValue = lengthParser.parse(iterator.next());
            iterator.hasNext();
            thirdValue = lengthParser.parse(iterator.next());
            iterator.hasNext();
            fourthValue = lengthParser.parse(iterator.next());
        }
    }
    /**
     * Create a default transformOperator object.
     * */
    public static TransformOperator createDefault()
    {
        TransformOperator transformOp = new TransformOperator();
        return transformOp;
    }

    public boolean isFirstVariant() {
        return firstVariant;
    }

    public SizedFont getThirdValue() {
        return thirdValue;
    }

    public SizedFont getSecondValue() {
        return secondValue;
    }

    @Override
    public String describe() {
        StringBuilder buffer = new StringBuilder();

        // The default variant adds one fixed text; the other variants add a prefix chosen by the
        // variant and then format all four values, including any that are null.
        if (isDefaultVariant()) {
            StrBuilder.appendIfNotNull(buffer, "");
        } else {
            if (isFirstVariant()) {
                StrBuilder.appendIfNotNull(buffer, XorStrings2.xorDecode(""));
            } else {
                StrBuilder.appendIfNotNull(buffer, Labels.decode(""));
            }

            StrBuilder.appendFormatTo(buffer, XorStrings2.xorDecode(""),
                    firstValue, secondValue, thirdValue,fourthValue);
        }

        return buffer.toString();
    }

    public SizedFont getFirstValue() {
        return firstValue;
    }
    public boolean isDefaultVariant() {
        return defaultVariant;
    }

    public boolean isSecondVariant() {
        return secondVariant;
    }

    public SizedFont getFourthValue() {
        return fourthValue;
    }
}
