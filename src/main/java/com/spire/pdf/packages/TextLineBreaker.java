package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a text by lines, words and characters for the string layouter, which
 * looks ahead before it takes. A word is a run of characters up to a white space;
 * a white space character is a word of its own.
 */
public class TextLineBreaker {
    public static final char SPACE = ' ';
    public static final char[] whitespaceChars = {' ', '\t'};
    /** The separators that words are split at. */
    public static final char[] DEFAULT = {SPACE};

    private String text;
    private int position;

    public TextLineBreaker(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        this.text = text;
    }

    public int getLength() {
        return this.text.length();
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Moves past the given number of characters. */
    public void advance(int count) {
        this.position = Math.min(this.text.length(), this.position + count);
    }

    public boolean isEnd() {
        return this.position >= this.text.length();
    }

    private static boolean isWhitespace(char c) {
        for (char white : whitespaceChars) {
            if (c == white) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text is empty or holds white space only. */
    public static boolean isWhitespace(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int countChar(String text, char c) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }

    /** The words of the text between the separators, empty words left out. */
    public static String[] breakLines(String text, char[] separators) {
        List<String> words = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            boolean separator = false;
            if (i < text.length()) {
                for (char s : separators) {
                    separator |= text.charAt(i) == s;
                }
            }
            if (i == text.length() || separator) {
                if (i > start) {
                    words.add(text.substring(start, i));
                }
                start = i + 1;
            }
        }
        return words.toArray(new String[0]);
    }

    /** The end of the line that starts at the position: the index of its line break, or the text's end. */
    private int lineEnd() {
        int end = this.position;
        while (end < this.text.length() && this.text.charAt(end) != '\r' && this.text.charAt(end) != '\n') {
            end++;
        }
        return end;
    }

    /** The line at the position without its line break, or null at the end of the text. */
    public String peekLine() {
        return isEnd() ? null : this.text.substring(this.position, lineEnd());
    }

    /** Takes the line at the position and its line break ("\r\n", "\r" or "\n"). */
    public String readLine() {
        if (isEnd()) {
            return null;
        }
        int end = lineEnd();
        String line = this.text.substring(this.position, end);
        if (end < this.text.length() && this.text.charAt(end) == '\r') {
            end++;
        }
        if (end < this.text.length() && this.text.charAt(end) == '\n') {
            end++;
        }
        this.position = end;
        return line;
    }

    private int wordEnd() {
        int end = this.position;
        if (end < this.text.length() && isWhitespace(this.text.charAt(end))) {
            return end + 1;
        }
        while (end < this.text.length() && !isWhitespace(this.text.charAt(end))) {
            end++;
        }
        return end;
    }

    /** The word at the position, or null at the end of the text. */
    public String peekWord() {
        return isEnd() ? null : this.text.substring(this.position, wordEnd());
    }

    public String readWord() {
        String word = peekWord();
        if (word != null) {
            this.position += word.length();
        }
        return word;
    }

    /** The character at the position, or '\0' at the end of the text. */
    public char peekChar() {
        return isEnd() ? '\0' : this.text.charAt(this.position);
    }

    public char readChar() {
        char c = peekChar();
        if (!isEnd()) {
            this.position++;
        }
        return c;
    }

    public String readToEnd() {
        String rest = this.text.substring(this.position);
        this.position = this.text.length();
        return rest;
    }

    public void close() {
        this.text = "";
        this.position = 0;
    }
}
