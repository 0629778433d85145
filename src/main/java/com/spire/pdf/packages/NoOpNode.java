package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class NoOpNode extends ParticleBase {

    @Override
    public boolean isEquivalent(ParticleBase p) {
        return (p == this) || (p == ParticleBase.getEmpty());
    }

    @Override
    public boolean matches(ParticleBase p, ObjectWriter2 pElt, CompilationContext bag,
                              boolean overlap) {
        return true;
    }

    @Override
    public void apply(ConstraintContext v, ObjectWriter2 target, CompilationContext bag) {

    }

    @Override
    public void collect(ConstraintContext pVC, ArrayList col, ObjectWriter2 particleElement, CompilationContext bag) {

    }

    @Override
    public ParticleBase copyWith(boolean deep) {
        return this;
    }

    @Override
    public void emit(int indent, ObjectWriter2 particleElement, CompilationContext bag) {

    }
}
