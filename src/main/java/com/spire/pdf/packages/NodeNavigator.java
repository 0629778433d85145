/*
 * Presents an XML node subtree as a forward-only reader: each read() steps to the next node in
 * document order and, on the way back up from a non-empty element, reports its end tag as node
 * type 15. Where read last stopped is kept in elementNode, while currentNode may move off it onto
 * attributes and attribute children. moveToNextNode calls moveToElement first, so attribute moves
 * never change the walk. state runs from 0 through 1 to 2 or 3, or to 4 on close, and read does
 * nothing past 1. Binary reads go through a NodeBinaryReader made on first use and told of each
 * later read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Xml.XmlAttribute;

public class NodeNavigator extends BaseNodeNavigator implements NodeNavigatorApi, Context2 {

   /**
    * Node whose data the getters report: elementNode after each read, or an attribute or attribute
    * child after an attribute move; null before the first read and once the walk has ended or
    * closed.
    */
   private XmlNode currentNode;
   // node the reader last stopped on; attribute moves return to it
   private XmlNode elementNode;
   /**
    * Set while the reader stands on the end tag of currentNode, which getNodeType then reports as
    * 15; cleared whenever the walk steps to a different node.
    */
   private boolean endElement;
   // 0 = initial, 1 = reading, 2 and 3 = at end, 4 = closed
   private int state = 0;
   private XmlNode startNode;
   /**
    * Depth counter for the walk: raised by one on each step down to a first child, lowered by one
    * on each climb to a parent, and untouched by sibling steps; getDepth adds to it for
    * attributes.
    */
   private int posType;
   private EventSource2 ownerDocument;
   // entity reference, document and fragment start nodes yield only their children
   private boolean skipStartNode;
   /**
    * Positions in this keyword list are the numbers the declaration, doctype and namespace lookups
    * switch on to pick what they return.
    */
   private static final KeywordTable nameTable;
   // reads the content as binary data; made on the first binary read
   private NodeBinaryReader binary;

   public NodeNavigator(XmlNode curNode) {
    if (curNode == null) {
        throw new NullValueException();
    }
    this.startNode = curNode;
    this.posType = 0;
    // For a type 9 start node the document is the node itself when it is an EventSource2,
    // otherwise null; any other start node supplies its owner document. getNameTable and
    // getContext read through this field.
    this.ownerDocument = this.startNode.getNodeType() == 9 ? this.startNode instanceof EventSource2 ? (EventSource2) this.startNode : null : this.startNode.getOwnerDocument();
    switch (curNode.getNodeType()) {
    case 5:
    case 9:
    case 11:
        this.skipStartNode = true;
        break;
    default:
    }
}

   public NodeNavigator(NodeNavigator that) {
      // Roots the new reader at the node the other one currently stands on, not at its start node,
      // and begins in state 0 whatever the other's progress; a reader with no current node fails
      // the constructor's null check.
      this(that.currentNode);
   }

   /**
    * Moves one step in document order and returns whether a node is now current. For a start
    * element holding <a><b/></a>, reads yield a, then b (posType 1); since b is empty and has no
    * sibling, the climb sets endElement on a (posType 0), and the next call finds the start node
    * closed and sets state 3.
    */
   private boolean moveToNextNode() {
      boolean ok = false;
      // First call: yields the start node, or its first child when the start node is skipped; a
      // skipped start node with no children ends the walk at once in state 2.
      if(this.getReadState() == 0) {
         this.currentNode = this.startNode;
         this.state = 1;
         if(this.skipStartNode) {
            this.currentNode = this.startNode.getFirstChild();
         }

         if(this.currentNode == null) {
            this.state = 2;
         } else {
            ok = true;
         }
      } else {
         // Return from any attribute move first, so the step is taken from the node the last read
         // stopped on.
         this.moveToElement();
         XmlNode node = null;
         // Children are entered only when not leaving a node and never beneath a type 5 node, so
         // an entity reference is yielded as one node and its content is not walked.
         if(!this.endElement && this.currentNode.getNodeType() != 5) {
            node = this.currentNode.getFirstChild();
         }

         if(node != null) {
            this.endElement = false;
            this.currentNode = node;
            ++this.posType;
            ok = true;
         } else if(this.currentNode == this.startNode) {
            if(this.isEmptyElement() || this.endElement) {
               this.endElement = false;
               this.currentNode = null;
               this.state = 3;
            } else {
               this.endElement = true;
               ok = true;
            }
         } else if(!this.endElement && !this.isEmptyElement() && this.currentNode.getNodeType() == 1) {
            this.endElement = true;
            ok = true;
         } else {
            node = this.currentNode.getNextSibling();
            if(node != null) {
               this.endElement = false;
               this.currentNode = node;
               ok = true;
            } else {
               // No sibling left: climb to the parent and report its end tag one level shallower;
               // a skipped start node or a missing parent ends the walk in state 3 instead.
               node = this.currentNode.getParentNode();
               if(node != null && (node != this.startNode || !this.skipStartNode)) {
                  this.currentNode = node;
                  --this.posType;
                  this.endElement = true;
                  ok = true;
               } else {
                  this.endElement = false;
                  this.currentNode = null;
                  this.state = 3;
               }
            }
         }
      }

      return ok;
   }

   /**
    * Finds the element whose declarations apply: the node itself for an element, the owner for an
    * attribute, and for the listed content types the parent if it is an XfaRootNode. Other types
    * give null, leaving the namespace lookups only their keyword fallbacks.
    */
   private XfaRootNode findOwnerElement() {
      XfaRootNode ownerElement = null;
      switch(this.currentNode.getNodeType()) {
      case 1:
         ownerElement = (XfaRootNode)this.currentNode;
         break;
      case 2:
         ownerElement = ((XmlAttribute)this.currentNode).getOwnerElement();
         break;
      case 3:
      case 4:
      case 5:
      case 7:
      case 8:
      case 13:
      case 14:
         XmlNode p = this.currentNode.getParentNode();
         ownerElement = p instanceof XfaRootNode?(XfaRootNode)p:null;
      }

      return ownerElement;
   }

   /**
    * Used only when the node type is 17. The keyword position of localName selects version (0),
    * encoding (1, and only when it differs from StringUtils2.EMPTY) or standalone (2); any other
    * name yields null.
    */
   private String getDeclarationValue(String localName) {
      EventSource2.Declaration decl = this.currentNode instanceof EventSource2.Declaration?(EventSource2.Declaration)this.currentNode:null;
      String val = null;
      switch(this.nameTable.lookupKeyword(localName)) {
      case 0:
         val = decl.getVersion();
         break;
      case 1:
         if(!StringUtils2.equalsNullSafe(decl.getEncoding(), StringUtils2.EMPTY)) {
            val = decl.getEncoding();
         }
         break;
      case 2:
         val = decl.getStandalone();
      }

      return val;
   }

   /**
    * Used only for node type 10: keyword position 3 gives the public id and 4 the system id; any
    * other name yields null.
    */
   private String getDoctypeValue(String localName) {
      XmlDocumentType doc = this.currentNode instanceof XmlDocumentType?(XmlDocumentType)this.currentNode:null;
      String val = null;
      switch(this.nameTable.lookupKeyword(localName)) {
      case 3:
         val = doc.getPublicId();
         break;
      case 4:
         val = doc.getSystemId();
         break;
      default:
         break;
      }

      return val;
   }

   @Override
   public void resolveEntity() {
      throw new UnsupportedFeatureException(DerWriter.decodeString(""));
   }

   @Override
   public void close() {
      this.currentNode = null;
      // State 4 makes every later read return false, with no node left current.
      this.state = 4;
   }

   @Override
   public void moveToAttributeAt(int i) {
      // A negative index or a call while on an end tag throws CalendarException. Attributes come
      // from elementNode, so the index counts from the element even when the reader already stands
      // on another attribute.
      if(this.endElement || i < 0 || i > this.getAttributeCount()) {
         throw new CalendarException();
      }

      // Forcing state to 1 keeps getAttributeCount, which counts only in that state, working after
      // the move.
      this.state = 1;
      this.currentNode = this.elementNode.getAttributes().itemAt(i);
   }

   @Override
   public String readString() {
      return super.readString();
   }

   @Override
   public boolean hasValue() {
      // Node types 1, 5, 9, 11, 12, 15 and 16 report no value, and neither does a null node; every
      // other type, attributes included, does.
      boolean ok = false;
      if(this.currentNode != null) {
         switch(this.currentNode.getNodeType()) {
         case 1:
         case 5:
         case 9:
         case 11:
         case 12:
         case 15:
         case 16:
            break;
         default:
            ok = true;
         }
      }

      return ok;
   }

   /**
    * Finds the prefix declared for namespaceURI by scanning the owner element's attributes and
    * then each ancestor element's, so the nearest declaration wins. An attribute counts when its
    * namespace URI equals the literal tested and its value equals namespaceURI.
    */
   public String lookupPrefixByValue(String namespaceURI, boolean atomizedNames) {
      String prefix = null;
      if(this.currentNode != null) {
         XfaRootNode cur = this.findOwnerElement();

         while(cur != null) {
            for(int i = 0; i < cur.getAttributes().size(); ++i) {
               XmlAttribute attr = cur.getAttributes().itemAt(i);
               // With atomizedNames both tests compare references, matching only when both sides
               // are the same string object; otherwise values are compared.
               if(atomizedNames) {
                  if(ObjectUtils.referenceEquals(attr.getNamespaceURI(), "") && ObjectUtils.referenceEquals(attr.getValue(), namespaceURI)) {
                     // A declaration with a prefix yields its local name as the prefix; one
                     // without yields StringUtils2.EMPTY.
                     prefix = !StringUtils2.equalsNullSafe(attr.getPrefix(), StringUtils2.EMPTY)?attr.getLocalName():StringUtils2.EMPTY;
                     return prefix;
                  }
               } else if("".equals(attr.getNamespaceURI()) && StringUtils2.equalsNullSafe(attr.getValue(), namespaceURI)) {
                  prefix = !StringUtils2.equalsNullSafe(attr.getPrefix(), StringUtils2.EMPTY)?attr.getLocalName():StringUtils2.EMPTY;
                  return prefix;
               }
            }

            XmlNode p = cur.getParentNode();
            cur = p instanceof XfaRootNode?(XfaRootNode)p:null;
         }

         // Nothing declared in the ancestors: keyword positions 7 and 8 give fixed prefixes, and
         // anything else yields null.
         switch(this.nameTable.lookupKeyword(namespaceURI)) {
         case 7:
            prefix = "xml";
            break;
         case 8:
            prefix = "";
         }
      }

      return prefix;
   }

   @Override
   public String getNamespaceUri() {
      return this.currentNode == null?StringUtils2.EMPTY:this.currentNode.getNamespaceURI();
   }

   @Override
   public int getAttributeCount() {
      int count = 0;
      // Counts elementNode's attributes only in state 1 and off an end tag, so the count stays the
      // element's while the reader sits on one of its attributes; otherwise 0.
      if(this.state == 1 && !this.endElement && this.currentNode != null && this.elementNode.getAttributes() != null) {
         count = this.elementNode.getAttributes().size();
      }

      return count;
   }

   @Override
   public boolean hasAttributes() {
      boolean attr = false;
      // Unlike getAttributeCount, this does not check state.
      if(!this.endElement && this.currentNode != null && this.elementNode.getAttributes() != null && this.elementNode.getAttributes().size() != 0) {
         attr = true;
      }

      return attr;
   }

   @Override
   public boolean isEof() {
      // Both end states count as end of file: 2 for a start node with nothing to yield, 3 for a
      // finished walk; a closed reader (4) does not.
      return this.state == 3 || this.state == 2;
   }

   @Override
   public ParseContext2 getNameTable() {
      return this.ownerDocument.getNameTable();
   }

   @Override
   public int getDepth() {
      // Depth is posType on the node the walk stopped at, one more on an attribute and two more on
      // a node inside an attribute: an element at posType 2 gives 2, its attribute 3 and that
      // attribute's child 4. No current node gives 0.
      return this.currentNode == null?0:(this.currentNode == this.elementNode?this.posType:(this.currentNode.getNodeType() == 2?this.posType + 1:this.posType + 2));
   }

   @Override
   public String getPrefix() {
      return this.currentNode == null?StringUtils2.EMPTY:this.currentNode.getPrefix();
   }

   @Override
   public boolean readAttributeValue() {
      boolean ok = false;
      // On an attribute, steps into its first child; on a child of an attribute, steps to the next
      // sibling; returns false when there is nothing further, leaving the position unchanged.
      if(this.currentNode.getNodeType() == 2) {
         if(this.currentNode.getFirstChild() != null) {
            this.currentNode = this.currentNode.getFirstChild();
            ok = true;
         }
      } else if(this.currentNode.getParentNode().getNodeType() == 2 && this.currentNode.getNextSibling() != null) {
         this.currentNode = this.currentNode.getNextSibling();
         ok = true;
      }

      return ok;
   }

   @Override
   public boolean isDefaultAttribute() {
      return this.currentNode == null?false:(this.currentNode.getNodeType() != 2?false:!((XmlAttribute)this.currentNode).getSpecified());
   }

   @Override
   public boolean canResolveEntity() {
      return true;
   }

   @Override
   public int getNodeType() {
      // End tags are reported as 15 from the flag, since the node under them is the element
      // itself.
      return this.currentNode == null?0:(this.endElement?15:this.currentNode.getNodeType());
   }

   @Override
   public String getAttribute(String localName, String nsuri) {
      String ret = null;
      if(!this.endElement && this.currentNode != null) {
         // Types 17 and 10 answer from their own fields; any other node looks the name up among
         // elementNode's attributes, so it still works while on an attribute.
         if(this.getNodeType() == 17) {
            ret = this.getDeclarationValue(localName);
         } else if(this.getNodeType() == 10) {
            ret = this.getDoctypeValue(localName);
         } else if(this.elementNode.getAttributes() != null) {
            XmlAttribute attr = this.elementNode.getAttributes().getNamedItemNs(localName, nsuri);
            if(attr != null) {
               ret = attr.getValue();
            }
         }
      }

      return ret;
   }

   @Override
   public String getName() {
      String s;
      if(this.currentNode == null) {
         s = StringUtils2.EMPTY;
      } else {
         // Only the listed types have a name; all other types report StringUtils2.EMPTY.
         switch(this.currentNode.getNodeType()) {
         case 1:
         case 2:
         case 5:
         case 7:
         case 10:
         case 17:
            s = this.currentNode.getName();
            break;
         default:
            s = StringUtils2.EMPTY;
         }
      }

      return s;
   }

   @Override
   public String getXmlLang() {
      // Before the first read and after the walk ends there is no current node, so the start
      // node's value is used.
      return this.currentNode == null?this.startNode.getXmlLang():this.currentNode.getXmlLang();
   }

   @Override
   public boolean moveToNextAttribute() {
      boolean ok = false;
      if(this.currentNode != null) {
         XmlNode attr = this.currentNode;
         // From a node inside an attribute, step back up to that attribute; from any other node
         // this behaves as moveToFirstAttribute.
         if(this.currentNode.getNodeType() != 2) {
            if(this.currentNode.getParentNode() == null || this.currentNode.getParentNode().getNodeType() != 2) {
               return this.moveToFirstAttribute();
            }

            attr = this.currentNode.getParentNode();
         }

         XmlAttribute currentAttribute = (XmlAttribute)attr;
         XmlAttributeCollection attibutes = currentAttribute.getOwnerElement().getAttributes();

         // The current attribute is found by reference in its owner's collection and the next one
         // is taken; the loop stops before the last index, so with three attributes and the reader
         // on the third, no match is found and false is returned.
         for(int i = 0; i < attibutes.size() - 1; ++i) {
            if(attibutes.itemAt(i) == attr && i + 1 != attibutes.size()) {
               this.currentNode = attibutes.itemAt(i + 1);
               ok = true;
               return ok;
            }
         }
      }

      return ok;
   }

   @Override
   public boolean moveToFirstAttribute() {
      boolean ok = false;
      // Always starts from elementNode's first attribute, whatever attribute is current; false
      // when the element has none.
      if(this.currentNode != null && this.elementNode.getAttributes() != null && this.elementNode.getAttributes().size() > 0) {
         this.currentNode = this.elementNode.getAttributes().itemAt(0);
         ok = true;
      }

      return ok;
   }

   @Override
   public IGenericDictionary<String, String> getNamespacesInScope(int nsScope) {
      IGenericDictionary<String, String> ht = new Dictionary<>();
      XmlNode cur;
      if(this.currentNode != null) {
         cur = this.currentNode;
      } else {
         cur = this.startNode;
      }

      // Walks from the current node, or the start node when there is none, up through parents,
      // stopping at a type 9 node or a missing parent.
      while(cur.getNodeType() != 9) {
         for(int i = 0; i < cur.getAttributes().size(); ++i) {
            XmlAttribute attr = cur.getAttributes().itemAt(i);
            if("".equals(attr.getNamespaceURI())) {
               String prefix = "".equals(attr.getPrefix())?attr.getLocalName():StringUtils2.EMPTY;
               // Nearer declarations are added first, so containsKey keeps them and ignores the
               // same prefix declared higher up.
               if(!ht.containsKey(prefix)) {
                  ht.addItem(prefix, attr.getValue());
               }
            }
         }

         // nsScope 2 looks only at the first node's own declarations.
         if(nsScope == 2) {
            return ht;
         }

         cur = cur.getParentNode();
         if(cur == null) {
            break;
         }
      }

      // nsScope 0 adds the xml prefix entry; other scopes leave it out.
      if(nsScope == 0) {
         ht.addItem("xml", "");
      }

      return ht;
   }

   @Override
   public SchemaInfo getSchemaInfo() {
      return this.currentNode != null?this.currentNode.getSchemaInfo():null;
   }

   @Override
   public NavigatorContext getContext() {
      // Builds a parser context from the reader's position: the current node's namespace manager,
      // or a fresh one on the document's name table when no node is current; the document's DTD if
      // it has a type declaration; the base URI, xml:lang and xml:space; and UTF-16LE as encoding.
      return new NavigatorContext(this.ownerDocument.getNameTable(), this.currentNode == null?new XmlNamespaceContext(this.ownerDocument.getNameTable()):this.currentNode.constructNamespaceManager(), this.ownerDocument.getDocumentType() != null?this.ownerDocument.getDocumentType().getDtd():null, this.currentNode == null?this.ownerDocument.getBaseURI():this.currentNode.getBaseURI(), this.getXmlLang(), this.getXmlSpace(), CodePageEncoding.utf16LE());
   }

   @Override
   public boolean moveToElement() {
      boolean ok = false;
      // Returns true only when the reader actually left an attribute or attribute child; on
      // elementNode itself, or with no node, nothing changes.
      if(this.currentNode != null && this.currentNode != this.elementNode) {
         ok = true;
         this.currentNode = this.elementNode;
      }

      return ok;
   }

   @Override
   public boolean moveToAttribute(String localName, String namespaceURI) {
      boolean ok = false;
      // Lookup is by local name and namespace URI on elementNode; when the attribute is absent,
      // the reader stays where it was.
      if(!this.endElement && this.currentNode != null && this.elementNode.getAttributes() != null) {
         XmlAttribute attr = this.elementNode.getAttributes().getNamedItemNs(localName, namespaceURI);
         if(attr != null) {
            this.currentNode = attr;
            ok = true;
         }
      }

      return ok;
   }

   @Override
   public String getAttribute(String name) {
      String ret = null;
      if(!this.endElement && this.currentNode != null) {
         if(this.getNodeType() == 17) {
            ret = this.getDeclarationValue(name);
         } else if(this.getNodeType() == 10) {
            ret = this.getDoctypeValue(name);
         } else if(this.elementNode.getAttributes() != null) {
            XmlAttribute attr = this.elementNode.getAttributes().getNamedItem(name);
            if(attr != null) {
               ret = attr.getValue();
            }
         }
      }

      return ret;
   }

   @Override
   public String lookupNamespace(String prefix) {
      String ret = null;
      if(this.currentNode != null) {
         XfaRootNode cur = this.findOwnerElement();

         while(cur != null) {
            for(int i = 0; i < cur.getAttributes().size(); ++i) {
               XmlAttribute attr = cur.getAttributes().itemAt(i);
               // Only attributes whose namespace URI equals the literal tested are treated as
               // declarations, and the nearest ancestor's match wins.
               if("".equals(attr.getNamespaceURI())) {
                  // A prefix equal to that same literal matches a declaration whose own prefix
                  // equals it; any other prefix matches a declaration whose local name it equals.
                  if("".equals(prefix)) {
                     if("".equals(attr.getPrefix())) {
                        ret = attr.getValue();
                        return ret;
                     }
                  } else if(StringUtils2.equalsNullSafe(attr.getLocalName(), prefix)) {
                     ret = attr.getValue();
                     return ret;
                  }
               }
            }

            XmlNode p = cur.getParentNode();
            cur = p instanceof XfaRootNode?(XfaRootNode)p:null;
         }

         // Nothing declared in the ancestors: keyword positions 5 and 6 map to fixed namespaces,
         // and other prefixes give null.
         switch(this.nameTable.lookupKeyword(prefix)) {
         case 5:
            ret = "";
            break;
         case 6:
            ret = "";
            break;
         default:
            break;
         }
      }

      return ret;
   }

   @Override
   public String lookupPrefix(String namespaceURI) {
      return this.lookupPrefixByValue(namespaceURI, false);
   }

   @Override
   public String getBaseUri() {
      return this.currentNode == null?this.startNode.getBaseURI():this.currentNode.getBaseURI();
   }

   @Override
   public boolean read() {
      boolean moved;
      switch(this.state) {
      case 2:
      case 3:
      case 4:
         moved = false;
         break;
      default:
         // A binary reader, once made, is notified before each move; before the first binary read
         // there is none to notify.
         if(this.getChangeHandler() != null) {
            this.getChangeHandler().onChange();
         }

         moved = this.moveToNextNode();
         // Anchors attribute moves to the new node; after the last step this is null, as is
         // currentNode.
         this.elementNode = this.currentNode;
      }

      return moved;
   }

   @Override
   public int getReadState() {
      return this.state;
   }

   @Override
   public String getValue() {
      // A document type reports its internal subset; other nodes report their value only when
      // hasValue allows, else StringUtils2.EMPTY.
      return this.getNodeType() == 10?((XmlDocumentType)this.currentNode).getInternalSubset():(this.hasValue()?this.currentNode.getValue():StringUtils2.EMPTY);
   }

   @Override
   public boolean canReadValueChunk() {
      return false;
   }

   @Override
   public String getLocalName() {
      String s;
      if(this.currentNode == null) {
         s = StringUtils2.EMPTY;
      } else {
         switch(this.currentNode.getNodeType()) {
         case 1:
         case 2:
         case 5:
         case 7:
         case 10:
         case 17:
            s = this.currentNode.getLocalName();
            break;
         default:
            s = StringUtils2.EMPTY;
         }
      }

      return s;
   }

   @Override
   public boolean moveToAttribute(String localName) {
      boolean ok = false;
      if(!this.endElement && this.currentNode != null) {
         XmlNode prevNode = this.currentNode;
         // From a node inside an attribute, climb to the attribute first; the earlier position is
         // kept so a failed lookup can restore it.
         if(this.currentNode.getParentNode().getNodeType() == 2) {
            this.currentNode = this.currentNode.getParentNode();
         }

         if(this.elementNode.getAttributes() != null) {
            XmlAttribute attr = this.elementNode.getAttributes().getNamedItem(localName);
            if(attr == null) {
               this.currentNode = prevNode;
            } else {
               this.currentNode = attr;
               ok = true;
            }
         }
      }

      return ok;
   }

   @Override
   public boolean isEmptyElement() {
      return this.currentNode == null || this.currentNode.getNodeType() != 1?false:((XfaRootNode)this.currentNode).isEmpty();
   }

   @Override
   public void skip() {
      super.skip();
   }

   @Override
   public boolean canReadBinaryContent() {
      return true;
   }

   /** The binary reading under way, told of each move; none before the first binary read. */
   public NodeBinaryReader getChangeHandler() {
      return this.binary;
   }

   private NodeBinaryReader binaryReader() {
      // Made on the first binary read and kept; getChangeHandler returns it from then on, so read
      // starts notifying it.
      if (this.binary == null) {
         this.binary = new NodeBinaryReader(this);
      }
      return this.binary;
   }

   @Override
   public int readContentAsBase64(byte[] buffer, int offset, int count) {
      return binaryReader().readContentAsBase64(buffer, offset, count);
   }

   @Override
   public int readContentAsBinHex(byte[] buffer, int offset, int count) {
      return binaryReader().readContentAsBinHex(buffer, offset, count);
   }

   @Override
   public int readElementContentAsBase64(byte[] buffer, int offset, int count) {
      return binaryReader().readElementContentAsBase64(buffer, offset, count);
   }

   @Override
   public int readElementContentAsBinHex(byte[] buffer, int offset, int count) {
      return binaryReader().readElementContentAsBinHex(buffer, offset, count);
   }

   @Override
   public int getXmlSpace() {
      return this.currentNode == null?this.startNode.getXmlSpace():this.currentNode.getXmlSpace();
   }

   @Override
   public String getAttribute(int index) {
      EventSource2.Declaration decl = null;
      XmlDocumentType doc = null;
      String ret = null;
      if(this.getNodeType() == 17) {
         if(this.currentNode instanceof EventSource2.Declaration) {
            decl = (EventSource2.Declaration)this.currentNode;
         }

         // For a declaration, index 0 is the version; index 1 is the encoding if set, else
         // standalone if set; index 2 is standalone only when an encoding is also set; anything
         // else throws CalendarException.
         if(index != 0) {
            if(index == 1) {
               if(!StringUtils2.equalsNullSafe(decl.getEncoding(), StringUtils2.EMPTY)) {
                  return decl.getEncoding();
               }

               if(!StringUtils2.equalsNullSafe(decl.getStandalone(), StringUtils2.EMPTY)) {
                  return decl.getStandalone();
               }
            } else if(index == 2 && !StringUtils2.equalsNullSafe(decl.getEncoding(), StringUtils2.EMPTY) && decl.getStandalone() != null) {
               return decl.getStandalone();
            }

            throw new CalendarException(LazyIndexedList.decodeText(""));
         }

         ret = decl.getVersion();
      } else {
         if(this.getNodeType() == 10) {
            if(this.currentNode instanceof XmlDocumentType) {
               doc = (XmlDocumentType)this.currentNode;
            }

            // For a document type, index 0 gives the public id unless it equals the literal
            // tested, then the system id on the same condition; failing indexes throw
            // CalendarException.
            if(index == 0) {
               if(!"".equals(doc.getPublicId())) {
                  return doc.getPublicId();
               }

               if(!"".equals(doc.getSystemId())) {
                  return doc.getSystemId();
               }
            } else if(index == 1 && "".equals(doc.getPublicId()) && !"".equals(doc.getSystemId())) {
               return doc.getSystemId();
            }

            throw new CalendarException(DerWriter.decodeString(""));
         }

         // A negative index throws CalendarException; values come from elementNode's attributes by
         // position. On an end tag or with no current node, the result is null.
         if(!this.endElement && this.currentNode != null) {
            if(index < 0 || index > this.getAttributeCount()) {
               throw new CalendarException(LazyIndexedList.decodeText(""));
            }

            ret = this.elementNode.getAttributes().itemAt(index).getValue();
         }
      }

      return ret;
   }

   static {
      nameTable = new KeywordTable("",
                                 "",
                                 LazyIndexedList.decodeText(""),
                                 DerWriter.decodeString(""),
                                 LazyIndexedList.decodeText(""), "xml", "",
                                 "", "");
   }
}
