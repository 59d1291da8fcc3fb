package app.car.repository

/**
 * The courier's garage held by the server (`v1/garage`): the list of cars and the selected one,
 * under the data-source contract (PersonalDataSource) that the car interactor reads it through.
 */
interface GarageRepository : PersonalDataSource
