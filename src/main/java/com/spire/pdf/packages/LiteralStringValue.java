/*
 * A literal-kind token value whose text is the raw token passed through trimChars with the single
 * and double quote characters.
 */
package com.spire.pdf.packages;

public class LiteralStringValue extends TokenValue  {

    private String cachedText;

    public LiteralStringValue(Token3 token) {
        super(ValueKind.LITERAL, token);
    }

    public String getText() {
        // Computed from the raw token on the first call and cached after that. A null result is
        // not cached and is recomputed on the next call.
        String trimChars = cachedText != null ? cachedText : StringUtils2.trimChars(getToken().getRaw(), '\'', '\"');
        cachedText = trimChars;
        return trimChars;
    }


}
