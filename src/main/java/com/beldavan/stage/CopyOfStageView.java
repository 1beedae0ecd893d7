/*
 * Runs a game screen on its own thread. surfaceCreated starts a loop that updates the game
 * objects, draws them through Graphics and steps the scene about every 25 ms, and surfaceDestroyed
 * clears the thread so the loop stops. update moves the level, player, background and items,
 * resolves bullet hits on items and enemies, applies pickups, clamps the player vertically and
 * raises end_flag on death. The scene then goes from PLAY to RECORD, where scores are merged into
 * SharedPreferences, and then to END, which finishes the activity. Touches during PLAY are
 * forwarded to the button with the player's flags.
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
import com.games.gameObject2.Enemy01;
import com.games.gameObject2.Enemys;
import com.games.gameObject2.ImageButton01;
import com.games.gameObject2.Item01;
import com.games.gameObject2.Items01;
import com.games.gameObject2.Panel01;
import com.games.gameObject2.Player;
import com.games.gameObject2.PlayerBullet01;
import com.games.gameObject2.PolygonGameObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class CopyOfStageView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * init sets PLAY; scene() moves PLAY to RECORD to END.
     */
    public static final int
            INIT = 0,
            PLAY = 1,
            RECORD = 3,
            END = 4;
    public static final int POINT_X = 440, POINT_Y = 33, POINT_W = 30, POINT_H = 30;
    private SurfaceHolder holder;
    private Graphics g;
    private Thread thread;
    private int scene;
    /**
     * These iterators are shared by every collision loop in update, and each loop reassigns them
     * before use.
     */
    private Iterator it;
    private Iterator it2;

    private Player player;
    private ArrayList<Long> score;

    private StageActivity activity;

    private Point point;

    private PolygonGameObject frame;
    private Background bg;
    private LevelManager level;
    private Enemys enemys;
    private Items01 item01s;

    private ImageButton01 button02;
    private Panel01 panel01;

    private int point_x = POINT_X;
    private int point_y = POINT_Y;
    private int point_w = POINT_W;
    private int point_h = POINT_H;

    private float ad_height = 0;

    private long game_count = 0;
    private boolean end_flag = false;
    private boolean up = false;
    private boolean down = false;
    private boolean right = false;
    private boolean left = false;

    /**
     * The context must be a StageActivity, or the cast throws ClassCastException. The holder comes
     * from the passed view, not from this one.
     */
    public CopyOfStageView(Context context, SurfaceView sv) {
        super(context);

        holder = sv.getHolder();
        holder.addCallback(this);
        holder.setFixedSize(getWidth(), getHeight());
        setFocusable(true);
        setClickable(true);

        g = new Graphics(holder, context);
        activity = (StageActivity) context;
        init();
    }

    public void init() {
        scene = PLAY;


        // Pointが画面の倍率を掛ける
        point_x = POINT_X;
        point_y = POINT_Y;

        point_w = POINT_W;
        point_h = POINT_H;

        point = new Point(g, point_x, point_y, point_w, point_h);

        level = new LevelManager(g, activity);

        // The bottom tenth of the display is left out of the frame; with a height of 854,
        // ad_height is 85.4, and the frame is 768.6 high with its first two arguments at half the
        // width and 384.3.
        ad_height = g.getDispHeight() / 10.0F;

        float deff = 0.0f;
        frame = new PolygonGameObject(g.getDispWidth() / 2.0f, (g.getDispHeight() - ad_height) / 2.0f, g.getDispWidth() - deff, g.getDispHeight() - ad_height - deff, 0);

        bg = new Background(frame);

        player = new Player(frame);

        enemys = new Enemys(frame);

        item01s = new Items01(frame);

        button02 = new ImageButton01(frame, ad_height * 4.0f / 2.0f);
        panel01 = new Panel01(frame);

        end_flag = false;
    }

    @Override
    public void run() {
        // Runs until surfaceDestroyed sets thread to null. An exception in one frame is swallowed
        // so the loop continues, and game_count still increments.
        while (thread != null) {
            try {
                update();
                draw();

                scene();
            } catch (Exception e) {
            }

            game_count++;

            try {
                // A 25 ms sleep plus the frame time caps the loop at about 40 passes per second.
                Thread.sleep(25);
            } catch (Exception e) {
            }
        }
    }

    public void update() {
        //フロアレベル（ゲーム中のレベル）
        level.action();

        //背景の動き、プレイヤー、ステージアップなど
        player.update(frame, bg);
        // bg.update receives the player after the player has moved this frame.
        bg.update(frame, player);

        //スコア追加
        point.addPoint((int) bg.bgSpeed);

        //アイテム動き
        item01s.update(frame, bg);

        // Items vs Player Bullet判定
        for (it = player.getBullet().iterator(); it.hasNext(); ) {
            PlayerBullet01 b = (PlayerBullet01) it.next();
            boolean hit_flg01 = false;
            for (it2 = item01s.getItems().iterator(); it2.hasNext(); ) {
                Item01 i = (Item01) it2.next();
                if (b.isHit(i) && i.action == 0) {
                    hit_flg01 = true;

                    i.action = 2;
                    i.setxywh(i.getx() + b.getLeftSpeed() + b.getRightSpeed(), i.gety(), i.getw() / 2.0f, i.geth() / 2.0f);
                    i.setHitr(i.getHitr() / 8.0f);
                }
            }
            if (hit_flg01) {
                b.animation = 2;
                b.setLife(2);
                b.setSpeed(0.0f, 0.0f, 0.0f, 0.0f);
                b.setImageId(ImageRegister.HIT);
            }
        }


        // vs Plaiyer Item判定
        for (it = item01s.getItems().iterator(); it.hasNext(); ) {
            Item01 i = (Item01) it.next();
            if (i.isHit(player) && i.arms != 0 && i.action != 0)//i.action != 0はアイテム出現時にはプレイヤー接触判定しない
            {
                if (i.arms == 1 || i.arms == 2 || i.arms == 3) {
                    player.arms = i.arms;
                } else
                if (i.arms == 4) {
                    player.setLife(player.life.getMaxPoint() / 4.0f);
                } else
                if (i.arms == 5) {
                    player.setLife(player.life.getMaxPoint() / 2.0f);
                }
                it.remove();
            }
        }

        // if Player now over bg limit to fix that
        if (player.gety() < bg.top) player.sety(bg.top);
        if (player.gety() > bg.bottom) player.sety(bg.bottom);

        // Enemys vs Player Bullet判定
        for (it = player.getBullet().iterator(); it.hasNext(); ) {
            PlayerBullet01 b = (PlayerBullet01) it.next();
            for (it2 = enemys.getEnemys().iterator(); it2.hasNext(); ) {
                Enemy01 e = (Enemy01) it2.next();
                if (e.isHit(b.hit_area)) {
                    e.setLife(e.getLife() - b.getPower());
                    e.act_weight++;

                    b.animation = 2;
                    b.setLife(1);
                    b.setSpeed(0.0f, 0.0f, 0.0f, 0.0f);
                    b.setImageId(ImageRegister.HIT);

                    // The knockback goes in +x when player.direction is 0 and in -x otherwise. The
                    // hittable area is refreshed after the move.
                    if (player.direction == 0) {
                        e.setx(e.getx() + b.getDown());
                        e.setHittableArea();
                    } else {
                        e.setx(e.getx() - b.getDown());
                        e.setHittableArea();
                    }
                }
            }
        }

        // update enemies
        for (it = enemys.getEnemys().iterator(); it.hasNext(); ) {
            Enemy01 e = (Enemy01) it.next();
            // check if Enemy hit Player

            if (e.isHit(player.hit_area) && Math.random() * 100.0 < 15) {
                // is hit
                e.update(frame, bg, true);
            } else {
                // not hit
                e.update(frame, bg, false);
            }
        }

        // end_flag is read by scene() after draw in the same loop pass.
        if (player.action == Player.DEAD) {
            end_flag = true;
        }
    }

    public void draw() {

        // Drawing happens between lock and unlock, starting with a white fill so the previous
        // frame is cleared.
        g.lock();

        // draw canvas
        try {
            g.drawSquare(0, 0, (int) g.getDispWidth(), (int) g.getDispHeight(), Color.WHITE, true);
        } catch (Exception e) {
        }

        bg.draw(g);

        item01s.draw(g);

        player.draw(g, frame);

        button02.draw(g);

        point.drawPoint(point.getPoint());

        level.draw();

        g.unlock();//end
    }

    public void scene() {

        switch (scene) {
            case PLAY:
                if (end_flag) {
                    scene = RECORD;
                }
                break;
            case RECORD:
                // Loads saved scores score0, score1 and so on, up to 100 entries, stopping at the
                // first missing key, which reads as -1.
                SharedPreferences pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                score = new ArrayList<Long>();
                for (int i = 0; i < 100; i++) {
                    try {
                        if (-1 != pref.getLong("score" + i, -1)) {
                            long s = pref.getLong("score" + i, -1);
                            score.add(s);
                        } else {
                            break;
                        }
                    } catch (Exception e) {
                    }
                }

                // The stored score is the point total divided by 10, so 12345 points become 1234.
                score.add(point.getPoint() / 10);//最終スコア追加


                // Sorting then reversing gives descending order, so score0 is the best.
                Collections.sort(score);
                Collections.reverse(score);//リバース
                editor.putBoolean("best.flag", false);
                Date date = new Date();
                // Whole days since the epoch: the milliseconds are divided by 86,400,000.
                long daily_long = (long) Math.floor((date.getTime()) / (24 * 60 * 60 * 1000));//整数;
                int best_score = 0;
                try {
                    // The old best is read before the new list is written, and it is -1 when no
                    // score is saved.
                    best_score = (int) pref.getLong("score0", -1);
                } catch (Exception e) {
                }
                // A new best stores today as the daily record and sets best.flag.
                if (best_score < (int) (point.getPoint() / 10)) {
                    editor.putInt("daily.record", (int) (point.getPoint() / 10));
                    daily_long = (long) Math.floor((date.getTime()) / (24 * 60 * 60 * 1000));
                    editor.putLong("daily.time", daily_long);
                    editor.putBoolean("best.flag", true);
                } else {
                    long daily_long2;
                    pref.getLong("daily.time", -1);
                    daily_long2 = pref.getLong("daily.time", -1);
                    // Otherwise the daily record is set when none exists, reset when the stored
                    // day is earlier, and raised on the same day only if the new score is higher;
                    // daily.flag marks each of these cases.
                    editor.putBoolean("daily.flag", false);
                    if (daily_long2 == -1) {
                        editor.putBoolean("daily.flag", true);
                        editor.putInt("daily.record", (int) (point.getPoint() / 10));
                        daily_long2 = (long) Math.floor((date.getTime()) / (24 * 60 * 60 * 1000));
                        editor.putLong("daily.time", daily_long2);
                    } else {
                        if (daily_long2 < daily_long) {
                            editor.putLong("daily.time", daily_long);
                            editor.putInt("daily.record", (int) (point.getPoint() / 10));
                            editor.putBoolean("daily.flag", true);
                        }
                        if (daily_long2 == daily_long) {
                            int daily_record = 0;
                            daily_record = pref.getInt("daily.record", (int) (point.getPoint() / 10));
                            if (daily_record < (int) (point.getPoint() / 10)) {
                                editor.putInt("daily.record", (int) (point.getPoint() / 10));
                                editor.putBoolean("daily.flag", true);
                            }
                        }
                    }
                }

                // Writes every rank back, so the saved list can grow by one entry per game.
                for (int i = 0; i < score.size(); i++) {
                    editor.putLong("score" + i, score.get(i));
                }
                editor.putLong("score.current", point.getPoint() / 10);
                // Stores the RESULT scene for MainActivity and commits synchronously before
                // leaving RECORD.
                editor.putInt("scene", MainActivity.RESULT);
                editor.commit();
                scene = END;
                break;
            case END:
                // finish is called on each later loop pass while the scene stays END.
                activity.finish();
                break;
            default:
                break;
        }
    }

    //タッチイベント
    public boolean touchEvent(MotionEvent event) {
        // touch is never set, so this always returns false.
        boolean touch = false;

        // The button is reset on every event, before any hit test, so only MOVE and DOWN events
        // that land inside it during PLAY reach hitAction.
        button02.reset();

        switch (scene) {
            case PLAY:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (button02.isHit(event.getX(), event.getY())) {
                            button02.hitAction(event, player.flags01);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (button02.isHit(event.getX(), event.getY())) {
                            button02.hitAction(event, player.flags01);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case RECORD:
                break;
            default:
                break;
        }
        return touch;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface starts a fresh loop thread.
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Setting thread to null makes run exit after its current pass; the thread is not joined.
        thread = null;
    }
}
