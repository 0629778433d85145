/*
 * Checks that a field is still found by name after insert3 puts another field at index 0 and so
 * moves it to index 1.
 */
package com.spire.pdf.fields;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A field collection finds its fields by name wherever they stand after it changes.
 */
public class PdfFieldCollectionTest {

    @Test
    public void aFieldIsFoundByNameAfterAnotherIsInsertedBeforeIt() {
        PdfFieldCollection fields = new PdfFieldCollection();
        PdfField name = field("name");
        fields.add(name);
        // Looking the field up once before the insert means the later lookup follows one made
        // while the field stood at index 0.
        fields.get("name");

        fields.insert3(0, field("address"));

        assertSame(name, fields.get("name"));
    }

    private static PdfField field(String name) {
        PdfField field = new PdfField() {
            @Override
            public void draw() {
            }
        };
        field.setName(name);
        return field;
    }
}
