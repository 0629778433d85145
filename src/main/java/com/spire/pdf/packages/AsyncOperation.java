package com.spire.pdf.packages;

/**
 * A request to an HTTP or HTTPS address: its method, headers, credentials and proxy, the body
 * it buffers, the state of its server and proxy authentication, and the progress of the
 * exchange (whether it was sent, its response or error) that the connection code reads and sets.
 */
public class AsyncOperation extends WebRequest {
    private final ContentStream5 requestUri;
    private ContentStream5 address;
    private String method = "GET";
    private String connectionGroupName;
    private boolean keepAlive = true;
    private boolean persistent;
    private final CodecConfig headers = new CodecConfig();
    private EntryRegistry credentials;
    private IStateHandler proxy;

    private byte[] bodyBuffer;
    private int bodyLength;
    private ByteSink2 writeStream;
    private final AuthChallengeState authState;
    private final AuthChallengeState proxyAuthState;

    private ValueHolder6 servicePoint;
    private Object abortHandler;
    private boolean requestSent;
    private boolean haveResponse;
    private ScopedRecord response;
    private com.spire.ms.System.Exception error;
    private int redirects;
    private int options;

    /** The connection the request is sent on, once it has one. */
    public ContextRegistry registry;

    public AsyncOperation(ContentStream5 requestUri) {
        this.requestUri = requestUri;
        this.address = requestUri;
        this.authState = new AuthChallengeState(this, false);
        this.proxyAuthState = new AuthChallengeState(this, true);
    }

    @Override
    public ContentStream5 getRequestUri() {
        return requestUri;
    }

    /** The address the request goes to now: its request address, or where it was redirected. */
    public ContentStream5 getId() {
        return address;
    }

    /** The address that credentials are looked up and proxies bypassed for. */
    public ContentStream5 getKey() {
        return address;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public String getConnectionGroupName() {
        return connectionGroupName;
    }

    @Override
    public void setConnectionGroupName(String connectionGroupName) {
        this.connectionGroupName = connectionGroupName;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    @Override
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /** Whether an authenticated connection may be shared with other requests. */
    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public EntryRegistry getCredentials() {
        return credentials;
    }

    @Override
    public void setCredentials(EntryRegistry credentials) {
        this.credentials = credentials;
    }

    /** The request's own credentials, which a proxy that is bypassed leaves in force. */
    public EntryRegistry getRegistry() {
        return credentials;
    }

    @Override
    public IStateHandler getProxy() {
        return proxy;
    }

    @Override
    public void setProxy(IStateHandler proxy) {
        this.proxy = proxy;
    }

    /** The proxy the request goes through, if any. */
    public IStateHandler getCollection() {
        return proxy;
    }

    /** The buffered body, until it is written to the request stream. */
    public byte[] getBuffer() {
        return bodyBuffer;
    }

    public void setBuffer(byte[] buffer) {
        this.bodyBuffer = buffer;
        this.bodyLength = buffer == null ? 0 : buffer.length;
    }

    public int getLength() {
        return bodyLength;
    }

    /** The response decompressions the request accepts: 1 gzip, 2 deflate (none by default). */
    public int getOptions() {
        return options;
    }

    /** The stream the request is written to. */
    public ByteSink2 getStream() {
        return writeStream;
    }

    /** The state of the server authentication. */
    public AuthChallengeState getInput() {
        return authState;
    }

    /** The state of the proxy authentication. */
    public AuthChallengeState getOutput() {
        return proxyAuthState;
    }

    /** The service point that sends the request. */
    public ValueHolder6 getTarget() {
        return servicePoint;
    }

    public ValueHolder6 getEndpoint() {
        return servicePoint;
    }

    public static CodecConfig getConfig(AsyncOperation request) {
        return request.headers;
    }

    public static EntryRegistry getServerCredentials(AsyncOperation request) {
        return request.credentials;
    }

    public static IStateHandler getProxyCredentials(AsyncOperation request) {
        return request.proxy;
    }

    public static boolean isCompleted(AsyncOperation request) {
        return request.haveResponse;
    }

    public static com.spire.ms.System.Exception getError(AsyncOperation request) {
        return request.error;
    }

    public static ScopedRecord getResult(AsyncOperation request) {
        return request.response;
    }

    public static boolean isStarted(AsyncOperation request) {
        return request.requestSent;
    }

    public static void setStarted(AsyncOperation request, boolean sent) {
        request.requestSent = sent;
    }

    /** Sets the number of redirects followed. */
    public static void setOffset(AsyncOperation request, int redirects) {
        request.redirects = redirects;
    }

    public static void setTarget(AsyncOperation request, ValueHolder6 servicePoint) {
        request.servicePoint = servicePoint;
    }

    /** Keeps what aborts the request once it is sent. */
    public static void setTask(AsyncOperation request, Object abortHandler) {
        request.abortHandler = abortHandler;
    }

    public static ValueHolder6 getScheduler(AsyncOperation request) {
        return request.servicePoint;
    }

    /** The connection group the request is sent in. */
    public static String getCallback(AsyncOperation request) {
        return request.connectionGroupName;
    }
}
