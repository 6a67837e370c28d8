package com.seltano.jlxr.httpModule.util;

import com.seltano.jlxr.httpModule.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Function:取出回调的泛型类型 | the class a Callback&lt;T&gt; subclass declares as T, which the reply
 * body is parsed into.
 */
public class TypeTake {

    private TypeTake() {
    }

    /**
     * Walks up from the callback's own class to the Callback&lt;T&gt; it extends. A raw Callback, or
     * a T that is still a type variable, gives Object.class.
     */
    @SuppressWarnings("rawtypes")
    public static Class getClass(Callback callback) {
        Class<?> clazz = callback.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class) ((ParameterizedType) arg).getRawType();
                }
                return Object.class;
            }
            clazz = clazz.getSuperclass();
        }
        return Object.class;
    }
}
