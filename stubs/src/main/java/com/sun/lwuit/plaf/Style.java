// Stands in for LWUIT's com.sun.lwuit.plaf.Style: colours, font, padding, margin, border and background of a component.
package com.sun.lwuit.plaf;

import com.sun.lwuit.Component;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

public class Style {

	/** Background type that draws the image unscaled, placed by the background alignment. Other types scale it. */
	public static final byte BACKGROUND_IMAGE_ALIGNED = 5;
	public static final byte BACKGROUND_IMAGE_ALIGN_TOP = (byte) 0xa1;
	public static final byte BACKGROUND_IMAGE_ALIGN_BOTTOM = (byte) 0xa2;
	public static final byte BACKGROUND_IMAGE_ALIGN_LEFT = (byte) 0xa3;
	public static final byte BACKGROUND_IMAGE_ALIGN_CENTER = (byte) 0xa5;

	private int fgColor = 0x000000;
	private int bgColor = 0xffffff;
	private int bgTransparency = 0;
	private Font font;
	private Image bgImage;
	private byte backgroundType = 0;
	private byte backgroundAlignment = BACKGROUND_IMAGE_ALIGN_TOP;
	private Border border;
	/** Indexed by Component.TOP, LEFT, BOTTOM, RIGHT. */
	private final int[] padding = new int[4];
	private final int[] margin = new int[4];

	public int getFgColor() {
		return fgColor;
	}

	public void setFgColor(int fgColor) {
		this.fgColor = fgColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	/** 0 leaves the background colour out, 255 paints it opaque. */
	public int getBgTransparency() {
		return bgTransparency;
	}

	public void setBgTransparency(int bgTransparency) {
		// Out-of-range values wrap here (256 gives 0, -1 gives 255), where LWUIT throws
		// IllegalArgumentException outside 0-255.
		this.bgTransparency = bgTransparency & 0xff;
	}

	/** The font set, or the default font. */
	public Font getFont() {
		return font == null ? Font.getDefaultFont() : font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Image getBgImage() {
		return bgImage;
	}

	public void setBgImage(Image bgImage) {
		this.bgImage = bgImage;
	}

	public byte getBackgroundType() {
		return backgroundType;
	}

	public void setBackgroundType(byte backgroundType) {
		this.backgroundType = backgroundType;
	}

	public byte getBackgroundAlignment() {
		return backgroundAlignment;
	}

	public void setBackgroundAlignment(byte backgroundAlignment) {
		this.backgroundAlignment = backgroundAlignment;
	}

	/** Null means no border. */
	public Border getBorder() {
		return border;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public void setPadding(int top, int bottom, int left, int right) {
		set(padding, top, bottom, left, right);
	}

	public void setPadding(int side, int gap) {
		padding[side] = gap;
	}

	public int getPadding(int side) {
		return padding[side];
	}

	public int getPadding(boolean rtl, int side) {
		return padding[mirror(rtl, side)];
	}

	public void setMargin(int top, int bottom, int left, int right) {
		set(margin, top, bottom, left, right);
	}

	public void setMargin(int side, int gap) {
		margin[side] = gap;
	}

	public int getMargin(int side) {
		return margin[side];
	}

	public int getMargin(boolean rtl, int side) {
		return margin[mirror(rtl, side)];
	}

	private static void set(int[] sides, int top, int bottom, int left, int right) {
		sides[Component.TOP] = top;
		sides[Component.BOTTOM] = bottom;
		sides[Component.LEFT] = left;
		sides[Component.RIGHT] = right;
	}

	private static int mirror(boolean rtl, int side) {
		if (rtl && side == Component.LEFT) {
			return Component.RIGHT;
		}
		if (rtl && side == Component.RIGHT) {
			return Component.LEFT;
		}
		return side;
	}
}
