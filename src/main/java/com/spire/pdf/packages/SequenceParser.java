/*
 * Parses a list of tokens into an EncodingSpec within the SegmentContainer framework: buildContent
 * takes the first token chosen by a SequenceValidator and either returns the default spec or pairs
 * the token with the numeric text NumberParser2 produces from it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceParser extends SegmentContainer<EncodingSpec> {
    private SequenceParser() {
    }

    public SequenceParser(EncodingSpec defaultValue) {
        super(ListKind.SequenceParserKind, defaultValue);
    }

    public SequenceParser(Token3 cryptKey, IGenericList<Token3> x509CertEntries) {
        super(ListKind.SequenceParserKind, cryptKey, x509CertEntries);
    }

    public SequenceParser(Token3 cryptKey, Token3[] x509CertEntries) {
        super(ListKind.SequenceParserKind, cryptKey, x509CertEntries);
    }

    @Override
    public SegmentContainer<EncodingSpec> createEmpty() {
        // Uses the private constructor, which passes nothing to the base class.
        return new SequenceParser();
    }

    public static SequenceParser empty() {
        return new SequenceParser(EncodingSpec.createDefault());
    }

    @Override
    public EncodingSpec buildContent(IGenericList<Token3> cssSourceTokens) {

        Token3 token = new SequenceValidator(getKind(), cssSourceTokens).getFirst();
        EncodingSpec result;

        // Token type 70 goes straight to the default spec without any number parsing.
        if (token.getTokenType() == 70) {
            result = EncodingSpec.createDefault();
        } else {
            // Errors are reported but parsing continues with the token
            if (token.getTokenType() != 69) {
                try {
                    throw new ColorTokenException(getKind());
                } catch (ColorTokenException e) {
                    e.printStackTrace();
                }
            }

            String[] tempRef = { null };
            // A parse failure only prints a stack trace; the spec is still built from the token
            // and whatever tempRef holds, which may still be null.
            boolean error = !new NumberParser2().parse(token, tempRef);
            String numericValue = tempRef[0];

            if (error) {
                try {
                    throw new ColorTokenException(token);
                } catch (ColorTokenException e) {
                    e.printStackTrace();
                }
            }

            result = new EncodingSpec(token, numericValue);
        }

        return result;
    }
}
