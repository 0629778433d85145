/*
 * Wraps a PDF dictionary that describes a visibility group and keeps it in step with three pieces
 * of state: the member dictionaries, the visibility mode and an optional policy. readAll loads
 * that state from the dictionary, and writeAll replaces the matching entries from it. writeAll
 * runs on every change the dictionary reports through DictionaryChangeForwarder and
 * dispatchChange, and again each time getElement is called. Object references are resolved and
 * created through the shared PdfDocumentWriter2 context.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.layer.IPdfVisibilityGroup;
import com.spire.pdf.graphics.layer.PdfVisibility;
import com.spire.pdf.interfacess.IPdfWrapper;

public class VisibilityGroupAdapter implements IPdfVisibilityGroup, IPdfWrapper {
    private VisibilityPolicy policy;
    /**
     * Holds the resolved member dictionaries as read by readMembers. writeMembers takes its
     * references from here by index, but the count it writes comes from members.
     */
    private List objects = new List();
    private List members = new List();
    private PdfDocumentWriter2 context;
    private PdfDictionary5 dictionary;
    private VisibilityMode mode;

    public VisibilityGroupAdapter(List members, PdfDocumentWriter2 context) {
        this.context = context;
        dictionary = new PdfDictionary5();
        // A new group starts in AnyOn mode with no policy. The dictionary is filled only when
        // writeAll first runs.
        mode = VisibilityMode.AnyOn;
        this.members = members;
        dictionary.changeHandlers.add(new DictionaryChangeForwarder(this));
    }

    public VisibilityGroupAdapter(PdfDictionary5 dictionary, List members,
            PdfDocumentWriter2 context) {
        this.context = context;
        this.dictionary = dictionary;
        // readAll runs while members still holds the list from its field initializer, so
        // readMembers clears that fresh list. The caller's list is assigned afterwards and is
        // never cleared here. The mode comes from the dictionary rather than defaulting to AnyOn.
        readAll();
        this.members = members;
        dictionary.changeHandlers.add(new DictionaryChangeForwarder(this));
    }

    public static void dispatchChange(VisibilityGroupAdapter adapter, Object source, PdfObjectHolder tag) {
        adapter.onChange(source, tag);
    }

    /**
     * The source and tag are ignored; any change rewrites all three entries.
     */
    private void onChange(Object source, PdfObjectHolder tag) {
        writeAll();
    }

    private void readPolicy(PdfDictionary5 dict) {
        // Reset first, so a dictionary without the entry leaves no policy behind from an earlier
        // read.
        policy = null;
        if (dict.hasKey("")) {
            PdfArray2 policyArray = TypeUtil.cast(
                    context.resolveObject(dict.getReference("")),
                    PdfArray2.class);
            policy = new VisibilityPolicy(policyArray, context);
        }

    }

    private void readMembers(PdfDictionary5 dict) {
        members.clear();
        // The entry may resolve to a single dictionary or to an array. The dictionary, or each
        // array item, is appended to objects.
        if (dict.hasKey("")) {
            PdfObject3 objOrArray = context
                    .resolveObject(dict.getReference(""));
            PdfDictionary5 objDict = TypeUtil.cast(objOrArray,
                    PdfDictionary5.class);
            if (objDict != null) {
                objects.add(objDict);
            }

            PdfArray2 array = TypeUtil.cast(objOrArray, PdfArray2.class);
            if (array != null) {
                // Each array item is resolved through context before the cast, so indirect
                // references become their target objects.
                for (int i = 0,  j = 0;i < array.size(); j++) {
                    PdfDictionary5 dictionary = TypeUtil.cast(
                            context.resolveObject(array.getItem(i)),
                            PdfDictionary5.class);
                    objects.add(dictionary);
                    i++;
                }

            }
        }

    }

    private void writeMode(PdfDictionary5 dict) {
        // The old entry is removed first, so mode None writes nothing and leaves the entry absent.
        dict.remove("");
        if (VisibilityMode.AnyOn == mode) {

            dict.put("", new PdfName("AnyOn"));
        }
        if (VisibilityMode.AllOn == mode) {

            dict.put("", new PdfName("AllOn"));
        }
        if (VisibilityMode.AnyOff == mode) {

            dict.put("", new PdfName("AnyOff"));
        }
        if (VisibilityMode.AllOff == mode) {

            dict.put("", new PdfName("AllOff"));
        }
    }

    private void readMode(PdfDictionary5 dict) {
        // Defaults to None when the entry is missing or names none of the four known modes.
        mode = VisibilityMode.None;
        if (dict.hasKey("")) {
            PdfName visibilityMode = TypeUtil.cast(
                    context.resolveObject(dict.getReference("")), PdfName.class);
            if ("AnyOn".equals(visibilityMode.getName())) {
                mode = VisibilityMode.AnyOn;
            }
            if ("AllOn".equals(visibilityMode.getName())) {
                mode = VisibilityMode.AllOn;
            }
            if ("AnyOff".equals(visibilityMode.getName())) {
                mode = VisibilityMode.AnyOff;
            }
            if ("AllOff".equals(visibilityMode.getName())) {
                mode = VisibilityMode.AllOff;
            }
        }
    }

    private void writePolicy(PdfDictionary5 dict) {
        // Removing first means a null policy also leaves the entry absent.
        dict.remove("");
        if (policy != null) {
            IPdfWrapper wrapper = TypeUtil.cast(policy, IPdfWrapper.class);
            dict.put("", wrapper.getElement());
        }
    }

    private void writeMembers(PdfDictionary5 dict) {
        dict.remove("");
        // One member is written as a single reference, several as an array of references, and zero
        // leaves the entry absent. Example: with three members the array gets references to the
        // objects at indices 0, 1 and 2, so objects must hold at least as many items as members.
        if (members.size() == 1) {
            dict.put("", context.getReference((PdfObject3) objects
                .get_Item(0)));
        }
        if (members.size() > 1) {
            PdfArray2 array = new PdfArray2();
            dict.put("", array);
            for (int i = 0; i < members.size(); i++) {
                array.add(context.getReference((PdfObject3) objects
                        .get_Item(i)));
            }

        }
    }

    /**
     * Writes members, mode and policy in that order, and each write step removes its old entry
     * before setting a new one.
     */
    public void writeAll() {
        writeMembers(dictionary);
        writeMode(dictionary);
        writePolicy(dictionary);
    }

    @Override
    public PdfObject3 getElement() {
        // Flushes the current state into the dictionary before returning it.
        writeAll();
        return dictionary;
    }

    @Override
    public PdfVisibility getVisibility() {
        // This adapter offers no visibility object; every call throws.
        throw new UnsupportedOperationException();
    }

    public void readAll() {
        readMembers(dictionary);
        readMode(dictionary);
        readPolicy(dictionary);
    }
}
