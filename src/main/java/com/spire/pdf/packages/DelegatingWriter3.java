package com.spire.pdf.packages;

/**
 *<see cref="T:com.spire.pdf.packages.Visitor3"/> that uses a specified<see cref="T:com.spire.pdf.packages.ValueWriter"/> to write values.
 */
public class DelegatingWriter3 extends Visitor3
{
    /**
     *The target.
     */
    public final ValueWriter target;

    /**
     *Initializes a new instance of the Class.
     *
     *@param target Target.
     */
    public DelegatingWriter3(ValueWriter target)
    {
        this.target = target;
    }

    /**
     *Dispatches to<see cref="M:com.spire.pdf.packages.ValueWriter.write"/> with the target writer.
     *
     *@param value Value.
     *@param target Context.
     */
    @Override
    public void writeValue(Object value, Context4 target)
    {
        ValueWriter.write(this.target, value, target);
    }

}
