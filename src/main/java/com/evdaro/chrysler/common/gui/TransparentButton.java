/*
 * A Button whose normal, selected and pressed styles have no background image and a fully
 * transparent background, and which plays a confirmation beep on each action. Every constructor
 * ends by calling setTransparent, so each instance gets the styling and exactly one beep listener.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import kona.beep.BeepException;
import kona.beep.BeepManager;
import kona.platform.PlatformInfo;

public class TransparentButton extends Button {

    public TransparentButton() {
        super();
        setTransparent();
    }

    public TransparentButton(Command cmd) {
        super(cmd);
        setTransparent();
    }

    public TransparentButton(Image icon) {
        super(icon);
        setTransparent();
    }

    public TransparentButton(String text) {
        super(text);
        setTransparent();
    }

    public TransparentButton(String text, Image icon) {
        super(text, icon);
        setTransparent();
    }

    /**
     * Adds a listener each time it runs, so calling it a second time would make each action beep
     * twice.
     */
    private void setTransparent() {
        getStyle().setBgImage(null);
        getSelectedStyle().setBgImage(null);
        getPressedStyle().setBgImage(null);
        getStyle().setBgTransparency(0);
        getSelectedStyle().setBgTransparency(0);
        getPressedStyle().setBgTransparency(0);

        addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                click();
            }
        });
    }

    /**
     * Requests CONF_1 when the button is enabled and CONF_2 when it is not. The emulator check
     * returns before any beep request.
     */
    protected void click() {
        if (PlatformInfo.isRunningInEmulator()) {
            // disable the audio feedback in the emulator
            return;
        }
        // A BeepException is caught and ignored here, so it does not propagate out of the
        // listener.
        try {
            if (isEnabled()) {
                BeepManager.getBeep().requestBeep("CONF_1");
            } else {
                BeepManager.getBeep().requestBeep("CONF_2");
            }
        } catch (BeepException e) {
        }
    }
}
