package g.a.a.g;

/**
 * Stand-in for the HTTP library's observer: g gets the parsed answer, then a runs; f gets a failure.
 */
public interface a<T> {
    default void a() {
    }

    default void f(Throwable throwable) {
    }

    void g(T model);
}
