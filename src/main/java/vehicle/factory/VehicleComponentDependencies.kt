package vehicle.factory

import ru.renlero.flex.vehicle.injection.VehicleComponent

/**
 * Key under which the Application serves the vehicle feature's dependencies from the root component:
 * the vehicle screens look it up as [VehicleComponent.Dependencies].
 */
typealias VehicleComponentDependencies = VehicleComponent.Dependencies
