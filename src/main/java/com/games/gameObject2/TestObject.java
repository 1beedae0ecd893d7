/*
 * Drives an on-screen character that walks, fires up to four shots and shrinks away once its life
 * meter empties. Each update call runs a frame-counted animation state machine and moves the
 * character only on calls where that state advances. It also schedules a shot through a second
 * countdown, advances and culls live shots, and then applies the death check. draw is meant to
 * follow update in each frame: it moves the life meter to the body's bottom edge, hides it once
 * dead, and paints the shots on top. A small hit circle and a larger recognition circle are
 * re-centred after each move and back the Hittable and Recognizable queries.
 */
package com.games.gameObject2;

import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class TestObject extends InFrameObject implements Hittable,Recognizable{
    /**
     * Shared by moveBullet and drawBullet; each loop assigns a fresh iterator before use, so no
     * position carries over between calls.
     */
    private Iterator it;
    
    private static final int RIGHT = 0;
    private static final int LEFT = 1;
    
    /**
     * Set from the input on each update, with right winning when both flags are set; setBullet
     * reads it to choose the side and image of a new shot.
     */
    public int direction = RIGHT;
    
    
    private static final int WALK1 = 0;
    private static final int WALK2 = 1;
    private static final int PRE_ATTACK = 2;
    private static final int ATTACK1 = 3;
    private static final int ATTACK2 = 4;
    private static final int ATTACK3 = 5;
    private static final int DOWN = 6;
    private static final int DEAD = 7;
    
    /**
     * Current state of the machine in update; DEAD has no case in its switch, so once set it stays
     * DEAD.
     */
    public int animation = WALK1;
    /**
     * Calls left before the state may change. update advances only when this is at most zero and
     * subtracts one on every call, so a value of k holds the new state for k calls. For example,
     * set to 2 at call N, it is 1 after N and 0 after N+1, so N+2 advances.
     */
    private int act_weight = 2;
    
    /**
     * Shot countdown, also decremented on every call. A shot fires on the call where it reaches
     * exactly 1, so after being set to 2, 3 or 4 the shot comes 0, 1 or 2 calls later. It starts
     * at 0 and keeps falling, so nothing fires until an attack state sets it.
     */
    private int attack_deff = 0;
    
    /**
     * Field initialisers run after the superclass constructor, so getx(), gety() and the size
     * already hold the constructed values; the constructor then resets the radius through
     * setHittableArea.
     */
    public CircleHitArea hit_area = new CircleHitArea(getx(),gety(),Math.min(getw(),geth()));
    public CircleHitArea rec_area;
    
    private MeterObject life;
    private MeterObject charge;
    
    private float meterHeight;
    
    private ArrayList<PlayerBullet01> bullets;
    
    public TestObject(GameObject frame){
        // Position and size come from the frame: x matches the frame's, y is 13/20 of its image
        // bottom, and both width and height are taken from the frame's width.
        super(frame.getx(),frame.getImageBottom()*13/20,frame.getWidthMul(1, 5),frame.getWidthMul(2, 6));
        setHittableArea();
        // Starts at three times the smaller side; setRecognizableArea replaces this with twice the
        // smaller side on the first call where the state advances.
        rec_area=new CircleHitArea(getx(),gety(),Math.min(getw(),geth())*3);
        
        // Meter bars are a tenth of the body height. The life bar is placed one bar height above
        // the image bottom and the charge bar one bar height plus 2 below it.
        meterHeight = geth()*1/10;
        life = new MeterObject(getx(),getImageBottom()-meterHeight, getw(), meterHeight, 5, 0, 5);
        bullets = new ArrayList<PlayerBullet01>();
        charge = new MeterObject(getx(),getImageBottom()+meterHeight+2, getw(), meterHeight, 5, 0, 0);
        setImageId();
    }

    public void update(boolean left,boolean right,boolean attack,GameObject frame){
        //運動を決定
        {
            if(right){
                direction=RIGHT;
            }else if(left){
                direction=LEFT;
            }
            // Only on calls whose hold has run out does the state change and the body move; on
            // other calls its position is unchanged.
            if(act_weight<=0){
                {
                    switch(animation){
                        // From either walk frame an attack request starts the wind-up. Otherwise
                        // any horizontal input alternates WALK1 and WALK2 one call each, and no
                        // input leaves the pose as it is.
                        case WALK1:if(attack){
                                animation=PRE_ATTACK;
                                act_weight = 1;
                            }else if(left || right){
                                animation=WALK2;
                                act_weight=1;
                            }
                            break;
                        case WALK2:if(attack){
                                animation=PRE_ATTACK;
                                act_weight=2;
                            }else if(left || right){
                                animation=WALK1;
                                act_weight=1;
                            }
                            break;
                        // The wind-up always leads into ATTACK1. A shot countdown of 2 makes the
                        // shot fire in this same call, because the decrement below turns it into
                        // 1.
                        case PRE_ATTACK:animation=ATTACK1;
                            act_weight=2;
                            attack_deff=2;
                            //射撃
                            break;
                        // Holding attack chains ATTACK1, ATTACK2 and ATTACK3, each with a longer
                        // hold and a later shot; releasing attack drops back to a walk frame.
                        case ATTACK1:if(attack){
                                animation=ATTACK2;
                                act_weight=3;
                                attack_deff=3;
                            }else{
                                animation=WALK1;
                                act_weight=1;
                            }
                            break;
                        case ATTACK2:if(attack){
                                animation=ATTACK3;
                                act_weight=4;
                                attack_deff=4;
                            }else{
                                animation=WALK2;
                                act_weight=1;
                            }
                            break;
                        case ATTACK3:
                            animation=WALK1;
                            act_weight=1;
                            break;
                        // DOWN returns to WALK2 but holds it for 10 calls, the longest wait in the
                        // machine.
                        case DOWN:animation=WALK2;
                            act_weight=10;
                            break;

                    }
                }
                // The circles are re-centred right after the move, so collision tests made in this
                // frame use the new position.
                move(true,true,right,left,frame);
                setHittableArea();
                setRecognizableArea();
            }
            act_weight--;
            
            attack_deff--;
            // Trace for ATTACK3: the countdown is set to 4 and decremented to 3 at call N, then 2
            // at N+1 and 1 at N+2. The shot fires at N+2 while the animation is still ATTACK3,
            // because its hold of 4 has not run out.
            if(attack_deff==1){
                setBullet();
            }
            // Shots move on every call, including the call that spawned them, so each shot loses
            // one life point before it is first drawn.
            moveBullet(frame);
        }
        //ダメージ確認
        {
            // Once dead, each later call halves the width and derives the height from the new
            // width before the squaring below. For example, a 40x60 body is squared to 40x40 on
            // the call where life first reaches zero, then becomes 20x30 and is squared to 20x20
            // on the next call.
            if(animation==DEAD){
                animation = DEAD;
                if(getw()>0){
                    setw(getw()-getw()/2);
                    seth(geth()-getw()/2);
                }
            }
            if(getLife() <= 0){
                animation = DEAD;
                setw(Math.min(getw(),geth()));
                seth(Math.min(getw(),geth()));
            }
        }
    }
    //CPU用のupdate
    public void update(GameObject frame){
        //運動を決定
        {
            boolean attack=false;
            boolean left;
            boolean right;
            // Faces whichever side has the larger speed; equal speeds count as left.
            if(getLeftSpeed()<getRightSpeed()){
                right = true; left = false;
            }else{
                right = false; left = true;
            }
            // Roughly one call in a hundred requests an attack.
            if(Math.random()*100<1){
                attack = true;
            }
            if(right){
                direction=RIGHT;
            }else if(left){
                direction=LEFT;
            }
            if(act_weight<=0){
                {
                    switch(animation){
                        case WALK1:if(attack){
                                animation=PRE_ATTACK;
                                act_weight = 1;
                            }else if(left || right){
                                animation=WALK2;
                                act_weight=1;
                            }
                            break;
                        case WALK2:if(attack){
                                animation=PRE_ATTACK;
                                act_weight=2;
                            }else if(left || right){
                                animation=WALK1;
                                act_weight=1;
                            }
                            break;
                        case PRE_ATTACK:animation=ATTACK1;
                            act_weight=2;
                            attack_deff=2;
                            //射撃
                            break;
                        case ATTACK1:if(attack){
                                animation=ATTACK2;
                                act_weight=3;
                                attack_deff=3;
                            }else{
                                animation=WALK1;
                                act_weight=1;
                            }
                            break;
                        case ATTACK2:if(attack){
                                animation=ATTACK3;
                                act_weight=4;
                                attack_deff=4;
                            }else{
                                animation=WALK2;
                                act_weight=1;
                            }
                            break;
                        case ATTACK3:
                            animation=WALK1;
                            act_weight=1;
                            break;
                        case DOWN:animation=WALK2;
                            act_weight=10;
                            break;

                    }
                }
                // All four movement flags are true here, whereas the input-driven update passes
                // the right and left flags through.
                move(true,true,true,true,frame);
                setHittableArea();
                setRecognizableArea();
            }
            act_weight--;
            
            attack_deff--;
            if(attack_deff==1){
                setBullet();
            }
            moveBullet(frame);
        }
        //ダメージ確認
        {
            if(animation==DEAD){
                animation = DEAD;
                if(getw()>0){
                    setw(getw()-getw()/2);
                    seth(geth()-getw()/2);
                }
            }
            if(getLife() <= 0){
                animation = DEAD;
                setw(Math.min(getw(),geth()));
                seth(Math.min(getw(),geth()));
            }
        }
    }
    public void setBullet(){
        // A shot is added only while three or fewer exist, so at most four are live at once.
        if(bullets.size()<=3){
            // The shot starts at this body's position and is then pushed sideways by
            // getWidthMul(4, 10) toward the facing side, with the matching speed flag and image.
            PlayerBullet01 b = new PlayerBullet01(getx(),gety(),getWidthMul(1, 4),getHeightMul(2, 3));
                switch(direction){
                    case LEFT:b.setx(b.getx()-getWidthMul(4, 10));
                        b.setSpeed(0,0,0,1);
                        b.setImageId(ImageRegister.PLAYER_SHOT_L);
                        break;
                    case RIGHT:b.setx(b.getx()+getWidthMul(4, 10));
                        b.setSpeed(0,0,1,0);
                        b.setImageId(ImageRegister.PLAYER_SHOT_R);
                        break;
                }
                // Stats depend on the attack state at firing: ATTACK1 gives life 2, power 2, down
                // 6; ATTACK2 gives life 3, power 1, down 4; ATTACK3 gives life 4, power 3, down 8.
                // In any other state none of these setters is called.
                switch(animation){
                    case ATTACK1:b.setLife(2);
                        b.setPower(2);
                        b.setDown(6);
                        break;
                    case ATTACK2:b.setLife(3);
                        b.setPower(1);
                        b.setDown(4);
                        break;
                    case ATTACK3:b.setLife(4);
                        b.setPower(3);
                        b.setDown(8);
                        break;
                }
                bullets.add(b);
        }
    }
    public void moveBullet(GameObject frame){
        // Each call takes one life point, so a shot of life L is removed on its L-th call,
        // counting the spawning call. A shot is also removed once its image lies wholly left or
        // right of the frame. Removal goes through the iterator because removing from the list
        // inside this loop would make next() throw ConcurrentModificationException.
        for(it = bullets.iterator();it.hasNext();){
            PlayerBullet01 b = ((PlayerBullet01)it.next());
            b.setLife(b.getLife()-1);
            b.move(true,true,true,true);
            b.setHittableArea();
            if( b.getImageRight()<frame.getImageLeft() ||
                    frame.getImageRight()<b.getImageLeft() ||
                    b.getLife()<=0){
                it.remove();
            }
        }
    }
    public void drawBullet(Graphics g){
        for(it = bullets.iterator();it.hasNext();){
            (((PlayerBullet01)it.next())).draw(g);
        }
    }
    private void setImageId(){
    }
    
    @Override
    public void draw(Graphics g){
        setImageId();
        super.draw(g);
        // The life bar follows the current bottom edge on every draw and is skipped once dead;
        // shots are painted last so they sit over the body.
        if(animation != DEAD){
            life.setxywh(getx(),getImageBottom(), getw(), meterHeight);
            life.draw(g);
        }
        drawBullet(g);
    }
    
    /**
     * Life lives in the meter object, so both setLife overloads and this getter go through it.
     */
    public float getLife() {
        return life.getPoint();
    }

    public void setLife(float l) {
        life.setPoint(l);
    }
    /**
     * Resets the meter's range and default to the given bounds, then refills it to the maximum.
     */
    public void setLife(float max_l,float min_l){
        life.setMaxPoint(max_l);
        life.setMinPoint(min_l);
        life.setDefaultPoint(max_l);
        life.setPoint(max_l);
    }
    /**
     * Returns the list itself, so a caller that removes a shot after a hit changes what this
     * object moves and draws.
     */
    public ArrayList<PlayerBullet01> getBullet(){
        return bullets;
    }
    @Override
    public void setRecognizableArea(){
        rec_area.setx(getx());
        rec_area.sety(gety());
        rec_area.setHitr(Math.min(getw(),geth())*2);
    }

    @Override
    public boolean isRecognize(Point p) {
        return rec_area.isHit(p);
    }

    @Override
    public boolean isRecognize(CircleHitArea ps) {
        return rec_area.isHit(ps);
    }

    @Override
    public boolean isRecognize(LineHitArea ps) {
        return rec_area.isHit(ps);
    }

    @Override
    public boolean isRecognize(PolygonHitArea ps) {
        return rec_area.isHit(ps);
    }

    @Override
    public void setHittableArea(){
        hit_area.setx(getx());
        hit_area.sety(gety());
        hit_area.setHitr(Math.min(getw()/2,geth()/2));
    }

    @Override
    public boolean isHit(Point p){
        return hit_area.isHit(p);
    }

    @Override
    public boolean isHit(CircleHitArea ps){
        return hit_area.isHit(ps);
    }

    @Override
    public boolean isHit(LineHitArea ps){
        return hit_area.isHit(ps);
    }

    @Override
    public boolean isHit(PolygonHitArea ps){
        return hit_area.isHit(ps);
    }
}
