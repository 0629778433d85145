package com.spire.pdf.packages;

// Thrown on use of an object after it was disposed of; the disposed object's name is the one
// given. The same failure as DisposedObjectException, under the name these callers throw.
public class ObjectDisposedException extends DisposedObjectException {

    public ObjectDisposedException(String objectName) {
        super(objectName);
    }
}
