/*
 * Loads XFA form data from a PDF object into one editable XML document and writes edits back into
 * that object. The source is either a single stream or an array read as name/stream pairs; array
 * packets are joined into one document, and namespace values found in the packets go into the
 * XPath context. Node events from the document reach onNodeEvent, which writes the affected stream
 * at once or, after markDirty, buffers it until reset calls commit. Fields are found by walking
 * the data root through collectFields and createField, and values are set or nodes created through
 * dotted paths with optional [n] indices.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.widget.XFAForm;
import com.spire.pdf.widget.XfaBarcodeField;
import com.spire.pdf.widget.XfaCheckButtonField;
import com.spire.pdf.widget.XfaChoiceListField;
import com.spire.pdf.widget.XfaDateTimeField;
import com.spire.pdf.widget.XfaField;
import com.spire.pdf.widget.XfaImageField;
import com.spire.pdf.widget.XfaTextField;

import java.util.Iterator;

public class XfaDataModel {
   /**
    * Backslash; in paths it keeps the following dot from splitting a segment.
    */
   public static final char ESCAPE_CHAR = 92;
   /**
    * Type names looked up by position in createField: indices 0 to 8 select the field class from
    * the ui child, and 9 and 10 pick numeric or password for numeric fields.
    */
   private static final AnnotationTypeTable FIELD_TYPES = new AnnotationTypeTable(
         "", Literals.decrypt(""), FieldDescriptor.decrypt(""),
         Literals.decrypt(""), FieldDescriptor.decrypt(""),
         Literals.decrypt(""), FieldDescriptor.decrypt(""),
         Literals.decrypt(""), FieldDescriptor.decrypt(""),
         Literals.decrypt(""), "");
   /**
    * When true, node events are buffered in pendingValues instead of being written; reset clears
    * it and flushes.
    */
   private boolean dirty = false;
   /**
    * Lazily filled packet names read from the array; index i matches the stream written by
    * writeStreamAt(i, ...).
    */
   private String[] nodeNames = null;
   /**
    * Maps a packet index to the latest changed packet node; a later event for the same index
    * replaces the earlier node, so only the last state is written.
    */
   private Hashtable pendingValues = new Hashtable();
   private boolean hasPendingValues = false;
   private XFAForm form;
   private PdfObject3 dataObject;
   private EventSource2 document;
   private XmlNamespaceContext xpathContext;

   public XfaDataModel(PdfObject3 source, XFAForm form) {
      this.form = form;
      this.dataObject = ObjectResolver.resolve(source);
      this.document = new EventSource2();
      Hashtable namespaces = new Hashtable();
      // The stream must be decoded and rewound to position 0 before loading, or the reader would
      // start at the current buffer position.
      if(this.dataObject instanceof PdfStream) {
         TypeUtil.cast(this.dataObject, PdfStream.class).applyFilters();
         TypeUtil.cast(this.dataObject, PdfStream.class).getBuffer().setPosition(0L);
         this.document.loadFrom(new XfaStreamSource(TypeUtil.cast(this.dataObject, PdfStream.class).getBuffer()));
      } else {
         if(!(this.dataObject instanceof PdfArray2)) {
            // Any source that is neither a stream nor an array is rejected here, so the rest of
            // the class can assume one of those two types.
            throw new ParseException2(Literals.decrypt(""));
         }

         // the packets of the array are joined into one document
         ByteArrayStream combined = new ByteArrayStream();
         for(Object entry : TypeUtil.cast(this.dataObject, PdfArray2.class)) {
            PdfObject3 item = (PdfObject3) entry;
            // Entries that do not resolve to streams, such as the packet names, are skipped and
            // add nothing to the joined document.
            if(ObjectResolver.resolve(item) instanceof PdfStream) {
               PdfObject3 packetObject = ObjectResolver.resolve(item);
               TypeUtil.cast(packetObject, PdfStream.class).applyFilters();
               // The same trimmed length is used for the joined copy and the single packet copy,
               // so both hold the same bytes.
               int length = this.trimmedLength(TypeUtil.cast(packetObject, PdfStream.class).getRawBytes());
               combined.write(TypeUtil.cast(packetObject, PdfStream.class).getRawBytes(), 0, length);
               ByteArrayStream packet = new ByteArrayStream(TypeUtil.cast(packetObject, PdfStream.class).getRawBytes(), 0, length);

               try {
                  EventSource2 packetDocument = new EventSource2();
                  packetDocument.load(packet);
                  // Each packet is also parsed alone to read an attribute of its first child; the
                  // part before the first '/' becomes the key and the full attribute value is
                  // stored.
                  XmlAttribute attribute = (XmlAttribute)packetDocument.getFirstChild().getAttributes().getNamedItem("");
                  if(attribute != null) {
                     String value = attribute.getValue().replace(FieldDescriptor.decrypt(""), "");
                     if(!"".equals(value)) {
                        String[] parts = StringUtils2.splitOnChar(value, '/');
                        if(parts.length > 0) {
                           namespaces.put(parts[0], attribute.getValue());
                        }
                     }
                  }
               } catch (Exception e) {
                  // a packet that does not parse contributes no namespace
               } finally {
                  if(packet != null) {
                     packet.close();
                  }
               }
            }
         }

         // Rewinds the joined stream so loadFrom reads it from the start.
         combined.readFrom(0L, 0);
         this.document.loadFrom(new XfaStreamSource(combined));
      }

      this.xpathContext = new XmlNamespaceContext(this.document.getNameTable());
      this.xpathContext.addNamespace(FieldDescriptor.decrypt(""), Literals.decrypt(""));
      this.xpathContext.addNamespace(FieldDescriptor.decrypt(""), Literals.decrypt(""));
      // Prefixes are bound to namespace values found in the packets when present, otherwise to
      // fixed defaults, so XPath queries still resolve when a packet is missing.
      if(namespaces.containsKey(FieldDescriptor.decrypt(""))) {
         this.xpathContext.addNamespace(Literals.decrypt(""), (String)namespaces.get(FieldDescriptor.decrypt("")));
      } else {
         this.xpathContext.addNamespace(Literals.decrypt(""), FieldDescriptor.decrypt(""));
      }

      if(namespaces.containsKey(Literals.decrypt(""))) {
         this.xpathContext.addNamespace(FieldDescriptor.decrypt(""), (String)namespaces.get(Literals.decrypt("")));
      } else {
         this.xpathContext.addNamespace(FieldDescriptor.decrypt(""), Literals.decrypt(""));
         this.xpathContext.addNamespace(FieldDescriptor.decrypt(""), Literals.decrypt(""));
         this.xpathContext.addNamespace(FieldDescriptor.decrypt(""), Literals.decrypt(""));
         this.xpathContext.addNamespace(FieldDescriptor.decrypt(""), Literals.decrypt(""));
      }

      if(namespaces.containsKey(FieldDescriptor.decrypt(""))) {
         this.xpathContext.addNamespace(Literals.decrypt(""), (String)namespaces.get(FieldDescriptor.decrypt("")));
      } else {
         this.xpathContext.addNamespace(Literals.decrypt(""), FieldDescriptor.decrypt(""));
      }

      // Handlers are attached only after loading, so parsing the initial content raises no change
      // events.
      this.document.attachHandlers.add(new XfaAttachHandler(this));
      this.document.nodeAddedHandlers.add(new XfaNodeAddedHandler(this));
      this.document.nodeChangedHandlers.add(new DelegatingHandler5(this));
   }

   /**
    * Static entry point that forwards a document event to the model's onNodeEvent.
    */
   public static void handleChange(XfaDataModel model, Object sender, SymbolBinding args) {
      model.onNodeEvent(sender, args);
   }

   /**
    * Reads the number between the first '[' and the first ']'; for example "item[2]" gives 2, and
    * a name without brackets gives 0.
    */
   private static int parseIndex(String name) {
      int index = 0;
      if(name.indexOf('[') != -1 && name.indexOf(']') != -1) {
         int start = name.indexOf('[') + 1;
         int[] result = new int[]{0};
         NumberParser.tryParseInt(name.substring(start, name.indexOf(']') - start + start), result);
         index = result[0];
      }
      return index;
   }

   /**
    * Splits on '.' but treats a backslash followed by a dot as a literal dot; other backslashes
    * are kept. Example: "a\.b.c" gives ["a.b", "c"]. Empty inner segments are kept, and a trailing
    * empty segment is dropped.
    */
   private String[] splitPathEscaped(String path) {
      ArrayList parts = new ArrayList();
      StringBuilder current = new StringBuilder();

      for(int i = 0; i < path.length(); i++) {
         if(path.charAt(i) == 92) {
            if(i + 1 < path.length() && path.charAt(i + 1) == 46) {
               ++i;
               current.append('.');
            } else {
               current.append(path.charAt(i));
            }
         } else if(path.charAt(i) == 46) {
            msArrayList.add(parts, current.toString());
            current = new StringBuilder();
         } else {
            current.append(path.charAt(i));
         }
      }

      if(current.length() != 0) {
         msArrayList.add(parts, current.toString());
      }

      return (String[])((String[])msArrayList.toArray((java.util.ArrayList)ArrayList.toJava(parts), String.class));
   }

   /**
    * Writes buffered changes: array sources write each pending packet stream, while a single
    * stream is rewritten whole from the document. The buffer is then cleared in both cases.
    */
   private void commit() {
      if(this.hasChanges()) {
         if(this.dataObject instanceof PdfArray2) {
            this.flushPending();
         } else {
            this.writeDocument();
         }

         this.clearPending();
      }

   }

   private boolean hasChanges() {
      return this.hasPendingValues || this.pendingValues.keySet().size() > 0;
   }

   /**
    * Creates the element chain for a dotted path under the data node, creating the data node
    * itself first when the root has none.
    */
   private XmlNode createNode(String path) {
      this.document.nodeAddedHandlers.remove(new XfaNodeRemovedHandler(this));
      XmlNode node;
      if(this.getRootNode() != null) {
         node = this.getRootNode().get_Item(Literals.decrypt(""));
      } else {
         node = null;
      }

      if(node == null) {
         XmlNode dataNode = this.document.createElementNS(FieldDescriptor.decrypt(""), Literals.decrypt(""), FieldDescriptor.decrypt(""));
         node = this.document.createElementNS(Literals.decrypt(""), "", FieldDescriptor.decrypt(""));
         dataNode.appendChild(node);
         this.document.getDocumentElement().appendChild(dataNode);
         // For an array source, a new name and an empty stream are inserted before the last two
         // entries, so the final name/stream pair stays at the end.
         if(this.dataObject instanceof PdfArray2) {
            TypeUtil.cast(this.dataObject, PdfArray2.class).insert(TypeUtil.cast(this.dataObject, PdfArray2.class).size() - 2, new PdfString(Literals.decrypt("")));
            TypeUtil.cast(this.dataObject, PdfArray2.class).insert(TypeUtil.cast(this.dataObject, PdfArray2.class).size() - 2, new PdfStream());
         }
      }

      String[] parts = splitPath(path);
      int count = parts.length;
      int i = 0;

      // existing nodes are followed until the first missing one; from there on everything is created
      for(boolean followExisting = true; i < count; ++i) {
         String part = parts[i];
         if(!part.startsWith("")) {
            XmlNode child = null;
            if(followExisting) {
               child = findNthChild(node, part);
            }

            // From the first missing segment on, followExisting stays false, so every later
            // segment is created under the newly made element rather than searched for.
            if(!followExisting || child == null) {
               int index = parseIndex(part);
               String name = this.unescapeName(stripIndex(part));

               int missing;
               // Appends enough same-named elements that position index exists. Example: "item[2]"
               // with one existing item gives missing = 1, and the loop runs for 1 and 0, adding
               // two items, so the last child is item 2.
               for(missing = index - node.selectNodes(name).getCount(); missing >= 0; --missing) {
                  node.appendChild(node.getOwnerDocument().createElement(name));
               }

               node = node.getLastChild();
               followExisting = false;
            } else {
               node = child;
            }
         }
      }

      this.document.nodeAddedHandlers.add(new XfaNodeCreatedHandler(this));
      return node;
   }

   /**
    * Reads names from the array's even positions, skipping the first pair and the last pair.
    * Example: an array of 10 entries gives 3 names, taken from items 2, 4 and 6.
    */
   private String[] getNodeNames() {
      if(this.nodeNames == null) {
         this.nodeNames = new String[(TypeUtil.cast(this.dataObject, PdfArray2.class).size() - 4) / 2];

         for(int i = 2; i < TypeUtil.cast(this.dataObject, PdfArray2.class).size() - 2; i += 2) {
            this.nodeNames[(i - 2) / 2] = TypeUtil.cast(TypeUtil.cast(this.dataObject, PdfArray2.class).getItem(i), PdfString.class).getText();
         }
      }

      return this.nodeNames;
   }

   /**
    * For arrays, only changes inside a named packet are written, and only that packet's stream.
    * Unmatched changes are ignored. A single stream is rewritten whole.
    */
   private void onNodeEvent(Object sender, SymbolBinding args) {
      if(this.dataObject instanceof PdfArray2) {
         XmlNode[] nodeRef = new XmlNode[]{args.getNameSource()};
         int index = this.findMatchingIndex(nodeRef, this.getNodeNames());
         XmlNode packetNode = nodeRef[0];
         if(index != -1) {
            if(this.isDirty()) {
               this.pendingValues.put(Integer.valueOf(index), packetNode);
               this.hasPendingValues = true;
            } else {
               this.writeStreamAt(index, packetNode);
            }
         }
      } else if(this.isDirty()) {
         this.hasPendingValues = true;
      } else {
         this.writeDocument();
      }

   }

   /**
    * Serializes the entire document into memory and replaces the resolved stream's content with
    * those bytes.
    */
   private void writeDocument() {
      ByteArrayStream stream = new ByteArrayStream();
      this.document.save(stream);
      byte[] bytes = stream.toByteArray();
      TypeUtil.cast(ObjectResolver.resolve(this.dataObject), PdfStream.class).setContent(bytes);
   }

   // length without trailing control characters and whitespace
   private int trimmedLength(byte[] bytes) {
      int length = bytes.length;

      int i;
      for(i = bytes.length - 1; i >= 0 && (bytes[i] & 255) < 32; --i) {
         --length;
      }

      return length;
   }

   /**
    * Walks from the node up toward the root, inserting a formatted segment at the front for each
    * node of three element kinds. The walk stops at a node without a parent or one with a certain
    * local name. The shared builder holds the result, so the caller must clear it between calls.
    */
   private String buildPath(XmlNode node, StringBuilder builder) {
      if(node.getParentNode() != null && !Literals.decrypt("").equals(node.getLocalName())) {
         if(FieldDescriptor.decrypt("").equals(node.getName()) || "".equals(node.getName()) || Literals.decrypt("").equals(node.getName())) {
            String name = (node.getAttributes().getNamedItem("") != null?node.getAttributes().getNamedItem("").getValue():new StringBuilder().insert(0, "").append(node.getLocalName()).toString())
                  .replace("", FieldDescriptor.decrypt(""));
            if(!"".equals(node.getLocalName())) {
               builder.insert(0, StringUtils2.format(Literals.decrypt(""), name));
            } else {
               builder.insert(0, StringUtils2.format(FieldDescriptor.decrypt(""), name));
            }
         }

         this.buildPath(node.getParentNode(), builder);
      }

      return builder.toString();
   }

   private void clearPending() {
      this.hasPendingValues = false;
      this.pendingValues.clear();
   }

   /**
    * Drops everything from the first '['. Example: "item[2]" gives "item".
    */
   private static String stripIndex(String name) {
      return name.indexOf('[') != -1?StringUtils2.removeFrom(name, name.indexOf('[')):name;
   }

   /**
    * Returns the first direct child whose full name matches, or null when the parent is null or
    * nothing matches.
    */
   private XmlNode findChild(XmlNode parent, String name) {
      if(parent != null) {
         Iterator iterator = parent.getChildNodes().iterator();

         while(iterator.hasNext()) {
            XmlNode child = (XmlNode)iterator.next();
            if(StringUtils2.equalsNullSafe(child.getName(), name)) {
               return child;
            }
         }
      }

      return null;
   }

   /**
    * Chooses the field class from the name of the first child of the node's ui child. A node
    * without a ui child becomes a text field.
    */
   private void createField(String fieldName, XmlNode node, List<XfaField> fields) {
      XmlNode ui = this.findChild(node, FieldDescriptor.decrypt(""));
      if(ui != null) {
         String typeName = ui.getFirstChild().getName();
         switch(FIELD_TYPES.indexOf(typeName)) {
         case 0:
            fields.add(new XfaPlainField(this.form, fieldName, typeName));
            break;
         case 1:
            XfaTextField textField = new XfaTextField(this.form, fieldName, typeName);
            fields.add(textField);
            XmlNode textValue = this.findChild(node, "");
            if(textValue != null) {
               textField.setInitialText(textValue.getInnerText());
            }
            break;
         case 2:
            XmlNode pattern = this.findChild(ui, Literals.decrypt(""));
            String patternText = pattern != null?pattern.getInnerText():"";
            fields.add(new XfaDateTimeField(this.form, fieldName, typeName, patternText));
            break;
         case 3:
            List<String> choiceValues = this.getItemValues(node);
            Iterator<XmlNode> itemIterator = this.getChildrenNamed(node, FieldDescriptor.decrypt("")).iterator();
            String itemsXml = "";

            while(itemIterator.hasNext()) {
               // The raw outer XML of every matching child is concatenated and handed to the
               // choice field unchanged.
               itemsXml = StringUtils2.concat2(itemsXml, itemIterator.next().getOuterXml());
            }

            XmlNode openAttribute = ui.getAttributes().getNamedItem("");
            boolean multiSelect = openAttribute != null && StringUtils2.equalsOption(openAttribute.getValue(), Literals.decrypt(""), (short)1);
            XfaChoiceListField choiceField = new XfaChoiceListField(this.form, fieldName, typeName, choiceValues, multiSelect);
            choiceField.setItemsXml(itemsXml);
            fields.add(choiceField);
            break;
         case 4:
            List<String> checkValues = this.getItemValues(node);
            fields.add(new XfaCheckButtonField(this.form, fieldName, typeName, checkValues));
            break;
         case 5:
            fields.add(new XfaSignatureField(this.form, fieldName, typeName));
            break;
         case 6:
            String numberType = FieldDescriptor.decrypt("");
            XmlNode numberValue = this.findChild(node, "");
            if(numberValue != null) {
               String innerText = numberValue.getInnerText();
               int start = innerText.indexOf(Literals.decrypt(""));
               int end = innerText.indexOf(FieldDescriptor.decrypt(""));
               // The numeric default type is replaced only when both markers are found, the second
               // lies more than one character after the first, and the text between them passes
               // the inner check.
               if(start >= 0 && end >= 0 && end - start > 1 && innerText.substring(start + 1, end - start - 1 + (start + 1)).indexOf("") < 0) {
                  numberType = Literals.decrypt("");
               }
            }

            XmlNode format = this.findChild(ui, "");
            // The name of the format child's first child overrides the default derived from the
            // value text.
            String formatType = format != null && format.getFirstChild() != null?format.getFirstChild().getName():numberType;

            switch(FIELD_TYPES.indexOf(formatType)) {
            case 9:
               fields.add(new XfaNumericField(this.form, fieldName, typeName));
               break;
            case 10:
               fields.add(new XfaPasswordField(this.form, fieldName, typeName));
               break;
            default:
               fields.add(new XfaFloatField(this.form, fieldName, typeName));
               break;
            }
            break;
         case 7:
            XfaBarcodeField barcodeField = new XfaBarcodeField(this.form, fieldName, typeName);
            fields.add(barcodeField);
            XmlNode barcodeUi = this.findChild(node, FieldDescriptor.decrypt(""));
            if(barcodeUi != null) {
               XmlNode barcode = this.findChild(barcodeUi, Literals.decrypt(""));
               if(barcode != null) {
                  if(barcode.getAttributes().getNamedItem(FieldDescriptor.decrypt("")) != null) {
                     // Integer.parseInt throws NumberFormatException when the attribute text is
                     // not a whole number, so a malformed length ends field creation.
                     barcodeField.setLength(Integer.parseInt(barcode.getAttributes().getNamedItem(Literals.decrypt("")).getValue()));
                  }

                  if(barcode.getAttributes().getNamedItem(FieldDescriptor.decrypt("")) != null) {
                     barcodeField.setStartChar(barcode.getAttributes().getNamedItem(Literals.decrypt("")).getValue().charAt(0));
                  }

                  if(barcode.getAttributes().getNamedItem(FieldDescriptor.decrypt("")) != null) {
                     barcodeField.setEndChar(barcode.getAttributes().getNamedItem(Literals.decrypt("")).getValue().charAt(0));
                  }
               }
            }
            break;
         case 8:
            fields.add(new XfaImageField(this.form, fieldName, typeName));
            break;
         default:
            fields.add(new XfaField(this.form, fieldName, typeName));
            break;
         }

      } else {
         fields.add(new XfaTextField(this.form, fieldName, FieldDescriptor.decrypt("")));
      }
   }

   /**
    * Collects the inner text of every child of the node's items child, in document order, or
    * returns an empty list when there is no items child.
    */
   private List<String> getItemValues(XmlNode node) {
      List<String> values = new List<>();
      XmlNode items = this.findChild(node, FieldDescriptor.decrypt(""));
      if(items != null) {
         Iterator iterator = items.getChildNodes().iterator();

         while(iterator.hasNext()) {
            values.add(((XmlNode)iterator.next()).getInnerText());
         }
      } else {
         this.findChild(node, Literals.decrypt(""));
      }

      return values;
   }

   /**
    * Public dotted-path splitter used by findNode and createNode. A backslash followed by a dot
    * consumes both characters without splitting, and other characters, lone backslashes included,
    * are copied. A trailing empty segment is dropped.
    */
   public static String[] splitPath(String path) {
      ArrayList parts = new ArrayList();
      String current = "";

      for(int i = 0; i < path.length(); ++i) {
         if(path.charAt(i) == 92 && i + 1 < path.length() && path.charAt(i + 1) == 46) {
            ++i;
            current = StringUtils2.concat2(current, "");
         } else if(path.charAt(i) == 46) {
            msArrayList.add(parts, current);
            current = "";
         } else {
            current = StringUtils2.concatChar(current, path.charAt(i));
         }
      }

      if(!"".equals(current)) {
         msArrayList.add(parts, current);
      }

      String[] result = new String[parts.size()];

      for(int i = 0; i < parts.size(); ++i) {
         result[i] = (String)parts.get(i);
      }

      return result;
   }

   private void writeStreamAt(int index, XmlNode node) {
      // Packet index i maps to array item (i + 1) * 2 + 1, the stream after name i + 1. Example:
      // index 0 writes item 3. The node's outer XML is encoded with CodePageEncoding.utf8Bom().
      TypeUtil.cast(ObjectResolver.resolve(TypeUtil.cast(this.dataObject, PdfArray2.class).getItem((index + 1) * 2 + 1)), PdfStream.class).setContent(CodePageEncoding.utf8Bom().encodeString(node.getOuterXml()));
   }

   /**
    * Resolves a dotted path from the data node. With create false, any missing segment returns
    * null. With create true, a missing inner segment is skipped and the search continues from the
    * same parent, and only a missing last segment yields null. Nothing is created in either case.
    */
   private XmlNode findNode(String path, boolean create) {
      if(this.getRootNode() != null && this.getRootNode().get_Item(Literals.decrypt("")) != null) {
         XmlNode node = this.getRootNode().get_Item(FieldDescriptor.decrypt(""));
         String[] parts = splitPath(path);

         for(int i = 0; i < parts.length; ++i) {
            XmlNode child = findNthChild(node, parts[i]);
            if(child == null && !create) {
               return null;
            }

            if(child != null || i == parts.length - 1) {
               node = child;
            }
         }

         return node;
      }

      return null;
   }

   /**
    * Writes every buffered packet node to its stream, then empties the buffer.
    */
   private void flushPending() {
      if(this.pendingValues.keySet().size() != 0) {
         Iterator iterator = this.pendingValues.keySet().iterator();

         while(iterator.hasNext()) {
            int index = ((Integer)iterator.next()).intValue();
            this.writeStreamAt(index, (XmlNode)this.pendingValues.get(Integer.valueOf(index)));
         }

         this.clearPending();
      }
   }

   /**
    * Nodes not of the three recognized kinds are transparent containers: their children are
    * visited with the same prefix and counters. Recognized nodes get a name and a per-name
    * occurrence from counters. For example, two sibling fields with the same name get occurrences
    * 0 and 1.
    */
   private void collectFields(String prefix, XmlNode node, ArrayList names, List<XfaField> fields, Hashtable counters) {
      if(!Literals.decrypt("").equals(node.getName())
            && !"".equals(node.getName())
            && !FieldDescriptor.decrypt("").equals(node.getName())) {
         Iterator iterator = node.iterator();

         while(iterator.hasNext()) {
            this.collectFields(prefix, (XmlNode)iterator.next(), names, fields, counters);
         }
      } else {
         String name = (node.getAttributes().getNamedItem("") != null?node.getAttributes().getNamedItem("").getValue():new StringBuilder().insert(0, "").append(node.getLocalName()).toString())
               .replace("", Literals.decrypt(""));
         int occurrence;
         if(counters.containsKey(name)) {
            occurrence = ((Integer)counters.get(name)).intValue();
         } else {
            occurrence = 0;
         }

         counters.put(name, Integer.valueOf(occurrence + 1));
         String fullName = StringUtils2.concat2(name, new StringBuilder().insert(0, "").append(occurrence).append("").toString());
         if(prefix != null && !"".equals(prefix)) {
            fullName = new StringBuilder().insert(0, prefix).append("").append(fullName).toString();
         }

         // One kind is a leaf field and is recorded and built. The other kinds are groups whose
         // children get a fresh counter table, so numbering restarts inside each group.
         if("".equals(node.getName())) {
            msArrayList.add(names, fullName);
            this.createField(fullName, node, fields);
         } else {
            Hashtable childCounters = new Hashtable();
            Iterator iterator = node.iterator();

            while(iterator.hasNext()) {
               this.collectFields(fullName, (XmlNode)iterator.next(), names, fields, childCounters);
            }
         }
      }

   }

   /**
    * Both null and empty count as empty; the equals call comes first and returns false for null
    * instead of throwing.
    */
   private boolean isNullOrEmpty(String value) {
      return "".equals(value) || value == null;
   }

   private List<XmlNode> getChildrenNamed(XmlNode parent, String name) {
      List<XmlNode> children = new List<>();
      if(parent != null) {
         for(XmlNode child : (Iterable<XmlNode>)parent.getChildNodes()) {
            if(StringUtils2.equalsNullSafe(child.getName(), name)) {
               children.add(child);
            }
         }
      }

      return children;
   }

   /**
    * Removes every backslash. Example: "a\.b" gives "a.b".
    */
   private String unescapeName(String name) {
      String result = "";

      for(int i = 0; i < name.length(); ++i) {
         char c = name.charAt(i);
         if(c != 92) {
            result = StringUtils2.concatChar(result, c);
         }
      }

      return result;
   }

   /**
    * Compares local names, so prefixes are ignored, and returns the index-th match. Example:
    * "item[1]" returns the second item child. It returns null when fewer matches exist.
    */
   private static XmlNode findNthChild(XmlNode parent, String part) {
      int index = parseIndex(part);
      String name = stripIndex(part);
      int found = 0;

      for(int i = 0; i < parent.getChildNodes().getCount(); ++i) {
         if(StringUtils2.equalsNullSafe(parent.getChildNodes().item(i).getLocalName(), name)) {
            if(found++ == index) {
               return parent.getChildNodes().item(i);
            }
         }
      }

      return null;
   }

   // walks up from the node and returns the index of the outermost packet name it matches
   private int findMatchingIndex(XmlNode[] nodeRef, String[] names) {
      XmlNode match = null;
      int index = -1;

      while(nodeRef[0] != null) {
         for(int i = 0; i < names.length; ++i) {
            // A name also matches after removing everything up to and including the first ':'.
            // Example: "ns:form" is compared as "form". A later level overwrites an earlier match,
            // so the outermost match wins.
            if(StringUtils2.equalsNullSafe(nodeRef[0].getName(), names[i]) || nodeRef[0].getName().indexOf(58) != -1 && StringUtils2.equalsNullSafe(StringUtils2.removeRange(nodeRef[0].getName(), 0, nodeRef[0].getName().indexOf(58) + 1), names[i])) {
               match = nodeRef[0];
               index = i;
            }
         }

         if(nodeRef[0] instanceof XmlAttribute) {
            nodeRef[0] = TypeUtil.cast(nodeRef[0], XmlAttribute.class).getOwnerElement();
         } else {
            nodeRef[0] = nodeRef[0].getParentNode();
         }
      }

      // The matched node, or null when nothing matched, is handed back through the array slot for
      // the caller.
      nodeRef[0] = match;
      return index;
   }

   /**
    * Runs a full walk from the data root each call, so results reflect the current document.
    */
   public List<XfaField> getFields() {
      ArrayList names = new ArrayList();
      List<XfaField> fields = new List<>();
      this.collectFields((String)null, this.getDataRoot(), names, fields, new Hashtable());
      return fields;
   }

   public XmlNode getRootNode() {
      return this.document.selectSingleNode(FieldDescriptor.decrypt(""), this.xpathContext);
   }

   /**
    * The live document; edits made through it raise the attached handlers and so reach the PDF
    * object.
    */
   public EventSource2 getDocument() {
      return this.document;
   }

   public String getInnerXml(String path) {
      XmlNode node = this.findNode(path, true);
      return node == null?null:node.getInnerXml();
   }

   /**
    * Performs the same walk as getFields and returns the recorded names, which may contain
    * duplicates.
    */
   public String[] getFieldNames() {
      ArrayList names = new ArrayList();
      List<XfaField> fields = new List<>();
      this.collectFields((String)null, this.getDataRoot(), names, fields, new Hashtable());
      java.util.ArrayList result = new java.util.ArrayList<>();
      Iterator iterator = names.iterator();

      while(iterator.hasNext()) {
         result.add(iterator.next());
      }

      return (String[])((String[])msArrayList.toArray(result, String.class));
   }

   public XmlNode getNode(String path) {
      return this.findNode(path, true);
   }

   /**
    * Looks for an existing node without creating anything, then builds the path only if that
    * search failed.
    */
   public void setValue(String path, String value) {
      XmlNode node = this.findNode(path, false);
      if(node == null) {
         node = this.createNode(path);
      }

      // An element with no children takes the value as its inner text. Otherwise the last text
      // child found is updated, so element children are kept.
      if(node.getChildNodes().getCount() == 0) {
         node.setInnerText(value);
      } else {
         Iterator iterator = node.getChildNodes().iterator();
         XmlTextNode textNode = null;

         while(iterator.hasNext()) {
            XmlNode child = (XmlNode)iterator.next();
            if(child instanceof XmlTextNode) {
               textNode = TypeUtil.cast(child, XmlTextNode.class);
            }
         }

         // A new text node is added only for a non-empty value, so a null or empty value on an
         // element without text changes nothing.
         if(textNode == null && !this.isNullOrEmpty(value)) {
            textNode = node.getOwnerDocument().createTextNode("");
            node.appendChild(textNode);
         }

         if(textNode != null) {
            textNode.setValue(value);
         }
      }

   }

   public XmlNode getOrCreateNode(String path) {
      XmlNode node = this.findNode(path, false);
      return node == null?this.createNode(path):node;
   }

   /**
    * After this call, node events are buffered until reset.
    */
   public void markDirty() {
      this.dirty = true;
   }

   /**
    * Tries four XPath queries in order and returns the first hit, or null if none match.
    */
   public XmlNode getDataRoot() {
      XmlNode node = this.document.selectSingleNode(Literals.decrypt(""), this.xpathContext);
      if(node == null) {
         node = this.document.selectSingleNode(FieldDescriptor.decrypt(""), this.xpathContext);
      }

      if(node == null) {
         node = this.document.selectSingleNode(Literals.decrypt(""), this.xpathContext);
      }

      return node == null?this.document.selectSingleNode(FieldDescriptor.decrypt(""), this.xpathContext):node;
   }

   public XmlNode getDataNode() {
      return this.document.selectSingleNode(FieldDescriptor.decrypt(""), this.xpathContext);
   }

   /**
    * Uses the first of three queries that selects any nodes. It builds a path for each node and
    * keeps only the first occurrence of each path, in document order.
    */
   public String[] getUniqueNames() {
      NodeEnumeratorBase nodes = this.document.selectNodes(Literals.decrypt(""), this.xpathContext);
      if(nodes.getCount() == 0) {
         nodes = this.document.selectNodes(FieldDescriptor.decrypt(""), this.xpathContext);
      }

      if(nodes.getCount() == 0) {
         nodes = this.document.selectNodes(Literals.decrypt(""), this.xpathContext);
      }

      ArrayList names = new ArrayList();
      Hashtable seen = new Hashtable();
      StringBuilder builder = new StringBuilder();
      if(nodes.getCount() > 0) {
         Iterator iterator = nodes.iterator();

         while(iterator.hasNext()) {
            String name = this.buildPath((XmlNode)iterator.next(), builder);
            if(!seen.containsKey(name)) {
               msArrayList.add(names, name);
               seen.addItem(name, Boolean.valueOf(true));
            }

            // Clears the shared builder so the next path does not start with this one's text.
            builder.delete(0, builder.length() + 0);
         }
      }

      return (String[])((String[])msArrayList.toArray((java.util.ArrayList)ArrayList.toJava(names), String.class));
   }

   public boolean isDirty() {
      return this.dirty;
   }

   /**
    * Dirty is cleared first, so later events write immediately again; commit then writes anything
    * buffered.
    */
   public void reset() {
      this.dirty = false;
      this.commit();
   }
}
