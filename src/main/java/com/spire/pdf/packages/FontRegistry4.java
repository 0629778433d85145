/*
 * Keeps a flat list of font entries gathered at construction from each non-empty family name
 * BuiltInFontSource lists, and answers lookups by name against that list. Each family is fetched
 * from the layout service's provider and appended, so entries from separate families all stay in
 * the list. Loading a family also fills PdfDocument's default not-embedded font from a matching
 * entry while that default is empty.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocument;

import java.util.ArrayList;
import java.util.Collections;

public class FontRegistry4 implements FontService {

	//FieldMembers
    private ArrayList<FontEntry3> fonts = new ArrayList<FontEntry3>();

    //Constructors
    public FontRegistry4()
    {
    	loadFontNames();
    }
    
    private void loadFontNames()
    {
		// Starts empty, so a failing name lookup leaves the registry with no fonts instead of
		// propagating.
		String[] list = new String[0];
		try {
			list = BuiltInFontSource.getFontNames();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for(String name : list){
			if(name.isEmpty()) continue;
			loadFontFamily(name);
		}
    }

    //Methods
    @Override
    public FontEntry3 findFont(FontKey keys)
    {
        return findFontMatching(null, keys);
    }

    @Override
    public FontEntry3 findFontMatching(ElementType4[] typeConstraints, FontKey keys)
    {
        FontEntry3 result = null;

        FontNameKey realKeys = null;
        // Only FontNameKey keys can match; any other key type, or null, returns null.
        if(FontNameKey.class.isInstance(keys)){
            realKeys = (FontNameKey)keys;
        }

        if(realKeys != null)
        {
            ArrayList<ElementType4> typeConstraintsList = null;
            
            if (typeConstraints != null)
            {
                typeConstraintsList = new ArrayList<ElementType4>();
                Collections.addAll(typeConstraintsList, typeConstraints);
            }
            
            for (FontEntry3 fi : this.fonts)
            {
                // A null constraint array admits every type; a non-null one restricts to the
                // listed types, so an empty array admits none.
                if (typeConstraintsList != null && !typeConstraintsList.contains(fi.getType()))
                    continue;
                // The first entry in load order whose full name or plain name equals the key wins.
                if (realKeys.getName() != null)
                    if (realKeys.getName().equals(fi.getFullName()) || realKeys.getName().equals(fi.getName()))
                        return fi;
            }
        }

        return result;
    }

    public void loadFontFamily(String familyName)
    {
        FontEntry3[] result = null;
        FontProvider provider = ServiceRegistry.getInstance().getLayoutService().findProvider(familyName);
        if(provider != null)
        {
            result = provider.getFonts();
            Collections.addAll(fonts, result);
        }

        // While the default is empty every loaded entry is rescanned on each call; each match sets
        // it from the first source's text value, so the last match in the list decides.
        if (PdfDocument.getDefaultNotEmbedFont().equals(""))
        {
            for (FontEntry3 fontEntry : fonts)
            {
                if (fontEntry.getName().equalsIgnoreCase(EmptyStrings.decode("")))
                {
                    if (fontEntry.getSources()[0].getSource() instanceof TextValue2)
                    {
                        PdfDocument.setDefaultNotEmbedFont(((TextValue2)fontEntry.getSources()[0].getSource()).getValue());
                    }
                }
            }
        }
    }
}
