/*
 * Holds a series number and a time of day as hour, minute and second. The date is given as the
 * second to fourth constructor arguments and is kept only as DateTime ticks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public final class DateTimeRecord {
	public int series;
	public long ticks;
	public int hour;
	public int minute;
	public int second;

	public DateTimeRecord(int paramInt1, int paramInt2, int paramInt3,
			int paramInt4, int paramInt5, int paramInt6, int paramInt7) {
		this.series = paramInt1;
		this.hour = paramInt5;
		this.minute = paramInt6;
		this.second = paramInt7;

		this.ticks = new DateTime(paramInt2, paramInt3, paramInt4).getTicks();
	}
}
