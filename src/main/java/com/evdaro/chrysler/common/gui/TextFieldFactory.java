package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Image;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Builds CVPTextFields sized by one of the IMAGE_ constants. Any other value gets the small
 * background.
 */
public class TextFieldFactory {
    public static final int IMAGE_XTRA_LARGE = 3;
    public static final int IMAGE_LARGE = 2;
    public static final int IMAGE_SMALL = 1;

    /**
     * Logger for class
     */
    protected static Logger _logger = null;

    static {
        _logger = Log.createLogger("TextFieldFactory"); //$NON-NLS-1$
    }

    /**
     * @param Image_size
     *            IMAGE_LARGE gives the large background, IMAGE_XTRA_LARGE the
     *            extra large one, any other value the small one
     */
    private static void setBackground(int Image_size, TextField txt) {
        Image img;
        switch (Image_size) {
        // Each background image is paired with a preferred width: 222 large, 516 extra large, 111
        // small. Change both together.
        case TextFieldFactory.IMAGE_LARGE:
            img = ResourceManager.getCommonResourceImage("input_field_lg.png");
            txt.setPreferredW(222);
            break;
        case TextFieldFactory.IMAGE_XTRA_LARGE:
            img = ResourceManager.getCommonResourceImage("input_field_xl.png");
            txt.setPreferredW(516);
            break;
        default:
            img = ResourceManager.getCommonResourceImage("input_field_sm.png");
            txt.setPreferredW(111);
            break;
        }
        // The same image is used for the normal and selected styles, so focus does not change the
        // background.
        txt.getStyle().setBgImage(img);
        txt.getSelectedStyle().setBgImage(img);
    }

    public static CVPTextField createTextField(int Image_size) {
        CVPTextField txt = new CVPTextField();
        setBackground(Image_size, txt);
        // Borders are removed so only the background image frames the field.
        txt.getStyle().setBorder(null);
        txt.getSelectedStyle().setBorder(null);
        return txt;
    }

    /**
     * Create a TextField of the requested image (note only supports numbers not
     * decimal).
     * 
     * @param Image_size
     *            IMAGE_LARGE gives the large background, IMAGE_XTRA_LARGE the
     *            extra large one, any other value the small one
     * @return TextField of requested image
     */

    public static CVPTextField createNumericTextField(int Image_size) {
        CVPTextField txt = new CVPTextField();
        // Digits only, with no decimal point.
        txt.setConstraint(TextArea.NUMERIC);
        setBackground(Image_size, txt);
        txt.getStyle().setBorder(null);
        txt.getSelectedStyle().setBorder(null);
        return txt;
    }

    /**
     * Create a TextField of the requested image (note only supports numbers not
     * decimal) suitable for entering PIN values (password style).
     * 
     * @param Image_size
     *            IMAGE_LARGE gives the large background, IMAGE_XTRA_LARGE the
     *            extra large one, any other value the small one
     * 
     * @return TextField of requested image, with entering of PIN values.
     */
    public static CVPTextField createPINTextField(int Image_size) {
        CVPTextField fld = createNumericTextField(Image_size);
        // setConstraint replaces the earlier constraint rather than adding to it, so NUMERIC has
        // to be repeated here.
        fld.setConstraint(TextArea.PASSWORD | TextArea.NUMERIC);
        return fld;
    }

    /**
     * Create a TextField of the requested image for entering e-mail addresses.
     * 
     * @param Image_size
     *            IMAGE_LARGE gives the large background, IMAGE_XTRA_LARGE the
     *            extra large one, any other value the small one
     * @return TextField of requested image
     */
    public static CVPTextField createEmailField(int Image_size) {
        // Built the same way as createTextField, with no input constraint applied.
        CVPTextField txt = new CVPTextField();
        setBackground(Image_size, txt);
        txt.getStyle().setBorder(null);
        txt.getSelectedStyle().setBorder(null);
        return txt;
    }
}
