package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps the blank Word document that a converted document is written into. The template ships
 * beside this class as the class-path resource DefaultTemplate.doc (an empty Word 97 document);
 * it is read once, and each caller gets a stream over a copy of its bytes.
 */
public final class TemplateStore {
    private static final String DEFAULT_TEMPLATE = "DefaultTemplate.doc";
    private static final TemplateStore instance = new TemplateStore();

    private byte[] defaultTemplate;

    private TemplateStore() {
    }

    public static TemplateStore getInstance() {
        return instance;
    }

    /** A stream over the blank template, from its start. */
    public synchronized InputSource getDefaultTemplate() throws IOException {
        if (defaultTemplate == null) {
            InputStream stream = TemplateStore.class.getResourceAsStream(DEFAULT_TEMPLATE);
            if (stream == null) {
                throw new IOException(DEFAULT_TEMPLATE);
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = stream.read(buffer)) > 0) {
                    bytes.write(buffer, 0, count);
                }
                defaultTemplate = bytes.toByteArray();
            } finally {
                stream.close();
            }
        }
        return new ByteArrayStream(defaultTemplate.clone());
    }
}
