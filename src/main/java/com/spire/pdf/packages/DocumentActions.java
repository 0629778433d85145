/*
 * Keeps a PDF document's document-level actions: one open action and five JavaScript actions
 * (document, print, page, page open, close). Each script setter stores its action in a field and
 * puts it into actionDictionary, which getElement returns as the wrapped object. setOpenAction
 * instead writes the open action straight into the document's OpenAction entry, through the
 * observer passed to the constructor. The constructor also rebuilds an open action from an
 * existing OpenAction entry by turning a destination array into a PdfGoToAction, so getOpenAction
 * reflects what the loaded document already held.
 */
package com.spire.pdf.packages;

import android.graphics.PointF;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.actions.PdfGoToAction;
import com.spire.pdf.actions.PdfJavaScriptAction;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.Iterator;

public class DocumentActions implements IPdfWrapper
{

    /**
     * Returns actionDictionary, which holds only the script actions; the open action goes into the
     * document's own OpenAction entry, so it is not part of this element.
     */
    @Override
    @Experimental
    @Deprecated
    public PdfObject3 getElement()
    {

        return this.actionDictionary;
    }

    /**
     * Every script setter writes into this dictionary; it is created once with the object and
     * never replaced.
     */
    private PdfDictionary5 actionDictionary = new PdfDictionary5();

    public PdfJavaScriptAction getPageOpenScript()
    {
        return pageOpenScript;
    }

    private PdfAction openAction = null;
    private PdfJavaScriptAction documentScript = null;
    private PdfJavaScriptAction printScript = null;
    private PdfJavaScriptAction pageScript = null;
    private PdfJavaScriptAction closeScript = null;
    private PdfJavaScriptAction pageOpenScript = null;
    /**
     * setOpenAction writes into this observer; it is assigned at the end of the constructor, after
     * the existing OpenAction entry has been read.
     */
    private PdfDocumentObserver document = null;

    public void setCloseScript(PdfJavaScriptAction value)
    {
        // The comparison is by reference, so passing the action already held does nothing, while a
        // different action object with the same content is stored and put again.
        if (value != this.closeScript)
        {
            this.closeScript = value;
            this.actionDictionary.put("", this.closeScript);
        }
    }

    public void setDocumentScript(PdfJavaScriptAction value)
    {
        if (value != this.documentScript)
        {
            this.documentScript = value;
            this.actionDictionary.put("", this.documentScript);
        }
    }

    public void setPageOpenScript(PdfJavaScriptAction value)
    {
        if (value != this.pageOpenScript)
        {
            this.pageOpenScript = value;
            this.actionDictionary.put("", this.pageOpenScript);
        }
    }

    /**
     *get doc open action.
     */
    public PdfAction getOpenAction()
    {
        return this.openAction;
    }

    /**
     *get doc print script.
     */
    public PdfJavaScriptAction getPrintScript()
    {
        return this.printScript;
    }

    /**
     *get document script.
     */
    public PdfJavaScriptAction getDocumentScript()
    {
        return this.documentScript;
    }

    /**
     *set page script.
     */
    public void setPageScript(PdfJavaScriptAction value)
    {
        if (value != this.pageScript)
        {
            this.pageScript = value;
            this.actionDictionary.put("", this.pageScript);
        }
    }

    /**
     *set Open action.
     */
    public void setOpenAction(PdfAction value)
    {
        // Writes unless an open action is already held and value is that same object; with no
        // action held, even null is written through to the OpenAction entry.
        if (this.openAction == null || this.openAction != null && this.openAction != value)
        {
            this.openAction = value;
            PdfDictionary5.setEntry(this.document, "OpenAction", this.openAction);
        }
    }


    /**
     *get close script.
     */
    public PdfJavaScriptAction getCloseScript()
    {
        return closeScript;
    }

    /**
     *get page script.
     */
    public PdfJavaScriptAction getPageScript()
    {
        return pageScript;
    }

    /**
     *set doc print script.
     */
    public void setPrintScript(PdfJavaScriptAction value)
    {
        if (value != this.printScript)
        {
            this.printScript = value;
            this.actionDictionary.put("", this.printScript);
        }
    }


    /**
     * A null document is rejected with a NullPointerException before anything else runs.
     */
    public DocumentActions(PdfDocumentObserver document)
    {
        if (document == null)
        {
            throw new NullPointerException(ExceptionText.decodeString(""));
        }

        // Under PDF/A-1B conformance the exception thrown here is caught at once, so only its
        // stack trace is printed and construction continues.
        if (PdfNewDocument.getThreadConformance() == PdfConformanceLevel.Pdf_A_1_B)
        {
            try
            {
                throw new PdfConformanceException(ObjectTree.decodeString(""));//不允许
            }
            catch (PdfConformanceException e)
            {
                e.printStackTrace();
            }
        }

        if (document.hasKey("OpenAction"))//关键字为open action的对象不为空
        {
            PdfDictionary5 openAction = TypeUtil.cast(ObjectResolver.dereference(document.get("OpenAction")), PdfDictionary5.class);

            if (openAction.hasKey(""))
            {
                PdfName pdfHaveSubType = TypeUtil.cast(ObjectResolver.dereference(openAction.get("")), PdfName.class);
                if ("".equals(pdfHaveSubType.getValue()) && openAction.hasKey(""))
                {
                    // The array is read as a destination: item 0 is the page, item 1 a name, items
                    // 2 and 3 the x and y of the point, and item 4 the zoom.
                    PdfArray2 arrResult = TypeUtil.cast(ObjectResolver.dereference(openAction.get("")), PdfArray2.class);

                    if (arrResult.size() >= 2)
                    {
                        if (arrResult.getItems().get_Item(1) instanceof PdfName && "".equals(TypeUtil.cast(arrResult.getItems().get_Item(1), PdfName.class).getValue()))
                        {
                            // Stays -1 when a page reference matches no page of the document.
                            int index = -1;
                            // The destination page is given either as a page number or as a page reference
                            if (arrResult.getItems().get_Item(0) instanceof PdfNumber2)
                            {
                                // A numeric page entry is taken as the page index as it is.
                                index = TypeUtil.cast(arrResult.getItems().get_Item(0), PdfNumber2.class).intValue();
                            }
                            else
                            {
                                // A page reference is resolved to its dictionary and matched by
                                // identity against each page's dictionary; the first match gives
                                // the index from the page collection.
                                PdfDictionary5 baseDictionary = TypeUtil.cast(TypeUtil.cast(arrResult.getItems().get_Item(0), PdfReference2.class).getObject(), PdfDictionary5.class);
                                PdfPageCollection pages = document.getDocument().getPages();
                                Iterator iterator = pages.iterator();
                                while (iterator.hasNext())
                                {
                                    PdfPageBase page = (PdfPageBase) iterator.next();
                                    if (baseDictionary == page.getPageDictionary())
                                    {
                                        index = pages.indexOf(page);
                                        break;
                                    }
                                }
                            }

                            // For example, [page, name, 72, 700, 1.5] gives the point (72, 700)
                            // and zoom 1.5.
                            PointF point = new PointF(TypeUtil.cast(arrResult.getItems().get_Item(2), PdfNumber2.class).floatValue(), TypeUtil.cast(arrResult.getItems().get_Item(3), PdfNumber2.class).floatValue());
                            float zoom = TypeUtil.cast(arrResult.getItems().get_Item(4), PdfNumber2.class).floatValue();
                            PdfDestination destination = new PdfDestination(index, point, zoom);

                            // Only a destination of this shape sets openAction; any other
                            // OpenAction entry leaves it null.
                            this.openAction = new PdfGoToAction(destination);
                        }
                    }
                }
            }
        }

        this.document = document;
    }
}
