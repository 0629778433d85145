/*
 * Models a particle that contributes nothing. It accepts every derivation, adds no children or
 * content-model entries, runs no recursion check and simplifies to itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class NoOpNode extends ParticleBase {

    @Override
    public boolean particleEquals(ParticleBase p) {
        // Equal only to itself or to the shared particle that ParticleBase.emptyParticle returns.
        return (p == this) || (p == ParticleBase.emptyParticle());
    }

    @Override
    public boolean validateDerivation(ParticleBase p, ObjectWriter2 pElt, CompilationContext bag,
                              boolean overlap) {
        // Any base particle is accepted, whatever the overlap flag.
        return true;
    }

    @Override
    public void collectChildren(ConstraintContext v, ObjectWriter2 target, CompilationContext bag) {

    }

    @Override
    public void buildContentModel(ConstraintContext pVC, ArrayList col, ObjectWriter2 particleElement, CompilationContext bag) {

    }

    @Override
    public ParticleBase simplify(boolean deep) {
        return this;
    }

    @Override
    public void checkRecursion(int indent, ObjectWriter2 particleElement, CompilationContext bag) {

    }
}
