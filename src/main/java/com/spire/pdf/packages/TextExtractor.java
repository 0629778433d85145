package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;

/**
 * Extracts the text of a page: collects the page's words, arranges them in lines as the text
 * finder does (by their absolute positions when the layout is kept, else by runs), and joins
 * the lines.
 */
public class TextExtractor {

    /** The text of the page's words that lie in the bounds (page units, from the bottom); all of them where the bounds are empty. */
    public String extract(PdfPageBase page, boolean preserveLayout, IntRect bounds) {
        List<TextElementBase> words = new List<TextElementBase>();
        for (TextElementBase word : new PageWordCollector(page).words) {
            if (bounds == null || bounds.isEmpty()
                    || bounds.containsPoint(word.getStartOffset(0), word.getOffsetAt(0))) {
                words.add(word);
            }
        }
        return joinLines(arrange(words, preserveLayout), false, true);
    }

    /**
     * The text of all the page's words. With preserveSpace a run of spaces becomes one; without
     * preserveBlanks the blanks at the ends of each line are dropped.
     */
    public String extract(PdfPageBase page, boolean preserveLayout, LayoutMode mode,
                          boolean preserveSpace, boolean preserveBlanks) {
        return joinLines(arrange(new PageWordCollector(page).words, preserveLayout), preserveSpace, preserveBlanks);
    }

    private static HorizontalSpan[] arrange(List<TextElementBase> words, boolean preserveLayout) {
        TextLayoutBuilder layout = new TextLayoutBuilder();
        if (preserveLayout) {
            layout.layoutLines(words, 2);
        } else {
            layout.buildLinesFromRuns(words);
        }
        return layout.getLines();
    }

    private static String joinLines(HorizontalSpan[] lines, boolean collapseSpaces, boolean keepBlanks) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            StringBuilder line = new StringBuilder();
            for (Object run : lines[i].getAllItems()) {
                line.append(((TextElementBase) run).getTextBuffer().getText());
            }
            String lineText = line.toString();
            if (collapseSpaces) {
                lineText = lineText.replaceAll(" {2,}", " ");
            }
            if (!keepBlanks) {
                lineText = lineText.trim();
            }
            if (i > 0) {
                text.append("\r\n");
            }
            text.append(lineText);
        }
        return text.toString();
    }
}
