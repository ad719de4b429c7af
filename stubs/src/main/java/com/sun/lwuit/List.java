// Stands in for LWUIT's com.sun.lwuit.List: items, one of them selected, drawn one under another.
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

public class List extends Component {

	private final Object[] items;
	private int selectedIndex;

	public List(Object[] items) {
		this.items = items;
		uiid = "List";
		focusable = true;
	}

	public int size() {
		return items.length;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		repaint();
	}

	/**
	 * Unlike LWUIT, no cell renderer is used; items are drawn as strings.
	 */
	public void paint(Graphics g) {
		Style s = getStyle();
		g.setFont(s.getFont());
		int y = getY() + s.getPadding(false, TOP);
		for (int i = 0; i < items.length; i++) {
			g.setColor(i == selectedIndex ? getSelectedStyle().getFgColor() : s.getFgColor());
			g.drawString(String.valueOf(items[i]), getX() + s.getPadding(false, LEFT), y);
			y += s.getFont().getHeight();
		}
	}
}
