/*
 * Integer 2D point with mutable x and y, plus static helpers that convert to and from double
 * points and sizes, offset by a size, and test equality. Clone copies the fields through CloneTo
 * into a fresh instance, and equals, addCopy and subtractCopy build on it. getZero hands out one
 * shared instance.
 */
package com.spire.pdf.packages;

@Marker
public class IntPoint4 extends CloneableBase<IntPoint4>
{
    public static final String EMPTY = "";
    /**
     * Shared by every caller of getZero; because setX and setY mutate in place, changing the
     * returned point changes it for all of them.
     */
    private static final IntPoint4 ZERO = new IntPoint4();

    private int msUS_x;
    private int msUS_y;

    public IntPoint4()
    {
    }
    
    /**
     * Splits a packed 32-bit value: the low 16 bits become x and the high 16 bits become y, each
     * sign-extended by the short cast. For 0xFFFF0002 the result is x = 2, y = -1.
     */
    public IntPoint4(int dwordVal)
    {
        msUS_x = (short)lowWord(dwordVal);

        msUS_y = (short)highWord(dwordVal);
    }
  
	
	public IntPoint4(int iX, int iY)
	{
	  msUS_x = iX;
	  msUS_y = iY;
	}
    
    public IntPoint4(IntSize2 iSize)
    {
        msUS_x = iSize.getWidth();
        msUS_y = iSize.getHeight();
    }
    
    public int getX() {
		return msUS_x;
	}

	public void setX(int iX) {
		msUS_x = iX;
	}

	public int getY() {
		return msUS_y;
	}

	public void setY(int iY) {
		msUS_y = iY;
	}
	
	@Override
	public Object clone()
	{
		return Clone();
	}
	
	@Override
	public void CloneTo(IntPoint4 value)
	{
	  value.msUS_x = msUS_x;
	  value.msUS_y = msUS_y;
	}
	
	@Override
	public IntPoint4 Clone()
	{
	  IntPoint4 newValue = new IntPoint4();
	  CloneTo(newValue);
	  return newValue;
	} 
	
	
	@Override
	public boolean equals(Object obj)
	{
		boolean result = false;
	    if (obj instanceof IntPoint4) {
	    	IntPoint4 value = ((IntPoint4)obj).Clone();
	    	if (value.getX() == getX() && value.getY() == getY()) {
	    		result = true;
	    	}      
	    } 
		return result;
	}
	
	@Override
	public int hashCode()
	{
		// XOR of the coordinates, so mirrored points collide: (1, 2) and (2, 1) both hash to 3,
		// while equals still tells them apart.
		return msUS_x ^ msUS_y;
	}
	
    
     @Override
     public String toString()
    {
        return StringUtils2.format(CultureInfo.getSystemUICulture(), EMPTY, msUS_x, msUS_y);
    }
    
    public boolean isZero()
    {
        return msUS_x == 0 && msUS_y == 0;
    }
    
    /**
     * Moves this point in place; the int additions wrap on overflow.
     */
    public void translate(int dx, int dy)
    {
        setX(getX() + dx);
        setY(getY() + dy);
    }
    
    public void translateBy(IntPoint4 point)
    {
        translate(point.getX(), point.getY());
    }
    
    public static Vector2 toDoublePoint(IntPoint4 pt)
    {
        return new Vector2(pt.getX(), pt.getY());
    }
    
    public static IntSize2 toIntSize(IntPoint4 pt)
    {
        return new IntSize2(pt.getX(), pt.getY());
    }
    
    public static IntPoint4 fromDoubleCast(Vector2 pt)
    {	
        // The int cast truncates toward zero, so (2.7, -2.7) becomes (2, -2).
        return new IntPoint4((int)pt.getX(), (int)pt.getY());
    }
    
    public static IntPoint4 fromDoubleRounded(Vector2 pt)
    {	
        // Each coordinate goes through PdfMath.ceil before the int cast, while fromDoubleFloored
        // instead uses PdfMath.roundHalfEven.
        return new IntPoint4((int)PdfMath.ceil(pt.getX()), (int)PdfMath.ceil(pt.getY()));
    }
    
    public static IntPoint4 fromDoubleFloored(Vector2 pt)
    {	
        return new IntPoint4((int)PdfMath.roundHalfEven(pt.getX()), (int)PdfMath.roundHalfEven(pt.getY()));
    }
    
    public static IntPoint4 add(IntPoint4 value, IntSize2 sz)
    {
        return new IntPoint4(value.getX() + sz.getWidth(), value.getY() + sz.getHeight());
    }
    
    public static IntPoint4 addCopy(IntPoint4 value, IntSize2 sz)
    {
        // Works on clones of both inputs, although add already returns a new point and leaves its
        // arguments unchanged.
        return add(value.Clone(), sz.Clone());
    }
    
    public static IntPoint4 subtract(IntPoint4 value, IntSize2 sz)
    {
        return new IntPoint4(value.getX() - sz.getWidth(), value.getY() - sz.getHeight());
    }
    
    public static IntPoint4 subtractCopy(IntPoint4 value, IntSize2 sz)
    {
        return subtract(value.Clone(), sz.Clone());
    }
    
    public static boolean coordsEqual(IntPoint4 value1, IntPoint4 value2)
    {
        return value1.msUS_x == value2.msUS_x && value1.msUS_y == value2.msUS_y;
    }
    
    public static boolean coordsDiffer(IntPoint4 value1, IntPoint4 value2)
    {
        return !coordsEqual(value1, value2);
    }
    
    public static IntPoint4 getZero() {
		return ZERO;
	}
    
    private static int lowWord(int value)
    {
        return value & 0xFFFF;
    }

    private static int highWord(int value)
    {
        return (value >> 16) & 0xFFFF;
    }
    
    public static boolean isEqual(IntPoint4 value1, IntPoint4 value2)
    {
        return value1.equals(value2);
    }
    
}
