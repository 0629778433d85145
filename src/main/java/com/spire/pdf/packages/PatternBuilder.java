/*
 * Builds PatternElement objects for a container of kind PATTERN. buildContent reads only the first
 * token of the raw list and uses its kind to pick a parser: IntParser into a PrefixValue,
 * IntParser into a Comparison, or LengthParser into a SizedFont. The parsed value then goes into
 * the PatternElement constructor together with the token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PatternBuilder extends SegmentContainer<PatternElement>{

    /**
     * Used only by createEmpty, so that the base class can produce a blank instance of this same
     * type.
     */
    private PatternBuilder() {
        super();
    }

    public PatternBuilder(PatternElement content) {
        super(ListKind.PATTERN, content);
    }

    public PatternBuilder(Token3 prefixPair, IGenericList<Token3> comparisons) {
        super(ListKind.PATTERN, prefixPair, comparisons);
    }

    /**
     * Wraps PatternElement's own default element.
     */
    public static PatternBuilder createDefault() {
        return new PatternBuilder(PatternElement.createDefault());
    }

    @Override
    public SegmentContainer<PatternElement> createEmpty() {
        return new PatternBuilder();
    }

    @Override
    public PatternElement buildContent(IGenericList<Token3> raw) {

        // An empty token list is rejected with the container's source token. Later tokens in a
        // non-empty list are never read.
        if (raw.size() == 0)
            throw new ChainException(getSourceToken());

        Token3 firstToken = raw.get_Item(0);
        switch (firstToken.getKind()) {
            // Kinds 87 and 142 to 148 carry a prefix value.
            case 87:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148: {
                // The one-element array serves as an out parameter that tryParse fills. It starts
                // as null.
                PrefixValue prefixPair[] = { null };
                IntParser parser = new IntParser();

                boolean fail = !parser.tryParse(firstToken, prefixPair);

                PrefixValue prefix = prefixPair[0];
                // On a failed parse, the exception is thrown, caught at once and its stack trace
                // printed. Construction then goes on with whatever is in the slot, which may still
                // be null.
                if (fail) {
                    try {
                        throw new ChainException(firstToken);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                PatternElement pb = new PatternElement(firstToken, prefix);
                return pb;

            }
            // Kinds 149 and 150 go through the overload that fills a Comparison.
            case 149:
            case 150: {
                Comparison wildcardPair[] = { null };
                IntParser parser = new IntParser();
                boolean fail = !parser.tryParse(firstToken, wildcardPair);
                Comparison wildcard = wildcardPair[0];
                if (fail) {
                    try {
                        throw new ChainException(firstToken);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                PatternElement pb = new PatternElement(firstToken, wildcard);
                return pb;

            }

            // Every other kind is parsed as a length into a SizedFont. Failure is handled the same
            // way as in the other branches.
            default: {
                SizedFont sizePair[] = { null };
                LengthParser parser = new LengthParser();
                boolean fail = !parser.tryParse(firstToken, sizePair);

                SizedFont size = sizePair[0];
                if (fail) {
                    try {
                        throw new ChainException(firstToken);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                PatternElement pb = new PatternElement(firstToken, size);
                return pb;

            }
        }
    }

}
