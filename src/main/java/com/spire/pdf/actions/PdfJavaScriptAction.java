package com.spire.pdf.actions;

import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfString;

/**
 * An action that runs a JavaScript script (/S /JavaScript, the script in /JS).
 */
public class PdfJavaScriptAction extends PdfAction {
    public PdfJavaScriptAction(String script) {
        setScript(script);
    }

    public void setScript(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        getDictionary().setItem("", new PdfString(value));
    }

    @Override
    public void initDictionary() {
        super.initDictionary();
        getDictionary().setItem("", new PdfName(""));
    }
}
