package com.spire.pdf.packages;

/**
 * A named type of a schema (a simple or complex type): the schema set indexes it under its name
 * in the schema's target namespace once compiled.
 */
public abstract class XsdTypeDeclaration extends AnnotationElement {
    private String name;
    private QName pattern = QName.EMPTY;

    /** The name the schema set indexes the type under. */
    public QName getPattern() {
        return pattern;
    }

    @Override
    public int compile(ObjectWriter2 errorListener, CompilationContext schema) {
        pattern = new QName(name, schema.getTargetNamespace());
        return errorCount;
    }
}
