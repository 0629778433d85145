/*
 * Builds InvertibleOperation content for a segment container. The single-content constructor
 * creates a PATH list and the token constructors create a RECORD list. buildContent validates the
 * tokens and turns the first one into the operation.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathBuilder extends SegmentContainer<InvertibleOperation>
{
    private PathBuilder()
    {
    }

    public PathBuilder( InvertibleOperation content )
    {
        super( ListKind.PATH, content );
    }

    public PathBuilder( Token3 source, IGenericList<Token3> segments )
    {
        super(ListKind.RECORD, source, segments);
    }

    public PathBuilder( Token3 source, Token3[] segments )
    {
        super(ListKind.RECORD, source, segments);
    }

    public static PathBuilder createDefault() {
        return new PathBuilder(new InvertibleOperation(Token3.empty()));
    }

    @Override
    public SegmentContainer<InvertibleOperation> createEmpty()
    {
        return new PathBuilder();
    }

    @Override
    public InvertibleOperation buildContent( IGenericList<Token3> source )
    {
        SequenceValidator validator = new SequenceValidator( getSource(), source );
        validator.validate();
        applyTrailingMark( validator.hasTrailingMark() );
        Token3 first = validator.getFirst();
        InvertibleOperation result;
        // Type 178 is wrapped as it is. Every other type needs a decoder, which
        // ResourceLookup.containsAll is asked to place into decoders[0].
        switch ( validator.getFirst().getType() )
        {
            case 178:
                result = new InvertibleOperation( validator.getFirst() );
                break;
            default:
                TextDecoderA[] decoders = new TextDecoderA[1];
                boolean failed = new ResourceLookup().containsAll(first, decoders);
                failed = !failed;
                TextDecoderA decoder = decoders[0];
                // The ChainException is thrown and caught here and only printed. A failed lookup
                // therefore still returns an operation, built with whatever decoders[0] holds,
                // which is null unless containsAll set it.
                if (failed) {
                    try {
                        throw new ChainException(first);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                result = new InvertibleOperation( first, decoder );
                break;
        }

        return result;
    }
}
