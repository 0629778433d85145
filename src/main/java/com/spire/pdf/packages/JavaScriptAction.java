/*
 * PDF action that holds a script string and writes it into its dictionary. initDictionary
 * registers a dictionary handler that calls applyScript, which calls writeScript to store the
 * current script as a PdfName. The script therefore reaches the dictionary when that handler runs,
 * not when setScript is called.
 */
package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfAction;

public class JavaScriptAction extends PdfAction {
    private String script;

    private void writeScript(Object sender, PdfObjectHolder eventArgs) {
        getDictionary().put("", new PdfName(this.script));
    }

    public JavaScriptAction(String script) {
        this.script = "";
        this.script = script;
    }

    public static void applyScript(JavaScriptAction action, Object sender, PdfObjectHolder eventArgs) {
        action.writeScript(sender, eventArgs);
    }

    public String getScript() {
        return this.script;
    }

    public void setScript(String value) {
        // Null is rejected with an exception, and a value equal to the current script leaves the
        // state unchanged.
        if (value == null) {
            throw new NullPointerException(InflaterState2.decodeString(""));
        } else if (!StringUtils2.equalsNullSafe(value, this.script)) {
            this.script = value;
        }
    }

    @Override
    public void initDictionary() {
        super.initDictionary();
        // the script goes in the dictionary as it is written out
        getDictionary().handlers.add(new ObservableBinding() {
            @Override
            public void apply(Object target, PdfObjectHolder context) {
                applyScript(JavaScriptAction.this, target, context);
            }
        });
        getDictionary().put("", new PdfName(""));
    }
}
