// Shim: com.google.gson.n_2 = com.google.gson.JsonIOException (final in Gson; same base type here).
package com.google.gson;

public class n_2 extends JsonParseException {
    public n_2(String message) {
        super(message);
    }
}
