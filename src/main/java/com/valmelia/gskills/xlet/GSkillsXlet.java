/*
 * Bridges the platform xlet lifecycle to GSkillsModule. initXlet looks up the IXC registry and
 * gets the module from the project factory, and start, pause and destroy forward to it when it
 * exists. Each method catches every Throwable and only logs it, so no lifecycle call ever throws
 * XletStateChangeException.
 */
package com.valmelia.gskills.xlet;

import com.valmelia.gskills.factory.GSkillsProjectFactory;

import javax.microedition.xlet.Xlet;
import javax.microedition.xlet.XletContext;
import javax.microedition.xlet.XletStateChangeException;
import javax.microedition.xlet.ixc.IxcRegistry;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class GSkillsXlet implements Xlet {
	
	private Logger logger = Log.createLogger(this.getClass().getName());
    private IxcRegistry registry = null;
    /**
     * Stays null if initXlet failed, so the other lifecycle methods then do nothing beyond
     * logging.
     */
    private GSkillsModule  module;

    
	public void initXlet(XletContext context) throws XletStateChangeException {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("initXlet:");
			}
	        
	        registry = IxcRegistry.getRegistry(context);
	        module=GSkillsProjectFactory.getGSkillsModule(registry, context);
		}
		catch( Throwable e ) {		
			// Failures here leave module null rather than refusing the state change.
			logger.error( " init ", e);
		}
	}

	public void startXlet() throws XletStateChangeException {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("startXlet:");
			}
			
			if(module!=null)
			{
				module.startModule();
			}
		}
		catch( Throwable e ) {		
			logger.error(" start ", e );
		}
	}

	public void pauseXlet() {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("pauseXlet:");
			}
			
			if(module!=null)
			{
				module.pauseModule();
			}
		}
		catch( Throwable e ) {		
			logger.error(" pause ", e);
		}
	}

	public void destroyXlet(boolean unconditional)
			throws XletStateChangeException {
		try {
			if(module!=null)
			{
				module.destroyModule();
			}
		}
		catch( Throwable e ) {		
			logger.error(" destroy " , e);
		}
	}
}
