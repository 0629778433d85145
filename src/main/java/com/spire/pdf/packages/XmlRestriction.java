package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * The restriction of a simple content model (xs:simpleContent/xs:restriction): a base type
 * whose simple value it narrows by facets (length, maximum length, bounds, white space,
 * enumerations, patterns), and the attributes it keeps. It reads its base and its attribute
 * content as an extension does; its own content is its facets.
 */
public class XmlRestriction extends XmlExtension {

    private final XmlSchemaObjectCollection facets = new XmlSchemaObjectCollection();

    public static XmlRestriction read(LineTrackingParser input, ObjectWriter2 errorLog) {
        XmlRestriction restriction = new XmlRestriction();
        return readDerivation(restriction, "restriction", input, errorLog) ? restriction : null;
    }

    @Override
    boolean readContent(String name, LineTrackingParser input, ObjectWriter2 errorLog) {
        XmlSchemaFacet facet;
        if ("length".equals(name)) {
            facet = LengthFacet.parseLengthFacet(input, errorLog);
        } else if ("maxLength".equals(name)) {
            facet = MaxLengthFacet.parseMaxLength(input, errorLog);
        } else if ("minExclusive".equals(name)) {
            facet = MinExclusiveFacet.parseMinExclusive(input, errorLog);
        } else if ("maxExclusive".equals(name)) {
            facet = MaxExclusiveReader.read(input, errorLog);
        } else if ("maxInclusive".equals(name)) {
            facet = MaxInclusiveFacet.parse(input, errorLog);
        } else if ("whiteSpace".equals(name)) {
            facet = WhiteSpaceFacet.parse(input, errorLog);
        } else if ("enumeration".equals(name)) {
            facet = XmlEnumeration.parse(input, errorLog);
        } else if ("pattern".equals(name)) {
            facet = XmlPatternReader.readPattern(input, errorLog);
        } else {
            return false;
        }
        if (facet != null) {
            this.facets.addObject(facet);
        }
        return true;
    }

    @Override
    public int compile(ObjectWriter2 errorLog, CompilationContext context) {
        if (ByteSource2.isSameId(getCompilationId(), context.getCompilationId())) {
            return 0;
        }
        for (XsltNode facet : (Iterable<XsltNode>) this.facets) {
            this.errorCount += facet.compile(errorLog, context);
        }
        return super.compile(errorLog, context);
    }
}
