/*
 * Reads an XML Schema all group and checks it. parse builds the group from a schema reader and
 * collects its element particles into items; errors go to the ObjectWriter2 instead of being
 * thrown. compile checks the occurrence rules and compiles each member once per compilation id.
 * validate rebuilds the parameter list from the members and recomputes emptiable. simplify caches
 * its result, which is the empty particle, the sole member, or a reduced copy; validateDerivation
 * and the content-model methods then work over the members.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * An {@code all} model group of an XML schema: element particles that may appear in any order,
 * each at most once; the group itself occurs at most once (XML Schema part 1, 3.8).
 */
public class AllParticle extends SignatureNode {
    private static final String ALL_NAME = "all"; //NON-NLS

    /**
     * getMembers returns this same collection, so members added through either one are shared.
     */
    private XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    /** Whether every element of the group may be left out. */
    private boolean emptiable;

    /**
     * When the reader is not on an all element in the XML Schema namespace, the error is reported,
     * the element is skipped and null is returned.
     */
    public static AllParticle parse(LineTrackingParser reader, ObjectWriter2 ctr) {
        AllParticle all = new AllParticle();

        reader.moveToContent();

        if (!("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) || !(ALL_NAME.equals(reader.getElementLocalName()))) {
            error(ctr, StringUtils2.concatAll(SchemaMessages.decodeString(""), reader.getAttributeLocalName()), null);
            reader.skipElement();
            return null;
        }

        // The position is recorded while the reader is still on the element itself, before it
        // moves onto the attributes.
        all.setLineNumber(reader.getLineNumber());
        all.setLinePosition(reader.getLinePosition());
        all.setSourceUri(reader.getBaseUri());

        while (reader.moveToNextAttribute()) {
            if ("".equals(reader.getAttributeLocalName())) {
                all.setId(reader.getAttributeValue());
            }
            else if (PdfDocumentReader2.decodeString("").equals(reader.getAttributeLocalName())) {
                // Occurrence text that cannot be parsed is reported through ctr, and the attribute
                // loop goes on.
                try {
                    all.setMinOccursString(reader.getAttributeValue());
                }
                catch (com.spire.ms.System.Exception e) {
                    error(ctr, StringUtils2.concatAll(reader.getAttributeValue(), SchemaMessages.decodeString("")), e);
                }
            }
            else if (PdfDocumentReader2.decodeString("").equals(reader.getAttributeLocalName())) {
                try {
                    all.setMaxOccursString(reader.getAttributeValue());
                }
                catch (com.spire.ms.System.Exception e) {
                    error(ctr, StringUtils2.concatAll(reader.getAttributeValue(), SchemaMessages.decodeString("")), e);
                }
            }
            else if ("".equals(reader.getNamespaceUri()) && !"".equals(reader.getAttributeLocalName())
                    || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
                // Unknown unqualified attributes and any attribute in the schema namespace are
                // reported; attributes from other namespaces are kept as unhandled attributes.
                error(ctr, StringUtils2.concatAll(reader.getAttributeLocalName(), PdfDocumentReader2.decodeString("")), null);
            }
            else {
                SchemaAttributeParser.readUnhandledAttribute(reader, all);
            }
        }

        reader.moveToContent();

        // An empty element has no content, so the group is returned with no members.
        if (reader.isEmptyElement()) {
            return all;
        }

        // an annotation first, then elements
        int level = 1;

        while (reader.advanceToEmptyText()) {
            // Node type 15 is an end element, and it ends the content loop.
            if (reader.getNodeType() == 15) {
                if (!ALL_NAME.equals(reader.getElementLocalName())) {
                    error(ctr, StringUtils2.concatAll(SchemaMessages.decodeString(""), reader.getAttributeLocalName()), null);
                }
                break;
            }

            // An annotation is accepted only before any child has been read; once level is 2, a
            // later annotation goes to reportError like any other unexpected child.
            if (level <= 1 && "annotation".equals(reader.getElementLocalName())) {
                Annotation2 annotation = Annotation2.parse(reader, ctr);
                if (annotation != null) {
                    all.setAnnotation(annotation);
                }
                level = 2;
            }
            else if ("element".equals(reader.getElementLocalName())) {
                PdfObjectWrapper2 element = PdfObjectWrapper2.parse(reader, ctr);
                if (element != null) {
                    all.items.addObject(element);
                }
                level = 2;
            }
            else {
                reader.reportError();
            }
        }

        return all;
    }

    public boolean isEmptiable() {
        return emptiable;
    }

    /**
     * The group is true unless some member has minOccurs above zero, and it stays true with no
     * members; members with minOccurs 0 and 1 give false.
     */
    private void computeEmptiable() {
        emptiable = true;
        for (int i = 0; i < items.size(); i++) {
            ParticleBase p = (ParticleBase) items.get_Item(i);
            if (DecimalValue.greaterThan(p.getMinOccurs(), DecimalValue.fromIntScaled(0))) {
                emptiable = false;
                break;
            }
        }
    }

    @Override
    public ParticleBase simplify(boolean immutable) {
        // The first result is cached in simplified, so later calls return the same object whatever
        // immutable is.
        if (simplified != null) {
            return simplified;
        }

        // No members, or a maxOccurs of 0, reduce the group to the shared empty particle.
        if (getMembers().size() == 0 || DecimalValue.equalsNullSafe(getMaxOccurs(), DecimalValue.fromIntScaled(0))) {
            return (simplified = ParticleBase.emptyParticle());
        }

        // A group that occurs exactly once with a single member reduces to that member's own
        // simplification.
        if (getMembers().size() == 1 && DecimalValue.equalsNullSafe(getMinOccurs(), DecimalValue.fromIntScaled(1))
                && DecimalValue.equalsNullSafe(getMaxOccurs(), DecimalValue.fromIntScaled(1))) {
            return (simplified = ((ParticleBase) getMembers().get_Item(0)).simplify(false));
        }

        // Otherwise a copy keeps this group's information and only those members whose
        // simplification is not the empty particle. Each one goes into both members and
        // parameters, and emptiable is then computed from them.
        AllParticle simpl = new AllParticle();
        copyInfo(simpl);
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            ParticleBase simpl2 = p.simplify(false);
            if (simpl2 != ParticleBase.emptyParticle()) {
                simpl.getMembers().addObject(simpl2);
                simpl.getParameters().addObject(simpl2);
            }
        }
        simpl.computeEmptiable();
        return (simplified = simpl);
    }

    /** An all group restricts only an all group or a wildcard (XML Schema part 1, 3.9.6). */
    @Override
    public boolean validateDerivation(ParticleBase baseParticle, ObjectWriter2 ocl, CompilationContext cc, boolean raiseErrors) {
        if (this == baseParticle) {
            return true;
        }

        AllParticle baseAll = baseParticle instanceof AllParticle ? (AllParticle) baseParticle : null;
        if (baseAll != null) {
            // Against an all base, the occurrence range must fit first; only then are the members
            // matched.
            if (!checkOccurrenceRange(baseAll, ocl, cc, raiseErrors)) {
                return false;
            }
            return matches(baseAll, ocl, cc, raiseErrors);
        }

        Wildcard baseAny = baseParticle instanceof Wildcard ? (Wildcard) baseParticle : null;
        if (baseAny != null) {
            return matchesFully(baseAny, ocl, cc, raiseErrors);
        }

        // Any other kind of base fails, and the error is reported only when raiseErrors is set.
        if (raiseErrors) {
            error(ocl, SchemaMessages.decodeString(""));
        }
        return false;
    }

    @Override
    public void collectChildren(ConstraintContext ctx, ObjectWriter2 ctr, CompilationContext cc) {
        // Each member collects its own children; the group adds nothing of its own.
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            p.collectChildren(ctx, ctr, cc);
        }
    }

    /** Any element of the group may come first, so each one's names count. */
    @Override
    public void buildContentModel(ConstraintContext ctx, ArrayList complete, ObjectWriter2 ctr, CompilationContext cc) {
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            p.buildContentModel(ctx, complete, ctr, cc);
        }
    }

    @Override
    public DecimalValue getContentKind() {
        return getDefaultContent();
    }

    @Override
    public int compile(ObjectWriter2 ctr, CompilationContext cc) {
        // A matching compilation id means this pass has already handled the group, so 0 is
        // returned instead of the earlier count.
        if (ByteSource2.areEqual(getCompilationId(), cc.getCompilationId())) {
            return 0;
        }

        SchemaAttributeParser.addToIdTable(getId(), this, cc.getIdTable(), ctr);

        compileOccurrence(ctr, cc);

        // the group occurs at most once
        if (!DecimalValue.equalsNullSafe(getMaxOccurs(), DecimalValue.fromIntScaled(1))) {
            error(ctr, SchemaMessages.decodeString(""));
        }
        // minOccurs must be exactly 0 or 1.
        if (!DecimalValue.equalsNullSafe(getMinOccurs(), DecimalValue.fromIntScaled(0))
                && !DecimalValue.equalsNullSafe(getMinOccurs(), DecimalValue.fromIntScaled(1))) {
            error(ctr, SchemaMessages.decodeString(""));
        }

        for (XsltNode p : (Iterable<XsltNode>) getMembers()) {
            // Non-element members are reported and skipped without being compiled.
            if (!(p instanceof PdfObjectWrapper2)) {
                error(ctr, PdfDocumentReader2.decodeString(""));
                continue;
            }
            PdfObjectWrapper2 element = (PdfObjectWrapper2) p;
            // each element occurs at most once
            if (DecimalValue.greaterThan(element.getMaxOccurs(), DecimalValue.fromIntScaled(1))) {
                element.error(ctr, SchemaMessages.decodeString(""));
            }
            this.errorCount += element.compile(ctr, cc);
        }

        // The id is stamped only after every member has been compiled; a later call with the same
        // id returns at the first check.
        setCompilationId(cc.getCompilationId().Clone());

        return errorCount;
    }

    @Override
    @XmlElementMoreAttribute(value = {
            @XmlElementAttribute(elementName = "element", type = PdfObjectWrapper2.class) })
    public XmlSchemaObjectCollection getMembers() {
        return items;
    }

    @Override
    public void setParent(XsltNode parent) {
        super.setParent(parent);

        // Members take this group as their parent, so parent links follow when the group is
        // attached to a tree.
        for (XsltNode p : (Iterable<XsltNode>) getMembers()) {
            p.setParent(this);
        }
    }

    @Override
    public int validate(ObjectWriter2 ctr, CompilationContext cc) {
        // If the group is already validated for this compilation id, the stored count is returned
        // without validating again.
        if (isValidated(cc.getCompilationId().Clone())) {
            return errorCount;
        }

        // Clearing before refilling keeps repeated validations from adding members to parameters
        // twice.
        getParameters().clear();

        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            errorCount += p.validate(ctr, cc);
            getParameters().addObject(p);
        }
        computeEmptiable();

        // The id copied here is the one that isValidated compares on the next call.
        cc.validationId.CloneTo(validationId);

        return errorCount;
    }
}
