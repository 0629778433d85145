package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class SelectionCursor extends AbstractSegment2 {
    public ParticleGroup source;

    private ArrayList visited = new ArrayList();

    public SelectionCursor(ParticleGroup source, ObjectWriterContext owner) {
        super(owner);
        this.source = source;
    }

    @Override
    public boolean isValid() {
        if (source.isEmpty() || DecimalValue.valueEquals(source.getMinimum(), DecimalValue.fromInt(0))) {
            return true;
        }

        for (int i = 0; i < source.getChildren().size(); i++) {
            PdfObjectWrapper2 particle = (PdfObjectWrapper2) source.getChildren().get_Item(i);

            if (DecimalValue.greaterThan(particle.getValidatedMinOccurs(), DecimalValue.fromInt(0)) && !visited.contains(particle)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public AbstractSegment2 withNames(String array, String fullName) {
        if (source.getChildren().size() == 0) {
            return AbstractSegment2.getNull();                
        }

        for (int i = 0; i < source.getChildren().size(); i++) {
            PdfObjectWrapper2 particle = (PdfObjectWrapper2) source.getChildren().get_Item(i);

            if (StringUtils2.equalsNullSafe(particle.getQName().getLocalPart(), array) && StringUtils2.equalsNullSafe(particle.getQName().getNamespaceUri(), fullName)) {
                if (visited.contains(particle)) {
                    return AbstractSegment2.getNull();
                }

                visited.addItem(particle);
                getOwner().current = particle;

                setLevel(1);
                return this;
            }
        }

        return AbstractSegment2.getNull();
    }

    @Override
    public void collectChildren(ArrayList list) {
        for (ParticleBase particle : (Iterable<ParticleBase>) source.getChildren()) {
            if (!visited.contains(particle)) {
                list.addItem(particle);
            }
        }
    }

    @Override
    public boolean isLeaf() {
        if (source.isEmpty() || DecimalValue.valueEquals(source.getMinimum(), DecimalValue.fromInt(0))) {
            return true;
        }

        if (DecimalValue.greaterThan(source.getMinimum(), DecimalValue.fromInt(0)) && visited.size() == 0) {
            return false;
        }

        if (source.getChildren().size() == visited.size()) {
            return true;
        }

        for (int i = 0; i < source.getChildren().size(); i++) {
            PdfObjectWrapper2 particle = (PdfObjectWrapper2) source.getChildren().get_Item(i);

            if (DecimalValue.greaterThan(particle.getValidatedMinOccurs(), DecimalValue.fromInt(0)) && !visited.contains(particle)) {
                return false;
            }
        }

        return true;
    }
}
