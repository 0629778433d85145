/*
 * Reads a schema annotation element from a line-tracking reader into an Annotation2 that holds its
 * id, its extra attributes and an ordered list of child items. parse checks the element and sorts
 * each attribute into the id, an error report or the unhandled-attribute helper. It then loops
 * over child nodes until an end tag or end of input, handing each known child to its own parser.
 * getAnyAttributes and setAnyAttributes share the inherited attributes list with the anyAttributes
 * array. compile only syncs the compilation id, and validate returns 0.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

public class Annotation2 extends XsltNode {
    /**
     * Local name that both the opening element and the closing end tag are checked against.
     */
    private static final String ANNOTATION_TAG = "annotation";

    /**
     * Child items in the order they were read; it starts empty, and getContents hands out this
     * same collection, so changes made through it land here.
     */
    private XmlSchemaObjectCollection contents = new XmlSchemaObjectCollection();

    /**
     * Array form of the extra attributes, set by setAnyAttributes or built on demand from the
     * inherited attributes list by getAnyAttributes.
     */
    private XmlAttribute[] anyAttributes;

    private String idValue;

    /**
     * Returns null when the reader is not on an annotation element in the XML Schema namespace;
     * problems are reported through error on the context, and reaching end of input still returns
     * what was read so far.
     */
    public static Annotation2 parse( LineTrackingParser parser, ObjectWriter2 context ) {
        Annotation2 result = null;
        final Annotation2 annotation = new Annotation2();
        // Puts the reader back on the element node, so the namespace, name and position checks
        // below are made against the element even if the reader was left on an attribute.
        parser.moveToElement();
        if( "http://www.w3.org/2001/XMLSchema".equals( parser.getNamespaceUri() ) && ANNOTATION_TAG.equals( parser.getLocalName() ) ) {
            // Position is recorded before the attributes are walked, because moveToNextAttribute
            // moves the reader off the element.
            annotation.setLineNumber( parser.getLineNumber() );
            annotation.setLinePosition( parser.getLinePosition() );
            annotation.setSourceUri( parser.getSourceUri() );
            // Each attribute goes to exactly one place: the id, an error report, or the
            // unhandled-attribute helper with this annotation as its target.
            while( parser.moveToNextAttribute() ) {
                if( "".equals( parser.getName() ) ) {
                    annotation.setId( parser.getValue() );
                } else if( "".equals( parser.getNamespaceUri() ) && !"".equals( parser
                        .getName() ) || "http://www.w3.org/2001/XMLSchema".equals( parser.getNamespaceUri() ) ) {
                    // Unqualified attributes other than the id, and any attribute in the XML
                    // Schema namespace, are reported and not kept; reading goes on with the next
                    // attribute.
                    error( context, StringUtils2.concatAll( parser.getName(), BitReader.decode( "" ) ), null );
                } else {
                    // Attributes in any other namespace are passed on together with this
                    // annotation.
                    SchemaAttributeParser.readUnhandledAttribute( parser, annotation );
                }
            }
            // Returns from the last attribute to the element, so that isEmptyElement below is
            // asked of the element itself.
            parser.moveToElement();
            // A self-closing element has no children and no end tag, so the annotation is returned
            // as soon as its attributes are read.
            if( !parser.isEmptyElement() ) {
                // advancedIfEmpty is true when a child parser already left the reader on the next
                // node; the next pass then skips its own advance so that node is not skipped.
                for( boolean advancedIfEmpty = false;; ) {
                    if( parser.isEof() ) {
                        result = annotation;
                        break;
                    }
                    if( advancedIfEmpty ) {
                        advancedIfEmpty = false;
                    } else {
                        parser.advanceToEmptyText();
                    }
                    // Node type 15 ends the loop: if its local name is not annotation, an error is
                    // reported, and the annotation is returned either way.
                    if( parser.getNodeType() == 15 ) {
                        // an end tag is expected to close the annotation element
                        String expectedLocalName = ANNOTATION_TAG;
                        boolean returnAttributes;
                        // This condition is constant false, so expectedLocalName stays annotation
                        // and returnAttributes stays true.
                        if( 0 != 0 ) {
                            expectedLocalName = null;
                            returnAttributes = false;
                        } else {
                            returnAttributes = true;
                        }
                        if( !StringUtils2.equalsNullSafe( parser.getLocalName(), expectedLocalName ) ) {
                            error( context, StringUtils2.concatAll( PageRangeOptions.decode( "" ), parser
                                    .getName(), BitReader.decode( "" ), expectedLocalName ), null );
                        }
                        if( returnAttributes ) {
                            result = annotation;
                            break;
                        }
                        continue;
                    } else if( PageRangeOptions.decode( "" ).equals( parser.getLocalName() ) ) {
                        // The one-element array carries the advanced flag into the child parser
                        // and back out, because Java has no by-reference boolean.
                        boolean[] skipRef = new boolean[] { advancedIfEmpty };
                        XsdAnnotation tmpcontents = XsdAnnotation.parseXsdAnnotation( parser, context, skipRef );
                        advancedIfEmpty = skipRef[0];
                        // A null result is not added; the loop goes on with the next node either
                        // way.
                        if( tmpcontents != null ) {
                            annotation.contents.addObject( tmpcontents );
                        }
                        continue;
                    } else if( BitReader.decode( "" ).equals( parser.getLocalName() ) ) {
                        boolean[] skipRef = new boolean[] { advancedIfEmpty };
                        XsdDocumentation tmpcontents = XsdDocumentation.parseXsdDocumentation( parser, context, skipRef );
                        advancedIfEmpty = skipRef[0];
                        if( tmpcontents != null ) {
                            annotation.contents.addObject( tmpcontents );
                        }
                        continue;
                    }
                    // Any other node is passed to reportError, and the loop then goes round again.
                    parser.reportError();
                }
            } else {
                result = annotation;
            }
        } else {
            // On a wrong element the error names it, skipToken moves past it, and the method
            // returns null.
            error( context, StringUtils2.concatAll( PageRangeOptions.decode( "" ), parser.getName() ), null );
            parser.skipToken();
        }
        return result;
    }

    /**
     * Gets the attributes that can be used for later extensibility.
     * 
     * 
     * @return Returns a XmlAttribute[] value.
     */
    @com.spire.ms.System.Xml.XmlAnyAttributeAttribute
    public XmlAttribute[] getAnyAttributes() {
        // The first call after attributes were collected turns the list into an array and clears
        // the list, so later calls return that cached array without rebuilding it.
        if( attributes != null ) {
            anyAttributes = (XmlAttribute[]) ArrayBase2.getRawArray( attributes
                    .toArray( TypeUtil.createArray( XmlAttribute.class ) ) );
            attributes = null;
        }
        return anyAttributes;
    }

    /**
     * The Id.
     * 
     * The xml DataType is=XmlAttributeDataType.Id
     * 
     * @return Returns a String value.
     */
    @com.spire.ms.System.Xml.XmlAttributeAttribute( attributeName = "id", dataType = "ID" )
    public String getId() {
        return idValue;
    }

    /**
     * Takes over the compilation id of the given context when it differs.
     */
    @Override
    public int compile( ObjectWriter2 compilecontext, CompilationContext compileContext ) {
        // Stores a Clone of the context's id only when the two differ; the result is 0 on every
        // path.
        if( !ByteSource2.areEqual( getCompilationId(), compileContext.getCompilationId() ) ){
            setCompilationId( compileContext.getCompilationId().Clone() );
        }
        return 0;
    }

    /**
     * The attributes that can be used for later extensibility.
     * 
     * 
     * @param attributes A XmlAttribute[] value.
     */
    @com.spire.ms.System.Xml.XmlAnyAttributeAttribute
    public void setAnyAttributes( XmlAttribute[] attributes ) {
        this.anyAttributes = attributes;
        // Clearing the list stops the next getAnyAttributes call from replacing the array set
        // here.
        this.attributes = null;
    }

    /**
     * The serializer maps appinfo elements to XsdAnnotation and documentation elements to
     * XsdDocumentation; the live collection is returned, not a copy.
     */
    @com.spire.ms.System.Xml.XmlElementMoreAttribute( { @com.spire.ms.System.Xml.XmlElementAttribute( elementName = "appinfo", type = XsdAnnotation.class ),
            @com.spire.ms.System.Xml.XmlElementAttribute( elementName = "documentation", type = XsdDocumentation.class ) } )
    public XmlSchemaObjectCollection getContents() {
        return contents;
    }

    /**
     * The Id.
     * 
     * @param setValue A String value.
     */
    @com.spire.ms.System.Xml.XmlAttributeAttribute( attributeName = "id", dataType = "ID" )
    public void setId( String setValue ) {
        this.idValue = setValue;
    }

    /**
     * Validates the object.
     */
    @Override
    public int validate( ObjectWriter2 validateContext, CompilationContext validationcontext ) {
        // No checks are made; every call returns 0.
        return 0;
    }
}
