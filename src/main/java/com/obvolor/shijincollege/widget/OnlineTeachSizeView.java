/*
 * A row of four circle buttons for picking a size index from 0 to 3. The buttons are kept in btns
 * in layout order, so a button's list position is its index. A tap selects exactly one button and
 * reports its index to the listener. setSize changes only the selection and does not notify.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

import java.util.ArrayList;

public class OnlineTeachSizeView extends LinearLayout implements View.OnClickListener {

    private PaintCircleView btn_size1;
    private PaintCircleView btn_size2;
    private PaintCircleView btn_size3;
    private PaintCircleView btn_size4;

    /**
     * The order of the add calls in init defines the mapping from index to button.
     */
    private ArrayList<PaintCircleView> btns = new ArrayList<>();

    public OnlineTeachSizeView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public OnlineTeachSizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnlineTeachSizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_online_teach_size_view, this, true);

        btn_size1 = (PaintCircleView) findViewById(R.id.btn_size1);
        btn_size2 = (PaintCircleView) findViewById(R.id.btn_size2);
        btn_size3 = (PaintCircleView) findViewById(R.id.btn_size3);
        btn_size4 = (PaintCircleView) findViewById(R.id.btn_size4);
        btn_size1.setOnClickListener(this);
        btn_size2.setOnClickListener(this);
        btn_size3.setOnClickListener(this);
        btn_size4.setOnClickListener(this);

        btns.add(btn_size1);
        btns.add(btn_size2);
        btns.add(btn_size3);
        btns.add(btn_size4);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_size1){
            clickBtn(0);
        }else if (id == R.id.btn_size2){
            clickBtn(1);
        }else if (id == R.id.btn_size3){
            clickBtn(2);
        }else if (id == R.id.btn_size4){
            clickBtn(3);
        }
    }

    /**
     * Selects only the button at num and clears the others. For example, num 2 highlights the
     * third button, and then 2 is passed to the listener if one is set.
     */
    private void clickBtn(int num){
        for (int i=0;i<btns.size();i++){
            if (i == num){
                btns.get(i).setSelected(true);
            }else {
                btns.get(i).setSelected(false);
            }
        }

        if (onSelectSizeListener != null){
            onSelectSizeListener.onSelect(num);
        }
    }

    /**
     * Uses the same selection loop as clickBtn but fires no callback, so the owner can restore a
     * state without an echo. A value outside 0 to 3, such as 5 or -1, leaves every button
     * deselected.
     */
    public void setSize(int i){
        for (int j=0;j<btns.size();j++){
            if (j == i){
                btns.get(j).setSelected(true);
            }else {
                btns.get(j).setSelected(false);
            }
        }
    }

    public interface OnSelectSizeListener{
        void onSelect(int size);
    }

    private OnSelectSizeListener onSelectSizeListener;

    public void setOnSelectSizeListener(OnSelectSizeListener onSelectSizeListener) {
        this.onSelectSizeListener = onSelectSizeListener;
    }
}
