/*
 * Links a form entry to a field lookup key, a value reference and a nested entry table. It applies
 * the field's properties for one row index to a block, then lets the nested table handle the same
 * index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class FormNode implements AnnotationSource {
    private Key3 valueRef;
    private EntryTable3 child;
    private Key3 lookupKey;

    @Override
    public Attribute2[] getNodes() {
        ArrayList list = new ArrayList();
        // Gives two named nodes, the lookup key first and the child table second, and includes
        // them even when null.
        msArrayList.add(list, new Attribute2(ByteLookupTable.decodeText(""), this.lookupKey));
        msArrayList.add(list, new Attribute2(ErrorCatalog.decodeString(""), this.child));
        return (Attribute2[]) ((Attribute2[]) msArrayList.toArray(list, Attribute2.class));
    }

    public Key3 getLookupKey() {
        return lookupKey;
    }

    /**
     * Field properties are written before the child table runs, both for the same index. If the
     * key is missing or no field matches its name, the first step is skipped with no error.
     */
    public void apply(BlockElement block, Options3 options, int index) {
        if (this.getLookupKey() != null) {
            FieldDescriptor2 field = (FieldDescriptor2) options.getFieldTable().get(this.getLookupKey().getName());
            if (field != null) {
                FormFieldRecord child = (FormFieldRecord) field.getChildren().get(index);
                child.writeProperties(block, options);
            }
        }

        if (this.child != null) {
            this.child.invokeEntry(block, options, index);
        }

    }

    public void setChild(EntryTable3 child) {
        this.child = child;
    }

    public void setValueRef(Key3 valueRef) {
        this.valueRef = valueRef;
    }

    public EntryTable3 getChild() {
        return child;
    }

    public void setLookupKey(Key3 lookupKey) {
        this.lookupKey = lookupKey;
    }

    @Override
    public Attribute3[] getAttributes() {
        // Only valueRef is exposed as an attribute, and it plays no part in apply.
        return new Attribute3[]{new Attribute3(ErrorCatalog.decodeString(""), valueRef)};
    }

    public Key3 getValueRef() {
        return valueRef;
    }
}
