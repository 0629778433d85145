/*
 * Holds the shared state of a flate stream: input and output windows, byte totals and a running
 * checksum, plus one of two workers, the engine or the hub, each of which receives this object
 * when it is initialised. The constructor or an init method picks the side, and each init reports
 * an error if the other side is still set, so finishEngine or finishHub should clear one before
 * the other starts. Calls such as engineFlush, hubProcess and hubDrain delegate to the active
 * side, while copyOutput and readOutput move bytes between the worker and the caller's buffers.
 */
package com.spire.pdf.packages;

public final class FlateStream
{
    public String label;
    /**
     * Running counts: totalIn grows by each chunk readOutput hands out, and totalOut grows by each
     * chunk copyOutput moves.
     */
    public long totalIn;
    public long totalOut;
    /**
     * Caller's output window: copyOutput writes at outOffset and never more than outRemaining
     * bytes, advancing the one and shrinking the other.
     */
    public byte[] outBuffer;
    public int outOffset;
    public int outRemaining;
    /**
     * Caller's input window: readOutput takes bytes from inBuffer at inOffset, at most inAvailable
     * of them.
     */
    public int inAvailable;
    public byte[] inBuffer;
    public int inOffset;
    /**
     * Running checksum, folded over input bytes in readOutput only when the engine reports that it
     * uses one.
     */
    public long checksum;
    public FlateEngine engine;
    public ZlibInflater hub;
    /**
     * Settings read by initEngine. Both constructors set them to 6, 15 and 0, and the init
     * variants overwrite level and windowBits before starting.
     */
    public int level;
    public int windowBits;
    public int strategy;

    public FlateStream()
    {
        this.level = 6;
        this.windowBits = 15;
        this.strategy = 0;

    }

    /**
     * Direction 0 starts the engine and 1 starts the hub, both with the default settings and
     * nowrap set; any other value starts neither and only reports an error.
     */
    public FlateStream(int direction)
    {
        this.level = 6;
        this.windowBits = 15;
        this.strategy = 0;
        if (direction == 0)
        {
            if (this.initEngineDefault() != 0)
            {
                // The exception is caught right here and its stack trace printed; it does not
                // reach the caller.
                try
                {
                    throw new CryptoException2(MessageResolver.decodeString(""));
                }
                catch (CryptoException2 exception)
                {
                    exception.printStackTrace();
                }

            }

        }
        else if (direction == 1)
        {
            if (this.initDefault() != 0)
            {
                try
                {
                    throw new CryptoException2(InflaterState2.decodeString(""));
                }
                catch (CryptoException2 exception)
                {
                    exception.printStackTrace();
                }

            }

        }
        else
        {
            try
            {
                throw new CryptoException2(MessageResolver.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }

    }

    /**
     * Creates a fresh engine with the current level, windowBits and strategy, passing this object
     * to its init, and returns the init status. It expects no hub to be active and reports an
     * error if one is.
     */
    private int initEngine(final boolean nowrap)
    {
        if (this.hub != null)
        {
            try
            {
                throw new CryptoException2(InflaterState2.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        this.engine = new FlateEngine();
        this.engine.setNowrap(nowrap);
        return this.engine.init(this, this.level, this.windowBits, this.strategy);
    }

    /**
     * Starts the hub with the stored windowBits and the given nowrap flag.
     */
    public int initHubDefault(final boolean nowrap)
    {
        return this.initHub(this.windowBits, nowrap);
    }

    /**
     * Hands one processing step with the given flush mode to the hub and returns its status; the
     * hub must already be started.
     */
    public int hubProcess(final int flush)
    {
        if (this.hub == null)
        {
            try
            {
                throw new CryptoException2(MessageResolver.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        return this.hub.inflate(flush);
    }

    /**
     * Starts the hub with the stored windowBits and nowrap set, via initHubBits.
     */
    public int initDefault()
    {
        return this.initHubBits(this.windowBits);
    }

    /**
     * Moves as many pending engine bytes as the output window allows into outBuffer. Example: 10
     * pending bytes with outRemaining 4 copies 4, leaving pendingCount 6, pendingOffset advanced
     * by 4 and outRemaining 0; the rest goes out on a later call.
     */
    public void copyOutput()
    {
        int length = this.engine.pendingCount;
        if (length > this.outRemaining)
        {
            length = this.outRemaining;
        }
        // Nothing moves when the engine has no pending bytes or the output window is full.
        if (length != 0)
        {
            // Checks that both the source and target ranges fit their arrays before copying; a
            // failed check is only reported, not thrown out.
            if (this.engine.pendingBuffer.length <= this.engine.pendingOffset || this.outBuffer.length <= this.outOffset || this.engine.pendingBuffer.length < this.engine.pendingOffset + length || this.outBuffer.length < this.outOffset + length)
            {
                try
                {
                    throw new CryptoException2(StringUtils2.format(InflaterState2.decodeString(""), Integer.valueOf(this.engine.pendingBuffer.length), Integer.valueOf(this.engine.pendingCount)));
                }
                catch (CryptoException2 exception)
                {
                    exception.printStackTrace();
                }

            }
            System.arraycopy(this.engine.pendingBuffer, this.engine.pendingOffset, this.outBuffer, this.outOffset, length);
            this.outOffset += length;
            this.engine.pendingOffset += length;
            this.totalOut += length;
            this.outRemaining -= length;
            this.engine.pendingCount -= length;
            // Rewinds the offset once the pending area is empty, so the next copy reads from the
            // start of pendingBuffer.
            if (this.engine.pendingCount == 0)
            {
                this.engine.pendingOffset = 0;
            }
        }
    }

    /**
     * Records windowBits, then replaces the hub with a new one built with the given nowrap flag
     * and returns its init status; it expects no engine to be active.
     */
    public int initHub(final int windowBits, final boolean nowrap)
    {
        this.windowBits = windowBits;
        if (this.engine != null)
        {
            try
            {
                throw new CryptoException2(InflaterState2.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        this.hub = new ZlibInflater(nowrap);
        return this.hub.init(this, windowBits);
    }

    /**
     * Ends the hub and drops the reference, so a later init of the engine is not blocked by it;
     * returns the hub's end status.
     */
    public int finishHub()
    {
        if (this.hub == null)
        {
            try
            {
                throw new CryptoException2(InflaterState2.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        final int result = this.hub.end();
        this.hub = null;
        return result;
    }

    /**
     * Sets level and windowBits, then starts the engine with the given nowrap flag.
     */
    public int initEngineWith(final int level, final int windowBits, final boolean nowrap)
    {
        this.level = level;
        this.windowBits = windowBits;
        return this.initEngine(nowrap);
    }

    /**
     * Same as initEngineWith, but with nowrap always set.
     */
    public int initEngineRaw(final int level, final int windowBits)
    {
        this.level = level;
        this.windowBits = windowBits;
        return this.initEngine(true);
    }

    /**
     * Ends the engine and clears the field, which frees the way for initHub; returns the engine's
     * end status.
     */
    public int finishEngine()
    {
        if (this.engine == null)
        {
            try
            {
                throw new CryptoException2(InflaterState2.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        final int result = this.engine.end();
        this.engine = null;
        return result;
    }

    /**
     * Passes the buffer to setDictionary of the active side, the hub taking precedence; with
     * neither side started it reports an error and returns 0.
     */
    public int writeInput(final byte[] buf)
    {
    	int result;
        if (this.hub != null)
        {
            result = this.hub.setDictionary(buf);
        }
        else if (this.engine != null)
        {
        	result = this.engine.setDictionary(buf);
        }
        else
        {
        	result=0;
            try
            {
                throw new CryptoException2(MessageResolver.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Changes only the level; windowBits keeps its current value and nowrap is set.
     */
    public int initEngineLevel(final int level)
    {
        this.level = level;
        return this.initEngine(true);
    }

    /**
     * Hands a flush with the given mode to the engine and returns its status.
     */
    public int engineFlush(final int strategy)
    {
        if (this.engine == null)
        {
            try
            {
                throw new CryptoException2(MessageResolver.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        return this.engine.flush(strategy);
    }

    public long getChecksum()
    {
        return this.checksum;
    }

    /**
     * Asks the hub for a sync flush and returns its status.
     */
    public int hubDrain()
    {
        if (this.hub == null)
        {
            try
            {
                throw new CryptoException2(MessageResolver.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        return this.hub.syncFlush();
    }

    /**
     * Despite writing into readBuf, this reads from the input window: it copies up to length bytes
     * from inBuffer at inOffset and returns how many. Example: inAvailable 100 and length 30 give
     * n 30, leaving inAvailable 70, with inOffset and totalIn each 30 further on.
     */
    public int readOutput(final byte[] readBuf, final int offset, final int length)
    {
        int n = this.inAvailable;
        n = ((n > length) ? length : n);
        if (n == 0)
        {
        	n=0;
        }
        else
        {
            this.inAvailable -= n;
            // The checksum covers exactly the bytes about to be handed out, before inOffset moves
            // past them.
            if (this.engine.usesChecksum())
            {
                this.checksum = ChecksumUtil.updateChecksum(this.checksum, this.inBuffer, this.inOffset, n);
            }
            System.arraycopy(this.inBuffer, this.inOffset, readBuf, offset, n);
            this.inOffset += n;
            this.totalIn += n;
        }

        return n;
    }

    public int initEngineStrategy(final int strategy, final boolean nowrap)
    {
        this.level = strategy;
        return this.initEngine(nowrap);
    }

    /**
     * Resets the engine; it must already be started.
     */
    public void resetEngine()
    {
        if (this.engine == null)
        {
            try
            {
                throw new CryptoException2(MessageResolver.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        this.engine.reset();
    }

    /**
     * Starts the engine with the stored settings and nowrap set.
     */
    public int initEngineDefault()
    {
        return this.initEngine(true);
    }

    /**
     * Passes a new level and strategy to the running engine without storing them in this object's
     * fields; returns the engine's status.
     */
    public int engineParams(final int level, final int strategy)
    {
        if (this.engine == null)
        {
            try
            {
                throw new CryptoException2(InflaterState2.decodeString(""));
            }
            catch (CryptoException2 exception)
            {
                exception.printStackTrace();
            }

        }
        return this.engine.setParams(level, strategy);
    }

    /**
     * Stores windowBits and starts the hub with nowrap set.
     */
    public int initHubBits(final int windowBits)
    {
        this.windowBits = windowBits;
        return this.initHub(windowBits, true);
    }

}
