package com.spire.pdf.packages;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Makes the request for a file: address, whose response reads the local file it names.
 */
public class FileRequestCreator implements WebRequestCreator {

    @Override
    public WebRequest create(ContentStream5 uri) {
        return new FileRequest(uri);
    }

    /** A request for a local file. */
    private static final class FileRequest extends WebRequest {
        private final ContentStream5 uri;

        FileRequest(ContentStream5 uri) {
            this.uri = uri;
        }

        @Override
        public ContentStream5 getRequestUri() {
            return this.uri;
        }

        @Override
        public SerializableStub getResponse() {
            try {
                return new FileResponse(this.uri, Files.readAllBytes(Paths.get(this.uri.getFilePath())));
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read " + this.uri, e);
            }
        }
    }

    /** The response to a file request: the file's bytes, of the generic binary content type. */
    private static final class FileResponse extends SerializableStub {
        private final ContentStream5 uri;
        private final byte[] content;

        FileResponse(ContentStream5 uri, byte[] content) {
            this.uri = uri;
            this.content = content;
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
            return "application/octet-stream";
        }

        @Override
        public void release() {
            // the file was read whole when the response was made: nothing stays open
        }
    }
}
