/*
 * Abstract node that keeps its data in a property store keyed by small integers: key 12 holds the
 * children list, 3 the filter, 13 the closed flag, 11 an averaging preference, and 0 to 2 the
 * values added by addValue. Subclasses supply getType, which isPaintOperator and isStrokeType sort
 * into groups. Drawing is handed to a layout object that LayoutFactory creates on first use and
 * that render, renderWith and fillWith then share. averageValues rewrites the numeric cells of
 * kind-2 rows as running column sums, which can be divided by the column totals.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.Baloo;

import java.util.Iterator;

/**
 * base for all nodes
 */
public abstract class GraphicsNode
{
    /**
     * Readers cast whatever sits under each key, so each key must hold the expected type before
     * its accessor runs.
     */
    private StringDecryptorAlt properties = new StringDecryptorAlt();
    /**
     * Position of the next addValue write; it goes up only after a successful store.
     */
    private int nextIndex;
    /**
     * -1 means not computed; getMaxDepth keeps the first non-negative result, so children added
     * later are not counted.
     */
    private int maxDepth = -1;
    private LayoutModel style;
    private PageLayoutBuilder2 layout;

    /**
     * Get the type for the node.
     * 
     */
    public abstract int getType();

    public void setFilter(ErrorMessages7 filter)
    {
        getProperties().put(3, filter);
    }

    public ArrayList getChildren()
    {
        // Returns whatever is stored under key 12, so the list must be placed there before
        // children are added or read.
        return (ArrayList)properties.get(12);
    }

    public boolean hasSingleChild()
    {
        // The size check runs first, so getFirstChild is never called on an empty list here.
        return getChildren().size() == 1 && getFirstChild().getContent().isSimple();
    }

    /** Whether the node is a bar chart's, whose series lie side by side along one category axis ({@link SingleFrameNode}). */
    public boolean isSingleFrame()
    {
        return false;
    }

    public ChildNode getFirstChild()
    {
        return (ChildNode)getChildren().get(0);
    }

    /**
     * Created once from this node and reused by every later render, renderWith and fillWith call.
     */
    private PageLayoutBuilder2 getLayout()
    {
        if (layout == null)
        {
            layout = LayoutFactory.create(this);
        }
        return layout;
    }

    public void render(DrawingContext dc)
    {
        getLayout().notifyListeners(dc);
    }

    /**
     * @return Returns the style.
     */
    public LayoutModel getStyle()
    {
        return style;
    }

    public void addChild(ChildNode child)
    {
        // The parent link is set before the child is added, so the child already knows its parent
        // when it joins the list.
        child.setParent(this);
        msArrayList.add(getChildren(), child);
    }

    /**
     * Stores values in call order under keys 0, 1 and 2. A fourth call also writes key 2, so 7, 8,
     * 9, 10 leave 0=7, 1=8, 2=10. A fifth call throws, and because nextIndex stays at 4 every call
     * after it throws too.
     */
    public void addValue(int value)
    {
        switch (nextIndex)
        {
            case 0:
                properties.put(0, value);
                break;
            case 1:
                properties.put(1, value);
                break;
            case 2:
                properties.put(2, value);
                break;
            case 3:
                properties.put(2, value);
                break;
            default:
                throw new IllegalArgumentException(Baloo.decode(""));
        }

        nextIndex++;
    }

    /**
     * Types 0–6, 10, 11 and 13–15 count as paint operators; 7, 8, 9, 12 and all other codes do
     * not.
     */
    public boolean isPaintOperator()
    {
        switch (getType())
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }

    public void renderWith(
        TableLayout factory,
        DrawingContext dc)
    {
        getLayout().draw(factory, dc);
    }

    /**
     * Takes the largest child depth; depths 2, 5, 3 give 5. With no children it stays -1, so the
     * loop runs again on each call.
     */
    public int getMaxDepth()
    {
        if (maxDepth < 0)
        {
            Iterator it = getChildren().iterator();
            while (it.hasNext())
            {
                ChildNode renderer = (ChildNode)it.next();
                maxDepth = Math.max(maxDepth, renderer.getDepth());
            }
        }
        return maxDepth;
    }

    /**
     * Type 8 is a stroke type but not a paint operator; types 1, 3, 11, 13 and 14 are both.
     */
    public boolean isStrokeType()
    {
        switch (getType())
        {
            case 1:
            case 3:
            case 8:
            case 11:
            case 13:
            case 14:
                return true;
            default:
                return false;
        }
    }

    public void setStyle(LayoutModel style)
    {
        this.style = style;
    }

    public void setClosed(boolean value)
    {
        getProperties().put(13, value);
    }

    /**
     * Returns early when there are no children or the preference is 0 or 3. values[k] is not reset
     * between children, so each kind-2 row gets a running column total. For cells 2 and 3 in
     * column 0 of two rows, the rows become 2 and 5. With preference 1 and a column total of 10
     * they become 0.2 and 0.5.
     */
    public void averageValues()
    {
        if (getChildren().size() == 0)
            return;
        // Key 11 must hold an Integer, since unboxing a missing entry throws NullPointerException.
        int preference = (Integer) getProperties().get(11);
        
        if (preference == 0 || preference == 3) 
            return; 
        
        boolean divide = preference == 1;
        
        float[] totals = NumberFormatHelper.sumColumnWidths(this);
        // totals must have at least getMaxDepth() entries, otherwise the division indexes past its
        // end.
        float[] values = new float[getMaxDepth()];
        
        Iterator it = getChildren().iterator();
        while (it.hasNext())
        {
            ChildNode child = (ChildNode)it.next();
            RowNode node = child.getRowNode();
            if (node.getRow().getKind() == 2)
            {
                int k = 0;
                for (int j = 0; j < getMaxDepth(); k++, j++)
                {
                    PdfObject4 val = node.getCell(k);
                    // Only cells whose generation number is 2 add to the sum. Other or missing
                    // cells add 0 but are still rewritten, with a null format.
                    boolean isNumber = val != null && ((PdfObject4)val).getGenerationNumber() == 2;
                    String format = isNumber
                        ? ((FormattedNumber) val).getFormat() : null;
                    values[k] += isNumber ? ((PdfObject4)val).getFloatValue() : 0f;
                    float f = divide ? values[k] / totals[k] : values[k];
                    node.getRow().setCell(new FormattedNumber(k, f, format));
                }
            }
        }
    }

    public ErrorMessages7 getFilter()
    {
        return (ErrorMessages7) getProperties().get(3);
    }

    public StringDecryptorAlt getProperties()
    {
        return properties;
    }

    public boolean isClosed()
    {
        // Unboxing throws NullPointerException if setClosed was never called.
        return (Boolean) getProperties().get(13);
    }

    public void fillWith(PlotElement unpacker, DrawingContext dc)
    {
        getLayout().layout(unpacker, dc);
    }
    /**
     * Walks the string from its last character backwards in pairs, XORing the later character of
     * each pair with 0x6b and the earlier one with 0x12. Parity is counted from the end, so for an
     * odd length the first character uses 0x6b.
     */
    public static String decode(java.lang.Object obj)
    {
        String str = (String)obj;
        char[] b = new char[str.length()];
        for(int i = str.length()-1; i >= 0; i--)
        {
            b[i] = (char)(str.charAt(i) ^ 0x6b);
            i--;
            if(i < 0)
            {
                break;
            }
            b[i] = (char)(str.charAt(i) ^ 0x12);
        }
        return new String(b);
    }
}
