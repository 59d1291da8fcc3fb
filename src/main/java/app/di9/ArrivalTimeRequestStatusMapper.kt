package app.di9

/**
 * Maps an arrival time request's status; the arrival time request mapper takes it, and maps the
 * feedback itself.
 */
class ArrivalTimeRequestStatusMapper
