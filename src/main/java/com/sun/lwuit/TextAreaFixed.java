/*
 * TextArea that starts at 2 rows by 2 columns and grows with its content; setting non-empty text
 * also sets a width of 390 + 40 = 430.
 */
package com.sun.lwuit;

public class TextAreaFixed extends TextArea {

    public TextAreaFixed(String s) {
        super(s, 2, 2);

        this.setGrowByContent(true);
        boolean isscrollY = this.isScrollableY();
    }

    @Override
    public void setText(String s) {
        super.setText(s);

        // s must not be null, because equals is called on it after the superclass has taken it.
        if( !s.equals("") ) {
            this.setWidth(390+40);
            String text = this.getTextAt(1);
        }
    }
}
