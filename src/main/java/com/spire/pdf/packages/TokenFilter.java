package com.spire.pdf.packages;

/**
 * Tells the tokens that a style sheet parser passes over between the tokens it reads: the white
 * space and comment kinds (7, 23 and 24) and the markup comment delimiters (13 and 14), the same
 * kinds the list parser and the token enumerator step over.
 */
public final class TokenFilter {

    private TokenFilter() {
    }

    public static boolean isSkippable(Token3 token) {
        switch (token.getKind()) {
            case 7:
            case 13:
            case 14:
            case 23:
            case 24:
                return true;
            default:
                return false;
        }
    }
}
