package com.spire.pdf.packages;

/**
 * A fixed list of keywords that gives each keyword's position, so that parsers can switch on the
 * keyword they read.
 */
public class AnnotationTypeTable {
    private final String[] keywords;

    public AnnotationTypeTable(String... keywords) {
        this.keywords = keywords;
    }

    /**
     * The position of the keyword in the list, or -1 where it is not there.
     */
    public int indexOf(String keyword) {
        for (int i = 0; i < keywords.length; i++) {
            if (keywords[i].equals(keyword)) {
                return i;
            }
        }
        return -1;
    }

    public int lookup(String keyword) {
        return indexOf(keyword);
    }

    public int findIndex(String keyword) {
        return indexOf(keyword);
    }

    public int keywordIndex(String keyword) {
        return indexOf(keyword);
    }
}
