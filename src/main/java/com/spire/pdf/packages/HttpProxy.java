package com.spire.pdf.packages;

/**
 * An HTTP proxy at a host and port, as the system's proxy selector names it: every address is
 * reached through it (none is bypassed), and the credentials given are kept.
 */
public class HttpProxy implements IStateHandler {
    private final String host;
    private final int port;
    private EntryRegistry credentials;

    public HttpProxy(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** Whether the address is reached without the proxy: none is. */
    @Override
    public boolean canHandle(ContentStream5 address) {
        return false;
    }

    /** The address of the proxy that the request for the address goes through. */
    @Override
    public ContentStream5 process(ContentStream5 address) {
        return new ContentStream5("http://" + this.host + ":" + this.port + "/");
    }

    @Override
    public EntryRegistry getState() {
        return this.credentials;
    }

    @Override
    public void setState(EntryRegistry credentials) {
        this.credentials = credentials;
    }
}
