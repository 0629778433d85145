package com.spire.pdf.actions;

import com.spire.pdf.fields.PdfFieldCollection;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfString;

/**
 * 
 * Represents the reset form action.
 *
 */
public class PdfResetAction extends PdfFormAction {

    /**
     * In the reset action,true if include only field in the {@link PdfResetAction#fields}
     * if false exclude them in the {@link PdfResetAction#fields}.
     *
     */
    @Override
    public boolean getInclude() {
        return super.getInclude();
    }

    /**
     * Specify the collection of field to reset or to export their values
     * in the reset action.
     *
     * @param value Collection of fields.
     */
    @Override
    public void setFields(PdfFieldCollection value) {
        super.setFields(value);
        PdfArray2 array = new PdfArray2();
        for (int i = 0; i < value.getCount(); i++) {
            array.insert(i,
                    new PdfString(value.get(i).getName()));
        }
        getDictionary().setProperty("Fields",
                array);
    }

    /**
     * Specify whether to exclude or include fields in the {@link PdfResetAction#fields}
     *
     * @param value - false: exclude only fields in the {@link PdfResetAction#fields};true: include fields in {@link PdfResetAction#fields}
     */
    @Override
    public void setInclude(boolean value) {
        super.setInclude(value);
        getDictionary().setNumber(
                "Flags", (super.getInclude() ? 0 : 1));
    }

    /**
     * Initializes the dictionary. <seealso
     * cref="PdfAction.initDictionary()"/>
     */
    @Override
    public void initDictionary() {
        super.initDictionary();
        getDictionary().setProperty("", new PdfName("ResetForm"));
    }

}
