/*
 * A repeat segment over a ChoiceParticle. withNames offers a name to each child writer in order; a
 * match sets the level from the depth and may chain this segment behind the child so the repeat
 * can go on. When no child matches, the outcome is cached in result, and isValid returns it until
 * withNames or isLeaf clears the cache.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Segment for a {@link ChoiceParticle} whose children may occur repeatedly.
 */
public class GuardedBlock extends AbstractSegment2 {
    private boolean result;

    /**
     * True while result may be returned without recomputing; only a withNames call that matches no
     * child sets it.
     */
    private boolean resolved;

    public ChoiceParticle spec;

    public GuardedBlock(ChoiceParticle spec, ObjectWriterContext target) {
        super(target);
        this.spec = spec;
    }

    /**
     * Computes whether the repeat is currently valid.
     */
    @Override
    public boolean isValid() {
        if (resolved) {
            return result;
        }

        // Fails when getMin() is below the level or getMax() exceeds level + 1; for level 2 and
        // getMax() 3 neither holds, and the loop below runs once, for i = 2.
        if (DecimalValue.lessThan(spec.getMin(), DecimalValue.fromIntScaled(getLevel()))
                || DecimalValue.greaterThan(spec.getMax(), DecimalValue.fromIntScaled(getLevel() + 1))) {
            return false;
        }

        for (int i = getLevel(); DecimalValue.lessThan(DecimalValue.fromIntScaled(i), spec.getMax()); i++) {
            boolean valid = false;

            for (int j = 0; j < spec.getChildren().size(); j++) {
                ParticleBase cpb = (ParticleBase) spec.getChildren().get_Item(j);
                AbstractSegment2 writer = getOwner().createWriter(cpb);
                if (writer.isValid()) {
                    valid = true;
                    break;
                }
            }

            if (!valid) {
                return false;
            }
        }

        return true;
    }

    /**
     * Passes the names to each child in turn and returns the first child segment
     * that accepts them, or the null segment.
     */
    @Override
    public AbstractSegment2 withNames(String namespaceUri, String name) {
        resolved = false;
        boolean valid = true;

        for (int i = 0; i < spec.getChildren().size(); i++) {
            ParticleBase cpb = (ParticleBase) spec.getChildren().get_Item(i);
            AbstractSegment2 writer = getOwner().createWriter(cpb);
            AbstractSegment2 target = writer.withNames(namespaceUri, name);

            // A child that rejects the names adds its writer's isValid to the conjunction in
            // valid, which decides the cached result if every child rejects.
            if (target == AbstractSegment2.getNull()) {
                if (!resolved) {
                    valid &= writer.isValid();
                }
                continue;
            }

            setLevel(getDepth() + 1);

            // With getMin() 1, depth 0 gives level 1, equal, so the target is returned alone;
            // depth 1 gives level 2, above it, so the null segment is returned. With getMin() 2
            // and depth 0, the target is chained with this segment.
            if (DecimalValue.greaterThan(DecimalValue.fromIntScaled(getLevel()), spec.getMin())) {
                return AbstractSegment2.getNull();
            }

            if (!DecimalValue.equalsNullSafe(DecimalValue.fromIntScaled(getLevel()), spec.getMin())) {
                target = getOwner().chain(target, this);
            }

            return target;
        }

        if (!resolved) {
            if (valid) {
                result = true;
            }

            // A result that is already true stays true; otherwise it is true only when getMax() is
            // at most the level.
            if (!result) {
                result = DecimalValue.lessOrEqual(spec.getMax(), DecimalValue.fromIntScaled(getLevel()));
            }

            resolved = true;
        }

        return AbstractSegment2.getNull();
    }

    /**
     * Adds all children of the repeat to {@code particles}.
     */
    @Override
    public void collectChildren(ArrayList particles) {
        // Offers the children, in spec order, only while the level is below getMin().
        if (DecimalValue.lessThan(DecimalValue.fromIntScaled(getLevel()), spec.getMin())) {
            for (ParticleBase particle : (Iterable<ParticleBase>) (Object) spec.getChildren()) {
                particles.addItem(particle);
            }
        }
    }

    /**
     * Returns true when the repeat count already reached the maximum, or when it is
     * within range and some child is currently valid.
     */
    @Override
    public boolean isLeaf() {
        resolved = false;

        if (DecimalValue.greaterThan(spec.getMax(), DecimalValue.fromIntScaled(getLevel() + 1))) {
            return false;
        }

        // Reached only when getMax() is at most level + 1; at level 2, getMax() 2 returns true
        // here and getMax() 3 falls through to ask the children.
        if (DecimalValue.lessOrEqual(spec.getMax(), DecimalValue.fromIntScaled(getLevel()))) {
            return true;
        }

        for (int i = 0; i < spec.getChildren().size(); i++) {
            ParticleBase cpb = (ParticleBase) spec.getChildren().get_Item(i);
            AbstractSegment2 writer = getOwner().createWriter(cpb);
            if (writer.isValid()) {
                return true;
            }
        }

        return false;
    }
}
