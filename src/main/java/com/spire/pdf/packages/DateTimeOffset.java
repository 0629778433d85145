package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * A date and time together with its offset from UTC.
 */
public class DateTimeOffset extends CloneableBase<DateTimeOffset> {

    private DateTime dateTime;
    private CallbackHandle offset;

    /** The earliest date and time, at offset zero. */
    public DateTimeOffset() {
        this(new DateTime(), new CallbackHandle(0L));
    }

    public DateTimeOffset(long ticks, CallbackHandle offset) {
        this(new DateTime(ticks), offset);
    }

    /** The date and time at offset zero. */
    public DateTimeOffset(DateTime dateTime) {
        this(dateTime, new CallbackHandle(0L));
    }

    public DateTimeOffset(DateTime dateTime, CallbackHandle offset) {
        this.dateTime = dateTime;
        this.offset = offset;
    }

    /** The offset from UTC. */
    public CallbackHandle getOffset() {
        return this.offset;
    }

    @Override
    public DateTimeOffset Clone() {
        return new DateTimeOffset(this.dateTime.Clone(), this.offset.Clone());
    }

    @Override
    public void CloneTo(DateTimeOffset target) {
        target.dateTime = this.dateTime.Clone();
        target.offset = this.offset.Clone();
    }
}
