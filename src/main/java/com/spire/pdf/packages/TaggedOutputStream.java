/*
 * Writes ASN.1 BER tag headers with indefinite length to the wrapped stream, optionally under a
 * context-specific tag, then closes them with end-of-contents octets; each writeTag needs a
 * matching writeEndMarker.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TaggedOutputStream extends TagGenerator {
    private boolean tagged = false;
    private boolean constructed;
    private int tagNumber;

    public TaggedOutputStream(
            OutputStream os) {
        super(os);
    }


    public TaggedOutputStream(
            OutputStream os,
            int tagNo, boolean isExplicit) {
        super(os);

        this.tagged = true;
        this.constructed = isExplicit;
        this.tagNumber = tagNo;
    }

    private void writeTagged(int tag) throws IOException {
        output.write(tag);
        // 0x80 is the BER indefinite-length octet, so content follows until a 00 00 marker.
        output.write(0x80);
    }

    @Override
    public java.io.OutputStream getOutputStream(){
        return output;
    }

    public void writeTag(int tag) throws java.io.IOException {
        if (tagged) {
            // Example with tag number 0: explicit and tag 0x30 emit A0 80 30 80; implicit emits A0
            // 80 for 0x30 but 80 80 for 0x04, keeping only the constructed bit.
            int tagNum = tagNumber | 0x80;

            if (constructed) {
                writeTagged(tagNum | 0x20);
                writeTagged(tag);
            }
            else {
                if ((tag & 0x20) != 0) {
                    writeTagged(tagNum | 0x20);
                }
                else {
                    writeTagged(tagNum);
                }
            }
        }
        else {
            writeTagged(tag);
        }
    }

    public void writeEndMarker() throws java.io.IOException {
        output.write(0x00);
        output.write(0x00);

        // Explicit tagging opened two indefinite lengths, so two end markers are needed.
        if (tagged && constructed) {
            output.write(0x00);
            output.write(0x00);
        }
    }

    public void writeStream(InputStream inputStream) throws IOException {
        int entry;
        while ((entry = inputStream.read()) >= 0) {
            this.output.write(entry);
        }
    }
}
