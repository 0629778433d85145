/*
 * Path state whose clone gets its own ContextState, built with the copy constructor, so changing
 * the clone's state leaves the original untouched.
 */
package com.spire.pdf.packages;

public class CloneableContext extends PathStateBase implements Cloneable {

    public CloneableContext() {
        super(new ContextState());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        CloneableContext clone = (CloneableContext) super.clone();
        clone.state = new ContextState((ContextState) this.state);
        return clone;
    }
}
