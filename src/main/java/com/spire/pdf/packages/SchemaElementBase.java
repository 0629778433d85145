package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * What each identity constraint of a schema (such as a key) holds: its name, the selector that
 * picks the elements it constrains, and the fields whose values identify them. Compiling it
 * compiles the selector and each field.
 */
public abstract class SchemaElementBase extends AnnotationElement {
    private String name;
    private QName pattern = QName.EMPTY;
    private SchemaFieldElement definedKey;
    private final List<SchemaFieldElement> fields = new ArrayList<SchemaFieldElement>();

    public void setName(String value) {
        name = value;
    }

    /** The selector: the path to the elements that the constraint applies to. */
    public SchemaFieldElement getDefinedKey() {
        return definedKey;
    }

    public void setDefinedKey(SchemaFieldElement value) {
        definedKey = value;
    }

    public List<SchemaFieldElement> getFields() {
        return fields;
    }

    /** The name the schema set indexes the constraint under: its name in the schema's target namespace. */
    public QName getPattern() {
        return pattern;
    }

    @Override
    public int compile(ObjectWriter2 errorListener, CompilationContext schema) {
        pattern = new QName(name, schema.getTargetNamespace());
        if (definedKey != null) {
            errorCount += definedKey.compile(errorListener, schema);
        }
        for (SchemaFieldElement field : fields) {
            errorCount += field.compile(errorListener, schema);
        }
        return errorCount;
    }
}
