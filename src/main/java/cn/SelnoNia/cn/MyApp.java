/*
 * Application subclass that stores itself in a static field during onCreate; getInstance returns
 * null before that.
 */
package cn.SelnoNia.cn;

import android.app.Application;

//全局Application
public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
