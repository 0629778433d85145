/*
 * Holds one glyph: its symbol character, text, an optional PdfPath2 called bitmap, and Point4
 * positions. Selected and enabled flags are set to false by every constructor. The three
 * constructors differ in how much they fill: only the first sets start and end, and the shortest
 * also leaves bitmap null.
 */
package com.spire.pdf.packages;

import android.graphics.PointF;

import com.spire.pdf.PdfPageBase;

public class Glyph2
{
    private Point4 position;
    private Point4 start;
    private Point4 end;
    private boolean selected;
    private boolean enabled;
    private PdfPath2 bitmap;
    private char symbol;
    private String text;
    private String name;
    private PdfPageBase page;

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    public PdfPageBase getPage()
    {
        return page;
    }

    public void setSymbol(char value)
    {
        symbol = value;
    }

    public char getSymbol()
    {
        return symbol;
    }

    public String getText()
    {
        return text;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean value)
    {
        selected = value;
    }

    public PdfPath2 getBitmap()
    {
        return bitmap;
    }

    public Point4 getPosition()
    {
        return position;
    }

    public Point4 getStart()
    {
        return start;
    }

    public Point4 getEnd()
    {
        return end;
    }

    /**
     * Converts the stored position to an Android PointF through Point4.toPointF on each call.
     */
    public PointF getPoint()
    {
        return Point4.toPointF(position);
    }

    public Glyph2(char symbol, String text, PdfPath2 bitmap, Point4 position, Point4 start, Point4 end)
    {
        this.selected = false;
        this.enabled = false;
        this.bitmap = bitmap;
        this.symbol = symbol;
        this.text = text;
        this.position = position;
        this.start = start;
        this.end = end;
    }

    public Glyph2(char symbol, String text, PdfPath2 bitmap, Point4 point)
    {
        this.selected = false;
        this.enabled = false;
        this.bitmap = bitmap;
        this.position = point;
        this.symbol = symbol;
        this.text = text;
    }

    public Glyph2(char symbol, String text, Point4 point)
    {
        this.selected = false;
        this.enabled = false;
        this.position = point;
        this.symbol = symbol;
        this.text = text;
    }

    /**
     * Disposes the path once and clears the field, so a second call does nothing and getBitmap
     * then returns null.
     */
    public void dispose()
    {
        if (bitmap != null) {
            bitmap.dispose();
            bitmap = null;
        }
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        StrBuilder.appendIfNotNull(builder, text);
        return builder.toString();
    }
}
