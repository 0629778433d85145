/*
 * Turns a token stream into an ElementRenderer. parse checks the first token, then parseDictionary
 * fills a fresh renderer by looking up each token in TOKEN_TABLE and dispatching on its index, and
 * parseEntries and parseArray handle nested groups in the same way. The object, dictionary and
 * array sub-parsers are created lazily from the parser's source and can be replaced through their
 * setters. The dictionary field carries the renderer being built from parseDictionary back to
 * parse.
 */
package com.spire.pdf.packages;

public class PdfElementParser extends BaseParser implements PdfObjectParser2 {
    /**
     * Switches in this class act on the position a token has here, so reordering these entries
     * changes which branch each token takes.
     */
    private static final KeywordTable TOKEN_TABLE = new KeywordTable(
            DictKeywords.xorDecode(""), TransformState2.decodeString(""), "", DictKeywords.xorDecode(""),
            TransformState2.decodeString(""), DictKeywords.xorDecode(""), TransformState2.decodeString(""),
            DictKeywords.xorDecode("")
        );

    private ObjectParser4 objectParser;
    private DictionaryParser dictionaryParser;
    private ArrayParser arrayParser;
    private ElementRenderer dictionary;

    public PdfElementParser(ResourceProvider2 source) {
        super(source);
    }

    /**
     * The cast assumes an ElementRenderer; any other type throws, and parse catches it. Each
     * index-0 entry replaces the context set by an earlier one.
     */
    private void parseArray(AbstractLayoutRenderer displayShading) {
        while(tokenReader.isNext(TransformState2.decodeString(""))) {
            switch(TOKEN_TABLE.lookup(tokenReader.nextToken())) {
                case 0:
                    ((ElementRenderer) displayShading).setContext((PictureElement) getObjectParser().parse(tokenReader));
                    break;

                default:
                    skipUnknown();
            }
        }
    }

    /**
     * Index 6 drops one token, and index 7 descends into parseArray, so nesting follows the token
     * stream.
     */
    private void parseEntries(AbstractLayoutRenderer displayShading) {
        while(tokenReader.isNext(DictKeywords.xorDecode(""))) {
            switch(TOKEN_TABLE.lookup(tokenReader.nextToken())) {
                case 6:
                    consumeToken();
                    break;

                case 7:
                    parseArray(displayShading);
                    break;

                default:
                    skipUnknown();
            }
        }
    }

    /**
     * A new renderer is made on every call, so a renderer returned by an earlier parse is not
     * changed by later ones. The token read first after the opening is kept as the loop's end
     * marker.
     */
    private void parseDictionary() {
        dictionary = new ElementRenderer();

        String name = tokenReader.nextToken();

        while(tokenReader.isNext(name)) {
            switch(TOKEN_TABLE.lookup(tokenReader.nextToken())) {
                case 0:
                    dictionary.setContext((PictureElement) getObjectParser().parse(tokenReader));
                    break;

                case 1:
                    getDictionaryParser().parseEntry(tokenReader, dictionary);
                    break;

                case 2:
                    dictionary.setShadingState(getArrayParser().parse(tokenReader));
                    break;

                case 3:
                case 4:
                    consumeToken();
                    break;

                case 5:
                    parseEntries(dictionary);
                    break;

                default:
                    skipUnknown();
            }
        }
    }

    /**
     * Setting a parser before parse runs makes it the one used, because the getter builds a
     * default only while the field is null.
     */
    public DictionaryParser getDictionaryParser() {
        if(dictionaryParser == null) {
            dictionaryParser = new DictionaryParser(getSource());
        }

        return dictionaryParser;
    }
    public void setDictionaryParser(DictionaryParser parser) {
        dictionaryParser = parser;
    }

    public ArrayParser getArrayParser() {
        if(arrayParser == null) {
            arrayParser = new DefaultArrayParser(getSource());
        }

        return arrayParser;
    }
    public void setArrayParser(ArrayParser parser) {
        arrayParser = parser;
    }

    public ObjectParser4 getObjectParser() {
        if(objectParser == null) {
            objectParser = new DefaultObjectParser(getSource());
        }

        return objectParser;
    }
    public void setObjectParser(ObjectParser4 parser) {
        objectParser = parser;
    }

    /**
     * Result stays null when the first token does not match or any step throws, including a failed
     * cast.
     */
    @Override
    public ElementRenderer parse(TokenReader3 tokenReader) {
        ElementRenderer result = null;

        try {
            initParse(tokenReader);

            if((TransformState2.decodeString("")).equals(tokenReader.nextToken())) {
                parseDictionary();
                result = dictionary;
            }

        } catch(Exception e) {
            // any parse failure leaves the result null
        }

        return result;
    }
}
