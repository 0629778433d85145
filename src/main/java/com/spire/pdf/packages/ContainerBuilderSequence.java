package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Represents a sequence container builder class.
 */
public class ContainerBuilderSequence extends SegmentContainer<PathValue> {
    private ContainerBuilderSequence() {
    }

    /**
     * The constructor of ContainerBuilderSequence object.
     * @param first The first token.
     * @param rest The tokens.
     */
    public ContainerBuilderSequence(Token3 first, IGenericList<Token3> rest) {
        super(ListKind.BUILDER_SEQUENCE, first, rest);
    }

    /**
     * The constructor of ContainerBuilderSequence object.
     * @param single The single token.
     */
    public ContainerBuilderSequence(PathValue single) {
        super(ListKind.BUILDER_SEQUENCE, single);
    }

    /**
     * Create the default object of ContainerBuilderSequence.
     * @return The ContainerBuilderSequence object.
     */
    public static ContainerBuilderSequence createDefault() {
        return new ContainerBuilderSequence(PathValue.getDefault());
    }

    /**
     * Create an empty SegmentContainer object.
     * @return The empty SegmentContainer object.
     */
    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new ContainerBuilderSequence();
    }

    /**
     * Build the container content.
     * @param tokens The token list.
     * @return The pathValue object.
     */
    @Override
    public PathValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator p = new SequenceValidator(getContext(), tokens);

        PathValue x;

        p.validate();

        setTrailingMark(p.hasTrailingMark());

        SizedFont[] sf = new SizedFont[1];
        sf[0] = null;

        LengthParser s = new LengthParser();

        boolean parsed = s.tryParse(p.getFirst(), sf);

        SizedFont f = sf[0];

        if (!parsed) {
            try {
                throw new ChainException(p.getFirst());
            } catch (ChainException e){
                e.printStackTrace();
            }
        }

        x = new PathValue(p.getFirst(), f);

        return x;
    }
}
