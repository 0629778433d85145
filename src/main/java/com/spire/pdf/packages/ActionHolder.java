/*
 * Exposes one ActionItem as a field source that has no children and a single property, which pairs
 * a decoded name with the current target.
 */
package com.spire.pdf.packages;

public class ActionHolder implements FieldSource {
    private ActionItem target;
    public ActionHolder(ActionItem target) {
        this.target = target;
    }
    @Override
    public Attribute2[] getChildren() {
        return new Attribute2[0];
    }

    public ActionItem getTarget() {
        return target;
    }

    public void setTarget(ActionItem target) {
        this.target = target;
    }

    @Override
    public Attribute3[] getProperties() {
        // The array is built on each call, so the property always carries the target most recently
        // passed to setTarget.
        return new Attribute3[] {
                new Attribute3(
                        ParamSet.decodeString(""),
                        target
                )
        };
    }
}
