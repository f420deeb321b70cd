// Shim: V5.a_2 = com.google.gson.reflect.TypeToken (field b = getType()). Gson's own TypeToken accepts
// only direct subclasses, so this captures the type argument of its subclass the same way.
package V5;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public final Type b;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeToken must be created with a type argument");
        }
        this.b = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return b;
    }
}
