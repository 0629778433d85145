package com.spire.pdf.packages;

/**
 * A parser that reads, from a token reader, a content stream and a font dictionary.
 */
public interface ContentTokenParser {

    ContentStream parseContentStream(TokenReader3 reader);

    FontDictionary parseFontDictionary(TokenReader3 reader);
}
