package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class NoOpNode extends ParticleBase {

    @Override
    public boolean isEquivalent(ParticleBase p) {
        return (p == this) || (p == ParticleBase.getEmpty());
    }

    @Override
    public boolean matches(ParticleBase p, CompileContext pElt, CompilationContext bag,
                              boolean overlap) {
        return true;
    }

    @Override
    public void apply(ConstraintContext v, CompileContext target, CompilationContext bag) {

    }

    @Override
    public void collect(ConstraintContext pVC, ArrayList col, CompileContext particleElement, CompilationContext bag) {

    }

    @Override
    public ParticleBase copyWith(boolean deep) {
        return this;
    }

    @Override
    public void emit(int indent, CompileContext particleElement, CompilationContext bag) {

    }
}
