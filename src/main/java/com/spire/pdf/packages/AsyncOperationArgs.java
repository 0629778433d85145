/*
 * Holds the inputs and outcome of one asynchronous operation on a reader, and sends its completion
 * to a registered listener. A caller sets a buffer or a segment list and calls startOperation with
 * an operation code. The task runner later calls runOperation with a handle whose state is this
 * object. runOperation picks a perform method by code; each one stores the reader's result or
 * error code and then notifies the listener in a finally block. The atomic runState lets each
 * instance have only one operation in flight.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.lang.Event;

import java.util.concurrent.atomic.AtomicInteger;

public class AsyncOperationArgs extends Callback2 implements Disposable2 {
    /**
     * Shared default completion callback, created once in the static initializer.
     */
    public static CompletionCallback defaultFactory;
    private boolean keepAlive;

    private int errorCode;

    private Context7 pendingHandle;

    /**
     * 0 means idle and 1 means an operation has been started but not yet run. startOperation and
     * runOperation swap the value atomically, so starting twice before a run throws, and so does
     * running without a start.
     */
    public AtomicInteger runState = new AtomicInteger();
    public final Event<PageRenderer<AsyncOperationArgs>> completedEvent = new CompletedEventRelay(this);
    private int resultCode;

    /**
     * The buffer and the segment list exclude each other: setSegments and assignValidatedBuffer
     * each reject a non-null value while the other one is set.
     */
    private byte[] buffer;

    private CipherKey context;

    private PageRenderer<AsyncOperationArgs> listener;

    private Context7 primaryHandle;

    private int mode;

    private int length;

    private int offset;

    private ByteSegment[] chunks;

    private int capacity;
    /**
     * Every perform method finishes the pending operation through this object, and it is passed to
     * the listener as the sender.
     */
    public Context7 reader;

    private int timeout;

    private int operation;
    private IGenericList<ArraySegment<Byte>> segments;
    private Object tag;
    /**
     * Kept for the instance's lifetime; copySettings fills this object in place instead of
     * replacing the reference.
     */
    private ResultSink2 settings = new ResultSink2();
    public AsyncArgsWorker worker = new AsyncArgsWorker(this);
    private boolean disposed;

    static {
        defaultFactory = new DefaultCompletionCallback();
    }

    public AsyncOperationArgs() {
        this.setPrimaryHandle((Context7)null);
        this.setBuffer((byte[])null);
        this.setSegments((IGenericList<ArraySegment<Byte>>)null);
        this.setResultCode(0);
        this.setLength(0);
        this.setKeepAlive(false);
        this.setOperation(0);
        this.setOffset(0);
        this.setContext((CipherKey)null);
        this.setChunks((ByteSegment[])null);
        this.setCapacity(0);
        // Unlike the other numeric properties, the timeout starts at -1 rather than 0.
        this.setTimeout(-1);
        this.setErrorCode(0);
        this.setMode(0);
        this.setTag(null);
    }

    /**
     * Copies the given sink's values into the existing settings object through CloneTo.
     */
    private void copySettings(final ResultSink2 resultSink2) {
        resultSink2.CloneTo(this.settings);
    }

    /**
     * Handles operation code 2. It copies the code from the worker's target into errorCode and
     * notifies the listener even if reading that code throws.
     */
    private void finishWithStatus() {
        try {
            this.setErrorCode(this.worker.target.code);
        }
        finally {
            this.notifyListener(this);
        }
    }

    private void disposeResources(final boolean b) {
        this.disposed = true;
        if (b) {
            if (this.disposed) {
                return;
            }
            if (this.worker != null) {
                this.worker.dispose();
                this.worker = null;
            }
        }
        this.setPrimaryHandle((Context7)null);
        this.setBuffer((byte[])null);
        this.setSegments((IGenericList<ArraySegment<Byte>>)null);
        this.setContext((CipherKey)null);
        this.setTag(null);
        this.setChunks((ByteSegment[])null);
    }

    /**
     * The task runner calls this with a handle whose state must be an AsyncOperationArgs already
     * armed by startOperation.
     */
    public static void runOperation(final TaskHandle taskHandle) {
        final AsyncOperationArgs args = (AsyncOperationArgs)taskHandle.getState();
        // runState goes back to idle before dispatch, so the instance can be started again from
        // inside the listener callback.
        if (!(args.runState.getAndSet(0) == 1)) {
            throw new InvalidStateException(OutputStreamAdapter3.decodeString(""));
        }
        // Codes map as 4 to performRead, 7 to performCommit, 5 to performUpdate, 9 to
        // performTransfer, 1 to performOpen, 3 to performClose and 2 to finishWithStatus. Any
        // other code throws NotImplementedException with the code in its message.
        final int operation = args.getOperation();
        if (operation == 4) {
            args.performRead(taskHandle);
            return;
        }
        if (operation == 7) {
            args.performCommit(taskHandle);
            return;
        }
        if (operation == 5) {
            args.performUpdate(taskHandle);
            return;
        }
        if (operation == 9) {
            args.performTransfer(taskHandle);
            return;
        }
        if (operation == 1) {
            args.performOpen(taskHandle);
            return;
        }
        if (operation == 3) {
            args.performClose(taskHandle);
            return;
        }
        if (operation != 2) {
            throw new NotImplementedException(StringUtils2.format(PdfAnnotationWrapper.decodeString(""), TypeUtil.asObject(operation)));
        }
        args.finishWithStatus();
    }

    /**
     * Static setter for the completion listener; it returns the listener it just stored.
     */
    public static PageRenderer assignListener(final AsyncOperationArgs args, final PageRenderer listener) {
        return args.listener = listener;
    }

    private void setBuffer(final byte[] buffer) {
        this.buffer = buffer;
    }

    private void setOffset(final int offset) {
        this.offset = offset;
    }

    private void setOperation(final int operation) {
        this.operation = operation;
    }

    /**
     * Only a non-null buffer is validated; a null buffer is stored without touching length or
     * offset. For a 10-byte buffer, offset 4 with length 6 passes, offset 4 with length 7 fails
     * the length check, and offset 10 fails the offset check. Offset 0 always passes the offset
     * check, so an empty buffer with offset 0 and length 0 is accepted.
     */
    private void assignValidatedBuffer(final byte[] buffer, final int offset, final int length) {
        if (buffer != null) {
            // A buffer cannot be set while a segment list is present.
            if (this.getSegments() != null) {
                throw new ArgumentException(PdfAnnotationWrapper.decodeString(""));
            }
            final int length2 = ArrayBase2.asVector(buffer).getLength();
            if (offset < 0 || (offset != 0 && offset >= length2)) {
                throw new CalendarException(OutputStreamAdapter3.decodeString(""));
            }
            if (length < 0 || length > length2 - offset) {
                throw new CalendarException(PdfAnnotationWrapper.decodeString(""));
            }
            // Length and offset are written only after both checks pass, so a rejected call leaves
            // the previous range in place.
            this.setLength(length);
            this.setOffset(offset);
        }
        this.setBuffer(buffer);
    }

    public int getCapacity() {
        return this.capacity;
    }

    public ByteSegment[] getChunks() {
        return this.chunks;
    }

    /**
     * Checks a new offset and length against the buffer already held. With no buffer held, nothing
     * changes.
     */
    public void updateRange(final int offset, final int length) {
        this.assignValidatedBuffer(this.getBuffer(), offset, length);
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Setting a non-null list while a buffer is set throws; setting null is always allowed.
     */
    public void setSegments(final IGenericList<ArraySegment<Byte>> segments) {
        if (this.getBuffer() != null && segments != null) {
            throw new ArgumentException(OutputStreamAdapter3.decodeString(""));
        }
        this.segments = segments;
    }

    public void setContext(final CipherKey context) {
        this.context = context;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }

    public Context7 getPrimaryHandle() {
        return this.primaryHandle;
    }

    public void setPrimaryHandle(final Context7 primaryHandle) {
        this.primaryHandle = primaryHandle;
    }

    public void setLength(final int length) {
        this.length = length;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getOperation() {
        return this.operation;
    }

    /**
     * Stores the return of reader.endPending as the result code. A PdfException10 stores its own
     * error code and an ObjectDisposedException stores 995. The listener is notified in every
     * case, and any other exception propagates after the notification.
     */
    public void performRead(final TaskHandle taskHandle) {
        try {
            this.setResultCode(this.reader.endPending(taskHandle));
        }
        catch (PdfException10 ex) {
            this.setErrorCode(ex.errorCode());
        }
        catch (ObjectDisposedException ex2) {
            this.setErrorCode(995);
        }
        finally {
            this.notifyListener(this);
        }
    }

    public Context7 getPendingHandle() {
        return this.pendingHandle;
    }

    public void setPendingHandle(final Context7 pendingHandle) {
        this.pendingHandle = pendingHandle;
    }

    public int getLength() {
        return this.length;
    }

    public Object getTag() {
        return this.tag;
    }

    public void setKeepAlive(final boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public ResultSink2 getSettings() {
        return this.settings;
    }

    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    /**
     * Follows the same pattern as performRead but uses awaitTransform.
     */
    public void performTransfer(final TaskHandle taskHandle) {
        try {
            this.setResultCode(this.reader.awaitTransform(taskHandle));
        }
        catch (PdfException10 ex) {
            this.setErrorCode(ex.errorCode());
        }
        catch (ObjectDisposedException ex2) {
            this.setErrorCode(995);
        }
        finally {
            this.notifyListener(this);
        }
    }

    /**
     * Follows the same pattern as performRead but uses endOperation.
     */
    public void performCommit(final TaskHandle taskHandle) {
        try {
            this.setResultCode(this.reader.endOperation(taskHandle));
        }
        catch (PdfException10 ex) {
            this.setErrorCode(ex.errorCode());
        }
        catch (ObjectDisposedException ex2) {
            this.setErrorCode(995);
        }
        finally {
            this.notifyListener(this);
        }
    }

    /**
     * Handles errors the same way, but endDisconnect returns nothing, so the result code keeps its
     * earlier value.
     */
    public void performClose(final TaskHandle taskHandle) {
        try {
            this.reader.endDisconnect(taskHandle);
        }
        catch (PdfException10 ex) {
            this.setErrorCode(ex.errorCode());
        }
        catch (ObjectDisposedException ex2) {
            this.setErrorCode(995);
        }
        finally {
            this.notifyListener(this);
        }
    }

    /**
     * Also removes this instance from HandleRegistry, which finalize does not do.
     */
    @Override
    public void dispose() {
        this.disposeResources(true);
        HandleRegistry.unregister(this);
    }

    /**
     * Arms the instance for one run. A disposed instance throws ObjectDisposedException, and an
     * instance that is already armed throws before the operation code is changed.
     */
    public void startOperation(final int operation) {
        if (this.disposed) {
            throw new ObjectDisposedException(PdfAnnotationWrapper.decodeString(""));
        }
        if (this.runState.getAndSet(1) != 0) {
            throw new InvalidStateException(OutputStreamAdapter3.decodeString(""));
        }
        this.setOperation(operation);
    }

    @Override
    public void finalize() {
        this.disposeResources(false);
    }

    /**
     * Passes the context through a one-element array so awaitResultWithKey can replace it. The
     * field is updated only when the call returns normally.
     */
    public void performUpdate(final TaskHandle taskHandle) {
        try {
            final CipherKey[] array = { this.context };
            this.setResultCode(this.reader.awaitResultWithKey(taskHandle, array));
            this.context = array[0];
        }
        catch (PdfException10 ex) {
            this.setErrorCode(ex.errorCode());
        }
        catch (ObjectDisposedException ex2) {
            this.setErrorCode(995);
        }
        finally {
            this.notifyListener(this);
        }
    }

    public boolean isKeepAlive() {
        return this.keepAlive;
    }

    public IGenericList<ArraySegment<Byte>> getSegments() {
        return this.segments;
    }

    public void setTimeout(final int timeout) {
        this.timeout = timeout;
    }

    public CipherKey getContext() {
        return this.context;
    }

    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    public void setChunks(final ByteSegment[] chunks) {
        this.chunks = chunks;
    }

    /**
     * Raises the given instance's listener, which need not be this one's, with its reader as the
     * sender. Does nothing when args or its listener is null.
     */
    public void notifyListener(final AsyncOperationArgs args) {
        if (args != null) {
            final PageRenderer<AsyncOperationArgs> listener = args.listener;
            if (listener != null) {
                listener.raise(args.reader, args);
            }
        }
    }

    public int getOffset() {
        return this.offset;
    }

    public int getMode() {
        return this.mode;
    }

    public int getTimeout() {
        return this.timeout;
    }

    /**
     * On success the primary handle comes from awaitHandle. If the handle is still null
     * afterwards, because the call failed or returned null, the finally block builds a new
     * Context7 from the reader's algorithm id, checked key size and options before notifying the
     * listener.
     */
    public void performOpen(final TaskHandle taskHandle) {
        try {
            this.setPrimaryHandle(this.reader.awaitHandle(taskHandle));
        }
        catch (PdfException10 ex) {
            this.setErrorCode(ex.errorCode());
        }
        catch (ObjectDisposedException ex2) {
            this.setErrorCode(995);
        }
        finally {
            if (this.getPrimaryHandle() == null) {
                this.setPrimaryHandle(new Context7(this.reader.getAlgorithmId(), this.reader.getKeySizeChecked(), this.reader.getOptions()));
            }
            this.notifyListener(this);
        }
    }

    public void setTag(final Object tag) {
        this.tag = tag;
    }

    /**
     * Public entry to the same range validation as assignValidatedBuffer.
     */
    public void assignBuffer(final byte[] array, final int n, final int n2) {
        this.assignValidatedBuffer(array, n, n2);
    }

    public void setCapacity(final int capacity) {
        this.capacity = capacity;
    }
}
