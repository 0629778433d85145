/*
 * A CodecFilter built with a new DefaultSettingsCodec, with no behavior of its own.
 */
package com.spire.pdf.packages;

public class DefaultDocumentSettings extends CodecFilter {
    public DefaultDocumentSettings() {
        super(new DefaultSettingsCodec());
    }
}
