/*
 * Keeps the annotation list of one PDF page and keeps the page dictionary's Annots array in step
 * with it. The constructor walks the page's pending annotation dictionaries. For each one,
 * createAnnotation reads Subtype and maps it through resolveAnnotationType and the
 * annotationTypeNames table to an AnnotationType, reads Rect and Contents, and hands them to a
 * private create helper that binds the new object to the page. addInternal writes a reference into
 * Annots before updating the inherited list, and insertInternal does the same for non-widget
 * annotations. removeAt, removeItem and clearWidgets pass annotations to the page's addAnnotation.
 * Lookup by text and the uniqueness checks all compare each annotation's getText value with
 * StringUtils2.equalsNullSafe.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.Pdf3DAnnotation;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.annotations.PdfAnnotationWidget;
import com.spire.pdf.annotations.PdfAttachmentAnnotationWidget;
import com.spire.pdf.annotations.PdfDocumentLinkAnnotationWidget;
import com.spire.pdf.annotations.PdfFileLinkAnnotationWidget;
import com.spire.pdf.annotations.PdfFreeTextAnnotationWidget;
import com.spire.pdf.annotations.PdfLineAnnotationWidget;
import com.spire.pdf.annotations.PdfPolygonAnnotationWidget;
import com.spire.pdf.annotations.PdfPopupAnnotationWidget;
import com.spire.pdf.annotations.PdfRubberStampAnnotationWidget;
import com.spire.pdf.annotations.PdfTextAnnotationWidget;
import com.spire.pdf.annotations.PdfTextMarkupAnnotation;
import com.spire.pdf.annotations.PdfTextMarkupAnnotationWidget;
import com.spire.pdf.annotations.PdfTextWebLinkAnnotationWidget;
import com.spire.pdf.annotations.PdfUriAnnotationWidget;
import com.spire.pdf.annotations.PdfWatermarkAnnotationWidget;

import java.util.Iterator;

/**
 * Extends PdfAnnotationCollection and overrides its add, insert, remove and get members so that
 * each change to the list also acts on the owning page or its dictionary.
 */
public class PageAnnotations extends PdfAnnotationCollection {
    /**
     * Positions in this table are the case labels in resolveAnnotationType: the index that indexOf
     * returns for a subtype name selects the AnnotationType, so reordering entries changes the
     * mapping. The readable entries show the pattern: "text" at 2 yields TEXT, "line" at 6 yields
     * LINE, "underline" at 9 yields Underline, "polygon" at 15 yields POLYGON, and "Link" at 17 is
     * used only by the inner lookup that yields DOCUMENT_LINK.
     */
    private static final KeywordTable annotationTypeNames = new KeywordTable(StringResources.getString(""), JpegBlock.decode(""), "text", StringResources.getString(""), JpegBlock.decode(""), StringResources.getString(""), "line", JpegBlock.decode(""), StringResources.getString(""), "underline", JpegBlock.decode(""), StringResources.getString(""), JpegBlock.decode(""), StringResources.getString(""), JpegBlock.decode(""), "polygon", StringResources.getString(""), "Link", JpegBlock.decode(""));
    /**
     * Owning page; every create helper binds to it and addInternal edits its dictionary, so it
     * must be set before any annotation is loaded or added.
     */
    private PdfPageBase page;

    /**
     * Static entry point to the private ensureUniqueText, so code outside the class can reject a
     * text already used by an annotation in the given collection; a duplicate throws
     * IllegalArgumentException.
     */
    public static void checkUniqueText(PageAnnotations annotations, String text) {
        annotations.ensureUniqueText(text);
    }

    public PageAnnotations(PdfPageBase page) {

        // The page is dereferenced at once below, so a null page is rejected before any field is
        // set.
        if (page == null) {
            throw new IllegalArgumentException("page");
        }
        this.page = page;
        // load the annotations already present on the page
        int count = this.page.getPendingItems().size();
        // Each i addresses the i-th pending dictionary; createAnnotation reads the page field, so
        // that field is assigned first. Entries without a Rect array, with an unmapped subtype, or
        // where no branch builds an object come back null and are skipped.
        for (int i = 0; i < count; i++) {
            PdfAnnotation annotation = createAnnotation(i);
            if (annotation != null) {
                // addInternal also writes a reference into the page's Annots array when an equal
                // one is not there yet, then appends to the inherited list.
                addInternal(annotation);
            }
        }
        // Stores the same page again; setPage only assigns the field.
        setPage(this.page);
    }

    /**
     * Used for the TEXT_MARKUP case; the PdfRectangle2 is converted with toRectangle before it
     * reaches the widget constructor.
     */
    private PdfAnnotation createTextMarkupAnnotation(PdfDictionary5 dic,
                                                     PdfDocumentWriter2 writer,
                                                     PdfRectangle2 rect)
    {
        PdfAnnotation annotation = new PdfTextMarkupAnnotationWidget( dic, writer, PdfRectangle2.toRectangle(rect));
        annotation.bindPage(this.page);
        return annotation;
    }
    /**
     * Used for FREE_TEXT; the widget is built from the dictionary and resolver alone, with no
     * rectangle or Contents text passed in.
     */
    private PdfAnnotation createFreeTextWidget(PdfDictionary5 dic,
                                               PdfDocumentWriter2 writer)
    {
        PdfAnnotationWidget annot = new PdfFreeTextAnnotationWidget( dic, writer);
        annot.bindPage(this.page);
        return annot;
    }
    /**
     * Used for POPUP; receives the converted rectangle and the Contents text read in
     * createAnnotation.
     */
    private PdfAnnotation createPopupWidget(PdfDictionary5 dic,
                                            PdfDocumentWriter2 writer,
                                            PdfRectangle2 rect,
                                            String text)
    {
        PdfAnnotationWidget annot = new PdfPopupAnnotationWidget( dic, writer, PdfRectangle2.toRectangle(rect), text);
        annot.bindPage(this.page);
        return annot;
    }
    /**
     * Shared by the Highlight, Squiggly, STRIKEOUT_WIDGET and Underline cases, which all produce
     * this one widget class configured from the dictionary.
     */
    private PdfAnnotation createTextMarkupWidget(PdfDictionary5 dic,
                                                 PdfDocumentWriter2 writer,
                                                 PdfRectangle2 rect)
    {
        PdfAnnotationWidget annot = new PdfTextMarkupAnnotationWidget( dic, writer, PdfRectangle2.toRectangle(rect));
        annot.bindPage(this.page);
        return annot;
    }
    /**
     * Used for CUSTOM; wraps the raw dictionary in a PdfCustomAnnotation, whose constructor takes
     * no resolver.
     */
    private PdfAnnotation createCustomAnnotation(PdfDictionary5 dic,
                                                 PdfDocumentWriter2 resolver)
    {
        PdfAnnotation annot = new PdfCustomAnnotation(dic);
        annot.bindPage(this.page);
        return annot;
    }
    /**
     * Used for WATERMARK; goes through the static factory create and passes the PdfRectangle2
     * without converting it.
     */
    private PdfAnnotation createWatermarkWidget(PdfDictionary5 dic,
                                                PdfDocumentWriter2 writer,
                                                PdfRectangle2 rect) {
        PdfWatermarkAnnotationWidget annot = PdfWatermarkAnnotationWidget.create(dic, writer, rect);
        annot.bindPage(this.page);
        return annot;
    }

    /**
     * Used by the FILE_LINK branches; text is the file name string taken from the file
     * specification found in createAnnotation.
     */
    private PdfAnnotation createFileLinkAnnotation(PdfDictionary5 dic,
                                                   PdfDocumentWriter2 writer,
                                                   PdfRectangle2 rect,
                                                   String text)
    {
        PdfAnnotation annot = new PdfFileLinkAnnotationWidget( dic, writer, PdfRectangle2.toRectangle(rect), text);
        annot.bindPage(this.page);
        return annot;
    }

    /**
     * Used for FILE_LINK_WIDGET; builds the same widget class as createFileLinkAnnotation, typed
     * here as PdfAnnotationWidget.
     */
    private PdfAnnotation createFileLinkWidget(PdfDictionary5 dic,
                                               PdfDocumentWriter2 writer,
                                               PdfRectangle2 rect,
                                               String text)
    {
        PdfAnnotationWidget annot = new PdfFileLinkAnnotationWidget( dic, writer, PdfRectangle2.toRectangle(rect), text);
        annot.bindPage(this.page);
        return annot;
    }
    /**
     * Returns the position of the first annotation whose text equals name exactly or whose text
     * before its first '(' equals name, or -1. Example with texts Note(1), Stamp: name Note
     * returns 0 through the prefix test, Stamp returns 1, and X returns -1.
     */
    private int indexOfText(String name) {
        Iterator iterator = getList().iterator();
        // i is advanced before each test, so it always holds the position of the item just
        // examined; a full pass without a match leaves it at size - 1, which is why the final
        // check below is needed.
        int i = -1;
        while (iterator.hasNext()) { i++;
            PdfAnnotation a = (PdfAnnotation) iterator.next();
            // an exact match still goes through the check on the last item below
            if (StringUtils2.equalsNullSafe(a.getText(), name)) {
                break;
            }
            // also match the part of the text before the first '('
            if ((a.getText() == null && StringUtils2.equalsNullSafe(a.getText(), "")) == false &&
                    StringUtils2.equalsNullSafe(StringUtils2.splitOnChar(a.getText(), '(')[0], name))
            {
                // A prefix match returns at once, so with name Note an earlier Note(1) is found
                // before a later annotation whose text is exactly Note.
                return i;
            }
        }
        // Both a break on an exact match and a pass with no match can leave i at the last
        // position; this test tells them apart by comparing the last item's text with name.
        // Example with texts Note(1), Stamp: name X ends with i = 1 and Stamp differs, giving -1;
        // name Stamp breaks at 1 and returns 1.
        return
                (i == getList().size() - 1) &&
                        (StringUtils2.equalsNullSafe(TypeUtil.cast(getList().get_Item(getList().size() - 1), PdfAnnotationWidget.class).getText(), name) == false)
                        ? -1 : i;
    }

    /**
     * Used for WEB_LINK; takes only the Contents text, not the rectangle.
     */
    private PdfAnnotation createWebLinkAnnotation(PdfDictionary5 dic,
                                                  PdfDocumentWriter2 writer,
                                                  String text) {
        PdfAnnotation annot = new PdfTextWebLinkAnnotationWidget( dic, writer, text);
        annot.bindPage(this.page);
        return annot;
    }

    /**
     * Used for DOCUMENT_LINK; the page is passed to the constructor as well as bound afterwards.
     */
    private PdfAnnotation createDocumentLinkAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 resolver, PdfRectangle2 rect)
    {
        PdfAnnotation annot = new PdfDocumentLinkAnnotationWidget(dic, resolver, PdfRectangle2.toRectangle(rect), this.page);
        annot.bindPage(this.page);
        return annot;
    }

    /**
     * Same construction as the other markup helpers: a new PdfTextMarkupAnnotation bound to the
     * page.
     */
    private PdfAnnotation createBlankMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 resolver)
    {
        PdfAnnotation markup = new PdfTextMarkupAnnotation();
        markup.bindPage(this.page);
        return markup;
    }
    /**
     * Used for URI; value is the Contents text from createAnnotation.
     */
    private PdfAnnotation createUriWidget(PdfDictionary5 dic,
                                          PdfDocumentWriter2 writer,
                                          PdfRectangle2 rect,
                                          String value)
    {
        PdfAnnotationWidget a = new PdfUriAnnotationWidget(dic, writer, PdfRectangle2.toRectangle(rect), value);
        a.bindPage(this.page);
        return a;
    }

    /**
     * Used for RUBBER_STAMP; the widget is built from the dictionary, resolver and Contents text.
     */
    private PdfAnnotation createRubberStampAnnotation(PdfDictionary5 dic,
                                                      PdfDocumentWriter2 writer,
                                                      PdfRectangle2 rect,
                                                      String text)
    {
        PdfAnnotation annotation = new PdfRubberStampAnnotationWidget(dic, writer, text);
        annotation.bindPage(this.page);
        return annotation;
    }

    /**
     * Throws IllegalArgumentException, with a resource message, when isTextUnique finds an
     * annotation whose text equals the given one.
     */
    private void ensureUniqueText(String text) {
        if (!isTextUnique(text)) {
            throw new IllegalArgumentException(JpegBlock.decode(""));
        }
    }

    /**
     * Used for NOTE; like the other markup helpers it returns a fresh PdfTextMarkupAnnotation
     * bound to the page.
     */
    private PdfAnnotation createNoteMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 resolver)
    {
        PdfAnnotation markupAnnotation = new PdfTextMarkupAnnotation();
        markupAnnotation.bindPage(this.page);
        return markupAnnotation;
    }

    /**
     * Used for LINE; receives the converted rectangle and the Contents text.
     */
    private PdfAnnotation createLineWidget(PdfDictionary5 dic, PdfDocumentWriter2 writer, PdfRectangle2 rect, String text)
    {
        PdfAnnotationWidget annotation = new PdfLineAnnotationWidget(dic, writer, PdfRectangle2.toRectangle(rect), text);
        annotation.bindPage(this.page);
        return annotation;
    }

    /**
     * Used for UNDERLINE_MARKUP.
     */
    private PdfAnnotation createUnderlineMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 writer)
    {
        PdfAnnotation markup = new PdfTextMarkupAnnotation();
        markup.bindPage(this.page);
        return markup;
    }

    /**
     * Used for SQUIGGLY_MARKUP.
     */
    private PdfAnnotation createSquigglyMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 writer)
    {
        PdfAnnotation markup = new PdfTextMarkupAnnotation();
        markup.bindPage(this.page);
        return markup;
    }
    /**
     * Used for THREE_D; Pdf3DAnnotation receives the dictionary and resolver directly.
     */
    private PdfAnnotation create3DAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 resovler)
    {
        PdfAnnotation annotation = new Pdf3DAnnotation(dic, resovler);
        annotation.bindPage(this.page);
        return annotation;
    }

    /**
     * Used for HIGHLIGHT_MARKUP.
     */
    private PdfAnnotation createHighlightMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 writer)
    {
        PdfAnnotation markup = new PdfTextMarkupAnnotation();
        markup.bindPage(this.page);
        return markup;
    }

    /**
     * Used for STRIKEOUT_MARKUP.
     */
    private PdfAnnotation createStrikeoutMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 writer)
    {
        PdfAnnotation a = new PdfTextMarkupAnnotation();
        a.bindPage(this.page);
        return a;
    }

    /**
     * Used for SOUND; the widget gets the annotation dictionary and the converted rectangle.
     */
    private PdfAnnotation createSoundWidget(PdfDictionary5 dic, PdfDocumentWriter2 writer, PdfRectangle2 rect)
    {
        PdfAnnotationWidget annotation = new PdfSoundAnnotationWidget(dic, writer, PdfRectangle2.toRectangle(rect));
        annotation.bindPage(this.page);
        return annotation;
    }

    /**
     * Used for CARET.
     */
    private PdfAnnotation createCaretMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 writer)
    {
        PdfAnnotation markup = new PdfTextMarkupAnnotation();
        markup.bindPage(this.page);
        return markup;
    }
    /**
     * Used for POLYGON; only the dictionary and resolver are passed, no rectangle or text.
     */
    private PdfAnnotation createPolygonWidget(PdfDictionary5 dic, PdfDocumentWriter2 resolver)
    {
        PdfAnnotationWidget a = new PdfPolygonAnnotationWidget(dic, resolver);
        a.bindPage(this.page);
        return a;
    }
    /**
     * Used for REDACT.
     */
    private PdfAnnotation createRedactMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 writer) {
        PdfAnnotation markup = new PdfTextMarkupAnnotation();
        markup.bindPage(this.page);
        return markup;
    }

    /**
     * Turns the index-th pending dictionary of the page into an annotation object. Returns null
     * when the dictionary has no Rect array or when no switch branch builds an object.
     */
    private PdfAnnotation createAnnotation(int index) {
        PdfAnnotation annotation = null;
        PdfDictionary5 dic = TypeUtil.cast(this.page.getPendingItems().get_Item(index), PdfDictionary5.class);
        PdfDocumentWriter2 writer = this.page.getObjectResolver();
        PdfArray2 rectArray;
        // Subtype is fetched through PdfAnnotationWidget.resolveEntry and must be a PdfName; any
        // other value is cast to null, and resolveAnnotationType then returns NONE, which reaches
        // the default branch and leaves annotation null.
        AnnotationType type = resolveAnnotationType(TypeUtil.cast(PdfAnnotationWidget.resolveEntry(dic, writer, "Subtype", true), PdfName.class), dic, writer);
        // Rect may be stored indirectly, so it is dereferenced before the cast; a value that is
        // not an array sends the whole dictionary to the else branch.
        rectArray = TypeUtil.cast(PdfDocumentWriter2.dereference(dic.getObject("Rect")), PdfArray2.class);
        PdfRectangle2 rect;
        if (rectArray != null) {
            rect = rectArray.toRect();
            // Contents defaults to the empty string; a PdfString supplies its text, a PdfName
            // supplies its name, and any other object type leaves the text empty.
            String text = "";
            if (dic.containsKey("Contents")) {
                PdfObject3 encodstringObje = dic.getObject("Contents");
                if (encodstringObje instanceof PdfString) {
                    text = TypeUtil.cast(encodstringObje, PdfString.class).getText();
                } else if (encodstringObje instanceof PdfName) {
                    text = TypeUtil.cast(encodstringObje, PdfName.class).getName();
                }
            }
            // Each case picks one create helper. Only some helpers receive rect or text; the rest
            // get just the dictionary and resolver.
            switch (type) {
                case TEXT:
                    annotation = createTextWidget(dic, writer, rect, text);
                    break;
                case FILE_LINK:
                    // FILE_LINK tries two sources for the file name: an indirect reference in the
                    // annotation dictionary, otherwise an action dictionary stored under a key.
                    // Branches that find neither end with annotation still null.
                    PdfReference2 origRef = TypeUtil.cast(dic.getObject(""), PdfReference2.class);
                    if (origRef != null) {
                        // The referenced dictionary's entry is dereferenced to reach the file
                        // specification; when that is not a dictionary, the referenced dictionary
                        // itself is searched.
                        PdfDictionary5 fs_dic = TypeUtil.cast(PdfDocumentWriter2.dereference(TypeUtil.cast(origRef.getReferencedObject(), PdfDictionary5.class).getObject("")), PdfDictionary5.class);
                        if (fs_dic == null) {
                            fs_dic = TypeUtil.cast(origRef.getReferencedObject(), PdfDictionary5.class);
                        }
                        if (fs_dic.containsKey("")) {
                            // The file name may be a direct string or a reference to one; either
                            // way its text is passed on. Two keys are tried in order, and when
                            // neither is present no annotation is made.
                            annotation = createFileLinkAnnotation(dic, writer, rect, (fs_dic.getObject("") instanceof PdfString ? TypeUtil.cast(fs_dic.getObject(""), PdfString.class) : TypeUtil.cast(TypeUtil.cast(fs_dic.getObject(""), PdfReference2.class).getReferencedObject(), PdfString.class)).getText().toString());
                            break;
                        } else if (fs_dic.containsKey("")) {
                            annotation = createFileLinkAnnotation(dic, writer, rect, (fs_dic.getObject("") instanceof PdfString ? TypeUtil.cast(fs_dic.getObject(""), PdfString.class) : TypeUtil.cast(TypeUtil.cast(fs_dic.getObject(""), PdfReference2.class).getReferencedObject(), PdfString.class)).getText().toString());
                            break;
                        } else {
                            break;
                        }
                    } else if (dic.containsKey("")) {
                        // The action's file entry may be an inline dictionary or a reference. Any
                        // other form makes the action dictionary itself the place where the name
                        // is searched.
                        PdfDictionary5 action_dic = TypeUtil.cast(dic.getObject(""), PdfDictionary5.class);
                        if (action_dic.containsKey("")) {
                            PdfDictionary5 fs_dic;
                            if (action_dic.getObject("") instanceof PdfDictionary5) {
                                fs_dic = TypeUtil.cast(PdfDocumentWriter2.dereference(action_dic.getObject("")), PdfDictionary5.class);
                            } else if (action_dic.getObject("") instanceof PdfReference2) {
                                fs_dic = TypeUtil.cast(TypeUtil.cast(action_dic.getObject(""), PdfReference2.class).getReferencedObject(), PdfDictionary5.class);
                            } else {
                                fs_dic = action_dic;
                            }
                            // When the first name entry is not a string and a second key exists,
                            // that key is read instead, again accepting a direct string or a
                            // reference.
                            PdfString fileNameObj = TypeUtil.cast(fs_dic.getObject(""), PdfString.class);
                            PdfString representationObj = fileNameObj;
                            if (fileNameObj == null && fs_dic.containsKey("")) {
                                if (fs_dic.getObject("") instanceof PdfString) {
                                    representationObj = TypeUtil.cast(fs_dic.getObject(""), PdfString.class);
                                } else {
                                    representationObj = TypeUtil.cast(TypeUtil.cast(fs_dic.getObject(""), PdfReference2.class).getReferencedObject(), PdfString.class);
                                }
                            }
                            annotation = createFileLinkAnnotation(dic, writer, rect, representationObj.getText().toString());
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                case WEB_LINK:
                    annotation = createWebLinkAnnotation(dic, writer, text);
                    break;
                case ATTACHMENT:
                    // The embedded file name is read two dereferences deep from the annotation
                    // dictionary; a missing string gives an empty name.
                    PdfString embeddedNameObj = TypeUtil.cast(PdfDocumentWriter2.dereference(TypeUtil.cast(PdfDocumentWriter2.dereference(dic.getObject("")), PdfDictionary5.class).getObject("")), PdfString.class);
                    String fileName = embeddedNameObj != null ? embeddedNameObj.getText() : "";
                    annotation = createAttachmentWidget(dic, writer, rect, fileName);
                    break;
                case SOUND:
                    PdfDictionary5 soundDict = TypeUtil.cast(PdfDocumentWriter2.dereference(dic.getObject("Sound")), PdfDictionary5.class);
                    annotation = createSoundWidget(dic, writer, rect);
                    break;
                case TEXT_MARKUP:
                    annotation = createTextMarkupAnnotation(dic, writer, rect);
                    break;
                case DOCUMENT_LINK:
                    annotation = createDocumentLinkAnnotation(dic, writer, rect);
                    break;
                case FILE_LINK_WIDGET:
                    // The name comes from a nested dictionary chain, and substring(1) drops its
                    // first character before it is passed to the widget.
                    String fileAttachmentName = (dic.containsKey("") ? (PdfString) TypeUtil.cast(TypeUtil.cast(PdfDocumentWriter2.dereference(TypeUtil.cast(PdfDocumentWriter2.dereference(dic.getObject("")), PdfDictionary5.class).getObject("")), PdfDictionary5.class).getObject(""), PdfString.class) : null).getText().substring(1);
                    annotation = createFileLinkWidget(dic, writer, rect, fileAttachmentName);
                    break;
                case URI:
                    annotation = createUriWidget(dic, writer, rect, text);
                    break;
                case FREE_TEXT:
                    annotation = createFreeTextWidget(dic, writer);
                    break;
                case SQUARE:
                    annotation = createSquareMarkupAnnotation(dic, writer);
                    break;
                case POLYGON:
                    annotation = createPolygonWidget(dic, writer);
                    break;
                case POLYLINE:
                    annotation = createPolyLineWidget(dic, writer);
                    break;
                case LINE:
                    annotation = createLineWidget(dic, writer, rect, text);
                    break;
                // These four subtypes fall through to one shared widget helper.
                case Highlight:
                case Squiggly:
                case STRIKEOUT_WIDGET:
                case Underline:
                    annotation = createTextMarkupWidget(dic, writer, rect);
                    break;
                case NOTE:
                    annotation = createNoteMarkupAnnotation(dic, writer);
                    break;
                case POPUP:
                    annotation = createPopupWidget(dic, writer, rect, text);
                    break;
                case RUBBER_STAMP:
                    annotation = createRubberStampAnnotation(dic, writer, rect, text);
                    break;
                case STRIKEOUT_MARKUP:
                    annotation = createStrikeoutMarkupAnnotation(dic, writer);
                    break;
                case UNDERLINE_MARKUP:
                    annotation = createUnderlineMarkupAnnotation(dic, writer);
                    break;
                case HIGHLIGHT_MARKUP:
                    annotation = createHighlightMarkupAnnotation(dic, writer);
                    break;
                case SQUIGGLY_MARKUP:
                    annotation = createSquigglyMarkupAnnotation(dic, writer);
                    break;
                case CARET:
                    annotation = createCaretMarkupAnnotation(dic, writer);
                    break;
                case WATERMARK:
                    annotation = createWatermarkWidget(dic, writer, rect);
                    break;
                case CUSTOM:
                    annotation = createCustomAnnotation(dic, writer);
                    break;
                case REDACT:
                    annotation = createRedactMarkupAnnotation(dic, writer);
                    break;
                case THREE_D:
                    annotation = create3DAnnotation(dic, writer);
                    break;
                default:
                    break;
            }

            // Only widget results get a PageAnnotationListener tied to this collection; other
            // annotation types and null results get none.
            PdfAnnotationWidget a = TypeUtil.cast(annotation, PdfAnnotationWidget.class);
            if (a != null) {
                PageAnnotationListener annotationListener = new PageAnnotationListener(this);
                a.listeners.add(annotationListener);
            }
        } else {
            annotation = null;
        }
        return annotation;
    }

    private PdfAnnotation createSquareMarkupAnnotation(PdfDictionary5 dic, PdfDocumentWriter2 writer)
    {
        PdfAnnotation markup = new PdfTextMarkupAnnotation();
        markup.bindPage(this.page);
        return markup;
    }
    private PdfAnnotation createTextWidget(PdfDictionary5 dic, PdfDocumentWriter2 writer, PdfRectangle2 rect, String text)
    {
        PdfAnnotationWidget textWidget = new PdfTextAnnotationWidget(dic, writer, rect, text);
        textWidget.bindPage(this.page);
        return textWidget;
    }

    private PdfAnnotation createAttachmentWidget(PdfDictionary5 dic,
                                                 PdfDocumentWriter2 writer,
                                                 PdfRectangle2 rect,
                                                 String text)
    {
        PdfAnnotationWidget annotation = new PdfAttachmentAnnotationWidget(dic, writer, rect, text);
        annotation.bindPage(this.page);
        return annotation;
    }
    /**
     * Maps a Subtype name to an AnnotationType by its position in annotationTypeNames. A null
     * subtype, an index with no case label, and the entry at 4 without a recognised action all
     * yield NONE.
     */
    private AnnotationType resolveAnnotationType( PdfName subtype, PdfDictionary5 dictionary, PdfDocumentWriter2 objectResolver)
    {
        AnnotationType type;
        if (subtype == null) {
            type = AnnotationType.NONE;
        } else {
            String name = subtype.getName();
            type = AnnotationType.NONE;
            PdfNumber2 widgetTypeKey = TypeUtil.cast(PdfAnnotationWidget.resolveEntry(dictionary, objectResolver, "Subtype", true), PdfNumber2.class);
            if (widgetTypeKey != null) {
                widgetTypeKey.getValue();
            }
            // The name is lowercased before the lookup, and each matched position picks one type.
            // Position 17 has no label in this switch, so it also leaves NONE.
            switch (annotationTypeNames.indexOf(name.toLowerCase())) {
                case 0:
                    type = AnnotationType.THREE_D;
                    break;
                case 1:
                    type = AnnotationType.SOUND;
                    break;
                case 2:
                    type = AnnotationType.TEXT;
                    break;
                case 3:
                    type = AnnotationType.POPUP;
                    break;
                case 4:
                    // For the entry at 4 the action dictionary decides the type: its name entry is
                    // compared with URI and Launch, and other action names leave NONE.
                    if (dictionary.containsKey("")) {
                        PdfName act = TypeUtil.cast(TypeUtil.cast(PdfDocumentWriter2.dereference(dictionary.getObject("")), PdfDictionary5.class).getObject(""), PdfName.class);
                        PdfArray2 borderArray = TypeUtil.cast(dictionary.getObject("Border"), PdfArray2.class);
                        boolean borderZero = isBorderZero(borderArray);
                        // a URI action without a visible border becomes a web link
                        if ("URI".equals(act.getName().toString())) {
                            // Example: a Border array of 0 0 1 makes isBorderZero false and gives
                            // URI, while 0 0 0 gives WEB_LINK.
                            if (!borderZero) {
                                type = AnnotationType.URI;
                            } else {
                                type = AnnotationType.WEB_LINK;
                            }
                        } else if ("Launch".equals(act.getName().toString())) {
                            type = AnnotationType.FILE_LINK;
                        }
                    } else {
                        // Without the action key, the raw Subtype is looked up again without
                        // lowercasing, and only position 17 maps to DOCUMENT_LINK.
                        PdfName keyObj = TypeUtil.cast(dictionary.getObject("Subtype"), PdfName.class);
                        switch (annotationTypeNames.indexOf(keyObj.getName().toString())) {
                            case 17:
                                type = AnnotationType.DOCUMENT_LINK;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 5:
                    type = AnnotationType.ATTACHMENT;
                    break;
                case 6:
                    type = AnnotationType.LINE;
                    break;
                case 7:
                    type = AnnotationType.CUSTOM;
                    break;
                case 8:
                    type = AnnotationType.Highlight;
                    break;
                case 9:
                    type = AnnotationType.Underline;
                    break;
                case 10:
                    type = AnnotationType.STRIKEOUT_WIDGET;
                    break;
                case 11:
                    type = AnnotationType.Squiggly;
                    break;
                case 12:
                    type = AnnotationType.RUBBER_STAMP;
                    break;
                case 13:
                    type = AnnotationType.FREE_TEXT;
                    break;
                case 14:
                    type = AnnotationType.CARET;
                    break;
                case 15:
                    type = AnnotationType.POLYGON;
                    break;
                case 16:
                    type = AnnotationType.POLYLINE;
                    break;
                case 18:
                    type = AnnotationType.WATERMARK;
                    break;
            }
        }
        return type;

    }
    /**
     * Used for POLYLINE; wraps the dictionary in LineEndingPolyLineWrapper and binds it to the
     * page.
     */
    private PdfAnnotation createPolyLineWidget(PdfDictionary5 dic, PdfDocumentWriter2 writer)
    {
        PdfAnnotationWidget a = new LineEndingPolyLineWrapper(dic, writer);
        a.bindPage(this.page);
        return a;
    }

    /**
     * Returns true only when the array exists and every number in it, including numbers in a
     * nested array, is at most zero; a null array gives false. Example: 0 0 0 gives true, 0 0 1
     * returns false at the third item, and 0 0 0 [3 2] returns false inside the nested array.
     */
    public boolean isBorderZero(PdfArray2 borderArray) {
        boolean zeroBorder = false;

        if (borderArray != null) {
            for (int i = 0; i < borderArray.size(); i++) {
                if (borderArray.getItem(i) instanceof PdfArray2) {
                    PdfArray2 array = TypeUtil.cast(borderArray.getItem(i), PdfArray2.class);
                    for (int j = 0; j < array.size(); j++) {
                        if (TypeUtil.cast(array.getItem(j), PdfNumber2.class).getValue() > 0) {
                            return zeroBorder;
                        }
                    }
                } else {
                    if (TypeUtil.cast(borderArray.getItem(i), PdfNumber2.class).getValue() > 0) {
                        return zeroBorder;
                    }
                }
            }
            // Reached only when no item was positive; an empty array also lands here and counts as
            // a zero border.
            zeroBorder = true;
        }
        return zeroBorder;
    }
    /**
     * Scans the list linearly and returns false at the first annotation whose text equals the
     * given text under equalsNullSafe; an empty collection gives true.
     */
    public boolean isTextUnique(String text) {
        Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            if (StringUtils2.equalsNullSafe(((PdfAnnotation) iterator.next()).getText(), text)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null text throws NullPointerException and empty text throws IllegalArgumentException before
     * any search. A -1 from indexOfText becomes IllegalArgumentException, so callers receive
     * either an annotation or an exception.
     */
    public PdfAnnotation getByText(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (StringUtils2.equalsNullSafe(text, "")) {
            throw new IllegalArgumentException(JpegBlock.decode(""));
        }

        int index = indexOfText(text);
        if (index == -1) {
            throw new IllegalArgumentException(StringResources.getString(""));
        }

        return get(index);
    }

    public String makeUniqueText(String text) {
        // Texts are copied into a list first so that indexOf can test each candidate against every
        // current annotation text.
        List texts = new List();
        Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            texts.add(((PdfAnnotation) iterator.next()).getText());
        }

        // append a counter until the text is not used yet
        String n = text;
        // The first candidate is text itself, then text followed by 0, 1, and so on. Example: with
        // Note and Note0 present, both are rejected and Note1 is returned.
        for (int i = 0; texts.indexOf(n) != -1; n = text + i++);

        return n;
    }

    @Override
    public void removeAt(int index) {
        if ((index < 0) || (index > getList().size())) {
            throw new IndexOutOfBoundsException();
        }
        PdfAnnotation markupAnnotation = TypeUtil.cast(getList().get_Item(index), PdfAnnotation.class);
        // Widgets and text markup annotations are handed to page.addAnnotation before the
        // inherited removal; other annotation types are only removed from the list.
        if (markupAnnotation instanceof PdfAnnotationWidget || markupAnnotation instanceof PdfTextMarkupAnnotation) {
            this.page.addAnnotation(markupAnnotation);
        }
        super.removeAt(index);
    }

    public PdfPageBase getPage() {
        return this.page;
    }

    @Override
    public int add(PdfAnnotation annotation) {
        if (annotation == null) {
            throw new NullPointerException("annotation");
        }
        if (annotation instanceof PdfTextMarkupAnnotation) {
            // Text markup annotations get page.getSize() as their page index before they are
            // added.
            TypeUtil.cast(annotation, PdfTextMarkupAnnotation.class).setPageIndex(page.getSize());
        }
        int result = 0;
        // Any exception from addInternal is printed and swallowed, so the method then returns the
        // initial 0.
        try {
            result = addInternal(annotation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int addInternal(PdfAnnotation annotation) {
        if (annotation == null) {
            throw new NullPointerException("annotation");
        }
        // Binding comes first, so the annotation refers to this page before its reference is
        // stored in the page dictionary.
        annotation.bindPage(this.page);
        PdfArray2 annotArray = null;
        // The existing Annots entry may be a reference, so it is resolved through the page's
        // object resolver; when the key is absent, a new array is created here and stored below.
        if (this.page.getPageDictionary().containsKey("Annots")) {
            try {
                annotArray = TypeUtil.cast(page.getObjectResolver().resolveObject(this.page.getPageDictionary().getObject("Annots")), PdfArray2.class);
            } catch (Exception eex) {
                eex.printStackTrace();
            }
        } else {
            annotArray = new PdfArray2();
        }
        // A reference is appended only when an equal one is not already in the array, so adding
        // one annotation twice leaves a single entry in Annots.
        if (!annotArray.contains(new PdfReference2(annotation))) {
            annotArray.add(new PdfReference2(annotation));
            this.page.getPageDictionary().put("Annots", annotArray);
        }
        // The returned index comes from the inherited list; the annotation dictionary is marked
        // modified after the list has been updated.
        int index = super.addInternal(annotation);
        annotation.getDictionary().markModified();
        return index;
    }

    @Override
    public void insertInternal(int index, PdfAnnotation annotation) {
        // index may equal the list size, which inserts at the end.
        if ((index < 0) || (index > getList().size())) {
            throw new IndexOutOfBoundsException();
        }
        if (annotation == null) {
            throw new NullPointerException("annotation");
        }
        annotation.bindPage(this.page);
        PdfArray2 annotArray = null;
        // Only non-widget annotations get a reference inserted into Annots, at the same index as
        // in the list; widgets go into the list alone.
        if (!(annotation instanceof PdfAnnotationWidget)) {
            if (this.page.getPageDictionary().containsKey("Annots")) {
                try {
                    annotArray = TypeUtil.cast(page.getObjectResolver().resolveObject(this.page.getPageDictionary().getObject("Annots")), PdfArray2.class);
                } catch (Exception eex) {
                    eex.printStackTrace();
                }
            } else {
                annotArray = new PdfArray2();
            }
            annotArray.insert(index, new PdfReference2(annotation));

            this.page.getPageDictionary().put("Annots", annotArray);
        }
        super.insertInternal(index, annotation);
    }

    @Override
    public PdfAnnotation get(int index) {
        int count = getList().size();
        // Throws IndexOutOfBoundsException when index is at or past the current size; otherwise
        // the stored item is returned cast to PdfAnnotation.
        if ((count < 0) || (index >= count)) {
            throw new IndexOutOfBoundsException("index");
        }

        PdfAnnotation a = TypeUtil.cast(getList().get_Item(index), PdfAnnotation.class);
        PdfAnnotationWidget widget = TypeUtil.cast(a, PdfAnnotationWidget.class);
        return a;
    }

    @Override
    public void removeItem(PdfAnnotation annotation) {
        if (annotation == null) {
            throw new NullPointerException("annotation");
        }
        // Every annotation, whatever its type, is passed to page.addAnnotation before the
        // inherited removal. removeAt does this only for widgets and text markup annotations.
        this.page.addAnnotation(annotation);
        super.removeItem(annotation);
    }

    @Override
    public void clearWidgets() {
        // Passes each widget in the list to page.addAnnotation. Non-widget items are skipped, and
        // this method itself does not change the list.
        int count = getList().size();
        for (int i = 0; i < count; i++) {
            PdfAnnotationWidget widget = TypeUtil.cast(getList().get_Item(i), PdfAnnotationWidget.class);
            if (widget != null) {
                this.page.addAnnotation(widget);
            }
        }
    }

    /**
     * Only replaces the field; annotations already in the list are not rebound here.
     */
    public void setPage(PdfPageBase value) {
        this.page = value;
    }
}
