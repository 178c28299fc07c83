package com.google.gson.b;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to
 * represent generic types, so this class does. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 */
public class a_2<T> {

    /**
     * Represented type; equals, hashCode and toString all work from it.
     */
    final Type b;
    final Class<? super T> a;

    /**
     * Cached hash code of the represented type.
     */
    final int c;

    /**
     * Constructs a new type literal.
     */
    protected a_2() {

        // Reads the type argument given by the subclass, so this constructor only works through a
        // subclass such as new a_2<List<String>>() {}.
        this.b = b(getClass());
        this.a = (Class<? super T>) $Gson$Types.getRawType(b);
        // Computed once; the fields are final, so the cached hash never goes stale.
        this.c = b.hashCode();
    }

    /**
     * Returns the type from super class's type parameter in {@link b_2#b(java.lang.reflect.Type)
     * canonical form}.
     */
    static Type b(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A subclass written without a type argument has a plain Class as its superclass, so there
        // is no argument to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Index 0 is the only argument because a_2 declares exactly one type parameter.
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public final Class<? super T> a() {
        return a;
    }

    /**
     * Returns the represented type in {@link b_2#b(java.lang.reflect.Type)
     * canonical form}.
     */
    public final Type b() {
        return b;
    }

    /**
     * Returns {@code true} if {@code o} represents an equal type.
     */
    @Override
    public final boolean equals(Object o) {
        // Only the represented types are compared, not the runtime subclass, so two anonymous
        // subclasses for the same type are equal.
        return o instanceof a_2
            && $Gson$Types.equals(b, ((a_2) o).b);
    }

    /**
     * Returns the hash code of the represented type.
     */
    @Override
    public final int hashCode() {
        return this.c;
    }

    /**
     * Returns a string representation of this type.
     */
    @Override
    public final String toString() {
        return $Gson$Types.typeToString(b);
    }

    /**
     * Gets type literal for the given {@code Type} instance.
     */
    public static a_2<?> a(Type type) {
        return new a_2(type);
    }

    /**
     * Gets type literal for the given {@code Class} instance.
     */
    public static <T> a_2<T> a(Class<T> type) {
        return new a_2<T>(type);
    }

    /**
     * Constructs a type literal.
     */
    a_2(Type type) {
        $Gson$Preconditions.checkNotNull(type);
        this.b = $Gson$Types.canonicalize(type);
        this.a = (Class<? super T>) $Gson$Types.getRawType(b);
        this.c = b.hashCode();
    }
}
