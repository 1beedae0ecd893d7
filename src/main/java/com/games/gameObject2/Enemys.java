/*
 * Holds a list of TestObject2 enemies, adding one at random just outside the field and removing
 * each dead one once its width has shrunk to 1 or less, which also grants one experience point.
 * update calls set first, so at most one enemy is added per call. The count is capped at
 * in_frame_enemys, which is clamped to 30. The static list is replaced whenever an instance is
 * constructed.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.LevelManager;

import java.util.ArrayList;
import java.util.Iterator;

public class Enemys {
	private static final int MAX_IN_FRAME_ENEMYS = 30;
	private static ArrayList<TestObject2> enemys;
	private int in_frame_enemys;
	private PolygonGameObject main_frame;
	private Iterator it;
	
	public Enemys(PolygonGameObject frame){
		enemys = new ArrayList<TestObject2>();
		main_frame= frame;
		in_frame_enemys = 3;
	}
	
	public void update(PolygonGameObject field,LevelManager level){
		set(field);
		it = enemys.iterator();
		while(it.hasNext()){
			TestObject2 e = (TestObject2)it.next();
			if(e.getLife()<=0){
				if(e.getw()<=1){
					level.addExp(1);
					it.remove();
				}
			}
		}
	}
	public void set(PolygonGameObject field){
		if(in_frame_enemys > MAX_IN_FRAME_ENEMYS)in_frame_enemys = MAX_IN_FRAME_ENEMYS;
		if(enemys.size()<in_frame_enemys){
			if(Math.random()*100<10){
				TestObject2 e = new TestObject2(field);
				e.setLife(20,0);
				// A 50/50 pick of side; the enemy starts just beyond that edge with speed 4 in the
				// slot matching it.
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
	/**
	 * Enemies whose bottom edge is above the player's are drawn before the player and the rest
	 * after, so lower enemies overlap the player; equal bottoms go after.
	 */
	public void draw(Graphics g,Player p,GameObject frame){
		it = enemys.iterator();
		while(it.hasNext()){
			TestObject2 e = (TestObject2)it.next();
			if(p.getImageBottom()>e.getImageBottom())
				e.draw(g);
		}
		p.draw(g,frame);
		it = enemys.iterator();
		while(it.hasNext()){
			TestObject2 e = (TestObject2)it.next();
			if(p.getImageBottom()<=e.getImageBottom())
			e.draw(g);
		}		
	}
	public ArrayList<TestObject2> getEnemys(){
		return enemys;
	}
	public int getEnemyNumber(){
		return enemys.size();
	}
	
	public int setInFrameEnemys(int n){
		return in_frame_enemys=n;
	}
}
