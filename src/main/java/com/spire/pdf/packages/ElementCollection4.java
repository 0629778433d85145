package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class ElementCollection4 extends ElementCollectionBase implements IEnumerable<FieldElement> {
    public ElementCollection4(DocumentNode2 root) {
        super(root);
    }

    private void registerIfUnnamed(FieldElement fieldControl) {
        if(fieldControl.getName().equals("")) {
            fieldControl.getOwnerDocument().getNameTable().add(fieldControl.getLocalName(), fieldControl.getNamespaceUri());
        }

    }

    public IEnumerator getEnumerator() {
        return this.iterator();
    }

    public FieldElement getByName(String name) {
        return TypeUtil.cast(getItemByName(name), FieldElement.class);
    }

    public FieldElement getByNameAndType(String name, String type) {
        return TypeUtil.cast(getItemByNameAndType(name, type), FieldElement.class);
    }

    public FieldElement getByKeyAndType(String key, String fullyQualifiedName) {
        return TypeUtil.cast(getItemByKeyAndType(key, fullyQualifiedName), FieldElement.class);
    }

    public FieldElement removeItem(FieldElement val) {
        for(int i = 0; i < this.getCount(); ++i) {
            if(this.getInnerList().get_Item(i) == val) {
                this.removeAt(i);
                return val;
            }
        }

        return null;
    }

    public FieldElement getAt(int index) {
        return TypeUtil.cast(this.getItemAt(index), FieldElement.class);
    }

    public boolean containsName(String name) {
        return this.findItemByName(name) != null;
    }

    public FieldElement addItem(FieldElement field) {
        this.registerIfUnnamed(field);
        return TypeUtil.cast(this.addElement(field), FieldElement.class);
    }

    @Override
    public IEnumerator<FieldElement> iterator() {
        return new FieldEnumerator(this.getInnerList());
    }

    public FieldElement insertItem(FieldElement field) {
        this.registerIfUnnamed(field);
        return TypeUtil.cast(this.insertElement(field), FieldElement.class);
    }

    public FieldElement findByName(String name) {
        return TypeUtil.cast(this.findItemByName(name), FieldElement.class);
    }
}
