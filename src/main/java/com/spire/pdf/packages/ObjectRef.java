/*
 * An object number and generation pair that can be read from an InputReader and written to a
 * PdfDataWriter, object number first in both directions.
 */
package com.spire.pdf.packages;

public class ObjectRef {
    public int objectNumber;
    public int generation;
    public ObjectRef(int objectNumber, int generation) {
        this.objectNumber = objectNumber;
        this.generation = generation;
    }

    public ObjectRef(InputReader sink) throws Exception {
        objectNumber = sink.readInt();
        generation = sink.readInt();
    }

    public void writeTo(PdfDataWriter writer) throws Exception {
        writer.writeInt(this.objectNumber);
        writer.writeInt(this.generation);
    }
}
