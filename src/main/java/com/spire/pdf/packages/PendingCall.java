package com.spire.pdf.packages;

public class PendingCall implements AsyncResult {

    private Object lock = new Object();
    private ManualWaiter waiter;
    private CompletionCallback manager;
    private PendingCall delegate;
    private boolean completedSynchronously;
    private boolean completed;
    private PdfContext request;
    private com.spire.ms.System.Exception failure;
    private Object state;

    public boolean isReady;

    public boolean wrapExceptions;

    public static Task2 DEFAULT_FACTORY = new DefaultTaskFactory();

    public PendingCall(CompletionCallback manager, Object state) {
        this.manager = manager;
        this.state = state;
    }

    public static void drainChain(Object state) {
        PendingCall call = ((PendingCall) state);
        if (call.delegate != null) {
            drainChain(call.delegate);
        } else {
            try {
                call.manager.invoke(call);
            } catch (RuntimeException e) {
                // failures of the callback are ignored
            }
        }
    }

    /**
     * Returns the state passed at construction, following the delegate chain.
     *
     * @return the state.
     */
    @Override
    public Object getState() {
        return delegate != null ? delegate.getState() : state;
    }

    public void beginRequest(PdfContext request) {
        this.startRequest(request, false);
    }

    /**
     * Once a request has been dispatched, you can retrieve it from here.
     * A recorded failure is thrown instead.
     *
     * @return the request.
     */
    public PdfContext getRequest() {
        if (delegate != null) {
            return delegate.getRequest();
        }
        if (failure != null) {
            throw failure;
        }
        return request;
    }

    /**
     * Starts processing the request. The synchronous flag is taken from the
     * caller. If the status is 8 or the protocol version is 2 and the request
     * lacks the expected header, a 401 response is written and the call is
     * delegated to a new sub-request.
     *
     * @param request		the request
     * @param synchronous	if completed synchronously or not.
     */
    public void startRequest(PdfContext request, boolean synchronous) {
        if (delegate != null) {
            delegate.startRequest(request, synchronous);
            return;
        }
        this.completedSynchronously = synchronous;
        this.request = request;
        synchronized (lock) {
            int version = request.worker.resolveCapacity(request);
            if ((version == 8 ||
                    request.worker.getCapacity() == 2) &&
                    request.getRequestInfo().getRawHeaders().get_Item(NameDecoderA.decodeString("")) == null) {
                request.getResponseInfo().setStatusCode(401);
                request.getResponseInfo().getHeaderMap().set_Item(ElementWrapper.decode(""),
                        StringUtils2.concatAll(TypeRegistry4.getName(AccessFlags.class, version),
                                NameDecoderA.decodeString(""), request.worker.getName(), ""));
                request.getResponseInfo().flush();
                delegate = (PendingCall) request.worker.createTask(
                        manager, state);
                synchronized (delegate.lock) {
                    // hand an existing wait handle over to the delegate
                    if (this.waiter != null) {
                        delegate.waiter = this.waiter;
                    }
                }
                int count = 0;
                PendingCall temp = this.delegate;
                while (temp.delegate != null) {
                    if (count > 20) {
                        this.fail(new HttpStatusException(400,
                                ElementWrapper.decode("")));
                    }
                    count++;
                    temp = temp.delegate;
                }
                return;
            }
            this.completed = true;
            this.completedSynchronously = false;
            if (this.waiter != null) {
                this.waiter.signal();
            }
            if (manager != null) {
                TaskExecutor.submitAsync(DEFAULT_FACTORY, this);
            }
        }
    }

    public void fail(com.spire.ms.System.Exception e) {
        if (delegate != null) {
            delegate.fail(e);
            return;
        }
        failure = e;
        if (wrapExceptions &&
                TypeUtil.isInstanceOf(e, ObjectDisposedException.class)) {
            failure = new HttpStatusException(500,
                    ElementWrapper.decode(""));
        }
        synchronized (lock) {
            completed = true;
            if (waiter != null) {
                waiter.signal();
            }
            if (manager != null) {
                TaskExecutor.submitAsync(DEFAULT_FACTORY, this);
            }
        }

    }

    @Override
    public ProcessWaitHandleBase getWaitHandle() {
        if (delegate != null) {
            return delegate.getWaitHandle();
        }

        synchronized (lock) {
            // the wait handle is allocated lazily
            if (this.waiter == null) {
                waiter = new ManualWaiter(completed);
            }
        }
        return waiter;
    }

    @Override
    public boolean isCompletedSynchronously() {
        return delegate != null ? delegate.isCompletedSynchronously()
                : completedSynchronously;
    }

    @Override
    public boolean isCompleted() {
        if (delegate != null) {
            return delegate.isCompleted();
        } else {
            synchronized (lock) {
                return completed;
            }
        }
    }
}
