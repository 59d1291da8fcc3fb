/*
 * Provider whose get returns the shared LocationRequestMapper.INSTANCE on every call. Its own
 * single instance lives in InstanceHolder.
 */
package location.request;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider<LocationRequestMapper> {

    public static final class InstanceHolder {
        public static final ViewModelFactory INSTANCE = new ViewModelFactory();
    }

    public ViewModelFactory() {
    }

    @Override
    public final LocationRequestMapper get() {
        return LocationRequestMapper.INSTANCE;
    }
}
