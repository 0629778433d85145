/*
 * Holds a record of one short-sized value followed by an attribute sequence; write and read use
 * the same order, value first.
 */
package com.spire.pdf.packages;

public class IntValueRecord extends PdfNodeEncoder
{
    private int value;

    private ItemSequence3 attributes = new ItemSequence3();

    @Override
    public void write(PdfDataWriter output)
    {
        output.writeShort(value);
        attributes.accept(output);
    }

    @Override
    public void read(InputReader input)
    {
        value = input.readShort();
        attributes.encode(input);
    }
}
