package com.spire.pdf.actions;

import com.spire.pdf.packages.DataFormat;
import com.spire.pdf.packages.HttpMethod;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.ResourceReference;
import com.spire.pdf.packages.SubmitActionCallback;
import com.spire.pdf.packages.SubmitFlags;

/**
 * 
 * Represents the submit form action.
 *
 */
public class PdfSubmitAction extends PdfFormAction {

    private boolean includeNoValueFields;

    private boolean includeIncrementalUpdates;
    private boolean includeAnnotations;
    private boolean excludeNonUserAnnotations;
    private boolean embedForm;
    private HttpMethod httpMethod;
    private boolean canonicalDateTimeFormat;
    private boolean submitCoordinates;
    private DataFormat dataFormat;

    private String url;

    private int flags;

    /**
     * Initializes a new instance .
     *
     * @param url url to submit to
     */
    public PdfSubmitAction(String url) {
        this.url = "";
        flags = 0;
        httpMethod = HttpMethod.GET;
        canonicalDateTimeFormat = false;
        submitCoordinates = false;
        includeNoValueFields = false;
        includeIncrementalUpdates = false;
        includeAnnotations = false;
        excludeNonUserAnnotations = false;
        embedForm = false;
        dataFormat = DataFormat.FDF;
        if (url == null) {
            throw new NullPointerException("url");
        }
        if (url.length() <= 0) {
            throw new IllegalArgumentException(
                    ResourceReference.decode(""));
        }

        this.url = url;
        getDictionary().setProperty("", new PdfString(this.url));
    }

    private void writeFlags(Object sender, PdfObjectHolder dictionary) {
        getDictionary().setProperty("Flags",
                new PdfNumber2(flags));
    }
    
    public static void invokeWriteFlags(PdfSubmitAction obj, Object sender, PdfObjectHolder dictionary) {
        obj.writeFlags(sender, dictionary);
    }

    /**
     *
     *
     * @return in PDF or FDF date field should be converted to the standard format
     */
    public boolean getCanonicalDateTimeFormat() {
        return canonicalDateTimeFormat;
    }

    /**
     *
     *
     * @return submission transfer data format
     */
    public DataFormat getDataFormat() {
        return dataFormat;
    }

    /**
     *
     *
     * @return whether the PDf file is itself to be submitted rather than
     *      constructing a submission file
     */
    public boolean getEmbedForm() {
        return embedForm;
    }

    /**
     * Whether to exclude user annotations when submitted.
     *
     * @return exclude or not
     */
    public boolean getExcludeNonUserAnnotations() {
        return excludeNonUserAnnotations;
    }

    /**
     *
     *
     * @return HTTP method
     */
    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    /**
     *
     *
     * @return whether exclude selected fields or include them from .
     *      <seealso cref="PdfFormAction.include"/>
     */
    @Override
    public boolean getInclude() {
        return super.getInclude();
    }

    /**
     * Whether export annotations when the file is FDF or XFDF format.
     *
     * @return whether include annotations or not
     */
    public boolean getIncludeAnnotations() {
        return includeAnnotations;
    }

    /**
     * Whether to include incremental updates.
     *
     * @return whether to include incremental updates or not
     */
    public boolean getIncludeIncrementalUpdates() {
        return includeIncrementalUpdates;
    }

    /**
     * Whether fields with no value are to be submitted.
     *
     * @return whether fields with no value to be submitted
     */
    public boolean getIncludeNoValueFields() {
        return includeNoValueFields;
    }

    /**
     *
     *
     * @return whether to submit the coordinates as x,y pairs for the submit
     *         button click for image field
     */
    public boolean getSubmitCoordinates() {
        return submitCoordinates;
    }

    /**
     *
     *
     * @return the submit URL
     */
    public String getUrl() {
        return url;
    }

    /**
     *
     *
     * @param value in PDF or FDF date field should be converted to the standard
     *      format
     */
    public void setCanonicalDateTimeFormat(boolean value) {
        if (canonicalDateTimeFormat != value) {
            canonicalDateTimeFormat = value;
            if (canonicalDateTimeFormat) {
                flags |= SubmitFlags.CANONICAL_DATE_TIME_FORMAT
                        .getValue();
            } else {
                flags &= ~SubmitFlags.CANONICAL_DATE_TIME_FORMAT
                        .getValue();
            }
        }
    }

    /**
     *
     *
     * @param value submission transfer data format
     */
    public void setDataFormat(DataFormat value) {
        if (dataFormat != value) {
            dataFormat = value;
            switch (dataFormat) {
            case XFDF:
                flags |= SubmitFlags.XFDF.getValue();
                flags &= ~(SubmitFlags.HTML.getValue()
                        | SubmitFlags.XML.getValue());
                break;
            case HTML:
                flags |= SubmitFlags.HTML.getValue();
                flags &= ~(SubmitFlags.XFDF.getValue()
                        | SubmitFlags.XML.getValue());
                break;
            case XML:
                flags |= SubmitFlags.XML.getValue();
                flags &= ~(SubmitFlags.XFDF.getValue() | SubmitFlags.HTML
                        .getValue());
                break;
            case FDF:
                flags &= ~(SubmitFlags.XFDF.getValue()
                        | SubmitFlags.HTML.getValue() | SubmitFlags.XML
                            .getValue());
                break;
            default:
                break;
            }
        }
    }

    /**
     *
     *
     * @param value whether the PDf file is itself to be submitted rather than
     *      constructing a submission file
     */
    public void setEmbedForm(boolean value) {
        if (embedForm != value) {
            embedForm = value;
            if (embedForm) {
                flags |= SubmitFlags.EMBED_FORM.getValue();
            } else {
                flags &= ~SubmitFlags.EMBED_FORM.getValue();
            }
        }
    }

    /**
     * Set whether to exclude user annotations when submitted.
     *
     * @param value exclude or not
     */
    public void setExcludeNonUserAnnotations(boolean value) {
        if (excludeNonUserAnnotations != value) {
            excludeNonUserAnnotations = value;
            if (excludeNonUserAnnotations) {
                flags |= SubmitFlags.EXCLUDE_NON_USER_ANNOTATIONS
                        .getValue();
            } else {
                flags &= ~SubmitFlags.EXCLUDE_NON_USER_ANNOTATIONS
                        .getValue();
            }
        }
    }

    /**
     *
     *
     * @param value HTTP method
     */
    public void setHttpMethod(HttpMethod value) {
        if (httpMethod != value) {
            httpMethod = value;
            if (httpMethod == HttpMethod.POST) {
                flags |= SubmitFlags.METHOD_POST.getValue();
            } else {
                flags &= ~SubmitFlags.METHOD_POST.getValue();
            }
        }
    }

    /**
     *
     *
     * @param value if include is true, then only include fields specified in
     *      fields. if include is false then exclude the fields specified by
     *      fields.
     * @see PdfFormAction#include
     */
    @Override
    public void setInclude(boolean value) {
        if (super.getInclude() != value) {
            super.setInclude(value);
            if (super.getInclude()) {
                flags &= ~SubmitFlags.INCLUDE_EXCLUDE.getValue();
            } else {
                flags |= SubmitFlags.INCLUDE_EXCLUDE.getValue();
            }
        }
    }

    /**
     * Set whether export annotations when the file is FDF or XFDF format.
     *
     * @param value whether include annotations or not
     */
    public void setIncludeAnnotations(boolean value) {
        if (includeAnnotations != value) {
            includeAnnotations = value;
            if (includeAnnotations) {
                flags |= SubmitFlags.INCLUDE_ANNOTATIONS.getValue();
            } else {
                flags &= ~SubmitFlags.INCLUDE_ANNOTATIONS.getValue();
            }
        }
    }

    /**
     *
     *
     * @param value whether to include incremental updates
     */
    public void setIncludeIncrementalUpdates(boolean value) {
        if (includeIncrementalUpdates != value) {
            includeIncrementalUpdates = value;
            if (includeIncrementalUpdates) {
                flags |= SubmitFlags.INCLUDE_INCREMENTAL_UPDATES
                        .getValue();
            } else {
                flags &= ~SubmitFlags.INCLUDE_INCREMENTAL_UPDATES
                        .getValue();
            }
        }
    }

    /**
     *
     *
     * @param value whether fields with no value are to be submitted
     */
    public void setIncludeNoValueFields(boolean value) {
        if (includeNoValueFields != value) {
            includeNoValueFields = value;
            if (includeNoValueFields) {
                flags |= SubmitFlags.INCLUDE_NO_VALUE_FIELDS.getValue();
            } else {
                flags &= ~SubmitFlags.INCLUDE_NO_VALUE_FIELDS.getValue();
            }
        }
    }

    /**
     *
     *
     * @param value whether to submit the coordinates as x,y pairs for the
     *      submit button click for image field
     */
    public void setSubmitCoordinates(boolean value) {
        if (submitCoordinates != value) {
            submitCoordinates = value;
            if (submitCoordinates) {
                flags |= SubmitFlags.SUBMIT_COORDINATES.getValue();
            } else {
                flags &= ~SubmitFlags.SUBMIT_COORDINATES.getValue();
            }
        }
    }

    /**
     * Initializes the dictionary. <seealso
     * cref="PdfAction.initDictionary()"/>
     */
    @Override
    public void initDictionary() {
        super.initDictionary();
        getDictionary().handlers.add(new SubmitActionCallback(this));
        getDictionary().setProperty("", new PdfName("SubmitForm"));
    }

}
