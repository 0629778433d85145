package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Specialized.StringCollection;
import com.spire.ms.System.Xml.XmlAttributeAttribute;

import java.util.Iterator;

/**
 * Represents a wildcard particle.
 */
public class Wildcard extends ParticleBase {

    public static Wildcard defaultInstance = null;
    private static final String ANY_VALUE = "any";

    private WildcardInfo state = new WildcardInfo(this);
    private String namespace;
    private int processContents;

    /**
     * Initializes a new instance of the Wildcard class.
     */

    public Wildcard() {
    }

    /**
     * @return the default instance of the Wildcard class.
     */
    public static Wildcard getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Wildcard();
            defaultInstance.setMaxOccursString(StringDecoderI.decodeString(""));
            defaultInstance.setMinOccurs(DecimalValue.fromInt(0));
            defaultInstance.compileOccurrence(null, null);
            defaultInstance.setNamespace(DecodingWrapper.decodeString(""));
            defaultInstance.state.hasValueAny = true;
            defaultInstance.state.resolvedNamespaces = new StringCollection();
            defaultInstance.setProcessContents(2);
            defaultInstance.state.resolvedProcessContents = 2;
            defaultInstance.state.predefined = true;
        }

        return defaultInstance;
    }

    /**
     * @param reader the LineTrackingParser to read from.
     * @param errorHandler the ObjectWriter2 to handle errors.
     * @return the parsed Wildcard.
     */

    public static Wildcard parse(LineTrackingParser reader, ObjectWriter2 errorHandler) {
        Wildcard wildcard = new Wildcard();

        reader.moveToElement();

        if (!("".equals(reader.getNamespaceURI())) || !"any".equals(reader.getLocalName())) {
            error(errorHandler, StringUtils2.concatAll((StringDecoderI.decodeString("")), reader.getName()), null);
            reader.skipToken();
            return null;
        } else {
            wildcard.setLineNumber(reader.getLineNumber());
            wildcard.setLinePosition(reader.getLinePosition());
            wildcard.setSourceUri(reader.getBaseURI());

            while (reader.moveToNextAttribute()) {
                if (("".equals(reader.getName()))) {
                    wildcard.setId(reader.getValue());
                } else if (DecodingWrapper.decodeString("").equals(reader.getName())) {
                    try {
                        wildcard.setMaxOccursString(reader.getValue());
                    } catch (com.spire.ms.System.Exception e) {
                        error(errorHandler, StringUtils2.concatAll(reader.getValue(), (StringDecoderI.decodeString(""))), e);
                    }
                } else if (DecodingWrapper.decodeString("").equals(reader.getName())) {
                    try {
                        wildcard.setMinOccursString(reader.getValue());
                    } catch (com.spire.ms.System.Exception e) {
                        error(errorHandler, StringUtils2.concatAll(reader.getValue(), (StringDecoderI.decodeString(""))), e);
                    }
                } else if ((DecodingWrapper.decodeString(""))
                        .equals(reader.getName())) {
                    wildcard.namespace = reader.getValue();
                } else if ((StringDecoderI.decodeString(""))
                        .equals(reader.getName())) {
                    com.spire.ms.System.Exception[] error = { null };
                    wildcard.processContents = SchemaAttributeParser.readProcessContents(reader, error);

                    if (error[0] != null) {
                        error(errorHandler, StringUtils2.concatAll(reader.getValue(), (DecodingWrapper.decodeString(""))), error[0]);
                    }
                } else if ((("".equals(reader.getNamespaceURI()) && !"".equals(reader.getName())) || "".equals(reader.getNamespaceURI()))) {
                    error(
                            errorHandler,
                            StringUtils2.concatAll(reader.getName(), (StringDecoderI.decodeString(""))),
                            null);
                } else {
                    SchemaAttributeParser.readUnhandledAttribute(reader, wildcard);
                }
            }

            reader.moveToElement();

            if (!reader.isEmptyElement()) {
                int state = 1;
                while (reader.advanceToEmptyText()) {
                    // node type 15 is the closing tag
                    if (reader.getNodeType() != 15) {
                        if (state <= 1 && "".equals(reader.getLocalName())) {
                            Annotation2 a = Annotation2.parse(reader, errorHandler);

                            if (a != null) {
                                wildcard.setAnnotation(a);
                            }

                            state = 2;
                        } else {
                            reader.reportError();
                        }
                        continue;
                    }
                    if (!"any".equals(reader.getLocalName())) {
                        error(
                                errorHandler,
                                StringUtils2.concatAll((DecodingWrapper.decodeString("")), reader.getName()),
                                null);
                        return wildcard;
                    }
                    break;
                }
            }
        }
        return wildcard;
    }

    /**
     * Gets or creates a copy of this Wildcard.
     *
     * @param flatten true to flatten the copy, false otherwise.
     * @return the copy of this Wildcard.
     */
    @Override
    public ParticleBase simplify(boolean flatten) {
        if (simplified != null)
            return simplified;

        Wildcard copy = new Wildcard();
        copyInfo(copy);
        copy.compileOccurrence(null, null);
        copy.state = this.state;
        simplified = copy;
        copy.setNamespace(getNamespace());
        copy.setProcessContents(getProcessContents());
        copy.setAnnotation(getAnnotation());
        copy.setUnhandledAttributes(getUnhandledAttributes());

        return simplified;
    }

    /**
     * Checks if this Wildcard is a subset of another Wildcard.
     *
     * @param baseWildcard   the base Wildcard.
     * @param errorHandler   the ObjectWriter2 to handle errors.
     * @param contextHandler the CompilationContext to handle context-related operations.
     * @return true if this Wildcard is a subset of the base Wildcard, false
     * otherwise.
     */
    public boolean isSubsetOf(Wildcard baseWildcard, ObjectWriter2 errorHandler, CompilationContext contextHandler) {
        return state.isSubsetOf(baseWildcard, errorHandler, contextHandler);
    }

    /**
     * Checks if this Wildcard is a restriction of another particle.
     *
     * @param baseParticle   the base particle.
     * @param errorHandler   the ObjectWriter2 to handle errors.
     * @param contextHandler the CompilationContext to handle context-related operations.
     * @param allowSubstitution passed on to the further checks; when true, a base particle
     * that is not a Wildcard is reported as an error.
     * @return true if this Wildcard is a restriction of the base particle, false
     * otherwise.
     */
    @Override
    public boolean validateDerivation(ParticleBase baseParticle, ObjectWriter2 errorHandler, CompilationContext contextHandler, boolean allowSubstitution) {
        Wildcard baseWildcard = null;

        if (baseParticle instanceof Wildcard) {
            baseWildcard = ((Wildcard) baseParticle);
        }

        if (baseWildcard == null) {
            if (allowSubstitution) {
                error(errorHandler, StringDecoderI.decodeString(""));
            }

            return false;
        }

        if (!checkOccurrenceRange(baseParticle, errorHandler, contextHandler, allowSubstitution)) {
            return false;
        }

        return state.checkRestriction(baseWildcard.state, errorHandler, contextHandler, allowSubstitution);
    }

    /**
     * @return the namespace of the wildcard
     */
    @XmlAttributeAttribute(attributeName = "namespace")
    public String getNamespace() {
        return namespace;
    }

    /**
     * @param value the namespace to set
     */
    @XmlAttributeAttribute(attributeName = "namespace")
    public void setNamespace(String value) {
        this.namespace = value;

    }

    /**
     * @return the process contents of the wildcard
     */
    @XmlAttributeAttribute(attributeName = "processContents")
    @EnumMapping(kind = 0, type = ParseModeEnum.class)
    public int getProcessContents() {
        return processContents;
    }

    /**
     * @param value the process contents to set
     */

    @XmlAttributeAttribute(attributeName = "processContents")
    @EnumMapping(kind = 0, type = ParseModeEnum.class)
    public void setProcessContents(int value) {
        processContents = value;
    }

    /**
     * @return whether the wildcard allows any namespace
     */
    public boolean isAnyNamespace() {
        return state.hasValueAny;
    }

    /**
     * @return the namespaces of the wildcard
     */
    public StringCollection getResolvedNamespaces() {
        return state.resolvedNamespaces;
    }

    /**
     * @return whether the wildcard is open
     */

    public boolean isOpen() {
        return state.hasValueOther;
    }

    /**
     * @return whether the wildcard is strict
     */
    public boolean isStrict() {
        return state.hasValueTargetNamespace;
    }

    /**
     * @return whether the wildcard is lax
     */
    public boolean isLax() {
        return state.hasValueLocal;
    }

    /**
     * @return the target namespace of the wildcard
     */
    public String getTargetNamespace() {
        return state.targetNamespace;
    }

    /**
     * @return the process contents mode of the wildcard
     */
    public int getProcessContentsMode() {
        return state.resolvedProcessContents;
    }

    /**
     * Checks if the wildcard allows the given namespace.
     *
     * @param namespace      the namespace to check.
     * @param errorHandler   the ObjectWriter2 to handle errors.
     * @param contextHandler the CompilationContext to handle context-related operations.
     * @param suppressErrors true to suppress errors, false otherwise.
     * @return true if the wildcard allows the given namespace, false otherwise.
     */
    public boolean allowsNamespace(String namespace, ObjectWriter2 errorHandler, CompilationContext contextHandler, boolean suppressErrors) {
        return state.allowsNamespace(namespace, errorHandler, contextHandler, suppressErrors);
    }

    /**
     * Does nothing for a wildcard.
     *
     * @param owner     the ConstraintContext owner.
     * @param errorHandler the ObjectWriter2 to handle errors.
     * @param handler   the CompilationContext to handle context-related operations.
     */
    @Override
    public void collectChildren(ConstraintContext owner, ObjectWriter2 errorHandler, CompilationContext handler) {
        // no-op
    }

    /**
     * Collects the wildcard into an ArrayList.
     *
     * @param owner        the ConstraintContext owner.
     * @param appearances  the ArrayList to collect the wildcard into.
     * @param errorHandler the ObjectWriter2 to handle errors.
     * @param handler      the CompilationContext to handle context-related operations.
     */
    @Override
    public void buildContentModel(ConstraintContext owner, ArrayList appearances, ObjectWriter2 errorHandler, CompilationContext handler) {
        for (Iterator it = appearances.iterator(); it.hasNext(); ) {
            Wildcard wildcard = ((Wildcard) it.next());
            if (!isSubsetOf(wildcard, errorHandler, handler)) {
                error(errorHandler, DecodingWrapper.decodeString(""));
            }
        }

        appearances.addItem(this);
    }

    /**
     * Does nothing for a wildcard.
     *
     * @param startIndex   the starting index.
     * @param errorHandler the ObjectWriter2 to handle errors.
     * @param handler      the CompilationContext to handle context-related operations.
     */
    @Override
    public void checkRecursion(int startIndex, ObjectWriter2 errorHandler, CompilationContext handler) {
        //no-op
    }

    /**
     * Validates the wildcard.
     *
     * @param errorHandler the ObjectWriter2 to handle errors.
     * @param handler      the CompilationContext to handle context-related operations.
     * @return the validation result.
     */
    @Override
    public int validate(ObjectWriter2 errorHandler, CompilationContext handler) {
        return errorCount;
    }

    /**
     * Compiles the wildcard.
     *
     * @param errorHandler the ObjectWriter2 to handle errors.
     * @param handler      the CompilationContext to handle context-related operations.
     * @return the compilation result.
     */
    @Override
    public int compile(ObjectWriter2 errorHandler, CompilationContext handler) {
        if (ByteSource2.areEqual(getCompilationId(), handler.getCompilationId())) {
            return 0;
        }

        errorCount = 0;
        SchemaAttributeParser.addToIdTable(getId(), this, handler.getIdTable(), errorHandler);

        state.targetNamespace = getAncestorSchema().getTargetNamespace();

        if (state.targetNamespace == null) {
            state.targetNamespace = "";
        }

        compileOccurrence(errorHandler, handler);
        state.compileNamespaces(getNamespace(), errorHandler, handler);

        if (processContents == 0) {
            state.resolvedProcessContents = 3;
        } else {
            state.resolvedProcessContents = processContents;
        }

        setCompilationId(handler.getCompilationId().Clone());
        return errorCount;
    }

    /**
     * Checks if this wildcard is equal to another particle.
     *
     * @param otherParticle the other particle to compare with.
     * @return true if this wildcard is equal to the other particle, false otherwise.
     */
    @Override
    public boolean particleEquals(ParticleBase otherParticle) {
        Wildcard otherWildcard = null;

        if (otherParticle instanceof Wildcard) {
            otherWildcard = ((Wildcard) otherParticle);
        }

        return (otherWildcard != null
                && isAnyNamespace() == otherWildcard.isAnyNamespace()
                && isOpen() == otherWildcard.isOpen()
                && isLax() == otherWildcard.isLax()
                && isStrict() == otherWildcard.isStrict()
                && (getProcessContentsMode() == otherWildcard.getProcessContentsMode())
                && !(DecimalValue.notEqual(getValidatedMinOccurs(), otherWildcard.getValidatedMinOccurs()))
                && !(DecimalValue.notEqual(getValidatedMaxOccurs(), otherWildcard.getValidatedMaxOccurs()))
                && ((getResolvedNamespaces().size()) == otherWildcard.getResolvedNamespaces().size()) && !hasDifferentItem(getResolvedNamespaces(),
                otherWildcard.getResolvedNamespaces()));
    }

    private boolean hasDifferentItem(StringCollection m1, StringCollection m2) {
        for (int i = 0; i < m1.size(); i++) {
            if (!StringUtils2.equalsNullSafe(m1.get_Item(i), m2.get_Item(i))) {
                return true;
            }
        }
        return false;
    }

}
