/*
 * Mutable holder for one displayed ranking row. Every field, numeric-looking ones such as number
 * and level included, is a String with its own plain getter and setter. Nothing is converted or
 * checked here, and a field stays null until its setter is called.
 */
package com.beldavan.ranking;

/**
 * ランキング一覧の1行
 */
public class RankingBean {
	private String number;
	private String time;
	private String name;
	private String date;
	private String level;
	private String country;

	public String getNumber() { return number; }
	public void setNumber(String number) { this.number = number; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getLevel() { return level; }
	public void setLevel(String level) { this.level = level; }
	public String getCountry() { return country; }
	public void setCountry(String country) { this.country = country; }
}
