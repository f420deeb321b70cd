// Shim: com.google.gson.k_2 = com.google.gson.Gson (R8 name e = toJson).
package com.google.gson;

public final class k_2 {
    private final Gson gson = new Gson();

    public String e(Object src) {
        return gson.toJson(src);
    }
}
