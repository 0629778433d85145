package com.spire.pdf.packages;

import java.io.Serializable;

public class IntPoint extends MutablePoint2 implements Serializable {

	private static final long VERSION_ID = 4723952579491349524L;

	/**
	 * The integer y coordinate.
	 *
	 **/
	public int y;

	/**
	 * The integer x coordinate.
	 *
	 **/
	public int x;

    public IntPoint() 
    {
        this(0,0);
    }
	
    public IntPoint(int x,int y) {
		setLocation(x, y);
	}

	public IntPoint(IntPoint p) {
		this(p.x, p.y);
	}

	@Override
	public double getY() {
		return (double) y;
	}

	/** The x coordinate, read as a width where the point holds a size. */
	public double getWidth() {
		return (double) x;
	}

	/** The y coordinate, read as a height where the point holds a size. */
	public double getHeight() {
		return (double) y;
	}

	@Override
	public double getX() {
		return (double) x;
	}

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns a copy of this <code>Point</code> object.
	 **/
	public IntPoint copy() {
		return new IntPoint(x, y);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof IntPoint) {
			IntPoint point = (IntPoint) object;
			return point.x == x && point.y == y;
		}
		return false;
	}

	@Override
	public int hashCode() {
		HashBuilder hash = new HashBuilder();
		hash.update(x);
		hash.update(y);
		return hash.hashCode();
	}

	@Override
	public String toString() {
		return this.getClass().getName()
				+ StringCodec.decodeString("") + x 
				+ EcPointUtil.decodeString("") + y + "";
	}

	public void setFrom(IntPoint p) {
		setLocation(p.x, p.y);
	}

	@Override
	public void setLocation(double x2, double y2) {
		setLocation((int) Math.ceil(x2), (int) Math.ceil(y2));
	}
}
