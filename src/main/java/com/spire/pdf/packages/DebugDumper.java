/*
 * Prints a text description of an image to standard output, prefixing each line with logName. job
 * hands the image to printEntry, which prints a header, then calls printObject for the image's
 * colour space and printAttributes for its properties. printObject prints the numeric colour space
 * type beside a label from typeLabel. For a LabColorSpace2 it parses the base space's bytes with
 * ContainerParser and dumps the result; for any other class it prints the class name.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class DebugDumper {
    private String typeLabel(PixelArrayFactory colorSpace) {
        String typeLabel;
        // Codes other than the seven listed fall through to the default label.
        switch (colorSpace.getColorSpaceType()) {
            case  5 : { typeLabel = TextDecodingException.decodeString(""); break; }

            case  9 : { typeLabel = DumpLabels.decodeString(""); break; }

            case 1000: { typeLabel = DumpLabels.decodeString(""); break; }


            case 1001: { typeLabel = DumpLabels.decodeString(""); break; }

            case 1002: { typeLabel = DumpLabels.decodeString(""); break; }


            case 1003: { typeLabel = TextDecodingException.decodeString(""); break; }

            case 1004: { typeLabel = TextDecodingException.decodeString(""); break; }

            default  : { typeLabel = TextDecodingException.decodeString(""); break; }
        }

        return typeLabel;
    }

    public void printObject(String logName, PixelArrayFactory colorSpace) throws CodecException, IOException {
        System.out.println(logName + DumpLabels.decodeString("") + colorSpace.getColorSpaceType() + TextDecodingException.decodeString("") + this.typeLabel(colorSpace) + DumpLabels.decodeString(""));
        if (!(colorSpace instanceof LabColorSpace2)) {
            System.out.println(logName + TextDecodingException.decodeString("") + colorSpace.getClass().getName());
        } else {
            LabColorSpace2 labColorSpace = (LabColorSpace2) colorSpace;
            // A new ContainerParser parses these bytes on each call, and the parsed result dumps
            // itself under the same prefix.
            byte[] encBytes = labColorSpace.getBaseSpace().getData();
            ContainerParser dparser = new ContainerParser();
            dparser.parseBytes(encBytes).dump(logName);
        }
    }

    public void printEntry(String logName, Image image) throws CodecException, IOException {
        System.out.println(logName + DumpLabels.decodeString(""));
        PixelArrayFactory cs = image.getColorModel().getColorSpace();
        printObject(logName, cs);
        printAttributes(logName, image);
    }

    public void job(Image dict) throws CodecException, IOException

    {
        printEntry("", dict);
    }

    public void printAttributes(String logName, Image image) {
        String[] keys = image.getPropertyNames();
        // A null name array prints a single line instead, and an empty array prints nothing.
        if (keys == null) {
            System.out.println(logName + TextDecodingException.decodeString(""));

        } else {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                System.out.println(logName + DumpLabels.decodeString("") + key + TextDecodingException.decodeString("") + image.getProperty(key));
            }
        }
    }
}
