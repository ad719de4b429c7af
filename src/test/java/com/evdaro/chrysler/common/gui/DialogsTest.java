package com.evdaro.chrysler.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;

import org.junit.BeforeClass;
import org.junit.Test;

public class DialogsTest {

	@BeforeClass
	public static void screen() throws Exception {
		HeadlessScreen.start();
	}

	/** Runs the call on a thread of its own, as a caller that the modal dialog blocks. */
	private static Thread caller(Runnable call) {
		Thread t = new Thread(call);
		t.start();
		return t;
	}

	@Test(timeout = 20000)
	public void alertDialogBlocksItsCallerUntilClosed() throws Exception {
		Form form = HeadlessScreen.show(new Label("page"));
		Thread t = caller(new Runnable() {
			public void run() {
				AlertDialog.showDialog("Saved", "The run was saved.");
			}
		});
		AlertDialog alert = HeadlessScreen.waitForCurrent(AlertDialog.class);
		assertEquals("Saved", alert.lblTitle.getText());
		assertEquals("The run was saved.", alert.txtMessage.getText());
		// join returns after 300 ms without failing, so a live thread means the caller is still
		// blocked by the dialog.
		t.join(300);
		assertTrue("the caller waits while the dialog is up", t.isAlive());

		HeadlessScreen.press("Close");
		// A bounded join turns a dialog that never releases its caller into a failed assert
		// instead of a hang.
		t.join(5000);
		assertFalse(t.isAlive());
		assertSame(form, Display.getInstance().getCurrent());
	}

	@Test(timeout = 20000)
	public void confirmationDialogAnswersTheButtonPressed() throws Exception {
		Form form = HeadlessScreen.show(new Label("page"));
		// Each answer call shows and closes a fresh dialog, and the page form is current again
		// afterwards.
		assertEquals(ConfirmationDialog.STATE_POS, answer("Yes"));
		assertEquals(ConfirmationDialog.STATE_NEG, answer("No"));
		assertSame(form, Display.getInstance().getCurrent());
	}

	private static int answer(String button) throws Exception {
		// A one-element array lets the anonymous Runnable hand back the result. -1 is left if the
		// caller has not returned within 5 s.
		final int[] state = { -1 };
		Thread t = caller(new Runnable() {
			public void run() {
				state[0] = ConfirmationDialog.showDialog("Save run", "Save this run?", "Yes", "No");
			}
		});
		HeadlessScreen.waitForCurrent(ConfirmationDialog.class);
		HeadlessScreen.press(button);
		t.join(5000);
		return state[0];
	}

	/** The popup blocks its caller until it closes itself, about 5 s after it was shown. */
	@Test(timeout = 20000)
	public void alertPopupClosesItself() throws Exception {
		HeadlessScreen.show(new Label("page"));
		Thread t = caller(new Runnable() {
			public void run() {
				AlertPopup.showPopup("Saved", "The run was saved.");
			}
		});
		AlertPopup popup = HeadlessScreen.waitForCurrent(AlertPopup.class);
		// The 4 s and 3 s waits bracket the self-close at about 5 s: still up at 4 s, gone by 7 s.
		t.join(4000);
		assertTrue("still up after 4 s", t.isAlive());
		t.join(3000);
		assertFalse(t.isAlive());
		assertTrue(popup.isDisposed());
	}

	/** getSelectDialog answers the index of the item tapped. */
	@Test(timeout = 20000)
	public void selectDialogAnswersTheItemTapped() throws Exception {
		HeadlessScreen.show(new Label("page"));
		final int[] chosen = { -1 };
		Thread t = caller(new Runnable() {
			public void run() {
				chosen[0] = SelectDialog.getSelectDialog("Brand", new String[] { "Chrysler", "Dodge", "Jeep" });
			}
		});
		HeadlessScreen.waitForCurrent(SelectDialog.class);
		HeadlessScreen.press("Jeep");
		t.join(5000);
		// Index 2 is "Jeep", the third item counting from zero.
		assertEquals(2, chosen[0]);
	}

	/** The icon dialog shows the icon of its type with its title and text until Close. */
	@Test(timeout = 20000)
	public void iconAlertDialogShowsItsIconUntilClosed() throws Exception {
		Form form = HeadlessScreen.show(new Label("page"));
		// Built on the test thread and shown from the caller's thread. The assertSame below checks
		// that this very instance becomes current.
		final IconAlertDialog alert = new IconAlertDialog(IconAlertDialog.ICON_WARNING, "Warning", "Low fuel");
		Thread t = caller(new Runnable() {
			public void run() {
				alert.showCVPDialog();
			}
		});
		assertSame(alert, HeadlessScreen.waitForCurrent(IconAlertDialog.class));
		assertSame(ResourceManager.getCommonResourceImage("ico_warning.png"), alert.iconLbl.getIcon());
		assertEquals("Warning", alert.lblTitle.getText());
		assertEquals("Low fuel", alert.txtMessage.getText());
		HeadlessScreen.press("Close");
		t.join(5000);
		assertFalse(t.isAlive());
		assertSame(form, Display.getInstance().getCurrent());
	}
}
