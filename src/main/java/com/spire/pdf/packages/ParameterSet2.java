/*
 * Plain record of public numeric and flag fields for a parameter set, with a toString that lists
 * all of them.
 */
package com.spire.pdf.packages;

public class ParameterSet2 extends ParameterSetBase {
    public int count;
    public int length;
    public int start;
    public boolean enabled;
    public int[] indices;
    public int end;
    public int step;
    public int tail;
    public int first;
    public int last;

    @Override
    public String toString() {
        // Joins the inherited type, id and value with this class's fields in a fixed order,
        // alternating between two decoded label sources.
        String result = ParameterTexts.decode("") + this.type + "" + this.id + ParameterLabels.decode("") + this.value
                + ParameterTexts.decode("") + this.step + ParameterLabels.decode("") + this.length
                + ParameterTexts.decode("") + this.first + ParameterLabels.decode("") + this.enabled
                + ParameterTexts.decode("") + this.start + ParameterLabels.decode("") + this.end
                + ParameterTexts.decode("") + this.count + ParameterLabels.decode("") + this.tail
                + ParameterTexts.decode("") + this.last;

        // Indices are added only when the array exists; each is preceded by a space and the run is
        // wrapped between two labels, so an empty array adds just the labels.
        if (this.indices != null) {
            result = StringUtils2.concat(result, ParameterLabels.decode(""));

            for (int i = 0; i < this.indices.length; i++) {
                result = StringUtils2.concat(result, " " + this.indices[i]);
            }

            result = StringUtils2.concat(result, ParameterTexts.decode(""));
        }

        return result;
    }
}
