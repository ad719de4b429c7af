package com.evdaro.chrysler.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScrollableContainerTest {

	@BeforeClass
	public static void screen() throws Exception {
		HeadlessScreen.start();
	}

	/** A page of ten 50 px lines in a 200 px area, built as the legal notice builds it, scrolled by its Scrollbar. */
	@Test(timeout = 20000)
	public void scrollbarButtonsScrollThePageAndStopAtItsEnds() {
		ScrollableContainer area = new ScrollableContainer(new BoxLayout(BoxLayout.Y_AXIS));
		// A 200 px window on ten 50 px lines, 500 px in all.
		area.setPreferredSize(new Dimension(500, 200));
		for (int i = 0; i < 10; i++) {
			Label line = new Label("line " + i);
			line.setPreferredH(50);
			area.addComponent(line);
		}
		// 150 px per step: (500 − 200) / 150 = 2 steps past the top, ending at scrollY 300.
		ScrollableContainerScrollManager mgr = new ScrollableContainerScrollManager(area, 150);
		Scrollbar scroller = new Scrollbar(mgr, Scrollbar.SBAR_SIZE_SHORT);
		area.setScrollbar(mgr);
		// x 520 places the scrollbar right of the 500 px area, inside the 617 px page.
		scroller.setX(520);
		Container page = new Container(new CoordinateLayout(new Dimension(617, 275)));
		page.addComponent(area);
		page.addComponent(scroller);
		HeadlessScreen.show(page);
		// Running on the EDT after layout puts the step, scroll position and button states in
		// place before the asserts.
		Display.getInstance().callSeriallyAndWait(new Runnable() {
			public void run() {
				mgr.setCurrentStep(0);
			}
		});

		assertEquals(200, area.getHeight());
		assertEquals(500, area.getTotalHeight());
		assertEquals(2, mgr.getSteps());
		assertFalse(scroller.getTopButton().isEnabled());
		assertTrue(area.isAtTop());

		Display.getInstance().press(scroller.getBottomButton());
		Display.getInstance().flushEdt();
		assertEquals(150, area.getScrollY());
		assertEquals(1, mgr.getCurrentStep());
		assertTrue(scroller.getTopButton().isEnabled());

		Display.getInstance().press(scroller.getBottomButton());
		Display.getInstance().flushEdt();
		assertEquals("the last page ends at the content's end", 300, area.getScrollY());
		assertTrue(area.isAtBottom());
		assertFalse(scroller.getBottomButton().isEnabled());

		// At the last step the bottom button is disabled, so this press changes nothing.
		Display.getInstance().press(scroller.getBottomButton());
		Display.getInstance().flushEdt();
		assertEquals("a locked button does not scroll", 2, mgr.getCurrentStep());
		assertEquals(300, area.getScrollY());

		// Two presses go from step 2 back to 0.
		Display.getInstance().press(scroller.getTopButton());
		Display.getInstance().press(scroller.getTopButton());
		Display.getInstance().flushEdt();
		assertEquals(0, area.getScrollY());
		assertEquals(0, mgr.getCurrentStep());
		assertFalse(scroller.getTopButton().isEnabled());
	}
}
