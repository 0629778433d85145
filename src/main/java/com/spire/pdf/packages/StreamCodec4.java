/*
 * Wraps a Context7 engine with argument checks, a disposed guard and a streaming flag, building
 * the engine in resetEngine from the current mode and an optional starting key. Configuring a
 * target through addConfigured, addEntry or addByName sets streaming, after which decodeInto
 * rejects a per-call target and decodeStreaming becomes usable. Synchronous and asynchronous
 * processing, and setKey, each retry once after setting engine option (65535, 32, 1) when the
 * engine throws PdfException10 with code 10013. startStream allocates the 8192-byte buffer that
 * collectOutput later copies from, so startStream must run first. Members that call
 * ensureNotDisposed throw ObjectDisposedException after dispose.
 */
package com.spire.pdf.packages;

public class StreamCodec4 implements Disposable2 {
    /**
     * Replaced by resetEngine and closed and nulled by dispose or by addByName after its last
     * address fails; members without ensureNotDisposed use it directly.
     */
    private Context7 engine;
    /**
     * Set only by startStream; collectOutput copies its result out of this array.
     */
    private byte[] buffer;
    private boolean disposed = false;
    /**
     * True once a target is configured via addConfigured, or when set through setStreaming;
     * selects the no-target path in decodeInto and enables decodeStreaming.
     */
    private boolean streaming = false;
    /**
     * Passed to the Context7 constructor and chooses between the level-0/ByteKeyHolder and
     * level-41/GroupValue option paths; 2 unless a constructor or addByName changes it.
     */
    private int mode = 2;

    public StreamCodec4() {
        // Mode 2 with no initial key.
        this(2, false);
    }

    /**
     * Always mode 2; i must lie in 0–65535 and is paired with IpAddress2.ZERO as the initial key.
     */
    public StreamCodec4(int i, float f) {
        if (i < 0 || i > 65535) {
            throw new CalendarException(PssSignature.decodeString(""));
        }
        this.mode = 2;
        resetEngine(new ElementRef(IpAddress2.ZERO, i));
    }

    /**
     * Accepts only mode 2 or 23; for example i = 5 throws ArgumentException before any engine
     * exists.
     */
    public StreamCodec4(int i, boolean z) {
        if (i != 2 && i != 23) {
            throw new ArgumentException(PssSignature.decodeString(""), ErrorStrings.decodeString(""));
        }
        this.mode = i;
        resetEngine(null);
    }

    public StreamCodec4(int i, int family) {
        if (family != 2 && family != 23) {
            throw new ArgumentException(PssSignature.decodeString(""), ErrorStrings.decodeString(""));
        }
        if (i < 0 || i > 65535) {
            throw new CalendarException(PssSignature.decodeString(""));
        }
        this.mode = family;
        // Mode 2 pairs i with IpAddress2.ZERO and mode 23 with IpAddress2.IPV4_FROM_ENCODED, so
        // the initial key matches the chosen family.
        resetEngine(family == 2 ? new ElementRef(IpAddress2.ZERO, i) : new ElementRef(IpAddress2.IPV4_FROM_ENCODED, i));
    }

    public StreamCodec4(ElementRef elementRef) {
        if (elementRef == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        // The mode must be taken from the key before resetEngine, which builds the engine from it.
        this.mode = elementRef.getAddressFamily();
        resetEngine(elementRef);
    }

    public StreamCodec4(String str, int i) {
        if (str == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        if (i < 0 || i > 65535) {
            throw new CalendarException(PssSignature.decodeString(""));
        }
        // The engine is built with the default mode 2 before addByName sets mode from each
        // resolved address, and it is not rebuilt afterwards.
        resetEngine(null);
        addByName(str, i);
    }

    /**
     * i is the range-checked value for the mode-2 initial key.
     */
    public static StreamCodec4 createSized(int i) {
        return new StreamCodec4(i, 0.0f);
    }

    /**
     * i becomes the mode, e.g. createBuffered(23) gives mode 23 and createBuffered(80) throws.
     */
    public static StreamCodec4 createBuffered(int i) {
        return new StreamCodec4(i, false);
    }

    /**
     * Processes the first i bytes of bArr from offset 0, through processRange with no target or
     * transformKeyedRange with one, and returns the engine's count.
     */
    private int encodeRetrying(byte[] bArr, int i, ElementRef elementRef) {
        int encryptWithKey;
        try {
            encryptWithKey = elementRef == null ? this.engine.processRange(bArr, 0, i, 0) : this.engine.transformKeyedRange(bArr, 0, i, 0, elementRef);
        } catch (PdfException10 e) {
            // on error 10013, set the option and retry once
            if (e.getErrorCode() != 10013) {
                throw e;
            }
            // A failure on the retry is not caught and reaches the caller.
            this.engine.setOptionInt(65535, 32, 1);
            encryptWithKey = elementRef == null ? this.engine.processRange(bArr, 0, i, 0) : this.engine.transformKeyedRange(bArr, 0, i, 0, elementRef);
        }
        return encryptWithKey;
    }

    /**
     * Asynchronous counterpart of encodeRetrying, returning the engine's TaskHandle with the same
     * single retry.
     */
    private TaskHandle encodeResult(byte[] bArr, int i, ElementRef elementRef, AsyncOptions asyncOptions, Object obj) {
        TaskHandle enqueueRead;
        try {
            enqueueRead = elementRef == null ? this.engine.beginProcess(bArr, 0, i, 0, asyncOptions, obj) : this.engine.beginSecondaryTransformKeyed(bArr, 0, i, 0, elementRef, asyncOptions, obj);
        } catch (PdfException10 e) {
            if (e.getErrorCode() != 10013) {
                throw e;
            }
            this.engine.setOptionInt(65535, 32, 1);
            enqueueRead = elementRef == null ? this.engine.beginProcess(bArr, 0, i, 0, asyncOptions, obj) : this.engine.beginSecondaryTransformKeyed(bArr, 0, i, 0, elementRef, asyncOptions, obj);
        }
        return enqueueRead;
    }

    /**
     * Sets the engine key with the same single retry on code 10013.
     */
    private void configureRetrying(final ElementRef elementRef) {
        try {
            this.engine.setKey(elementRef);
        } catch (PdfException10 e) {
            if (e.getErrorCode() != 10013) {
                throw e;
            }
            this.engine.setOptionInt(65535, 32, 1);
            this.engine.setKey(elementRef);
        }
    }

    private void ensureNotDisposed() {
        if (this.disposed) {
            throw new ObjectDisposedException(ObjectUtils.getType(this).getFullName());
        }
    }

    /**
     * Returns a new array with the first i bytes, used to trim drainAll's 65536-byte work array to
     * the count the engine reported.
     */
    private byte[] copyPrefix(byte[] bArr, int i) {
        byte[] bArr2 = new byte[i];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(bArr), 0, ArrayBase2.asVector(bArr2), 0, i);
        return bArr2;
    }

    /**
     * Closes any previous engine before creating the next, so only one is held; a key is loaded
     * only when non-null.
     */
    private void resetEngine(CipherKey cipherKey) {
        if (this.engine != null) {
            this.engine.close();
            this.engine = null;
        }
        this.engine = new Context7(this.mode, 2, 17);
        if (cipherKey != null) {
            this.engine.loadKeyValue(cipherKey);
        }
    }

    /**
     * In streaming mode a non-null target throws InvalidStateException and a null one takes the
     * configured path; otherwise the given target, possibly null, is passed through.
     */
    public int decodeInto(byte[] bArr, int i, ElementRef elementRef) {
        ensureNotDisposed();
        if (bArr == null) {
            throw new NullValueException(PssSignature.decodeString(""));
        }
        if (this.streaming) {
            if (elementRef != null) {
                throw new InvalidStateException(StringUtils2.concatAll(ErrorStrings.decodeString(""), PssSignature.decodeString("")));
            }
            return encodeRetrying(bArr, i, null);
        }
        return encodeRetrying(bArr, i, elementRef);
    }

    /**
     * Mode 2 only, else PdfException10(10045); both addresses go into one ByteKeyHolder under
     * option (0, 12).
     */
    public void setPairEntry(final IpAddress2 ipAddress2, final IpAddress2 ipAddress22) {
        ensureNotDisposed();
        if (this.mode != 2) {
            throw new PdfException10(10045);
        }
        this.engine.setOptionValue(0, 12, new ByteKeyHolder(ipAddress2, ipAddress22));
    }

    /**
     * Seeds a single-slot key array with (ZERO, 0) for the engine to replace, then returns that
     * key through elementRefArr[0], which needs at least one slot. A count of 100 yields a
     * 100-byte copy; a count of 65536 returns the array as is.
     */
    public byte[] drainAll(ElementRef[] elementRefArr) {
        ensureNotDisposed();
        byte[] bArr = new byte[65536];
        CipherKey[] cipherKeyArr = new CipherKey[1];
        cipherKeyArr[0] = new ElementRef(IpAddress2.ZERO, 0);
        int decryptWithKeyArray = this.engine.transformAll(bArr, cipherKeyArr);
        ElementRef elementRef = (ElementRef) cipherKeyArr[0];
        if (decryptWithKeyArray < ArrayBase2.asVector(bArr).getLength()) {
            bArr = copyPrefix(bArr, decryptWithKeyArray);
        }
        elementRefArr[0] = elementRef;
        return bArr;
    }

    /**
     * The seed key follows the mode as in startStream, and the engine's count sizes the copy taken
     * from this.buffer, so the handle is expected to come from startStream.
     */
    public byte[] collectOutput(TaskHandle taskHandle, ElementRef[] elementRefArr) {
        ensureNotDisposed();
        if (taskHandle == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        CipherKey[] cipherKeyArr = new CipherKey[1];
        cipherKeyArr[0] = this.mode == 2 ? new ElementRef(IpAddress2.ZERO, 0) : new ElementRef(IpAddress2.IPV4_FROM_ENCODED, 0);
        int resultKey = this.engine.awaitResultWithKey(taskHandle, cipherKeyArr);
        elementRefArr[0] = (ElementRef) cipherKeyArr[0];
        byte[] bArr = new byte[resultKey];
        ArrayBase2.copyFirst(ArrayBase2.asVector(this.buffer), ArrayBase2.asVector(bArr), resultKey);
        return bArr;
    }

    public void release() {
        dispose();
    }

    public void setFlushEnabled(boolean z) {
        this.engine.setFlushEnabled(z);
    }

    public void attachEngine(Context7 cipherHandle) {
        this.engine = cipherHandle;
    }

    /**
     * If resolution yields no addresses the loop never runs and nothing is configured; i2 and i3
     * always hold the same index.
     */
    public void addByName(String str, int i) {
        if (i < 0 || i > 65535) {
            throw new CalendarException(PssSignature.decodeString(""));
        }
        IpAddress2[] resolveAddresses = DnsResolver.resolveAddresses(str);
        int i2 = 0;
        int i3 = 0;
        // try each resolved address until one succeeds; rethrow on the last failure
        while (i2 < ArrayBase2.asVector(resolveAddresses).getLength()) {
            try {
                // mode follows each tried address's family, even for an attempt that then fails.
                this.mode = resolveAddresses[i3].getAddressFamily();
                addConfigured(new ElementRef(resolveAddresses[i3], i));
                return;
            } catch (RuntimeException e) {
                if (i3 == ArrayBase2.asVector(resolveAddresses).getLength() - 1) {
                    // Only the final failure closes the engine before rethrowing, leaving this
                    // object with no engine.
                    if (this.engine != null) {
                        this.engine.close();
                        this.engine = null;
                    }
                    throw e;
                }
                i2 = i3 + 1;
                i3 = i2;
            }
        }
    }

    public boolean isActive() {
        return this.engine.isActive();
    }

    /**
     * Uses only the first resolved address, so an empty result throws
     * ArrayIndexOutOfBoundsException; the disposed check happens in decodeInto.
     */
    public int decodeNamed(byte[] bArr, int i, String str, int i2) {
        IpAddress2[] resolveAddresses = DnsResolver.resolveAddresses(str);
        return decodeInto(bArr, i, new ElementRef(resolveAddresses[0], i2));
    }

    /**
     * The flag is set first so repeat calls do nothing; only the dispose path (z true) closes the
     * engine, while the finalizer path only marks it disposed.
     */
    public void disposeInternal(boolean z) {
        if (!this.disposed) {
            this.disposed = true;
            if (z) {
                if (this.engine != null) {
                    this.engine.close();
                }
                this.engine = null;
            }
        }
    }

    /**
     * Mode 23 only, else PdfException10(10045); i is converted by TypeUtil.convertTo(…, 9) and
     * stored with the address under option (41, 12).
     */
    public void setIndexedEntry(int i, IpAddress2 ipAddress2) {
        ensureNotDisposed();
        if (ipAddress2 == null) {
            throw new NullValueException(PssSignature.decodeString(""));
        }
        if (this.mode != 23) {
            throw new PdfException10(10045);
        }
        this.engine.setOptionValue(41, 12, new GroupValue(ipAddress2, TypeUtil.convertTo(Integer.valueOf(i), 9)));
    }

    /**
     * Unlike decodeInto, no streaming check is made and a null target is passed straight to
     * encodeResult.
     */
    public TaskHandle decodeWithCallback(byte[] bArr, int i, ElementRef elementRef, AsyncOptions asyncOptions, Object obj) {
        ensureNotDisposed();
        if (bArr == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        return encodeResult(bArr, i, elementRef, asyncOptions, obj);
    }

    public boolean isComplete() {
        return this.engine.isComplete();
    }

    public boolean needsInput() {
        return this.engine.needsInput();
    }

    public short getShortValue() {
        return this.engine.getShortOption();
    }

    public void setShortValue(short s) {
        this.engine.setShortOption(s);
    }

    public TaskHandle decode(byte[] bArr, int i, AsyncOptions asyncOptions, Object obj) {
        return decodeWithCallback(bArr, i, null, asyncOptions, obj);
    }

    /**
     * Each call allocates a fresh buffer, replacing the previous one, and starts a primary
     * transform that fills all 8192 bytes from offset 0.
     */
    public TaskHandle startStream(AsyncOptions asyncOptions, Object obj) {
        ensureNotDisposed();
        this.buffer = new byte[8192];
        CipherKey[] cipherKeyArr = new CipherKey[1];
        cipherKeyArr[0] = this.mode == 2 ? new ElementRef(IpAddress2.ZERO, 0) : new ElementRef(IpAddress2.IPV4_FROM_ENCODED, 0);
        return this.engine.beginPrimaryTransformWithParams(this.buffer, 0, 8192, 0, cipherKeyArr, asyncOptions, obj);
    }

    /**
     * Ends the asynchronous operation and returns the engine's count for it.
     */
    public int getCountOf(TaskHandle taskHandle) {
        ensureNotDisposed();
        if (taskHandle == null) {
            throw new NullValueException(PssSignature.decodeString(""));
        }
        return this.engine.endOperation(taskHandle);
    }

    public void writeRefEntry(final IpAddress2 ipAddress2) {
        ensureNotDisposed();
        if (ipAddress2 == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        // Mode 2 sets option 12 at level 0 with a ByteKeyHolder, any other mode at level 41 with a
        // GroupValue; writeEntryRef does the same under option 13.
        if (this.mode == 2) {
            this.engine.setOptionValue(0, 12, new ByteKeyHolder(ipAddress2));
        } else {
            this.engine.setOptionValue(41, 12, new GroupValue(ipAddress2));
        }
    }

    public void setNumberedEntry(IpAddress2 ipAddress2, int i) {
        ensureNotDisposed();
        if (ipAddress2 == null) {
            throw new NullValueException(PssSignature.decodeString(""));
        }
        // Unlike setIndexedEntry, a mode other than 23 returns silently instead of throwing.
        if (this.mode != 23) {
            return;
        }
        this.engine.setOptionValue(41, 13, new GroupValue(ipAddress2, TypeUtil.convertTo(Integer.valueOf(i), 9)));
    }

    public void addConfigured(ElementRef elementRef) {
        ensureNotDisposed();
        if (elementRef == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        // streaming is set only after setKey succeeds, so a failing key leaves the flag unchanged.
        configureRetrying(elementRef);
        this.streaming = true;
    }

    public int getCount() {
        return this.engine.getLength();
    }

    public Context7 getEngine() {
        return this.engine;
    }

    public void addEntry(IpAddress2 ipAddress2, int i) {
        if (ipAddress2 == null) {
            throw new NullValueException(PssSignature.decodeString(""));
        }
        // Checks 0–65535 before building the target, e.g. 70000 throws CalendarException.
        if (i < 0 || i > 65535) {
            throw new CalendarException(ErrorStrings.decodeString(""));
        }
        addConfigured(new ElementRef(ipAddress2, i));
    }

    public void setFastMode(boolean z) {
        this.engine.setFastMode(z);
    }

    public boolean isStreaming() {
        return this.streaming;
    }

    public boolean isReady() {
        return this.engine.isReady();
    }

    @Override
    public void dispose() {
        // Closes the engine, then asks GarbageCollector to skip finalize for this object.
        disposeInternal(true);
        GarbageCollector.suppressFinalize(this);
    }

    @Override
    public void finalize() throws Throwable {
        // false keeps the finalizer from closing the engine.
        disposeInternal(false);
        super.finalize();
    }

    public TaskHandle decodeNamedWithCallback(byte[] bArr, int i, String str, int i2, AsyncOptions asyncOptions, Object obj) {
        // Like decodeNamed, only the first resolved address is used.
        IpAddress2[] resolveAddresses = DnsResolver.resolveAddresses(str);
        return decodeWithCallback(bArr, i, new ElementRef(resolveAddresses[0], i2), asyncOptions, obj);
    }

    public void setStreaming(boolean z) {
        this.streaming = z;
    }

    public void writeByteEntry(IpAddress2 ipAddress2, int i) {
        ensureNotDisposed();
        if (ipAddress2 == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        // Accepts 0–255, e.g. 256 throws CalendarException; writeRefEntry runs first, then option
        // 10 is set at level 0 or 41 by mode.
        if (i < 0 || i > 255) {
            throw new CalendarException(PssSignature.decodeString(""));
        }
        writeRefEntry(ipAddress2);
        if (this.mode == 2) {
            this.engine.setOptionInt(0, 10, i);
        } else {
            this.engine.setOptionInt(41, 10, i);
        }
    }

    public void setBuffered(boolean z) {
        this.engine.setBuffered(z);
    }

    public void setCompact(boolean z) {
        this.engine.setCompact(z);
    }

    public void writeEntryRef(IpAddress2 ipAddress2) {
        ensureNotDisposed();
        if (ipAddress2 == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        if (this.mode == 2) {
            this.engine.setOptionValue(0, 13, new ByteKeyHolder(ipAddress2));
        } else {
            this.engine.setOptionValue(41, 13, new GroupValue(ipAddress2));
        }
    }

    public int decodeStreaming(byte[] bArr, int i) {
        ensureNotDisposed();
        if (bArr == null) {
            throw new NullValueException(ErrorStrings.decodeString(""));
        }
        // Valid only after a target is configured, otherwise InvalidStateException; the call
        // always passes a null target.
        if (this.streaming) {
            return encodeRetrying(bArr, i, null);
        }
        throw new InvalidStateException(StringUtils2.concatAll(PssSignature.decodeString(""), ErrorStrings.decodeString("")));
    }
}
