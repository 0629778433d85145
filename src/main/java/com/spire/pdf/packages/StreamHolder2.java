/*
 * Bundles an owner, a NameValuePair2 and a BufferOutputStream as an AttachmentContext. Callers
 * write through getOutputStream, which is the cipher-backed stream itself, then take getDigest,
 * which finalizes that stream. getAlgorithmIdentifier returns the dictionary unchanged.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class StreamHolder2 implements AttachmentContext {

    public final StreamOwner owner;
    
    public final NameValuePair2 dictionary;
    public final BufferOutputStream stream;

public StreamHolder2(StreamOwner owner, NameValuePair2 dict, BufferOutputStream s) {
            this.owner = owner;
            dictionary = dict;
            stream = s;
        }
        @Override
        public byte[] getDigest() {
            return stream.toByteArray();
        }

        @Override
        public NameValuePair2 getAlgorithmIdentifier() {
            return dictionary;
    }

    @Override
    public OutputStream getOutputStream() {
        return stream;
    }
}
