// Stands in for LWUIT's com.sun.lwuit.painter.PainterChain: several painters run in turn, e.g. as a form's glass pane.
package com.sun.lwuit.painter;

import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Painter;
import com.sun.lwuit.geom.Rectangle;

public class PainterChain implements Painter {

	private final Painter[] chain;

	public PainterChain(Painter[] chain) {
		this.chain = chain;
	}

	public void paint(Graphics g, Rectangle rect) {
		for (int i = 0; i < chain.length; i++) {
			chain[i].paint(g, rect);
		}
	}

	/** Adds the painter to the form's glass pane, after the painters already there. */
	public static void installGlassPane(Form f, Painter p) {
		Painter old = f.getGlassPane();
		f.setGlassPane(old == null ? p : new PainterChain(new Painter[] { old, p }));
	}
}
