/*
 * Writes an HTML string to a file inside a save folder on a chosen storage device and reports the
 * outcome as one of the RecordSaveResultInfoConstants codes. saveDataTo checks that the device
 * path exists and makes sure the save folder exists. It then calls createUpdateDownloadFile, which
 * builds the file name with the .html suffix and calls updateHTML to write the bytes. I/O failures
 * are rethrown up to saveDataTo, which turns them into result codes instead of passing them to its
 * caller.
 */
package com.valmelia.gskills.controller.savetimerrun;

import com.valmelia.gskills.constants.RecordSaveResultInfoConstants;
import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * This calss is mainly responsible to write files into specified devices
 */
public class TimerSavingData implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = Log.createLogger(this.getClass().getName());
    
    /**
     * Returns DEVICE_NOTFOUND when the device path is missing or a FileNotFoundException is
     * raised, DEVICE_FULL when the save folder cannot be made or any other IOException occurs, and
     * SAVE_SUCCESSFUL otherwise; for fileName run1 the result is a file run1.html in the save
     * folder under the device path.
     */
    public int saveDataTo(final TimerSaveOptionsEnum timerSaveOption, final String dataInHtmlFormat,final String fileName) {

        try {
            final String devicePath = timerSaveOption.getDevicePath();
            if (!isDeviceAvailable(devicePath)) {
                logger.error(timerSaveOption.getTitleName() + " device not found");
                return RecordSaveResultInfoConstants.DEVICE_NOTFOUND;
            }
            
            final File downloadFolder = new File(devicePath, ResKeyPropertiesFactory.getSaveFolder());
            // mkdir creates only the last path segment, so the device path itself must already
            // exist, which the check above ensures; a false return is reported as a full device.
            if (!downloadFolder.exists() && !downloadFolder.mkdir()) {
                return RecordSaveResultInfoConstants.DEVICE_FULL;
            }
            createUpdateDownloadFile(downloadFolder, dataInHtmlFormat, fileName);
            return RecordSaveResultInfoConstants.SAVE_SUCCESSFUL;
        } catch (final FileNotFoundException e) {
            return RecordSaveResultInfoConstants.DEVICE_NOTFOUND;
        } catch (final IOException e) {
            return RecordSaveResultInfoConstants.DEVICE_FULL;
        }

    }

    private File createUpdateDownloadFile(File downloadFolder, String dataInHtmlFormat,final String fileName) throws IOException,
            FileNotFoundException {
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }
        // The path is joined by string with a slash, so folder path P and name run1 give
        // P/run1.html.
        File downloadTimerFile = new File(downloadFolder.getAbsolutePath() + "/" + fileName + getSuffix());
        //The File is created if NEW; its content is written either way.
        downloadTimerFile.createNewFile();
        updateHTML(downloadTimerFile, dataInHtmlFormat);
        return downloadTimerFile;
    }

    /**
     * This method is responsible to write data to the respective Files
     * 
     * @param file
     * @param dataInHtmlFormat
     * @throws IOException
     */
    private void updateHTML(File file, String dataInHtmlFormat) throws IOException {
        FileOutputStream fot = null;
        try {
            // Opening without append truncates any existing content, so saving again under the
            // same name replaces the earlier file rather than adding to it.
            fot = new FileOutputStream(file);
            // getBytes with no argument encodes with the platform default charset.
            byte[] saveByte = dataInHtmlFormat.getBytes();
            fot.write(saveByte);
            fot.flush();

        } catch (FileNotFoundException e) {

            logger.error(file.getAbsolutePath() + " not found " + e);
            // Both catches log and rethrow so that saveDataTo can turn the failure into a result
            // code.
            throw e;
        } catch (IOException e) {
            logger.error("error updating file " + file.getAbsolutePath(), e);
            throw e;
        } finally {
            if (fot != null) {
                try {
                    fot.close();
                } catch (IOException e) {
                    // A failure to close is only logged, so it does not change the outcome of a
                    // write that already finished.
                    logger.error("error closing file stream ", e);
                }
            }
        }
    }

    private String getSuffix() {
        return ".html";
    }

    /**
     * This method check needed device to save files
     * 
     * @param dieviceDefaultPath
     * @return
     */
    private boolean isDeviceAvailable(final String dieviceDefaultPath) {
        // Only existence is tested, not whether the path can be written to.
        File f = new File(dieviceDefaultPath);
        if (!f.exists()) {
            return false;
        }
        return true;
    }

}
