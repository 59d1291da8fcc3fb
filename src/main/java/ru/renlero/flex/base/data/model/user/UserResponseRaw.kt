/*
 * Converts a nullable, wire-shaped user payload into UserResponse. applyMap returns
 * UserResponse.DEFAULT when every field is null. Otherwise it turns the courier and registration
 * strings into User enum names through the nested enums. It then rebuilds each nested raw object
 * from the source fields and hands it to its sub-mapper. A missing status becomes 0.
 */
package ru.renlero.flex.base.data.model.user

import java.util.Locale
import kotlin.reflect.full.declaredMemberProperties

import ru.renlero.flex.base.data.EssentialMapper
import ru.renlero.flex.base.domain.model.user.CarInfo
import ru.renlero.flex.base.domain.model.user.Config
import ru.renlero.flex.base.domain.model.user.Partner
import ru.renlero.flex.base.domain.model.user.User

data class UserResponseRaw(
    val carInfo: CarInfoRaw?,
    val user: UserRaw?,
    val partner: PartnerRaw?,
    val config: ConfigRaw?,
    val courierType: String?,
    val registrationType: String?,
    val status: Int?
) {
    enum class CourierType {
        COURIER_TYPE_PEDESTRIAN,
        COURIER_TYPE_CAR,
        COURIER_TYPE_UNUSED;

        companion object {
            /**
             * Uppercasing with Locale.ROOT makes the match case-insensitive regardless of device
             * locale, so "courier_type_car" gives COURIER_TYPE_CAR. Null gives
             * COURIER_TYPE_UNUSED, and any name outside the three constants makes valueOf throw
             * IllegalArgumentException.
             */
            fun get(type: String?): CourierType {
                return valueOf(type?.uppercase(Locale.ROOT) ?: COURIER_TYPE_UNUSED.toString())
            }
        }
    }

    enum class RegistrationType {
        CRT_UNDEFINED,
        CRT_SELF_EMPLOYED,
        CRT_PARTNER;

        companion object {
            /**
             * Unlike CourierType.get, this takes a non-null name, so callers supply CRT_UNDEFINED
             * themselves; an unknown name throws from valueOf.
             */
            fun get(type: String): RegistrationType {
                return valueOf(type.uppercase(Locale.ROOT))
            }
        }
    }

    class MapperToUserResponse(
        private val mapperToUser: UserRaw.MapperToUser,
        private val mapperToConfig: ConfigRaw.MapperToConfig,
        private val mapperToPartner: PartnerRaw.MapperToPartner,
        private val mapperToCarInfo: CarInfoRaw.MapperToCarInfo
    ) : EssentialMapper<UserResponseRaw, UserResponse>() {
        public override fun findMissedParams(raw: UserResponseRaw) {
        }

        override fun applyMap(raw: UserResponseRaw): UserResponse {
            // Fall back to DEFAULT when every property is nullable and all of them are null
            val allNullable = raw::class.declaredMemberProperties.none { !it.returnType.isMarkedNullable }
            // All seven properties are nullable, so allNullable holds. The second check reads
            // every getter by reflection, so a payload with only status set still skips the
            // fallback.
            if (allNullable &&
                UserResponseRaw::class.declaredMemberProperties.all { it.getter.call(raw) == null }
            ) return UserResponse.DEFAULT
            // The when is used as an expression, so it must cover every CourierType constant; a
            // new constant without a branch fails compilation.
            val courierType = when (CourierType.get(raw.courierType)) {
                UserResponseRaw.CourierType.COURIER_TYPE_UNUSED -> User.CourierType.UNUSED.toString()
                UserResponseRaw.CourierType.COURIER_TYPE_PEDESTRIAN -> User.CourierType.PEDESTRIAN.toString()
                UserResponseRaw.CourierType.COURIER_TYPE_CAR -> User.CourierType.AUTO.toString()
            }

            // Once past the all-null check, a missing registrationType maps to CRT_UNDEFINED,
            // even if other fields are present.
            val registrationType = when (RegistrationType.get(raw.registrationType ?: RegistrationType.CRT_UNDEFINED.toString())) {
                UserResponseRaw.RegistrationType.CRT_UNDEFINED -> User.RegType.UNDEFINED.toString()
                UserResponseRaw.RegistrationType.CRT_SELF_EMPLOYED -> User.RegType.SELF_EMPLOYED.toString()
                UserResponseRaw.RegistrationType.CRT_PARTNER -> User.RegType.PARTNER.toString()
            }

            // A null section becomes a raw object with all-null fields, so each sub-mapper always
            // receives a non-null argument; user goes through apply, while the others use their
            // dedicated map methods.
            return UserResponse(
                user = mapperToUser.apply(UserRaw(
                    firstName = raw.user?.firstName,
                    secondName = raw.user?.secondName,
                    surname = raw.user?.surname,
                    galroNex = raw.user?.galroNex
                )),
                carInfo = mapperToCarInfo.mapToCarInfo(CarInfoRaw(
                    model = raw.carInfo?.model,
                    number = raw.carInfo?.number)),
                partner = mapperToPartner.mapToPartner(PartnerRaw(
                    id = raw.partner?.id,
                    name = raw.partner?.name)),
                config = mapperToConfig.mapToConfig(ConfigRaw(
                    taskCompletionAllowedDistance = raw.config?.taskCompletionAllowedDistance,
                    taskArrivedStatusChangeAllowedDistance = raw.config?.taskArrivedStatusChangeAllowedDistance)),
                status = raw.status ?: 0,
                courierType = courierType,
                registrationType = registrationType
            )
        }
    }
}
