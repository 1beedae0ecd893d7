/*
 * Declares an empty getImageId hook and a holder that pairs left-facing and right-facing image
 * IDs.
 */
package com.games.gameObject2;

public class CharacterAction {

	protected void getImageId() {
	}
	
	//左右の向きごとの画像
	class Image2d {
		private int image_l;
		private int image_r;
		
		public Image2d(int i_l, int i_r) {
			image_l = i_l;
			image_r = i_r;
		}
	}
}
