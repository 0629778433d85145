/*
 * Holds an array of arguments that callers can read and replace; the array is stored as given, not
 * copied.
 */
package com.spire.pdf.packages;

public class ArgsHolder {
    private Object[] args;

    public ArgsHolder() {
    }

    public ArgsHolder(Object[] objArr) {
        this();
        this.args = objArr;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public void setArgs(Object[] objArr) {
        this.args = objArr;
    }
}
