/*
 * An XFA form field that caches its value as a float. setFloatValue stores the float and writes
 * its plain string form into the field data under the field name. getFloatValue parses the stored
 * string only while valueParsed is false, then returns the cached float.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaField;

public class XfaFloatField extends XfaField {
    private float floatValue;

    public XfaFloatField(XFAForm parentForm, String filedName, String value) {
        super(parentForm, filedName, value);
    }

    public void setFloatValue(float value) {
        this.floatValue = value;

        try {
            // Any failure while writing the field data is printed, and the float is kept even when
            // the write fails.
            this.getFieldData().set(this.getName(), FloatUtils.toPlainString(this.floatValue));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public float getFloatValue() {
        if (!this.valueParsed) {
            // The array carries the value into and out of tryParseFloat. It starts with the
            // current float, so that value is the result if the parser leaves the array unchanged.
            float[] fltResult = new float[]{this.floatValue};
            FloatParser.tryParseFloat(this.getFieldData().get(this.getName()), fltResult);
            this.floatValue = fltResult[0];
            // After this, calls skip parsing even if the field data changes, until valueParsed is
            // cleared again.
            this.valueParsed = true;
        }

        return this.floatValue;
    }
}
