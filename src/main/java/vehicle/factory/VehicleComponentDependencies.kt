package vehicle.factory

/**
 * Key under which the Application serves the vehicle feature's dependencies from the root component.
 */
interface VehicleComponentDependencies
