/*
 * A path state that starts from a fresh PathStateData and can be cloned.
 */
package com.spire.pdf.packages;

public class CloneableCanvasState extends PathStateBase implements Cloneable{
    public CloneableCanvasState(){
        super(new PathStateData());
    }

    @Override
    public Object clone() throws CloneNotSupportedException{
        CloneableCanvasState object = (CloneableCanvasState)super.clone();
        // super.clone() copies fields shallowly, so the clone gets its own PathStateData, built
        // from the original's, instead of sharing the same object.
        object.state = new PathStateData((PathStateData) state);
        return object;
    }


}
