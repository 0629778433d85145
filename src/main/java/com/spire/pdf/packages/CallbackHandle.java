/*
 * Holds a time span as one long count of ticks. Constructors and fromDays turn units into ticks,
 * the getters divide them back, and compare, equals and hashCode compare ticks alone. No method
 * changes ticks after construction; Clone copies the count into a new instance.
 */
package com.spire.pdf.packages;

/**
 * A span of time, counted in ticks of 100 nanoseconds; negative spans run backwards.
 */
public class CallbackHandle {
    /**
     * 10,000 ticks per millisecond; each larger unit builds on the one below, so a day is
     * 864,000,000,000 ticks.
     */
    private static final long TICKS_PER_MILLISECOND = 10000L;
    private static final long TICKS_PER_SECOND = TICKS_PER_MILLISECOND * 1000;
    private static final long TICKS_PER_MINUTE = TICKS_PER_SECOND * 60;
    private static final long TICKS_PER_HOUR = TICKS_PER_MINUTE * 60;
    private static final long TICKS_PER_DAY = TICKS_PER_HOUR * 24;

    public static final CallbackHandle ZERO = new CallbackHandle(0L);

    private long ticks;

    public CallbackHandle(long ticks) {
        this.ticks = ticks;
    }

    public CallbackHandle(int hours, int minutes, int seconds) {
        this(0, hours, minutes, seconds, 0);
    }

    public CallbackHandle(int days, int hours, int minutes, int seconds, int milliseconds) {
        // Each int is multiplied by a long constant, so the sum is computed in long; for example,
        // (0, 1, 30, 0, 0) gives 36,000,000,000 + 18,000,000,000 = 54,000,000,000 ticks.
        this.ticks = days * TICKS_PER_DAY + hours * TICKS_PER_HOUR + minutes * TICKS_PER_MINUTE
                + seconds * TICKS_PER_SECOND + milliseconds * TICKS_PER_MILLISECOND;
    }

    public static CallbackHandle fromTicks(long ticks) {
        return new CallbackHandle(ticks);
    }

    /**
     * The span of the given number of days, to the nearest millisecond.
     */
    public static CallbackHandle fromDays(double days) {
        // 0.5 days is 43,200,000 ms, or 432,000,000,000 ticks; any part below a millisecond is
        // rounded away.
        return new CallbackHandle(Math.round(days * 86400000.0) * TICKS_PER_MILLISECOND);
    }

    /** Whether the time elapsed is still short of the limit (a pool keeps an item idle for less than its limit). */
    public static boolean isElapsed(CallbackHandle elapsed, CallbackHandle limit) {
        // Equal spans give false, since the comparison is strict.
        return compare(elapsed, limit) < 0;
    }

    public static int compare(CallbackHandle a, CallbackHandle b) {
        return Long.compare(a.ticks, b.ticks);
    }

    public long getTicks() {
        return ticks;
    }

    public double getTotalMilliseconds() {
        return (double) ticks / TICKS_PER_MILLISECOND;
    }

    public double getTotalMillis() {
        return getTotalMilliseconds();
    }

    public double getTotalSeconds() {
        return (double) ticks / TICKS_PER_SECOND;
    }

    public CallbackHandle Clone() {
        return new CallbackHandle(ticks);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CallbackHandle && ((CallbackHandle) obj).ticks == ticks;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low 32, as Long.hashCode does.
        return (int) (ticks ^ (ticks >>> 32));
    }

    /**
     * The span as [-][d.]hh:mm:ss[.fffffff].
     */
    @Override
    public String toString() {
        long t = Math.abs(ticks);
        StringBuilder text = new StringBuilder();
        if (ticks < 0) {
            text.append('-');
        }
        // Whole days print only when nonzero, so hours are taken modulo 24; 54,000,000,005 ticks
        // prints as 01:30:00.0000005.
        long days = t / TICKS_PER_DAY;
        if (days != 0) {
            text.append(days).append('.');
        }
        text.append(String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", t / TICKS_PER_HOUR % 24, t / TICKS_PER_MINUTE % 60,
                t / TICKS_PER_SECOND % 60));
        // The seven-digit fraction is whatever ticks remain below a whole second; it is left out
        // when that remainder is zero.
        long fraction = t % TICKS_PER_SECOND;
        if (fraction != 0) {
            text.append(String.format(java.util.Locale.ROOT, ".%07d", fraction));
        }
        return text.toString();
    }
}
