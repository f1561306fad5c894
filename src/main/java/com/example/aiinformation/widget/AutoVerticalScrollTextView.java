/*
 * TextSwitcher that cycles through a list of strings on a timer. The factory supplies the two text
 * views the switcher alternates between, and initAnim sets the slide-up enter and exit animations.
 * A main-thread handler reposts scrollRunnable every textStillTime milliseconds while isScrolling
 * is true. startAutoScroll and stopAutoScroll toggle that flag and the pending post. setList can
 * be called while scrolling, and the next tick uses the new list.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的单行文字：每条停留 textStillTime 毫秒，然后用 animTime 毫秒从下往上换成下一条，循环播放。
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    List<String> list = new ArrayList<>();
    //当前显示第几条
    int index = 0;
    //停留时长
    long textStillTime = 3000;
    //进入、退出动画时长
    long animTime = 300;

    /**
     * The runnable checks this flag, so it stops reposting itself once stopAutoScroll clears it.
     */
    boolean isScrolling = false;

    Handler handler = new Handler(Looper.getMainLooper());

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isScrolling || list.size() == 0) {
                return;
            }
            // Wraps around: with three entries, index 2 moves to 0.
            index = (index + 1) % list.size();
            setText(list.get(index));
            // Reposts itself, so one start keeps the cycle going; a changed textStillTime applies
            // from the next post.
            handler.postDelayed(this, textStillTime);
        }
    };

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        initAnim();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    private void initAnim() {
        // The enter animation moves from one own height below into place; the exit moves from
        // place to one height above, giving an upward scroll.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 换一组文字，从第一条开始显示（不带动画）
     */
    public void setList(List<String> list) {
        // index resets to 0 without restarting the timer, so while scrolling the next tick shows
        // entry 1 of the new list. An empty list leaves the old text on screen.
        this.list = list;
        index = 0;
        if (list.size() > 0) {
            setCurrentText(list.get(0));
        }
    }

    public void setTextStillTime(long textStillTime) {
        this.textStillTime = textStillTime;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
        // Animations take their duration when built, so they are rebuilt for the new time.
        initAnim();
    }

    public void startAutoScroll() {
        // Clears any pending post first so repeated starts do not run two cycles.
        stopAutoScroll();
        isScrolling = true;
        // The first change comes after a full still time, not at once.
        handler.postDelayed(scrollRunnable, textStillTime);
    }

    public void stopAutoScroll() {
        isScrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }
}
