/*
 * Hands an HTML upload to the shared website-sending executor and lets the caller cancel it.
 * submitUploadTask builds a SendToWebsiteCallable through GSkillsProjectFactory, keeps it in a
 * field and submits it, and cancelUploadTask forwards to that kept task.
 */
package com.valmelia.gskills.controller.savetimerrun;

import com.valmelia.gskills.constants.RecordSaveResultInfoConstants;
import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.factory.SendToWebsiteCallable;
import com.valmelia.gskills.view.common.GskillsViewDataListener;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class UploadTimerRunController {

    private Logger logger = LoggerFactory.getLogger(UploadTimerRunController.class);

    /**
     * Holds only the most recent task, since each submit overwrites it.
     */
    private SendToWebsiteCallable sendToWebsiteCallable;

    private UploadTimerRunController() {

    }

    /**
     * Each call yields a new controller, so cancelUploadTask reaches only a task submitted through
     * the same instance.
     */
    public static UploadTimerRunController getInstance() {
        return new UploadTimerRunController();
    }

    /**
     * This method will push a task to the upload executor service
     * 
     * @param htmlFileContent
     *            HTML content to upload
     * @param commonTimerViewContainer
     *            instance
     */
    public void submitUploadTask(final String htmlFileContent, final String fileName,
            GskillsViewDataListener commonTimerViewContainer) {

        try {
            sendToWebsiteCallable = GSkillsProjectFactory.getSendToWebsiteCallable(htmlFileContent, fileName,
                    commonTimerViewContainer);
            GSkillsProjectFactory.getSendDataToWebsiteExecutor().submit(sendToWebsiteCallable);
        } catch (Exception ex) {
            // Any failure while building or submitting the task is logged and reported to the
            // listener as REMOTE_ERROR instead of being thrown to the caller.
            logger.error("", ex);
            commonTimerViewContainer.notifyStatus(RecordSaveResultInfoConstants.REMOTE_ERROR);
        }

    }

    /**
     * This method will go to cancel the upload task
     */
    public void cancelUploadTask() {
        if (sendToWebsiteCallable != null) {
            sendToWebsiteCallable.cancelUploadTask();
        }
    }

}
