/*
 * Reads a document's label, named entries, kind and mode settings out of an ElementCollection
 * once, in the constructor, and exposes them through MetadataSource. Each of the four values is
 * fetched by its ListKind key and cast to the expected element type. When the lookup or cast gives
 * null, the field keeps its default: kind stays Normal, settings stays the created default, and
 * label and entries stay null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class DocumentSettings implements MetadataSource
{
    private DocumentKind kind = DocumentKind.Normal;
    private ValueWithMode settings = ValueWithMode.createDefault();
    private String label;
    private IGenericList entries;//of NamedValueHolder

    public DocumentSettings(ElementCollection settings)
    {
        {
            NameListFilter nameValue = TypeUtil.cast(settings.getFirstByKey(ListKind.NAME_LIST), NameListFilter.class);
            // Only the first string of the name list becomes the label; an empty list leaves it
            // null.
            if (nameValue!= null && nameValue.getValue().getStrings().size() != 0)
            {
                this.label = nameValue.getValue().getStrings().get_Item(0);
            }
        }

        {
        	ChoiceListValue choiceValue = TypeUtil.cast(settings.getFirstByKey(ListKind.OPTIONS), ChoiceListValue.class);
            if (choiceValue != null)
            {
                // Each choice item is copied into a fresh NamedValueHolder with its label, name
                // and enabled flag, in item order; the list is presized to the item count.
                this.entries = new List<NamedValueHolder>(choiceValue.getValue().getItems().size());
                for (ChoiceItem item : choiceValue.getValue().getItems())
                {
                	NamedValueHolder namedValue = new NamedValueHolder();
                    namedValue.setLabel(item.getLabel());
                    namedValue.setName(item.getName());
                    namedValue.setEnabled(item.isEnabled());
                    this.entries.addItem(namedValue);
                }
            }
        }

        {
        	ItemList4 integerValue = TypeUtil.cast(settings.getFirstByKey(ListKind.KIND_VALUE), ItemList4.class);
            if (integerValue != null)
            {
                // The integer is unwrapped through three nested getValue calls and then mapped to
                // a DocumentKind.
                this.kind = DocumentKind.fromValue(integerValue.getValue().getValue().getValue());
            }
        }

        {
            ObjectParser5 optionsValue = TypeUtil.cast(settings.getFirstByKey(ListKind.MODE_VALUE), ObjectParser5.class);
            if (optionsValue != null)
            {
                this.settings = optionsValue.getValue();
            }
        }
    }

    /**
     * Stores the given list as is, replacing any entries read in the constructor.
     */
    public void setEntries(IGenericList value) //of NamedValueHolder
    {
        this.entries = value;
    }

    @Override
    public IGenericList getEntries()
    {
        return entries;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    public void setLabel(String value)
    {
        label = value;
    }

    @Override
    public ValueWithMode getSettings()
    {
        return settings;
    }

    @Override
    public DocumentKind getKind()
    {
        return kind;
    }
}
