package app.settings;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.domain.model.user.User;

public interface UserInfoProvider {

    /**
     * The check is synchronous, while the load returns an Single of User.
     */
    boolean isUserInfoRequired();

    @NotNull
    Single<User> loadUserInfo();
}
