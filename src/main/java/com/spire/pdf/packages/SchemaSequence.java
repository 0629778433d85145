/*
 * Models an XML Schema sequence particle whose particles collection holds nested element, group,
 * choice, sequence and any particles. parseSequence reads a sequence element, its attributes and
 * children into a new instance, recursing for nested sequences. setParent points every member back
 * at this node, and compile checks member kinds once per compilation id. validate rebuilds the
 * parameters list from the members, and simplify builds a flattened copy cached in simplified.
 * validateDerivation tests this sequence against a base particle by kind, and buildContentModel
 * walks the members to fill a constraint context and list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

public class SchemaSequence extends SignatureNode {
    private static final String SEQUENCE_NAME = "sequence"; //NON-NLS
    
    private XmlSchemaObjectCollection particles = new XmlSchemaObjectCollection();

    /**
     * Builds each member's content model in order and stops after the first member whose maxOccurs
     * is not zero. Example: members with maxOccurs 0, 0, 1, 1 are visited up to the third.
     */
    private void processEachParticle(ConstraintContext ctx, ArrayList complete, ObjectWriter2 ctr, CompilationContext cc) {

        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
          p.buildContentModel(ctx, complete, ctr, cc);

          if (DecimalValue.notEqual(p.getMaxOccurs(), DecimalValue.fromIntScaled(0))) {
              break;
          }
      }
    }

    private void reduceParticles(ConstraintContext ctx, ArrayList complete, ObjectWriter2 ctr, CompilationContext cc) {

        // const2 and infinite2 gather what the current member adds; const3 and infinite3 carry
        // what earlier members left, and const3 is never cleared, so its names accumulate.
        ConstraintContext const2 = new ConstraintContext();
        ArrayList infinite2 = new ArrayList();

        ConstraintContext const3 = new ConstraintContext();
        ArrayList infinite3 = new ArrayList();

        for (int i = 0; i < getMembers().size(); ++i) {
            ParticleBase p = (getMembers().get_Item(i) instanceof ParticleBase ? (ParticleBase)getMembers().get_Item(i) : null);

            p.buildContentModel(const2, infinite2, ctr, cc);

            // A member whose minOccurs equals maxOccurs empties the working pair and leaves the
            // carried pair unchanged.
            if (DecimalValue.equalsNullSafe(p.getMaxOccurs(), p.getMinOccurs())) {
                const2.reset();
                infinite2.clear();
            }
            else {
                // For a member that can occur, carried names are put back with null values and
                // carried list items are removed from the working list.
                if (DecimalValue.notEqual(p.getMaxOccurs(), DecimalValue.fromIntScaled(0))) {
                    for (QName qual : const3.getNames()) {
                        const2.put(qual, null);

                    }

                    for (Object q : infinite3) {
                        infinite2.removeItem(q);
                    }
                }

                // The working results then become the carried state: names are copied with their
                // values, and infinite3 is refilled with infinite2's items.
                for (QName q : const2.getNames()) {
                    const3.put(q, const2.get(q));

                }

                infinite3.clear();
                infinite3.addRange(infinite2);
            }
        }
    }

    public static SchemaSequence parseSequence(LineTrackingParser reader, ObjectWriter2 ctr) {

        SchemaSequence s = new SchemaSequence();

        // Moves to the content node so the namespace and name checks see the element itself.
        reader.moveToContent();

        // When the reader is not on a sequence element in the XML Schema namespace, an error is
        // reported and the element is skipped so the reader stays in step, and null is returned.
        if (!("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) || !(SEQUENCE_NAME.equals(reader.getElementLocalName()))) {
            error(ctr, StringUtils2.concatAll(SchemaMessages.decodeString(""), reader.getAttributeLocalName()), null);
            reader.skipElement();

            return null;
        }

        // Line, position and base URI are taken while the reader is on the element, before it
        // moves through the attributes.
        s.setLineNumber(reader.getLineNumber());
        s.setLinePosition(reader.getLinePosition());
        s.setSourceUri(reader.getBaseUri());

        // Each attribute is matched by local name; a minOccurs or maxOccurs setter that throws is
        // reported as an error and the loop continues with the next attribute.
        while (reader.moveToNextAttribute()) {
            if ("".equals(reader.getAttributeLocalName())) {
                s.setId(reader.getAttributeValue());
            }
            else if (PdfDocumentReader2.decodeString("").equals(reader.getAttributeLocalName())) {
                try {
                    s.setMinOccursString(reader.getAttributeValue());
                }
                catch (com.spire.ms.System.Exception e) {
                    error(ctr, StringUtils2.concatAll(reader.getAttributeValue(), SchemaMessages.decodeString("")), e);

                }
            }
            else if (PdfDocumentReader2.decodeString("").equals(reader.getAttributeLocalName())) {
                try {
                    s.setMaxOccursString(reader.getAttributeValue());
                }
                catch (com.spire.ms.System.Exception e) {
                    error(ctr, StringUtils2.concatAll(reader.getAttributeValue(), SchemaMessages.decodeString("")), e);

                }
            }
            else if ("".equals(reader.getNamespaceUri()) && !"".equals(reader.getAttributeLocalName())
                    || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
                error(ctr, StringUtils2.concatAll(reader.getAttributeLocalName(), PdfDocumentReader2.decodeString("")), null);
            }
            else {
                SchemaAttributeParser.readUnhandledAttribute(reader, s);
            }
        }

        reader.moveToContent();

        // An empty element has no children, so it is returned with no particles.
        if (reader.isEmptyElement()) {
            return s;
        }

        // labels is 1 until a child is handled and 2 afterwards, so an annotation is accepted only
        // as the first child; a later one reaches the particle checks and reportError.
        int labels = 1;

        while (reader.advanceToEmptyText()) {
            // Node type 15 ends the child loop, and its local name must be sequence, else an error
            // is reported.
            if (reader.getNodeType() == 15) {
                if (!SEQUENCE_NAME.equals(reader.getElementLocalName())) {
                    error(ctr, StringUtils2.concatAll(SchemaMessages.decodeString(""), reader.getAttributeLocalName()), null);
                }

                break;
            }

            if ((labels > 1) || !"annotation".equals(reader.getElementLocalName())) {
                if (labels > 2) {
                    reader.reportError();
                }
                else {
                    if ("element".equals(reader.getElementLocalName())) {
                        // Each known child goes to its own parser; a null result is not added but
                        // still moves labels to 2.
                        PdfObjectWrapper2 newParticle = PdfObjectWrapper2.parse(reader, ctr);
                        if (newParticle != null) {
                            s.particles.addObject(newParticle);
                        }
                        labels = 2;
                    }
                    else if ("group".equals(reader.getElementLocalName())) {
                        GroupRefParticle newParticle2 = GroupRefParticle.parse(reader, ctr);
                        if (newParticle2 != null) {
                            s.particles.addObject(newParticle2);
                        }
                        labels = 2;
                    }
                    else if ("choice".equals(reader.getElementLocalName())) {
                        ChoiceParticle newParticle3 = ChoiceParticle.parse(reader, ctr);
                        if (newParticle3 != null) {
                            s.particles.addObject(newParticle3);
                        }
                        labels = 2;
                    }
                    else if (SEQUENCE_NAME.equals(reader.getElementLocalName())) {
                        // Nested sequences recurse through this method.
                        SchemaSequence newParticle4 = parseSequence(reader, ctr);
                        if (newParticle4 != null) {
                            s.particles.addObject(newParticle4);
                        }
                        labels = 2;
                    }
                    else if ("any".equals(reader.getElementLocalName())) {
                        Wildcard newParticle5 = Wildcard.parse(reader, ctr);
                        if (newParticle5 != null) {
                            s.particles.addObject(newParticle5);
                        }
                        labels = 2;
                    }
                    else {
                        reader.reportError();
                    }
                }
            }
            else {
                Annotation2 annotation = Annotation2.parse(reader, ctr);
                if (annotation != null) {
                    s.setAnnotation(annotation);
                }
                labels = 2;
            }
        }

        return s;
    }

    @Override
    public ParticleBase simplify(boolean immutable) {

        // A cached result is returned as is, so later calls skip the work.
        if (simplified != null) {
            return simplified;
        }

        // No members or a minOccurs of 0 gives the shared empty particle.
        if ((getMembers().size() == 0) || DecimalValue.equalsNullSafe(getMinOccurs(), DecimalValue.fromIntScaled(0))) {
            return (simplified = ParticleBase.emptyParticle());
        }

      // When immutable is false and the sequence has exactly one member and occurs exactly once,
      // that member's own simplified form is returned in its place, and this result is not cached.
      if (!immutable && DecimalValue.equalsNullSafe(getMaxOccurs(), DecimalValue.fromIntScaled(1)) && (DecimalValue.equalsNullSafe(getMinOccurs(), DecimalValue.fromIntScaled(1)) && getMembers().size() == 1)) {
          return ((ParticleBase)getMembers().get_Item(0)).simplify(false);

      }

        // Otherwise a copy gets this node's info through copyInfo, then each member's simplified
        // form, leaving out empty particles.
        SchemaSequence simpl = new SchemaSequence();

        copyInfo(simpl);

        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
          ParticleBase simpl2 = (p instanceof ParticleBase ? (ParticleBase)p : null).simplify(false);

          if (simpl2 != ParticleBase.emptyParticle()) {
              SchemaSequence simpl3;
              // A simplified member that is itself a sequence occurring exactly once is flattened
              // by splicing its members in. Example: A and a 1..1 sequence(B, C) give A, B, C.
              if ((simpl2 instanceof SchemaSequence)
                      && (DecimalValue.equalsNullSafe(simpl2.getMaxOccurs(), DecimalValue.fromIntScaled(1))
                      && DecimalValue.equalsNullSafe(simpl2.getMinOccurs(), DecimalValue.fromIntScaled(1)))) {
                  simpl3 = (SchemaSequence)simpl2;

                  int j = 0;

                  do {
                      if (j >= simpl3.getMembers().size()) {
                          break;
                      }

                      simpl.getMembers().addObject(simpl3.getMembers().get_Item(j));
                      // Each spliced member also goes into parameters, keeping the two collections
                      // in step.
                      simpl.getParameters().addObject(simpl3.getMembers().get_Item(j));
                  } while (++j != 0x7FFFFFFF);
              }
              else {
                  simpl.getMembers().addObject(simpl2);
                  simpl.getParameters().addObject(simpl2);
              }
          }
      }

        // If every member simplified to empty, the whole sequence is empty too.
        if (simpl.getMembers().size() == 0) {
            return (simplified = ParticleBase.emptyParticle());
        }

        return (simplified = simpl);
    }

    @Override
    public boolean validateDerivation(ParticleBase baseParticle, ObjectWriter2 ocl, CompilationContext cc, boolean raiseErrors) {
        SchemaSequence baseSequence;
        SchemaSequence derivedParticle;
        AllParticle baseAll;
        AllParticle derivedParticle2;
        Wildcard baseParticle2;
        Wildcard derivedParticle3;
        ChoiceParticle baseChoice;
        ChoiceParticle derivedParticle4;
        PdfObjectWrapper2 enclosingElement;
        boolean result;

        // A particle always derives from itself.
        if (this == baseParticle) {
            return true;
        }

        // A base that is a single element is rejected, reporting an error only when raiseErrors is
        // set.
        enclosingElement = (baseParticle instanceof PdfObjectWrapper2 ? (PdfObjectWrapper2)baseParticle : null);
        if (enclosingElement != null) {
            if (raiseErrors) {
                error(ocl, SchemaMessages.decodeString(""));
            }

            result = false;
        }
        else {
            // Against a base sequence, the occurrence range must fit first; the result is then
            // true when both particles have min and max 0, or when matches succeeds.
            derivedParticle = (baseSequence = baseParticle instanceof SchemaSequence ? (SchemaSequence)baseParticle : null);
            if (baseSequence != null) {
                if (!checkOccurrenceRange(derivedParticle, ocl, cc, raiseErrors)) {
                    result = false;
                }
                else {
                    result = DecimalValue.equalsNullSafe(derivedParticle.getMaxOccurs(), DecimalValue.fromIntScaled(0)) &&
                            (DecimalValue.equalsNullSafe(derivedParticle.getMinOccurs(), DecimalValue.fromIntScaled(0)) && DecimalValue.equalsNullSafe(getMaxOccurs(), DecimalValue.fromIntScaled(0)))
                            && DecimalValue.equalsNullSafe(getMinOccurs(), DecimalValue.fromIntScaled(0))
                            || matches(derivedParticle, ocl, cc, raiseErrors);
                }
            }
            else {
                // Against a base all group, every member must be an element; each base element
                // with the same QName is claimed once and must pass the member's own
                // validateDerivation, and a base element claimed twice fails.
                derivedParticle2 = (baseAll = baseParticle instanceof AllParticle ? (AllParticle)baseParticle : null);
                if (baseAll != null) {
                    XmlSchemaObjectCollection finite = new XmlSchemaObjectCollection();

                    for (int it = 0; it < getMembers().size(); it++) {
                        PdfObjectWrapper2 qualified = (getMembers().get_Item(it) instanceof PdfObjectWrapper2 ? (PdfObjectWrapper2)getMembers().get_Item(it) : null);

                        if (qualified == null) {
                            if (raiseErrors) {
                                error(ocl, PdfDocumentReader2.decodeString(""));
                            }

                            return false;
                        }

                        for (PdfObjectWrapper2 baseElement : (Iterable<PdfObjectWrapper2>) derivedParticle2.getMembers()) {
                            if (!QName.equalsQName(baseElement.getQName(), qualified.getQName())) {
                                continue;
                            }

                            if (finite.containsObject(baseElement)) {
                                if (raiseErrors) {
                                    error(ocl, SchemaMessages.decodeString(""));
                                }

                                return false;
                            }

                            finite.addObject(baseElement);

                            if (!qualified.validateDerivation(baseElement, ocl, cc, raiseErrors)) {
                                return false;
                            }
                        }
                    }

                    // every required element of the base must be matched
                    for (PdfObjectWrapper2 baseElement : (Iterable<PdfObjectWrapper2>) derivedParticle2.getMembers()) {
                        // Example: base elements a (required) and b (optional) with members
                        // matching only b fails on a.
                        if (finite.containsObject(baseElement) || baseElement.isOptional()) {
                            continue;
                        }

                        if (raiseErrors) {
                            error(ocl, PdfDocumentReader2.decodeString(""));
                        }

                        return false;
                    }
                    result = true;
                }
                else {
                    // A wildcard base needs matchesFully, a choice base goes to matchesSignature,
                    // and any other base kind is accepted.
                    derivedParticle3 = (baseParticle2 = baseParticle instanceof Wildcard ? (Wildcard)baseParticle : null);
                    if (baseParticle2 != null) {
                        result = matchesFully(derivedParticle3, ocl, cc, raiseErrors);
                    }
                    else {
                        derivedParticle4 = (baseChoice = baseParticle instanceof ChoiceParticle ? (ChoiceParticle)baseParticle : null);
                        if (baseChoice != null) {
                            result = matchesSignature(derivedParticle4, ocl, cc, false, true, raiseErrors);
                        }
                        else {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public void collectChildren(ConstraintContext ctx, ObjectWriter2 ctr, CompilationContext cc) {
        // Delegates to every member in order with the same context.
        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            p.collectChildren(ctx, ctr, cc);
        }
    }

    @Override
    public void buildContentModel(ConstraintContext ctx, ArrayList complete, ObjectWriter2 ctr, CompilationContext cc) {
        // Runs the first pass and then the reduction pass with the same context and list.
        processEachParticle(ctx, complete, ctr, cc);

        reduceParticles(ctx, complete, ctr, cc);
    }

    @Override
    public DecimalValue getContentKind() {
        return getDefaultContent();
    }

    @Override
    public int compile(ObjectWriter2 ctr, CompilationContext cc) {
        // Once this compilation id has been seen, compile returns 0 and skips the checks.
        if (ByteSource2.areEqual(getCompilationId(), cc.getCompilationId())) {
            return 0;
        }

        // Registers this node's id in the compilation's id table.
        SchemaAttributeParser.addToIdTable(getId(), this, cc.getIdTable(), ctr);

        compileOccurrence(ctr, cc);

        // Only element, group, choice, sequence and any members are compiled; for those, the
        // child's returned count is added to errorCount, and any other kind reports an error.
        for (XsltNode p : (Iterable<XsltNode>) getMembers()) {
            if (!(p instanceof PdfObjectWrapper2)
                    && !(p instanceof GroupRefParticle)
                    && !(p instanceof ChoiceParticle)
                    && !(p instanceof SchemaSequence)
                    && !(p instanceof Wildcard)) {
                error(ctr, PdfDocumentReader2.decodeString(""));
            }
            else {
                this.errorCount += p.compile(ctr, cc);
            }
        }

        // Storing a clone of the id makes a repeat call in the same compilation take the early
        // return.
        setCompilationId(cc.getCompilationId().Clone());

        return errorCount;
    }

    /**
     * The annotations pair each child element name with the particle type it maps to.
     */
    @Override
    @XmlElementMoreAttribute(value = {
            @XmlElementAttribute(elementName = "element", type = PdfObjectWrapper2.class),
            @XmlElementAttribute(elementName = "group", type = GroupRefParticle.class),
            @XmlElementAttribute(elementName = "choice", type = ChoiceParticle.class),
            @XmlElementAttribute(elementName = SEQUENCE_NAME, type = SchemaSequence.class),
            @XmlElementAttribute(elementName = "any", type = Wildcard.class) })
    public XmlSchemaObjectCollection getMembers() {
        return particles;
    }

    @Override
    public void setParent(XsltNode parent) {
        super.setParent(parent);

        // Each member gets this sequence as its parent.
        for (XsltNode p : (Iterable<XsltNode>) getMembers()) {
            p.setParent(this);
        }
    }

    @Override
    public int validate(ObjectWriter2 ctr, CompilationContext cc) {
        // Once validated for this compilation id, the stored errorCount is returned without
        // revisiting members.
        if (isValidated(cc.getCompilationId().Clone())) {
            return errorCount;
        }

        // parameters is cleared and refilled from the members, so repeated validation does not
        // duplicate entries.
        getParameters().clear();

        for (ParticleBase p : (Iterable<ParticleBase>) getMembers()) {
            errorCount += p.validate(ctr, cc);

            getParameters().addObject(p);
        }

      // cc.validationId is copied into this node's validationId after all members have been
      // validated.
      cc.validationId.CloneTo(validationId);

      return errorCount;
    }
}
