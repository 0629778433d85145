/*
 * Holds a list of string values parsed from tokens, or a none marker, and formats it back as text.
 * The token constructor sets none for a single token of type 70 and otherwise collects each
 * token's text. formatValue writes "none" or the formatted values separated by spaces.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ValueList2 extends Content {
    /**
     * When true, values is left null, so getValues returns null.
     */
    private boolean none;
    private IGenericList<String> values;

    public ValueList2() {
        super(Token3.createDefault());
    }

    public ValueList2(IGenericList<Token3> tokens) {
        // The first token is handed to the superclass whichever branch follows.
        super(tokens.get_Item(0));
        if (tokens.size() == 1 && tokens.get_Item(0).getType() == 70) {
            this.none = true;
        } else {
            this.values = new List<>();

            for (Token3 st : tokens) {
                // A token of any type other than 4 has a ChainException thrown and caught at once,
                // printing its stack trace; its text is still added below.
                if (st.getType() != 4) {
                    ChainException re = new ChainException(st);

                    try {
                        throw re;
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }

                // trimChars gets the single and double quote characters.
                this.values.addItem(StringUtils2.trimChars(st.getText(), '\'', '"'));
            }

        }
    }

    public static ValueList2 createNone() {
        ValueList2 vl = new ValueList2();
        vl.none = true;
        return vl;
    }

    @Override
    public String formatValue() {
        StringBuilder sb = new StringBuilder();
        if (this.isNone()) {
            StrBuilder.appendIfNotNull(sb, "none");
        } else {
            for (int i = 0; i < this.values.size(); ++i) {
                StrBuilder.appendFormatTo(sb, ValueFormatText.decodeString(""), this.values.get_Item(i));
                // A space goes between values but not after the last, so two values give the
                // first, a space, then the second.
                if (i != this.values.size() - 1) {
                    StrBuilder.appendIfNotNull(sb, " ");
                }
            }
        }

        return sb.toString();
    }

    public IGenericList<String> getValues() {
        return this.values;
    }

    public boolean isNone() {
        return this.none;
    }
}
