/*
 * Wraps a Context7 core and holds six options locally while the core reports not healthy. Each
 * setter either writes its option to the core or stores it in a field and sets a dirtyMask bit.
 * Each getter returns that field while its bit is set and otherwise reads the core. applyOptions,
 * also reached from setNamedOption and the String constructor, tries the candidate addresses on
 * fresh cores and then flushes the stored options. applyOptions, applyOption and getLazyOptions
 * throw once closed is set.
 */
package com.spire.pdf.packages;

/**
 * Wrapper around a {@link Context7}.
 *
 * <p>Option values set while the core is not ready are stored locally and
 * marked in {@code dirtyMask}; they are forwarded to the core once
 * {@link #applyOptions(IpAddress2[], int)} has succeeded.</p>
 *
 * @see DeflateStream
 */
public class ConfigurableConnection implements Disposable2 {
    /** Underlying core. */
    private Context7 core;

    /** Lazily-created DeflateStream over the core. */
    private DeflateStream cachedOptions;

    /** Set to {@code true} by {@link #release(boolean)}. */
    private boolean closed;

    /** Bit-mask of the options stored locally and not yet forwarded to the core. */
    private long dirtyMask;

    /** Stored value of option 4097. */
    private int level;

    /** Stored value of option 4101. */
    private int maxSize;

    /** Stored value of option (6, 1). */
    private boolean noDelay;

    /** Set after an option has been applied; cleared when the core is replaced or released. */
    private boolean active;

    /** Stored value of option 128. */
    private CounterFlags handler;

    /** Stored value of option 4098. */
    private int timeout;

    /** Stored value of option 4102. */
    private int priority;


    public ConfigurableConnection() {
        this.resetWith(2);
        this.core.loadKeyValue(new ElementRef(IpAddress2.ZERO, 0));
    }

    /**
     * Only families 2 and 23 are accepted: family 2 loads ZERO and family 23 loads
     * IPV4_FROM_ENCODED, each with 0. Any other value throws ArgumentException before a core
     * exists.
     */
    public ConfigurableConnection(int family) {
        if (family == 2 || family == 23) {
            this.resetWith(family);
            IpAddress2 addr = IpAddress2.ZERO;
            if (family == 23) {
                addr = IpAddress2.IPV4_FROM_ENCODED;
            }
            this.core.loadKeyValue(new ElementRef(addr, 0));
        } else {
            throw new ArgumentException(DoubleByteEncoder2.decodeString(""), SettingsTable.decodeString(""));
        }
    }

    public ConfigurableConnection(ElementRef o) {
        this.resetWith(o.getAddressFamily());
        this.core.loadKeyValue(o);
    }

    /**
     * Adopts p as it is: no reset, no address is loaded and active stays false.
     */
    public ConfigurableConnection(Context7 p) {
        this.core = p;
    }

    /**
     * No core exists until applyOptions builds one for a resolved candidate.
     */
    public ConfigurableConnection(String h, int p) {
        this.setNamedOption(h, p);
    }

    /**
     * Closes the current core before building the new one, so only one core is held. Clears active
     * because no option has been applied to the new core yet.
     */
    private void resetWith(int family) {
        this.active = false;
        if (this.core != null) {
            this.core.close();
            this.core = null;
        }

        this.core = new Context7(family, 1, 6);
    }

    private void checkNotClosed() {
        if (this.closed) {
            throw new DisposedObjectException(TypeUtil.typeOf(this.getClass()).getFullName());
        }
    }

    /**
     * dirtyMask is cleared before the setters run, so if the core is still not healthy each setter
     * stores its value and sets its bit again instead of losing it. Options are replayed in the
     * fixed order handler, no-delay, timeout, priority, level, max size.
     */
    private void applyPendingOptions() {
        long bits = this.dirtyMask;
        this.dirtyMask = 0L;
        if ((OptionFlags.HANDLE & bits) != 0L) {
            this.setHandler(this.handler);
        }

        if ((OptionFlags.NO_DELAY & bits) != 0L) {
            this.setNoDelay(this.noDelay);
        }

        if ((OptionFlags.TIMEOUT & bits) != 0L) {
            this.setTimeout(this.timeout);
        }

        if ((OptionFlags.PRIORITY & bits) != 0L) {
            this.setPriority(this.priority);
        }

        if ((OptionFlags.LEVEL & bits) != 0L) {
            this.setLevel(this.level);
        }

        if ((bits & OptionFlags.MAX_SIZE) != 0L) {
            this.setMaxSize(this.maxSize);
        }

    }

    public void setHandler(CounterFlags host) {
        if (!this.core.isHealthy()) {
            this.handler = host;
            this.dirtyMask |= OptionFlags.HANDLE;
        } else {
            this.core.setOptionValue('\uffff', 128, host);
        }

    }

    /**
     * Example: setNoDelay(true) on a core that is not healthy sets NO_DELAY, so this returns true
     * from the field. After the flush clears the bit, the value is read back from the core as
     * option (6, 1).
     */
    public boolean isNoDelay() {
        return ((this.dirtyMask & OptionFlags.NO_DELAY) != 0L)
                ? this.noDelay : ((Boolean)this.core.getOptionValue(6, 1));
    }

    public void close() {
        this.dispose();
    }

    /**
     * The previous core is not closed. The cached DeflateStream is dropped so the next
     * getLazyOptions wraps p, while active and dirtyMask are left as they are.
     */
    public void attachCore(Context7 p) {
        this.core = p;
        this.cachedOptions = null;
    }

    public void setNamedOption(String name, int port) {
        IpAddress2[] hosts = DnsResolver.resolveAddresses(name);
        this.applyOptions(hosts, port);
    }

    /**
     * Only the first call has any effect. With false, as from finalize, it only sets closed. With
     * true it closes the cached DeflateStream if one exists and leaves the core field set. Only
     * when no stream was created is the core closed and nulled.
     */
    public void release(boolean releaseHandles) {
        if (!this.closed) {
            this.closed = true;
            if (releaseHandles) {
                DeflateStream p = this.cachedOptions;
                this.cachedOptions = null;
                if (p != null) {
                    p.close();
                    this.active = false;
                } else if (this.core != null) {
                    this.core.close();
                    this.core = null;
                }
            }

        }
    }

    public int getTimeout() {
        return ((this.dirtyMask & OptionFlags.TIMEOUT) != 0L)
                ? this.timeout : (Integer)this.core.getOptionValue('\uffff', 4098);
    }

    public boolean isCoreReady() {
        return this.core.isHealthy();
    }

    public boolean isCoreClosed() {
        return this.core.isExclusive();
    }


    public int getMaxSize() {
        return ((this.dirtyMask & OptionFlags.MAX_SIZE) != 0L)
                ? this.maxSize : (Integer)this.core.getOptionValue('\uffff', 4101);
    }

    /**
     * Delegates straight to the core with no closed check, reset or option flush, as do
     * invokeNamed and invokeSingle.
     */
    public TaskHandle invokeWithArgs(IpAddress2[] target, int port, CompletionCallback cb, Object state) {
        return this.core.beginOpenAddresses(target, port, cb, state);
    }

    public CounterFlags getHandler() {
        return ((this.dirtyMask & OptionFlags.HANDLE) != 0L)
                ? this.handler : (CounterFlags)this.core.getOptionValue('\uffff', 128);
    }

    public int getPriority() {
        return ((this.dirtyMask & OptionFlags.PRIORITY) != 0L)
                ? this.priority : (Integer)this.core.getOptionValue('\uffff', 4102);
    }

    /**
     * Because checkNotClosed sits in finally, it runs even when setKey throws, and on a closed
     * wrapper its DisposedObjectException replaces that exception. active is set only when setKey
     * returns normally.
     */
    public void applyOption(ElementRef opt) {
        try {
            this.core.setKey(opt);
            this.active = true;
        } finally {
            this.checkNotClosed();
        }

    }

    public int getCoreState() {
        return this.core.getLength();
    }

    public Context7 getCore() {
        return this.core;
    }

    public void setOptionValue(IpAddress2 ip, int port) {
        this.applyOption(new ElementRef(ip, port));
    }

    public void addListener(TaskHandle listener) {
        this.core.completeOperation(listener);
    }

    public int getLevel() {
        return ((this.dirtyMask & OptionFlags.LEVEL) != 0L)
                ? this.level : (Integer)this.core.getOptionValue('\uffff', 4097);
    }

    public TaskHandle invokeNamed(String host, int port, CompletionCallback cb, Object state) {
        return this.core.beginOpenByName(host, port, cb, state);
    }

    public void setPriority(int priority) {
        if (!this.core.isHealthy()) {
            this.priority = priority;
            this.dirtyMask |= OptionFlags.PRIORITY;
        } else {
            this.core.setOptionInt('\uffff', 4102, priority);
        }

    }

    /**
     * An empty array returns at once without creating a core or flushing options.
     */
    public void applyOptions(IpAddress2[] candidates, int port) {
        this.checkNotClosed();
        if (candidates == null) {
            throw new NullValueException(DoubleByteEncoder2.decodeString(""));
        } else {
            // Try each candidate in turn; only the failure of the last one is rethrown.
            for(int i = 0; i < ArrayBase2.asVector(candidates).getLength(); ++i) {
                try {
                    IpAddress2 ip = candidates[i];
                    // ZERO and IPV4_FROM_ENCODED are refused as targets by throwing
                    // PdfException10(10049), which the catch below handles like any other failure.
                    if (!ip.equals(IpAddress2.ZERO) && !ip.equals(IpAddress2.IPV4_FROM_ENCODED)) {
                        // Each attempt starts on a new core of the candidate's family with a local
                        // ElementRef loaded into it. Families other than 2 and 23 throw
                        // UnsupportedFeatureException.
                        this.resetWith(ip.getAddressFamily());
                        if (ip.getAddressFamily() == 2) {
                            this.core.loadKeyValue(new ElementRef(IpAddress2.ZERO, 0));
                        } else if (ip.getAddressFamily() == 23) {
                            this.core.loadKeyValue(new ElementRef(IpAddress2.IPV4_FROM_ENCODED, 0));
                        } else {
                            throw new UnsupportedFeatureException(SettingsTable.decodeString(""));
                        }

                        this.applyOption(new ElementRef(ip, port));
                        // Stored options are flushed only onto the core that has just accepted the
                        // candidate.
                        if (this.dirtyMask != 0L) {
                            this.applyPendingOptions();
                        }

                        return;
                    }

                    throw new PdfException10(10049);
                } catch (RuntimeException ex) {
                    // Every failure leaves a fresh family-2 core behind. Example: if candidates 0
                    // and 1 fail and 2 succeeds, only candidate 2's core remains. If all three
                    // fail, the exception from candidate 2 is rethrown.
                    this.resetWith(2);
                    if (i == ArrayBase2.asVector(candidates).getLength() - 1) {
                        throw ex;
                    }
                }
            }
        }
    }

    public void setEnabled(boolean v) {
        this.core.setExclusiveFlag(v);
    }

    /**
     * close() also ends here, which releases the stream or core and then removes this object from
     * HandleRegistry.
     */
    @Override
    public void dispose() {
        this.release(true);
        HandleRegistry.unregister(this);
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Passes false, so finalization closes neither the stream nor the core.
     */
    @Override
    public void finalize() throws Throwable {
        this.release(false);
        super.finalize();
    }

    public void setActive(boolean v) {
        this.active = v;
    }

    public TaskHandle invokeSingle(IpAddress2 target, int port, CompletionCallback cb, Object state) {
        return this.core.beginOpenAddress(target, port, cb, state);
    }

    public void setNoDelay(boolean value) {
        if (!this.core.isHealthy()) {
            this.noDelay = value;
            this.dirtyMask |= OptionFlags.NO_DELAY;
        } else {
            this.core.setOptionInt(6, 1, value ? 1 : 0);
        }

    }

    public void setMaxSize(int size) {
        if (!this.core.isHealthy()) {
            this.maxSize = size;
            this.dirtyMask |= OptionFlags.MAX_SIZE;
        } else {
            this.core.setOptionInt('\uffff', 4101, size);
        }

    }

    public void setLevel(int level) {
        if (!this.core.isHealthy()) {
            this.level = level;
            this.dirtyMask |= OptionFlags.LEVEL;
        } else {
            this.core.setOptionInt('\uffff', 4097, level);
        }

    }

    public void setTimeout(int timeout) {
        if (!this.core.isHealthy()) {
            this.timeout = timeout;
            this.dirtyMask |= OptionFlags.TIMEOUT;
        } else {
            this.core.setOptionInt('\uffff', 4098, timeout);
        }

    }

    /**
     * The stream is created over the current core once and then reused. Because the closed check
     * runs in finally, a closed wrapper may create and cache a stream before it throws
     * DisposedObjectException.
     */
    public DeflateStream getLazyOptions() {
        DeflateStream stream;
        try {
            if (this.cachedOptions == null) {
                this.cachedOptions = new DeflateStream(this.core, true);
            }

            stream = this.cachedOptions;
        } finally {
            this.checkNotClosed();
        }

        return stream;
    }
}
