package com.spire.pdf.packages;

/**
 * Represents the appearance of a signature.
 */
public class SignatureAppearance
{
    /**
     * signature date.
     */
    public String signDate;

    /**
     * Signature contact information.
     */
    public String contact;

    /**
     * Signature location.
     */
    public String location;

    /**
     * Signature reason.
     */
    public String reason;

    /**
     * Field name.
     */
    public String fieldName;

    /**
     * The page number of the signature applied.
     */
    public int pageNumber;

    /**
     * The rotation of the signature applied.
     */
    public int rotation;

    /**
     * The field should be visible or not.
     */
    public boolean visible;

    /**
     * Signature image.
     */
    public String imagePath;

    /**
     * The text of signature.
     */
    public String text;

    /**
     * The font of the text.
     */
    public String font;

    /**
     * Signature certificate.
     */
    public String certificate;

    /**
     *Certificate name.
     */
    public String signerName;

    /**
     * Certificate issuer name.
     */
    public String issuerName;

    /**
     * Certificate serial number.
     */
    public String serialNumber;

    /**
     * Type of PFX file.
     */
    public String contentType;

    /**
     * Initialize SignatureAppearance.
     */
    public SignatureAppearance()
    {

    }

    /**
     * Initializes a new instance of the<see cref="T:com.spire.pdf.packages.SignatureAppearance"/> class.
     *
     * othercollection The othercollection.
     */
    public SignatureAppearance(SignatureAppearance othercollection)
    {
        copyFrom(othercollection);
    }

    /**
     * Compares the appearance.
     *
     * obj1 The obj1.
     * obj2 The obj2.
     * @return true if both are null, or both are set alike.
     */
    public static boolean equalsAppearance(SignatureAppearance obj1, SignatureAppearance obj2)
    {
        if (obj1 == null)
        {
            return obj2 == null;
        }
        else if (obj2 != null && ((obj1.certificate == null) == (obj2.certificate == null)) && (obj1.visible == obj2.visible)
                && ((obj1.issuerName != null && obj1.serialNumber != null) == (obj2.issuerName != null && obj2.serialNumber != null)))
        {
            return true;
        }

        return false;
    }

    /**
     * Copies from.
     *
     * that The that.
     */
    public void copyFrom(SignatureAppearance that)
    {
        if (that == null)
        {
            this.reason = null;
            this.signerName = null;
            this.contentType = null;
            this.certificate = null;
            this.issuerName = null;
            this.serialNumber = null;
            this.font = null;
            this.fieldName = null;
            this.visible = false;
            this.text = null;
            this.imagePath = null;
            this.location = null;
            this.signDate = null;
            this.contact = null;
        }
        else
        {
            location = that.location;
            signDate = that.signDate;
            contact = that.contact;
            certificate = that.certificate;
            issuerName = that.issuerName;
            serialNumber = that.serialNumber;
            font = that.font;
            fieldName = that.fieldName;
            text = that.text;
            imagePath = that.imagePath;
            visible = that.visible;
            reason = that.reason;
            signerName = that.signerName;
            contentType = that.contentType;
        }
    }
}
