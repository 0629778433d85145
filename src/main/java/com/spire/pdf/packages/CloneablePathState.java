/*
 * Gives each copy its own path state data: the no-argument constructor starts from a new
 * DefaultObject, and clone() swaps the shallow-copied data for a newly built DefaultObject.
 */
package com.spire.pdf.packages;

/**
 *Cloneable version of PathStateBase
 */
public class CloneablePathState extends PathStateBase implements Cloneable
{
    public CloneablePathState()
    {
        super(new DefaultObject());
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        CloneablePathState obj = (CloneablePathState)super.clone();
        obj.data = new DefaultObject((DefaultObject)this.data);
        return obj;
    }
}
