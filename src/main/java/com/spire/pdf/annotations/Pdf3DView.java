/*
 * Wraps a PDF dictionary of type 3DView, keeping the view's names, camera, background, render
 * mode, lighting, transform matrix, zoom, enabled flag and two reference lists in fields. Setters
 * only store values, and buildDictionary turns them into entries. It writes the matrix only when
 * no view node name is given, and links the camera, background, render mode, lighting and list
 * members as indirect references. The constructor creates the dictionary, registers a ViewListener
 * over this object and writes the Type entry before the two lists are created. onChange, reachable
 * through dispatchOnChange, rebuilds the dictionary.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.MetricsTable;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.Pdf3DCamera;
import com.spire.pdf.packages.ReferenceBag;
import com.spire.pdf.packages.ReferenceList;
import com.spire.pdf.packages.StringDecoder6;
import com.spire.pdf.packages.ViewListener;

public class Pdf3DView implements IPdfWrapper {

    private PdfDictionary5 dictionary;
    private Pdf3DCamera camera;
    private String viewName;
    private Pdf3DBackground background;
    private Pdf3DRendermode renderMode;
    private boolean enabled;
    /**
     * Both reference lists are created by the constructor and have no setters, so callers fill
     * them through the getters.
     */
    private ReferenceBag references;
    private String viewNodeName;
    private String internalName;
    private float[] matrix;
    private float zoom;
    private Pdf3DLighting lightingScheme;
    private ReferenceList children;

    public Pdf3DView() {
        dictionary = new PdfDictionary5();
        initDictionary();
        references = new ReferenceBag();
        children = new ReferenceList();
    }

    private void onChange(Object sender, PdfObjectHolder args) {
        buildDictionary();
    }

    public PdfDictionary5 getDictionary() {
        return dictionary;
    }

    public Pdf3DCamera getCamera() {
        return camera;
    }

    public void setCamera(Pdf3DCamera value) {
        camera = value;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String value) {
        viewName = value;
    }

    public Pdf3DBackground getBackground() {
        return background;
    }

    public void setBackground(Pdf3DBackground value) {
        background = value;
    }

    public Pdf3DRendermode getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(Pdf3DRendermode value) {
        renderMode = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public ReferenceBag getReferences() {
        return references;
    }

    public String getViewNodeName() {
        return viewNodeName;
    }

    public void setViewNodeName(String value) {
        viewNodeName = value;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String value) {
        internalName = value;
    }

    public float[] getMatrix() {
        return matrix;
    }

    /**
     * A null array is accepted, but a non-null one with fewer than 12 elements throws
     * IllegalArgumentException. Longer arrays pass and are written in full by buildDictionary.
     */
    public void setMatrix(float[] value) {
        matrix = value;

        if (matrix != null && matrix.length < 12) {
            throw new IllegalArgumentException(StringDecoder6.decode(""));
        }
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float value) {
        zoom = value;
    }

    public Pdf3DLighting getLightingScheme() {
        return lightingScheme;
    }

    public void setLightingScheme(Pdf3DLighting value) {
        lightingScheme = value;
    }

    public ReferenceList getChildren() {
        return children;
    }

    /**
     * Optional values are skipped when they are null or empty, or, for zoom, not positive. The
     * enabled flag is written on every build.
     */
    public void buildDictionary() {
        int i;
        if (viewName != null && viewName.length() > 0) {
            this.getDictionary().put("", new PdfString(viewName));
        }
        if (internalName != null && internalName.length() > 0) {
            this.getDictionary().put("", new PdfString(internalName));
        }
        // A non-empty view node name takes priority: it is written as the U3DPath name and the
        // matrix is then ignored, even if one is set.
        if (viewNodeName != null && viewNodeName.length() > 0) {
            this.getDictionary().put("", new PdfName(""));
            this.getDictionary().put("U3DPath", new PdfName(viewNodeName));
        } else {
            // Without a node name the matrix is required, and a null one throws here. A 12-element
            // matrix becomes an array of 12 numbers at indices 0 to 11.
            if (this.matrix == null) {
                throw new NullPointerException(MetricsTable.decodeString(""));
            }
            this.getDictionary().put("", new PdfName(""));
            PdfArray2 matrixArray = new PdfArray2();
            for (i = 0; i < this.matrix.length; i = i + 1) {
                matrixArray.insert(i, new PdfNumber2(this.matrix[i]));
            }
            this.getDictionary().putItem("", new PdfArray2(matrixArray));
        }
        // A zoom of 0, which is the default, or any negative value leaves the entry out.
        if (this.zoom > 0) {
            this.getDictionary().putItem("", new PdfNumber2(this.zoom));
        }

        // Each linked object is written as an indirect reference rather than inlined.
        if (this.camera != null) {
            this.getDictionary().put("", new PdfReference2(this.camera));
        }
        if (this.background != null) {
            this.getDictionary().put("", new PdfReference2(this.background));
        }
        if (this.renderMode != null) {
            this.getDictionary().put("", new PdfReference2(this.renderMode));
        }
        if (lightingScheme != null) {
            this.getDictionary().put("", new PdfReference2(lightingScheme));
        }
        // Each child and each reference becomes an indirect reference, in list order. An empty
        // list writes no array.
        if (children != null && children.size() > 0) {
        	PdfArray2 kids = new PdfArray2();
            for (i = 0; i < children.size(); i = i + 1) {
                kids.insert(i, new PdfReference2(children.get(i)));
            }
            getDictionary().putItem("", new PdfArray2(kids));
        }
        if (references != null && references.size() > 0) {
        	PdfArray2 kids = new PdfArray2();
            for (i = 0; i < references.size(); i = i + 1) {
                kids.insert(i, new PdfReference2(references.get(i)));
            }
            getDictionary().putItem("", new PdfArray2(kids));
        }
        this.getDictionary().putItem("", new PdfBoolean(enabled));
    }

    @Alias
    @Deprecated
    @Override
    public PdfObject3 getElement() {
        return this.dictionary;
    }

    /**
     * Called from the constructor before the reference lists exist. It only registers the listener
     * and sets Type.
     */
    public void initDictionary() {
        this.dictionary.listeners.add(new ViewListener(this));
        this.getDictionary().put("Type", new PdfName("3DView"));
    }

	/**
	 * Static entry that forwards to the private onChange, which rebuilds the whole dictionary.
	 */
	public static void dispatchOnChange(Pdf3DView pdf3DView, Object sender,
			PdfObjectHolder args) {
		pdf3DView.onChange(sender, args);
	}
}
