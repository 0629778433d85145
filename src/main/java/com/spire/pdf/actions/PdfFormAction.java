package com.spire.pdf.actions;

import com.spire.pdf.fields.PdfFieldCollection;

/**
 * 
 * Represents the base class for form interactive actions.
 *
 */
public class PdfFormAction extends PdfAction {

    private boolean include;
    private PdfFieldCollection fields;

    /**
     * Initializes a new instance.
     */
    public PdfFormAction() {
        include = false;
        fields = null;
    }

    /**
     * The collection of fields to reset or to export their values for this
     * type of action.
     *
     * @return A PdfFieldCollection object representing collection of fields to
     *      submit.
     */
    public PdfFieldCollection getFields() {
        if (fields == null) {
            fields = new PdfFieldCollection();

            getDictionary().setWrapper(
                    "Fields",
                    fields);
        }
        return fields;
    }

    /**
     * Whether exclude or include fields in
     * {@link PdfFormAction#fields}.
     *
     * @return If include is true, then only include fields specified in
     *      fields. If include is false then exclude the fields specified by
     *      fields.
     **/
    public boolean getInclude() {
        return include;
    }

    public void setFields(PdfFieldCollection value) {
        fields = value;
    }

    public void setInclude(boolean value) {
        include = value;
    }

}
