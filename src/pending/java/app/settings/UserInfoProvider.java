package app.settings;

import id.x_2;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.domain.model.user.User;

public interface UserInfoProvider {

    /**
     * The check is synchronous, while the load returns an x_2 of User.
     */
    boolean isUserInfoRequired();

    @NotNull
    x_2<User> loadUserInfo();
}
