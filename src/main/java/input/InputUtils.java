/*
 * Gives a view input focus and asks the input method to show the soft keyboard for it.
 */
package input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputUtils {

    // 输入框获取焦点并弹出软键盘
    public static void focusInput(View view) {
        // Focus comes first because showSoftInput acts on the view that holds input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
