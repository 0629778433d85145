/*
 * Parses an XML Schema enumeration facet from a LineTrackingParser. It checks the element, records
 * its source position, reads id and value, and routes other attributes to error reporting or
 * SchemaAttributeParser. It then reads child nodes, where only one leading annotation is accepted.
 * Errors go through the inherited error method with the context, and parsing continues where it
 * can.
 */
package com.spire.pdf.packages;

public class XmlEnumeration extends XmlSchemaFacet {
  private static final String ENUMERATION_ELEMENT = "enumeration";
  
  @Override
  public int getTypeCode() {
    return 16;
  }
  
  public static XmlEnumeration parse(LineTrackingParser reader, ObjectWriter2 context) {
    // 1 means no annotation seen yet and 2 means one was read, so a second annotation falls
    // through to reportError.
    int state = 1;
    XmlEnumeration enumeration = new XmlEnumeration();
    reader.moveToContent();
    // A wrong element is reported, skipped whole, and null is returned, so callers must handle
    // null.
    if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()) || !"enumeration".equals(reader.getLocalName())) {
      error(context, StringUtils2.concatAll(new String[] { ResourceText.decode(""), reader.getAttributeName() }), null);
      reader.skipElement();
      return null;
    } 
    enumeration.setLineNumber(reader.getLineNumber());
    enumeration.setLinePosition(reader.getLinePosition());
    enumeration.setSourceUri(reader.getSourceUri());
    while (reader.moveToNextAttribute()) {
      if ("".equals(reader.getAttributeName())) {
        enumeration.setId(reader.getAttributeValue());
        continue;
      } 
      if ("value".equals(reader.getAttributeName())) {
        enumeration.setValue(reader.getAttributeValue());
        continue;
      } 
      // Unqualified attributes with a name and any schema-namespace attribute are reported as not
      // allowed; only attributes in other namespaces reach readUnhandledAttribute.
      if ("".equals(reader.getNamespaceUri()) && !"".equals(reader.getAttributeName()) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
        error(context, StringUtils2.concatAll(new String[] { reader.getAttributeName(), StringDecoder7.decode(""), "enumeration" }), null);
        continue;
      } 
      SchemaAttributeParser.readUnhandledAttribute(reader, enumeration);
    } 
    reader.moveToContent();
    // An empty element has no children, so it is returned right after its attributes.
    if (reader.isEmptyElement())
      return enumeration; 
    while (reader.advanceToEmptyText()) {
      // 15 is the end-element node type
      if (reader.getNodeType() != 15) {
        if (state <= 1 && "annotation".equals(reader.getLocalName())) {
          Annotation2 annotation = Annotation2.parse(reader, context);
          if (annotation != null)
            enumeration.setAnnotation(annotation); 
          state = 2;
          continue;
        } 
        // Any other start node, a repeated annotation included, is reported and the loop moves on.
        reader.reportError();
        continue;
      } 
      // The matching end tag finishes parsing; any other end tag is reported and breaks out, and
      // the partly filled facet is still returned.
      if ("enumeration".equals(reader.getLocalName()))
        return enumeration; 
      error(context, StringUtils2.concatAll(new String[] { ResourceText.decode(""), reader.getAttributeName() }), null);
      break;
    } 
    return enumeration;
  }
}
