package com.valmelia.gskills.util;

import konax.rms.RecordStore;
import konax.rms.RecordStoreException;
import konax.rms.RecordStoreFullException;
import konax.rms.RecordStoreNotFoundException;
import konax.rms.RecordStoreNotOpenException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Class to Read and Write settings data to RMS.
 * 
 */
public class CommonUtils {

	private Logger logger = LoggerFactory.getLogger(CommonUtils.class);
	/**
	 * Defaults written into an empty store by the read methods. They hold until a read or a save
	 * replaces them.
	 */
	private int homeBackGroundImageInRMS = 1;
	private int carThemeInRMS = 0;

	public int getHomeBackGroundImageInRMS() {
		return homeBackGroundImageInRMS;
	}

	public int getCarThemeInRMS() {
		return carThemeInRMS;
	}

	/**
	 * Method to write a car theme selection to RMS
	 * 
	 * @param carThemeIndex car theme index
	 */
	public void saveCarThemeSettingToRms(int carThemeIndex) {
		// A save is skipped when the index equals the cached value, so the cache must match the
		// store. Call readCarThemeFromRMS first.
		if (carThemeInRMS != carThemeIndex) {
			RecordStore recordStore = null;
			// Every RecordStore failure is printed and swallowed, so callers get no sign that a
			// save did not happen.
			try {
				// Passing true creates the store on first use.
				recordStore = RecordStore.openRecordStore("GSkillsCarThemeColor", true);
				// Only an existing record is overwritten. On an empty store nothing is written and
				// the cache keeps its old value, so the read method must have seeded a record.
				if (recordStore.getNumRecords() > 0) {
					carThemeInRMS = carThemeIndex;
					// The last record added (next ID minus one) is taken as the one to overwrite.
					// The length is counted in characters, which equals the byte count for decimal
					// digits: 12 gives "12", 2 bytes.
					recordStore.setRecord(recordStore.getNextRecordID() - 1, Integer.toString(carThemeIndex)
							.getBytes(), 0, Integer.toString(carThemeIndex).length());
					logger.error("***VPS*** - Saving car theme in RMS with value " + carThemeInRMS);
				}

			} catch (RecordStoreFullException e) {
				e.printStackTrace();
			} catch (RecordStoreNotFoundException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			} finally {
				// Runs even when the write fails, so each open is matched by one close.
				try {
					if (null != recordStore)
						recordStore.closeRecordStore();
				} catch (RecordStoreNotOpenException e) {
					e.printStackTrace();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Method to write a home page image setting to RMS
	 * 
	 * @param iHomeImageIndex home page image index
	 */
	public void saveHomeImageToRms(int iHomeImageIndex) {
		// The same rules as saveCarThemeSettingToRms apply, against the home page image store.
		if (homeBackGroundImageInRMS != iHomeImageIndex) {
			RecordStore recordStore = null;
			try {
				recordStore = RecordStore.openRecordStore("GSkillsHomePageImage", true);
				if (recordStore.getNumRecords() > 0) {
					homeBackGroundImageInRMS = iHomeImageIndex;
					recordStore.setRecord(recordStore.getNextRecordID() - 1, Integer.toString(
							iHomeImageIndex).getBytes(), 0, Integer.toString(iHomeImageIndex).length());
					logger.error("***VPS*** - Saving home page image in RMS with value "
							+ homeBackGroundImageInRMS);
				}

			} catch (RecordStoreFullException e) {
				e.printStackTrace();
			} catch (RecordStoreNotFoundException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			} finally {
				try {
					if (null != recordStore)
						recordStore.closeRecordStore();
				} catch (RecordStoreNotOpenException e) {
					e.printStackTrace();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Method to read the home page image index from the RMS.
	 * 
	 */
	public void readHomePageImageFromRMS() {
		RecordStore recordStore = null;
		try {
			recordStore = RecordStore.openRecordStore("GSkillsHomePageImage", true);
			// Check if the number of records are greater than zero
			if (recordStore.getNumRecords() > 0) {

				// Get the last record stored in the RMS
				String recStored = new String(recordStore.getRecord(recordStore.getNextRecordID() - 1));
				// A non-numeric record throws NumberFormatException, which this method does not
				// catch. It leaves the method after the finally block has closed the store.
				homeBackGroundImageInRMS = Integer.parseInt(recStored);

				logger.error("***VPS*** - readHomePageImageFromRMS() - Home page image value in RMS is "
						+ homeBackGroundImageInRMS);

			} else {
				// If nothing is present in RMS write the default home page
				// image to RMS
				String strDefaultHomePageImageIndex = Integer.toString(homeBackGroundImageInRMS);
				// Seeds the default so later saves have a record to overwrite. The cached value
				// stays at its default of 1.
				recordStore.addRecord(strDefaultHomePageImageIndex.getBytes(), 0,
						strDefaultHomePageImageIndex.length());

			}

		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != recordStore)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Method to read the car theme from the RMS.
	 * 
	 */
	public void readCarThemeFromRMS() {
		RecordStore recordStore = null;
		try {
			recordStore = RecordStore.openRecordStore("GSkillsCarThemeColor", true);
			// Check if the number of records are greater than zero
			if (recordStore.getNumRecords() > 0) {
				// Get the last record stored in the RMS
				String recStored = new String(recordStore.getRecord(recordStore.getNextRecordID() - 1));
				// Unlike the home image read, the extra Exception catch below also absorbs a
				// NumberFormatException here, leaving carThemeInRMS at its previous value.
				carThemeInRMS = Integer.parseInt(recStored);
				logger.error("***VPS*** - readCarThemeFromRMS() - Car theme value in RMS is "
						+ carThemeInRMS);
			} else {
				// If nothing is present in RMS write the default car
				// theme to RMS
				String strDefaultCarThemeIndex = Integer.toString(carThemeInRMS);
				// Seeds the default of 0 so later saves have a record to overwrite.
				recordStore.addRecord(strDefaultCarThemeIndex.getBytes(), 0,
						strDefaultCarThemeIndex.length());

			}

		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != recordStore)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


}
