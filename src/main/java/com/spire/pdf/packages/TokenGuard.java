package com.spire.pdf.packages;

/**
 * Sets up the token patterns a style-sheet tokenizer reads with ({@link TokenEnumerator}): at the
 * start of each statement the patterns of the statement phase take the place of those the last
 * statement added, and a parser that looks for a token kind adds that kind's pattern.
 */
public final class TokenGuard {
    /**
     * The token kinds of the statement phase: white space and comments, the keywords that start
     * the statements the parser tells apart, and the marks that open, part and end a statement.
     */
    private static final int[] STATEMENT_KINDS = {23, 24, 7, 13, 14, 222, 226, 356, 555, 551, 530, 237, 270, 17, 18, 16};

    private TokenGuard() {
    }

    /** Starts a statement: the tokenizer reads the patterns of the phase only, the first that matches winning. */
    public static void begin(TokenEnumerator tokens, Phase phase) {
        tokens.clearItems();
        for (int i = 0; i < STATEMENT_KINDS.length; i++) {
            tokens.addToken(TokenPattern.forCode(STATEMENT_KINDS[i]));
        }
        tokens.setStrict(true);
    }

    /** Adds the patterns of the kinds the parser looks for, where the tokenizer does not have them yet. */
    public static void expect(TokenEnumerator tokens, int... kinds) {
        for (int i = 0; i < kinds.length; i++) {
            if (!tokens.contains(kinds[i])) {
                tokens.addToken(TokenPattern.forCode(kinds[i]));
            }
        }
    }
}
