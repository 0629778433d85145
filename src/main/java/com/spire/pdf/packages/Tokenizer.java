package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a text into tokens: the words of a style-sheet value at once, or, read one after
 * another, the runs of space, words and symbols that a text is broken into fragments by.
 */
public class Tokenizer {
    private String source = "";
    private int position;
    private FragmentKind tokenKind = FragmentKind.NONE;
    private String tokenText;

    /** Starts reading a text from its beginning. */
    public void setSource(String text) {
        this.source = text == null ? "" : text;
        this.position = 0;
        this.tokenKind = FragmentKind.NONE;
        this.tokenText = null;
    }

    /**
     * Reads the next token of the text: a run of white space, a run of letters and digits, or one
     * other character. Returns false at the end of the text.
     */
    public boolean moveNext() {
        if (this.position >= this.source.length()) {
            this.tokenKind = FragmentKind.NONE;
            this.tokenText = null;
            return false;
        }
        int start = this.position;
        int first = this.source.codePointAt(start);
        int end = start + Character.charCount(first);
        if (Character.isWhitespace(first)) {
            this.tokenKind = FragmentKind.SPACE;
            while (end < this.source.length() && Character.isWhitespace(this.source.codePointAt(end))) {
                end += Character.charCount(this.source.codePointAt(end));
            }
        } else if (Character.isLetterOrDigit(first)) {
            this.tokenKind = FragmentKind.WORD;
            while (end < this.source.length() && Character.isLetterOrDigit(this.source.codePointAt(end))) {
                end += Character.charCount(this.source.codePointAt(end));
            }
        } else {
            this.tokenKind = FragmentKind.SYMBOL;
        }
        this.tokenText = this.source.substring(start, end);
        this.position = end;
        return true;
    }

    public FragmentKind getTokenKind() {
        return this.tokenKind;
    }

    public String getTokenText() {
        return this.tokenText;
    }

    /**
     * The tokens of a value: with {@link TokenMode#WORDS}, the runs of text between white space,
     * each standing at its index in the value.
     */
    public static TokenIterator tokenize(String value, TokenMode mode) {
        List<Token3> tokens = new ArrayList<Token3>();
        int start = -1;
        for (int i = 0; i <= value.length(); i++) {
            boolean space = i == value.length() || Character.isWhitespace(value.charAt(i));
            if (space) {
                if (start >= 0) {
                    tokens.add(new Token3(value.substring(start, i), 0, Integer.valueOf(start)));
                    start = -1;
                }
            } else if (start < 0) {
                start = i;
            }
        }
        return new TokenIterator(tokens);
    }

    /** The style tokens of a text (numbers, names, signs), as the style lexer reads them. */
    public static IGenericList<Token3> tokenize(String text) {
        com.spire.ms.System.Collections.Generic.List<Token3> tokens = new com.spire.ms.System.Collections.Generic.List<Token3>();
        TextRunEnumerator lexer = TokenReader.tokenize(text);
        while (lexer.hasNext()) {
            tokens.addItem(lexer.next());
        }
        return tokens;
    }
}
