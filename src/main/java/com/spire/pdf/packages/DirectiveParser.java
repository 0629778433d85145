package com.spire.pdf.packages;

/**
 * Reads a directive of a style sheet (an at-rule whose block holds declarations): its prelude is
 * passed over up to the brace that opens the block, and the block's declarations, read as the
 * rule blocks' are, make the settings the directive gives (DocumentSettings).
 */
public class DirectiveParser {
    private static final int OPEN_BRACE = 17;

    private final Options options;

    public DirectiveParser(Options options) {
        this.options = options;
    }

    /** Reads the directive the enumerator stands at, through the brace that closes its block. */
    public MetadataSource parse(TokenEnumerator tokens) {
        while (tokens.hasNext()) {
            if (tokens.next().getType() == OPEN_BRACE) {
                break;
            }
        }
        ElementCollection settings = new ElementCollection();
        for (KeyedValue value : PropertyListParser.readValues(tokens, this.options)) {
            settings.addOrReplace(value);
        }
        return new DocumentSettings(settings);
    }
}
