/*
 * Holds four long values and moves them to and from binary data as four consecutive values, in the
 * order first, second, third, fourth. save writes each value with BinaryUtils.writeInt, and load
 * reads each back with BinaryUtils.readUnsignedInt. A round trip therefore depends on both methods
 * keeping the same order.
 */
package com.spire.pdf.packages;

public class LongQuadRecord extends PdfNodeEncoder
{

    private long firstValue;
    private long secondValue;
    private long thirdValue;
    private long fourthValue;

    public long getThirdValue()
    {
        return thirdValue;
    }

    public void setFourthValue(long k)
    {
        fourthValue = k;
    }

    public void setSecondValue(long k)
    {
        secondValue = k;
    }

    public long getSecondValue()
    {
        return secondValue;
    }

    public long getFirstValue()
    {
        return firstValue;
    }

    public void setFirstValue(long k)
    {
        firstValue = k;
    }

    @Override
    public void save(PdfDataWriter contentWriter2)
    {
        // Any exception is printed and swallowed, so a failed write can leave a partial record in
        // the writer and the caller is not told.
        try {
            BinaryUtils.writeInt(contentWriter2, getFirstValue());
            BinaryUtils.writeInt(contentWriter2, getSecondValue());
            BinaryUtils.writeInt(contentWriter2, getThirdValue());
            BinaryUtils.writeInt(contentWriter2, getFourthValue());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setThirdValue(long l)
    {
        thirdValue = l;
    }

    @Override
    public void load(InputReader ularc)
    {
        // If reading fails, the values read so far stay set and the later fields keep their
        // previous values. Nothing is rethrown.
        try{
            setFirstValue(BinaryUtils.readUnsignedInt(ularc));
            setSecondValue(BinaryUtils.readUnsignedInt(ularc));
            setThirdValue(BinaryUtils.readUnsignedInt(ularc));
            setFourthValue(BinaryUtils.readUnsignedInt(ularc));
        } catch (Exception ioexception) {
            ioexception.printStackTrace();
        }
    }

    public long getFourthValue()
    {
        return fourthValue;
    }
}
