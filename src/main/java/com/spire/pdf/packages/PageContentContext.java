/*
 * Mutable holder for a resources dictionary, three lists (contents, annotations, references), a
 * SignatureOptions value and a PdfDictionary2, which callers fill through the public fields and
 * setters. The static key strings are read from name constants' getName() once, when the class is
 * initialized.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class PageContentContext
{
  public static final String emptyPrefix = "";

  public static final String emptySuffix = "";

  public static final String annotationKey = ContentNames.ANNOTATION.getName();
  public static final String fontFamilyKey = ContentNames.FONT_FAMILY.getName();
  public static final String colorSpaceKey = ResourceNames.COLOR_SPACE
    .getName();
  public static final String shadingKey = ResourceNames.SHADING.getName();
  public static final String patternKey = ResourceNames.PATTERN.getName();
  public static final String keyAKey = GraphicsNames.KEY_A
    .getName();
  public static final String fillKey = GraphicsNames.KEY_B
    .getName();
  public static final String dashKey = GraphicsNames.KEY_C
    .getName();
  public static final String lineCapKey = NameConstants.LINE_CAP
    .getName();
  public static final String lineJoinKey = ContentNames.LINE_JOIN
    .getName();
  public static final String xObjectKey = ResourceNames.X_OBJECT
    .getName();
  public static final String miterKey = ResourceNames.MITER.getName();
  public static final String imageKey = ResourceNames.IMAGE.getName();
  public static final String keyDKey = GraphicsNames.KEY_D
    .getName();
  public static final String heightKey = GraphicsNames.KEY_E
    .getName();
  public static final String bitsKey = GraphicsNames.KEY_F
    .getName();
  public static final String resourceKey = NameConstants.RESOURCE
    .getName();
  public static final String textKey = LookupTree.TEXT
    .getName();
  public static final String fontSizeKey = LookupTree.FONT_SIZE
    .getName();
  public PdfDictionary5 resources;
  /**
   * The list fields are final, so each instance keeps the same ArrayList objects and callers
   * change them in place. They are raw lists, so element types are not checked.
   */
  public final List contents = new ArrayList();

  public final List annotations = new ArrayList();

  /**
   * Stays null until setColorSpace assigns it.
   */
  public SignatureOptions colorSpace = null;
  /** The recipients' references of the enveloped data that the generators build. */
  public final List references = new ArrayList();
  /** The originator information (certificates, revocation data), or null. */
  public PdfDictionary2 trailerDictionary;

  public void addAnnotation(PdfReference2 reference) {
    // Appends without checking for duplicates, so a reference added twice is stored twice.
    this.annotations.add(reference);
  }
  public void setColorSpace(SignatureOptions value) {
    this.colorSpace = value;
  }

  public void setResources(PdfResource resources1) {
    // Keeps only the dictionary returned by getDictionary, not the PdfResource itself.
    this.resources = resources1.getDictionary();
  }
}
