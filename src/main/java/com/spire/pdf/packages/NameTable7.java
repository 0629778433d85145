package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Represents a table of names and their corresponding codes, loaded from an embedded resource.
 */
public class NameTable7 extends EncodingMap4 {

    // Dictionary to store ID to name mapping
    private static Hashtable idToName = new Hashtable();

    // Dictionary to store name to ID mapping
    private static Hashtable nameToId = new Hashtable();

    /**
     * Gets the ID corresponding to the given name.
     * 
     * @param name The name whose ID is to be retrieved.
     * @return The ID corresponding to the given name. Returns 0 if name is not found.
     */
    @Override
    public int getCode(String name) {
        // Check if the name is present in the nameToId dictionary
        if (nameToId.containsKey(name)) {
            return (int) nameToId.get(name);
        }
        // Return 0 if the name is not found
        return 0;
    }

    /**
     * Gets the name corresponding to the given ID.
     * 
     * @param code The ID whose name is to be retrieved.
     * @return The name corresponding to the given ID. Returns an empty string if ID is not found.
     */
    @Override
    public String getName(int code) {
        // Check if the ID is present in the idToName dictionary
        if (idToName.containsKey(code)) {
            return (String) idToName.get(code);
        }
        // Return empty string if the ID is not found
        return "";
    }

    // Static constructor
    static {

        {
            try {
                String resourceName = PdfObjectValue.decodeString("");
                InputSource stream = ClassPathResources.getInstance().loadContextResourceStream(resourceName);
                try {
                    DecodingLineReader reader = new DecodingLineReader(stream);
                    try {
                        // Skip the first line
                        if (!reader.atEnd()) {
                            reader.readLine();
                        }
                        while (!reader.atEnd()) {
                            String line = reader.readLine();
                            ObjectReference ir = new ObjectReference(line);
                            int id = parseCode(Integer.toString(ir.getIndex()));
                            String value = ir.getValue();
                            idToName.addItem(id, value);
                            nameToId.addItem(value, id);
                        }
                    } finally {
                        reader.closeReader();
                    }
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

}
