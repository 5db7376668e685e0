/*
 * Password transformation that shows every character of the text as an asterisk while keeping the
 * original length.
 */
package app.util.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            // The index is ignored, so every position reads as '*'.
            return '*';
        }

        @Override
        public int length() {
            // The length mirrors the source, so cursor and selection positions line up with the
            // real text.
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Sub-sequences stay masked because they wrap the matching slice of the source.
            return new MaskedCharSequence(source.subSequence(start, end));
        }

    }
}
