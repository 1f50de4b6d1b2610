/*
 * Runs a resend countdown on a TextView. Each tick disables clicks and shows the remaining seconds
 * with the first two characters in red. Finishing restores the resend text, clicks and colour. The
 * caller begins it with CountDownTimer.start.
 */
package com.lannevan.soft.beautycattechnician.utlis;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;
    /**
     * @param context           上下文
     * @param textView          显示倒计时的TextView
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 倒计时间隔
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 9500 ms shows 9.
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textloginhint));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Characters 0 to 2 cover only the number while it has two digits; with one digit the span
        // also colours the next character.
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Restores the clickable state that every onTick cleared.
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.BottomNavigationBar));
    }


}
