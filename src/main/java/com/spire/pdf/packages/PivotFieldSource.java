package com.spire.pdf.packages;

/**
 * What a field list of a pivot table is loaded from: the model of the pivot's fields and the layout
 * record that tells which of them give the caption, the series and the property.
 */
public class PivotFieldSource {
    /** The fields of the pivot table. */
    public FieldModel fieldModel;
    private RecordResources record;

    public PivotFieldSource(FieldModel fieldModel, RecordResources record) {
        this.fieldModel = fieldModel;
        this.record = record;
    }

    public PivotFieldSource getModel() {
        return this;
    }

    public PivotFieldSource getSettings() {
        return this;
    }

    public PivotFieldSource getLayoutOptions() {
        return this;
    }

    public RecordResources getRecord() {
        return this.record;
    }
}
