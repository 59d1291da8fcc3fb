package app.tax;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import id.b_2;
import ru.renlero.flex.selfemployed.domain.model.SydaTix;

public interface SydaTixSender {

    /**
     * The whole collection goes in one call, and the result must not be null.
     */
    @NotNull
    b_2 sendNotifications(@NotNull Collection<SydaTix> values);
}
