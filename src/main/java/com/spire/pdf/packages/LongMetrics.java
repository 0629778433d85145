/*
 * Declares twelve abstract long getters with no state or behaviour of its own; each subclass
 * decides what every value is.
 */
package com.spire.pdf.packages;

public abstract class LongMetrics
{
	public abstract long getValueA();
	
	public abstract long getValueB();
	
	public abstract long getValueC();
	
	public abstract long getValueD();
	
	public abstract long getValueE();
	
	public abstract long getValueF();
	
	public abstract long getValueG();
	
	public abstract long getValueH();
	
	public abstract long getValueI();
	
	public abstract long getValueJ();
	
	public abstract long getValueK();
	
	public abstract long getValueL();
}
