package com.spire.pdf.packages;

/**
 * The Class CloneableDictionary.
 */
public class CloneableDictionary extends PathStateBase implements Cloneable {

    /**
     * Instantiates a new CloneableDictionary object.
     */
    public CloneableDictionary() {
        super(new ToolState());
    }

    /**
     * Clones this object.
     *
     * @return the object
     * @throws CloneNotSupportedException the clone not supported exception
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        CloneableDictionary zw = (CloneableDictionary) super.clone();
        zw.state = new ToolState((ToolState) this.state);
        return zw;
    }
}
