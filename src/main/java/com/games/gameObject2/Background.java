/*
 * Keeps a strip of scrolling background tiles that follows the player. update works out a scroll
 * amount from how far a right-moving player has passed a quarter of the frame width, and pulls the
 * player back by that amount. It then calls setNext to top the strip up to MAX_NUMBER tiles and
 * shifts every tile left, dropping any tile that lies wholly past the frame's left edge. The tile
 * list and the iterator field are shared by setNext, update and draw.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Background extends PolygonGameObject{
	//変数
	public float bgSpeed;		//背景の速度	
	private ArrayList<PolygonGameObject> backgrounds;
	private static final int MAX_NUMBER = 3;
	
	private Iterator it;
	
	public float top;
	public float bottom;
	
	public Background(PolygonGameObject FRAME) {
		super(FRAME.getx(), FRAME.gety(), 0, 0);
		backgrounds = new ArrayList<PolygonGameObject>();
		bgSpeed = 0;
		
		//背景を作る
		backgrounds.add(new PolygonGameObject(FRAME.getx(), FRAME.gety(), FRAME.getw(), FRAME.geth(), ImageRegister.BG_STAGE));
		
		// Example: an image top of 0, an image bottom of 800 and a height of 800 give a top of 300
		// and a bottom of 640.
		top = FRAME.getImageTop() + FRAME.geth()*3/8;
		bottom = FRAME.getImageBottom() - FRAME.geth()/5;
	}
	
	public void setSpeed(float sp) {
		bgSpeed = sp;
	}
	
	public float getSpeed() {
		return bgSpeed;
	}
	
	public void setNext() {
		//背景を設置する
		float last_x = 0.0f;
		float last_y = 0.0f;
		float last_w = 0.0f;
		float last_h = 0.0f;
		
		//背景を継ぎ足す
		while(backgrounds.size() < MAX_NUMBER) {
			//リストのイテレータを取得
			it = backgrounds.iterator();

			//イテレータを回して最後尾の背景の位置を取得
			while (it.hasNext()){
				// Each new tile is placed one width right of the last tile in the list, so the
				// tiles stay edge to edge.
				PolygonGameObject bg = (PolygonGameObject) it.next();
				
				last_x = bg.getx() + bg.getw();
				last_y = bg.gety();
				
				last_w= bg.getw();
				last_h = bg.geth();
			}

			//最後尾の背景に継ぎ足す
			backgrounds.add(new PolygonGameObject(last_x, last_y, last_w, last_h, ImageRegister.BG_STAGE));
		}
		
	}
	
	public void update(PolygonGameObject FRAME, Player player) {
		//移動量の決定
		if(player.x_speed > 0 && player.getx() > FRAME.getx() + FRAME.getw()/4) {
			// Example: a frame x of 0 and a width of 800 give a threshold of 200, so a player at
			// 230 gives a bgSpeed of 30 and is moved back to 200.
			bgSpeed = player.getx() - (FRAME.getx() + FRAME.getw()/4);
			player.setx(player.getx() - bgSpeed);
			player.setHittableArea();
		}else {
			bgSpeed = 0.0f;
		}

		
		//背景を次にずらす
		setNext();
		
		//リストのイテレータを取得
		it = backgrounds.iterator();

		//イテレータを回して各背景を移動させる
		while (it.hasNext()){
			PolygonGameObject bg = (PolygonGameObject) it.next();
			
			//次の位置へ移動させる
			bg.setx(bg.getx() - bgSpeed);
			
			//範囲外の場合はリストから削除する
			if(FRAME.getImageLeft() > bg.getImageRight()) {
				it.remove();
			}
		}
	
	}
	
	public ArrayList<PolygonGameObject> getBackground(){
		return backgrounds;
	}
	
	public int getBackgroundNumber() {
		return backgrounds.size();
	}
	
	@Override
	public void draw(Graphics g) {
		//リストのイテレータを取得
		it = backgrounds.iterator();

		//イテレータを回してリストを全て表示
		while (it.hasNext()){
			PolygonGameObject bg = (PolygonGameObject) it.next();
			
			bg.draw(g);
		}
	}

}
