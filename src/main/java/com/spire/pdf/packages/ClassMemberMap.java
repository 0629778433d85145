/*
 * Indexes the members of one mapped type so serialization code can find them by name, namespace,
 * order or position. addMember files every member in allMembers, then sends it down exactly one
 * path: the attribute table, the any-attribute or any-element slot, or the element path, which
 * gives it a slot in mappings and registers its bindings in elementsByName. Both tables are keyed
 * by qualify, which depends on ignoreNamespaces, so that flag must be set before members are
 * added. attributeArray, indexedParams and hasOrdered are built on first read and never rebuilt,
 * so read them only after all members are added.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Xml.XmlTypeMapMemberAnyAttribute;
import com.spire.ms.System.Xml.XmlTypeMapMemberAttribute;

public class ClassMemberMap extends ObjectMapBase
{
    /**
     * Holds the element bindings of every mapping. It is replaced by a fresh table when the first
     * element member arrives, before any entry is stored.
     */
    private Hashtable elementsByName = new Hashtable();
    private ArrayList allMembers = new ArrayList();
    /**
     * Members whose type data is a list type backed by a known non-array Java type; null until the
     * first such member.
     */
    private ArrayList typedMembers;
    private ParameterSymbol[] indexedParams;
    /**
     * Decides whether qualify keys include namespace and order. Changing it after members are
     * added makes later lookups miss entries stored under the old key form.
     */
    private boolean ignoreNamespaces = true;
    private ArrayList mappings;
    private TypeSymbol returnMember;
    /**
     * Built by getAttributeArray on its first call and reused after that, so attributes added
     * later never appear in it.
     */
    private XmlTypeMapMemberAttribute[] attributeArray;
    /**
     * Null means not yet computed; hasOrderedElements fills it once.
     */
    private Boolean hasOrdered;
    private boolean allowSingleItem = true;
    private Hashtable attributes;
    private TypeSymbol nullableMember;
    /**
     * List-typed members in insertion order; each member's flat-list index equals its position
     * here.
     */
    private ArrayList pendingWrites;
    private XmlTypeMapMemberAnyAttribute anyAttribute;
    private ArrayList defaultValueMembers;
    private AnyElementMember anyElement;
    private NameFilterList catchAllFilter;

    // Builds the lookup key; the namespace and order only take part when namespaces are not ignored.
    private String qualify(String name, String ns, int order)
    {
        if (ignoreNamespaces)
        {
            return name;
        }

        return StringUtils2.concatAll(
            name,
            MaskedText.xorText(""),
            ns,
            order < 0 ? "" : StringUtils2.concatObjects("", Integer.valueOf(order))
        );
    }

    /**
     * Sets the flat-list index to the list size before appending, so the first member gets 0 and
     * the second gets 1.
     */
    private void addPending(SymbolListBase member)
    {
        if (pendingWrites == null)
        {
            pendingWrites = new ArrayList();
        }

        member.setFlatListIndex(pendingWrites.size());
        pendingWrites.addItem(member);
    }

    public void setAllowSingleItem(boolean allowSingleItem)
    {
        this.allowSingleItem = allowSingleItem;
    }

    /**
     * Null until a member with a real default value is added.
     */
    public ArrayList getDefaultValueMembers()
    {
        return defaultValueMembers;
    }

    /**
     * Duplicate attribute keys, duplicate element keys and a second nullable member throw
     * InvalidStateException. A member that reaches the binding loop must be an ArgumentMapping, or
     * the cast there fails.
     */
    public void addMember(TypeSymbol member)
    {
        // A preset global index is kept, so it can differ from the member's position in
        // allMembers.
        if (member.getGlobalIndex() == -1)
        {
            member.setGlobalIndex(allMembers.size());
        }

        allMembers.addItem(member);

        // An EmptyValue marker and a null default both count as having no default.
        if (!(member.getDefaultValue() instanceof EmptyValue)
            && member.getDefaultValue() != null)
        {
            if (defaultValueMembers == null)
            {
                defaultValueMembers = new ArrayList();
            }

            defaultValueMembers.addItem(member);
        }

        // If several members are return values, the last one added wins.
        if (member.isReturnValue())
        {
            returnMember = member;
        }

        if (member instanceof XmlTypeMapMemberAttribute)
        {
            XmlTypeMapMemberAttribute attribute = (XmlTypeMapMemberAttribute)member;

            if (attributes == null)
            {
                attributes = new Hashtable();
            }

            // Attributes use order -1, so their key never has an order part. With namespaces
            // ignored, two attributes that share a name but not a namespace collide, and the
            // second throws.
            String attributeId = qualify(
                attribute.getAttributeName(),
                attribute.getNamespace(),
                -1
            );

            if (attributes.containsKey(attributeId))
            {
                throw new InvalidStateException(
                    StringUtils2.concatAll(
                        MaskedText.xorText(""),
                        attribute.getAttributeName(),
                        ScrambledText.unscramble(""),
                        attribute.getNamespace(),
                        MaskedText.xorText("")
                    )
                );
            }

            // The index is the attribute count before insertion, which gives the dense indices 0,
            // 1, 2 that getAttributeArray relies on.
            member.setIndex(attributes.size());
            attributes.addItem(attributeId, member);
        }
        else
        {
            if (member instanceof FlatListMember)
            {
                addPending((FlatListMember)member);
            }
            else if (member instanceof NameFilterList)
            {
                NameFilterList listMember = (NameFilterList)member;

                // If several catch-all filters are added, the last one wins.
                if (listMember.hasCatchAll())
                {
                    catchAllFilter = listMember;
                }

                if (listMember.getTypeData().isListType())
                {
                    addPending(listMember);
                }
            }
            else if (member instanceof XmlTypeMapMemberAnyAttribute)
            {
                // Any-attribute and any-element members stay out of mappings and get no index.
                // They have already been added to allMembers and passed the default-value check
                // above.
                anyAttribute = (XmlTypeMapMemberAnyAttribute)member;
                return;
            }
            else if (member instanceof AnyElementMember)
            {
                anyElement = (AnyElementMember)member;
                return;
            }

            if ((member instanceof ArgumentMapping)
                && ((ArgumentMapping)member).isNullable())
            {
                // Only one nullable member is allowed; a second one throws.
                if (nullableMember != null)
                {
                    throw new InvalidStateException(ScrambledText.unscramble(""));
                }

                nullableMember = member;
            }

            if (mappings == null)
            {
                mappings = new ArrayList();
                elementsByName = new Hashtable();
            }

            // The index is the mapping's position, which getIndexedParam uses to place its
            // binding.
            member.setIndex(mappings.size());
            mappings.addItem(member);

            for (ParameterSymbol element : (Iterable<ParameterSymbol>)((ArgumentMapping)member).getBindings())
            {
                // With namespaces honored, the same name and namespace with orders 0 and 1 give
                // two distinct keys. With namespaces ignored, both reduce to the bare name and the
                // second throws.
                String elementId = qualify(element.getElementName(), element.getNamespace(), element.getExplicitOrder());

                if (elementsByName.containsKey(elementId))
                {
                    throw new InvalidStateException(
                        StringUtils2.concatAll(
                            MaskedText.xorText(""),
                            element.getElementName(),
                            ScrambledText.unscramble(""),
                            element.getNamespace(),
                            MaskedText.xorText("")
                        )
                    );
                }

                elementsByName.addItem(elementId, element);
            }

            // Arrays, and list types with no Java type, are not recorded.
            if (member.getTypeData().isListType()
                && member.getTypeData().getType() != null
                && !member.getTypeData().getType().isArray())
            {
                if (typedMembers == null)
                {
                    typedMembers = new ArrayList();
                }

                typedMembers.addItem(member);
            }
        }
    }

    public TypeSymbol getReturnMember()
    {
        return returnMember;
    }

    /**
     * Null until the first element member is added.
     */
    public ICollection getMappings()
    {
        return mappings;
    }

    public ICollection getElements()
    {
        return elementsByName.getValues();
    }

    public ArrayList getTypedMembers()
    {
        return typedMembers;
    }

    public XmlTypeMapMemberAnyAttribute getAnyAttribute()
    {
        return anyAttribute;
    }

    /**
     * Returns null when no attribute was ever added. Otherwise each attribute goes into the slot
     * given by its index, so attributes added as A, B, C come back in that order whatever order
     * the hashtable yields.
     */
    public ICollection getAttributeArray()
    {
        if (attributes == null)
        {
            return null;
        }

        if (attributeArray != null)
        {
            return ArrayBase2.asVector(attributeArray);
        }

        attributeArray = new XmlTypeMapMemberAttribute[attributes.size()];

        for (XmlTypeMapMemberAttribute attribute : (ICollection<XmlTypeMapMemberAttribute>)attributes.getValues())
        {
            attributeArray[attribute.getIndex()] = attribute;
        }

        return ArrayBase2.asVector(attributeArray);
    }

    /**
     * Builds indexedParams once, storing each mapping's single binding at the mapping's index. A
     * mapping with zero or several bindings throws. An index at or past the mapping count returns
     * null.
     */
    public ParameterSymbol getIndexedParam(int index)
    {
        if (elementsByName == null)
        {
            return null;
        }

        if (indexedParams == null)
        {
            indexedParams = new ParameterSymbol[mappings.size()];

            for (ArgumentMapping mapping : (Iterable<ArgumentMapping>)mappings)
            {
                if (mapping.getBindings().size() != 1)
                {
                    throw new InvalidStateException(ScrambledText.unscramble(""));
                }

                indexedParams[mapping.getIndex()] = (ParameterSymbol)mapping.getBindings().get_Item(0);
            }
        }

        return index >= mappings.size() ? null : indexedParams[index];
    }

    /**
     * The order must match the one used at registration, because it is part of the key when
     * namespaces are not ignored. An unknown key gives null.
     */
    public ParameterSymbol getParam(String name, String ns, int order)
    {
        return elementsByName == null
            ? null
            : (ParameterSymbol)elementsByName.get_Item(qualify(name, ns, order));
    }

    public XmlTypeMapMemberAttribute getAttribute(String name, String ns)
    {
        return attributes == null
            ? null
            : (XmlTypeMapMemberAttribute)attributes.get_Item(qualify(name, ns, -1));
    }

    /**
     * Scans in insertion order and returns the first match. The null-safe comparison lets a null
     * name match a member whose name is null.
     */
    public TypeSymbol getMemberByName(String name)
    {
        for (int index = 0; index < allMembers.size(); ++index)
        {
            if (StringUtils2.equalsNullSafe(((TypeSymbol)allMembers.get_Item(index)).getName(), name))
            {
                return (TypeSymbol)allMembers.get_Item(index);
            }
        }

        return null;
    }

    public boolean isIgnoreNamespaces()
    {
        return ignoreNamespaces;
    }

    /**
     * A name is produced only when single items are allowed, there is exactly one mapping with
     * exactly one binding, that binding has a mapped type, and the mapping's schema kind is 1 or
     * 2. It is recomputed on every call.
     */
    public QualifiedName getSimpleQName()
    {
        if (!allowSingleItem)
        {
            return null;
        }

        if (mappings == null || mappings.size() != 1)
        {
            return null;
        }

        ArgumentMapping mapping = (ArgumentMapping)mappings.get_Item(0);

        if (mapping.getBindings().size() != 1)
        {
            return null;
        }

        ParameterSymbol element = (ParameterSymbol)mapping.getBindings().get_Item(0);

        if (!element.hasMappedType())
        {
            return null;
        }

        if (mapping.getTypeData().getSchemaKind() != 1
            && mapping.getTypeData().getSchemaKind() != 2)
        {
            return null;
        }

        return new QualifiedName(element.getMappedType().getXmlTypeName(), element.getTypeNamespace());
    }

    public void setIgnoreNamespaces(boolean ignoreNamespaces)
    {
        this.ignoreNamespaces = ignoreNamespaces;
    }

    // True when any element declares an explicit order.
    public boolean hasOrderedElements()
    {
        // Computed on the first call over the elements present then and cached, so elements added
        // afterwards are not counted.
        if (hasOrdered == null)
        {
            hasOrdered = false;

            for (ParameterSymbol element: (ICollection<ParameterSymbol>)elementsByName.getValues())
            {
                if (element.getExplicitOrder() >= 0)
                {
                    hasOrdered = true;
                    break;
                }
            }
        }

        return hasOrdered;
    }

    public boolean hasSimpleQName()
    {
        return getSimpleQName() != null;
    }

    public ArrayList getPendingWrites()
    {
        return pendingWrites;
    }

    public NameFilterList getCatchAllFilter()
    {
        return catchAllFilter;
    }

    public TypeSymbol getNullableMember()
    {
        return nullableMember;
    }

    public ArrayList getAllMembers()
    {
        return allMembers;
    }

    public AnyElementMember getAnyElement()
    {
        return anyElement;
    }
}
