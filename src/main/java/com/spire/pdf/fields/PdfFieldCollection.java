/*
 * Keeps a list of form fields together with a parallel PDF array of references to them, so that
 * position i in the list and position i in the reference array describe the same field. Every add,
 * insert, remove and clear changes both structures in the same step and then drops the cached name
 * table, which indexOfName rebuilds on the next lookup by name. addWithPage first rebinds a
 * widget-backed field to another page through mergeWidget and relinkKids. Those methods match
 * annotations by their position in the source and target pages' Annots arrays. getElement and
 * getRefs both return the reference array.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.Names;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfFieldWidget;

import java.util.Hashtable;
import java.util.Iterator;

public class PdfFieldCollection extends PdfCollection implements IPdfWrapper
{
    /**
     * Template for the duplicate-name message; {0} is filled with the field name through
     * StringUtils2.format in the subclass.
     */
    public String duplicateNameMessage = "The field with '{0}' name already exists";
    
    /**
     * References to the fields in the same order as getList(); each change to one must be made at
     * the same index in the other.
     */
    private PdfArray2 refList = new PdfArray2();
    /**
     * Lazy cache from name to list index; null means stale, and every mutating method sets it back
     * to null.
     */
    private Hashtable<String, Integer> nameIndex = null;

    /**
     * Builds a copy of a loaded widget field bound to the given page. Annotations are matched by
     * position: whatever sits at index k of the widget's page Annots is replaced by index k of the
     * target page's Annots. This assumes both pages list their annotations in the same order. A
     * widget with Kids has its kid array relinked. Otherwise the clone takes the target annotation
     * at the widget's own index, or keeps its cloned dictionary when the widget is not in its
     * page's Annots.
     */
    private PdfField mergeWidget(PdfFieldWidget widget, PdfPageBase page)
    {
        PdfDictionary5 widgetDict = widget.getDictionary2();
        widget.resolveWidget(widgetDict, widget.getDocument3());
        PdfDictionary5 widgetPage = widget.getPage().getPageDictionary();
        PdfDictionary5 targetPage = page.getPageDictionary();
        PdfFieldWidget clone = TypeUtil.cast(widget.cloneForPage(page), PdfFieldWidget.class);
        PdfArray2 kids = TypeUtil.cast(clone.getDocument3().resolveObject(widgetDict.get("Kids")), PdfArray2.class);
        PdfArray2 pageAnnots = TypeUtil.cast(clone.getDocument3().resolveObject(widgetPage.get("Annots")), PdfArray2.class);
        PdfArray2 targetAnnots = TypeUtil.cast(clone.getDocument3().resolveObject(targetPage.get("Annots")), PdfArray2.class);
        if (kids != null)
        {
            PdfArray2 arrayClone = new PdfArray2(kids);
            clone.getDictionary2().set("Kids", arrayClone);
            // Replaces each kid that also appears in the source page's Annots with the target
            // page's entry at the same position.
            relinkKids(arrayClone, pageAnnots, targetAnnots, clone);
            clone.getDictionary2().remove("");
        }
        else
        {
            // Without Kids the widget dictionary is itself the annotation, so it is looked up in
            // its page's Annots by reference.
            PdfReference2 dictRef = new PdfReference2(widgetDict);
            if (pageAnnots != null)
            {
                int index = pageAnnots.indexOf(dictRef);
                if (index >= 0)
                {
                    // Example: a widget at index 2 of its page's Annots gets, as the clone's
                    // dictionary, the object at index 2 of the target page's Annots.
                    clone.setDictionary(TypeUtil.cast(PdfDocumentWriter2.dereference(targetAnnots.getItem(index)), PdfDictionary5.class));
                }
            }
        }
        return clone;
    }

    /**
     * Edits kids in place. A kid reference found at position p of pageAnnots is replaced by
     * targetAnnots[p]. Removing and then inserting at the same slot keeps the array length and the
     * loop index valid. A replaced annotation that has a Parent entry is pointed at the clone.
     * Kids not found in pageAnnots, or every kid when pageAnnots is null, are left unchanged.
     */
    private void relinkKids(PdfArray2 kids, PdfArray2 pageAnnots, PdfArray2 targetAnnots, PdfField clone)
    {
        int index = 0;
        if (kids != null)
        {
            int count = kids.size();
            for (index = 0; index < count; index++)
            {
                PdfReference2 kidsRef = TypeUtil.cast(kids.getItem(index), PdfReference2.class);
                if (pageAnnots != null)
                {
                    int annotIndex = pageAnnots.indexOf(kidsRef);
                    if (annotIndex >= 0)
                    {
                        PdfObject3 item = targetAnnots.getItem(annotIndex);
                        kids.removeAt(index);
                        kids.insert(index, item);
                        PdfDictionary5 dictionary = TypeUtil.cast(PdfDocumentWriter2.dereference(item), PdfDictionary5.class);
                        if (dictionary.containsKey("Parent"))
                        {
                            dictionary.set("Parent", new PdfReference2(clone));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list index for a name, or -1. The cache keys each field by the first piece of
     * its name split on '['; for example "addr[0]" is stored under "addr". When two fields give
     * the same key, the later index overwrites the earlier, so the last one wins.
     */
    private int indexOfName(String str)
    {
        int value = -1;
        if (nameIndex == null)
        {
            nameIndex = new Hashtable<String, Integer>();
            Iterator iterator = getList().iterator();
            int index = -1;
            while (iterator.hasNext())
            {
                index++;
                Object obj = iterator.next();
                PdfField field = (PdfField) obj;
                String[] array = StringUtils2.splitOnChar(field.getName(), '[');
                nameIndex.put(array[0], index);
            }
        }
        Integer integer = nameIndex.get(str);
        if (integer != null)
        {
            value = integer.intValue();
        }
        return value;
    }

    /**
     * For a widget field the clone returned by mergeWidget, not the argument, is what gets stored
     * and indexed.
     */
    public int addWithPage(PdfField field, PdfPageBase page)
    {
        if (field instanceof PdfFieldWidget)
        {
            field = mergeWidget(TypeUtil.cast(field, PdfFieldWidget.class), page);
        }
        return addToList(field);
    }

    /**
     * The position returned here is also the position of the field's reference in getRefs().
     */
    public int indexOf2(PdfField field)
    {
        if (field == null)
        {
            throw new NullPointerException("field");
        }
        return getList().indexOf(field);
    }

    /**
     * Goes through removeEntryAt so that an override of it in a subclass also applies here.
     */
    public void removeAt(int index)
    {
        removeEntryAt(index);
    }

    public void removeEntryAt(int index)
    {
        refList.removeAt(index);
        getList().removeItem(index);
        nameIndex = null;
    }

    @Override
    @Alias
    @Deprecated
    public PdfObject3 getElement()
    {
        return refList;
    }

    /**
     * Returns the new field's index, which is size minus one after the append; adding to a
     * collection of 3 fields returns 3.
     */
    public int addToList(PdfField field)
    {
        refList.add(new PdfReference2(field));
        getList().addItem(field);
        nameIndex = null;
        return getList().size() - 1;
    }

    /**
     * Every public add passes through addToList, so subclass overrides of it run for each added
     * field.
     */
    public int add(PdfField field)
    {
        if (field == null)
        {
            throw new NullPointerException("field");
        }
        return addToList(field);
    }

    public void insert3(int index, PdfField field)
    {
        if (field == null)
        {
            throw new NullPointerException("field");
        }
        insertField(index, field);
    }

    public void clear2()
    {
        clearAll();
    }

    public PdfArray2 getRefs()
    {
        return refList;
    }

    public PdfField get(int i)
    {
        Object obj = getList().get_Item(i);
        return (PdfField) obj;
    }

    /**
     * Name lookup goes through indexOfName, so it matches the part of a field's name before '['. A
     * null name throws NullPointerException; an empty or unknown name throws
     * IllegalArgumentException.
     */
    public PdfField get(String s)
    {
        if (s == null)
        {
            throw new NullPointerException("name");
        }
        if (StringUtils2.equalsNullSafe(s, ""))
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        else
        {
            int index = indexOfName(s);
            if (index == -1)
            {
                throw new IllegalArgumentException(Names.decode(""));
            }
            else
            {
                return get(index);
            }
        }
    }

    public boolean contains2(PdfField field)
    {
        return getList().contains(field);
    }

    public void clearAll()
    {
        refList.clear();
        getList().clear();
        nameIndex = null;
    }

    public void remove(PdfField field)
    {
        if (field == null)
        {
            throw new NullPointerException("field");
        }
        removeField(field);
    }

    /**
     * The index is looked up before the field leaves the list, so the reference at that same
     * position can be removed first.
     */
    public void removeField(PdfField field)
    {
        int index = getList().indexOf(field);
        refList.removeAt(index);
        getList().removeItem(field);
        nameIndex = null;
    }

    /**
     * Inserting at the same index in both structures shifts the later entries of each by one and
     * keeps them aligned.
     */
    public void insertField(int index, PdfField field)
    {
        refList.insert(index, new PdfReference2(field));
        getList().insertItem(index, field);
        nameIndex = null;
    }
}
