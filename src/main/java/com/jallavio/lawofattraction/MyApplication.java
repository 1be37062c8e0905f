package com.jallavio.lawofattraction;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * MyApplication class.
 * Keeps a static reference to the application.
 */

public class MyApplication extends Application {
    /**
     * Null until onCreate runs. Only the first onCreate assigns it, so a later call never replaces
     * the stored instance.
     */
    public static Application instance = null;

    /**
     * Stores the application instance.
     * */
    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * Applies the title font to the toolbar.
     * Used by several activities.
     * @param toolbar - bar to set font
     * @param context - target context
     * */
    public static void applyToolbarFont(Toolbar toolbar, Activity context){
        // Picks the title view by comparing its text with the toolbar title, so the title must be
        // set before this is called. Stops at the first match and changes nothing if no child text
        // matches.
        for(int i = 0; i < toolbar.getChildCount(); i++){
            View view = toolbar.getChildAt(i);
            if(view instanceof TextView){
                TextView textView = (TextView) view;
                // Find the text view that holds the toolbar title
                if(textView.getText().equals(toolbar.getTitle())){
                    // Loads the font from assets on every call, so this asset path must exist in
                    // the app package.
                    Typeface myFont = Typeface.createFromAsset(context.getAssets(),"fonts/trajanpro-regular.ttf");
                    textView.setTypeface(myFont);
                    break;
                }
            }
        }
    }
}
