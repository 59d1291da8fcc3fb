package provision

/** A provider that builds its instance on each get. */
interface InstanceProvider<T> : javax.inject.Provider<T>
