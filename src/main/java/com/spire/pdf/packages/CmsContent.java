package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A piece of content with a type: the data a signed message is built over (a file, a stream, a
 * document's content, or nothing). It writes its bytes to a stream, gives the object identifier
 * of its type and the object it stands for.
 *
 * <p>The implementations name the members differently: the type is {@link #getMetadata()},
 * {@link #getHeader()} or {@link #getPool()}, the object is {@link #getContent()},
 * {@link #getSource()} or {@link #getValue()}. Each name defaults to the next, so an implementation
 * gives whichever one it has. When the type is not given otherwise, it is the content itself if
 * that is an object identifier (content that is only a type has no other value).</p>
 */
public interface CmsContent {

    /**
     * Writes the content's bytes to the given stream: a byte array is written as it is, a stream
     * is copied; other content can't be written unless the implementation does it.
     */
    default void writeTo(OutputStream out) throws IOException, StreamException {
        Object content = getContent();
        if (content == null) {
            return;
        }
        if (content instanceof byte[]) {
            out.write((byte[]) content);
            return;
        }
        if (content instanceof InputStream) {
            InputStream in = (InputStream) content;
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return;
        }
        throw new StreamException("content of type " + content.getClass().getName() + " can't be written");
    }

    /** The object identifier of the content's type. */
    default ObjectIdentifier2 getMetadata() {
        return getHeader();
    }

    /** The object identifier of the content's type; the same as {@link #getMetadata()}. */
    default ObjectIdentifier2 getHeader() {
        return getPool();
    }

    /** The object identifier of the content's type; the same as {@link #getMetadata()}. */
    default ObjectIdentifier2 getPool() {
        Object content = getContent();
        return content instanceof ObjectIdentifier2 ? (ObjectIdentifier2) content : null;
    }

    /** The object the content stands for. */
    default Object getContent() {
        return getSource();
    }

    /** The object the content stands for; the same as {@link #getContent()}. */
    default Object getSource() {
        return getValue();
    }

    /** The object the content stands for; the same as {@link #getContent()}; null by default. */
    default Object getValue() {
        return null;
    }
}
