package com.spire.pdf.packages;

/**
 * The statistics a Word document keeps of itself: its pages, words, characters, lines and
 * paragraphs, as last counted by the program that saved it.
 */
public class DocumentStatistics {
    private final int pageCount;
    private final int wordCount;
    private final int characterCount;
    private final int lineCount;
    private final int paragraphCount;

    public DocumentStatistics(int pageCount, int wordCount, int characterCount, int lineCount, int paragraphCount) {
        this.pageCount = pageCount;
        this.wordCount = wordCount;
        this.characterCount = characterCount;
        this.lineCount = lineCount;
        this.paragraphCount = paragraphCount;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public int getWordCount() {
        return this.wordCount;
    }

    public int getCharacterCount() {
        return this.characterCount;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public int getParagraphCount() {
        return this.paragraphCount;
    }
}
