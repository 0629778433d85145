/*
 * Holds an ObjectEntry and passes it to the writer or reader only while level is positive, so
 * setLevel can switch both writeTo and readFrom off with zero or a negative value.
 */
package com.spire.pdf.packages;

public class ActivatableState extends PdfNodeEncoder implements LevelAware
{
    /**
     * Starts at 1, so a new instance reads and writes its state until setLevel lowers it.
     */
    private short level = 0x0001;
    private ObjectEntry state = new ObjectEntry();

    public void setState(ObjectEntry state)
    {
        this.state = state;
    }

    @Override
    public void setLevel(short level)
    {
        this.level = level;
    }

    
    public ObjectEntry getState()
    {
        return state;
    }

    @Override
    public void writeTo(PdfDataWriter p_oWriter)
    {
        if (this.level > 0)
            state.accept(p_oWriter);
    }

    @Override
    public void readFrom(InputReader p_oReader)
    {
        if (this.level > 0)
            state.encode(p_oReader);
    }

}
