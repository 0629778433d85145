package com.spire.pdf.annotations.appearance;

import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.graphics.PdfTemplate;

/**
 * The looks of a check box or radio button widget by mode: how its "on" and Off states look
 * normally and while pressed. It is a view of the widget's appearance, whose checked and
 * unchecked states keep the templates; a template is made the size of the widget when first
 * asked for.
 */
public class PdfStateAppearances {

    private final Mode normal;
    private final Mode down;

    public PdfStateAppearances(PdfAnnotation annotation, PdfAppearance appearance) {
        this.normal = new Mode(annotation, appearance, false);
        this.down = new Mode(annotation, appearance, true);
    }

    public Mode getNormalAppearance() {
        return normal;
    }

    public Mode getDownAppearance() {
        return down;
    }

    /** The "on" and Off looks of one mode, normal or pressed. */
    public static final class Mode {
        private final PdfAnnotation annotation;
        private final PdfAppearance appearance;
        private final boolean pressed;

        Mode(PdfAnnotation annotation, PdfAppearance appearance, boolean pressed) {
            this.annotation = annotation;
            this.appearance = appearance;
            this.pressed = pressed;
        }

        /** Names the "on" state, as the field's value and the widget's /AS give it. */
        public void setStateName(String name) {
            appearance.getCheckedAppearance().setFieldName(name);
        }

        public PdfTemplate getOnTemplate() {
            return templateOf(appearance.getCheckedAppearance());
        }

        public PdfTemplate getOffTemplate() {
            return templateOf(appearance.getUncheckedAppearance());
        }

        private PdfTemplate templateOf(PdfAppearanceState state) {
            PdfTemplate template = pressed ? state.getDownImage() : state.getNormalImage();
            if (template == null) {
                template = new PdfTemplate(annotation.getSize());
                if (pressed) {
                    state.setDownImage(template);
                } else {
                    state.setNormalImage(template);
                }
            }
            return template;
        }
    }
}
