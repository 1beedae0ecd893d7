/*
 * Keeps a list of items that scroll left with the background and may spawn new ones off the right
 * edge. Each update does nothing while the background is still; otherwise it may spawn one item,
 * shifts every item left by the background speed and drops those wholly left of the frame. The
 * list is static, so it is shared by all instances and replaced by each constructor.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;

import java.util.ArrayList;
import java.util.Iterator;

public class Items01 {
	private static final int MAX_IN_FRAME_NUMBERS = 10;
	private static ArrayList<Item01> item01s;
	private Iterator it;
	private float item_w;
	private int in_frame_numbers;
	
	public Items01( PolygonGameObject frame ){
		// Items are square, one quarter of the frame's right edge wide.
		item_w = frame.getImageRight() / 4;
		item01s = new ArrayList<Item01>() ;
		in_frame_numbers = 1;
	}
	
	public void update(PolygonGameObject frame, Background bg){
            if(bg.bgSpeed > 0){ 
                set(frame, bg);
			for(
				it = item01s.iterator();
				it.hasNext();
				)
			{
				Item01 i = (Item01)it.next();
				i.setx( i.getx( ) - bg.bgSpeed );
				if ( i.isOutLeftLine(frame) ) {
					// Removing through the iterator keeps the loop valid while the list shrinks.
					it.remove();
				} else { i.update(); }
			}
            }
	}
	
	public void set( PolygonGameObject frame, Background bg ){
            // in_frame_numbers starts at 1 and nothing in this class raises it, so at most one
            // item exists at a time.
            if(in_frame_numbers > MAX_IN_FRAME_NUMBERS){ in_frame_numbers =  MAX_IN_FRAME_NUMBERS; }
            // Spawns with a 5% chance per call, and only while below the cap.
            if(item01s.size() < in_frame_numbers && Math.random()*100 < 5){
                Item01 i = new Item01( 
                        frame.getImageRight() + item_w * 2,
						(float)( bg.top + Math.random()*( bg.bottom - bg.top ) + (item_w / 2) ),
                        item_w,
						item_w
                );
                item01s.add(i);
            }
	}
	
	public void draw(Graphics g){
            for(it = item01s.iterator();it.hasNext();){
                Item01 e = (Item01)it.next();
                e.draw(g);
            }
	}
	
	public ArrayList<Item01> getItems(){
		return item01s;
	}
	
	public int getItemNumber(){
		return item01s.size();
	}
	
}
