/*
 * Read-only data for one ranking entry: no setters, so the fields are only filled from outside,
 * and the points value is a long while the level is an int.
 */
package com.beldavan.android.common.database.model;

/**
 * サーバのランキング1件 (list_rank の要素を Gson で読む)
 */
public class UserPointDto {
	private String userName;
	private long userPoint;
	private String countryCode;
	/** "yyyy-MM-dd HH:mm:ss" */
	private String insertTime;
	private int userLevel;

	public String getUserName() { return userName; }
	public long getUserPoint() { return userPoint; }
	public String getCountryCode() { return countryCode; }
	public String getInsertTime() { return insertTime; }
	public int getUserLevel() { return userLevel; }
}
