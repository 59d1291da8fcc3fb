/*
 * Describes the block-user screen's text as two fixed string resource IDs, with value-style
 * equals, hashCode and toString.
 */
package app.blockuser;

import app.task.StringFormatUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.R;

public final class BlockUserUiModel {
    public final int titleRes = R.string.block_user_screen_title;
    public final int subtitleRes = R.string.block_user_screen_subtitle;

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("BlockUserUiModel(title=").append(this.titleRes).append(", subtitle=");
        // The builder already holds the title part, and appendLast finishes the text from
        // subtitleRes.
        return StringFormatUtils.appendLast(builder, this.subtitleRes, "");
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the result is titleRes * 31 + subtitleRes.
        int result = Integer.hashCode(this.titleRes);
        return result * 31 + Integer.hashCode(this.subtitleRes);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlockUserUiModel)) {
            return false;
        } else {
            BlockUserUiModel model = (BlockUserUiModel)other;
            // Both fields come from constant initializers, so any two instances compare equal.
            if (this.titleRes != model.titleRes) {
                return false;
            } else {
                return this.subtitleRes == model.subtitleRes;
            }
        }
    }
}
