/*
 * Builds a rounded dark popup menu in code and places it over or under an anchor view. The
 * constructor creates the horizontal container and its PopupWindow, and addItem appends entries to
 * that container. Add items before calling show, which sizes the menu from its current content.
 */
package com.obvolor.shijincollege.widget.selecttext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Dark menu of icon-and-label items over a chat bubble; tapping an item closes the menu and runs
 * the item's action.
 */
public class ChatCustomPop {
    private final Context context;
    private final View anchor;
    private final boolean showAbove;
    private final LinearLayout content;
    private final PopupWindow popupWindow;

    /**
     * showAbove puts the menu over the anchor (under it when there is no room); otherwise it goes
     * under the anchor.
     */
    public ChatCustomPop(Context context, View anchor, boolean showAbove) {
        this.context = context;
        this.anchor = anchor;
        this.showAbove = showAbove;
        float density = context.getResources().getDisplayMetrics().density;
        content = new LinearLayout(context);
        content.setPadding((int) (6 * density), (int) (4 * density), (int) (6 * density), (int) (4 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E6333333"));
        bg.setCornerRadius(6 * density);
        content.setBackground(bg);
        // Outside-touch dismissal depends on the popup having a background drawable, hence the
        // transparent one; the container's own rounded background stays visible.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItem(int drawableId, int textId, final onSeparateItemClickListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        // Each item is a vertical column with a 22dp icon above a 12sp white label. Items sit side
        // by side because the container keeps LinearLayout's default horizontal orientation.
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawableId);
        item.addView(icon, new LinearLayout.LayoutParams((int) (22 * density), (int) (22 * density)));
        TextView text = new TextView(context);
        text.setText(textId);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.addView(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the callback runs, so a listener that opens another
                // popup or dialog does so with this menu already gone. A null listener just closes
                // the menu.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        content.addView(item);
    }

    public void show() {
        // Measured without limits so the menu's natural width and height are known before it is on
        // screen.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Centers the menu on the anchor: an anchor at x=100 that is 200 wide, with a menu 120
        // wide, gives x=140. A negative x is clamped to 0 when showing.
        int x = location[0] + (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = location[1] - content.getMeasuredHeight();
        // Falls back to below the anchor when showAbove is false or the menu would start above the
        // window's top.
        if (!showAbove || y < 0) {
            y = location[1] + anchor.getHeight();
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface onSeparateItemClickListener {
        void onClick();
    }
}
