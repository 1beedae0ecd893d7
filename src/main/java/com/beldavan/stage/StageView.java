/*
 * Runs a side-scrolling stage game on a SurfaceView. A thread started in surfaceCreated repeats
 * update, draw and scene about every 25 ms until surfaceDestroyed clears the thread field. update
 * moves the player, background, enemies and items, settles every collision between bullets, items,
 * enemies and the player, and raises end_flag when the player dies. scene turns that flag into a
 * RECORD step that saves the ranked scores and the daily record to shared preferences, then
 * finishes the activity. Touch input reaches the on-screen button through touchEvent, which passes
 * it on to the player's flags.
 */
package com.beldavan.stage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beldavan.stickcombat.MainActivity;
import com.games.gameObject2.Background;
import com.games.gameObject2.Enemys;
import com.games.gameObject2.ImageButton01;
import com.games.gameObject2.Item01;
import com.games.gameObject2.Items01;
import com.games.gameObject2.Panel01;
import com.games.gameObject2.Player;
import com.games.gameObject2.PlayerBullet01;
import com.games.gameObject2.PolygonGameObject;
import com.games.gameObject2.TestObject2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class StageView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	/**
	 * Values held in scene: init starts at PLAY, and scene() moves on to RECORD and then END.
	 */
	public static final int INIT = 0;
	public static final int PLAY = 1;
	public static final int RECORD = 3;
	public static final int END = 4;

	/**
	 * Default position and size of the score display, copied into the point_ fields by init.
	 */
	public static final int POINT_X=440;
	public static final int POINT_Y=33;
	public static final int POINT_W=30;
	public static final int POINT_H=30;

	private int point_x=POINT_X;
	private int point_y=POINT_Y;
	private int point_w=POINT_W;
	private int point_h=POINT_H;

	//画面情報------------------------------------------------------------------------------------------
	private StageActivity activity;

	private Graphics g;//自作描画関数

	/**
	 * Counts loop iterations, and goes up even when a frame threw an exception.
	 */
	private long game_count = 0;

	private int scene;
	/**
	 * Set by update when the player dies and read by scene while in PLAY; init clears it.
	 */
	private boolean end_flag = false;

	private boolean up = false;
	private boolean down = false;
	private boolean right = false;
	private boolean left = false;

	//スレッド操作--------------------------------------------------------------------------------------
	private Thread thread;
	private SurfaceHolder holder;

	//GameObject---------------------------------------------------------------------------------------
	private PolygonGameObject frame;
	private Background bg;
	private Player player;
	private Enemys enemys;
	private Items01 item01s;
	private LevelManager level;
	private ImageButton01 button02;
	private Point point;
	private Panel01 panel01;

	//使い回す変数たち
	private Iterator it;
	/**
	 * Shared iterators reassigned before each loop in update; the inner loops always use it2.
	 */
	private Iterator it2;
	private float ad_height;

	//スコア
	private ArrayList<Long> score;

	/**
	 * The context must be a StageActivity or the cast throws. Registering the callback means the
	 * game loop only starts once the surface exists.
	 */
	public StageView(Context context,SurfaceView sv) {
		super(context);

		holder = sv.getHolder();
		holder.addCallback(this);
		holder.setFixedSize(getWidth(), getHeight());
		this.setFocusable(true);
		this.setClickable(true);
		g=new Graphics(holder,context);
		activity = (StageActivity)context;

		this.init();
	}

	/**
	 * Rebuilds the score display, level manager and every game object. frame has to be built
	 * before the objects that take it.
	 */
	public void init() {
		//ゲームループ
		scene = PLAY;

		//Pointが画面の倍率を掛ける
		point_x = POINT_X;
		point_y = POINT_Y;
		point_w = POINT_W;
		point_h = POINT_H;

		this.point=new Point(g,this.point_x,this.point_y,this.point_w,this.point_h);

		level = new LevelManager(g,activity);

		// Height of the strip kept free at the bottom, a tenth of the screen: for a 1080 px tall
		// display it is 108.
		ad_height = g.getDispHeight()/10f;
		//フレーム
		float deff = 0;//default f
		// Frame fills the area above the strip. On 1920x1080 its centre is (960, 486) and its size
		// is 1920x972.
		this.frame = new PolygonGameObject(g.getDispWidth()/2f,(g.getDispHeight()-ad_height)/2f,g.getDispWidth()-deff,g.getDispHeight()-ad_height-deff,0);
		//背景
		bg = new Background(frame);
		player = new Player(frame);
		this.enemys = new Enemys(frame);
		this.item01s = new Items01(frame);
		// The button takes twice the strip height as its size argument.
		this.button02 = new ImageButton01(this.frame,ad_height*4f/2f);
		this.panel01 = new Panel01(frame);
		
		this.end_flag = false;
	}

	@Override
	public void run() {
		// An exception in a frame is swallowed so the loop keeps going. The 25 ms sleep caps it
		// near 40 iterations a second.
		while(thread != null){
			try{
				update();
				draw();
				scene();
			}catch(Exception e){}

			game_count++;
			try{Thread.sleep(25);}catch(Exception e){}
		}
	}

	public void update() {

		player.update(this.frame,this.bg);
		bg.update(this.frame, player);
		// Score grows by the background speed each frame, truncated to int, so it depends on how
		// far the player scrolls.
		point.addPoint((int)bg.bgSpeed);
		enemys.update(this.frame,this.level);
		item01s.update(this.frame, bg);

		//マップ制御
		this.level.action();

		//player玉とアイテム
		this.it = player.getBullet().iterator();
		// A bullet hits only items with action 0. The item turns to action 2, moves by the
		// bullet's horizontal speeds, halves in size and keeps an eighth of its hit radius. One
		// bullet can knock several items.
		while(this.it.hasNext()){
			PlayerBullet01 b = (PlayerBullet01) this.it.next();
			it2 = item01s.getItems().iterator();
			boolean hit_flg01 = false;

			while(it2.hasNext()){
				Item01 i = (Item01) it2.next();

				if(b.isHit(i)&&i.action==0){
					hit_flg01 = true;

					i.action = 2;
					i.setxywh(
						i.getx()+b.getLeftSpeed()+b.getRightSpeed(),
						i.gety(),
						i.getw()/2f,
						i.geth()/2f
					);
					i.setHitr(i.getHitr()/8f);
				}
			}

			// The bullet becomes a hit effect: it stops, is resized from the player size and gets
			// life 2.
			if(hit_flg01){
				b.animation = 2;
				b.setLife(2);
				b.setSpeed(0, 0, 0, 0);
				b.setxywh(b.getx(), b.gety(), player.getWidthMul(1,4), player.getHeightMul(2,3));
				b.setImageId(ImageRegister.HIT);
			}
		}

		//item1とplayer
		this.it = item01s.getItems().iterator();
		// Only knocked items (action not 0) with a nonzero arms can be picked up. Values 1 to 3
		// set the player's arms, 4 heals a quarter of max life and 5 heals half. With max 100 and
		// life 60, a 4 gives 85. The item is then removed through the iterator.
		while(this.it.hasNext()){
			Item01 i = (Item01) this.it.next();

			if(i.isHit(player)&&i.arms!=0&&i.action!=0){
				if(i.arms==1||i.arms==2||i.arms==3){
					player.arms = i.arms;
				}else if (i.arms==4) {
					player.setLife(player.life.getPoint()+player.life.getMaxPoint()/4f);
				}else if (i.arms==5) {
					player.setLife(player.life.getPoint()+player.life.getMaxPoint()/2f);
				}
				it.remove();
			}
		}

		//player-----------
		//範囲制御
		if(player.gety()<bg.top){
			// Keeps the player's y between bg.top and bg.bottom.
			player.sety(bg.top);
		}
		if(player.gety()>bg.bottom){
			player.sety(bg.bottom);
		}

		//player球と敵判定
		this.it = player.getBullet().iterator();
		// Each enemy a bullet overlaps loses the bullet's power in life and gains one act_weight.
		// The bullet becomes a hit effect with life 1.
		while(this.it.hasNext()){
			PlayerBullet01 b = (PlayerBullet01) this.it.next();
			b.setHittableArea();

			it2 = enemys.getEnemys().iterator();
			while(it2.hasNext()){
				TestObject2 e = (TestObject2) it2.next();

				if(e.isHit(b.hit_area)){

					e.setLife(e.getLife()-b.getPower());
					++e.act_weight;
					b.animation = 2;
					b.setLife(1);
					b.setSpeed(0, 0, 0, 0);
					b.setxywh(b.getx(), b.gety(), player.getWidthMul(1,4), player.getHeightMul(2,3));
					b.setImageId(ImageRegister.HIT);

					if(player.direction==0){
						e.setHittableArea();
					}else {
						e.setHittableArea();
					}

				}
			}
		}
		//player球が敵を認識
		this.it = player.getBullet().iterator();
		while(this.it.hasNext()){
			PlayerBullet01 b = (PlayerBullet01) this.it.next();

			it2 = enemys.getEnemys().iterator();
			while(it2.hasNext()){
				TestObject2 e = (TestObject2) it2.next();

				// Each bullet-enemy pair in recognition range has a 50% chance per frame to push
				// the enemy by b.getDown(): toward smaller x when player.direction is 0, toward
				// larger x when it is 1.
				if(e.isRecognize(b.hit_area)&&Math.random()*100<50){

					if(player.direction==0){
						//後ろにはねる
						e.setx(e.getx()-b.getDown());
						e.setRecognizableArea();

					}else if (player.direction==1) {
						//後ろにはねる
						e.setx(e.getx()+b.getDown());
						e.setRecognizableArea();
					}
				}
			}
		}

		//enemy---------------
		it = enemys.getEnemys().iterator();
		while(it.hasNext()){
			TestObject2 e = (TestObject2) it.next();

			// Touching the player gives a 15% chance per frame that the enemy updates with the
			// shock flag set.
			if(e.isHit(player.hit_area)&&Math.random()*100<15){
				//shock
				e.update(e.direction!=0, e.direction!=1, true,frame,bg);

			}else {
				//normal
				e.update(e.direction!=0, e.direction!=1, false,frame,bg);
			}

			//------------
			//画面外エネミ消去
			if(Math.abs(player.getx()-e.getx())>frame.getw()*3f/2f){
				it.remove();
			}
		}

		//------------
		//エネミーAI更新
		it = enemys.getEnemys().iterator();
		while(it.hasNext()){
			TestObject2 e = (TestObject2) it.next();

			// Each enemy has a 20% chance per frame to steer. If it is more than a player width
			// away and facing away, it turns toward the player; otherwise it turns back at the
			// frame edges. Then it moves vertically toward the player when more than half a player
			// height apart. The vertical step also sets direction, so direction keeps the later
			// value.
			if(Math.random()*100<20){//行動確率

				//左壁に向かう//右にいて左向き
				if(player.getx()<e.getx()-player.getw() && e.direction==0){
					e.setLeftSpeed(4);
					e.setRightSpeed(0);
					e.direction=1;
				//右壁に向かう//左にいて右向き
				}else if (player.getx()>e.getx()+player.getw() && e.direction==1) {
					e.setRightSpeed(4);
					e.setLeftSpeed(0);
					e.direction=0;

				//左壁に向かう
				}else if (frame.getImageRight()<=e.getImageRight()&&e.direction==0) {
					e.setLeftSpeed(4);
					e.setRightSpeed(0);
					e.direction=1;
				//右壁に向かう
				}else if (frame.getImageLeft()>=e.getImageLeft()&&e.direction==1) {
					e.setRightSpeed(4);
					e.setLeftSpeed(0);
					e.direction=0;
				}


				//上昇
				if(player.gety()<e.gety()-player.geth()/2f){
					e.setUpSpeed(4);
					e.setDownSpeed(0);
					e.direction=1;
				//下降
				}else if(player.gety()>e.gety()+player.geth()/2f){
					e.setDownSpeed(4);
					e.setUpSpeed(0);
					e.direction=0;
				}

				//範囲制御
				if(e.gety()<bg.top){
					// Vertical clamping only runs for enemies that steered in this frame.
					e.sety(bg.top);
				}
				if(e.gety()>bg.bottom){
					e.sety(bg.bottom);
				}
			}
		}

		//-----------
		//enemy球とplayer判定
		this.it = enemys.getEnemys().iterator();
		// Each enemy bullet touching the player lowers its life by the bullet's power and lifts
		// the bullet a fifth of its height. It also pushes the player along its facing and resets
		// its hit area.
		while(this.it.hasNext()){
			TestObject2 e = (TestObject2) this.it.next();

			it2 = e.getBullet().iterator();
			while(it2.hasNext()){
				PlayerBullet01 b = (PlayerBullet01) it2.next();

				if(player.isHit(b.hit_area)){

					//後ろにはねる
					b.setImageId(ImageRegister.HIT);
					b.sety(b.gety()-b.geth()/5f);
					player.setLife(player.getLife()-b.getPower());

					if(player.direction==0){
						player.setx(player.getx()+b.getDown());
						player.setHittableArea();
					}else {
						player.setx(player.getx()-b.getDown());
						player.setHittableArea();
					}
				}
			}
		}

		// scene runs later in the same loop pass, so the switch to RECORD happens in this
		// iteration.
		if(player.action==Player.DEAD){
			this.end_flag = true;
		}
	}

	//画像類
	public void draw() {
		// Clears to white between lock and unlock. Later draws layer on top: background, items,
		// enemies, button, score, level.
		g.lock();
		try{
			g.drawSquare(0, 0, (int)g.getDispWidth(), (int)g.getDispHeight(), Color.WHITE, true);
		}catch(Exception e){}

		bg.draw(g);

		item01s.draw(g);
		enemys.draw(g,player,frame);

		button02.draw(g);

		//ポイント
		point.drawPoint(point.getPoint());

		//レベルの表示
		level.draw();

		g.unlock();
	}

	public void scene() {
		switch(scene){
		case PLAY:
			if(this.end_flag){
				scene = RECORD;
			}
			break;
		case RECORD:
			// Saves the result once; setting END makes the next pass finish the activity.
			SharedPreferences pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();

			score = new ArrayList<Long>();
			// Reads score0 upward, at most 100 keys, stopping at the first missing key (default
			// -1).
			for(int i=0;i<100;i++){
				try{
					if(-1==pref.getLong("score"+i, -1)){
						break;
					}
					long s = pref.getLong("score"+i, -1);
					score.add(s);
				}catch(Exception e){
				}
			}

			// Stored score is points divided by 10: 12345 points gives 1234. Sorting then
			// reversing leaves the list in descending order, so score0 is the best.
			score.add(this.point.getPoint()/10);
			Collections.sort(score);
			Collections.reverse(score);

			// Best is read before anything is written; with no saved scores it is -1, so any score
			// beats it.
			int best = 0;
			try{
				best = (int)pref.getLong("score0", -1);
			}catch(Exception e){}
			editor.putBoolean("best.flag", false);

			Date date = new Date();
			// Whole days since the epoch, counted in milliseconds per day.
			long day = (long)Math.floor(date.getTime()/86400000);

			if(best<(int)(this.point.getPoint()/10)){
				editor.putInt("daily.record", (int)(this.point.getPoint()/10));
				editor.putLong("daily.time", day);
				editor.putBoolean("best.flag", true);
			}else {
				// The daily record is set when none exists, replaced on a newer day, or raised on
				// the same day only when beaten. daily.flag marks whether it changed.
				long daily_time = pref.getLong("daily.time", -1);

				editor.putBoolean("daily.flag", false);
				if(daily_time==-1){
					editor.putBoolean("daily.flag", true);
					editor.putInt("daily.record", (int)(this.point.getPoint()/10));

					daily_time = (long)Math.floor(date.getTime()/86400000);
					editor.putLong("daily.time", daily_time);
				}else {
					if(daily_time<day){
						editor.putLong("daily.time", day);
						editor.putInt("daily.record", (int)(this.point.getPoint()/10));
						editor.putBoolean("daily.flag", true);
					}
					if(daily_time==day){
						int daily_record = pref.getInt("daily.record", (int)(this.point.getPoint()/10));
						if(daily_record<(int)(this.point.getPoint()/10)){
							editor.putInt("daily.record", (int)(this.point.getPoint()/10));
							editor.putBoolean("daily.flag", true);
						}
					}
				}
			}

			// Rewrites every score key in ranked order and records this game's score. Setting
			// scene to MainActivity.RESULT hands off to the results screen, and commit writes
			// synchronously.
			for(int i=0;i<score.size();i++){
				editor.putLong("score"+i, score.get(i));
			}
			editor.putLong("score.current", this.point.getPoint()/10);
			editor.putInt("scene", MainActivity.RESULT);
			editor.commit();

			scene = END;
			break;
		case END:
			activity.finish();
			break;
		}
	}

	/**
	 * The button is reset on every event. In PLAY, a down or move inside it is forwarded with the
	 * player's flags01. The method always returns false.
	 */
	public boolean touchEvent(MotionEvent event) {
		//タッチ情報////////////////
		boolean touch_flag = false;
		this.button02.reset();

		switch (this.scene) {

		case PLAY:
			switch(event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				if(this.button02.isHit(event.getX(), event.getY())) {
					this.button02.hitAction(event,this.player.flags01);
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if(this.button02.isHit(event.getX(), event.getY())) {
					this.button02.hitAction(event,this.player.flags01);
				}
				break;
			}
		default:
			break;
		}
		return touch_flag;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		//スレッド設定をして、スレッドを開始
		this.thread=new Thread(this);
		// The loop tests the thread field each pass, so clearing it in surfaceDestroyed ends the
		// loop after the current frame.
		this.thread.start();
	}
	 
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.thread=null;
	}
}
