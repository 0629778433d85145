/*
 * Stores a date and time of day as six integer fields and converts them to and from a seven-byte
 * record: a two-byte year, then one byte each for month, day, hour, minute and second. The fields
 * can be set directly, copied from another instance, taken from the current clock minus an offset,
 * or read back from a record. getRecord and readFrom use the same byte layout, so a record written
 * by one can be read by the other.
 */
package com.spire.pdf.packages;

import java.util.Calendar;

public class DateTimeObject extends AbstractNamedObject
{
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public static final String emptyText = "";

    public DateTimeObject(ImageLayout parent)
    {
        super(emptyText, parent);
    }

    public int getDay()
    {
        return this.day;
    }

    public int getMonth()
    {
        return this.month;
    }

    public void setDateTime(int year, int month, int day, int hour, int minute, int second)
    {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour()
    {
        return this.hour;
    }

    @Override
    public ObjectType2 getValueNode()
    {
        return ObjectType2.VALUE;
    }

    public int getMinute()
    {
        return this.minute;
    }

    @Override
    public ChecksumBlock getRecord()
    {
        final int block_length = 7;
        // Seven bytes is the exact length readFrom requires, so records round-trip.
        ChecksumBlock block = newRecord(block_length, true);

        // layout: year (2 bytes), then month, day, hour, minute, second (1 byte each)
        PngStreamUtils.writeShortAt(this.year, block.data, 0);
        // Each cast keeps only the low eight bits of its field, so values from 0 to 255 are stored
        // unchanged.
        block.data[2] = (byte) this.month;
        block.data[3] = (byte) this.day;
        block.data[4] = (byte) this.hour;
        block.data[5] = (byte) this.minute;
        block.data[6] = (byte) this.second;
        return block;
    }

    public int getSecond()
    {
        return this.second;
    }

    public int getYear()
    {
        return this.year;
    }

    public void setTimeAgo(int seconds)
    {
        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L makes the product a long, so large offsets cannot overflow int
        // arithmetic; setTimeAgo(90) gives a moment 90,000 ms before now, read in the default time
        // zone.
        calendar.setTimeInMillis(System.currentTimeMillis() - seconds * 1000L);
        this.year = calendar.get(Calendar.YEAR);
        // Calendar numbers months from 0, so adding one stores January as 1 through December as
        // 12.
        this.month = (calendar.get(Calendar.MONTH) + 1);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.second = calendar.get(Calendar.SECOND);
    }

    public int[] toArray()
    {
        return new int[] { this.year, this.month, this.day, this.hour, this.minute, this.second };
    }

    @Override
    public void copyFrom(RegisteredElement element)
    {
        // The cast throws ClassCastException for any element that is not a DateTimeObject.
        DateTimeObject o = (DateTimeObject)element;
        this.year = o.year;
        this.month = o.month;
        this.day = o.day;
        this.hour = o.hour;
        this.minute = o.minute;
        this.second = o.second;
    }

    public String toDisplayString()
    {
        return String.format(ParamsKeySpec.decodeString(""), new Object[] {
                Integer.valueOf(this.year),
                Integer.valueOf(this.month),
                Integer.valueOf(this.day),
                Integer.valueOf(this.hour),
                Integer.valueOf(this.minute),
                Integer.valueOf(this.second) }); }

    @Override
    public void readFrom(ChecksumBlock block) {
        int expectLength = 7;
        // A record that is not exactly seven bytes long is rejected before any field changes.
        if (block.length != expectLength) {
            throw new ArgumentException2(UnsignedParser.xorDecode("") + block);
        }
        this.year = PngStreamUtils.readUnsignedShort(block.data, 0);
        this.month = PngStreamUtils.byteAt(block.data, 2);
        this.day = PngStreamUtils.byteAt(block.data, 3);
        this.hour = PngStreamUtils.byteAt(block.data, 4);
        this.minute = PngStreamUtils.byteAt(block.data, 5);
        this.second = PngStreamUtils.byteAt(block.data, 6);
    }
}
