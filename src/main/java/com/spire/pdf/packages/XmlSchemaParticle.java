package com.spire.pdf.packages;

/**
 * The derivation that a simple or complex content model holds: an extension or a restriction
 * of a base type, with the particle it adds and whether the content it derives is complex.
 */
public abstract class XmlSchemaParticle extends AnnotationElement {

    /** The name of the type that the derivation starts from. */
    public abstract QName getBaseType();

    /** The particle that the derivation adds or keeps. */
    public abstract ParticleBase getContent();

    public abstract boolean isComplex();
}
