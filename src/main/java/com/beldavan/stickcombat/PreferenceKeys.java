/*
 * Names the string keys under which player name, ranking, experience, scene and jump values are
 * stored, with PREFERENCE naming the store itself. Changing any string here leaves values saved
 * under the old key unreachable.
 */
package com.beldavan.stickcombat;

public class PreferenceKeys {
	
	/** プリファレンス **/
	public static final String PREFERENCE = "preference";
	
	/** プレイヤーの名前 **/
	public static final String NAME = "name";
	
	/** ランキング項目 **/
	public static final String LEVEL = "level";
	public static final String SCORE = "score";
	/**
	 * Dotted keys separate current, daily and best variants that share one base name.
	 */
	public static final String SCORE_CURRENT = "score.current";
	public static final String DAILY_FLAG = "daily.flag";
	public static final String DAILY_RECORD = "daily.record";
	public static final String DAILY_TIME = "daily.time";
	public static final String BEST_FLAG = "best.flag";
	public static final String BEST_RECORD = "best.record";
	
	/** 経験値項目 **/
	public static final String EXP = "exp";
	public static final String EXP_MAX = "exp.max";
	public static final String EXP_MIN = "exp.min";
	
	/** シーン情報 **/
	public static final String SCENE = "scene";
	
	/** ジャンプフラグ **/
	public static final String JUMP_FLAG = "jump.flag";
}
