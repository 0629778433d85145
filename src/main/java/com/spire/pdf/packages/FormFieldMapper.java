/*
 * Translates license data between LicenseConfig and three record types: each from-method builds a
 * fresh LicenseConfig from a record, and each apply-method writes a config's fields onto an
 * existing record. Pairings differ per record type, so one config property can come from
 * differently named record properties; the file path, for instance, comes from the creator or from
 * the title. The version is parsed into the config only on the way in, and no apply-method writes
 * it back. The methods keep no state and need no call order.
 */
package com.spire.pdf.packages;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Copies values between {@link LicenseConfig} and the records
 * {@link DocumentInfo3}, {@link DocumentInfo4} and {@link DocumentInfo6}.
 */
public class FormFieldMapper {

    /**
     * Compiled once when the class is loaded; a compiled java.util.regex.Pattern can be shared
     * across threads.
     */
    public static Pattern pattern = Pattern.compile(PatternText.decodeString(""));

    /**
     * Creates a LicenseConfig from a DocumentInfo6.
     *
     * @param record the DocumentInfo6
     * @return a new instance of LicenseConfig
     */
    public static LicenseConfig fromTRecord(DocumentInfo6 record) {
        // Both dates are taken from the record as they are: the created date becomes the expiry
        // and the modified date the date, with none of the one-year offset used by the other two
        // from-methods.
        LicenseConfig error = new LicenseConfig();
        error.setConfig(IntPairParser.parse(record.getVersion()));
        error.setIdentifier(record.getIdentifier());
        error.setBaseState(record.getCertificate());
        error.setCode(record.getAuthor());
        error.setName(record.getSubject());
        error.setFilePath(record.getCreator());
        error.setExpiry(record.getCreatedDate());
        error.setDate(record.getModifiedDate());
        error.setProduct(record.getEncryption());
        error.setLicensed(record.isSigned());
        error.setEntries(record.getSignatures());
        return error;
    }

    /**
     * Writes the expiry but no date. Entries are rebuilt so the record gets new LicenseEntry and
     * EntryDetail objects with the same name, version, page and index. A null entry array or null
     * element ends in NullPointerException, and an empty array gives an empty one.
     */
    public static void applyToERecord(LicenseConfig error, DocumentInfo4 record) {
        record.setIdentifier(error.getIdentifier());
        record.setBaseState(error.getBaseState());
        record.setCode(error.getCode());
        record.setName(error.getName());
        record.setFilePath(error.getFilePath());
        record.setExpiry(error.getExpiry());
        record.setProduct(error.getProduct());
        record.setLicensed(error.isLicensed());

        record.setEntries(new LicenseEntry[error.getEntries().length]);
        // i and j always advance together and name the same slot; the bound comes from the
        // config's array, and the writes go to the record's new array of the same length.
        for (int i = 0, j = 0; i < error.getEntries().length; j++, i++) {
            LicenseEntry entry = new LicenseEntry();
            entry.setName(error.getEntries()[j].getName());
            entry.setVersion(error.getEntries()[j].getVersion());
            EntryDetail detail = new EntryDetail();
            detail.setPage(error.getEntries()[j].getDetail().getPage());
            detail.setIndex(error.getEntries()[j].getDetail().getIndex());
            entry.setDetail(detail);

            record.getEntries()[j] = entry;
        }

    }

    /**
     * Creates a LicenseConfig from a DocumentInfo4; the date is set one year
     * after the creation date.
     *
     * @param record the DocumentInfo4
     * @return a new instance of LicenseConfig
     */
    public static LicenseConfig fromERecordNextYear(DocumentInfo4 record) {
        LicenseConfig error = new LicenseConfig();
        error.setConfig(IntPairParser.parse(record.getVersion()));
        error.setIdentifier(record.getIdentifier());
        error.setBaseState(record.getOwner());
        error.setCode(record.getAuthor());
        error.setName(record.getSubject());
        error.setFilePath(record.getCreator());
        error.setExpiry(record.getCreatedDate());
        // The date is the created date moved forward one year on a Calendar in the default time
        // zone; if that day does not exist in the target year, Calendar.add moves it to the last
        // day of the month.
        Date oneyearLater = record.getCreatedDate();
        Calendar o = java.util.Calendar.getInstance();
        o.setTime(oneyearLater);
        o.add(Calendar.YEAR, 1);
        oneyearLater = o.getTime();
        error.setDate(oneyearLater);
        error.setProduct(record.getEncryption());
        error.setLicensed(record.isLicensed());
        error.setEntries(record.getEntries());
        // Replaces the array set on the line above with an empty one of the same length, which the
        // loop fills with new entries copied from the record's.
        error.setEntries(new LicenseEntry[record.getEntries().length]);

        for (int i = 0, j = 0; i < error.getEntries().length; j++, i++) {
            LicenseEntry entry = new LicenseEntry();
            entry.setName(record.getEntries()[j].getName());
            entry.setVersion(record.getEntries()[j].getVersion());
            EntryDetail detail = new EntryDetail();
            detail.setPage(record.getEntries()[j].getDetail().getPage());
            detail.setIndex(record.getEntries()[j].getDetail().getIndex());
            entry.setDetail(detail);
            error.getEntries()[j] = entry;
        }

        return error;
    }

    /**
     * Creates a LicenseConfig from a DocumentInfo3; the date is set one year
     * after the modification date.
     *
     * @param record the DocumentInfo3
     * @return a new instance of LicenseConfig
     */
    public static LicenseConfig fromARecord(DocumentInfo3 record) {
        LicenseConfig error = new LicenseConfig();
        error.setConfig(IntPairParser.parse(record.getVersion()));
        error.setIdentifier(record.getIdentifier());
        error.setBaseState(record.getOwner());
        error.setCode(record.getAuthor());
        error.setName(record.getSubject());
        error.setFilePath(record.getTitle());
        // The modified date is both the expiry and, one year later by the same Calendar
        // arithmetic, the date.
        error.setExpiry(record.getModified());
        Date oneyearLater = record.getModified();
        Calendar o = java.util.Calendar.getInstance();
        o.setTime(oneyearLater);
        o.add(Calendar.YEAR, 1);
        oneyearLater = o.getTime();
        error.setDate(oneyearLater);
        error.setProduct(record.getCertificate());
        error.setLicensed(record.isHidden());
        error.setEntries(record.getAttachments());
        return error;
    }

    /**
     * Reverses fromARecord field by field; no date is written, because fromARecord derives it from
     * the modified date, which is written here from the expiry.
     */
    public static void applyToARecord(LicenseConfig error, DocumentInfo3 record) {
        record.setIdentifier(error.getIdentifier());
        record.setOwner(error.getBaseState());
        record.setAuthor(error.getCode());
        record.setSubject(error.getName());
        record.setTitle(error.getFilePath());
        record.setModified(error.getExpiry());
        record.setCertificate(error.getProduct());
        record.setHidden(error.isLicensed());
        record.setAttachments(error.getEntries());
    }

    /**
     * Mirrors fromTRecord: the expiry and the date go back into the created and modified dates,
     * and the entries array is passed on as returned.
     */
    public static void applyToTRecord(LicenseConfig error, DocumentInfo6 record) {
        record.setIdentifier(error.getIdentifier());
        record.setCertificate(error.getBaseState());
        record.setAuthor(error.getCode());
        record.setSubject(error.getName());
        record.setCreator(error.getFilePath());
        record.setCreatedDate(error.getExpiry());
        record.setModifiedDate(error.getDate());
        record.setEncryption(error.getProduct());
        record.setSigned(error.isLicensed());
        record.setSignatures(error.getEntries());
    }
}
