/*
 * Adapts a ParserStream over a byte array to Enumeration by reading one object ahead: the
 * constructor reads the first object, nextElement returns the buffered one and reads the next, and
 * a null read ends the enumeration.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

public class ObjectEnumeration implements Enumeration {
    private ParserStream parser;
    private Object nextObject;

    public ObjectEnumeration(byte[] input) {
        this.parser = new ParserStream(input, true);
        this.nextObject = readNext();
    }

    private Object readNext() {
        try {
            return this.parser.readNext();
        } catch (IOException e) {
            // Enumeration methods cannot throw IOException, so it is rethrown unchecked with the
            // original exception in the message and as the cause; a read error can therefore
            // appear in the constructor or in nextElement.
            throw new RuntimeWrapper(new StringBuilder().insert(0, StreamErrors.decodeText("")).append(e).toString(), e);
        }
    }

    @Override
    public boolean hasMoreElements() {
        return this.nextObject != null;
    }

    @Override
    public Object nextElement() {
        Object object = this.nextObject;
        this.nextObject = readNext();
        return object;
    }
}
