package cn.cytenex.game;

import android.app.Activity;

// 游戏界面,登录后打开
public class llw extends Activity {
}
