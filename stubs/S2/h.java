// Stand-in for Google Mobile Ads LoadAdError.
package S2;

public class h {
    public final int code;
    public final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
