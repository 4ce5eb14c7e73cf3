/*
 * Turns a rapid triple tap on this layout into a like: the listener is called and a heart image
 * floats up from the touch point. onTouchEvent keeps the times of the last three events; on a hit
 * it adds an ImageView, animates it with an AnimatorSet built from the factories below, and
 * removes it when the set ends. listener must be assigned before the first triple tap, because it
 * is read without a check.
 */
package com.telravik.widget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telravik.widget.R
import java.util.Random

class Love(context: Context) : RelativeLayout(context) {
    var mContext: Context? = context
    /**
     * Candidate final angles in degrees; one is picked at random for each like, so hearts tilt
     * differently.
     */
    var num = floatArrayOf(-35f, -25f, 0f, 25f, 35f) //旋转角度
    constructor(context: Context, attrs: AttributeSet):this(context){
        mContext = context
    }

    /**
     * Sliding window of the three most recent event times in uptime milliseconds, oldest first; it
     * starts as zeros.
     */
    private val mHits = LongArray(3) //500毫秒内连续点击3次起效果

    interface Listener{
        fun showLike()
    }

    lateinit var listener: Listener

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        //mHits整体左移一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //mHits的最后一位，赋值
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // Fires when the oldest stored time is at most 500 ms old. For example, events at 1000,
        // 1200 and 1400 leave [1000, 1200, 1400], and 1000 >= 900 holds; a further event at 1600
        // gives [1200, 1400, 1600] and fires again.
        if (mHits[0] >= SystemClock.uptimeMillis() - 500) {
            //添加点赞整套动画，animatorView
            listener.showLike()
            val imageView = ImageView(mContext)
            val relaParams = LayoutParams(300, 300)
            // Centres the 300 by 300 image horizontally on the touch and puts its bottom edge at
            // the touch; a tap at (400, 900) gives leftMargin 250 and topMargin 600.
            relaParams.leftMargin = (event!!.x - 150).toInt()
            relaParams.topMargin = (event.y - 300).toInt()
            imageView.setImageDrawable(resources.getDrawable(R.drawable.widget_icon_home_like_after))
            imageView.layoutParams = relaParams
            addView(imageView)

            val animatorSet = AnimatorSet()
            // All animators start together and differ only by delay. From 0 to 100 ms the heart
            // shrinks from 2x to 0.9x and fades in, and from 150 to 200 ms it settles at 1x. From
            // 400 ms it rises 600 px until 1200 ms, fades out by 700 ms and grows to 3x by 1100
            // ms.
            animatorSet.play(scaleAni(imageView, "scaleX", 2f, 0.9f, 100, 0))
                .with(scaleAni(imageView, "scaleY", 2f, 0.9f, 100, 0))
                .with(rotation(imageView, 0, 0, num[Random().nextInt(num.size)]))
                .with(alphaAni(imageView, 0f, 1f, 100, 0))
                .with(scaleAni(imageView, "scaleX", 0.9f, 1f, 50, 150))
                .with(scaleAni(imageView, "scaleY", 0.9f, 1f, 50, 150))
                .with(translationY(imageView, 0f, -600f, 800, 400))
                .with(alphaAni(imageView, 1f, 0f, 300, 400))
                .with(scaleAni(imageView, "scaleX", 1f, 3f, 700, 400))
                .with(scaleAni(imageView, "scaleY", 1f, 3f, 700, 400))
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Each like adds its own image, so removing it here stops finished hearts from
                    // piling up.
                    removeViewInLayout(imageView)
                }

            })


        }
        // The like does not consume the event; the result is whatever RelativeLayout's default
        // handling returns.
        return super.onTouchEvent(event)

    }


    /**
     * 缩放动画
     *
     * @param view
     * @param propertyName
     * @param from
     * @param to
     * @param time
     * @param delayTime
     * @return
     */
    fun scaleAni(
        view: View,
        propertyName: String,
        from: Float,
        to: Float,
        time: Long,
        delayTime: Long
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, propertyName, from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * X坐标移动动画
     *
     * @param view
     * @param from:起点
     * @param to:终点
     * @param time
     * @param delayTime
     * @return
     */
    fun translationX(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * Y坐标移动动画
     *
     * @param view
     * @param from:起点
     * @param to:终点
     * @param time
     * @param delayTime
     * @return
     */
    fun translationY(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * 透明度动画
     *
     * @param view
     * @param from
     * @param to
     * @param time
     * @param delayTime
     * @return
     */
    fun alphaAni(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * 旋转
     *
     * @param view
     * @param time
     * @param delayTime
     * @param values
     * @return
     */
    fun rotation(view: View, time: Long, delayTime: Long, vararg values: Float): ObjectAnimator {
        // With a single value the animator starts from the view's current rotation; the zero
        // duration used by onTouchEvent makes the heart snap to the chosen angle.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "rotation", *values)
        animator.duration = time
        animator.startDelay = delayTime
        animator.interpolator = TimeInterpolator { input -> input }
        return animator
    }

}
