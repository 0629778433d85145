package com.spire.pdf.annotations;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ActivationCallback;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.DeactivationMode;
import com.spire.pdf.packages.InteractionMode;
import com.spire.pdf.packages.LoadingMode;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;

public class Pdf3DActivation implements IPdfWrapper
{

	private Pdf3DActivationMode activationMode;
	private int loadingMode;
	private int deactivationMode;
	private int interactionMode;
	private boolean enabled;
	private boolean deferredLoad;
	private PdfDictionary5 dictionary;

	public Pdf3DActivation()
	{
		enabled = true;
		dictionary = new PdfDictionary5();
		initDictionary();
	}
	
	private void onChange(Object sender, PdfObjectHolder holder)
	{
		buildDictionary();
	}
	
	public static void invokeOnChange(Pdf3DActivation obj, Object sender, PdfObjectHolder holder) {
		obj.onChange(sender, holder);
	} 

	/**
	 * Gets and sets the interactive mode of the 3D artwork.
	 * 
	 */
	public int getInteractionMode()
	{
		return interactionMode;
	}
	public void setInteractionMode(int value)
	{
		interactionMode = value;
	}

	/**
	 * Gets the dictionary of the activation.
	 *
	 */
	public PdfDictionary5 getDictionary()
	{
		return dictionary;
	}

	/**
	 * Gets and sets the deactivation mode - None, Page Close, Explicit
	 */
	public int getDeactivationMode() {
		return deactivationMode;
	}
	public void setDeactivationMode(int value) {
		deactivationMode = value;
	}
	@Override
	@Alias
	@Deprecated
	public PdfObject3 getWrappedElement()
	{
		return dictionary;
	}

	/**
	 * Builds the dictionary.
	 */
	public void buildDictionary()
	{	
        // Activation mode
        if(activationMode == Pdf3DActivationMode.Page_Visible)
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        else if(activationMode == Pdf3DActivationMode.Page_Open)
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        else if (activationMode == Pdf3DActivationMode.Explicit_Activation)
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        //Loading mode
        if(loadingMode == LoadingMode.INSTANTIATE.getValue())
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        else
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        //Interaction Mode - None, Pan, Zoom
        if (interactionMode == InteractionMode.NONE.getValue())
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        else if (interactionMode == InteractionMode.PAN.getValue())
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        else if (interactionMode == InteractionMode.ZOOM.getValue())
        {
        	getDictionary().setProperty("", new PdfName(""));
        	
        }
        // Deactivation Mode - None, Page Close, Explicit
        if (deactivationMode == DeactivationMode.NONE.getValue())
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        else if (deactivationMode == DeactivationMode.PAGE_CLOSE.getValue())
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        else if(deactivationMode == DeactivationMode.EXPLICIT.getValue())
        {
        	getDictionary().setProperty("", new PdfName(""));
        }
        
        getDictionary().setProperty("", new PdfBoolean(enabled));
        getDictionary().setProperty("", new PdfBoolean(deferredLoad));
            
	}

	/**
	 * Gets and sets the Loading Mode of artwork - instantiate
	 * 
	 */
	public int getLoadingMode()
	{
		return loadingMode;
	}

	public void setLoadingMode(int value)
	{
		loadingMode = value;
	}

	/**
	 * Gets and sets the activation mode of artwork - Page open, Page Close and
	 * Explicit mode
	 * 
	 */
	public Pdf3DActivationMode getActivationMode()
	{
		return activationMode;
	}

	public void setActivationMode(Pdf3DActivationMode value)
	{
		activationMode = value;
	}

	/**
	 * Enables to view the 3D artwork in the PDF file
	 * 
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	/**
	 * Defers the load of the 3D artwork
	 * 
	 */
	public boolean isDeferredLoad()
	{
		return deferredLoad;
	}

	public void setDeferredLoad(boolean value)
	{
		deferredLoad = value;
	}
	public void initDictionary()
	{
		getDictionary().handlers.add(new ActivationCallback(this));
	}
}
