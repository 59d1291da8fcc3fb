package app.mapping2

/**
 * The business-hours type mapping that BusinessHoursMapper is built with; the mapper itself maps
 * each stored type to its domain value.
 */
class BusinessHoursTypeMapper
