/*
 * Stretches a short string to the width of a given number of characters. It puts one full-width
 * space between each pair of characters, scaled horizontally so that the gaps together fill the
 * missing width.
 */
package com.solsaro.epcmobile.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;

// 用于生成两端对齐的汉字字符串
public class TextSpacer {
    private static int count = 0;
    private static double ratio = 0;

    public static SpannableStringBuilder spaceOut(String text, int space) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(text)) {
            return builder;
        }

        char[] charArray = text.toCharArray();
        // Returned unchanged when it already fills the width or has a single character, since
        // there is no gap to widen.
        if (charArray.length >= space || charArray.length == 1) {
            return builder.append(text);
        }
        int length = charArray.length;
        int totalSpaceNeeded = space - length;
        // Float division is needed here: 3 characters padded to 4 give 1/2 = 0.5 per gap, where
        // integer division would give 0. Two characters padded to 4 give one gap scaled 2.0.
        float splitSpace = totalSpaceNeeded / (float) (length - 1);

        for (int i = 0; i < length; i++) {
            builder.append(charArray[i]);
            if (i != length - 1) {
                // The full-width space is one character wide, so the scale factor counts directly
                // in character widths.
                SpannableString split = new SpannableString("　");
                split.setSpan(new ScaleXSpan(splitSpace), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(split);
            }
        }

        return builder;
    }
}
