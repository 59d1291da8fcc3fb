/*
 * Declares the suspending calls of a sign-in flow. Each call takes a Kotlin Continuation typed by
 * the DTO it resolves to. They cover a biometry entry, a mobile-ID request, generic action
 * submission, a login error, a cross-app token, and the entry, code, consent and phone-code pages.
 * DefaultParams provides the default-argument path for submitAction: the caller passes a bit mask
 * naming the omitted arguments, and the helper fills in defaults before it delegates.
 */
package app.jalsano.data;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.id.jalsano.biometry.data.dto.BiometryEntryActionDTO;
import ru.renlero.id.jalsano.crossApp.CrossAppAuthTokenDTO;
import ru.renlero.id.jalsano.crossApp.CrossAppRequestDTO;
import ru.renlero.id.jalsano.data.models.BravaViaActionDTO;
import ru.renlero.id.jalsano.data.models.LoginErrorActionDTO;
import ru.renlero.id.jalsano.credentials.countryCode.PhoneCodeCountrySelectDTO;
import ru.renlero.id.jalsano.data.models.EntryDTO;
import ru.renlero.id.jalsano.data.models.OtpDTO;
import ru.renlero.id.jalsano.requestElreRel.data.RequestElreRelDTO;

public interface JalsaNoActions {
    public static final class DefaultParams {
        public static Object submitAction(JalsaNoActions defaultAction, String action,
                                   Map<String, ? extends Object> body,
                                   boolean filterBody,
                                   Continuation<? super BravaViaActionDTO> continuation,
                                   int mask) {
            // Example: mask 6 sets both bits, so body becomes null and filterBody false, while
            // mask 0 keeps both as given. Bit 1 is not read, so action is always passed through
            // unchanged.
            if ((mask & 2) != 0) body = null;
            if ((mask & 4) != 0) filterBody = false;

            // filterBody goes into the third position, named continuation in the interface, and
            // the fourth, named completion, is always false here.
            return defaultAction.submitAction(action, body, filterBody, false, continuation);
        }
    }

    @Nullable
    Object fetchBiometryEntry(@NotNull String mandate, @NotNull Map<String, ?> account,
                              @NotNull Continuation<? super BiometryEntryActionDTO> code);

    @Nullable
    Object requestBravaVia(
            @NotNull BravaViaActionDTO.BravaViaDataDTO.MobileId mobileId,
            @NotNull Continuation<? super BravaViaActionDTO> continuation
    );

    /**
     * The Map may be null, which is what the default path sends when mask bit 2 is set.
     */
    @Nullable
    Object submitAction(@NotNull String action, @Nullable Map<String, ?> skipValidation,
                        boolean continuation, boolean completion,
                        @NotNull Continuation<? super BravaViaActionDTO> source);

    @NotNull
    Object fetchLoginError(@NotNull String mandate, @NotNull Continuation<? super LoginErrorActionDTO> account);
    @Nullable
    Object requestCrossAppToken(@NotNull String action,
                                @Nullable CrossAppRequestDTO crossAppRequestDTO,
                                @NotNull Continuation<? super CrossAppAuthTokenDTO> continuation);

    /** The page of the sign-in flow with this id (its url on the service), e.g. the entry page. */
    Object loadEntry(@NotNull String id, @NotNull Continuation<? super EntryDTO> continuation);

    /** The code page for the phone the code was sent to. */
    Object getOtp(@Nullable String phone, @NotNull Continuation<? super OtpDTO> continuation);

    /** The operator mobile-ID consent page with this id. */
    Object getRequestElreRel(@NotNull String id, @NotNull Continuation<? super RequestElreRelDTO> continuation);

    /** The country list a phone input's country select links to. */
    Object getPhoneCodes(@NotNull String link, @NotNull Continuation<? super PhoneCodeCountrySelectDTO> continuation);
}
