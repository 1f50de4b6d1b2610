/*
 * Limits a text field to an amount: digits with at most one decimal point and two decimals, no
 * leading point, nothing but a point after a lone 0, and no value above Integer.MAX_VALUE. Per the
 * InputFilter contract, null keeps the typed text, an empty string drops it, and returning the
 * replaced range of dest leaves the field unchanged.
 */
package com.lannevan.soft.beautycattechnician.utlis;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    Pattern mPattern;
    private static final String POINTER = ".";// 小数点
    private static final String ZERO = "0";// 默认最前零
    private static final int POINTER_LENGTH = 2; // 小数点后保留多少位
    private static final int MAX_VALUE = Integer.MAX_VALUE; // 最大输入值

    public CashierInputFilter() {
        // Matches digit runs with an optional point and digits after it, e.g. 12, 1.5 or .5, but
        // not a or 1.2.3.
        mPattern = Pattern.compile("[0-9]*(\\.[0-9]*)?"); // 正则
    }

    /**
     * 返回需要显示的字符串<br>
     * <b>返回null表示接受输入的字符,返回""表示不接受输入</b>
     */
    @Override
    public CharSequence filter(CharSequence source,
                               int start,
                               int end,
                               Spanned dest,
                               int dstart,
                               int dend) {
        String newValue = source.toString();// 新值
        String hasValue = dest.toString();// 旧值
        // 数据不合法
        if (TextUtils.isEmpty(newValue)) return "";
        Matcher mMatcher = mPattern.matcher(source);
        // 已经存在小数点的情况下，只能输入数字
        if (hasValue.contains(POINTER)) {
            if (!mMatcher.matches()) {
                return "";
            } else {
                if (source.toString().contains(POINTER)) {// 只能输入一个小数点
                    return "";
                }
                // 验证小数点精度，保证小数点后只能输入两位小数
                int index = hasValue.indexOf(POINTER);
                // Counts the characters from the point to the edit's end. With 12.34 and the
                // cursor at the end, dend 5 minus index 2 gives 3, which is over 2, so a third
                // decimal is refused.
                int len = dend - index;
                if (len > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!mMatcher.matches()) {
                return "";
            } else {
                //如果第一个输入的是小数点 则不让输入
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(hasValue)) {
                    return "";
                }

                //如果第一次输入的是0 之后不让输入
                if (!POINTER.equals(source.toString()) && ZERO.equals(hasValue)) {
                    return "";
                }
            }
        }
        // 验证输入金额的大小
        double sumText = Double.parseDouble(hasValue + source);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
