/*
 * Holds an array object, a shape describing it and an accessor picked once from that shape's
 * component class; all three are final and the getters return them unchanged.
 */
package com.spire.pdf.packages;

public abstract class AbstractObjectWrapper extends ArrayBase2
{
	private final Object array;
    private final ArrayShape shape;
    private final ArrayAccessor accessor;

    public AbstractObjectWrapper(Object array, int indexes, boolean nullable)
    {
    	// Builds the shape from the array itself, then lets the second constructor choose the
    	// accessor.
    	this(array, new ArrayShape(array, indexes, nullable, null));
    }

    public AbstractObjectWrapper(Object array, ArrayShape shape)
    {
    	super(null);
        this.array = array;
        this.shape = shape;
        this.accessor = ArrayAccessor.forComponentClass(ArrayShape.getComponentClass(shape));
    }

	@Override
	public Object getArray()
	{
		return array;
	}

	@Override
	public ArrayAccessor getAccessor()
	{
		return accessor;
	}

	@Override
	public ArrayShape getType()
	{
		return shape;
	}
}
