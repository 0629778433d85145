package com.spire.pdf.packages;

/// The content a CMS signature covers, held as its bytes (split off ByteSource3, which is the
/// decoder's fallback character buffer).
public class ProcessableContent {
    private final byte[] content;

    public ProcessableContent(byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }
}
