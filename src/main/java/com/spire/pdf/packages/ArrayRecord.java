/*
 * Base for a record that holds two lists, items and auxItems, which subclasses fill and write one
 * element at a time. readFrom works out an element count from totalLength and elementSize, then
 * reads items and afterwards auxItems through the abstract readItem and readAuxItem. writeTo
 * writes them back in the same order through writeItem and writeAuxItem. totalLength and
 * elementSize must both be set before readFrom, because both feed the count.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class ArrayRecord extends PdfNodeEncoder
{

    public ArrayRecord()
    {
        items = new ArrayList();
        auxItems = new ArrayList();
    }

    public ArrayRecord(long l)
    {
        items = new ArrayList();
        auxItems = new ArrayList();
        totalLength = l;
    }

    public void setLabel(String s)
    {
    }

    public long getElementSize()
    {
        return elementSize;
    }

    public abstract void writeItem(PdfDataWriter writer, Object obj);

    public void setElementSize(long l)
    {
        elementSize = l;
    }

    @Override
    public void writeTo(PdfDataWriter writer)
    {
        // Writes items first and aux items second, the same order readFrom reads them in, so a
        // written record reads back the same way.
        for(Iterator iterator = items.iterator(); iterator.hasNext(); writeItem(writer, iterator.next()));
        for(Iterator iterator1 = auxItems.iterator(); iterator1.hasNext(); writeAuxItem(writer, iterator1.next()));
    }

    public abstract Object readAuxItem(InputReader reader);

    @Override
    public void readFrom(InputReader reader)
    {
        // With totalLength 28 and elementSize 8 the count is (28 - 4) / (8 + 4) = 2, so 3 items
        // and then 2 aux items are read; integer division drops any remainder.
        long l = (totalLength - 4L) / (getElementSize() + 4L) * 1L;
        for(long l2 = 0L; l2 < l + 1L; l2++)
        {
            msArrayList.add(items, readItem(reader));
        }

        // When elementSize is 0 no aux items are read, although the item count still comes from
        // (totalLength - 4) / 4.
        if(getElementSize() > 0L)
        {
            long l3 = 0L;
            while(l3 < l) 
            {
                msArrayList.add(auxItems, readAuxItem(reader));
                l3++;
            }
        }
    }

    public abstract Object readItem(InputReader reader);

    public abstract void writeAuxItem(PdfDataWriter writer, Object obj);

    private long elementSize;

    public ArrayList items;
    public ArrayList auxItems;
    public long totalLength;
}
