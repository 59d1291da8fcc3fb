/*
 * Keeps the generic type List<String> at runtime, so Gson can parse a JSON string array.
 */
package app.carbrand

import com.google.gson.reflect.TypeToken

class CarBrandListType : TypeToken<List<String>>()
