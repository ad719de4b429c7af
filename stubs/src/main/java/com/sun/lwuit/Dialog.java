// Stands in for LWUIT's com.sun.lwuit.Dialog: a form shown over the current one, modal or not, until disposed.
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

/**
 * The dialog covers the screen (its own style is transparent) and its content pane, which carries the dialog
 * style, sits inside the margins given to show. The form under it is painted first and gets no pointer events.
 */
public class Dialog extends Form {

	/** The form that was current when the dialog was shown; it comes back when the dialog is disposed. */
	Form previous;
	private volatile boolean disposed = true;
	private int top;
	private int bottom;
	private int left;
	private int right;

	public Dialog() {
		uiid = "Dialog";
		getContentPane().uiid = "DialogBody";
	}

	public Style getDialogStyle() {
		return getContentPane().getStyle();
	}

	/**
	 * Shows the dialog inside the margins. A modal show returns when the dialog is disposed: on the EDT it keeps
	 * running the EDT's queue, pointer events and animations meanwhile; on another thread it waits. Returns the
	 * command chosen, which is null as the stand-in's dialogs take no commands.
	 */
	public Command show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		disposed = false;
		final Display d = Display.getInstance();
		if (d.isEdt()) {
			d.setCurrent(this);
			while (modal && !disposed) {
				d.processOne();
			}
		} else {
			d.callSerially(new Runnable() {
				public void run() {
					if (!disposed) {
						d.setCurrent(Dialog.this);
					}
				}
			});
			synchronized (this) {
				while (modal && !disposed) {
					try {
						wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return null;
					}
				}
			}
		}
		return null;
	}

	/** Takes the dialog off the screen and lets a modal show return. Any thread may call it. */
	public void dispose() {
		synchronized (this) {
			disposed = true;
			notifyAll();
		}
		final Display d = Display.getInstance();
		if (d.isEdt()) {
			d.removeDialog(this);
		} else {
			d.callSerially(new Runnable() {
				public void run() {
					d.removeDialog(Dialog.this);
				}
			});
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	void doLayout() {
		placeContentPane(left, top, getWidth() - left - right, getHeight() - top - bottom);
		getContentPane().doLayout();
		laidOut();
	}
}
