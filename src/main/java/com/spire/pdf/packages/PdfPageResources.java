package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfGradientBrush;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTilingBrush;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The resource dictionary of a page, form or annotation appearance: the fonts, images, forms,
 * patterns and marked-content properties its content names, each under a name that is unique
 * in its sub-dictionary (/Font, /XObject, /Pattern, /Properties), and the /ProcSet list of the
 * procedure sets the content uses. An object is given one name and keeps it.
 */
public class PdfPageResources extends PdfDictionary5 {
    private final Map<Object, PdfName> names = new IdentityHashMap<Object, PdfName>();

    public PdfPageResources() {
    }

    public PdfPageResources(PdfDictionary5 source) {
        super(source);
    }

    /**
     * Adds a procedure set (PDF, Text, ImageB, ImageC, ImageI) to /ProcSet, once.
     */
    public void markUsage(String procSet) {
        PdfArray2 sets = PdfDocumentWriter2.resolve(get("ProcSet")) instanceof PdfArray2
                ? (PdfArray2) PdfDocumentWriter2.resolve(get("ProcSet")) : null;
        if (sets == null) {
            sets = new PdfArray2();
            setItem("ProcSet", sets);
        }
        PdfName name = new PdfName(procSet);
        if (!sets.contains(name)) {
            sets.add(name);
        }
    }

    public PdfName resourceNameFor(PdfFontBase font) {
        PdfName name = getFontName(font);
        registerFontName(font, name);
        return name;
    }

    public PdfName resourceNameFor(PdfImage image) {
        return nameFor("XObject", "Im", image);
    }

    public PdfName resourceNameFor(PdfTemplate template) {
        return nameFor("XObject", "Fm", template);
    }

    /** The name of the graphics state in /ExtGState. */
    public PdfName resourceNameFor(TransparencyState state) {
        return nameFor("ExtGState", "GS", state);
    }

    /**
     * The name of the colour space in /ColorSpace; the entry is the object that describes it.
     */
    public PdfName resourceNameFor(PdfColorSpaces colorSpace) {
        PdfName name = names.get(colorSpace);
        if (name == null) {
            PdfDictionary5 dictionary = subDictionary("ColorSpace");
            name = freeName(dictionary, "CS");
            names.put(colorSpace, name);
            dictionary.setItem(name, colorSpace.getElement());
        }
        return name;
    }

    public PdfName getResourceName(PdfGradientBrush brush) {
        return nameFor("Pattern", "P", brush);
    }

    public PdfName getResourceName(PdfTilingBrush brush) {
        return nameFor("Pattern", "P", brush);
    }

    /**
     * The name the font has here, or a new name that no font here has yet.
     */
    public PdfName getFontName(PdfFontBase font) {
        PdfName name = names.get(font);
        return name != null ? name : freeName(subDictionary("Font"), "F");
    }

    /**
     * Puts the font under the name in /Font.
     */
    public void registerFontName(PdfFontBase font, PdfName name) {
        names.put(font, name);
        subDictionary("Font").setItem(name, font.getFontObject());
    }

    /**
     * The fonts of the resources: the /Font dictionary, empty where there is none.
     */
    public PdfDictionary5 getFonts() {
        PdfObject3 fonts = PdfDocumentWriter2.resolve(get("Font"));
        return fonts instanceof PdfDictionary5 ? (PdfDictionary5) fonts : new PdfDictionary5();
    }

    /**
     * The entry of the given name in the sub-dictionary that holds resources of the type, as it
     * stands there (a reference is not followed), or null.
     */
    public PdfObject3 resolveResource(String name, ResourceType type) {
        String key = type == ResourceType.COLOR_SPACE ? "ColorSpace" : "XObject";
        PdfObject3 group = PdfDocumentWriter2.resolve(get(key));
        return group instanceof PdfDictionary5 ? ((PdfDictionary5) group).get(name) : null;
    }

    /**
     * The entry of the given name in the sub-dictionary the key names (/Properties or
     * /XObject), as it stands there, or null.
     */
    public PdfObject3 getResourceEntry(String name, ResourceKeys key) {
        PdfObject3 group = PdfDocumentWriter2.resolve(get(key.name()));
        return group instanceof PdfDictionary5 ? ((PdfDictionary5) group).get(name) : null;
    }

    public PdfObject3 getResourceObject(String name, ResourceKeys key) {
        return getResourceEntry(name, key);
    }

    /** Removes the entry of the given name from the sub-dictionary the key names. */
    public void removeResource(String name, ResourceKeys key) {
        PdfObject3 group = PdfDocumentWriter2.resolve(get(key.name()));
        if (group instanceof PdfDictionary5) {
            ((PdfDictionary5) group).remove(name);
        }
    }

    public void addProperty(String name, PdfReference2 reference) {
        subDictionary("Properties").setItem(name, reference);
    }

    public void removeProperty(String name) {
        PdfObject3 properties = PdfDocumentWriter2.resolve(get("Properties"));
        if (properties instanceof PdfDictionary5) {
            ((PdfDictionary5) properties).remove(name);
        }
    }

    /**
     * The name under which /Properties refers to the object of the reference, or "".
     */
    public String getPropertyName(PdfReference2 reference) {
        PdfObject3 target = PdfDocumentWriter2.resolve(reference);
        for (Map.Entry<PdfName, PdfObject3> entry : properties().entrySet()) {
            if (PdfDocumentWriter2.resolve(entry.getValue()) == target) {
                return entry.getKey().getText();
            }
        }
        return "";
    }

    /**
     * The name of the property whose optional content group has the given /Name, or "".
     */
    public String findPropertyName(String groupName) {
        for (Map.Entry<PdfName, PdfObject3> entry : properties().entrySet()) {
            PdfObject3 group = PdfDocumentWriter2.resolve(entry.getValue());
            if (group instanceof PdfDictionary5) {
                PdfString name = ((PdfDictionary5) group).getString("Name");
                if (name != null && groupName.equals(name.getValue())) {
                    return entry.getKey().getText();
                }
            }
        }
        return "";
    }

    private Map<PdfName, PdfObject3> properties() {
        Map<PdfName, PdfObject3> result = new LinkedHashMap<PdfName, PdfObject3>();
        PdfObject3 properties = PdfDocumentWriter2.resolve(get("Properties"));
        if (properties instanceof PdfDictionary5) {
            for (KeyValuePair<PdfName, PdfObject3> entry : ((PdfDictionary5) properties).entrySet()) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    private PdfName nameFor(String group, String prefix, IPdfWrapper wrapper) {
        PdfName name = names.get(wrapper);
        if (name == null) {
            PdfDictionary5 dictionary = subDictionary(group);
            name = freeName(dictionary, prefix);
            names.put(wrapper, name);
            dictionary.setItem(name, new PdfReference2(wrapper));
        }
        return name;
    }

    /** The sub-dictionary of the key, made where there is none. */
    private PdfDictionary5 subDictionary(String key) {
        PdfObject3 group = PdfDocumentWriter2.resolve(get(key));
        if (!(group instanceof PdfDictionary5)) {
            group = new PdfDictionary5();
            setItem(key, group);
        }
        return (PdfDictionary5) group;
    }

    private static PdfName freeName(PdfDictionary5 dictionary, String prefix) {
        int number = dictionary.size();
        while (dictionary.containsKey(prefix + number)) {
            number++;
        }
        return new PdfName(prefix + number);
    }
}
