package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

import java.io.ByteArrayOutputStream;

/**
 * One connection accepted by the embedded HTTP listener (RouteResolver): it reads a request's
 * line and headers from the socket into the exchange (PdfContext), binds the exchange to the
 * listener (WorkerPool) its target is routed to, gives the request's body stream and the
 * response's stream, and after the response reads the next request of a kept-alive connection
 * or closes it. The library has no server side of a secure channel, so a connection accepted
 * on a secure endpoint is closed.
 */
public class ServerContext implements PoolHandle {
    private static final int BUFFER_SIZE = 8192;
    private static final int MAX_HEADER_BYTES = 32768;

    private Context7 socket;
    private final InputSource stream;
    private final RouteResolver endpoint;
    private final boolean secure;
    private byte[] buffer;
    private ByteArrayOutputStream received;
    private int position;
    private boolean headersRead;
    private StringBuilder currentLine;
    private PdfContext context;
    private boolean contextBound;
    private InputSource requestStream;
    private StreamWrapper responseStream;
    private int requestCount;
    private ServerUri route;
    private WorkerPool lastListener;
    private ElementRef localAddress;

    public ServerContext(Context7 socket, RouteResolver endpoint, boolean secure, X509Certificate2 certificate,
            AsymmetricAlgorithm key) {
        this.socket = socket;
        this.endpoint = endpoint;
        this.secure = secure;
        this.stream = new DeflateStream(socket, false);
        init();
    }

    private void init() {
        this.contextBound = false;
        this.requestStream = null;
        this.responseStream = null;
        this.route = null;
        this.received = new ByteArrayOutputStream();
        this.position = 0;
        this.headersRead = false;
        this.currentLine = null;
        this.context = new PdfContext(this);
    }

    /** Starts reading the first request. */
    public void start() {
        if (this.secure) {
            closeSocket();
            return;
        }
        beginReadRequest();
    }

    private void beginReadRequest() {
        if (this.buffer == null) {
            this.buffer = new byte[BUFFER_SIZE];
        }
        try {
            this.stream.beginRead(this.buffer, 0, BUFFER_SIZE, new ReadCallback(this), this);
        } catch (RuntimeException e) {
            closeSocket();
            unbind();
        }
    }

    private void onRead(TaskHandle handle) {
        int count;
        try {
            count = this.stream.endRead(handle);
            if (count > 0) {
                this.received.write(this.buffer, 0, count);
            }
            if (this.received.size() > MAX_HEADER_BYTES) {
                sendError("Bad request", 400);
                close(true);
                return;
            }
        } catch (RuntimeException e) {
            if (this.received != null && this.received.size() > 0) {
                sendError(this.context.getError(), this.context.getStatusCode());
            }
            if (this.socket != null) {
                closeSocket();
                unbind();
            }
            return;
        }
        if (count <= 0) {
            closeSocket();
            unbind();
            return;
        }
        if (processInput()) {
            if (this.context.getError() == null) {
                this.context.getRequest().connect();
            }
            if (this.context.getError() != null) {
                sendError(this.context.getError(), this.context.getStatusCode());
                close(true);
                return;
            }
            if (!this.endpoint.resolveRoute(this.context)) {
                sendError("Invalid host", 400);
                close(true);
                return;
            }
            WorkerPool listener = this.context.worker;
            if (this.lastListener != listener) {
                removeConnection();
                listener.addHandle(this);
                this.lastListener = listener;
            }
            this.contextBound = true;
            listener.returnTask(this.context);
            return;
        }
        beginReadRequest();
    }

    /** Reads the request line and the headers received so far: true once the blank line ends them. */
    private boolean processInput() {
        byte[] data = this.received.toByteArray();
        int length = data.length;
        int[] used = new int[1];
        while (true) {
            if (this.context.getError() != null) {
                return true;
            }
            if (this.position >= length) {
                break;
            }
            String line = readLine(data, this.position, length - this.position, used);
            this.position += used[0];
            if (line == null) {
                break;
            }
            if (line.length() == 0) {
                if (!this.headersRead) {
                    continue;
                }
                this.currentLine = null;
                return true;
            }
            if (!this.headersRead) {
                this.context.getRequest().parseRequestLine(line);
                this.headersRead = true;
            } else {
                this.context.getRequest().parseHeader(line);
            }
        }
        if (used[0] == length) {
            this.received.reset();
            this.position = 0;
        }
        return false;
    }

    private String readLine(byte[] data, int offset, int length, int[] used) {
        if (this.currentLine == null) {
            this.currentLine = new StringBuilder(128);
        }
        int end = offset + length;
        used[0] = 0;
        boolean lineEnded = false;
        for (int i = offset; i < end && !lineEnded; i++) {
            used[0]++;
            int b = data[i] & 0xFF;
            if (b == 10) {
                lineEnded = true;
            } else if (b != 13) {
                this.currentLine.append((char) b);
            }
        }
        if (!lineEnded) {
            return null;
        }
        String result = this.currentLine.toString();
        this.currentLine.setLength(0);
        return result;
    }

    /** The stream of the request's body, over what was read past the headers. */
    public InputSource createInputStream(boolean chunked, long contentLength) {
        if (this.requestStream == null) {
            byte[] data = this.received.toByteArray();
            int length = data.length;
            this.received = null;
            if (chunked) {
                this.requestStream = new FlateInputStream(this.context, this.stream, data, this.position, length - this.position);
            } else {
                this.requestStream = new BoundedInputStream(this.stream, data, this.position, length - this.position, contentLength);
            }
        }
        return this.requestStream;
    }

    /** The stream the response is written to. */
    public StreamWrapper getResponseStream() {
        if (this.responseStream == null) {
            WorkerPool listener = this.context.worker;
            boolean ignoreWriteErrors = listener == null || !listener.isStrictMode();
            this.responseStream = new StreamWrapper(this.stream, this.context.getResponseInfo(), ignoreWriteErrors);
        }
        return this.responseStream;
    }

    /** The connection's own stream, for what goes out ahead of the response. */
    public InputSource getOutputStream() {
        return this.stream;
    }

    /** Answers the request with the status and an HTML body that names it. */
    public void sendError(String message, int status) {
        try {
            HttpResponse response = this.context.getResponseInfo();
            response.setStatusCode(status);
            String description = HttpResponse.getReasonPhrase(status);
            String text = message != null
                    ? "<h1>" + description + " (" + message + ")</h1>"
                    : "<h1>" + description + "</h1>";
            response.writeBytes(response.getEncoding().getBytes(text), false);
        } catch (RuntimeException e) {
            // the connection may already be gone
        }
    }

    public ElementRef getPeerAddress() {
        return (ElementRef) this.socket.getParams();
    }

    public ElementRef getLocalAddress() {
        if (this.localAddress == null) {
            this.localAddress = (ElementRef) this.socket.getKey();
        }
        return this.localAddress;
    }

    /** Whether the connection came in on a secure endpoint. */
    public boolean isProxied() {
        return this.secure;
    }

    /** The certificate the client presented: none without a secure channel. */
    public X509Certificate2 getClientCertificate() {
        return null;
    }

    /** The errors found in the client's certificate: none without one. */
    public int[] getSecurityLevels() {
        return null;
    }

    /** The number of requests served on the connection before the current one. */
    public int getRequestCount() {
        return this.requestCount;
    }

    /** The route (listener prefix) the request was bound to. */
    public void setRoute(ServerUri route) {
        this.route = route;
    }

    private void unbind() {
        if (this.contextBound) {
            this.endpoint.releaseRequest(this.context);
            this.contextBound = false;
        }
    }

    private void removeConnection() {
        if (this.lastListener == null) {
            this.endpoint.removeSession(this);
        } else {
            this.lastListener.removeHandle(this);
        }
    }

    private void closeSocket() {
        if (this.socket == null) {
            return;
        }
        try {
            this.socket.close();
        } catch (RuntimeException e) {
            // closing anyway
        } finally {
            this.socket = null;
        }
        removeConnection();
    }

    @Override
    public void terminate(boolean releaseActive) {
        close(releaseActive);
    }

    /**
     * Ends the response: a kept-alive connection whose request body could be read to its end
     * goes on to the next request, any other is closed.
     */
    public void close(boolean forceClose) {
        if (this.socket != null) {
            InputSource output = getResponseStream();
            if (output != null) {
                output.close();
            }
            this.responseStream = null;
        }
        if (this.socket != null) {
            boolean force = forceClose || !this.context.getRequest().isKeepAlive();
            if (!force) {
                force = "close".equalsIgnoreCase(this.context.getResponseInfo().getHeaderMap().get_Item("Connection"));
            }
            if (!force && this.context.getRequest().drainBody()) {
                this.requestCount++;
                unbind();
                init();
                beginReadRequest();
                return;
            }
            Context7 s = this.socket;
            this.socket = null;
            try {
                s.close();
            } catch (RuntimeException e) {
                // closed anyway
            }
            unbind();
            removeConnection();
        }
    }

    /** Hands the end of a read to its connection. */
    private static final class ReadCallback extends CompletionCallback {
        private final ServerContext connection;

        ReadCallback(ServerContext connection) {
            this.connection = connection;
        }

        @Override
        public void onComplete(TaskHandle handle) {
            this.connection.onRead(handle);
        }
    }
}
