package b.r.d;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's DividerItemDecoration (minified b.r.d.h); the stand-in list draws no
 * decorations.
 */
public class h extends RecyclerView.m {

    public h(Context context, int orientation) {
    }
}
