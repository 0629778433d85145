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
                return new HttpRequestCreator.Response(this.uri, Files.readAllBytes(Paths.get(this.uri.getFilePath())),
                        "application/octet-stream");
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read " + this.uri, e);
            }
        }
    }
}
