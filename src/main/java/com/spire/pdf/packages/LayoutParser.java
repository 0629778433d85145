package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.Stack;

public class LayoutParser {

    private static final AnnotationTypeTable rectToken = new AnnotationTypeTable("rect");

    private LayoutParser() {
        // Private constructor to prevent instantiation
    }

    @SuppressWarnings("unchecked")
    public static LayoutDefaults parse(String xml) {
        LayoutDefaults vt = new LayoutDefaults();

        // Process the XML content by replacing special XML attributes
        xml = xml.replace("xlink:href", ChangeTracker.decodeString(""));

        try {
            // Create a root node for the layout tree structure
            SettingsNode rootNode = new SettingsNode("root", new Hashtable(), null);
            vt.style = rootNode;

            // Extract the relevant XML portion from the input string
            int startIndex = xml.indexOf(ItemMessages.decodeString(""));
            int endIndex = xml.indexOf(ChangeTracker.decodeString("")) + (xml.length() - startIndex);
            String relevantXml = xml.substring(startIndex, endIndex);

            // Initialize XML reader
            XfaStreamSource reader = new XfaStreamSource(new StringCharReader(relevantXml));
            Stack navigator = new Stack();
            navigator.push(rootNode);

            // Process XML nodes
            while (reader.read()) {
                Hashtable currentAtt = new Hashtable();

                // Process XML attributes
                if (reader.hasAttributes()) {
                    String style = "";
                    int i = 0;
                    int m = 0;

                    while (i < reader.getAttributeCount()) {
                        reader.moveToAttribute(m);

                        if (ChangeTracker.decodeString("").equals(reader.getName())) {
                            // Handle XML linking attribute
                            currentAtt.addItem("xlink:href", reader.getValue());
                        } else if ("style".equals(reader.getName())) {
                            // Store style attribute for later processing
                            style = reader.getAttribute("style");
                        } else {
                            // Store regular attribute
                            currentAtt.addItem(reader.getName(), reader.getValue());
                        }

                        i = m + 1;
                        m = i;
                    }

                    // Apply style attribute if present
                    if (!StringUtils2.isNullOrEmpty(style)) {
                        // Pass the table through a one-element array so it can be replaced
                        Hashtable[] arrCurAtts = new Hashtable[1];
                        arrCurAtts[0] = currentAtt;
                        applyStyle(arrCurAtts, style);
                        currentAtt = arrCurAtts[0];
                    }

                    reader.moveToElement();
                }

                // Handle text content nodes
                if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 4) {
                    // Skip empty whitespace nodes
                    if (reader.getNodeType() == 13 && "".equals(StringUtils2.trimWhitespace(reader.getValue()))) {
                        continue;
                    }

                    // Create text node and add to current parent
                    SettingsNode rawNode = new SettingsNode("rawText", currentAtt, (SettingsNode) navigator.peek(), ((SettingsNode) navigator.peek()).children.size());
                    rawNode.value = reader.getValue();

                    if (reader.getName() != null && !reader.getName().equals("svg") && (SettingsNode) navigator.peek() != null) {
                        ((SettingsNode) navigator.peek()).children.addItem(((SettingsNode) navigator.peek()).children.size(), rawNode);
                    }
                }

                // Handle element start tags
                if (reader.getNodeType() == 1) {
                    SettingsNode currentNode = null;

                    // Process element based on type
                    switch (rectToken.lookup(reader.getName())) {
                        case 0: // rect
                            currentNode = new ContentStyleTable(reader.getLocalName(), currentAtt, (SettingsNode) navigator.peek());
                            break;
                        default:
                            // Generic element node
                            currentNode = new SettingsNode(reader.getLocalName(), currentAtt, (SettingsNode) navigator.peek(), ((SettingsNode) navigator.peek()).children.size());
                            break;
                    }

                    // Add element to parent's children and push to navigator stack
                    ((SettingsNode) navigator.peek()).children.addItem(((SettingsNode) navigator.peek()).children.size(), currentNode);

                    if (!reader.isEmptyElement()) {
                        navigator.push(currentNode);
                    }
                }

                // Handle element end tags
                if (reader.getNodeType() == 15) {
                    if (StringUtils2.equalsNullSafe(reader.getName(), ((SettingsNode) navigator.peek()).name)) {
                        navigator.pop();
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return vt;
    }

    public static void applyStyle(Hashtable[] curAtts, String style) {
        String[] styleAtts = StringUtils2.splitOnAny(style, new String[]{";", "\r", "\n", "\t"}, 1);

        for (String att : styleAtts) {
            String[] keyItem = StringUtils2.splitOnAny(att, new String[]{":"}, 1);

            if (keyItem.length >= 2) {
                String key = StringUtils2.trimWhitespace(keyItem[0]);
                String value = StringUtils2.trimWhitespace(keyItem[1]);

                if (curAtts[0].containsKey(key)) {
                    curAtts[0].remove(key);
                }

                curAtts[0].addItem(key, value);
            }
        }
    }
}
