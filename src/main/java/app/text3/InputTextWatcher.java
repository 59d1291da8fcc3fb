/*
 * Forwards edits from a text field to its owning InputField. The owner stores the new text, and
 * the change is then passed on to an optional delegate watcher.
 */
package app.text3;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

import app.render.TextWatcherDelegate;

public final class InputTextWatcher implements TextWatcher {
    public final InputField owner;

    public InputTextWatcher(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        CharSequence text;

        // A null Editable becomes an empty string, so setInputText never receives null. The
        // delegate below still gets the original value, which may be null.
        if (editable == null || (text = editable) == null) {
            text = "";
        }

        InputField inputField = this.owner;
        inputField.setInputText(text);

        // The delegate is read after setInputText, so it runs with the new text already stored on
        // the owner.
        TextWatcherDelegate textWatcherDelegate = inputField.getTextWatcher();
        if (textWatcherDelegate != null) {
            textWatcherDelegate.afterTextChanged(editable);
        }
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
        this.owner.getTextWatcher();
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        this.owner.getTextWatcher();
    }
}
