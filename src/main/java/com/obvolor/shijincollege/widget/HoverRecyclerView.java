/*
 * Lets a list nested in a HoverScrollView decide, move by move, whether the outer scroll view may
 * take the gesture. The list caches its grandparent scroll view and layout manager during layout.
 * On touch down it tells the scroll view not to intercept. On each move it follows the scroll
 * view's bIntercept flag: when the flag is true the scroll view may intercept, and when it is
 * false the list keeps the gesture.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.base.utils.LogUtil;

public class HoverRecyclerView extends RecyclerView {
    private static final String TAG = "RecyclerView";

    private LinearLayoutManager manager;
    private HoverScrollView mParentView;


    public HoverRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HoverRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed){
            // The grandparent must be a HoverScrollView and the layout manager a
            // LinearLayoutManager, or the casts throw; touches that arrive before the first
            // changed layout find mParentView still null.
            mParentView = (HoverScrollView) getParent().getParent();
            manager = (LinearLayoutManager) getLayoutManager();
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent clears this request on every down before it checks for interception,
                // so it must be sent again here.
                mParentView.requestDisallowInterceptTouchEvent(true);    //请求父控件不拦截事件
                break;
            case MotionEvent.ACTION_MOVE:
                // The flag lives on the scroll view and is changed from outside through
                // setbIntercept().
                if (mParentView.isbIntercept()) {
                    LogUtil.i("onScrollChanged","requestDisallowInterceptTouchEvent false");
                    mParentView.requestDisallowInterceptTouchEvent(false);
                }else{
                    LogUtil.i("onScrollChanged","requestDisallowInterceptTouchEvent true");
                    mParentView.requestDisallowInterceptTouchEvent(true);    //请求父控件不拦截事件
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    private boolean toBottom(){
        return 24 == manager.findLastCompletelyVisibleItemPosition();
    }

}
