package com.valmelia.gskills.constants;

/**
 * This holds the type of running state of Gskills currently in pre-init or in render legal state.
 *
 */
public class GskillsRunningStateEnum
{
	/**
	 * These are plain int constants, not a Java enum, so the values must stay distinct.
	 */
	public final static int PRE_INIT = 0;
	public final static int RENDER_LEGAL_COMPLETE =1;
}
