package com.spire.pdf.packages;

public class ValidatorAdapter extends OperationBase2 {
    public final ValueValidator inner;

    public ValidatorAdapter(ValueValidator validator) {
        this.inner = validator;
    }

    @Override
    public boolean apply(Object obj) {
        return ValueValidator.isValid(obj);
    }
}
