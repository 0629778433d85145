/*
 * Inflates compressed bytes from the bounded base stream into caller buffers through a
 * beginRead/endRead pair, with read as the blocking form. The FlateDecoder is built from the
 * owning context's request headers. beginRead first drains output the decoder can already produce;
 * only when it needs input does an 8192-byte read from the base stream start, and processRequest
 * then feeds each chunk and inflates again until the request is filled, input is no longer needed,
 * or a chunk yields nothing. Once input counts as exhausted, later reads complete without
 * inflating.
 */
package com.spire.pdf.packages;

public class FlateInputStream extends BoundedInputStream {
    private PdfContext owner;
    private FlateDecoder inflater;
    /**
     * Makes close run the base close at most once.
     */
    private boolean closed2;
    private boolean inputExhausted;

    public FlateInputStream(PdfContext ctx, InputSource input, byte[] buffer, int fileOffset, int dataLength) {
        super(input, buffer, fileOffset, dataLength);
        owner = ctx;
        CodecConfig cfg = owner.getRequest().getRawHeaders();
        inflater = new FlateDecoder(cfg);
    }

    public FlateDecoder getInflater() { return inflater; }

    public void setInflater(FlateDecoder inflater) { this.inflater = inflater; }

    @Override
    public void close() {
        if (!closed2) {
            closed2 = true;
            super.close();
        }
    }

    @Override
    public TaskHandle beginRead(byte[] buf, int offset, int length,
                                CompletionCallback cb, Object extra) {
        if (closed2) throw new ObjectDisposedException(getClass().getName());
        if (buf == null) throw new NullValueException(StringResolverB.decode(""));
        int bufLen = buf.length;
        if (offset < 0 || offset > bufLen) {
            throw new CalendarException(StringResolverB.decode(""));
        }
        // Written as offset > bufLen - length so the sum cannot overflow: buffer 10, offset 4,
        // length 7 fails since 4 > 3.
        if (length < 0 || offset > bufLen - length) {
            throw new CalendarException(StringResolverB.decode(""));
        }
        AsyncResult2 result = new AsyncResult2();
        result.callback = cb;
        result.state = extra;
        if (inputExhausted) { result.signal(); }
        else {
            int produced = inflater.inflate(buf, offset, length);
            offset += produced;
            length -= produced;
            if (length == 0) { result.expected = produced; result.signal(); }
            else if (!inflater.needsInput()) {
                // No input wanted yet nothing produced is taken as the end of data.
                inputExhausted = produced == 0;
                result.expected = produced;
                result.signal();
            } else {
                result.buffer = new byte[8192];
                result.total = 0;
                result.expected = 8192;
                ByteSegment2 st = new ByteSegment2(buf, offset, length, result);
                // Counts the bytes this first inflate wrote so that limit minus remaining length
                // at completion gives the total across both phases.
                st.limit += produced;
                super.beginRead(result.buffer, result.total, result.expected,
                    new InputCallback(this), st);
            }
        }
        return result;
    }

    private void processRequest(TaskHandle ar) {
        ByteSegment2 st = (ByteSegment2)ar.getState();
        AsyncResult2 res = st.owner;
        try {
            int cnt = super.endRead(ar);
            inflater.feed(res.buffer, res.total, cnt);
            int produced = inflater.inflate(st.data, st.offset, st.length);
            st.offset += produced;
            st.length -= produced;
            if (st.length == 0 || !inflater.needsInput() || produced == 0) {
                inputExhausted = !inflater.needsInput() && produced == 0;
                res.expected = st.limit - st.length;
                res.signal();
            } else {
                res.total = 0;
                // Later reads are sized from the decoder's pending size, capped at the 8192-byte
                // buffer.
                res.expected = PdfMath.minInt(8192, inflater.pendingSize() + 6);
                super.beginRead(res.buffer, res.total, res.expected,
                    new ChunkCallback(this), st);
            }
        } catch (com.spire.ms.System.Exception e) { owner.getServerContext().sendError(e.getMessage(), 400); res.setException(e); }
    }

    public static void dispatchRequest(FlateInputStream stream, TaskHandle request) {
        stream.processRequest(request);
    }

    @Override
    public int endRead(TaskHandle asyncResult) {
        if (closed2) throw new ObjectDisposedException(getClass().getName());
        AsyncResult2 r = TypeUtil.cast(asyncResult, AsyncResult2.class);
        if (asyncResult == null) throw new ArgumentException(StringResolverB.decode(""), StringResolverB.decode(""));
        // Blocks until the asynchronous work signals completion.
        if (!asyncResult.isDone()) asyncResult.getWaitHandle().waitOne();
        if (r.exception != null) throw new HttpStatusException(400, StringUtils2.concatAll(StringResolverB.decode(""), r.exception.getMessage()));
        return r.expected;
    }

    @Override
    public int read(@NonNull @Nullable2 byte[] buf, int offset, int length) {
        return endRead(beginRead(buf, offset, length, null, null));
    }
}
