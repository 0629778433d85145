/*
 * Accepts a ReflectiveMethod only when it is active and its isSetter flag is set; the stored
 * delegate plays no part in the test.
 */
package com.spire.pdf.packages;

public class ActiveItemFilter extends OperationBase2<ReflectiveMethod> {

    public final OwnerType delegate;

    public ActiveItemFilter(OwnerType dlg) {
        this.delegate = dlg;
    }

    @Override
    public boolean apply(ReflectiveMethod prop) {
        return prop.isActive() && prop.isSetter;
    }

}
