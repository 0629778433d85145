package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Makes the request for an address of the http: and https: schemes: its response is the
 * server's answer to a GET, its body and the content type it names. The request is fetched
 * through the platform's URL connection, as ftp: requests are too.
 */
public class HttpRequestCreator implements WebRequestCreator {

    @Override
    public WebRequest create(ContentStream5 uri) {
        return new UrlRequest(uri);
    }

    /** A request for the address, fetched when its response is asked for. */
    static final class UrlRequest extends WebRequest {
        private final ContentStream5 uri;

        UrlRequest(ContentStream5 uri) {
            this.uri = uri;
        }

        @Override
        public ContentStream5 getRequestUri() {
            return this.uri;
        }

        @Override
        public SerializableStub getResponse() {
            try {
                URLConnection connection = new URL(this.uri.getAbsoluteUri()).openConnection();
                if (getTimeoutValue() > 0) {
                    connection.setConnectTimeout(getTimeoutValue());
                    connection.setReadTimeout(getTimeoutValue());
                }
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        content.write(buffer, 0, n);
                    }
                }
                String type = connection.getContentType();
                return new Response(this.uri, content.toByteArray(), type != null ? type : "application/octet-stream");
            } catch (IOException e) {
                throw new UncheckedIOException("cannot fetch " + this.uri.getAbsoluteUri(), e);
            }
        }
    }

    /** The response to a request: the bytes fetched and their content type. */
    private static final class Response extends SerializableStub {
        private final ContentStream5 uri;
        private final byte[] content;
        private final String contentType;

        Response(ContentStream5 uri, byte[] content, String contentType) {
            this.uri = uri;
            this.content = content;
            this.contentType = contentType;
        }

        @Override
        public long getLength() {
            return this.content.length;
        }

        @Override
        public InputSource getStreamHeader() {
            return new ByteArrayStream(this.content);
        }

        @Override
        public ContentStream5 getOutputStream() {
            return this.uri;
        }

        @Override
        public String toText() {
            return this.contentType;
        }

        @Override
        public void release() {
            // the content was read whole when the response was made: nothing stays open
        }
    }
}
