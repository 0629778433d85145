package com.spire.pdf.packages;

/**
 * What a connection read of a web response before its body: the headers, the HTTP version,
 * the status code and its description, and the stream the body is read from; and the request
 * the response answers.
 */
public class ConnectionContext {
    /** The request the response answers. */
    public AsyncOperation request;
    /** The response's headers. */
    public CodecConfig encoder;
    /** The HTTP version of the response. */
    public HttpVersion primaryBuffer;
    /** The status code. */
    public int count;
    /** The status description. */
    public String label;
    /** The stream of the body. */
    public InputSource inputSource;

    /** The request the response answers, whose settings say how the body is decoded. */
    public AsyncOperation getConfig() {
        return this.request;
    }
}
