/*
 * Holds one shared ad unit ID string as a constant.
 */
package com.beldavan.stickcombat;

public class Constants {
    public final static String MY_AD_UNIT_ID = "";
}
