/*
 * Maps a numeric dash style from 0 to 10 onto a CellVisitor: some styles hand over an explicit
 * dash pattern array, others hand a style code to setDashStyle. duplicate copies only the style
 * number.
 */
package com.spire.pdf.packages;

public class DashStyle extends TextUtil
{
    /**
     * Each pattern lists alternating dash and gap lengths; these static arrays go to the visitor
     * by reference, so changing one changes every later use of that style.
     */
    private static float[] DASH_DOT = {4.0f, 3.0f, 1.0f, 3.0f};
    private static float[] DASH_SHORT = {4.0f, 3.0f};
    private static float[] DOT_DASH = {1.0f, 3.0f};
    private static float[] DASH_DOT_DOT = {8.0f, 3.0f, 1.0f, 3.0f, 1.0f, 3.0f};
    private static float[] DASH_DOT_WIDE = {8.0f, 3.0f, 1.0f, 3.0f};
    private static float[] DASH_WIDE = {8.0f, 3.0f};

    /**
     * The selected dash style.
     */
    private int style = 0;

    /**
     * Duplicates the contents of this object.
     */
    @Override
    public TextUtil duplicate()
    {
        DashStyle border = new DashStyle();
        border.setStyle(getStyle());
        return border;
    }

    /**
     * Applies the dash style or pattern for the selected style to the visitor.
     */
    @Override
    public void visit(CellVisitor visitor)
    {
        // Styles 1 to 6 use the pattern arrays, while 0 and 7 to 10 pass a style code that differs
        // from the style number (style 8 passes 3); any other value throws
        // IllegalArgumentException.
        switch (getStyle())
        {
            case (0):
                visitor.setDashStyle(0);
                break;
            case (1):
                visitor.setDashPattern(DASH_SHORT);
                break;
            case (2):
                visitor.setDashPattern(DASH_DOT);
                break;
            case (3):
                visitor.setDashPattern(DOT_DASH);
                break;
            case (4):
                visitor.setDashPattern(DASH_WIDE);
                break;
            case (5):
                visitor.setDashPattern(DASH_DOT_WIDE);
                break;
            case (6):
                visitor.setDashPattern(DASH_DOT_DOT);
                break;
            case (7):
                visitor.setDashStyle(1);
                break;
            case (8):
                visitor.setDashStyle(3);
                break;
            case (9):
                visitor.setDashStyle(4);
                break;
            case (10):
                visitor.setDashStyle(2);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * No range check happens here; an out-of-range style fails only later, when visit is called.
     */
    public void setStyle(int style)
    {
        this.style = style;
    }

    public int getStyle()
    {
        return this.style;
    }

}
