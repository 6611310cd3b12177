/*
 * Builds one SpannableStringBuilder by appending text and laying colour or size spans over index
 * ranges of text already appended.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorRes;

/**
 * Styled text built in steps.
 */
public class SpanUtils {

    public static class Builder {
        public final SpannableStringBuilder text = new SpannableStringBuilder();

        public Builder append(CharSequence s) {
            text.append(s);
            return this;
        }

        /**
         * Colours [start, end) with a colour resource of the app.
         */
        public Builder setForegroundColor(int start, int end, @ColorRes int color) {
            // Indices refer to the text appended so far, with the end exclusive. Under
            // SPAN_EXCLUSIVE_EXCLUSIVE, text appended later at either edge stays unstyled.
            // Example: after append("共12条"), setForegroundColor(1, 3, c) colours only "12".
            text.setSpan(new ForegroundColorSpan(ResUtils.getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setRelativeSize(int start, int end, float proportion) {
            text.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder build() {
            return text;
        }
    }
}
