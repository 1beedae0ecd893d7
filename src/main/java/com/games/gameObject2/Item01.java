/*
 * Builds a box-shaped item that holds one of six randomly chosen contents, and picks its image
 * from a table by content row and display state column. Nothing in this class changes action from
 * BOX, so the state is expected to be set through the public field. draw refreshes the image from
 * that state every frame, and skips drawing for the empty content once it is in the ITEM state.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

public class Item01 extends CircleGameObject{
	private static final int ITEMS = 3;
	private static final int BOX = 0; private static final int GUN = 1; private static final int PIPE = 2; private static final int GLOVE = 3; private static final int DRINK = 4; private static final int BURGER = 5; private static final int ARMS = 6;
	private static final int BOX_BROKEN = 1; private static final int ITEM = 2;
	private static final int EMPTY = 0; 
	private static final int IMAGES = 3; 
	private static final int IMAGE_BOX = 0; private static final int IMAGE_BOX_BROKEN = 1; private static final int IMAGE_ITEM = 2;

	// 行: arms, 列: 表示状態 (箱 / 壊れた箱 / アイテム)
	private static final int[][] image_ids = new int[][]{
		{ ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD },
		{ ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_GUN },
		{ ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_PIPE },
		{ ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_GLOVE },
		{ ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_DRINK },
		{ ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BOX_WOOD, ImageRegister.ITEM_BURGER },
	};

	public int arms;
	public int action;
	private int act_weight;
	private int act_lag;
	public float x_speed;
	public int animation;

	
	public Item01(float x, float y, float w, float h) {
		super(x, y, w, h);
		// Math.random lies in [0,1), so times 6 truncated gives 0 to 5, one per table row; for
		// example 0.7 * 6 = 4.2 gives 4, the drink row.
		arms = (int)( Math.random() * ARMS );
		action = BOX;
		act_weight = 0;
		act_lag = 0;
		x_speed = 0;
		setImageId();
	}

	/**
	 * The BOX, BOX_BROKEN and ITEM values equal the column indexes they select; any other action
	 * value leaves the current image id unchanged.
	 */
	private void setImageId(){
		switch(action){
			case BOX : setImageId(getImageId(IMAGE_BOX)); break;
			case BOX_BROKEN : setImageId(getImageId(IMAGE_BOX_BROKEN)); break;
			case ITEM : setImageId(getImageId(IMAGE_ITEM)); break;
		}
	}
	
	/**
	 * The parameter shadows the animation field and selects the column; arms selects the row.
	 */
	private int getImageId(int animation){
		return image_ids[ arms ][ animation ];
	}
	
	
        public void update() {
            
        }
	
	@Override
        public void draw(Graphics g) {
            setImageId();
		// Row 0 shows a box even in its ITEM column, so that combination is hidden instead of
		// drawn.
		if(this.arms != 0 || this.action != ITEM ){ super.draw(g); }
	}
}
