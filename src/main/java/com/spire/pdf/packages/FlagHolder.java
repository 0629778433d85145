/*
 * A mutable boolean box, false unless set, that lets one method hand a flag back to its caller.
 */
package com.spire.pdf.packages;

public class FlagHolder {
    private boolean flag=false;

    public FlagHolder() {
    }

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

}
