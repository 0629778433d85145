/*
 * A PDF destination: a target page, given as a page object or a zero-based number, plus a view
 * mode and the numbers that mode needs. It is turned into a PdfArray2 on demand; setters for
 * location, mode, page, rectangle and zoom rebuild the array only when the value changes, and
 * getElement rebuilds it on every call, so a read always reflects the current state. The first
 * array element is a reference when a page object is held, else the page number, else a
 * SecurityState object; a name and the mode's numbers follow. Location coordinates are converted
 * through the page's section whenever a page is held.
 */
package com.spire.pdf.general;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.SecurityState;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.DestinationMessages;

public class PdfDestination implements IPdfWrapper {

    /**
     * Defaults to Location, the mode that uses location and zoom.
     */
    private PdfDestinationMode mode;
    private float zoom;
    private Point4 location;
    private PdfArray2 elements;
    private boolean valid;
    private PdfPageBase page;
    /**
     * -1 means no known number; getPageNumber fills it from the document when a page is held.
     */
    private int pageNumber;
    /**
     * Read only by the Fit_R mode; stays null until a rectangle is given.
     */
    private PdfRectangle2 rectangle;

    //The constructor
    public PdfDestination(int pageNumber, PointF location, float zoom)
    {
        this(pageNumber, Point4.fromPointF(location), zoom);
    }

    private PdfDestination(int pageNumber, Point4 location, float zoom)
    {
        this.mode = PdfDestinationMode.Location;
        this.zoom = 0;
        this.location=Point4.origin();
        this.elements=new PdfArray2();
        this.valid= true;
        this.pageNumber=-1;
        // Only negative numbers are rejected, so page 0 is a valid first page.
        if (pageNumber < 0)
            throw new IllegalArgumentException(DestinationMessages.getMessage(""));

        this.pageNumber = pageNumber;
        this.location = location;
        this.zoom= zoom;
    }

    public PdfDestination(PdfPageBase page)
    {
        this.mode= PdfDestinationMode.Location;
        this.zoom=0;
        this.location=Point4.origin();
        this.elements=new PdfArray2();
        this.valid= true;
        this.pageNumber=-1;
        if (page != null)
        {
            PdfPageRotateAngle rotation = PdfPageRotateAngle.Rotate_Angle_0;
            // The page's own rotation is taken only when it is something other than 0 or 90
            // degrees; otherwise rotation stays at 0.
            if (page.getRotation() != PdfPageRotateAngle.Rotate_Angle_0 && page.getRotation() != PdfPageRotateAngle.Rotate_Angle_90)
                rotation = page.getRotation();

            if (page instanceof  PdfPageBase)
            {
                PdfNewPage loadedPage = TypeUtil.cast(page, PdfNewPage.class);
                if (loadedPage != null)
                {
                    // For a PdfNewPage the section's page-settings rotation, when it is neither 0
                    // nor 90, takes precedence over the page's rotation.
                    PdfPageRotateAngle loadedPageRotation = loadedPage.getSection().getPageSettings().getRotate();
                    if (loadedPageRotation != PdfPageRotateAngle.Rotate_Angle_0 && loadedPageRotation != PdfPageRotateAngle.Rotate_Angle_90)
                    {
                        if(loadedPageRotation != rotation)
                            rotation = loadedPageRotation;
                    }
                }
            }
            // With such a rotation the default location becomes the page's far corner, so a 595 by
            // 842 page gives (595, 842) instead of the origin.
            if (rotation != PdfPageRotateAngle.Rotate_Angle_0 && rotation != PdfPageRotateAngle.Rotate_Angle_90) {
                this.location = new Point4(SizeVector.fromSizeF(page.getSize()).getWidth(), SizeVector.fromSizeF(page.getSize()).getHeight());
            }
            this.page = page;
        }
    }

    public PdfDestination(PdfPageBase page, PointF location)
    {
        this(page, Point4.fromPointF(location));
    }

    private PdfDestination(PdfPageBase Page, Point4 Location)
    {
        this(Page);
        // The explicit location replaces whatever default the page constructor derived from
        // rotation.
        this.location = Location;
    }

    public PdfDestination(PdfPageBase page,PdfRectangle2 rect)
    {
        this(page);
        // The rectangle is kept only when a page exists; with a null page it stays null.
        if (page != null)
        {
            this.rectangle = rect;
        }
    }
    //The constructor ends

    private void updateLocation(Point4 value)
    {
        // The array is rebuilt only when the point really differs.
        if (Point4.notEquals(this.location,value))
        {
            this.location = value;
            this.buildDestinationArray();
        }
    }

    private Point4 convertLocation(PdfPageBase page, Point4 location) {
        // The point is copied into a new Point4 before conversion, so the section receives its own
        // instance rather than the stored location.
        return page.getSection().toSectionPoint(page, new Point4(location.getX(), location.getY()));
    }

    /*
     * 'buildDestinationArray()' rebuilds the destination array from the page, the mode and the target.
     */
    private void buildDestinationArray()
    {
        // Cleared first so repeated builds replace the contents instead of appending to them.
        elements.clear();
        if (page == null)
        {
            if (this.pageNumber != -1 )
                this.elements.add(new PdfNumber2(this.pageNumber));
            else
            this.elements.add(new SecurityState());
        }
        else
            this.elements.add(new PdfReference2(this.page));

        switch(this.mode)
        {
            case Location:
                PdfNewPage loadedPage = TypeUtil.cast(this.page, PdfNewPage.class);
                Point4 l = Point4.origin();

                // Any held page, loaded or not, goes through section conversion; only without a
                // page are the raw coordinates copied.
                if (loadedPage != null)
                {
                    l = convertLocation(loadedPage, this.location);
                }
                else
                {
                    PdfPageWidget newPage = TypeUtil.cast(this.page, PdfPageWidget.class);
                    if (this.page != null)
                    {
                        l = convertLocation(page, this.location);
                    }
                    else
                    {
                        l.setX(this.location.getX());
                        l.setY(this.location.getY());
                    }
                }

                // The Location array is page, name, x, y, zoom; page number 2, location (10, 20)
                // and zoom 1 give [2, name, 10, 20, 1].
                this.elements.add(new PdfName(""));
                this.elements.add(new PdfNumber2(l.getX()));
                this.elements.add(new PdfNumber2(l.getY()));
                this.elements.add(new PdfNumber2(this.zoom));
                break;

            case Fit_R:
                this.elements.add(new PdfName(""));
                // Reads x, y, width and height from the rectangle supplied by the rectangle
                // constructor or setRectangle.
                this.elements.add(new PdfNumber2(this.rectangle.getX()));
                this.elements.add(new PdfNumber2(this.rectangle.getY()));
                this.elements.add(new PdfNumber2(this.rectangle.getWidth()));
                this.elements.add(new PdfNumber2(this.rectangle.getHeight()));
                break;

            // The horizontal fit modes carry only the y coordinate.
            case Fit_H:
                this.elements.add(new PdfName(""));
                this.elements.add(new PdfNumber2(this.location.getY()));
                break;

            case Fit_BH:
                this.elements.add(new PdfName(""));
                this.elements.add(new PdfNumber2(this.location.getY()));
                break;

            // The vertical fit modes carry only the x coordinate.
            case Fit_V:
                this.elements.add(new PdfName(""));
                this.elements.add(new PdfNumber2(this.location.getX()));
                break;

            case Fit_BV:
                this.elements.add(new PdfName(""));
                this.elements.add(new PdfNumber2(this.location.getX()));
                break;

            // These modes carry no numbers after the name.
            case Fit_B:
                this.elements.add(new PdfName(""));
                break;

            case Fit_To_Page:
                this.elements.add(new PdfName(""));
                break;

            // Any other mode leaves just the page element in the array.
            default:
                break;
        }
    }
    private void updateRectangle(PdfRectangle2 value)
    {
        // A null current rectangle always counts as a change, so the first assignment always
        // rebuilds.
        if(this.rectangle == null || !PdfRectangle2.isEqual(this.rectangle, value))
        {
            this.rectangle=value;
            this.buildDestinationArray();
        }
    }

    private Point4 getLocationPoint()
    {
        return this.location;
    }

    private PdfRectangle2 getRectangleBounds()
    {
        return this.rectangle;
    }

    private void initialize(){}


    @Override
    @Alias
    public PdfObject3 getElement()
    {
        // Rebuilding here means callers get an array matching the current state even if no setter
        // ran since construction.
        this.buildDestinationArray();
        return this.elements;
    }

    public PointF getLocation()
    {
        return Point4.toPointF(getLocationPoint());
    }

    public PdfDestinationMode getMode()
    {
        return this.mode;
    }

    public PdfPageBase getPage(){
        return this.page;
    }

    public int getPageNumber()
    {
        // The index is looked up once and cached in pageNumber; later calls return the cached
        // value.
        if(this.page != null && this.pageNumber == -1)
        {
            this.pageNumber =this.page.getDocument().getPages().indexOf(this.page);
        }
        return this.pageNumber;
    }

    public RectF getRectangle()
    {
        return PdfRectangle2.toRectF(getRectangleBounds());
    }

    public float getZoom()
    {
        return this.zoom;
    }

    public boolean isValid(){
        return this.valid;
    }

    public  void setLocation(PointF value)
    {
        this.updateLocation(Point4.fromPointF(value));
    }

    public void setMode(PdfDestinationMode value)
    {
        if(this.mode != value)
        {
            this.mode=value;
            this.buildDestinationArray();
        }
    }

    public  void setPage(PdfPageBase value)
    {
        // A null page is rejected; the same page object again causes no rebuild.
        if (value == null)
            throw new NullPointerException("");
        if(this.page != value)
        {
            this.page=value;
            this.buildDestinationArray();
        }
    }

    public void setRectangle(RectF value)
    {
        this.updateRectangle(PdfRectangle2.fromRectF(value));
    }

    public void setValidation(boolean value){
        // Only stores the flag read back by isValid; nothing else in this class consults it.
        this.valid = value;
    }

    public void setZoom(float value) {
        if(this.zoom != value)
        {
            this.zoom= value;
            this.buildDestinationArray();
        }
    }
}
