/*
 * Holds the values of one form field record and reports them as attributes and extensions.
 * getAttributes lists six named values in a fixed order, followed by one entry per object in
 * extras, and getExtensions reports the extension key. The setters only store values; the name of
 * each entry comes from LabelDecoder or NameDecoder.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class FormFieldInfo implements FieldSource {
    private Key3 extension;
    private ReferenceType reference;
    private IntegerValue leftLabel;
    private NamedValue2 leftValue;
    private NamedValue2 middleValue;
    private IntegerValue rightLabel;
    private NamedValue2 rightValue;
    /**
     * Returned as it is by getExtras, so callers add records to this very list. Every element must
     * be a FormFieldRecord, or getAttributes fails with ClassCastException.
     */
    private ArrayList extras = new ArrayList();

    public NamedValue2 getRightValue() {
        return this.rightValue;
    }

    @Override
    public Attribute2[] getAttributes() {
        // The order is rightLabel, reference, leftLabel, leftValue, rightValue, middleValue, then
        // the extras. Fields still null are listed with a null value rather than skipped.
        java.util.ArrayList list = new java.util.ArrayList();
        String decString = NameDecoder.decryptString("");
        msArrayList.add(list, new Attribute2(decString, this.rightLabel));
        decString = LabelDecoder.decodeString("");
        msArrayList.add(list, new Attribute2(decString, this.reference));
        decString = NameDecoder.decryptString("");
        msArrayList.add(list, new Attribute2(decString, this.leftLabel));
        decString = "";
        msArrayList.add(list, new Attribute2(decString, this.leftValue));
        decString = LabelDecoder.decodeString("");
        msArrayList.add(list, new Attribute2(decString, this.rightValue));
        decString = NameDecoder.decryptString("");
        msArrayList.add(list, new Attribute2(decString, this.middleValue));

        // Each record in extras adds one entry after the six fixed ones.
        for (FormFieldRecord record : (Iterable<FormFieldRecord>) this.extras) {
            decString = LabelDecoder.decodeString("");
            msArrayList.add(list, new Attribute2(decString, record));
        }

        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    public IntegerValue getRightLabel() {
        return this.rightLabel;
    }

    public IntegerValue getLeftLabel() {
        return this.leftLabel;
    }

    public void setRightValue(NamedValue2 rightValue) {
        this.rightValue = rightValue;
    }

    public void setLeftValue(NamedValue2 leftValue) {
        this.leftValue = leftValue;
    }

    public void setLeftLabel(IntegerValue leftLabel) {
        this.leftLabel = leftLabel;
    }

    public NamedValue2 getMiddleValue() {
        return this.middleValue;
    }

    public Key3 getExtension() {
        return this.extension;
    }

    public void setRightLabel(IntegerValue rightLabel) {
        this.rightLabel = rightLabel;
    }

    public NamedValue2 getLeftValue() {
        return this.leftValue;
    }

    public void setReference(ReferenceType reference) {
        this.reference = reference;
    }

    @Override
    public Annotation3[] getExtensions() {
        java.util.ArrayList list = new java.util.ArrayList();
        String decString = LabelDecoder.decodeString("");
        msArrayList.add(list, new Annotation3(decString, this.extension));
        return (Annotation3[]) msArrayList.toArray(list, Annotation3.class);
    }

    public ArrayList getExtras() {
        return this.extras;
    }

    public void setMiddleValue(NamedValue2 middleValue) {
        this.middleValue = middleValue;
    }

    public void setExtension(Key3 extension) {
        this.extension = extension;
    }

    public ReferenceType getReference() {
        return this.reference;
    }
}
