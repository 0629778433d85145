/*
 * Attaches a digital signature to a PDF document and draws its visible appearance. Each argument
 * constructor puts a signature field, or an existing signature widget, into the document form. It
 * sets the form's signature flags, registers save-time hooks that hold this instance, and creates
 * a SignatureWriter that the field dictionary references. The static handle methods take the
 * instance as their first argument and forward to private steps. Those steps add a catalog
 * permissions entry when the signature is certified, copy encryption settings, and render name
 * text, detail text and an image according to configGraphicType. The drawing reads labels, fonts,
 * custom positions and alignment at the moment it runs, so setters only affect appearance drawn
 * after them.
 */
package com.spire.pdf.security;

import android.graphics.PointF;
import android.graphics.RectF;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.fields.PdfSignatureField;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.HttpOcspGenerator;
import com.spire.pdf.packages.SignatureFormatter;
import com.spire.pdf.packages.FloatRectangle;
import com.spire.pdf.packages.SignatureFlag;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.TimestampGenerator;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.Callback2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SignatureWriter;
import com.spire.pdf.packages.ObjectPair2;
import com.spire.pdf.packages.PdfColor;
import com.spire.pdf.packages.SignatureWrapper;
import com.spire.pdf.packages.SignatureHandler;
import com.spire.pdf.packages.SignatureParser;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.SignatureEvent;
import com.spire.pdf.packages.FontSizedMetrics;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.SignInfoIndex;
import com.spire.pdf.packages.CmsSignature;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.SignatureListener;
import com.spire.pdf.packages.ConfigGraphicType;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.widget.PdfSignatureFieldWidget;

import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;

public class PdfSignature {
    /**
     * Assigned by configureHttpOCSP before the HttpOcspGenerator is built with this instance, so
     * the generator sees the new URL.
     */
    public String ocspUrl = "";
    /**
     * Only the no-argument constructor sets this to true. The argument constructors leave it at
     * the Java default of false.
     */
    private boolean enabled;
    /**
     * Replaceable through setDocument. getCertificate, getCertificates, the verify methods and the
     * save-time steps all read it.
     */
    private PdfDocumentBase document;
    /**
     * Exactly one of signatureField and signatureWidget is set by the argument constructors: the
     * widget constructor leaves signatureField null, and the others leave signatureWidget null.
     * Most methods choose their path by testing signatureField for null.
     */
    private PdfSignatureField signatureField;
    private PdfPageBase page;
    /**
     * Created by every argument constructor. The field dictionary references it, and so does the
     * catalog permissions dictionary once a certified signature is saved.
     */
    public SignatureWriter signatureWriter;
    private PdfSignatureFieldWidget signatureWidget;
    // fields
    private String fieldName;
    /**
     * Filled by the constructors or setCertificate, or loaded lazily by getCertificate from the
     * signed bytes of a loaded document.
     */
    private PdfCertificate certificate = null;
    private SignImageLayout imageLayout = SignImageLayout.None;
    private SignTextAlignment textAlignment = SignTextAlignment.Left;
    private boolean certified;

    private PdfCertificationFlags certificationFlags = PdfCertificationFlags.Forbid_Changes;

    /**
     * Maps SignInfoIndex values (Name, Details) to fonts, which the drawing code casts to
     * PdfFontBase. Stays null until getSignInfoFont, setSignNameFont, setSignDetailsFont or
     * setSignInfoFont creates or replaces it.
     */
    private HashMap<Integer, Object> signInfoFont = null;

    /**
     * drawSignature falls back to this same named colour if the field is later set to null.
     */
    private PdfColor signFontColor = PdfColor.namedColor35();

    /**
     * MinValue acts as the "not set" marker. The first detail drawing that shows the date replaces
     * it with the current time, and later drawings reuse that stored time.
     */
    private DateTime dateTime = DateTime.MinValue;
    /**
     * The RectF constructor overwrites this with the certificate's simple name. The other
     * constructors keep the empty default.
     */
    private String name ="";
    private String reason;
    private String distinguishedName;
    /**
     * Kept in step with the Labels entry of showConfigureText by isTag(boolean). drawDetailText
     * prepends a label only while this is true.
     */
    private boolean showTag = true;
    /**
     * The six detail sections shown by default. Only the RectF constructor adds Labels on top of
     * them.
     */
    private EnumSet<SignatureConfigureText> showConfigureText =  SignatureConfigureText.fromValue(SignatureConfigureText.Name.getValue() |
            SignatureConfigureText.Location.getValue() |
            SignatureConfigureText.Distinguished_Name.getValue() |
            SignatureConfigureText.Date.getValue() |
            SignatureConfigureText.Reason.getValue() |
            SignatureConfigureText.Contact_Info.getValue() );

    /**
     * This, not graphicMode, selects the drawing branch in drawSignature. setGraphicMode writes
     * it, and getGraphicMode derives graphicMode back from it.
     */
    private ConfigGraphicType configGraphicType = ConfigGraphicType.SignDetail;
    /**
     * Although the default here is Sign_Name_And_Sign_Detail, getGraphicMode recomputes the value
     * from configGraphicType (default SignDetail), so it reports Sign_Detail until a setter runs.
     */
    private GraphicMode graphicMode = GraphicMode.Sign_Name_And_Sign_Detail;


    private String signImagePath;
    private PdfImage signImage;
    private String contactInfo;
    private X509Certificate2Collection certificateCollection = null;
    private IGenerateTimestamp timestampGenerator;
    private String timestampUrl = "";
    private String reasonLabel;
    private String dateLabel;
    private String distinguishedNameLabel;
    private String contactInfoLabel;
    private String locationLabel;
    private String nameLabel;
    private String locationInfo;


    /**
     * The three custom rectangles hold fractions of the canvas or field size, not points. Each one
     * applies only while customSignPosition is true and its width is greater than 0. For example,
     * x = 0.5 on a 200-point-wide canvas places content at 100.
     */
    private FloatRectangle customImagePosition = new FloatRectangle();
    private FloatRectangle customDetailPosition = new FloatRectangle();
    private FloatRectangle customNamePosition = new FloatRectangle();
    private boolean customSignPosition = false;
    private boolean stretchImage = false;

    private IOCSPResponseGenerate ocspGenerator;

    /**
     * Leaves document, field, page and writer unset. getCertificate with no certificate, and every
     * drawing or save step, dereferences them, so setDocument and the setters must supply them
     * first.
     */
    public PdfSignature() {
        enabled = true;
    }

    /**
     * Returns the cached certificate if there is one. Otherwise it reads the signed bytes stored
     * for fieldName from the document, seen as a PdfDocumentWidget. Null or empty bytes return
     * null without caching anything, so every later call tries the lookup again.
     */
    public PdfCertificate getCertificate() throws com.spire.ms.System.Exception {
        if (certificate == null) {

            byte[] bytes =  TypeUtil.cast(document.getDocumentStore().getDocument(),PdfDocumentWidget.class).getSignedData(fieldName);
            if(bytes==null||bytes.length==0){
                return null;
            }else {
                certificate = new PdfCertificate(bytes);
            }
        }
        return certificate;
    }

    /**
     * The three PdfDocument overloads unwrap the wrapped document with getDocument() and delegate
     * to the matching PdfDocumentBase constructor.
     */
    public PdfSignature(PdfDocument document, PdfPageBase page, PdfCertificate certificate, String fieldName)
            throws com.spire.ms.System.Exception {
        this(document.getDocument(), page, certificate, fieldName);
    }

    public PdfSignature(PdfDocument document, PdfPageBase page, PdfCertificate certificate, String fieldName, RectF bounds)
            throws com.spire.ms.System.Exception {
        this(document.getDocument(), page, certificate, fieldName, bounds);
    }
    public PdfSignature(PdfDocument document, PdfPageBase page, PdfCertificate certificate, String fieldName, PdfSignatureFieldWidget signatureWidget)
            throws com.spire.ms.System.Exception {
        this(document.getDocument(), page, certificate, fieldName, signatureWidget);
    }

    /**
     * new RectF(0, 0, -1, -1) has width and height of -1 (right minus left, bottom minus top),
     * which the delegated constructor treats as "no bounds given" and so skips setBounds.
     */
    public PdfSignature(PdfDocumentBase document, PdfPageBase page, PdfCertificate certificate, String name)
            throws com.spire.ms.System.Exception {
        this(document, page, certificate, name, new RectF(0, 0, -1, -1));
    }

    public PdfSignature(PdfDocumentBase document, PdfPageBase page, PdfCertificate certificate, String name, RectF bounds) throws com.spire.ms.System.Exception{
        // All three null checks run before any field is assigned, so a failed construction leaves
        // no half-registered field in the document.
        if (document == null) {
            throw new NullPointerException(FontSizedMetrics.decode(""));
        }

        if (page == null) {
            throw new NullPointerException("");
        }

        if (certificate == null) {
            throw new NullPointerException(ObjectPair2.decode(""));
        }

        this.page = page;
        this.certificate = certificate;
        this.document = document;
        // Matches the default showTag of true, so labels are drawn from the start.
        showConfigureText.add(SignatureConfigureText.Labels);


        // An exception from the field constructor is printed and not rethrown, so construction
        // continues with whatever signatureField holds.
        try {
            signatureField = new PdfSignatureField(page, name, this);
        } catch (Exception error) {
            error.printStackTrace();
        }
        PdfForm transientForm = document._getForm();
        // A PdfFormWidget form adds the field through its widget collection. Any other form adds
        // it to its plain field collection.
        PdfFormWidget pdfFormWidget=TypeUtil.cast(transientForm, PdfFormWidget.class) ;
        if(pdfFormWidget!=null){
            try {
                pdfFormWidget.getFieldsWidget().add(signatureField);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }else {
            transientForm.getFields().add(signatureField);
        }
        // Sets both AppendOnly and SignaturesExist on the form whichever collection received the
        // field.
        transientForm.setSigFlags(EnumSet.of(SignatureFlag.AppendOnly, SignatureFlag.SignaturesExist));

        // Registers three save-time hooks that each hold this instance: one on the catalog's
        // beginSave, one on the field dictionary's beginSave, and one on the widget's beforeSave.
        document.getCatalog().beginSave.add(new SignatureHandler(this));
        signatureField.getDictionary2().beginSave.add(new SignatureWrapper(this));

        signatureField.getWidget().beforeSave.add(new SignatureListener(this));

        // Setup signing process
        signatureWriter = new SignatureWriter(document, this, certificate);

        // The writer's element joins the metadata store. The field dictionary then gets a
        // reference to the writer and a zero number entry, and the writer is marked not indirect.
        document.getMetadataStore().add(signatureWriter.getElement());
        signatureField.getDictionary2().addItem("", new PdfReference2(signatureWriter));
        signatureField.getDictionary2().addItem("", new PdfNumber2(0));
        signatureWriter.setIndirect(false);

        // Only exactly -1 for width or height counts as "unset". Any other value, including 0,
        // goes through setBounds.
        if (bounds.width() != -1 && bounds.height() != -1) {
            setBounds(bounds);
        }

        // Runs after the certificate is stored, so getCertificate returns it directly. The
        // distinguished name comes from the issuer name and the signer name from the simple name.
        setDistinguishedName(getCertificate().get_IssuerName().getName());
        setName(getCertificate().getNameInfo(X509NameType.SimpleName, true));
    }
    /**
     * Wraps an existing widget instead of creating a field. Unlike the RectF constructor it stores
     * fieldName, registers no beforeSave listener, does not add Labels, and does not fill name or
     * distinguished name from the certificate.
     */
    public PdfSignature(PdfDocumentBase document, PdfPageBase page, PdfCertificate certificate, String name, PdfSignatureFieldWidget signatureWidget) throws com.spire.ms.System.Exception{
        if (document == null) {
            throw new NullPointerException(FontSizedMetrics.decode(""));
        }

        if (page == null) {
            throw new NullPointerException("");
        }

        if (certificate == null) {
            throw new NullPointerException(ObjectPair2.decode(""));
        }

        this.page = page;
        this.certificate = certificate;
        this.document = document;
        this.signatureWidget = signatureWidget;
        this.fieldName = name ;

        PdfForm transientForm = document._getForm();
        PdfFormWidget pdfFormWidget=TypeUtil.cast(transientForm, PdfFormWidget.class) ;

        if(pdfFormWidget!=null){
            try {
                // A failure to add the widget through the widget collection is printed and
                // construction continues.
                pdfFormWidget.getFieldsWidget().add(signatureWidget);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }else {
            transientForm.getFields().add(signatureWidget);
        }

        transientForm.setSigFlags(EnumSet.of(SignatureFlag.AppendOnly, SignatureFlag.SignaturesExist));

        document.getCatalog().beginSave.add(new SignatureHandler(this));
        signatureWidget.getDictionary2().beginSave.add(new SignatureWrapper(this));

        // Setup signing process
        signatureWriter = new SignatureWriter(document, this, certificate);

        document.getMetadataStore().add(signatureWriter.getElement());
        signatureWidget.getDictionary2().addItem("", new PdfReference2(signatureWriter));
        signatureWidget.getDictionary2().addItem("", new PdfNumber2(0));
        signatureWriter.setIndirect(false);
    }

    /**
     * Takes the document from the page, so there is no separate document null check. The field is
     * built without this instance and always goes into the plain field collection. Labels, bounds
     * and certificate-derived names are not set here.
     */
    public PdfSignature(PdfNewPage page, PdfCertificate certificate, String name) throws com.spire.ms.System.Exception {
        if (page == null) {
            throw new NullPointerException("");
        }

        if (certificate == null) {
            throw new NullPointerException(ObjectPair2.decode(""));
        }

        this.page = page;
        this.certificate = certificate;

        this.signatureField = new PdfSignatureField(page, name);

        PdfDocumentBase transientDocument = page.getDocument();

        this.document = transientDocument;

        transientDocument._getForm().getFields().add(this.signatureField);
        transientDocument._getForm().setSigFlags(EnumSet.of(SignatureFlag.AppendOnly, SignatureFlag.SignaturesExist));

        transientDocument.getCatalog().beginSave.add(new SignatureHandler(this));

        signatureField.getDictionary2().beginSave.add(new SignatureWrapper(this));
        signatureField.getWidget().beforeSave.add(new SignatureListener(this));

        // Setup signing process
        signatureWriter = new SignatureWriter(transientDocument, this, certificate);

        transientDocument.getMetadataStore().add(signatureWriter.getElement());
        signatureField.getDictionary2().addItem("", new PdfReference2(signatureWriter));
        signatureField.getDictionary2().addItem("", new PdfNumber2(0));
        signatureWriter.setIndirect(false);
    }


    /**
     * Saves the graphics state first and restores it last, so brush and drawing changes made by
     * the helpers do not carry over into later drawing on the template. middle is half the client
     * width minus 5; for a 200-point-wide canvas that is 95. SignDetail instead gets the full
     * width minus 10, which is 190. A type with no case draws nothing.
     */
    private void drawSignature(PdfTemplate template) throws com.spire.ms.System.Exception {
        PdfGraphicsState graphicsState=template.getGraphics().save();

        PdfCanvas transientCanvas = template.getGraphics();

        // A null signFontColor falls back to the same named colour used as the field default.
        PdfSolidBrush brush=new PdfSolidBrush(PdfRGBColor.fromColor(signFontColor != null ? signFontColor : PdfColor.namedColor35()));
        float middle=transientCanvas.getClientSize().getWidth() / 2 - 5 ;
        switch (this.getConfigGraphicType()) {
            case Text:
                drawNameText(transientCanvas, brush,null,middle,5,5);
                break;
            case NameAndDetail:
                drawNameText(transientCanvas, brush ,null,middle,5,5);
                drawDetailText(transientCanvas, brush ,null,middle,5,5);
                break;
            case SignImage:
                this.drawImage(transientCanvas, this.getSignImagePath(), 5.0F, 5.0F);
                break;
            case ImageAndDetail:
                this.drawImage(transientCanvas, this.getSignImagePath(), 5.0F, 5.0F);
                drawDetailText(transientCanvas, brush ,null,middle,5,5);
                break;
            case DetailAndImage:
                // DetailAndImage starts the image at middle, while ImageAndDetail starts it at 5
                // on the left.
                this.drawImage(transientCanvas, this.getSignImagePath(), middle, 5.0F);
                drawDetailText(transientCanvas, brush ,null,middle,5,5);
                break;
            case SignDetail:
                drawDetailText(transientCanvas, brush,null,transientCanvas.getClientSize().getWidth() - 10, 5,5);
                break;
            default:
                break;

        }
        template.getGraphics().restore(graphicsState);
    }

    /**
     * Static entry that takes the instance explicitly and forwards to ensureTimestampHandler.
     */
    public static void handleCertified(PdfSignature pdfSignature, Object o, PdfObjectHolder pdfObjectHolder) throws com.spire.ms.System.Exception {
        pdfSignature.ensureTimestampHandler(o,pdfObjectHolder);
    }

    private void setDateTime(DateTime value) {
        dateTime = value;
    }

    /**
     * Converts through Point4 and moves signatureField, which the widget constructor leaves null.
     */
    private void applyLocation(Point4 location) {
        signatureField.setLocation(Point4.toPointF(location));
    }

    /**
     * Static entry that forwards to applyFieldAppearance. The arguments are passed through
     * unchanged.
     */
    public static void handleAppearanceEvent(PdfSignature pdfSignature, Object args, Callback2 callback2) throws com.spire.ms.System.Exception {
        pdfSignature.applyFieldAppearance(args, callback2);
    }

    public static String getTimestampUrl(PdfSignature pdfSignature) {
        return pdfSignature.timestampUrl;
    }

    /**
     * Does nothing unless setCertificated(true) was called. It resolves a catalog entry through
     * any indirect reference and casts it to a dictionary. A failed lookup is printed and treated
     * as absent, which creates a new dictionary holding a writer reference. An existing dictionary
     * only gains the reference when its key is missing, so an earlier entry is never replaced.
     */
    private void ensureTimestampHandler(Object arg, PdfObjectHolder pdfObjectHolder) throws com.spire.ms.System.Exception {
        if (certified) {
            PdfDictionary5 perms = null;
            try {
                perms = TypeUtil.cast(PdfDocumentWriter2.dereference(document.getCatalog().getItem("")) ,PdfDictionary5.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (perms == null) {
                perms = new PdfDictionary5();
                perms.setItem("", new PdfReference2(signatureWriter));
                document.getCatalog().setItem("", perms);
            } else {
                if (!perms.containsKey("")) {
                    perms.addItem("", new PdfReference2(signatureWriter));
                }
            }
        }
    }

    /**
     * Draws only for field-based signatures. Widget-based ones get their appearance in
     * refreshAppearance instead. args and callback2 are not read.
     */
    private void applyFieldAppearance(Object args, Callback2 callback2) throws com.spire.ms.System.Exception {
        if (signatureField != null) {
            drawFieldAppearance(signatureField);
        }
    }

    // XOR-decodes the string from its end, alternating the keys 0x58 and 'l'.
    public static String decodeString(Object input) {
        String inputString = (String)input;
        int inputLength = inputString.length();
        char[] result = new char[inputLength];
        int index = inputLength - 1;
        // The last index always uses 0x58, then each step moves two places back. For length 3,
        // indices 2, 1, 0 get 0x58, 'l', 0x58; for length 4, indices 3, 2, 1, 0 get 0x58, 'l',
        // 0x58, 'l'. The check on next stops the loop for odd lengths.
        while (index >= 0) {
            result[index] = (char)(inputString.charAt(index) ^ 0x58);
            int next = index - 1;
            if (next < 0) {
                break;
            }
            index = next - 1;
            result[next] = (char)(inputString.charAt(next) ^ 'l');
        }
        return new String(result);
    }

    /**
     * Renders into the normal appearance template of the field's widget.
     */
    private void drawFieldAppearance(PdfSignatureField pdfField) throws com.spire.ms.System.Exception {
        drawSignature(pdfField.getWidget().getAppearance().getNormal());
    }

    /**
     * Replaces the passed format with one built from textAlignment. The font is the Name entry of
     * signInfoFont, or Helvetica 16 when there is none. With a custom name rectangle, the position
     * and width are fractions of the canvas. For example, on a 200 by 100 canvas with (0.1, 0.2,
     * 0.5) the name starts at (20, 20) and wraps at 100 - 25 = 75. Otherwise a non-empty name
     * starts at (5, 5) and wraps at maxWidth - 25.
     */
    private void drawNameText(PdfCanvas graphics, PdfSolidBrush brush,PdfStringFormat pdfStringFormat, float maxWidth, float top ,float height) throws com.spire.ms.System.Exception {
        SignTextAlignment alignment =this.textAlignment;
        switch (alignment){
            case Left:
                pdfStringFormat=new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Top);
                break;
            case Center: {
                pdfStringFormat=new PdfStringFormat(PdfTextAlignment.Center, PdfVerticalAlignment.Top);
                float alignedLeft=this.getConfigGraphicType() ==ConfigGraphicType.Text?(graphics.getClientSize().getWidth() / 2):(graphics.getClientSize().getWidth() / 4);
                break;
            }
            case Right: {
                pdfStringFormat=new PdfStringFormat(PdfTextAlignment.Right, PdfVerticalAlignment.Top);
                float alignedLeft=this.getConfigGraphicType() ==ConfigGraphicType.Text?(graphics.getClientSize().getWidth()* 0.95f):(graphics.getClientSize().getWidth() / 2);
                break;
            }
        }
        PdfFontBase pdfFont;
        if(this.signInfoFont!=null&&this.signInfoFont.size()>0&&this.signInfoFont.containsKey(SignInfoIndex.Name.getValue())){
            pdfFont= TypeUtil.cast(this.signInfoFont.get(SignInfoIndex.Name.getValue()), PdfFontBase.class);
        }else {
            pdfFont=new PdfFont(PdfFontFamily.Helvetica, 16);
        }
        if (this.customSignPosition && this.customNamePosition.getWidth() > 0){
            float left=(float) (graphics.getClientSize().getWidth() * this.customNamePosition.getX());
            top=(float)(graphics.getClientSize().getHeight() * this.customNamePosition.getY());
            float width=(float)(graphics.getClientSize().getWidth()*customNamePosition.getWidth());
            float[] yAxis = {top};
            float margin=25;
            drawWrappedText(graphics,pdfFont,brush, pdfStringFormat ,this.getName(),left,yAxis, width - margin);
            top = yAxis[0];
        }else if(!StringUtils2.isNullOrEmpty(this.getName())){
            float verticalmargin=pdfFont.measureString(this.getName()).getHeight()*0.33F;
            float width=maxWidth;
            float[] yAxis = {5};
            float margin=25;
            drawWrappedText(graphics,pdfFont,brush, pdfStringFormat,this.getName(),5,yAxis, width - margin);
            top = yAxis[0];
        }
    }

    /**
     * Wraps greedily by characters, not words. Each line grows one character at a time from
     * lastFound until its measured width reaches width or the text runs out, so a line keeps the
     * character that crossed the limit. Even a single over-wide character makes progress, one per
     * line. counter2 counts the characters consumed and drives the outer loop. yAxis is a
     * one-element array so the caller sees the new baseline. Each line advances it by 0.5 + 0.33
     * of its height, so a 10-point-high line moves it 8.3 points.
     */
    private void drawWrappedText(PdfCanvas graphics,PdfFontBase pdfFont,PdfSolidBrush brush,PdfStringFormat pdfStringFormat,
                                 String text,
                                 float left, float[] yAxis,float width) throws com.spire.ms.System.Exception {
        int counter =0;
        int counter2 =0;
        int lastFound =0;
        for (int start = 0; start < text.length(); start = counter2) {
            String currentString;
            do{
                counter2++;
                counter++;
                currentString = text.substring(lastFound, lastFound + counter);
            }while (pdfFont.measureString(currentString).getWidth() < width&&counter2<text.length());
            // Whitespace is trimmed only for drawing. The full substring length still advances
            // lastFound, so no characters are skipped or drawn twice.
            graphics.drawString(StringUtils2.trimWhitespace(currentString),pdfFont,brush,left,yAxis[0],pdfStringFormat);
            yAxis[0]=yAxis[0]+pdfFont.measureString(currentString).getHeight()/2+pdfFont.measureString(currentString).getHeight()*0.33F;
            lastFound =lastFound + currentString.length();
            counter=0;
        }
    }


    /**
     * Reads the location from whichever of field or widget the constructor set.
     */
    private Point4 getLocationPoint() {
        Point4 point4;
        if (signatureField==null){
            point4 = Point4.fromPointF(signatureWidget.getLocation());
        }else {
            point4 = Point4.fromPointF(signatureField.getLocation());
        }
        return point4;
    }

    private void drawImage(PdfCanvas graphics, String signImagePath, float left, float top) throws com.spire.ms.System.Exception {
        PdfImage image;
        if (!StringUtils2.isNullOrEmpty(signImagePath)) {
            image = PdfImage.fromFile(signImagePath);
        } else {
            // bounds come from signatureField, so for a widget signature the width is 0 and the
            // custom branch is skipped.
            image = this.getSignImage();
            RectF signBounds=this.getSignBounds();
            if (signBounds.width()>0&&this.customSignPosition &&this.customImagePosition.getWidth()>0){
                // The custom origin and size scale the field bounds. For example, a 200 by 100
                // field with (0.1, 0.2, 0.5, 0.5) draws at (20, 20) with size 100 by 50.
                graphics.drawImage(image,signBounds.width()*this.customImagePosition.originX,signBounds.height()*this.customImagePosition.originY,
                        signBounds.width()*customImagePosition.getWidth(),signBounds.height()*customImagePosition.getHeight());
            }else {
                if(this.isStretchImage()){
                    graphics.drawImage(image,0,0,this.getSignBounds().width(),this.getSignBounds().height());
                }else {
                    // Insets the image by left and top on both sides of its own size. A 100 by 60
                    // image at (5, 5) is drawn 90 by 50.
                    graphics.drawImage(image, left, top, image.getWidth() - 2 * left, image.getHeight() - 2 * top);
                }
            }
        }

    }

    private DateTime getDateTime() {
        return dateTime;
    }

    /**
     * The body font is the Details entry of signInfoFont, or Helvetica 8 when there is none. A
     * custom detail rectangle replaces maxWidth with its width fraction of the canvas. Sections
     * are drawn in a fixed order (name, distinguished name, reason, location, contact, date) on
     * one shared yAxis that starts at 5, so each section stacks below the previous one. A section
     * appears only if showConfigureText contains it and its text is non-empty.
     */
    private void drawDetailText(PdfCanvas canvas, PdfSolidBrush solidBrush,PdfStringFormat pdfStringFormat, float maxWidth, float left , float top) throws com.spire.ms.System.Exception{
        PdfFontBase bodyFont=null;
        if(this.signInfoFont!=null&&this.signInfoFont.size()>0&&this.signInfoFont.containsKey(SignInfoIndex.Details.getValue())){
            bodyFont = TypeUtil.cast(this.signInfoFont.get(SignInfoIndex.Details.getValue()), PdfFontBase.class);
        }else {
            bodyFont = new PdfFont(PdfFontFamily.Helvetica, 8);
        }
        SignTextAlignment alignment=this.textAlignment;
        if(this.customSignPosition && this.customDetailPosition.getWidth()>0){
            maxWidth=(float)(this.customDetailPosition.getWidth()*canvas.getClientSize().getWidth());
        }
        // Each alignment overwrites left. For example, on a 200-point canvas with Center and
        // NameAndDetail, left is 200 * 0.75 = 150; with Right and SignDetail it is 190.
        switch (alignment){
            case Left:
                pdfStringFormat=new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Top);
                if(this.customSignPosition&&this.customDetailPosition.getWidth()>0){
                    left=(float)(this.customDetailPosition.getX()*canvas.getClientSize().getWidth());
                }else {
                    left = this.getConfigGraphicType() == ConfigGraphicType.SignDetail || this.getConfigGraphicType() == ConfigGraphicType.DetailAndImage ? 5 : (canvas.getClientSize().getWidth() / 2);
                }
                break;
            case Center:
                pdfStringFormat=new PdfStringFormat(PdfTextAlignment.Center, PdfVerticalAlignment.Top);
                if(this.customSignPosition&&this.customDetailPosition.getWidth()>0){
                    left=(float)(this.customDetailPosition.getWidth()*canvas.getClientSize().getWidth()/2);
                }else {
                    left = this.getConfigGraphicType() == ConfigGraphicType.DetailAndImage ? 5 : this.getConfigGraphicType() == ConfigGraphicType.SignDetail ? (canvas.getClientSize().getWidth() / 2) : (canvas.getClientSize().getWidth() * 0.75f);
                }
                break;
            case Right:
                pdfStringFormat=new PdfStringFormat(PdfTextAlignment.Right, PdfVerticalAlignment.Top);
                if(this.customSignPosition&&this.customDetailPosition.getWidth()>0){
                    left=(float)(this.customDetailPosition.getWidth()*canvas.getClientSize().getWidth());
                }else {
                    left = this.getConfigGraphicType() == ConfigGraphicType.DetailAndImage ? 5 : (canvas.getClientSize().getWidth() * 0.95f);
                }
                break;
        }
        String text="";
        float[] yAxis={5};
        if(this.getShowConfigureText().contains(SignatureConfigureText.Name)){
            // A label is prepended only when it is non-empty and isTag() is true. This pattern
            // repeats for every section below.
            if (!StringUtils2.isNullOrEmpty(this.getNameLabel())&&this.isTag()) {
                text = this.getNameLabel();
            }
            PdfFontBase nameFont=null;
            float width=maxWidth;
            if (!StringUtils2.isNullOrEmpty(this.getName())&&this.signInfoFont!=null&&this.signInfoFont.size()>0&&this.signInfoFont.containsKey(SignInfoIndex.Name.getValue())) {
               nameFont=TypeUtil.cast(this.signInfoFont.get(SignInfoIndex.Name.getValue()), PdfFontBase.class);
            }

            if(!StringUtils2.isNullOrEmpty(text+this.getName())){
                yAxis[0]=5;
                // With a separate Name font, the label and the name both start at y = 5, and the
                // name is offset right by the label's measured width. y then continues from
                // whichever of the two ran lower. Without that font, label and name are drawn as
                // one string in the body font.
                if(nameFont!=null){
                    this.drawWrappedText(canvas,bodyFont,solidBrush,pdfStringFormat,text,left,yAxis,width);
                    float nameStart=yAxis[0];
                    yAxis[0]=5;
                    float labelWidth=bodyFont.measureWidth(text,pdfStringFormat);
                    this.drawWrappedText(canvas,nameFont,solidBrush,pdfStringFormat,this.getName(),left+labelWidth,yAxis,width);
                    float nameEnd=yAxis[0];
                    yAxis[0]=nameStart>nameEnd?nameStart:nameEnd;
                }else {
                    this.drawWrappedText(canvas,bodyFont,solidBrush,pdfStringFormat,text+this.getName(),left,yAxis,width);
                }
            }

        }
        String distinguishedNameLabel="";
        if(this.getShowConfigureText().contains(SignatureConfigureText.Distinguished_Name)){
            if (!StringUtils2.isNullOrEmpty(this.getDistinguishedNameLabel())&&this.isTag()) {
                distinguishedNameLabel = this.getDistinguishedNameLabel();
            }
            if (!StringUtils2.isNullOrEmpty(this.getDistinguishedName())) {
                distinguishedNameLabel = distinguishedNameLabel + this.getDistinguishedName();
            }

            if(!StringUtils2.isNullOrEmpty(distinguishedNameLabel)){
                float width=maxWidth;
                this.drawWrappedText(canvas,bodyFont,solidBrush,pdfStringFormat,distinguishedNameLabel,left,yAxis,width);
            }
        }
        String reasonLabel="";
        if(this.getShowConfigureText().contains(SignatureConfigureText.Reason)){
            if (!StringUtils2.isNullOrEmpty(this.getReasonLabel())&&this.isTag()) {
                reasonLabel = this.getReasonLabel();
            }
            if (!StringUtils2.isNullOrEmpty(this.getReason())) {
                reasonLabel = reasonLabel + this.getReason();
            }
            if(!StringUtils2.isNullOrEmpty(reasonLabel)){
                float width=maxWidth;
                this.drawWrappedText(canvas,bodyFont,solidBrush,pdfStringFormat,reasonLabel,left,yAxis,width);
            }
        }
        String locationLabel="";
        if(this.getShowConfigureText().contains(SignatureConfigureText.Location)){
            if (!StringUtils2.isNullOrEmpty(this.getLocationLabel())&&this.isTag()) {
                locationLabel = this.getLocationLabel();
            }
            if (!StringUtils2.isNullOrEmpty(this.getLocationInfo())) {
                locationLabel = locationLabel + this.getLocationInfo();

            }

            if(!StringUtils2.isNullOrEmpty(locationLabel)) {
                float width=maxWidth;
                this.drawWrappedText(canvas,bodyFont,solidBrush,pdfStringFormat,locationLabel,left,yAxis,width);
            }
        }
        String contactLabel="";
        if(this.getShowConfigureText().contains(SignatureConfigureText.Contact_Info)){
            if (!StringUtils2.isNullOrEmpty(this.getContactInfoLabel())&&this.isTag()) {
                contactLabel = this.getContactInfoLabel();
            }
            if (!StringUtils2.isNullOrEmpty(this.getContactInfo())) {
                contactLabel = contactLabel + this.getContactInfo();
            }
            if(!StringUtils2.isNullOrEmpty(contactLabel)){
                float width=maxWidth;
                this.drawWrappedText(canvas,bodyFont,solidBrush,pdfStringFormat,contactLabel,left,yAxis,width);
            }
        }
        String dateLabel="";
        if(this.getShowConfigureText().contains(SignatureConfigureText.Date)){
            if (!StringUtils2.isNullOrEmpty(this.getDateLabel())&&this.isTag()) {
                dateLabel = this.getDateLabel();
            }
            if(this.getShowConfigureText().contains(SignatureConfigureText.Date)){
                // DateTime.MinValue means no date was set. Storing the current time here makes
                // later drawings show the same moment.
                if(DateTime.equals(DateTime.fromJava(getDate()), DateTime.MinValue)){
                    this.setDateTime(DateTime.getNow());
                }
                // The date is appended in DateTime's default string form. The date section is
                // therefore never empty while it is enabled.
                dateLabel = dateLabel + DateTime.fromJava(getDate());
            }
            if(!StringUtils2.isNullOrEmpty(dateLabel)) {
                float width=maxWidth;
                this.drawWrappedText(canvas,bodyFont,solidBrush,pdfStringFormat,dateLabel,left,yAxis,width);
            }
        }
    }
    /**
     * Static entry that forwards to refreshAppearance.
     */
    public static void handleRefreshEvent(PdfSignature pdfSignature, Object args, PdfObjectHolder pdfObjectHolder) {
        pdfSignature.refreshAppearance(args, pdfObjectHolder);
    }

    /**
     * Copies the document's encryption onto the dictionary of whichever object exists. Only
     * widget-based signatures are redrawn here; field-based ones are drawn through
     * applyFieldAppearance.
     */
    private void refreshAppearance(Object args, PdfObjectHolder pdfObjectHolder) {
        if (signatureField != null) {
            signatureField.getDictionary2().setEncryption(document.getSecurity().getEncryption());
        }else {
            signatureWidget.getDictionary2().setEncryption(document.getSecurity().getEncryption());
        }
        if (signatureWidget!=null){
            drawWidgetAppearance(signatureWidget);
        }

    }

    /**
     * Draws into the widget's normal template, then hands that same template to updateAppearance.
     */
    private void drawWidgetAppearance(PdfSignatureFieldWidget signatureField) {
        drawSignature(signatureField.getWidget().getAppearance().getNormal());
        signatureField.updateAppearance(signatureField.getWidget().getAppearance().getNormal());
    }

    /**
     * Returns an empty rectangle for widget-based signatures, which makes getSignBounds report
     * zero size.
     */
    private PdfRectangle2 getFieldBounds() {
        return  signatureField != null? PdfRectangle2.fromRectF(signatureField.getBounds()): new PdfRectangle2();
    }

    /**
     * Reports false only when both width and height of the field size are 0.
     */
    public boolean hasCustomSize(){
        SizeVector size=SizeVector.fromSizeF(signatureField.getSize());
        return !(size.getHeight()==0&&size.getWidth()==0);
    }

    /**
     * Derives the layout from stretchImage and overwrites imageLayout. Any stored value other than
     * None or Stretch therefore reads back as None or Stretch.
     */
    public SignImageLayout getSignImageLayout() {
        if(!this.stretchImage){
            this.imageLayout=SignImageLayout.None;
        }
        if(this.stretchImage){
            this.imageLayout=SignImageLayout.Stretch;
        }
        return this.imageLayout;
    }

    public String getReasonLabel() {
        return reasonLabel;
    }

    public boolean isStretchImage() {
        return stretchImage;
    }

    public void setDocument(PdfDocumentBase pdfDocumentBase){
        this.document=pdfDocumentBase;
    }

    public void setStretchImage(boolean stretchImage) {
        this.stretchImage = stretchImage;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    @Deprecated
    public String getSignImagePath() {
        return signImagePath;
    }

    /**
     * Returns the created field, or the wrapped widget when no field was created.
     */
    public PdfField getField() {
        return signatureField==null?signatureWidget:signatureField;
    }


    public void setCertificate(PdfCertificate certificate) {
        this.certificate = certificate;
    }

    public PdfAppearance getAppearance()  throws com.spire.ms.System.Exception {
        return signatureField == null? signatureWidget.getWidget().getAppearance(): signatureField.getAppearance();
    }

    public IGenerateTimestamp getTimestampGenerator() {
        return timestampGenerator;
    }

    public String getDistinguishedNameLabel() {
        return distinguishedNameLabel;
    }

    public String getReason() {
        return reason;
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    public PdfImage getSignImage() {
        return signImage;
    }

    /**
     * Converts the field bounds. This is zero-sized for widget-based signatures.
     */
    public RectF getSignBounds() {
        return PdfRectangle2.toRectF(this.getFieldBounds());
    }

    public String getDistinguishedName() {
        return distinguishedName;
    }

    public void setLocation(PointF location) {
        applyLocation(Point4.fromPointF(location));
    }

    public void addShowConfigureText(SignatureConfigureText configureText) {
        if (!showConfigureText.contains(configureText)) {
            showConfigureText.add(configureText);
        }
    }

    /**
     * Uses the caller's generator and the supplied certificate collection. ocspUrl is not changed.
     */
    public void configureCustomOCSP(IOCSPResponseGenerate ocspResponseGenerate, X509Certificate2Collection certificate2Collection) {
        setOcspGenerator(ocspResponseGenerate);
        this.certificateCollection = certificate2Collection;
    }

    /**
     * The URL is stored before the generator is built, so the generator sees it through the
     * instance passed to it.
     */
    public void configureHttpOCSP(String url, X509Certificate2Collection certificate2Collection) throws com.spire.ms.System.Exception{
        ocspUrl = url;
        ocspGenerator = new HttpOcspGenerator(this);
        this.certificateCollection = certificate2Collection;
    }

    public void configureTimestamp(IGenerateTimestamp timestampGenerator) {
        this.setTimestampGenerator(timestampGenerator);
    }

    /**
     * Delegates with empty user name and password.
     */
    public void configureTimestamp(String url) throws com.spire.ms.System.Exception {
        configureTimestamp(url, "", "");
    }

    /**
     * The URL is stored before the generator is built. It can be read back through the static
     * getTimestampUrl.
     */
    public void configureTimestamp(String url, String userName, String password) throws com.spire.ms.System.Exception {
        this.timestampUrl = url;
        this.timestampGenerator = new TimestampGenerator(this, userName, password);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOcspGenerator(IOCSPResponseGenerate ocspGenerator){
        this.ocspGenerator = ocspGenerator;
    }

    /**
     * Loads the collection lazily, only for a PdfDocumentWidget with a non-empty fieldName. It
     * parses that field's signature dictionary, and only a CmsSignature result supplies
     * certificates. Any other result leaves the field null, so the next call parses again.
     */
    public X509Certificate2Collection getCertificates() throws com.spire.ms.System.Exception {
        if (certificateCollection == null&&this.document instanceof PdfDocumentWidget&&this.fieldName!=null&&!this.fieldName.isEmpty()) {
            SignatureFormatter cms = SignatureParser.parse((TypeUtil.cast(this.document, PdfDocumentWidget.class).findSignatureDictionary(this.fieldName)));
            if (cms instanceof CmsSignature) {
               certificateCollection = TypeUtil.cast(cms,CmsSignature.class).getCertificates();
            }
        }
        return certificateCollection;
    }

    public ConfigGraphicType getConfigGraphicType() {
        return configGraphicType;
    }


    public boolean getCustomSignPosition() {
        return customSignPosition;
    }

    /**
     * Returns DateTime.MinValue converted to a Java date until a date is set or first drawn.
     */
    public Date getDate() {
        return DateTime.toJava(this.getDateTime());
    }

    @Deprecated
    public String getDigitalSigner() {
        return name;
    }

    @Deprecated
    public String getDigitalSignerLable() {
        return nameLabel;
    }

    /**
     * Turns a null name into "" and stores it, so drawing code can concatenate without null
     * checks.
     */
    public String getName() {
        if(name==null){
            name = "";
        }
        return name;
    }

    public EnumSet<SignatureConfigureText> getShowConfigureText() {
        return showConfigureText;
    }

    /**
     * Creates the map on first use and returns the stored map itself, so entries put into it
     * change the fonts used by drawing.
     */
    public HashMap<Integer, Object> getSignInfoFont() {
        if(signInfoFont==null){
            signInfoFont=new HashMap<Integer, Object>();
        }
        return signInfoFont;
    }

    public SignTextAlignment getSignTextAlignment() {
        return textAlignment;
    }

    public String getSignatureName() {
        return fieldName;
    }

    @Deprecated
    public void setSignImagePath(String signImagePath) {
        this.signImagePath = signImagePath;
    }

    /**
     * Setter despite its name. It also adds or removes Labels in showConfigureText so that both
     * stay in step.
     */
    public void isTag(boolean showTag) {
        this.showTag = showTag;
        if (showTag) {
            showConfigureText.add(SignatureConfigureText.Labels);
        } else {
            showConfigureText.remove(SignatureConfigureText.Labels);
        }
    }

    public boolean isTag() {
        return this.showTag;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public String getContactInfoLabel() {
        return contactInfoLabel;
    }

    public PointF getLocation() {
        return Point4.toPointF(getLocationPoint());
    }

    public String getNameLabel() {
        return nameLabel;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setTimestampGenerator(IGenerateTimestamp timestampGenerator) {
        this.timestampGenerator = timestampGenerator;
    }

    public void removeShowConfigureText(SignatureConfigureText configureText) {
        showConfigureText.remove(configureText);
    }

    public void setBounds(RectF bounds) {
        applyBounds(PdfRectangle2.fromRectF(bounds));
    }

    private void applyBounds(PdfRectangle2 bounds) {
        signatureField.setBounds(PdfRectangle2.toRectF(bounds));
    }

    /**
     * Throws if the resolved catalog entry is a dictionary that already holds the checked key.
     * Otherwise it records the flag, for false as well as true. ensureTimestampHandler reads the
     * flag at save time.
     */
    public void setCertificated(boolean value) throws com.spire.ms.System.Exception {
        PdfDictionary5 perms = TypeUtil.cast(PdfDocumentWriter2.dereference(document.getCatalog().getItem("")) ,PdfDictionary5.class);
        if (perms != null && perms.containsKey("")) {
            throw new IllegalArgumentException(FontSizedMetrics.decode(""));
        }
        certified = value;
    }

    /**
     * Sets the graphic type to sign.
     */
    @Deprecated
    public void setConfigGraphicType(ConfigGraphicType configGraphicType) {
        this.configGraphicType = configGraphicType;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContactInfoLabel(String contactInfoLabel) {
        this.contactInfoLabel = contactInfoLabel;
    }

    public void setCustomSignDetailPosition(float x, float y, float width, float height) {
        this.customDetailPosition = new FloatRectangle(x, y, width, height);
    }

    public void setCustomSignImagePosition(float x, float y, float width, float height) {
        this.customImagePosition = new FloatRectangle(x, y, width, height);
    }

    public void setCustomSignNamePosition(float x, float y, float width, float height) {
        this.customNamePosition = new FloatRectangle(x, y, width, height);
    }

    public void setCustomSignPosition(boolean value) {
        this.customSignPosition = value;
    }

    public void setDate(Date value) {
        setDateTime(DateTime.fromJava(value));
    }

    public void setDateLabel(String value) {
        dateLabel = value;
    }

    @Deprecated
    public void setDigitalSigner(String value) {
        name = value;
    }

    @Deprecated
    public void setDigitalSignerLable(String value) {
        nameLabel = value;
    }

    public void setDistinguishedName(String value) {
        distinguishedName = value;
    }

    public void setDistinguishedNameLabel(String value) {
        distinguishedNameLabel = value;
    }

    public void setDocumentPermissions(PdfCertificationFlags value) {
        certificationFlags = value;
    }
    /**
     * Maps five modes to a graphic type. Any other mode stores graphicMode but leaves
     * configGraphicType, and so the drawing, unchanged. DetailAndImage is reachable only through
     * setConfigGraphicType.
     */
    public void setGraphicMode(GraphicMode graphicMode) {
        this.graphicMode = graphicMode;
        if (this.graphicMode == GraphicMode.Sign_Detail) {
            this.configGraphicType = ConfigGraphicType.SignDetail;
        } else if (this.graphicMode == GraphicMode.Sign_Name_Only) {
            this.configGraphicType = ConfigGraphicType.Text;
        } else if (this.graphicMode == GraphicMode.Sign_Image_Only) {
            this.configGraphicType = ConfigGraphicType.SignImage;
        } else if (this.graphicMode == GraphicMode.Sign_Name_And_Sign_Detail) {
            this.configGraphicType = ConfigGraphicType.NameAndDetail;
        } else if (this.graphicMode == GraphicMode.Sign_Image_And_Sign_Detail) {
            this.configGraphicType = ConfigGraphicType.ImageAndDetail;
        }
    }

    public void setLocationInfo(String value) {
        locationInfo = value;
    }

    public void setLocationInfoLabel(String value) {
        locationLabel = value;
    }

    public void setName(String value) {
        name = value;
    }

    public void setNameLabel(String value) {
        nameLabel = value;
    }

    public void setReason(String value) {
        reason = value;
    }

    public void setReasonLabel(String value) {
        reasonLabel = value;
    }

    /**
     * Keeps the caller's set object rather than a copy. While isTag() is true it adds Labels to
     * that set, so the caller's set changes too.
     */
    public void setShowConfigureText(EnumSet<SignatureConfigureText> value) {
        if(this.isTag()){
            showConfigureText = value;
            showConfigureText.add(SignatureConfigureText.Labels);
        }else {
            showConfigureText = value;
        }

    }

    /**
     * A null font leaves any existing Details entry in place rather than removing it.
     */
    public void setSignDetailsFont(PdfFontBase font) {
        if(signInfoFont==null){
            signInfoFont=new HashMap<Integer, Object>();
        }
        if (font != null) {
            signInfoFont.put(SignInfoIndex.Details.getValue(),font);
        }
    }

    public void setSignFontColor(PdfColor value)  {
        signFontColor = (value);
    }
    /**
     * None and Stretch also update stretchImage. Any other layout is stored, but
     * getSignImageLayout still reports None or Stretch.
     */
    public void setSignImageLayout(SignImageLayout signImageLayout) {
        if (signImageLayout == SignImageLayout.None) {
            this.stretchImage = false;
        }
        if (signImageLayout == SignImageLayout.Stretch) {
            this.stretchImage = true;
        }
        this.imageLayout = signImageLayout;
    }
    public void setSignImageSource(PdfImage value) {
        signImage = value;
    }

    public void setSignInfoFont(HashMap<Integer, Object> signInfoFont) {
        this.signInfoFont = signInfoFont;
    }
    /**
     * A null font leaves any existing Name entry in place.
     */
    public void setSignNameFont(PdfFontBase font) {
        if (signInfoFont == null) {
            signInfoFont = new HashMap<Integer, Object>();
        }
        if (font != null) {
            signInfoFont.put(SignInfoIndex.Name.getValue(), font);
        }
    }

    public void setSignTextAlignment(SignTextAlignment value) {
        textAlignment = value;
    }

    public void setSignatureName(String value) {
        fieldName = value;
    }
    /**
     * Recomputes the mode from configGraphicType. ImageAndDetail has no check here, so for it the
     * last stored graphicMode is returned.
     */
    public GraphicMode getGraphicMode() {
        if (this.configGraphicType == ConfigGraphicType.SignDetail) {
            this.graphicMode = GraphicMode.Sign_Detail;
        }
        if (this.configGraphicType == ConfigGraphicType.Text) {
            this.graphicMode = GraphicMode.Sign_Name_Only;
        }
        if (this.configGraphicType == ConfigGraphicType.SignImage) {
            this.graphicMode = GraphicMode.Sign_Image_Only;
        }
        if (this.configGraphicType == ConfigGraphicType.NameAndDetail) {
            this.graphicMode = GraphicMode.Sign_Name_And_Sign_Detail;
        }
        if (this.configGraphicType == ConfigGraphicType.DetailAndImage) {
            this.graphicMode = GraphicMode.Sign_Image_And_Sign_Detail;
        }

        return graphicMode;
    }

    public boolean isCertificated() {
        return certified;
    }


    public PdfCertificationFlags getDocumentPermissions() {
        return certificationFlags;
    }

    /**
     * Returns true for any document that is not a PdfDocumentWidget. For a PdfDocumentWidget it
     * returns that document's isSignatureTampered result for fieldName.
     */
    public boolean verifyDocModified(){
        if(document==null){
            throw new NullPointerException(ObjectPair2.decode(""));
        }
        return !(document instanceof PdfDocumentWidget)? true:!(document instanceof PdfDocumentWidget)||TypeUtil.cast(document, PdfDocumentWidget.class).isSignatureTampered(this.fieldName);
    }
    /**
     * Returns the document's hasFont result for fieldName. It throws NullPointerException when no
     * document is set.
     */
    public boolean verifySignature(){
        if(document==null){
            throw new NullPointerException(FontSizedMetrics.decode(""));
        }
        return this.document.hasFont(this.fieldName);
    }
    public IOCSPResponseGenerate getOcspGenerator() {
        return ocspGenerator;
    }
}
