package com.spire.pdf.packages;

/**
 *  A DateStamp object stores information relevant to Date.
 */
public class DateStamp{

	/**
	 * -  The Constant DEFAULT_LEVEL.
	 */
	public static final int DEFAULT_LEVEL = 0xB;

	/**
	 * -  The Constant ALTERNATE_LEVEL.
	 */
	public static final int ALTERNATE_LEVEL = 0xC;
	
	/**
	 * -  The level.
	 */
	public int level;
	
	/**
	 * -  The Date.
	 */
	public java.util.Date date;
	
	/**
	 * Instantiates a new date stamp.
	 */
	public DateStamp() {
		level = DateStamp.DEFAULT_LEVEL;
		date = null;
	}
	
	/**
	 * Gets the Date.
	 * 
	 * @return Date
	 */
	public java.util.Date getDate() {
		return date;
	}
	
	/**
	 * Gets the level.
	 * 
	 * @return the level
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Sets the Date.
	 * 
	 * @param date
	 */
	public void setDate(java.util.Date date) {
		this.date = date;
	}
	
	/**
	 * Sets the level.
	 *
	 * @param level the new level
	 */
	public void setLevel(int level) {
		this.level = level;
	}
}
