package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A loader that creates FontFace2 objects from PKCS streams and stores them in the table.
 */
public final class Pkcs12Loader extends NamedObjectTable {
    /**
     * Loads a specified PKCS stream and stores it to the table with the name specified (may be any name).
     * @param name PKCS name.
     * @param pkcsStream Pfx stream.
     * @param length Number of bytes to read from the stream.
     */
    public void loadWithLength(String name, byte[] pkcsStream, int length) {
        if (pkcsStream == null) {
            throw new ArgumentException(AsyncScheduler.decodeString(""));
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(pkcsStream, 0, length);
        try {
            FontFace2 pfx = FontFace2.parse(0, inputStream);
            pfx.setName(name);
            addEntry(pfx);
        } catch (Exception e) {
            e.printStackTrace();
            throw new FileNotFoundFault(PdfFlagValue.decodeString(""), e);
        }

        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Disposes the loader.
     */
    @Override
    public void dispose() {
        entries = null;
    }

    /**
     * Loads a specified PKCS stream and stores it to the table with the name specified (may be any name).
     * @param name PKCS name.
     * @param pkcsStream Pfx stream.
     */
    public void load(String name, byte[] pkcsStream) {
        if (pkcsStream == null) {
            throw new ArgumentException(PdfFlagValue.decodeString(""));
        } else {
            this.loadWithLength(name, pkcsStream, pkcsStream.length);
        }
    }

    /**
     * Reads a PKCS from a stream.
     *
     * @param stream Pfx stream.
     */
    public void loadFrom(InputSource stream) {
        if (stream == null) {
            throw new ArgumentException(AsyncScheduler.decodeString(""));
        } else {
            try {
                FontFace2 pfx = FontFace2.parse(0, stream.openInputStream());
                addEntry(pfx);
                return;
            } catch (Exception e) {
                throw new FileNotFoundFault();
            }
        }
    }

    /**
     * Loads a PKCS file and stores it to the table.
     * @param filePath Path of the file.
     *
     * @throws FileNotFoundFault
     */
    public void loadFile(String filePath) throws FileNotFoundFault {
        FileStream fStream = new FileStream(filePath, 3, 1);
        try {
            FontFace2 pfx = FontFace2.parse(0, fStream.openInputStream());

            addEntry(pfx);
        } catch (Exception e) {
            throw new FileNotFoundFault(e.getMessage());
        } finally {
            if (fStream != null) {
                fStream.close();
            }
        }
    }
}
