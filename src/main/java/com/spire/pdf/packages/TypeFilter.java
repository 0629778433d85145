package com.spire.pdf.packages;

public class TypeFilter extends OperationBase2 {
    public final ObjectChecker checker;

    public TypeFilter(ObjectChecker checker) {
        super();
        this.checker = checker;
    }

    @Override
    public boolean accepts(Object obj) {
        return ObjectChecker.check(obj);
    }

}
