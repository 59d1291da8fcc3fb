package ru.renlero.flex.platformservices.fallback.data

/**
 * Эксепшн, прокидываемый в случае, если на устройстве отсуствуют нужные сервисы
 */
class FallbackServicesException :
    Exception("Mobile services are not installed on the device")
