package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.lang.Event;

/**
 * Repetitively calls your callback on a regular interval.
 */
public class PeriodicTimer implements Disposable2
{
    private ScheduledTimer timerTask;

    private TickHandler callback;

    /**
     * The period in milliseconds.
     */
    private double period = 100;

    /**
     * Executes at a fixed rate by default.
     */
    private boolean fixedRate = true;

    /**
     * A lock object.
     */
    private Object lock = new Object();

    /**
     * Creates an instance with a period of 100 ms.
     */
    public PeriodicTimer()
    {
        this(TypeUtil.convertToDouble(Integer.valueOf(100), 9));
    }

    /**
     * Creates an instance with the specified period.
     *
     * @param period Period in milliseconds.
     */
    public PeriodicTimer(double period)
    {
        if (period > 2147483647)
        {
            throw new ArgumentException(
                StringUtils2.concatAll(CertificateSigner.decodeXor(""),
                    DoubleFormatter.format(period)),
                StreamException.decode(""));
        }
        fixedRate = true;
        setPeriod(period);
    }

    /**
     * Sets the callback executed on each tick of the specified timer and returns it.
     */
    public static TickHandler setCallback(PeriodicTimer timer, TickHandler value)
    {
        timer.callback = value;
        return value;
    }

    public static void fireTick(Object timer)
    {
        PeriodicTimer timerObj = (PeriodicTimer) timer;
        if (timerObj.isRunning())
        {
            TickHandler callback = timerObj.callback;
            if (!timerObj.fixedRate)
            {
                timerObj.setRunning(false);
            }

            if (callback != null)
            {
                ReferenceNode args = new ReferenceNode(DateTime.getNow().Clone());
                try
                {
                    callback.invoke(timerObj, args);
                }
                catch (RuntimeException ex)
                {
                    // ignore callback exceptions.
                }
            }
        }
    }

    /**
     * Gets a value indicating whether the timer is running.
     */
    public boolean isRunning()
    {
        synchronized (lock)
        {
            boolean isRunning = (timerTask != null) ? true : false;
            return isRunning;
        }
    }

    /**
     * Stops the periodic execution.
     */
    public void stop()
    {
        setRunning(false);
    }

    ///   Stops the periodic execution if the specified value `stop` is `true`.
    
    ///   @param stop `true` if the internal timer should be stopped, `false` if
    ///   the internal timer should be continued.
    
    public void stopIf(boolean stop)
    {
        if (stop)
        stop();
    }

    /**
     * Sets the period between two ticks.
     *
     * @param value The new period, in milliseconds. Must be greater than 0.
     *
     * @exception ArgumentException <i>value</i> is not greater than 0.
     */
    public void setPeriod(double value)
    {
        if (value <= 0)
        {
            throw new ArgumentException(
              StringUtils2.concatAll(CertificateSigner.decodeXor(""),
              DoubleFormatter.format(value)));
        }

        synchronized (lock)
        {
            this.period = value;
            if (timerTask != null)
            {
                int num = 0;
                timerTask.change(TypeUtil.convertNumber(this.period, 14), (fixedRate)?TypeUtil.convertNumber(Double.valueOf(this.period), 14):num);
            }
        }
    }

    /**
     * Starts or stops the internal timer.
     *
     * @param value `true` to start the timer, `false` to stop it.
     */
    public void setRunning(boolean value) {

        int num = 0;
        synchronized (lock) {
            if ((timerTask != null) != value) {
                if (value) {
                    timerTask = new ScheduledTimer( new TimerCallback(this), this, TypeUtil.convertNumber(Double.valueOf(period), 14), (fixedRate)?TypeUtil.convertNumber(Double.valueOf(period), 14):num);
                } else {
                    timerTask.dispose();
                    timerTask = null;
                }
            }
        }
    }

    public final Event<TickHandler> tickEvent = new TickHandlerEvent(this);

    /**
     * Starts the periodic execution.
     * <remarks>The execution repeats at the period by default; call
     * setFixedRate(false) before this method to fire only once.
     * </remarks>
     */
    public void start()
    {
        setRunning(true);
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onStart()
    {
    }

    /**
     * Stops the periodic execution.
     */
    public void pause()
    {
        setRunning(false);
    }

    /**
     * Disposes this class instance; stops the internal timer and suppresses further finalization.
     */
    @Override
    public void dispose()
    {
        stopIf(true);
        HandleRegistry.suppressFinalize( this );
    }


    ///   Called by the garbage collector before this class instance is reclaimed.
    
    @Override
    public void finalize() throws Throwable
    {
        stopIf(false);
        super.finalize();
    }

    /**
     * Gets the period.
     */
    public double getPeriod()
    {
        return period;
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onStop()
    {
    }

    /**
     * Gets whether the timer keeps repeating at the period; otherwise it stops after the first tick.
     */
    public boolean isFixedRate() {
        return fixedRate;
    }

    /**
     * Sets whether the timer keeps repeating at the period.
     *
     * @param value `true` to repeat, `false` to stop after the first tick.
     */
    public void setFixedRate(boolean value) {
        this.fixedRate = value;
    }
}
