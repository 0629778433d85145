/*
 * Specialises SegmentContainer for PathValue content. The public constructors pass
 * ListKind.SUBSET, and buildContent turns a validated token sequence into a PathValue whose size
 * comes from parsing the first token as a length. The base class calls buildContent from its
 * segment-taking constructor, so this parsing runs during construction. createEmpty supplies the
 * blank instance that the inherited copy then fills.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class DefaultShapeContainer extends SegmentContainer<PathValue> {

    private DefaultShapeContainer() {
    }

    public DefaultShapeContainer(Token3 tag, IGenericList<Token3> segments) {
        super(ListKind.SUBSET, tag, segments);
    }

    public DefaultShapeContainer(PathValue value) {
        super(ListKind.SUBSET, value);
    }

    /**
     * The default pairs an empty token with a zero-sized font in the default colour space.
     */
    public static DefaultShapeContainer createDefault() {
        return new DefaultShapeContainer(
                new PathValue(Token3.empty(), new SizedFont(0.0F, ColorSpaces.DEFAULT_SPACE)));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new DefaultShapeContainer();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> segments) {
        SequenceValidator parser = new SequenceValidator(
                getContext(), segments);
        // validate runs before hasTrailingMark and getFirst are read, so the trailing mark and the
        // first token both come from a checked sequence.
        parser.validate();
        setTrailingMark(parser.hasTrailingMark());

        // This one-element array is an out parameter for tryParse, and its slot starts as null.
        SizedFont[] parsed = {null};
        boolean temp = new LengthParser().tryParse(
                parser.getFirst(), parsed) ? false : true;
        SizedFont peek = parsed[0];

        // On a failed parse the exception is thrown and caught here only to print its stack trace.
        // Construction still goes on, and the PathValue gets whatever the holder contains.
        if (temp) {
            try {
                throw new ColorTokenException(parser.getFirst());
            } catch (ColorTokenException ex) {
                ex.printStackTrace();
            }
        }
        return new PathValue(parser.getFirst(), peek);
    }
}
