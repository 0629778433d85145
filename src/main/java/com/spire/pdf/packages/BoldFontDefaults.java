package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font size a style gives its bold text, as the length its tokens write (as the italic
 * and symbol fonts' values are read); none, a zero size, by default.
 */
public class BoldFontDefaults extends SegmentContainer<PathValue> {
    private BoldFontDefaults() {
    }

    public BoldFontDefaults(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BOLD, token, tokens);
    }

    public BoldFontDefaults(PathValue content) {
        super(ListKind.BOLD, content);
    }

    public static BoldFontDefaults createDefault() {
        return new BoldFontDefaults(new PathValue(Token3.empty(), new SizedFont(0.0f, ColorSpaces.DEFAULT)));
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new BoldFontDefaults();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getOwner(), tokens);
        parser.validate();
        setTrailingMark(parser.hasTrailingMark());
        SizedFont[] size = { null };
        // A length that cannot be read is only reported; the value is still built.
        if (!new LengthParser().tryParse(parser.getFirst(), size)) {
            try {
                throw new ChainException(parser.getFirst());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return new PathValue(parser.getFirst(), size[0]);
    }
}
