package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Represents a primary block followed by a collection of blocks.
 */
public class SectionCollection extends PdfNodeEncoder
{
    /// <summary>
    /// Gets or sets the primary block.
    /// </summary>
    private PdfRecord PrimaryBlock = new PdfRecord();

    /// <summary>
    /// Gets or sets the blocks.
    /// </summary>
    private ArrayList Blocks = new ArrayList();	// <StyleRecord>

    public PdfRecord getPrimaryBlock()
    {
        return PrimaryBlock;
    }

    public void setBlocks(ArrayList value)
    {
        Blocks = value;
    }

    public ArrayList getBlocks()
    {
        return Blocks;
    }

    public void setPrimaryBlock(PdfRecord value)
    {
        PrimaryBlock = value;
    }

    /// <summary>
    /// Writes the specified data.
    /// </summary>
    /// <param name="output">The output.</param>
    @Override
    public void doAccept(PdfDataWriter output)
    {
        getPrimaryBlock().accept(output);
        Iterator iterator = getBlocks().iterator();
        while (iterator.hasNext())
        {
            ((StyleRecord) iterator.next()).accept(output);
        }
    }

    /// <summary>
    /// Reads the specified data.
    /// </summary>
    @Override
    public void doEncode(InputReader Input)
    {
        PrimaryBlock.encode(Input);

        int count = PrimaryBlock.getResources().getHeader().getCount();

        ValueHolder variablePart = new ValueHolder(Input.getInput(),
                (PrimaryBlock.getResources().getHeader().getFlags() & 0xFFFF) > 0);

        for (int i = 0; i < (count & 0xFFFF); i++)
        {
            StyleRecord record = new StyleRecord();
            record.encode(variablePart);
            msArrayList.add(Blocks, record);
        }
    }
}
