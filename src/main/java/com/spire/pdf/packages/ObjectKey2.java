package com.spire.pdf.packages;

// An indirect object's reference in a PDF file: its object number and generation. Two references
// to the same object are equal.
public class ObjectKey2 implements PdfObject3 {

    public final int primary;
    public final int secondary;

    public ObjectKey2(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // written as PdfReference2 writes a read reference: "number generation R"
    @Override
    public void writeTo(PdfSink sink) {
        sink.setTitle(toString());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey2)) {
            return false;
        }
        ObjectKey2 other = (ObjectKey2) obj;
        return other.primary == primary && other.secondary == secondary;
    }

    @Override
    public int hashCode() {
        return primary * 31 + secondary;
    }

    @Override
    public String toString() {
        return primary + " " + secondary + " R";
    }
}
