/*
 * Path-kind segment container whose content is a single PathValue. buildContent validates the
 * segment tokens, records whether a trailing mark was present, and turns the first token's text
 * into the integer size of a SizedFont with ColorSpaces.DEFAULT_FORMAT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ColorGradient extends SegmentContainer<PathValue> {
    private ColorGradient() {
    }

    public ColorGradient(Token3 startDelim,
            IGenericList<Token3> content) {
        super(ListKind.PATH, startDelim, content);
    }

    public ColorGradient(PathValue content) {
        super(ListKind.PATH, content);
    }

    public static ColorGradient createDefault() {
        // The default value's SizedFont holds a size of 2.0.
        return new ColorGradient(
                new PathValue(
                        Token3.defaultToken(),
                        new SizedFont(2.0F, ColorSpaces.DEFAULT_FORMAT)));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        // Uses the private no-argument constructor, so no content is set here.
        return new ColorGradient();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> segments) {
        SequenceValidator wrapper =
                new SequenceValidator(getKind(), segments);
        wrapper.validate();
        this.setTrailingMark(wrapper.hasTrailingMark());

        // Malformed input is only reported, parsing goes on.
        if (wrapper.getFirst().getTypeCode() != 177) {
            // A first token whose type code is not 177 is still used; the exception is built only
            // to print its stack trace and never leaves the method.
            try {
                throw new ChainException(wrapper.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        // jobNumber is a one-element out-parameter that starts at 0 and is changed only through
        // tryParseInt, and a failed parse is reported the same way as a bad type code. A first
        // token reading 12 gives SizedFont(12, DEFAULT_FORMAT).
        int[] jobNumber = { 0 };
        boolean isMalformed = !NumberParser.tryParseInt(wrapper.getFirst().getText(),
                jobNumber);
        if (isMalformed) {
            try {
                throw new ChainException(wrapper.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        return new PathValue(wrapper.getFirst(),
                new SizedFont(jobNumber[0], ColorSpaces.DEFAULT_FORMAT));
    }
}
