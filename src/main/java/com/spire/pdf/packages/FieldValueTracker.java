/*
 * Tracks name definitions and references while tokens are processed, and the codec's decoded
 * length chooses the action. Length 1 defines a name, storing its binding in values and removing
 * it from the pending list. Length 2 references one name, and length 3 references an array of
 * names. Referenced names not yet in values gather in names, and joinNames renders them
 * space-separated. lastName allows one definition until resetLastName is called.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

public class FieldValueTracker {
    private Hashtable values = new Hashtable();
    private ArrayList names;
    private String lastName;

    private ArrayList ensureNames() {
        if (names == null) {
            names = new ArrayList();
        }
        return names;
    }

    public String applyValue(ContentCodecBase codec, Object token, String binding) {
        String name = null;
        String value = (token instanceof String) ? (String)token : null;
        switch (codec.getDecodedLength()) {
            case 1:
                // A second definition before resetLastName returns a message string instead of
                // recording anything.
                if (this.lastName != null) {
                    name = StringDecoderE.decodeString("");
                } else {
                    this.lastName = value;
                    // Defining a name that already has a binding also returns a message and leaves
                    // the existing binding unchanged.
                    if (this.values.containsKey(value)) {
                        name = HexUtils.decodeString("");
                    } else {
                        this.values.addItem(value, binding);
                        // A name referenced earlier and defined only now is no longer pending, so
                        // it is dropped from the list.
                        if (this.ensureNames().contains(value)) {
                            this.ensureNames().removeItem(value);
                        }
                    }
                }
                break;
            case 2:
                if (!(this.values.contains(value))) {
                    if (!(this.ensureNames().contains(value))) {
                        this.ensureNames().addItem(value);
                    }
                }
                break;
            case 3:
                // Token must be a String[] here; any other type makes this cast throw
                // ClassCastException.
                for (String name2 : (String[]) token) {
                    if (!(this.values.contains(name2))) {
                        if (!(this.ensureNames().contains(name2))) {
                            this.ensureNames().addItem(name2);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return name;
    }

    public void resetLastName() {
        this.lastName = null;
    }

    public boolean hasNames() {
        // Checks the field directly rather than calling ensureNames, so asking does not allocate
        // the list.
        return this.names != null && this.names.size() > 0;
    }

    public String joinNames() {
        // ensureNames makes an empty tracker join to an empty result instead of failing on a null
        // list.
        Object rawArray = ArrayBase2.getRawArray(this.ensureNames().toArray(TypeUtil.arrayTypeOf(String.class)));
        return StringUtils2.joinWith(" ", rawArray instanceof String[] ? (String[]) rawArray : null);
    }
}
