package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class Stopwatch
{

	public static final long TICKS_PER_SECOND = 10000000;

	public static final boolean INITIAL_FLAG = false;

	private long accumulatedTicks = 0;

	private long startTicks = 0;

	private boolean running = INITIAL_FLAG;

	/**
	 * Returns still running Stopwatch.
	 *
	 * @return Still running Stopwatch.
	 */
	public static Stopwatch startNew()
	{
		Stopwatch sw = new Stopwatch();
		sw.start();
		return sw;
	}

    public static String decodeString(Object s) {
		String str = (String)s;
		int len  = str.length();
		char[] buffer = new char[len];
		// starting from the last character, XOR alternately with 37 and 94
		for (int i = len - 1; i >= 0; i--) {
			buffer[i] = (char)(str.charAt(i) ^ 37);
			i--;
			if(i < 0) break;
			buffer[i] = (char)(str.charAt(i) ^ 94);
		}
		return new String(buffer);
	}
	/**
     * Gets current value of tick counter.
     *
     * @return Current tick count.
     */
    public static long nowTicks()
    {
        DateTime now = DateTime.getNow();
        return now.getTicks();
    }

    /**
     * Stops, resets, and restarts measuring elapsed time.
     */
    public final void restart()
    {
        this.startTicks = Stopwatch.nowTicks();
        this.accumulatedTicks = 0;
        this.running = true;
    }

    /**
     * Stops measuring elapsed time.
     */
    public final void stop()
    {
        if (this.running)
        {
            this.accumulatedTicks += Stopwatch.nowTicks() - this.startTicks;
            this.running = false;
        }
    }

    /**
     * Starts measuring elapsed time; elapsed time is updated when the stopwatch is stopped.
     */
    public final void start()
    {
        if (!this.running)
        {
            this.startTicks = Stopwatch.nowTicks();
            this.running = true;
        }
    }

    /**
     * Stops measuring elapsed time and resets elapsed time.
     */
    public final void reset()
    {
        this.accumulatedTicks = 0;
        this.running = false;
    }

    /**
     * Gets the total elapsed time measured by the stopwatch, in tick count.
     */
    public final long getElapsedTicks()
    {
        if (this.running)
        {
            return Stopwatch.nowTicks() - this.startTicks +
            	this.accumulatedTicks;
        }
        else
        {
            return this.accumulatedTicks;
        }
    }

    /**
     * Gets the total elapsed time measured by the stopwatch.
     */
    public final CallbackHandle getElapsed()
    {
        return CallbackHandle.fromTicks(this.getElapsedTicks());
    }

    /**
     * Gets the total elapsed time measured by the stopwatch, in milliseconds.
     */
    public final long getElapsedMillis()
    {
        return  (long)getElapsed().getTotalMillis();
    }

    /**
     * Gets indication of whether stopwatch is running.
     */
    public final boolean isRunning()
    {
        return this.running;
    }
}
