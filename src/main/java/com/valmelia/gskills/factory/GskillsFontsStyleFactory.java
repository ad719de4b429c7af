/*
 * Hands out LWUIT fonts by size, fetching each from CommonViewResourceManager by a string key. One
 * shared instance is made on the first getInstance call and keeps the resource manager it received
 * at construction. Sizes 11 to 42 are cached in fields after their first lookup. Size 46 and the
 * NimbusSanTOT fonts are fetched again on every call.
 */
package com.valmelia.gskills.factory;

import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Font;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class GskillsFontsStyleFactory {

	Logger logger = Log.createLogger("GskillsFontsStyleFactory");

	/**
	 * Each getter's font comes from the manager under exactly one of these keys, so a renamed key
	 * changes which font, if any, is returned.
	 */
	private final String KEY_FONT11 = "Size_11";
	private final String KEY_FONT14 = "Size_14";
	private final String KEY_FONT18 = "Size_18";
	private final String KEY_FONT22 = "Size_22";
	private final String KEY_FONT28 = "Size_28";
	private final String KEY_FONT35 = "Size_35";
	private final String KEY_FONT42 = "Size_42";
	private final String KEY_FONT46 = "Size_46";
	private final String KEY_FONT_NimbusSanTOT_14 = "NimbusSanTOT_14";
	private final String KEY_FONT_NimbusSanTOT_16 = "NimbusSanTOT_16";
	private final String KEY_FONT_NimbusSanTOT_12 = "NimbusSanTOT_12";

	/**
	 * Null means not yet fetched; if the manager returns null, the lookup is simply repeated on
	 * the next call.
	 */
	private Font font11 = null;
	private Font font14 = null;
	private Font font18 = null;
	private Font font22 = null;
	private Font font28 = null;
	private Font font35 = null;
	private Font font42 = null;

	private CommonViewResourceManager resourceManager = null;

	private static GskillsFontsStyleFactory INSTANCE = null;

	public static GskillsFontsStyleFactory getInstance() {
		// Creates the instance on the first call only; later calls return the same object.
		if (INSTANCE == null) {
			INSTANCE = new GskillsFontsStyleFactory();
		}
		return INSTANCE;
	}

	private GskillsFontsStyleFactory() {
		// Fetched once here, so every font comes from the manager instance that was current at the
		// first getInstance call.
		resourceManager = CommonViewResourceManager.getInstance();
	}

	/**
	 * FONT - SIZE 11
	 * 
	 * @return
	 */
	public Font getFontSize11() {
		if (font11 == null) {
			font11 = resourceManager.getFontByKey(KEY_FONT11);
		}
		return font11;
	}

	/**
	 * FONT - SIZE 14
	 * 
	 * @return
	 */
	public Font getFontSize14() {
		if (font14 == null) {
			font14 = resourceManager.getFontByKey(KEY_FONT14);
		}
		return font14;
	}

	/**
	 * FONT - SIZE 18
	 * 
	 * @return
	 */
	public Font getFontSize18() {
		if (font18 == null) {
			font18 = resourceManager.getFontByKey(KEY_FONT18);
		}
		return font18;
	}

	/**
	 * FONT - SIZE 22
	 * 
	 * @return
	 */
	public Font getFontSize22() {
		if (font22 == null) {
			font22 = resourceManager.getFontByKey(KEY_FONT22);
		}
		return font22;
	}

	/**
	 * FONT - SIZE 28
	 * 
	 * @return
	 */
	public Font getFontSize28() {
		if (font28 == null) {
			font28 = resourceManager.getFontByKey(KEY_FONT28);
		}
		return font28;
	}

	/**
	 * FONT - SIZE 35
	 * 
	 * @return
	 */
	public Font getFontSize35() {
		if (font35 == null) {
			font35 = resourceManager.getFontByKey(KEY_FONT35);
		}
		return font35;
	}

	/**
	 * FONT - SIZE 42
	 * 
	 * @return
	 */
	public Font getFontSize42() {
		if (font42 == null) {
			font42 = resourceManager.getFontByKey(KEY_FONT42);
		}
		return font42;
	}

	/**
	 * FONT - SIZE 46
	 * 
	 * @return
	 */
	public Font getFontSize46() {
		// Not cached, unlike sizes 11 to 42, so each call asks the manager again.
		return resourceManager.getFontByKey(KEY_FONT46);
	}

	/**
	 * NimbusSans TOT Medium - SIZE 14
	 * 
	 * @return
	 */
	public Font getNimbusSanTOTFontWithSize14() {
		// The NimbusSanTOT getters also have no cache field and look up their key on each call.
		return resourceManager.getFontByKey(KEY_FONT_NimbusSanTOT_14);
	}

	/**
	 * NimbusSans TOT Medium - SIZE 12
	 * 
	 * @return
	 */
	public Font getNimbusSanTOTFontWithSize12() {
		return resourceManager.getFontByKey(KEY_FONT_NimbusSanTOT_12);
	}

	/**
	 * NimbusSans TOT Medium - SIZE 16
	 * 
	 * @return
	 */
	public Font getNimbusSanTOTFontWithSize16() {
		return resourceManager.getFontByKey(KEY_FONT_NimbusSanTOT_16);
	}
}
