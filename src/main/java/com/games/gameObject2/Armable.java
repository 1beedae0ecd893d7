package com.games.gameObject2;

//武器と防具

public interface Armable {
	//フィールドの状態
	int NB_ACTIONS = 7;	//行動状態の数
	
	//向き
	int LEFT = 0;
	int RIGHT = 1;
	int DOWN = 6;
	
	//アクション
	int WALK1 = 0;
	int WALK2 = 1;
	
	int PRE_ATTACK = 2;
	int ATTACK1 = 3;
	int ATTACK2 = 4;
	int ATTACK3 = 5;
	int DEAD = 6;
	
	
	
	//装備のセット
	void setArms();
	//画像IDの取得
	void getImage(int direction, int action);
	//今の行動について重み付けを扱う
	void getActWeight(int action);
	//今の行動について後隙を扱う
	void getActdeff(int action);
}
