// Stands in for LWUIT's com.sun.lwuit.Label: an icon and a line of text, drawn by the look and feel.
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

public class Label extends Component {

	private static final int ICON_GAP = 2;

	private String text;
	Image icon;
	private int alignment = LEFT;
	private int verticalAlignment = CENTER;

	public Label() {
		this("");
	}

	/** As LWUIT does, a text that is a key of the UIManager's resource bundle shows the bundle's text. */
	public Label(String text) {
		this.text = UIManager.getInstance().localize(text, text);
		uiid = "Label";
	}

	public Label(Image icon) {
		this("");
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = UIManager.getInstance().localize(text, text);
		repaint();
	}

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
		repaint();
	}

	/** LEFT, CENTER or RIGHT. */
	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
		repaint();
	}

	/** TOP, CENTER or BOTTOM. */
	public int getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setVerticalAlignment(int verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
		repaint();
	}

	protected Dimension calcPreferredSize() {
		Style s = getStyle();
		int w = icon == null ? 0 : icon.getWidth();
		int h = icon == null ? 0 : icon.getHeight();
		if (text != null && text.length() > 0) {
			w += (icon == null ? 0 : ICON_GAP) + s.getFont().stringWidth(text);
			h = Math.max(h, s.getFont().getHeight());
		}
		return new Dimension(w + s.getPadding(false, LEFT) + s.getPadding(false, RIGHT),
				h + s.getPadding(false, TOP) + s.getPadding(false, BOTTOM));
	}

	public void paint(Graphics g) {
		UIManager.getInstance().getLookAndFeel().drawLabel(g, this);
	}
}
