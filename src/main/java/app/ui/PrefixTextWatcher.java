/*
 * Prepends a prefix to typed text that lacks it. The prefix is the view's tag text, or "+6 " if
 * the view has no tag. Deletions are skipped so the prefix can be erased.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.video.StringBuilderFactory;

public final class PrefixTextWatcher implements TextWatcher {

    public boolean isUpdating = false;
    public boolean isDeleting = false;
    public final AppCompatEditText editText;

    public PrefixTextWatcher(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // More characters removed than added counts as deleting.
        isDeleting = count > after;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String prefix;
        if (editText.getTag() == null) {
            prefix = "+6 ";
        } else {
            prefix = editText.getTag().toString();
        }

        if (!isUpdating && !isDeleting) {
            // Set before setText, which calls afterTextChanged again at once; the flag makes that
            // nested call do nothing.
            isUpdating = true;

            // The trimmed prefix is tested, so "+6" without its space counts as present. Typing
            // "1" becomes "+6 1" with the caret at the end.
            if (!editable.toString().startsWith(prefix.trim())) {
                editText.setText(StringBuilderFactory.create(prefix).append(editable.toString()).toString());
                Selection.setSelection(editText.getText(), editText.getText().length());
            }

            isUpdating = false;
        }
    }
}
