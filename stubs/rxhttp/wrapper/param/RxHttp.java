package rxhttp.wrapper.param;

/**
 * Stand-in for the HTTP library's entry point: a form POST to the base URL plus a path.
 */
public class RxHttp {
    /** Set by App at start from the base URL setting. */
    public static String baseUrl = "";

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(baseUrl + path);
    }
}
