/*
 * Shows text cut to a set number of lines with a clickable label, and restores the full text on
 * demand. expandText() measures the current layout, rebuilds the last kept line so the label fits
 * after it, and attaches a click span to the label. A tap on that label runs collapseText(), which
 * puts the full realText back. The bExpand flag lets expandText() run once until resetExpand()
 * clears it. Listeners hear onExpand() after the truncated text is set and onCollapse() after the
 * full text returns.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.part.CustomLinkMovementMethod;

public class ExpandTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Label appended after the truncated text; the leading spaces leave a gap, and the full
     * length, spaces included, sets where the label's spans start.
     */
    public String expand = "      展开";
    public String collapse = "      收起";
    private int collapseTextColor;
    private int expandTextColor;

    private final int DEFAULT_EXPAND_LINES = 3;

    /**
     * Lines kept when truncating; must be at least 1, because expandText() reads line expandLines
     * - 1 of the layout.
     */
    private int expandLines = DEFAULT_EXPAND_LINES;

    /**
     * Full text that collapseText() restores; set by setRealText() or by the text attribute read
     * in init().
     */
    private CharSequence realText;

    /**
     * Set by expandText() so later calls return at once; only resetExpand() clears it, and
     * collapseText() leaves it set.
     */
    private boolean bExpand = false;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        if(attrs != null) {
            // Attributes are read by raw index into the styleable. Colors default to black, the
            // line count to DEFAULT_EXPAND_LINES, and realText stays null when its attribute is
            // absent; the one-argument constructor skips all of this, so the colors stay 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.widgetExpandTextView);
            expandTextColor = typedArray.getColor(4, Color.BLACK);
            collapseTextColor = typedArray.getColor(1, Color.BLACK);

            expandLines = typedArray.getInt(2, DEFAULT_EXPAND_LINES);
            realText = typedArray.getString(5);
        }
    }

    /**
     * Needs the view to be laid out, since it reads getLayout() and getWidth(); if the text
     * already fits in expandLines lines, only the flag changes.
     */
    public void expandText(){
        if(bExpand){
            return;
        }
        bExpand = true;
        CharSequence text = getText();
        int width = getWidth();
        TextPaint paint = getPaint();
        Layout layout = getLayout();
        int lines = layout.getLineCount();
        if (lines > expandLines) {
            int startPosition = layout.getLineStart(expandLines - 1);
            CharSequence lastLine = text.subSequence(startPosition, layout.getLineVisibleEnd(expandLines - 1));
            String lastStr = lastLine.toString();
            // Room left for the last line once the label is placed: a 600 px view with a 120 px
            // label leaves 480 px.
            float targetLineWidth = width - paint.measureText(expand);
            if (paint.measureText(lastStr) >= targetLineWidth) {
                // A line that already fills the room is cut at the end with an ellipsis so that it
                // and the label share one line.
                lastLine = TextUtils.ellipsize(lastLine, paint, targetLineWidth, TextUtils.TruncateAt.END);
            } else {
                // pad the last line with spaces so the expand label sits at the end
                while (paint.measureText(lastStr) < targetLineWidth - 10) {
                    lastStr += " ";
                }
                lastLine = lastStr;
            }

            //展开
            ClickableSpan expandSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    collapseText();
                }
            };

            // Kept lines, then the rebuilt last line, then the label, so the label is always the
            // last expand.length() characters and both spans are placed from builder.length().
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(text.subSequence(0, startPosition));
            builder.append(lastLine);
            builder.append(expand);

            builder.setSpan(expandSpan, builder.length() - expand.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Drawn over the click span's default link styling, so the label shows in
            // expandTextColor without an underline.
            builder.setSpan(new UnderlineSpan(){
                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(expandTextColor);
                    paint.setUnderlineText(false);
                }
            }, builder.length() - expand.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Clickable spans only receive taps when the view has a movement method.
            setMovementMethod(CustomLinkMovementMethod.getInstance());
            setText(builder);
            // Posted so the listener runs on a later turn of the message loop, after the new text
            // has been set.
            post(new Runnable() {
                @Override
                public void run() {
                    if(expandListener != null){
                        expandListener.onExpand();
                    }
                }
            });
        }
    }

    /**
     * Replaces the truncated text with realText in full, dropping the label and its spans, then
     * calls onCollapse() at once.
     */
    public void collapseText(){

        ClickableSpan collapseSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                expandText();
            }
        };

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(realText);
        setText(builder);
        if(expandListener != null)
            expandListener.onCollapse();
    }

    /**
     * Stores the full text for later collapse and shows it untruncated; call resetExpand() before
     * expandText() if the new text must be cut again.
     */
    public void setRealText(CharSequence realText) {
        this.realText = realText;
        setText(realText);
    }

    public void resetExpand(){
        this.bExpand = false;
    }

    public interface ExpandListener{
        void onExpand();
        void onCollapse();
    }

    public ExpandListener expandListener;

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }
}
