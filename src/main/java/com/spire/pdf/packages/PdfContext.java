package com.spire.pdf.packages;

/**
 * One exchange of the embedded HTTP listener: the request read from a connection, the
 * response written back on it, the listener (worker pool) the request was routed to, and
 * the error and authentication scheme settled for it.
 */
public class PdfContext {

    private final ServerContext connection;
    private final HttpRequestSession request;
    private final HttpResponse response;
    /** The listener the request was routed to. */
    public WorkerPool worker;
    private String error;
    private int statusCode = 400;
    private int capacity;

    public PdfContext(ServerContext connection) {
        this.connection = connection;
        this.request = new HttpRequestSession(this);
        this.response = new HttpResponse(this);
    }

    /** The connection the exchange runs on. */
    public ServerContext getServerContext() {
        return connection;
    }

    public ServerContext getConnection() {
        return connection;
    }

    public ServerContext getPool() {
        return connection;
    }

    public ServerContext getRouteInfo() {
        return connection;
    }

    public HttpRequestSession getRequest() {
        return request;
    }

    public HttpRequestSession getSession() {
        return request;
    }

    public HttpRequestSession getRequestInfo() {
        return request;
    }

    public HttpRequestSession getTarget() {
        return request;
    }

    public HttpResponse getResponseInfo() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    /** The error the request was found to have, or null. */
    public String getError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The authentication scheme chosen for the request. */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
