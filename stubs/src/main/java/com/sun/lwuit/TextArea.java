// Stands in for LWUIT's com.sun.lwuit.TextArea: text wrapped at word breaks to the component's width.
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

public class TextArea extends Component {

	public static final int ANY = 0;
	public static final int NUMERIC = 2;
	public static final int PASSWORD = 0x10000;

	private String text;
	private int rows;
	private int columns;
	private int alignment = LEFT;
	private int constraint = ANY;
	private int maxSize = 255;
	private boolean editable = true;
	private boolean growByContent = true;

	public TextArea() {
		this("");
	}

	public TextArea(String text) {
		this(text, 1, 0);
	}

	/** rows: the lines shown at least; columns: the width in "M"s asked at least. */
	public TextArea(String text, int rows, int columns) {
		this.text = text == null ? "" : text;
		this.rows = rows;
		this.columns = columns;
		uiid = "TextArea";
		focusable = true;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		repaint();
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
		repaint();
	}

	public int getConstraint() {
		return constraint;
	}

	/** ANY, NUMERIC, PASSWORD or PASSWORD | NUMERIC. */
	public void setConstraint(int constraint) {
		this.constraint = constraint;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/** When true the preferred height has room for every wrapped line, else for the rows given. */
	public void setGrowByContent(boolean growByContent) {
		this.growByContent = growByContent;
	}

	/** The line at index after wrapping to the current width. */
	public String getTextAt(int line) {
		return (String) wrap(getWidth()).elementAt(line);
	}

	private Vector wrap(int width) {
		Style s = getStyle();
		int room = width - s.getPadding(false, LEFT) - s.getPadding(false, RIGHT);
		if (width <= 0) {
			room = Integer.MAX_VALUE;
		}
		Font f = s.getFont();
		Vector result = new Vector();
		String[] paragraphs = text.split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			String[] words = paragraphs[p].split(" ", -1);
			String line = words[0];
			for (int w = 1; w < words.length; w++) {
				String longer = line + " " + words[w];
				if (f.stringWidth(longer) > room && line.length() > 0) {
					result.addElement(line);
					line = words[w];
				} else {
					line = longer;
				}
			}
			result.addElement(line);
		}
		return result;
	}

	protected Dimension calcPreferredSize() {
		Style s = getStyle();
		Font f = s.getFont();
		int padW = s.getPadding(false, LEFT) + s.getPadding(false, RIGHT);
		int widest = columns * f.stringWidth("M");
		String[] paragraphs = text.split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			widest = Math.max(widest, f.stringWidth(paragraphs[p]));
		}
		int w = Math.min(widest, Display.getInstance().getDisplayWidth()) + padW;
		int lines = growByContent ? Math.max(rows, wrap(getWidth() > 0 ? getWidth() : w).size()) : rows;
		return new Dimension(w, lines * f.getHeight() + s.getPadding(false, TOP) + s.getPadding(false, BOTTOM));
	}

	public void paint(Graphics g) {
		Style s = getStyle();
		Font f = s.getFont();
		g.setFont(f);
		g.setColor(s.getFgColor());
		int left = getX() + s.getPadding(false, LEFT);
		int room = getWidth() - s.getPadding(false, LEFT) - s.getPadding(false, RIGHT);
		int y = getY() + s.getPadding(false, TOP);
		Vector lines = wrap(getWidth());
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			if ((constraint & PASSWORD) != 0) {
				line = line.replaceAll(".", "*");
			}
			int x = left;
			if (alignment == CENTER) {
				x += (room - f.stringWidth(line)) / 2;
			} else if (alignment == RIGHT) {
				x += room - f.stringWidth(line);
			}
			g.drawString(line, x, y);
			y += f.getHeight();
		}
	}
}
