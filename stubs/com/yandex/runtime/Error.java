/* Stand-in for Yandex MapKit (not served here): a MapKit error. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.runtime;

public interface Error {
}
