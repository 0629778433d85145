/*
 * Keeps the ordered list of layers for one page and keeps the page's content-stream array in step
 * with it. Adding, inserting, replacing or removing a layer also adds, inserts or removes a
 * reference to that layer in the page contents. For a loaded page widget, the constructor turns
 * each existing content stream into a layer and wraps the whole sequence in a graphics-state pair.
 * New layers are registered as optional content in one of two places: the catalog and counter
 * arrays of a newly created document, or the optional content manager of a loaded document. Hiding
 * a layer filters tagged operator blocks out of loaded layers, drops layers left empty and cleans
 * up resource and manager entries.
 */
package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.ContentOperator2;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.KeywordTable;
import com.spire.pdf.packages.LayerGroup2;
import com.spire.pdf.packages.LiteralDecoder;
import com.spire.pdf.packages.OptionalContentManager;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TextDecoder2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Iterator;

public class PdfPageLayerCollection extends PdfCollection
{
    /**
     * Page that owns these layers; every contents-array edit in this class goes through its
     * getOrCreateContents.
     */
    private PdfPageBase page;
    /**
     * Chooses the branch in createLayerResource. False starts a new top-level entry and turns the
     * layer's autoFlush off. True nests the layer in the current attachmentEntries array and turns
     * autoFlush on.
     */
    public boolean prepend = false;
    /**
     * Size of the contents array recorded right after the non-prepend branch appends its marker
     * stream, so lastLayerIndex-1 is that marker's position at that moment.
     */
    private int lastLayerIndex = 0;

    // Content stream operators, looked up by their position in this table.
    private static final KeywordTable operatorTable =
        new KeywordTable("", "", "", "", "",
            "", "", TextDecoder2.decode(""), "", "",
            LiteralDecoder.decode(""), "", "", "", "",
            "", "", "", TextDecoder2.decode(""));

    /**
     * Rejects a null page; only a PdfPageWidget page has its existing streams loaded as layers, so
     * other pages start with an empty collection.
     */
    public PdfPageLayerCollection(PdfPageBase pageBase)
    {
        if (pageBase == null)
            throw new NullPointerException("");

        page = pageBase;
        PdfPageWidget pageWidget = TypeUtil.tryCast(pageBase, PdfPageWidget.class);
        if (pageWidget != null)
            loadLayers(pageWidget);
    }

    /**
     * Wraps the layer in a fresh PdfReference2 and asks the page contents to remove it; callers
     * remove the list entry themselves.
     */
    private void removeLayerContent(PdfPageLayer layer)
    {
        if (layer == null)
            throw new NullPointerException(TextDecoder2.decode(""));

        PdfReference2 cacheKey = new PdfReference2(layer);
        page.getOrCreateContents().remove(cacheKey);
    }

    /**
     * Collects the new document's shared arrays into one dictionary; the array under OFF is the
     * one createLayerResource fills with hidden layers. It is reached only from registerLayer's
     * new-page, new-document branch.
     */
    private PdfObject3 buildLayerProperties(PdfPageLayer pdfPageLayer)
    {
        PdfNewPage pdfNewPage = TypeUtil.tryCast(page, PdfNewPage.class);
        PdfDictionary5 layerDictionary = new PdfDictionary5();
        PdfString pdfString = new PdfString(LiteralDecoder.decode(""));
        layerDictionary.setItem("", pdfString);
        PdfArray2 layerOrder = TypeUtil.tryCast(pdfNewPage.getDocument(), PdfNewDocument.class).documentInfoEntries;
        layerDictionary.setItem("", layerOrder);
        PdfArray2 customLayerRefs = TypeUtil.tryCast(pdfNewPage.getDocument(), PdfNewDocument.class).outputIntents;
        layerDictionary.setItem("", customLayerRefs);
        PdfArray2 defaultLayerRefs = TypeUtil.tryCast(pdfNewPage.getDocument(), PdfNewDocument.class).namedDestinations;
        layerDictionary.setItem("OFF", defaultLayerRefs);

        return layerDictionary;
    }

    /**
     * Uses the layer-list index as the contents index, so list and contents line up only while
     * both hold the same entries in the same order.
     */
    private void insertLayerContent(int i, PdfPageLayer layer)
    {
        if (layer == null)
            throw new NullPointerException(LiteralDecoder.decode(""));

        PdfReference2 k = new PdfReference2(layer);
        page.getOrCreateContents().insert(i, k);
    }

    /**
     * For a new page in a new document, writes a catalog entry holding the resource and property
     * objects. Otherwise it uses the loaded document's manager: it adds a layer when none has this
     * stream prefix. If one exists and the page is new, it links that group into the page
     * resources under the prefix.
     */
    private void registerLayer(PdfPageLayer pdfPageLayer)
    {
        if (page instanceof PdfNewPage && page.getDocument() instanceof PdfNewDocument)
        {

            PdfNewPage pdfNewPage = TypeUtil.tryCast(page, PdfNewPage.class);
            PdfDictionary5 pageLabelEntry = new PdfDictionary5();
            // Must run before buildLayerProperties, because it inserts this layer's reference into
            // the arrays that buildLayerProperties then places into the dictionary.
            PdfObject3 layerResources = createLayerResource(pdfPageLayer);
            pageLabelEntry.setItem("", layerResources);
            PdfObject3 layerProperties = buildLayerProperties(pdfPageLayer);
            pageLabelEntry.setItem("", layerProperties);
            pdfNewPage.getDocument().getCatalog().setProperty("", pageLabelEntry);
        }
else
        {
            OptionalContentManager optionalContentHelper = TypeUtil.tryCast(page.getDocument(), PdfDocumentWidget.class).getDocumentHelper();

            if (!optionalContentHelper.hasLayer(pdfPageLayer.getStreamPrefix()))
                optionalContentHelper.addLayer(pdfPageLayer.getResourceName(), pdfPageLayer.getStreamPrefix(), pdfPageLayer.getVisible(), pdfPageLayer.getPage());
            else if (page instanceof PdfNewPage)
            {
                LayerGroup2 layerGroup2 = optionalContentHelper.getLayer(pdfPageLayer.getStreamPrefix());
                PdfReference2 reference2 = new PdfReference2(layerGroup2);
                page.getResources().addProperty(pdfPageLayer.getStreamPrefix(), reference2);
            }
        }
    }

    /**
     * Appends at the end no matter what i is; addLayerItem passes the last list index, so list and
     * contents both grow at the tail.
     */
    private void addLayerContent(int i, PdfPageLayer layer)
    {
        if (layer == null)
            throw new NullPointerException(TextDecoder2.decode(""));

        PdfReference2 k = new PdfReference2(layer);
        page.getOrCreateContents().add(k);
    }

    /**
     * Builds an optional-content dictionary from the layer's name, stream prefix and visibility
     * and files its reference in the document's arrays. It then adds a page resource property
     * mapping the prefix to that reference. It returns the whole pageLabelNumbers array, not just
     * this layer's group.
     */
    private PdfObject3 createLayerResource(PdfPageLayer pdfPageLayer)
    {
        PdfNewPage pdfNewPage = TypeUtil.tryCast(page, PdfNewPage.class);
        PdfNewDocument pdfNewDocument = TypeUtil.tryCast(pdfNewPage.getDocument(), PdfNewDocument.class);
        PdfDictionary5 optionalContentGroup = new PdfDictionary5();
        PdfString name = new PdfString(pdfPageLayer.getResourceName());
        optionalContentGroup.setItem("", name);
        PdfName type = new PdfName("");
        optionalContentGroup.setItem("", type);
        PdfName pageLabel = new PdfName(pdfPageLayer.getStreamPrefix());
        optionalContentGroup.setItem("", pageLabel);
        PdfBoolean visible = new PdfBoolean(pdfPageLayer.getVisible());
        optionalContentGroup.setItem("", visible);
        PdfReference2 layerReference = new PdfReference2(optionalContentGroup);
        PdfArray2 layerGroup2 = pdfNewDocument.pageLabelNumbers;
        // layerCount is the insert position, so each group lands after the earlier ones; it is
        // incremented near the end of this method.
        layerGroup2.insert(pdfNewDocument.layerCount, layerReference);
        if (!prepend)
        {
            pdfPageLayer.autoFlush = false;
            // pageCount is non-zero only after prepend-branch calls with no non-prepend call
            // since, because only that branch increments it and this branch resets it.
            if (pdfNewDocument.pageCount > 0)
            {
                // count2 is taken before the removal. With count2 = 5, the entry at
                // lastLayerIndex-1 is removed and four remain. The new stream then goes to index
                // 3, directly before the entry that was last.
                int count2 = page.getOrCreateContents().size();
                page.getOrCreateContents().removeAt(lastLayerIndex-1);
                PdfStream contents3 = new PdfStream();
                contents3.writeBytes(CodePageEncoding.asciiEncoding().encodeString(LiteralDecoder.decode("")));
                PdfReference2 reference2 = new PdfReference2(contents3);
                page.getOrCreateContents().insert(count2-2,reference2);
            }
            // Resets the nested group: a zero count and a fresh attachmentEntries array mean the
            // next prepend layer starts a new nested array.
            pdfNewDocument.pageCount = 0;
            pdfNewDocument.attachmentEntries = new PdfArray2();
            PdfArray2 array = pdfNewDocument.documentInfoEntries;
            array.insert(pdfNewDocument.pageLabelIndex, layerReference);
            pdfNewDocument.pageLabelIndex++;

            appendStateMarker();
            // Recorded after the marker is appended, so the next non-prepend call with pending
            // prepend layers removes from this position.
            lastLayerIndex = page.getOrCreateContents().size();
        }
        else
        {
            // Consecutive prepend layers share one nested array. If it already has members, it was
            // inserted at pageLabelIndex-1 by the previous call. It is removed and reinserted so
            // documentInfoEntries holds it once. Example: the second prepend layer finds pageCount
            // 1, removes that entry, reinserts the grown array and leaves pageCount 2.
            pdfPageLayer.autoFlush = true;
            PdfArray2 nestedLayers = pdfNewDocument.attachmentEntries;
            nestedLayers.insert(pdfNewDocument.pageCount, layerReference);
            if (pdfNewDocument.pageCount != 0)
            {
                PdfArray2 array = pdfNewDocument.documentInfoEntries;
                array.removeAt(pdfNewDocument.pageLabelIndex - 1);
                pdfNewDocument.pageLabelIndex--;
            }
            PdfArray2 array2 = pdfNewDocument.documentInfoEntries;
            array2.insert(pdfNewDocument.pageLabelIndex, nestedLayers);
            pdfNewDocument.pageCount++;
            pdfNewDocument.pageLabelIndex++;

            // This branch does not update lastLayerIndex, so it still points where the last
            // non-prepend call left it.
            appendStateMarker();
        }
        // Visible layers go into outputIntents at sectionIndex and hidden ones into
        // namedDestinations at objectCounter; each counter advances only on its own side.
        if (pdfPageLayer.getVisible())
        {
            PdfArray2 array3 = pdfNewDocument.outputIntents;
            array3.insert(pdfNewDocument.sectionIndex, layerReference);
            pdfNewDocument.sectionIndex++;
        }
        else
        {
            PdfArray2 array4 = pdfNewDocument.namedDestinations;
            array4.insert(pdfNewDocument.objectCounter, layerReference);
            pdfNewDocument.objectCounter++;
        }
        pdfNewDocument.layerCount++;
        pdfNewPage.getResources().addProperty(pdfPageLayer.getStreamPrefix(), layerReference);
        return pdfNewDocument.pageLabelNumbers;
    }

    // Drops the marked-content blocks tagged with the given property name from the loaded layers.
    private void filterLayerOperators(String layerResourceName, boolean hide)
    {

        // Declared outside the layer loop, so an open block carries over and can be closed in a
        // later layer's stream.
        int markedContentDepth = 0;
        int targetDepth = 0;
        boolean discardBlock = false;

        for (int i = 0; i < this.getCount(); i++)
        {
            PdfPageLayer pageLayer = this.getLayer(i);
            // Only loaded layers with parsed content are filtered; layers created in this session
            // are left as they are.
            if (pageLayer.newContent ||
                pageLayer.getContent() == null)
            {
                continue;
            }
            ItemList5 targetItemList = new ItemList5();
            Iterator operators = pageLayer.getContent().iterator();
            for (; ; )
            {

                if (!operators.hasNext())
                {

                    // The layer's content is replaced only when at least one operator was dropped.
                    if (pageLayer.getContent().count() == targetItemList.count())
                        break;
                    pageLayer.setContent(targetItemList);
                    break;
                }

                ContentOperator2 operator2 = (ContentOperator2)operators.next();
                String operatorName = operator2.getOperatorName();
                String[] operands = operator2.getOperands();
                operator2.getArguments();
                // The normalized operator name's position in operatorTable picks the case below.
                int keyCode = operatorTable.indexOf(StringUtils2.normalize(operatorName));
                switch (keyCode)
                {
                    // Depth rises for every opener, even inside a discarded block, so nested pairs
                    // still match. Example: a tagged opener at depth 0 gives depth 1 and
                    // targetDepth 1. A nested opener gives 2; its closer is dropped and returns to
                    // 1. The outer closer matches targetDepth, ends discarding, is itself dropped
                    // and returns to 0.
                    case 0:
                    case 1:
                        ++markedContentDepth;
                        if (!discardBlock && operands.length > 1)
                        {
                            // Compares the second operand, with leading 0x2F characters stripped,
                            // to the property name.
                            String targetName = StringUtils2.trimStart(operands[1], (char)0x2F);
                            if (StringUtils2.equalsOption(layerResourceName, targetName, (short) 1))
                            {

                                discardBlock = true;
                                targetDepth = markedContentDepth;
                            }
                        }
                        if (!discardBlock)
                            targetItemList.add(operator2);
                        break;
                    case 2:
                        // The closer that ends the target block is not kept; closers inside it are
                        // dropped too, and depth always decreases.
                        if (discardBlock && markedContentDepth == targetDepth)
                        {
                            discardBlock = false;
                            targetDepth = -1;

                        }
                        else if (!discardBlock)
                            targetItemList.add(operator2);
                        --markedContentDepth;
                        break;
                    // These operators are dropped inside a target block whether or not hide is
                    // set.
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                        if (!discardBlock)
                            targetItemList.add(operator2);
                        break;
                    // Any other operator is dropped only when it is inside a target block and hide
                    // is true.
                    default:
                        if (!discardBlock || !hide)
                            targetItemList.add(operator2);
                        break;
                }
            }
        }
    }

    /**
     * Resolves each contents entry to a stream, decodes it and wraps it as a loaded layer. An
     * entry that resolves to a non-stream raises PdfParseException. Entries failing for other
     * reasons are skipped without a layer.
     */
    private void loadLayers(PdfPageWidget page)
    {

        if (page == null)
            throw new NullPointerException(LiteralDecoder.decode(""));

        // Reads the field's page, the same object the constructor passed in as this parameter.
        PdfArray2 contentsArray = this.page.getOrCreateContents();

        PdfDocumentWriter2 objectResolver = page.getObjectResolver();

        int index = 0;

        Iterator items = contentsArray.iterator();
        while (items.hasNext())
        {

            // Counts from 1 before resolving, so skipped entries still advance it; the trailing
            // bytes go only to the stream at the array's last position.
            index++;
            PdfObject3 item = (PdfObject3) items.next();

            PdfStream stream;
            try
            {
                stream = TypeUtil.tryCast(objectResolver.resolveObject(item), PdfStream.class);
                if (stream == null)
                {
                    throw new PdfParseException(TextDecoder2.decode(""));
                }
            }
            catch (Exception exception)
            {
                // Only parse failures propagate, with a new message; any other resolution error
                // just skips the entry.
                if (exception instanceof PdfParseException)
                {
                    throw new PdfParseException(LiteralDecoder.decode(""));
                }
                continue;
            }

            // Streams whose filters cannot be applied are skipped.
            try
            {
                stream.applyFilters();
            }
            catch (Exception ignored)
            {
                continue;
            }

            try {
                boolean contents_flag = page.isAutoAdjustContent();
                if (contentsArray.size() > 0)
                {
                    byte[] array_old;
                    byte[] array_new;
                    // Wrap the page content in a q/Q graphics state pair.
                    if (index == 1)
                    {
                        array_old = stream.getRawBytes();
                        // A page whose only stream is empty gets no wrapping at all, and the flag
                        // stays false for the trailing check too.
                        if (contentsArray.size() == 1 && array_old.length == 0)
                            contents_flag = false;
                        if (contents_flag)
                        {
                            array_new = new byte[array_old.length + 2];
                            array_new[0] = 0x71;
                            array_new[1] = 0x0A;
                            System.arraycopy(array_old, 0, array_new, 2, array_old.length);
                            stream.setContent(array_new);
                        }
                    }
                    if (index == contentsArray.size() && contents_flag)
                    {
                        // Re-reads the bytes, so when one stream is both first and last it gets
                        // the prefix and then the suffix.
                        array_old = stream.getRawBytes();
                        array_new = new byte[array_old.length + 2];
                        System.arraycopy(array_old, 0, array_new, 0, array_old.length);

                        array_new[array_new.length-2] = 0x0A;
                        array_new[array_new.length-1] = 0x51;
                        stream.setContent(array_new);
                    }
                }

                PdfPageLayer layer = new PdfPageLayer(page, stream);
                // Marks the layer as loaded; filterLayerOperators and containsLayerNamed treat
                // loaded and new layers differently.
                layer.newContent = false;
                this.getList().add(layer);
            } catch (Exception exception) {
                if (exception instanceof PdfParseException) {
                    throw new PdfParseException(LiteralDecoder.decode(""));
                }
            }
        }


    }

    /**
     * Appends a new fixed-content ASCII stream as the last contents entry; it is not added to the
     * layer list.
     */
    private void appendStateMarker()
    {
        PdfStream contents2 = new PdfStream();
        contents2.writeBytes(CodePageEncoding.asciiEncoding().encodeString(TextDecoder2.decode("")));
        PdfReference2 reference2 = new PdfReference2(contents2);
        page.getOrCreateContents().add(reference2);
    }

    /**
     * Writes every layer's stream in list order, each followed by CRLF. Pages created in this
     * session and streams with a pending filter are written as decoded bytes; other streams have
     * their raw buffer written.
     */
    public void writeLayers(InputSource outputStream)
    {
        PdfPageWidget pdfPage = TypeUtil.tryCast(page, PdfPageWidget.class);
        byte[] bytes1 = PdfString.toByteArray("\r\n");
        int count = getCount();

        for (int i = 0; i < count; i++)
        {
            PdfPageLayer layer = getLayer(i);
            layer.restoreIfSaved();
            PdfStream drawStream = TypeUtil.tryCast(TypeUtil.tryCast(layer,IPdfWrapper.class).getPrimitive(),PdfStream.class);

            if ((page instanceof PdfNewPage) || drawStream.isPendingFilter())
            {
                byte[] bt =drawStream.getDecodedBytes();
                outputStream.write(bt, 0, bt.length);
            }
            else
                drawStream.getBuffer().writeTo(outputStream);

            outputStream.write(bytes1, 0, bytes1.length);
        }
    }

    public boolean containsLayer(PdfPageLayer pdfPageLayer)
    {
        if (pdfPageLayer == null)
            throw new NullPointerException(TextDecoder2.decode(""));

        return getList().contains(pdfPageLayer);
    }

    /**
     * Valid indices are 0 to size-1. The list entry is removed before the contents reference.
     */
    public void removeLayerAt(int index)
    {
        if (index < 0 || index > getList().size() - 1)
            throw new IllegalArgumentException(LiteralDecoder.decode(""));

        PdfPageLayer layer = getLayer(index);
        getList().removeItem(index);
        if (layer != null)
            removeLayerContent(layer);
    }

    /**
     * Works only on loaded documents. It returns a fixed message when the document is not a
     * PdfDocumentWidget or the call succeeds, and a message containing resourceName when the
     * manager has no such layer.
     */
    public String applyLayerState(String resourceName, boolean hide,
                                  boolean removeFromDocument)
    {
        boolean propertyFound;
        if (!(page.getDocument() instanceof PdfDocumentWidget))
        {
            return TextDecoder2.decode("");
        }

        PdfDocumentWidget documentWidget = TypeUtil.tryCast(page.getDocument(),PdfDocumentWidget.class);
        OptionalContentManager layerManager = documentWidget.getDocumentHelper();

        LayerGroup2 layerGroup = layerManager.findLayer(resourceName);
        if (layerGroup != null)
        {
            // The property name comes first from the group, then from the page resource entry
            // referencing the group. Only when both are empty is it searched by resourceName, and
            // then propertyFound is false.
            String propertyName = layerGroup.getName();
            if ("".equals(propertyName))
            {
                propertyName = page.getResources().getPropertyName(new PdfReference2(layerGroup));
            }

            if ("".equals(propertyName))
            {
                propertyName = page.getResources().findPropertyName(resourceName);
                propertyFound = false;
            }
            else
            {
                propertyFound = true;
            }

            Iterator layers = getList().iterator();
            for (; layers.hasNext(); )
            {
                PdfPageLayer layer = (PdfPageLayer) layers.next();
                // Content must be loaded before filtering, since filterLayerOperators skips layers
                // whose content is null.
                layer.loadContent();
            }

            this.filterLayerOperators(propertyName, hide);

            int index = getList().size() - 1;
            // Iterates from the end so removing an empty layer does not shift indices still to be
            // visited.
            for (; index >= 0; --index)
            {
                PdfPageLayer plrTmp = getLayer(index);
                if (plrTmp.isEmpty())
                {
                    removeLayerAt(index);
                }
            }

            // containsLayerNamed counts only layers created in this session, so the property
            // survives only while such a layer still uses the name.
            if (!containsLayerNamed(resourceName))
            {
                page.getResources().removeProperty(propertyName);
            }

            // Removes only the layer's references when removal was asked for and the property name
            // was found directly; otherwise removes the manager's layer.
            if (removeFromDocument && propertyFound)
            {
                layerManager.removeLayerRefs(resourceName);
            }
            else
            {
                layerManager.removeLayer(resourceName);
            }

            return LiteralDecoder.decode("");
        }
        else
        {
            StringBuilder message = new StringBuilder();
            return message.append(LiteralDecoder.decode("")).append(resourceName).append(TextDecoder2.decode("")).toString();
        }
    }

    /**
     * Requires a non-null layer created for this page. Appends it to the list and its reference to
     * the contents, and returns its list index; a collection with two layers returns 2.
     */
    public int addLayerItem(PdfPageLayer pdfPageLayer)
    {
        if (pdfPageLayer == null)
        {
            throw new NullPointerException(TextDecoder2.decode(""));
        }
        if (pdfPageLayer.getPage() != page)
        {
            throw new IllegalArgumentException(LiteralDecoder.decode(""));
        }

        getList().addItem(pdfPageLayer);
        int index = getList().size() - 1;
        addLayerContent(index, pdfPageLayer);
        return index;
    }

    /**
     * Uses an empty stream prefix, so addLayerInternal derives one, and makes the layer visible.
     */
    public PdfPageLayer add(String varName)
    {

        return addLayerInternal(varName, "",true);
    }

    public PdfPageLayer getLayer(int index)
    {
        return TypeUtil.tryCast(getList().get_Item(index), PdfPageLayer.class);
    }

    /**
     * Captures the size once and removes each layer's contents reference before clearing the list
     * in one step.
     */
    public void clearAllLayers()
    {
        int size = getList().size();
        int index = 0;
        while (index < size)
        {
            int next = index + 1;
            PdfPageLayer plrTmp = getLayer(index);
            removeLayerContent(plrTmp);
            index = next;
        }

        getList().clear();
    }


    /**
     * Returns true at the first layer created in this session whose resource name matches; loaded
     * layers never match.
     */
    public boolean containsLayerNamed(String resourceName)
    {
        boolean found = false;

        for (PdfPageLayer layer : (List<PdfPageLayer>) getList()) {

            if (layer.newContent && StringUtils2
                    .equalsOption(resourceName, layer.getResourceName(), (short) 1)) {
                found = true;
                break;
            }
        }

        return found;
    }

    public PdfPageLayer addLayer(String resourceName, boolean visible)
    {

        return addLayerInternal(resourceName, "",visible);
    }

    /**
     * Adds an unnamed layer to the list and contents without registerLayer, so no optional-content
     * entry is created.
     */
    public PdfPageLayer createLayer()
    {
        PdfPageLayer pdfLayer = new PdfPageLayer(page);
        pdfLayer.setResourceName("");
        this.addLayerItem(pdfLayer);
        return pdfLayer;
    }

    public void removeLayer(PdfPageLayer pdfPageLayer)
    {
        if (pdfPageLayer == null)
            throw new NullPointerException(TextDecoder2.decode(""));

        // The list entry is removed first, then the contents reference.
        getList().removeItem(pdfPageLayer);
        removeLayerContent(pdfPageLayer);
    }

    /**
     * Hides and removes from the document in one step; the returned string is applyLayerState's
     * status message.
     */
    public String hideLayer(String layerName)
    {
        return applyLayerState(layerName, true, true);
    }

    /**
     * Only the lower bound is checked here; the upper bound is left to insertItem. The reference
     * is inserted at the same contents index.
     */
    public void insertLayer(int index, PdfPageLayer pdfPageLayer)
    {

        if (index < 0)
            throw new IllegalArgumentException(TextDecoder2.decode(""));

        if (pdfPageLayer == null)
            throw new NullPointerException(LiteralDecoder.decode(""));

        if (pdfPageLayer.getPage() != page)
            throw new IllegalArgumentException(TextDecoder2.decode(""));

        getList().insertItem(index, pdfPageLayer);
        insertLayerContent(index, pdfPageLayer);
    }

    /**
     * Stream prefix resolution: a caller's non-empty prefix is kept. Otherwise a loaded document
     * supplies the manager's layer name for resourceName. If still empty, a fixed prefix is joined
     * to the name without spaces, e.g. My Layer becomes the prefix plus MyLayer. addLayerItem runs
     * before registerLayer, so the new reference is already last when createLayerResource reorders
     * the contents.
     */
    public PdfPageLayer addLayerInternal(String resourceName, String streamPrefix,boolean visible)
    {
        if (page.getDocument() instanceof PdfDocumentWidget &&
        (streamPrefix == null || "".equals(streamPrefix)))
        {
            PdfDocumentWidget pdfDocument = TypeUtil.tryCast(page.getDocument(),PdfDocumentWidget.class);
            OptionalContentManager optionalContentHelper = pdfDocument.getDocumentHelper();

            String layerName = optionalContentHelper.getLayerName(resourceName);

            if (!"".equals(layerName))
                streamPrefix = layerName;
        }

        if (streamPrefix == null || "".equals(streamPrefix))
        {
            String compactName = resourceName.replace(" ", "");
            streamPrefix = new StringBuilder().insert(0, LiteralDecoder.decode("")).append(compactName).toString();
        }

        PdfPageLayer pdfLayer = new PdfPageLayer(page);
        pdfLayer.setResourceName(resourceName);
        pdfLayer.setVisible(visible);
        pdfLayer.setStreamPrefix(streamPrefix);
        addLayerItem(pdfLayer);
        registerLayer(pdfLayer);
        return pdfLayer;
    }

    public int indexOfLayer(PdfPageLayer pdfPageLayer)
    {
        if (pdfPageLayer == null)
            throw new NullPointerException(LiteralDecoder.decode(""));

        return getList().indexOf(pdfPageLayer);
    }

    /**
     * Removes the old layer's contents reference, replaces the list entry, then inserts the new
     * reference at index rather than overwriting a contents slot.
     */
    public void setLayerAt(int index, PdfPageLayer pdfPageLayer)
    {
        if (pdfPageLayer == null)
            throw new NullPointerException(LiteralDecoder.decode(""));

        if (pdfPageLayer.getPage() != page)
            throw new IllegalArgumentException(TextDecoder2.decode(""));

        PdfPageLayer previousLayer = getLayer(index);
        if (previousLayer != null)
            removeLayerContent(previousLayer);

        getList().set_Item(index, pdfPageLayer);
        insertLayerContent(index, pdfPageLayer);
    }
}
