/*
 * Writes values for one field through a ValueWriter, passing the descriptor together with its
 * field name and type.
 */
package com.spire.pdf.packages;

public class FieldWriter {

    private ValueWriter writer;

    private FieldDescriptor descriptor;

    public FieldWriter(ValueWriter writer, FieldDescriptor descriptor) {
        this.writer = writer;
        this.descriptor = descriptor;
    }

    public void write(Object value) {
        writer.writeField(descriptor, value, descriptor.getFieldName(), descriptor.getFieldType(), false, false, false);
    }

    /**
     * Differs from write only in the sixth argument to writeField, which is true here.
     */
    public void writeFlushed(Object value) {
        writer.writeField(descriptor, value, descriptor.getFieldName(), descriptor.getFieldType(), false, true, false);
    }
}
