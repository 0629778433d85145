package com.spire.pdf.packages;

// An out parameter: a call stores its second result in value. It is made for the object that
// asks (the first argument), starting at the given value.
public class OutParam<T> {

    public T value;

    public OutParam(Object owner, T value) {
        this.value = value;
    }
}
