/*
 * Wraps a TypePredicate so that apply returns what its matches method says for the object.
 */
package com.spire.pdf.packages;

public class TypeFilter extends OperationBase2 {
    public final TypePredicate checker;

    public TypeFilter(TypePredicate checker) {
        super();
        this.checker = checker;
    }

    @Override
    public boolean apply(Object obj) {
        return checker.matches(obj);
    }

}
