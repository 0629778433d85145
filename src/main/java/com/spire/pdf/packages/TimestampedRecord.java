/*
 * Record2 subclass that adds nothing, passing type and creator straight to the base constructor.
 */
package com.spire.pdf.packages;

public class TimestampedRecord
    extends Record2
{
	public TimestampedRecord(long type, TableWriter3 creator)
    {
        super(type, creator);
    }
}
