/*
 * Creates a proxy implementing one interface through java.lang.reflect.Proxy with this class's
 * loader, cast to that type; a null handler returns null instead.
 */
package reflect.proxy;

import android.annotation.SuppressLint;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 *Create typed proxies for any interface
 */
@SuppressLint({"BanTargetApiAnnotation"})
public final class ProxyFactory {
    public static <T> T createProxy(Class<T> classOfProxy, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return classOfProxy.cast(Proxy.newProxyInstance(
            ProxyFactory.class.getClassLoader(),
            new Class[]{classOfProxy},
            handler
        ));
    }
}
