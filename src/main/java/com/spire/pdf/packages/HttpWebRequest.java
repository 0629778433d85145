/*
 * Builds an HTTP or HTTPS request and sends it through a URL connection only when a response is
 * asked for, reading the answer whole into memory. Callers set the method, accepted type, content
 * type and charset, add header fields, and write any body through getRequestStream, then call
 * getResponse or getResponseAsync. Each of these sends the request anew through send and reads the
 * answer with readBody. getResponse returns only the body and content type and throws on an error
 * status. getResponseAsync returns the status, message, header fields and body whatever the
 * status, and it blocks in the calling thread.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * A request for an address of the http: and https: schemes, sent through the platform's URL
 * connection when its response is asked for: its method, the content type it accepts, the type,
 * charset and length of the body written to its request stream, and further header fields.
 * Its response is the body and content type ({@link #getResponse()}), or the whole answer with
 * its status code and header fields ({@link #getResponseAsync()}).
 */
public class HttpWebRequest extends WebRequest {
    /**
     * Shared by every request in the process; while it is null, responses may come from the
     * connection cache.
     */
    private static RequestSetting defaultSetting;

    private final ContentStream5 uri;
    private String method = "GET";
    private String accept;
    private String charset;
    private String contentType;
    /**
     * This is -1 until set; send sets the streaming length from the body's bytes.
     */
    private long contentLength = -1;
    private final CodecConfig headers = new CodecConfig();
    private final RequestOptions requestOptions = new RequestOptions();
    private ByteArrayStream body;

    public HttpWebRequest(ContentStream5 uri) {
        this.uri = uri;
    }

    /** The setting requests are made with by default. */
    public static void setDefaultSetting(RequestSetting setting) {
        defaultSetting = setting;
    }

    @Override
    public ContentStream5 getRequestUri() {
        return this.uri;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    public String getContentType() {
        return this.contentType;
    }

    @Override
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public long getContentLength() {
        return this.contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public RequestOptions getRequestOptions() {
        return this.requestOptions;
    }

    /** The further header fields the request is sent with. */
    public CodecConfig getHeaders() {
        return this.headers;
    }

    /** The stream the request's body is written to; it is sent with the request. */
    @Override
    public ByteSink2 getRequestStream() {
        // Each call starts a new empty body and drops any earlier one, so the whole body must be
        // written to the last stream returned.
        this.body = new ByteArrayStream();
        return this.body;
    }

    @Override
    public SerializableStub getResponse() {
        try {
            URLConnection connection = send();
            // The body is read before the status is checked. readBody falls back to the error
            // stream, so a 404 with an error page still reaches the check below and becomes an
            // IOException.
            byte[] content = readBody(connection);
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                throw new IOException("server answered with status " + ((HttpURLConnection) connection).getResponseCode());
            }
            String type = connection.getContentType();
            // A response with no Content-Type header is typed application/octet-stream.
            return new HttpRequestCreator.Response(this.uri, content, type != null ? type : "application/octet-stream");
        } catch (IOException e) {
            // Any I/O failure, including the error status above, leaves as an UncheckedIOException
            // that names the address.
            throw new UncheckedIOException("cannot fetch " + this.uri.getAbsoluteUri(), e);
        }
    }

    /** The server's whole answer: its status code and description, header fields and body. */
    public Object getResponseAsync() {
        try {
            URLConnection connection = send();
            ConnectionContext context = new ConnectionContext();
            // The version is always recorded as 1.1 and is not read from the answer.
            context.primaryBuffer = new HttpVersion(1, 1);
            context.encoder = new CodecConfig();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which is skipped. Each
                // value of a repeated field is added as its own entry.
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        context.encoder.add(field.getKey(), value);
                    }
                }
            }
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection) connection;
                context.count = http.getResponseCode();
                context.label = http.getResponseMessage();
            } else {
                // A connection that is not HTTP, such as a file: address, has no status code, so
                // it is recorded as 200.
                context.count = 200;
            }
            context.inputSource = new ByteArrayStream(readBody(connection));
            return new ScopedRecord(this.uri, this.method, context, null);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot fetch " + this.uri.getAbsoluteUri(), e);
        }
    }

    private URLConnection send() throws IOException {
        URLConnection connection = new URL(this.uri.getAbsoluteUri()).openConnection();
        // Caching is allowed unless a default setting exists and forbids it.
        connection.setUseCaches(defaultSetting == null || defaultSetting.allowsCache());
        // A timeout of zero or less keeps the platform's defaults for both connecting and reading.
        if (getTimeoutValue() > 0) {
            connection.setConnectTimeout(getTimeoutValue());
            connection.setReadTimeout(getTimeoutValue());
        }
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(this.method);
        }
        if (this.accept != null) {
            connection.setRequestProperty("Accept", this.accept);
        }
        // When a charset is set it is appended, so text/xml with utf-8 is sent as "text/xml;
        // charset=utf-8".
        if (this.contentType != null) {
            connection.setRequestProperty("Content-Type",
                    this.charset != null && this.charset.length() > 0 ? this.contentType + "; charset=" + this.charset : this.contentType);
        }
        // The extra fields are read back from their serialized text, one per CRLF line. "X-A: b"
        // sets X-A to b, and a line with no colon, or one that starts with it, is skipped.
        for (String line : this.headers.serialize().split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                connection.setRequestProperty(line.substring(0, colon), line.substring(colon + 1).trim());
            }
        }
        // Every header must be set before this point, because writing the body opens the
        // connection and request properties can no longer change after that.
        if (this.body != null) {
            byte[] payload = this.body.toByteArray();
            connection.setDoOutput(true);
            // A fixed length lets the body stream straight out, with a Content-Length equal to the
            // payload's size.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setFixedLengthStreamingMode(payload.length);
            }
            // try-with-resources closes the stream, which ends the body before the response is
            // read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload);
            }
        }
        return connection;
    }

    private static byte[] readBody(URLConnection connection) throws IOException {
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            // An error status makes getInputStream throw. Its error body is read instead if there
            // is one; if there is none, the exception is rethrown.
            if (!(connection instanceof HttpURLConnection) || ((HttpURLConnection) connection).getErrorStream() == null) {
                throw e;
            }
            in = ((HttpURLConnection) connection).getErrorStream();
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at the end of the body.
            while ((n = in.read(buffer)) > 0) {
                content.write(buffer, 0, n);
            }
        } finally {
            // The stream is closed in finally so it is released even when reading fails.
            in.close();
        }
        return content.toByteArray();
    }

    /** Whether the request waits for the server's go-ahead (100-continue) before its body is sent. */
    public static final class RequestOptions {
        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
