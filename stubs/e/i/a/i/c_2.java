package e.i.a.i;

/**
 * Stand-in for the image picker's options: a single picture, and a request code that comes back
 * with the result.
 */
public class c_2 {
    public boolean single;
    public int requestCode;

    public c_2 Z() {
        single = true;
        return this;
    }

    public c_2 b0(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
