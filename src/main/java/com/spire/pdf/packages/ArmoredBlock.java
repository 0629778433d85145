package com.spire.pdf.packages;

import java.util.Collections;
import java.util.List;

/**
 * One ASCII-armoured (PEM) block: its type, its {@link ArmoredHeader} lines and its decoded
 * content.
 */
public class ArmoredBlock {
    private final String type;
    private final List headers;
    private final byte[] content;

    public ArmoredBlock(String type, byte[] content) {
        this(type, Collections.EMPTY_LIST, content);
    }

    public ArmoredBlock(String type, List headers, byte[] content) {
        this.type = type;
        this.headers = Collections.unmodifiableList(headers);
        this.content = content;
    }

    public String getType() {
        return type;
    }

    /** The same as {@link #getType()}. */
    public String getTag() {
        return type;
    }

    public List getHeaders() {
        return headers;
    }

    public byte[] getContent() {
        return content;
    }

    /** The same as {@link #getContent()}. */
    public byte[] getData() {
        return content;
    }

    /** The same as {@link #getContent()}. */
    public byte[] getBody() {
        return content;
    }
}
