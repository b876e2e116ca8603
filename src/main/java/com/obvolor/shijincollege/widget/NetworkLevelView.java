/*
 * An image view that installs a NetworkLevelDrawable as its background and passes level updates on
 * to it; the drawable then redraws itself.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvolor.shijincollege.R;

public class NetworkLevelView extends AppCompatImageView {

    private boolean bStart = false;
    public int lineColor;
    private NetworkLevelDrawable networkLevelDrawable;

    public NetworkLevelView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public NetworkLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NetworkLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads the first attribute of the LiveIconView styleable as the line colour,
            // defaulting to white; with no attrs, lineColor keeps its field default. The array is
            // recycled right after reading.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveIconView);
            lineColor = typedArray.getColor(0, Color.WHITE);
            typedArray.recycle();
        }
        networkLevelDrawable = new NetworkLevelDrawable(lineColor);
        // As the background, the drawable is painted behind any image content and is redrawn when
        // it invalidates itself.
        setBackgroundDrawable(networkLevelDrawable);
    }


    public void setNetworkLevel(int level) {
        networkLevelDrawable.setNetworkLevel(level);
    }
}
