/*
 * Represents one button of a radio group, backed by its own widget dictionary. Its value is the
 * on-state name from getOnState. That name is a non-numeric name other than Off stored in the
 * dictionary, or failing that the first non-Off key of a referenced state dictionary. A numeric
 * name is mapped through the Opt array of the item or of its parent. Selection is handled by the
 * owning PdfRadioButtonListFieldWidget: isSelected compares this item's position with the group's
 * selected index, and setCheckedState asks the group to select this item.
 */
package com.spire.pdf.widget;

import android.graphics.RectF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.IntegerHelper;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.NumericPair;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

import java.util.Iterator;

public class PdfRadioButtonWidgetItem  extends PdfStateWidgetItem{

    public PdfRadioButtonWidgetItem( PdfStyledFieldWidget widget,int index, PdfDictionary5 dictionary) {
        super( widget, index, dictionary);
    }

    private String getOnState() {
        String on ="";
        int index = 0;
        if ( getFieldDictionary().containsKey("") )
        {
            PdfName state = TypeUtil.cast(  getContext().resolveObject(getFieldDictionary().get("")), PdfName.class );
            // One-element array that receives the parsed integer from tryParseInt.
            int[] parsed = {0};
            // A name such as Yes is used directly. A name such as 2 is not, but its number is kept
            // in index. Off, or no name at all, leaves on empty.
            boolean isSigned = state != null && !"Off".equals( state.getName() )
                    && !IntegerHelper.tryParseInt( state.getName(), parsed);
            index = parsed[0];

            if ( isSigned )
            {
                on = state.getName();
            }
        }
        // The state-dictionary lookup runs only when the first step produced an empty name.
        if ( StringUtils2.equalsNullSafe( on, "" ) && getFieldDictionary().containsKey("") )
        {
            PdfDictionary5 stateDictionary = TypeUtil.cast(  getContext().resolveObject(getFieldDictionary().get("")), PdfDictionary5.class);
            if ( stateDictionary.containsKey("") )
            {
                NumericPair reference = TypeUtil.cast( getContext().getReference(stateDictionary.get("")), NumericPair.class);
                PdfDictionary5 dictionary = TypeUtil.cast( getContext().resolveObject(reference), PdfDictionary5.class);
                // The keys are copied into a list so they can be scanned by position.
                List<PdfName> names = new List<>();
                Iterator iterator = dictionary.getKeys().iterator();
                while (iterator.hasNext()) {
                    names.add((PdfName) iterator.next());
                }
                for ( int i = 0, count = names.size(); i < count; i++ )
                {
                    PdfName name = TypeUtil.cast(  names.get_Item( i ), PdfName.class );
                    // The first key other than Off, in the dictionary's key order, becomes the
                    // on-state.
                    if (!"Off".equals( name.getName() ) )
                    {
                        on = name.getName();
                        break;
                    }
                }
                // a numeric state name is an index into the options array
                int[] parsed = {index};
                boolean isIndex = IntegerHelper.tryParseInt( on, parsed);
                index = parsed[0];
                // For example, a state key 1 with an Opt array of two strings a and b gives b.
                if ( isIndex )
                {
                    if ( getFieldDictionary().containsKey("Opt") )
                    {
                        PdfArray2 opts =  TypeUtil.cast(getContext().resolveObject(
                                getFieldDictionary().get("Opt")), PdfArray2.class );
                        if ( opts != null && opts.size() != 0 )
                        {
                            PdfString itemName = TypeUtil.cast( opts.getItem(
                                    index), PdfString.class );
                            on = itemName.getText();
                        }
                    }
                    else if ( getFieldDictionary().containsKey("Parent") )
                    {
                        PdfDictionary5 parent = TypeUtil.cast( getContext().resolveObject(
                                getFieldDictionary().get("Parent")), PdfDictionary5.class );
                        if ( parent.containsKey("Opt") )
                        {
                            PdfArray2 opts = TypeUtil.cast( parent.get("Opt"), PdfArray2.class );
                            // The parent's Opt array is used only when it has more than index
                            // entries; otherwise on keeps the numeric name.
                            if ( opts != null && opts.size() > index )
                            {
                                PdfString itemName = TypeUtil.cast( opts.getItem(
                                        index), PdfString.class );
                                on = itemName.getText();
                            }
                        }
                    }
                }
            }
        }
        // The result can be empty when no name and no state dictionary supply one.
        return on;
    }

    /**
     * Renames the appearance entry for the current on-state to the new value and reuses the same
     * appearance object reference. It then sets the state name to the value if this is the group's
     * selected value, and to Off otherwise.
     */
    private void applyStateValue(String value) {
        if ( getFieldDictionary().containsKey("") ) {
            PdfDictionary5 apDictionary = TypeUtil.cast( getContext().resolveObject(
                    getFieldDictionary().get("")), PdfDictionary5.class );
            if ( apDictionary.containsKey("") ) {
                NumericPair n = TypeUtil.cast( getContext().getReference(
                        apDictionary.get("")), NumericPair.class );
                PdfDictionary5 dic = TypeUtil.cast( getContext().resolveObject(n), PdfDictionary5.class );
                String value2 = this.getOnState();
                if ( dic.containsKey(value2) ) {
                    NumericPair oldAppearanceID = TypeUtil.cast( getContext().getReference(
                            dic.get(value2)), NumericPair.class);
                    // getValue computes the on-state again from the unchanged dictionary, so it
                    // removes the entry for the same key that was just read.
                    dic.remove(this.getValue());
                    dic.setProperty(value, new PdfReference2(oldAppearanceID, getContext() ) );
                }
            }
        }
        if ( StringUtils2.equalsNullSafe( value, this.getStyledWidget().getSelectedValue())) {
            getFieldDictionary().setName("", value);
        } else {
            getFieldDictionary().setName("", "Off");
        }
    }

    /**
     * Compares this item's position in the group with the group's selected index.
     */
    public boolean isSelected() {
        return this.getStyledWidget().getWidgetWidgetItems().indexOf( this
        ) == this.getStyledWidget().getSelectedIndex();
    }

    @Override
    public PdfRadioButtonListFieldWidget getStyledWidget() {
        return TypeUtil.cast( super.getStyledWidget(), PdfRadioButtonListFieldWidget.class );
    }

    public void setCheckedState(boolean value) {
        // Passing false does nothing; an item can only become checked through this method.
        if (value) {
            int index = this.getStyledWidget().getWidgetWidgetItems().indexOf( this );
            this.getStyledWidget().setSelectedIndex(index);
        }
    }

    @Override
    public RectF getBounds() {
        return super.getBounds();
    }

    /**
     * The value is computed from the dictionary on each call rather than stored.
     */
    public String getValue() {
        return this.getOnState();
    }

    public void setValue(String value) {
        this.applyStateValue(value);
    }
}
