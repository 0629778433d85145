/*
 * Operation that accepts an object exactly when the given TypePredicate matches it.
 */
package com.spire.pdf.packages;

public class TypeMatcherFilter extends OperationBase2 {

    public final TypePredicate matcher;

    public TypeMatcherFilter(TypePredicate matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean apply(Object object) {
        return matcher.matches(object);
    }
}
