/*
 * A VALUE-kind segment container whose content is a ValueWithMode built from tokens. buildContent
 * validates the tokens against the source, then reads the first token either as a RenderMode or as
 * one of the numbers 100, 200 and so on up to 900. On success it pairs that token with the integer
 * and records the trailing mark; any other input yields null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectParser5 extends SegmentContainer<ValueWithMode> {
	
	private ObjectParser5() {
	}

    public ObjectParser5(ValueWithMode value) {
        super(ListKind.VALUE, value);
    }

    public ObjectParser5(Token3 parent,
            IGenericList<Token3> tokens) {
        super(ListKind.VALUE, parent, tokens);
    }

    public static ObjectParser5 createDefault() {
        return new ObjectParser5(ValueWithMode.createDefault());
    }

    @Override
    public SegmentContainer<ValueWithMode> createEmpty() {
        // Uses the private constructor, which sets no kind or value.
        return new ObjectParser5();
    }

    @Override
    public ValueWithMode buildContent(IGenericList<Token3> source) {
        // SequenceValidator checks the token run and supplies the first token and trailing-mark
        // flag used below.
        SequenceValidator t = new SequenceValidator(getSource(), source);
        t.validate();
        ValueWithMode result = null;
        
        RenderMode[] modes = {RenderMode.Normal};
        boolean isPageError = new IntParser<RenderMode>().tryParse(t.getFirst(), modes);
        RenderMode mode = modes[0];
        if (isPageError) {
            setTrailingMark(t.hasTrailingMark());
            return result = new ValueWithMode(t.getFirst(), mode.getValue());
        } else {
            // Fallback: a first token of type 9 whose text parses as a long. The long is cast to
            // int before matching, and the trailing mark is set even when the number is not one of
            // the accepted hundreds.
            long[] pageErrorValue = {0};
            boolean isErrorResult = t.getFirst().getType() == 9
                    && ResourceStrings2.tryParseLong(t.getFirst().getText(), pageErrorValue);
            int oldType = (int) pageErrorValue[0];
            if (isErrorResult) {
                setTrailingMark(t.hasTrailingMark());
                switch (oldType) {
                    case 200:
                    case 500:
                    case 800:
                    case 400:
                    case 300:
                    case 600:
                    case 900:
                    case 100:
                    case 700:
                        return new ValueWithMode(t.getFirst(), oldType);
                }
            }
            // With no match, the ChainException is caught at once and only its stack trace is
            // printed, so the caller receives null.
            try {
                throw new ChainException(t.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
