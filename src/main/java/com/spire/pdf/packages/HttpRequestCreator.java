package com.spire.pdf.packages;

/**
 * Makes the request for an address of the http: and https: schemes (an {@link HttpWebRequest}):
 * its response is the server's answer, its body and the content type it names.
 */
public class HttpRequestCreator implements WebRequestCreator {

    @Override
    public WebRequest create(ContentStream5 uri) {
        return new HttpWebRequest(uri);
    }

    /** The response to a request: the bytes fetched and their content type. */
    static final class Response extends SerializableStub {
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
