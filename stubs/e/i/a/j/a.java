package e.i.a.j;

/**
 * Stand-in for the image picker's result: the picked picture's file path and the request code
 * of its options.
 */
public class a {
    private final String path;
    private final int requestCode;

    public a(String path, int requestCode) {
        this.path = path;
        this.requestCode = requestCode;
    }

    public boolean d() {
        return path != null;
    }

    public String b() {
        return path;
    }

    public int c() {
        return requestCode;
    }
}
