// Stands in for LWUIT's com.sun.lwuit.Display: the EDT, the current form, and the AWT container it paints into and takes the pointer from.
package com.sun.lwuit;

import com.sun.lwuit.geom.Rectangle;

import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

/**
 * One thread, the EDT, runs everything queued with callSerially, the pointer presses and releases that the AWT
 * container hands in, an animation tick every TICK_MS for the current form, and the painting of the current form
 * (with the forms under a dialog) into a component that fills the container. The container may be a window's or a
 * plain java.awt.Container with no window (headless); without a size it counts as DEFAULT_WIDTH x DEFAULT_HEIGHT.
 *
 * Besides LWUIT's members, tap, press and flushEdt let tests and tools drive the screen.
 */
public final class Display {

	public static final int DEFAULT_WIDTH = 800;
	public static final int DEFAULT_HEIGHT = 480;
	static final long TICK_MS = 50;

	private static final Display INSTANCE = new Display();

	private final LinkedList queue = new LinkedList();
	private final Thread edt;
	private final Screen screen = new Screen();
	/**
	 * Only presses and releases are handed in, so no component ever gets pointerDragged, as it
	 * would in LWUIT.
	 */
	private final MouseAdapter mouse = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			pointer(true, e.getX() - screen.getX(), e.getY() - screen.getY());
		}

		public void mouseReleased(MouseEvent e) {
			pointer(false, e.getX() - screen.getX(), e.getY() - screen.getY());
		}
	};
	private final ComponentAdapter resize = new ComponentAdapter() {
		public void componentResized(ComponentEvent e) {
			fitScreen();
			requestLayout();
		}
	};
	private volatile java.awt.Container container;
	private volatile Form current;
	private volatile boolean paintPending;
	private volatile boolean layoutPending;
	private volatile BufferedImage front;
	private long nextTick;
	private boolean pureTouch;
	private boolean thirdSoftButton;

	private Display() {
		edt = new Thread(new Runnable() {
			public void run() {
				while (true) {
					processOne();
				}
			}
		}, "EDT");
		edt.setDaemon(true);
		edt.start();
	}

	public static Display getInstance() {
		return INSTANCE;
	}

	/** Takes over the java.awt.Container (the Xlet's): paints into it and takes its mouse presses and releases. */
	public static void init(Object m) {
		INSTANCE.attach((java.awt.Container) m);
	}

	private synchronized void attach(java.awt.Container c) {
		if (container != null) {
			container.remove(screen);
			container.removeMouseListener(mouse);
			container.removeComponentListener(resize);
		}
		container = c;
		c.setLayout(new java.awt.BorderLayout());
		c.add(screen, java.awt.BorderLayout.CENTER);
		// No key events are taken, so components never get keyPressed or keyReleased, unlike in
		// LWUIT.
		c.addMouseListener(mouse);
		c.addComponentListener(resize);
		fitScreen();
		requestLayout();
	}

	/** Lays the container out at once, also when it has no window (and so no AWT validation). */
	private void fitScreen() {
		java.awt.Container c = container;
		if (c != null) {
			c.doLayout();
		}
	}

	public boolean isEdt() {
		return Thread.currentThread() == edt;
	}

	/** Queues r to run on the EDT after what is queued already. */
	public void callSerially(Runnable r) {
		synchronized (queue) {
			queue.addLast(r);
			queue.notifyAll();
		}
	}

	/** Runs r on the EDT and returns when it has run; on the EDT it runs r at once. */
	public void callSeriallyAndWait(final Runnable r) {
		if (isEdt()) {
			r.run();
			return;
		}
		final boolean[] done = new boolean[1];
		callSerially(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					synchronized (done) {
						done[0] = true;
						done.notifyAll();
					}
				}
			}
		});
		synchronized (done) {
			while (!done[0]) {
				try {
					done.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	public int getDisplayWidth() {
		int w = screen.getWidth() > 0 ? screen.getWidth() : container == null ? 0 : container.getWidth();
		return w > 0 ? w : DEFAULT_WIDTH;
	}

	public int getDisplayHeight() {
		int h = screen.getHeight() > 0 ? screen.getHeight() : container == null ? 0 : container.getHeight();
		return h > 0 ? h : DEFAULT_HEIGHT;
	}

	public void setPureTouch(boolean pureTouch) {
		this.pureTouch = pureTouch;
	}

	public boolean isPureTouch() {
		return pureTouch;
	}

	public void setThirdSoftButton(boolean thirdSoftButton) {
		this.thirdSoftButton = thirdSoftButton;
	}

	public boolean isThirdSoftButton() {
		return thirdSoftButton;
	}

	/** The form (or dialog) on the screen. */
	public Form getCurrent() {
		return current;
	}

	/** One turn of the EDT: waits for work up to the next tick, runs one queued task, animates, paints. */
	void processOne() {
		Runnable r;
		synchronized (queue) {
			long wait = nextTick - System.currentTimeMillis();
			if (queue.isEmpty() && !paintPending && wait > 0) {
				try {
					queue.wait(wait);
				} catch (InterruptedException e) {
					// the EDT keeps running
				}
			}
			r = (Runnable) queue.poll();
		}
		if (r != null) {
			try {
				r.run();
			} catch (Throwable t) {
				t.printStackTrace();
			}
			paintPending = true;
		}
		long now = System.currentTimeMillis();
		if (now >= nextTick) {
			nextTick = now + TICK_MS;
			Form f = current;
			try {
				if (f != null && f.animateRegistered()) {
					paintPending = true;
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		if (paintPending && queueEmpty()) {
			paintNow();
		}
	}

	private boolean queueEmpty() {
		synchronized (queue) {
			return queue.isEmpty();
		}
	}

	void requestPaint() {
		paintPending = true;
		synchronized (queue) {
			queue.notifyAll();
		}
	}

	void requestLayout() {
		layoutPending = true;
		requestPaint();
	}

	/** On the EDT: shows f, over the current form when f is a dialog. */
	void setCurrent(Form f) {
		Form old = current;
		if (old != f) {
			if (f instanceof Dialog) {
				((Dialog) f).previous = old;
			} else {
				for (Form shown = old; shown != null; shown = shown instanceof Dialog ? ((Dialog) shown).previous : null) {
					if (shown != f) {
						shown.deinitTree();
					}
				}
			}
			current = f;
			f.initTree();
			layout(f);
			// No transition is played: onShow and onShowCompleted run back to back, where LWUIT
			// runs the form's transition between them.
			f.onShow();
			f.onShowCompleted();
		} else {
			layout(f);
		}
		requestPaint();
	}

	/** On the EDT: takes a disposed dialog out of the chain of shown forms; the form under it comes back. */
	void removeDialog(Dialog d) {
		if (current == d) {
			current = d.previous;
			d.deinitTree();
			if (current != null) {
				layout(current);
			}
		} else {
			for (Form f = current; f instanceof Dialog; f = ((Dialog) f).previous) {
				if (((Dialog) f).previous == d) {
					((Dialog) f).previous = d.previous;
					d.deinitTree();
				}
			}
		}
		d.previous = null;
		requestPaint();
	}

	private void layout(Form f) {
		for (Form shown = f; shown != null; shown = shown instanceof Dialog ? ((Dialog) shown).previous : null) {
			shown.setX(0);
			shown.setY(0);
			shown.setWidth(getDisplayWidth());
			shown.setHeight(getDisplayHeight());
			shown.doLayout();
		}
	}

	private void paintNow() {
		paintPending = false;
		Form f = current;
		try {
			if (layoutPending && f != null) {
				layoutPending = false;
				layout(f);
			}
			BufferedImage img = new BufferedImage(getDisplayWidth(), getDisplayHeight(), BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics2D g2 = img.createGraphics();
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			if (f != null) {
				paintForm(new Graphics(g2), f);
			}
			g2.dispose();
			front = img;
			screen.repaint();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void paintForm(Graphics g, Form f) {
		if (f instanceof Dialog && ((Dialog) f).previous != null) {
			paintForm(g, ((Dialog) f).previous);
		}
		f.paintComponent(g);
		if (f.getGlassPane() != null) {
			g.setClip(0, 0, f.getWidth(), f.getHeight());
			f.getGlassPane().paint(g, new Rectangle(0, 0, f.getWidth(), f.getHeight()));
		}
	}

	private void pointer(final boolean press, final int x, final int y) {
		callSerially(new Runnable() {
			public void run() {
				Form f = current;
				if (f == null) {
					return;
				}
				Component c = f.componentAt(x, y);
				if (press) {
					f.pressedComponent = c;
					if (c != null && c.isEnabled() && c.isFocusable()) {
						c.requestFocus();
					}
					if (c != null && c.isEnabled()) {
						c.pointerPressed(x, y);
					}
				} else {
					Component pressed = f.pressedComponent;
					f.pressedComponent = null;
					if (pressed != null && pressed != c) {
						pressed.pointerCancelled();
					}
					if (c != null && c.isEnabled()) {
						c.pointerReleased(x, y);
					}
				}
			}
		});
	}

	/** Taps the screen point: a mouse press and release handed to the container, as a user's tap would be. */
	public void tap(int x, int y) {
		java.awt.Container c = container;
		long now = System.currentTimeMillis();
		int cx = x + screen.getX();
		int cy = y + screen.getY();
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, MouseEvent.BUTTON1_DOWN_MASK, cx, cy, 1, false,
				MouseEvent.BUTTON1));
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, cx, cy, 1, false, MouseEvent.BUTTON1));
	}

	/** Taps the middle of the component's place on the screen. */
	public void press(Component cmp) {
		tap(cmp.getAbsoluteX() + cmp.getScrollX() + cmp.getWidth() / 2,
				cmp.getAbsoluteY() + cmp.getScrollY() + cmp.getHeight() / 2);
	}

	/**
	 * Returns when the EDT has run everything queued, and what that queued in turn, and has painted; on the EDT it
	 * returns at once.
	 */
	public void flushEdt() {
		final boolean[] idle = new boolean[1];
		while (!idle[0] && !isEdt()) {
			callSeriallyAndWait(new Runnable() {
				public void run() {
					if (queueEmpty()) {
						idle[0] = true;
						paintNow();
					}
				}
			});
		}
	}

	/** The last picture painted of the screen, or null before the first painting. */
	public BufferedImage getScreenImage() {
		return front;
	}

	/** The lightweight AWT component that shows the painted screen inside the container. */
	private final class Screen extends java.awt.Component {

		public void paint(java.awt.Graphics g) {
			BufferedImage img = front;
			if (img != null) {
				g.drawImage(img, 0, 0, null);
			}
		}
	}
}
