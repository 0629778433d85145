/*
 * Stores a target URI and connection settings built from an open flag and two optional strings,
 * then writes those settings to a destination. configure or configureWith must run before send,
 * since send uses whatever settings they last built.
 */
package com.spire.pdf.packages;

import java.net.URI;

public class RemoteSettings {
    public URI uri;
    public ConnectionSettings settings;

    private void initSettings(boolean open, TextString v, AsciiString x, CertificateInfo4 y) {
        this.settings = new ConnectionSettings(DerBoolean.fromBoolean(open), v, x, y);
    }

    public void configure(boolean open, String v, String x) {
        configureWith(open, v, x, null);
    }

    public void send(AttachmentContext destination) throws StreamException {
        new DocumentSource2(settings).writeTo(destination);
    }

    /**
     * Null strings stay null rather than being wrapped; v becomes a TextString and x an
     * AsciiString.
     */
    public void configureWith(boolean open, String v, String x, CertificateInfo4 y) {
        initSettings(open,
                v != null ? new TextString(v) : null,
                x != null ? new AsciiString(x) : null,
                y);
    }

    public void setUri(URI value) {
        uri = value;
    }
}
