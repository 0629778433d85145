/*
 * A single-era calendar whose supported years run from 918 to 2050. Month data comes from a table
 * that CalendarTables builds once, with rows indexed by the year minus 918. The minimum and
 * maximum dates are static values set once in the static block and shared by all instances.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class ExtendedCalendar extends CalendarBase
{
    public static int ERA = 1;
    public static DateTime minDate;
    public static DateTime maxDate ;
    public ExtendedCalendar()
    {
    }
    static {
      minDate = new DateTime(918, 2, 14);
      maxDate = new DateTime(new DateTime(2051, 2, 10, 23, 59, 59, 999).getTicks() + 9999);
      
      monthDaysTable = CalendarTables.createMonthTable();
    }
    @Override
    public int getEraCount()
    {
        return 1;
    }
    
    @Override
	public int getUpperYearLimit() 
    {
		return 2050;
	}

	@Override
	public int getDayOfMonth(DateTime time) 
	{
	     super.checkTicksRange(time.getTicks());
	     return 1;
    }

	@Override
	public int getMonthInfo(int year, int month) 
	{
        // Uses the same year bounds as getYearFromEra. The row index is year - 918, so 918 reads
        // row 0 and 2050 reads row 1132.
        if (year < 918 || year > 2050)
        {
            throw new CalendarException(JpegDecoder.unscramble(""));
        }

        return monthDaysTable[year - 918][month];
	}
	
	@Override
	public int getMinYear() {
		return 918;
	}

	@Override
	public int[] getEras()
    {
        return new int[] { 1 };
    }
	@Override
	public DateTime getMinSupportedDate()
    {
        return minDate;
    }
	@Override
	public DateTime getMaxSupportedDate()
    {
        return maxDate;
    }

	@Override
	public DateTime getMinDate() 
	{
		return minDate;
	}

	@Override
	public DateTime getMaxDate() {
		return maxDate;
	}

	@Override
	public int getTwoDigitYearMax() 
	{
        // -1 marks the value as unset. The first call stores 4362, so later calls return that
        // unless it is set otherwise.
        if( twoDigitYearMax == -1)
        	twoDigitYearMax=4362;
        
		return twoDigitYearMax;
	}

	@Override
	public int getYearFromEra(int year, int era) 
	{
        // Era 0 is accepted as well as 1, the only entry in getEras. A year within range passes
        // through unchanged.
        if (era != 0 && era != 1)
        {
            throw new CalendarException(JpegDecoder.unscramble(""));
        }
        if (year < 918 || year > 2050)
        {
            throw new CalendarException(MonthRangeMessages.decodeMessage(""));
        }
        return (year);
	}

	@Override
	public int computeYear(int year, DateTime time) 
	{
		return year ;
	}

	@Override
	public Object deepClone() 
	{
		// Only the two-digit year limit is carried into the copy, because the date limits and
		// month table are static and shared.
		ExtendedCalendar copy = new ExtendedCalendar();
		copy.setTwoDigitYearMax(getTwoDigitYearMax());
		return copy;
	}
	
	/**
	 * Although declared after the static block, this field is assigned there, since a static
	 * initializer may assign a later static final field.
	 */
	private static final int[][] monthDaysTable;
	
}
