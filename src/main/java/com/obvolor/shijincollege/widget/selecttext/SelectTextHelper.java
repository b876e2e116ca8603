/*
 * Adds selection to a read-only TextView. The Builder gathers colours, sizes, flags and menu
 * items, and build() installs touch, click, long-click and attach listeners on the view, replacing
 * any it had. A long press or selectAll() calls select, which moves one shared BackgroundColorSpan
 * over the range and places the two CursorHandle popups through pointOf. showOperatePop then puts
 * the item menu above the first selected line. Dragging a handle turns the finger position back
 * into a text offset with offsetAt and calls select again. On a scroll, scrollShow decides whether
 * everything is hidden and shown again after a pause or the selection is cleared.
 */
package com.obvolor.shijincollege.widget.selecttext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Magnifier;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text selection for a TextView that is not editable. A long press selects (all the text when
 * selectAll is set, else the character pressed); two handles then move the ends of the selection,
 * with a magnifier while dragging, and a menu of the builder's items shows over the selection.
 * The owner is told about each step through OnSelectListener.
 */
public class SelectTextHelper {
    private final TextView textView;
    private final Builder builder;
    /**
     * One span object serves every selection, so removing it always takes away the previous
     * highlight before a new range is set.
     */
    private final BackgroundColorSpan selectionSpan;
    private final CursorHandle startHandle;
    private final CursorHandle endHandle;
    private final PopupWindow operatePop;
    /**
     * Null when the builder turns it off or the device is below API 28, where Magnifier(View) does
     * not exist; every use checks for null.
     */
    private final Magnifier magnifier;
    private OnSelectListener selectListener;
    /**
     * After select, selectionStart <= selectionEnd; clearSelection leaves both values as they
     * were.
     */
    private int selectionStart, selectionEnd;
    /**
     * True only between a non-empty select and clearSelection; the scroll, click and menu code all
     * check it first.
     */
    private boolean selecting;
    /**
     * Last touch position in view coordinates. The click and long-click callbacks get no
     * MotionEvent, so they read the pressed character from these fields.
     */
    private float touchX, touchY;

    private final Runnable showAfterScroll = new Runnable() {
        @Override
        public void run() {
            // Checked again because the selection may have been cleared during the delay.
            if (selecting) {
                showHandles();
                showOperatePop();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!selecting) {
                return;
            }
            if (selectListener != null) {
                selectListener.onScrolling();
            }
            if (builder.scrollShow) {
                // Hidden while the page moves and shown again once it rests.
                startHandle.dismiss();
                endHandle.dismiss();
                operatePop.dismiss();
                textView.removeCallbacks(showAfterScroll);
                // Removing the callback before posting it restarts the wait on each scroll event,
                // so the handles and menu return only 100 ms after the last one.
                textView.postDelayed(showAfterScroll, 100);
            } else {
                // Clears without sending onReset; the owner gets onDismiss instead.
                clearSelection();
                if (selectListener != null) {
                    selectListener.onDismiss();
                }
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private SelectTextHelper(Builder builder) {
        this.builder = builder;
        textView = builder.textView;
        selectionSpan = new BackgroundColorSpan(builder.selectedColor);
        startHandle = new CursorHandle(true);
        endHandle = new CursorHandle(false);
        operatePop = createOperatePop();
        magnifier = builder.magnifierShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new Magnifier(textView) : null;

        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = event.getX();
                touchY = event.getY();
                // Returning false lets the view's own click and long-click detection keep handling
                // this event.
                return false;
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While selecting, a tap only ends the selection and reports no click or URL.
                if (selecting) {
                    reset();
                    return;
                }
                String url = urlAt(offsetAt(touchX, touchY));
                if (selectListener == null) {
                    return;
                }
                if (url != null) {
                    selectListener.onClickUrl(url);
                } else {
                    selectListener.onClick(v);
                }
            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (selectListener != null) {
                    selectListener.onLongClick(v);
                }
                if (builder.selectAll) {
                    select(0, textView.getText().length());
                } else {
                    int offset = offsetAt(touchX, touchY);
                    // Selects the one character under the finger; min keeps the end within the
                    // text. If the offset already equals the text length (for example 10 of 10),
                    // start equals end and select changes nothing.
                    select(offset, Math.min(offset + 1, textView.getText().length()));
                }
                // The menu shows unless everything is selected and selectedAllNoPop is set; in
                // that case the owner is asked to show its own menu.
                if (!(builder.selectedAllNoPop && isAllSelected())) {
                    showOperatePop();
                } else if (selectListener != null) {
                    selectListener.onSelectAllShowCustomPop();
                }
                // Consuming the long press stops a click from following it.
                return true;
            }
        });
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Registered on each attach and removed on detach, so only scrolls while the view
                // is in a window reach the listener.
                textView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                textView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
                clearSelection();
            }
        });
        // The attach callback only fires on later attaches, so a view that is already attached at
        // build time is registered here.
        if (textView.isAttachedToWindow()) {
            textView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Unlike a long press, this sends no onLongClick and does not depend on selectAll.
     */
    public void selectAll() {
        select(0, textView.getText().length());
        if (builder.selectedAllNoPop) {
            if (selectListener != null) {
                selectListener.onSelectAllShowCustomPop();
            }
        } else {
            showOperatePop();
        }
    }

    /**
     * Removes the selection, its handles and its menu.
     */
    public void reset() {
        // Differs from clearSelection only by telling the owner through onReset.
        clearSelection();
        if (selectListener != null) {
            selectListener.onReset();
        }
    }

    private void clearSelection() {
        selecting = false;
        textView.removeCallbacks(showAfterScroll);
        // spannable() may put the view's text back as a spannable copy, even though only a span
        // removal is needed here.
        Spannable spannable = spannable();
        if (spannable != null) {
            spannable.removeSpan(selectionSpan);
        }
        startHandle.dismiss();
        endHandle.dismiss();
        operatePop.dismiss();
    }

    private boolean isAllSelected() {
        return selectionStart == 0 && selectionEnd == textView.getText().length();
    }

    /**
     * Non-spannable text is set again with BufferType.SPANNABLE so that spans can be attached. The
     * null branch covers a view whose getText still returns text that is not Spannable.
     */
    private Spannable spannable() {
        CharSequence text = textView.getText();
        if (!(text instanceof Spannable)) {
            textView.setText(text, TextView.BufferType.SPANNABLE);
            text = textView.getText();
        }
        return text instanceof Spannable ? (Spannable) text : null;
    }

    /**
     * Orders the ends, so select(5, 2) stores 2..5. An empty range stores the ends but returns
     * early, which leaves the earlier highlight, handles and selecting flag unchanged.
     */
    private void select(int start, int end) {
        selectionStart = Math.min(start, end);
        selectionEnd = Math.max(start, end);
        if (selectionStart == selectionEnd) {
            return;
        }
        selecting = true;
        Spannable spannable = spannable();
        spannable.removeSpan(selectionSpan);
        spannable.setSpan(selectionSpan, selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Called on every change, including each drag step, so the handles follow the range.
        showHandles();
        if (selectListener != null) {
            // The owner gets the selected text each time the range changes.
            selectListener.onTextSelected(textView.getText().subSequence(selectionStart, selectionEnd));
        }
    }

    /**
     * Turns view coordinates into layout coordinates by subtracting padding and adding scroll,
     * then asks the layout for the line and the nearest offset. For example, touch y 50 with top
     * padding 10 and scrollY 0 gives layout y 40. Before layout exists it returns 0.
     */
    private int offsetAt(float x, float y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return 0;
        }
        int line = layout.getLineForVertical((int) y - textView.getTotalPaddingTop() + textView.getScrollY());
        return layout.getOffsetForHorizontal(line, x - textView.getTotalPaddingLeft() + textView.getScrollX());
    }

    private String urlAt(int offset) {
        if (!(textView.getText() instanceof Spanned)) {
            return null;
        }
        // A zero-width query returns URL spans that cover or touch the offset; the first one
        // returned wins.
        URLSpan[] spans = ((Spanned) textView.getText()).getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0].getURL() : null;
    }

    /**
     * Window position of the text at offset: x at the character, y at the bottom of its line.
     */
    private int[] pointOf(int offset) {
        // Works the other way from offsetAt: the view's window position, plus the layout position,
        // plus padding, minus scroll. With no layout yet it returns the view's own top-left
        // corner.
        Layout layout = textView.getLayout();
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        if (layout == null) {
            return location;
        }
        int line = layout.getLineForOffset(offset);
        location[0] += (int) layout.getPrimaryHorizontal(offset) + textView.getTotalPaddingLeft() - textView.getScrollX();
        // Uses the bottom of the line, so handles hang below the text.
        location[1] += layout.getLineBottom(line) + textView.getTotalPaddingTop() - textView.getScrollY();
        return location;
    }

    private void showHandles() {
        startHandle.show(pointOf(selectionStart));
        endHandle.show(pointOf(selectionEnd));
    }

    /**
     * Built once, in the constructor, from builder.items; changes to the items made after build()
     * never appear in this menu.
     */
    private PopupWindow createOperatePop() {
        Context context = textView.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        if (builder.popBgResource != 0) {
            grid.setBackgroundResource(builder.popBgResource);
        } else {
            grid.setBackgroundColor(Color.parseColor("#E6333333"));
        }
        LinearLayout row = null;
        for (int i = 0; i < builder.items.size(); i++) {
            // A new row starts every popSpanCount items: with 7 items and the default of 5, the
            // rows hold 5 and 2. The setter keeps the count at 1 or more, so the modulo cannot
            // divide by zero.
            if (i % builder.popSpanCount == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            final Builder.Item item = builder.items.get(i);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // Sizes are given in dp and multiplied by density, so at density 3 the horizontal
            // padding is 30 px.
            cell.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density));
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.drawableId);
            cell.addView(icon, new LinearLayout.LayoutParams((int) (22 * density), (int) (22 * density)));
            TextView text = new TextView(context);
            text.setText(item.textId);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.addView(text);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the item's action runs; the selection and handles
                    // stay.
                    operatePop.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick();
                    }
                }
            });
            row.addView(cell);
        }
        root.addView(grid);
        if (builder.popArrowImg != 0) {
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(builder.popArrowImg);
            root.addView(arrow);
        }
        PopupWindow pop = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With clipping off, the popup may be placed partly outside the screen instead of being
        // pushed inside it.
        pop.setClippingEnabled(false);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectListener != null) {
                    selectListener.onDismissCustomPop();
                }
            }
        });
        return pop;
    }

    /**
     * Shows the menu centred over the first selected line, or under the selection when there is
     * no room above.
     */
    private void showOperatePop() {
        // No menu without a live selection or without items.
        if (!selecting || builder.items.isEmpty()) {
            return;
        }
        View content = operatePop.getContentView();
        // Measured with no limits so its size is known before it is shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] start = pointOf(selectionStart);
        int[] end = pointOf(selectionEnd);
        Layout layout = textView.getLayout();
        // Takes the first layout line's height and uses it for every line.
        int lineHeight = layout == null ? 0 : layout.getLineBottom(0) - layout.getLineTop(0);
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        // Centred over the TextView's width, not over the selected text.
        int x = location[0] + (textView.getWidth() - content.getMeasuredWidth()) / 2;
        // start[1] is the bottom of the first selected line, so taking off one line height puts
        // the menu's bottom at that line's top. For example, 400 - 50 - 120 = 230.
        int y = start[1] - lineHeight - content.getMeasuredHeight();
        if (y < 0) {
            // When there is no room above the window top, the menu goes below the end line, past
            // the handle: an end y of 600 and a 72 px handle give 672.
            y = end[1] + startHandle.size;
        }
        if (operatePop.isShowing()) {
            // Moves the open window; -1 keeps its current size.
            operatePop.update(x, y, -1, -1);
        } else {
            operatePop.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * A drop-shaped handle under one end of the selection; dragging it moves that end.
     */
    private class CursorHandle extends View {
        private final boolean isStart;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final PopupWindow window;
        private int[] anchor = new int[2];

        @SuppressLint("ClickableViewAccessibility")
        CursorHandle(boolean isStart) {
            super(builder.textView.getContext());
            this.isStart = isStart;
            // A square window: 24 dp at density 3 gives 72 px.
            size = (int) (builder.cursorHandleSizeInDp * getResources().getDisplayMetrics().density);
            paint.setColor(builder.cursorHandleColor);
            window = new PopupWindow(this, size, size);
            window.setClippingEnabled(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            // The corner next to the text is square, so the handle points at the selection end.
            if (isStart) {
                canvas.drawRect(r, 0, size, r, paint);
            } else {
                canvas.drawRect(0, 0, r, r, paint);
            }
        }

        void show(int[] point) {
            anchor = point;
            // The start handle sits left of its point and the end handle right of it, so the
            // square corner drawn in onDraw touches the selection end.
            int x = isStart ? point[0] - size : point[0];
            if (window.isShowing()) {
                window.update(x, point[1], -1, -1);
            } else {
                window.showAtLocation(textView, Gravity.NO_GRAVITY, x, point[1]);
            }
        }

        void dismiss() {
            window.dismiss();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The menu is hidden during a drag and shown again on release.
                    operatePop.dismiss();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int[] location = new int[2];
                    textView.getLocationOnScreen(location);
                    int[] self = new int[2];
                    getLocationOnScreen(self);
                    // The finger holds the handle under the text, so it points a line higher.
                    float x = self[0] + event.getX() - location[0] + (isStart ? size / 2f : -size / 2f);
                    float y = self[1] + event.getY() - location[1] - size;
                    int offset = offsetAt(x, y);
                    int start = isStart ? offset : selectionStart;
                    int end = isStart ? selectionEnd : offset;
                    // A drag that would meet or cross the other end is ignored, so start stays
                    // strictly before end.
                    if (start < end) {
                        select(start, end);
                    }
                    if (magnifier != null) {
                        // Given coordinates relative to the TextView, the view the magnifier was
                        // created for.
                        magnifier.show(x, y);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (magnifier != null) {
                        magnifier.dismiss();
                    }
                    showOperatePop();
                    return true;
            }
            // Other actions fall through to View's default handling.
            return super.onTouchEvent(event);
        }
    }

    public interface OnSelectListener {
        void onClick(View v);

        void onLongClick(View v);

        /**
         * Called after every non-empty select, so once per drag step as well.
         */
        void onTextSelected(CharSequence content);

        /**
         * Everything was selected and the owner shows its own menu (selectedAllNoPop).
         */
        void onSelectAllShowCustomPop();

        /**
         * Sent only from reset(), including a tap while selecting.
         */
        void onReset();

        /**
         * The selection went away because the page scrolled (scrollShow off) or the view left
         * the window.
         */
        void onDismiss();

        /**
         * The helper's own menu closed.
         */
        void onDismissCustomPop();

        /**
         * The URL of the first URLSpan at the tapped character, sent when not selecting.
         */
        void onClickUrl(String url);

        /**
         * Sent on each scroll change while selecting, before the popups are hidden or the
         * selection is cleared.
         */
        void onScrolling();
    }

    /**
     * The constructor reads the colours, sizes, magnifierShow, popSpanCount, popup style and items
     * once. selectAll, scrollShow, selectedAllNoPop and whether items is empty are read again at
     * event time, so only those follow setter calls made after build().
     */
    public static class Builder {
        private final TextView textView;
        private int cursorHandleColor = Color.parseColor("#39A6FF");
        private float cursorHandleSizeInDp = 24;
        private int selectedColor = Color.parseColor("#4D39A6FF");
        private boolean selectAll = true;
        private boolean scrollShow = true;
        private boolean selectedAllNoPop;
        private boolean magnifierShow = true;
        private int popSpanCount = 5;
        private int popBgResource;
        private int popArrowImg;
        private final List<Item> items = new ArrayList<>();

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            this.cursorHandleColor = cursorHandleColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            this.cursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        /**
         * A long press selects all the text instead of the character pressed.
         */
        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        /**
         * Keep the selection while the page scrolls (hidden during the scroll) instead of
         * dropping it.
         */
        public Builder setScrollShow(boolean scrollShow) {
            this.scrollShow = scrollShow;
            return this;
        }

        /**
         * When all the text is selected, leave the menu to the owner.
         */
        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            this.selectedAllNoPop = selectedAllNoPop;
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            this.magnifierShow = magnifierShow;
            return this;
        }

        /**
         * Items appear in the order they were added, left to right and then row by row.
         */
        public Builder addItem(int drawableId, int textId, onSeparateItemClickListener listener) {
            items.add(new Item(drawableId, textId, listener));
            return this;
        }

        /**
         * Menu items per row.
         */
        public Builder setPopSpanCount(int popSpanCount) {
            // Clamped to at least 1; the menu builder divides by this count.
            this.popSpanCount = Math.max(1, popSpanCount);
            return this;
        }

        /**
         * The menu's background and the arrow drawn under it.
         */
        public Builder setPopStyle(int popBgResource, int popArrowImg) {
            // A 0 for either keeps the default: a dark colour background, or no arrow at all.
            this.popBgResource = popBgResource;
            this.popArrowImg = popArrowImg;
            return this;
        }

        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }

        public interface onSeparateItemClickListener {
            void onClick();
        }

        private static class Item {
            final int drawableId;
            final int textId;
            final onSeparateItemClickListener listener;

            Item(int drawableId, int textId, onSeparateItemClickListener listener) {
                this.drawableId = drawableId;
                this.textId = textId;
                this.listener = listener;
            }
        }
    }
}
