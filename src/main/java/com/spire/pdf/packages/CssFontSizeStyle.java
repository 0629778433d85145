/*
 * Builds CSS declaration text from up to three attributes of the wrapped document node, adding one
 * formatted fragment for each attribute that is present and non-empty. The attribute names and
 * format patterns come from the decoding helpers. The second attribute is read as an HTML-style
 * font size, either absolute or signed, and is turned into a CSS keyword by toCssFontSize. The
 * third is copied as it is.
 */
package com.spire.pdf.packages;

import com.spire.pdf.htmlconverter.qt.Margins;

public class CssFontSizeStyle extends BaseBuilder {
    public CssFontSizeStyle(DocumentNode2 node) {
        super(node);
    }

    /**
     * Sizes 1 to 7 map to fixed keywords; anything below 1 gives "small" and anything above 7
     * gives "xxx-large", so every int yields a keyword.
     */
    public static String toCssFontSize(int size) {
        String cssSize;
        switch(size) {
            case 1:
                cssSize = "xx-small";
                break;
            case 2:
                cssSize = "small";
                break;
            case 3:
                cssSize = "medium";
                break;
            case 4:
                cssSize = "large";
                break;
            case 5:
                cssSize = "x-large";
                break;
            case 6:
                cssSize = "xx-large";
                break;
            case 7:
                cssSize = "xxx-large";
                break;
            default:
                cssSize = size < 1 ? "small" : "xxx-large";
        }

        return cssSize;
    }

    @Override
    public String buildStyle() {
        StringBuilder builder = new StringBuilder();
        String value = this.node.getAttributeValue2(StringDecoder9.decode(""));
        if (!StringUtils2.isNullOrEmpty(value)) {
            RegexPattern match = (new BarcodeValidator(Margins.decrypt(""), 0)).match(value);
            // On a match only the matched text goes into the fragment; otherwise the whole
            // attribute value does.
            if (match.isSuccess()) {
                StrBuilder.appendFormatTo(builder, StringDecoder9.decode(""), match.getValue());
            } else {
                StrBuilder.appendFormatTo(builder, Margins.decrypt(""), value);
            }
        }

        value = this.node.getAttributeValue2(StringDecoder9.decode(""));
        if (!StringUtils2.isNullOrEmpty(value)) {
            TokenIterator tokens = Tokenizer.tokenize(value, TokenMode.WORDS);
            // With no tokens, the raw attribute value is appended unchanged by the format call
            // below.
            if (tokens.hasNext()) {
                // a leading sign makes the size relative to the default size 3
                boolean relative;
                // Leaving signChecked normally means a sign was found, while breaking out of
                // notSigned falls through to relative = false. When the first token is not '-', a
                // second token is consumed and tested for '+', and the token read after that check
                // is taken as the size.
                signChecked: {
                    notSigned: {
                        Token3 token = tokens.next();
                        relative = token.getText().charAt(0) == '-';
                        if (!relative) {
                            token = tokens.next();
                            if (token.getText().charAt(0) != '+') {
                                break notSigned;
                            }
                        }

                        relative = true;
                        break signChecked;
                    }

                    relative = false;
                }

                LengthParser parser = new LengthParser(true);
                Token3 sizeToken = tokens.next();
                // The parsed length is truncated to an int before it is mapped.
                int size = (int)parser.convert(sizeToken).getValue();
                if (relative) {
                    // Example: a relative size token of 2 gives toCssFontSize(5), which is
                    // "x-large".
                    value = toCssFontSize(size + 3);
                } else {
                    value = toCssFontSize(size);
                }
            }

            StrBuilder.appendFormatTo(builder, Margins.decrypt(""), value);
        }

        value = this.node.getAttributeValue2(StringDecoder9.decode(""));
        if (!StringUtils2.isNullOrEmpty(value)) {
            StrBuilder.appendFormatTo(builder, Margins.decrypt(""), value);
        }

        return builder.toString();
    }
}
