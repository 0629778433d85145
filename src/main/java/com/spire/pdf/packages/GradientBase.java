/*
 * Gradient element that stores colour stops, a decode array and a background array, each kept as
 * the reference passed in and returned unchanged by its getter.
 */
package com.spire.pdf.packages;

public abstract class GradientBase extends LeveledElement
{
	public GradientBase(GradientKind options)
    {
		super(options);
	}

	public void setFunctions(ColorStop[] aFunc)
    {
		functions = aFunc;
	}

	/**
	 * Builds one ColorStop per item, pairing items[i] with floats[i], so floats must be at least
	 * as long as items; a null holder, null items or no items set the stops to null.
	 */
	public void setFunctionsFromPdf(EpcArrayHolder strFunc)
	{
        if (strFunc != null && strFunc.getItems() != null && strFunc.getItems().length > 0)
		{
            ColorStop[] stops = new ColorStop[strFunc.getItems().length];
            int i = 0;
            for (int j = 0; i < strFunc.getItems().length; i++)
			{
                ColorStop function = new ColorStop(Color3.fromEpc(strFunc.getItems()[i]),
                        strFunc.getFloats()[i]);
                stops[j++] = function;
			}
            functions = stops;
        }
		else
			functions = null;
	}

	public void setBackground(float[] aBk)
    {
        background = aBk;
    }

    public float[] getDecodeArray()
	{
		return decodeArray;
	}

	public void setDecodeArray(float[] aDa)
	{
		decodeArray = aDa;
	}

	public ColorStop[] getFunctions()
    {
		return functions;
	}

    public float[] getBackground()
    {
        return background;
    }

	private float[] decodeArray;
	private ColorStop[] functions;
    private float[] background;
}
