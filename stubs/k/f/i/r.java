package k.f.i;

/**
 * Stand-in for the HTTP library's entry point (RxHttp): a form POST to the base URL plus a path.
 */
public class r {
    /** Set by App at start from the base URL setting. */
    public static String baseUrl = "";

    public static t q(String path) {
        return new t(baseUrl + path);
    }
}
