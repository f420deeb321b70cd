/*
 * Captures a generic type at runtime, either from the type argument of an anonymous subclass or
 * from a Type passed in. It stores the type canonicalized, along with its raw class and a cached
 * hash, and tokens are equal when their types are equal.
 */
package app.typeref;

import typeutil.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;
    public final Class rawType;
    public final int hash;


    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        // A direct new TypeToken() has a plain Class as its superclass and no type argument to
        // read, so it throws.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            // For new TypeToken<List<String>>() {}, the superclass is TypeToken<List<String>>, so
            // type is List<String> and rawType is List.
            this.type = TypeUtils.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
            this.rawType = TypeUtils.getRawType(this.type);
            this.hash = this.type.hashCode();
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && TypeUtils.isEqual(this.type, ((TypeToken)o).type);
    }

    @Override
    public final int hashCode() {
        // Returns the value computed once from type in the constructor.
        return this.hash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = TypeUtils.canonicalize(type);
        this.rawType = TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
}
