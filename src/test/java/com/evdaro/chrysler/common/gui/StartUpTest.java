package com.evdaro.chrysler.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.plaf.UIManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.xlet.UnavailableContainerException;
import javax.microedition.xlet.XletContext;

import org.junit.AfterClass;
import org.junit.Test;

/** An Xlet's start: LWUITHelper.init and the LoadingScreen, with the GUI's own resources (/res/main.res). */
public class StartUpTest {

	/**
	 * init and main.res replace the display, resources and theme. Restarting the headless screen
	 * gives later GUI test classes theirs back.
	 */
	@AfterClass
	public static void headlessScreenAgain() throws Exception {
		HeadlessScreen.start();
	}

	private static XletContext context(final java.awt.Container container) {
		return new XletContext() {
			public java.awt.Container getContainer() throws UnavailableContainerException {
				// With no container, getContainer throws, which is the case where init answers
				// false.
				if (container == null) {
					throw new UnavailableContainerException("none");
				}
				return container;
			}

			public void notifyDestroyed() {
			}
		};
	}

	/** init draws in the Xlet's container with the theme and fonts of main.res; with no container it says false. */
	@Test(timeout = 20000)
	public void initDrawsInTheXletContainerWithTheTheme() {
		java.awt.Container box = new java.awt.Container();
		box.setSize(640, 400);
		// Clearing the title font makes the later non-null check prove that init loaded it.
		ResourceManager._titleFont = null;
		assertTrue(LWUITHelper.init(context(box)));
		// The display takes its width from the Xlet's 640 px container.
		assertEquals(640, Display.getInstance().getDisplayWidth());
		assertNotNull(ResourceManager.getTitleFont());
		assertTrue(UIManager.getInstance().getLookAndFeel() instanceof VehicleLookAndFeel);
		assertFalse(LWUITHelper.init(context(null)));
	}

	/** The loading screen shows its text and one lit dot of five while it applies the theme, then tells themeLoaded. */
	@Test(timeout = 20000)
	public void loadingScreenAppliesTheThemeThenTellsThemeLoaded() throws Exception {
		// The other test may already have run init, since test order is not fixed. Restart the
		// headless screen first.
		HeadlessScreen.start();
		ResourceManager._titleFont = null;
		final CountDownLatch loaded = new CountDownLatch(1);
		LoadingScreen loading = new LoadingScreen("Loading") {
			public void themeLoaded() {
				loaded.countDown();
			}
		};
		loading.show();
		assertSame(loading, HeadlessScreen.waitForCurrent(LoadingScreen.class));
		assertEquals("Loading", ((Label) loading.getContentPane().getComponentAt(1)).getText());
		final Container dots = loading._w;
		final int[] lit = new int[1];
		// The dots are read on the EDT, so the row does not change partway through the count.
		Display.getInstance().callSeriallyAndWait(new Runnable() {
			public void run() {
				for (int i = 0; i < dots.getComponentCount(); i++) {
					// A lit dot's picture name ends in "on.png".
					lit[0] += ((Label) dots.getComponentAt(i)).getIcon().getImageName().endsWith("on.png") ? 1 : 0;
				}
			}
		});
		assertEquals(1, lit[0]);
		// themeLoaded is called off the test thread. The latch waits up to 5 s for it.
		assertTrue(loaded.await(5, TimeUnit.SECONDS));
		assertNotNull("the theme's fonts are loaded", ResourceManager.getTitleFont());
	}
}
