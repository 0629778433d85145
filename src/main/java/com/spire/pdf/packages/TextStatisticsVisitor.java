/*
 * Walks a document tree and accumulates counts of characters, words, lines, spaces, blocks and
 * runs. Container, list, paragraph, run and table visits recurse into children through accept, and
 * text visits feed countText, where most counts are made. Counters persist across traversals until
 * reset is called.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Class to make simple statistics of text, e.g. word count.
 */
public class TextStatisticsVisitor implements Visitor
{
    private int charCount;
    private int lineCount;
    private int wordCount;

    public int getCharCount()
    {
        return this.charCount;
    }

    public int getLineCount()
    {
        return this.lineCount;
    }

    public int getWordCount()
    {
        return this.wordCount;
    }

    /* Visitor */

    @Override
    public void visitContainer(ContentBuffer container)
    {
        Iterator i = container.getContents().iterator();

        while (i.hasNext())
        {
            FrameState child = (FrameState)i.next();
            // Each child dispatches back to the matching visit method, so nesting depth is handled
            // by recursion.
            child.accept(this);
        }
    }

    @Override
    public void visitImage(ObjectEntry3 image)
    {
    }

    @Override
    public void visitList(ClipRegion list)
    {
        Iterator i = list.getParagraphs().iterator();

        while (i.hasNext())
        {
            Paragraph paragraph = (Paragraph) i.next();
            paragraph.accept(this);
            // A list adds one line per paragraph, after that paragraph's own text, on top of any
            // carriage returns inside it.
            this.lineCount++;
        }
    }

    @Override
    public void visitParagraph(Paragraph paragraph)
    {
        // Each paragraph counts as one block, even if it has no text.
        this.blockCount++;

        Iterator i = paragraph.getChildren().iterator();

        while (i.hasNext())
        {
            Visitable child = (Visitable) i.next();
            child.accept(this);
        }
    }

    @Override
    public void visitRun(FrameState run)
    {
        // Each run counts once as a content item before its children are counted.
        this.contentCount++;

        Iterator i = run.getChildren().iterator();

        while (i.hasNext())
        {
            Visitable child = (Visitable) i.next();
            child.accept(this);
        }
    }

    @Override
    public void visitTable(GroupState tableElement)
    {
        // Tables add nothing themselves; each cell's items are visited row by row, cell by cell.
        Iterator ri = tableElement.getRows().iterator();

        while (ri.hasNext())
        {
            PathState2 row = (PathState2) ri.next();
            Iterator ci = row.getCells().iterator();

            while (ci.hasNext())
            {
                TextLine cell = (TextLine) ci.next();
                Iterator ei = cell.getItems().iterator();

                while (ei.hasNext())
                {
                    Visitable child = (Visitable) ei.next();
                    child.accept(this);
                }
            }
        }
    }

    @Override
    public void visitText(TextElement2 text)
    {
        countText(text);
    }

    private void countText(TextElement2 text)
    {
        // Null or empty text adds nothing.
        if (!StringUtils2.isNullOrEmpty(text.getText()))
        {
            // Starts true for each text element, so a word split across two elements is counted
            // twice.
            boolean wasSpace = true;

            for (int i = 0; i < text.getText().length(); i++)
            {
                char character = text.getText().charAt(i);

                // Only space, tab and carriage return separate words; for "ab  c" this gives 3
                // chars, 2 words and 2 spaces.
                if (character == ' ')
                {
                    this.spaceCount++;
                    wasSpace = true;
                }
                else if (character == '\t')
                {
                    wasSpace = true;
                }
                else if (character == '\r')
                {
                    // A carriage return adds a line and ends the word, but is not counted as a
                    // character.
                    this.lineCount++;
                    wasSpace = true;
                }
                else
                {
                    if (wasSpace)
                    {
                        this.wordCount++;
                        wasSpace = false;
                    }
                    this.charCount++;
                }
            }
        }
    }

    /**
     * Visited number of blocks.
     */
    private int blockCount;

    /**
     * Visited number of content Strings.
     */
    private int contentCount;
    /**
     * Counts space characters only; tabs are not included.
     */
    private int spaceCount;

    public int getBlockCount()
    {
        return this.blockCount;
    }

    public int getContentCount()
    {
        return this.contentCount;
    }

    public int getSpaceCount()
    {
        return this.spaceCount;
    }

    public void reset()
    {
        this.charCount = 0;
        this.lineCount = 0;
        this.wordCount = 0;
        this.spaceCount = 0;
        // Clears all six counters; no visit method calls this, so callers must reset between
        // documents.
        this.contentCount = this.blockCount = 0;
    }
}
