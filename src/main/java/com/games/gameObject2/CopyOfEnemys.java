/*
 * Keeps a list of Enemy01 objects, spawning them at random just outside the field, scrolling them
 * with the background and removing them once they die or wander far off. update calls set first,
 * so at most one enemy is added per call. The list is static but replaced in the constructor, so
 * each new instance resets it for every holder.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.LevelManager;

import java.util.ArrayList;
import java.util.Iterator;

public class CopyOfEnemys {
	private static final int MAX_IN_FRAME_ENEMYS = 30;
	private static ArrayList<Enemy01> enemys;
	private int in_frame_enemys;
	private PolygonGameObject main_frame;
	private Iterator it;
	
	public CopyOfEnemys(PolygonGameObject frame){
		enemys = new ArrayList<Enemy01>();
		main_frame= frame;
		in_frame_enemys = 2;
	}

	
	public void update(PolygonGameObject field,Background bg,LevelManager level){
		set(field);
		it = enemys.iterator();
		while(it.hasNext()){
			Enemy01 e = (Enemy01)it.next();
			// Shifting by the background speed moves enemies along with the scrolling scene.
			e.setx(e.getx()-bg.bgSpeed);;
			if(e.getLife()<=0){
				// A dead enemy stays until its width shrinks to 1 or less; only then does it give
				// one experience point and leave.
				if(e.getw()<=1){
					level.addExp(1);
					it.remove();
				}
			}else{
				// A live enemy is dropped once it is more than five of its widths past either
				// field edge.
				if(e.getx()<field.getImageLeft()-e.getw()*5){
					it.remove();
				} else if(e.getx()>field.getImageRight()+e.getw()*5){
					it.remove();
				} 
			}
		}
	}
	public void set(PolygonGameObject field){
		// The target count is clamped to 30 before use.
		if(in_frame_enemys > MAX_IN_FRAME_ENEMYS)in_frame_enemys = MAX_IN_FRAME_ENEMYS;
		if(enemys.size()<in_frame_enemys){
			// A 10% chance per call while below the target; the side is a 50/50 pick, with the
			// enemy placed just beyond that edge.
			if(Math.random()*100<10){
				Enemy01 e = new Enemy01(field);
				e.setLife(20,0);
				if(Math.random()*100<50){
					e.setx(field.getImageLeft()-e.getImageRight());
					e.setSpeed(0,0,4,0);
				}else{
					e.setx(field.getImageRight()+e.getImageRight());
					e.setSpeed(0,0,0,4);
				}
				e.setHittableArea();
				enemys.add(e);
			}
		}
	}
	public void draw(Graphics g,PolygonGameObject frame){
		it = enemys.iterator();
		while(it.hasNext()){
			Enemy01 e = (Enemy01)it.next();
			e.draw(g, frame);
		}		
	}
	public ArrayList<Enemy01> getEnemys(){
		return enemys;
	}
	public int getEnemyNumber(){
		return enemys.size();
	}
	
	public int setInFrameEnemys(int n){
		return in_frame_enemys=n;
	}
}
