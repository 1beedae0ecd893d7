/*
 * Stand-in for the AdWhirl SDK's manager of the ad networks' rotation order. With no AdWhirl
 * server there is no rollover list, so resetting it leaves nothing to do.
 */
package com.adwhirl;

public class AdWhirlManager {

	public void resetRollover() {
	}
}
