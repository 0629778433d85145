/*
 * Keeps a list of ElementAttribute items on top of ElementCollectionBase and casts each base
 * lookup result to ElementAttribute. Items that are added or inserted first pass through
 * registerIfUnnamed, so their local name and namespace can reach the owner document's name table
 * before the base collection stores them. Enumeration walks the inner list through a
 * FieldEnumerator.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class ElementCollection4 extends ElementCollectionBase implements IEnumerable<ElementAttribute> {
    public ElementCollection4(DocumentNode2 root) {
        super(root);
    }

    /**
     * Registers only attributes whose name is empty: their local name and namespace URI go into
     * the name table of the document that owns the attribute.
     */
    private void registerIfUnnamed(ElementAttribute fieldControl) {
        if(fieldControl.getName().equals("")) {
            fieldControl.getOwnerDocument().getNameTable().add(fieldControl.getLocalName(), fieldControl.getNamespaceUri());
        }

    }

    public IEnumerator getEnumerator() {
        return this.iterator();
    }

    public ElementAttribute getByName(String name) {
        return TypeUtil.cast(getItemByName(name), ElementAttribute.class);
    }

    public ElementAttribute getByNameAndType(String name, String type) {
        return TypeUtil.cast(getItemByNameAndType(name, type), ElementAttribute.class);
    }

    public ElementAttribute getByKeyAndType(String key, String fullyQualifiedName) {
        return TypeUtil.cast(getItemByKeyAndType(key, fullyQualifiedName), ElementAttribute.class);
    }

    /**
     * Matches by reference, not by equals, so an equal but distinct attribute stays in the list.
     * Only the first matching slot is removed, and null comes back when the attribute is absent.
     */
    public ElementAttribute removeItem(ElementAttribute val) {
        for(int i = 0; i < this.getCount(); ++i) {
            if(this.getInnerList().get_Item(i) == val) {
                this.removeAt(i);
                return val;
            }
        }

        return null;
    }

    public ElementAttribute getAt(int index) {
        return TypeUtil.cast(this.getItemAt(index), ElementAttribute.class);
    }

    public boolean containsName(String name) {
        return this.findItemByName(name) != null;
    }

    /**
     * Registration runs before addElement, so the name table already holds the attribute's names
     * when the base collection stores it. insertItem keeps the same order.
     */
    public ElementAttribute addItem(ElementAttribute field) {
        this.registerIfUnnamed(field);
        return TypeUtil.cast(this.addElement(field), ElementAttribute.class);
    }

    @Override
    public IEnumerator<ElementAttribute> iterator() {
        return new FieldEnumerator(this.getInnerList());
    }

    public ElementAttribute insertItem(ElementAttribute field) {
        this.registerIfUnnamed(field);
        return TypeUtil.cast(this.insertElement(field), ElementAttribute.class);
    }

    public ElementAttribute findByName(String name) {
        return TypeUtil.cast(this.findItemByName(name), ElementAttribute.class);
    }
}
