package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * How a file's structure is read: a reader that is not strict notes here each break of the
 * format it reads past.
 */
public class ReadOptions {
    private final List<String> comments = new ArrayList<String>();

    /** Options that note the breaks of the format. */
    public static ReadOptions createDefault() {
        return new ReadOptions();
    }

    /** Notes a break of the format. */
    public void addComment(String comment) {
        comments.add(comment);
    }

    /** The breaks noted, one a line. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String comment : comments) {
            text.append(comment).append('\n');
        }
        return text.toString();
    }
}
