/*
 * Builds the table of every drawable the game draws and gives each slot a named index constant.
 * getImage loads the resources in one fixed order through the View's getResources. Graphics keeps
 * the returned array and looks images up by these constants, so each entry's position in the list
 * must equal its constant's value. The list has 129 entries, which matches MAX.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.beldavan.stickcombat.R;

/**
 * Built as a View from the given context so that getResources can load the drawables.
 */
public class ImageRegister extends View{
	
	/*******************************************************************
	 *　画像登録メソッド
	 ******************************************************************/
	public static final int BG_STAGE = 0;
	/**
	 * Each constant is a position in the array that getImage returns. Inserting a drawable into
	 * the list shifts every later position, so every constant after it must move up by one. Slot
	 * 0, named BG_STAGE, is filled with bg_result.
	 */
	public static final int GAUGE = 1;
	public static final int METER = 2;
	public static final int METER_BACK = 3;
	public static final int LOGO_LEVEL = 4;
	public static final int LOGO_LEVELUP = 5;
	
	/**
	 * Ten consecutive slots, so LOGO_0 + n gives the same slot as LOGO_n; for example, LOGO_0 + 7
	 * = 13 = LOGO_7.
	 */
	public static final int LOGO_0 = 6;
	public static final int LOGO_1 = 7;
	public static final int LOGO_2 = 8;
	public static final int LOGO_3 = 9;
	public static final int LOGO_4 = 10;
	public static final int LOGO_5 = 11;
	public static final int LOGO_6 = 12;
	public static final int LOGO_7 = 13;
	public static final int LOGO_8 = 14;
	public static final int LOGO_9 = 15;
	
	/**
	 * Same layout as the logo digits: LEVEL_0 + n equals LEVEL_n, from 16 up to 25.
	 */
	public static final int LEVEL_0 = 16;
	public static final int LEVEL_1 = 17;
	public static final int LEVEL_2 = 18;
	public static final int LEVEL_3 = 19;
	public static final int LEVEL_4 = 20;
	public static final int LEVEL_5 = 21;
	public static final int LEVEL_6 = 22;
	public static final int LEVEL_7 = 23;
	public static final int LEVEL_8 = 24;
	public static final int LEVEL_9 = 25;
	
	/**
	 * A single slot holding black_filter, placed between the level images and the player images.
	 */
	public static final int FILTER_BLACK = 26;
	

	/**
	 * Forty player slots, 27 to 66, in four runs of ten. Each run loads one group of resources in
	 * order: five plain entries followed by five entries with a b suffix.
	 */
	public static final int PLAYER_0000 = 27;
	public static final int PLAYER_0001 = 28;
	public static final int PLAYER_0010 = 29;
	public static final int PLAYER_0011 = 30;
	public static final int PLAYER_0012 = 31;
	public static final int PLAYER_0100 = 32;
	public static final int PLAYER_0101 = 33;
	public static final int PLAYER_0110 = 34;
	public static final int PLAYER_0111 = 35;
	public static final int PLAYER_0112 = 36;
	public static final int PLAYER_1000 = 37;
	public static final int PLAYER_1001 = 38;
	public static final int PLAYER_1010 = 39;
	public static final int PLAYER_1011 = 40;
	public static final int PLAYER_1012 = 41;
	public static final int PLAYER_1100 = 42;
	public static final int PLAYER_1101 = 43;
	public static final int PLAYER_1110 = 44;
	public static final int PLAYER_1111 = 45;
	public static final int PLAYER_1112 = 46;
	/**
	 * In this run PLAYER_2011 and PLAYER_2012 both load mainc_04, and PLAYER_2111 and PLAYER_2112
	 * both load mainc_04b, so each of those pairs shows the same picture.
	 */
	public static final int PLAYER_2000 = 47;
	public static final int PLAYER_2001 = 48;
	public static final int PLAYER_2010 = 49;
	public static final int PLAYER_2011 = 50;
	public static final int PLAYER_2012 = 51;
	public static final int PLAYER_2100 = 52;
	public static final int PLAYER_2101 = 53;
	public static final int PLAYER_2110 = 54;
	public static final int PLAYER_2111 = 55;
	public static final int PLAYER_2112 = 56;
	/**
	 * In the same way, PLAYER_3011 and PLAYER_3012 both load maind_04, and PLAYER_3111 and
	 * PLAYER_3112 both load maind_04b.
	 */
	public static final int PLAYER_3000 = 57;
	public static final int PLAYER_3001 = 58;
	public static final int PLAYER_3010 = 59;
	public static final int PLAYER_3011 = 60;
	public static final int PLAYER_3012 = 61;
	public static final int PLAYER_3100 = 62;
	public static final int PLAYER_3101 = 63;
	public static final int PLAYER_3110 = 64;
	public static final int PLAYER_3111 = 65;
	public static final int PLAYER_3112 = 66;
	
	/**
	 * Forty enemy slots, 67 to 106, laid out like the player slots as four runs of ten from tekia,
	 * tekib, tekic and tekid. Neighbouring slots often load the same resource: in this run
	 * ENEMY_0001 and ENEMY_0010 share tekia_02, ENEMY_0011 and ENEMY_0012 share tekia_03, and the
	 * b half repeats the pattern with tekia_02b and tekia_03b.
	 */
	public static final int ENEMY_0000 = 67;
	public static final int ENEMY_0001 = 68;
	public static final int ENEMY_0010 = 69;
	public static final int ENEMY_0011 = 70;
	public static final int ENEMY_0012 = 71;
	public static final int ENEMY_0100 = 72;
	public static final int ENEMY_0101 = 73;
	public static final int ENEMY_0110 = 74;
	public static final int ENEMY_0111 = 75;
	public static final int ENEMY_0112 = 76;
	/**
	 * In this run ENEMY_1010, ENEMY_1011 and ENEMY_1012 all load tekib_03, ENEMY_1101 and
	 * ENEMY_1110 share tekib_02b, and ENEMY_1111 and ENEMY_1112 share tekib_03b.
	 */
	public static final int ENEMY_1000 = 77;
	public static final int ENEMY_1001 = 78;
	public static final int ENEMY_1010 = 79;
	public static final int ENEMY_1011 = 80;
	public static final int ENEMY_1012 = 81;
	public static final int ENEMY_1100 = 82;
	public static final int ENEMY_1101 = 83;
	public static final int ENEMY_1110 = 84;
	public static final int ENEMY_1111 = 85;
	public static final int ENEMY_1112 = 86;
	/**
	 * Same sharing pattern as the first enemy run, using the tekic images.
	 */
	public static final int ENEMY_2000 = 87;
	public static final int ENEMY_2001 = 88;
	public static final int ENEMY_2010 = 89;
	public static final int ENEMY_2011 = 90;
	public static final int ENEMY_2012 = 91;
	public static final int ENEMY_2100 = 92;
	public static final int ENEMY_2101 = 93;
	public static final int ENEMY_2110 = 94;
	public static final int ENEMY_2111 = 95;
	public static final int ENEMY_2112 = 96;
	/**
	 * Here only the last two slots of each half share a resource: ENEMY_3011 and ENEMY_3012 load
	 * tekid_04, and ENEMY_3111 and ENEMY_3112 load tekid_04b.
	 */
	public static final int ENEMY_3000 = 97;
	public static final int ENEMY_3001 = 98;
	public static final int ENEMY_3010 = 99;
	public static final int ENEMY_3011 = 100;
	public static final int ENEMY_3012 = 101;
	public static final int ENEMY_3100 = 102;
	public static final int ENEMY_3101 = 103;
	public static final int ENEMY_3110 = 104;
	public static final int ENEMY_3111 = 105;
	public static final int ENEMY_3112 = 106;
	
	/**
	 * Right and left versions sit in adjacent slots, with the player ones first. Player and enemy
	 * shells load the same shell and shell_b resources; only the shot images differ.
	 */
	public static final int PLAYER_SHOT_R = 107;	//PVの弾(右向き)
	public static final int PLAYER_SHOT_L = 108;
	public static final int PLAYER_SHELL_R = 109;
	public static final int PLAYER_SHELL_L = 110;
	public static final int ENEMY_SHOT_R = 111;		//ENEMYの弾(右向き)
	public static final int ENEMY_SHOT_L = 112;
	public static final int ENEMY_SHELL_R = 113;
	public static final int ENEMY_SHELL_L = 114;
	public static final int HIT = 115;				//ヒットエフェクト
	
	/**
	 * Six item slots, 116 to 121; the drink and burger slots load item1 and item2.
	 */
	public static final int ITEM_BOX_WOOD = 116;			//木箱
	public static final int ITEM_GLOVE = 117;				//グローブ
	public static final int ITEM_GUN = 118;					//ガン
	public static final int ITEM_PIPE = 119;				//パイプ
	public static final int ITEM_DRINK = 120;				//ドリンク
	public static final int ITEM_BURGER = 121;				//バーガー
	
	/**
	 * Each pressed image sits right after its normal image; the two move buttons have no pressed
	 * image in the table.
	 */
	public static final int BUTTON_SP = 122;				//特殊技（攻撃）ボタン
	public static final int BUTTON_SP_ON = 123;				//特殊技ボタン(押下)
	public static final int BUTTON_AT = 124;				//攻撃ボタン
	public static final int BUTTON_AT_ON = 125;
	public static final int BUTTON_DRI = 126;				//移動ボタン（左）
	public static final int BUTTON_DRR = 127;
	
	/**
	 * The final slot, 128, loaded by the last entry in the list.
	 */
	public static final int EXPLOSION = 128;
	
	/**
	 * Number of slots, one past EXPLOSION; it equals the length of the array getImage returns.
	 */
	public static final int MAX = 129;
	/**画像の登録***************************************************/
	
	public ImageRegister(Context context) {
		// Nothing is loaded here; all loading happens in getImage.
		super(context);
	}
	
	/**
	 * Builds a new array and reads every resource on each call; Graphics calls it once, from its
	 * constructor.
	 */
	public Drawable[] getImage() {
		Resources r = getResources();
		// Positions are implicit in the list order, so each line must stay in step with its
		// constant. Adding an image means appending it here, adding a constant with the next
		// value, and raising MAX.
		Drawable[] image = {
			r.getDrawable(R.drawable.bg_result),
			r.getDrawable(R.drawable.gauge),
			r.getDrawable(R.drawable.meter),
			r.getDrawable(R.drawable.meter_back),
			r.getDrawable(R.drawable.logo_level),//levelロゴ
			r.getDrawable(R.drawable.logo_levelup),//LEVELUPロゴ
			r.getDrawable(R.drawable.logo_0),
			r.getDrawable(R.drawable.logo_1),
			r.getDrawable(R.drawable.logo_2),
			r.getDrawable(R.drawable.logo_3),
			r.getDrawable(R.drawable.logo_4),
			r.getDrawable(R.drawable.logo_5),
			r.getDrawable(R.drawable.logo_6),
			r.getDrawable(R.drawable.logo_7),
			r.getDrawable(R.drawable.logo_8),
			r.getDrawable(R.drawable.logo_9),
			r.getDrawable(R.drawable.level_0),
			r.getDrawable(R.drawable.level_1),
			r.getDrawable(R.drawable.level_2),
			r.getDrawable(R.drawable.level_3),
			r.getDrawable(R.drawable.level_4),
			r.getDrawable(R.drawable.level_5),
			r.getDrawable(R.drawable.level_6),
			r.getDrawable(R.drawable.level_7),
			r.getDrawable(R.drawable.level_8),
			r.getDrawable(R.drawable.level_9),
			r.getDrawable(R.drawable.black_filter),//黒フィルタ
			r.getDrawable(R.drawable.maina_01),//PLAYERのポーズ
			r.getDrawable(R.drawable.maina_02),
			r.getDrawable(R.drawable.maina_03),
			r.getDrawable(R.drawable.maina_04),
			r.getDrawable(R.drawable.maina_05),
			r.getDrawable(R.drawable.maina_01b),
			r.getDrawable(R.drawable.maina_02b),
			r.getDrawable(R.drawable.maina_03b),
			r.getDrawable(R.drawable.maina_04b),
			r.getDrawable(R.drawable.maina_05b),
			r.getDrawable(R.drawable.mainb_01),//PLAYERのポーズ
			r.getDrawable(R.drawable.mainb_02),
			r.getDrawable(R.drawable.mainb_03),
			r.getDrawable(R.drawable.mainb_04),
			r.getDrawable(R.drawable.mainb_05),
			r.getDrawable(R.drawable.mainb_01b),
			r.getDrawable(R.drawable.mainb_02b),
			r.getDrawable(R.drawable.mainb_03b),
			r.getDrawable(R.drawable.mainb_04b),
			r.getDrawable(R.drawable.mainb_05b),
			r.getDrawable(R.drawable.mainc_01),//PLAYERのポーズ
			r.getDrawable(R.drawable.mainc_02),
			r.getDrawable(R.drawable.mainc_03),
			r.getDrawable(R.drawable.mainc_04),
			r.getDrawable(R.drawable.mainc_04),
			r.getDrawable(R.drawable.mainc_01b),
			r.getDrawable(R.drawable.mainc_02b),
			r.getDrawable(R.drawable.mainc_03b),
			r.getDrawable(R.drawable.mainc_04b),
			r.getDrawable(R.drawable.mainc_04b),
			r.getDrawable(R.drawable.maind_01),//PLAYERのポーズ
			r.getDrawable(R.drawable.maind_02),
			r.getDrawable(R.drawable.maind_03),
			r.getDrawable(R.drawable.maind_04),
			r.getDrawable(R.drawable.maind_04),
			r.getDrawable(R.drawable.maind_01b),
			r.getDrawable(R.drawable.maind_02b),
			r.getDrawable(R.drawable.maind_03b),
			r.getDrawable(R.drawable.maind_04b),
			r.getDrawable(R.drawable.maind_04b),
			r.getDrawable(R.drawable.tekia_01),//ENEMYのポーズ
			r.getDrawable(R.drawable.tekia_02),
			r.getDrawable(R.drawable.tekia_02),
			r.getDrawable(R.drawable.tekia_03),
			r.getDrawable(R.drawable.tekia_03),
			r.getDrawable(R.drawable.tekia_01b),
			r.getDrawable(R.drawable.tekia_02b),
			r.getDrawable(R.drawable.tekia_02b),
			r.getDrawable(R.drawable.tekia_03b),
			r.getDrawable(R.drawable.tekia_03b),
			r.getDrawable(R.drawable.tekib_01),//ENEMYのポーズ
			r.getDrawable(R.drawable.tekib_02),
			r.getDrawable(R.drawable.tekib_03),
			r.getDrawable(R.drawable.tekib_03),
			r.getDrawable(R.drawable.tekib_03),
			r.getDrawable(R.drawable.tekib_01b),
			r.getDrawable(R.drawable.tekib_02b),
			r.getDrawable(R.drawable.tekib_02b),
			r.getDrawable(R.drawable.tekib_03b),
			r.getDrawable(R.drawable.tekib_03b),
			r.getDrawable(R.drawable.tekic_01),//ENEMYのポーズ
			r.getDrawable(R.drawable.tekic_02),
			r.getDrawable(R.drawable.tekic_02),
			r.getDrawable(R.drawable.tekic_03),
			r.getDrawable(R.drawable.tekic_03),
			r.getDrawable(R.drawable.tekic_01b),
			r.getDrawable(R.drawable.tekic_02b),
			r.getDrawable(R.drawable.tekic_02b),
			r.getDrawable(R.drawable.tekic_03b),
			r.getDrawable(R.drawable.tekic_03b),
			r.getDrawable(R.drawable.tekid_01),//ENEMYのポーズ
			r.getDrawable(R.drawable.tekid_02),
			r.getDrawable(R.drawable.tekid_03),
			r.getDrawable(R.drawable.tekid_04),
			r.getDrawable(R.drawable.tekid_04),
			r.getDrawable(R.drawable.tekid_01b),
			r.getDrawable(R.drawable.tekid_02b),
			r.getDrawable(R.drawable.tekid_03b),
			r.getDrawable(R.drawable.tekid_04b),
			r.getDrawable(R.drawable.tekid_04b),
			r.getDrawable(R.drawable.shotr),//PV弾画像R
			r.getDrawable(R.drawable.shotl),//PV弾画像L
			r.getDrawable(R.drawable.shell),//PV殻R
			r.getDrawable(R.drawable.shell_b),//PV殻L
			r.getDrawable(R.drawable.shotrb),//EN弾画像R
			r.getDrawable(R.drawable.shotlb),//EN弾画像L
			r.getDrawable(R.drawable.shell),//EN殻R
			r.getDrawable(R.drawable.shell_b),//EN殻L
			r.getDrawable(R.drawable.hit),//ヒット
			r.getDrawable(R.drawable.wood_box),//木箱
			r.getDrawable(R.drawable.item_gloves),//グローブ
			r.getDrawable(R.drawable.item_gun),//ガン
			r.getDrawable(R.drawable.item_pipe),//パイプ
			r.getDrawable(R.drawable.item1),//ドリンク
			r.getDrawable(R.drawable.item2),//バーガー
			r.getDrawable(R.drawable.bt_special),//ボタン(特殊技)
			r.getDrawable(R.drawable.bt_special_on),//押下後(特殊技)
			r.getDrawable(R.drawable.bt_attack),//ボタン(攻撃)
			r.getDrawable(R.drawable.bt_attack_on),//押下後(攻撃)
			r.getDrawable(R.drawable.bt_move1),//ボタン(移動)(左)
			r.getDrawable(R.drawable.bt_move2),//ボタン(移動)(右)
			r.getDrawable(R.drawable.explosion),
			
		};
		
		// The caller receives this array itself and indexes it with the constants above.
		return image;
	}
	
	/**
	 * Empty; getImage does all the loading.
	 */
	public void setImage() {
	}
}
