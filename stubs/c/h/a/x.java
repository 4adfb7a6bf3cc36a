// Adapter: Picasso's request under the name the app's files use (x); b_2 holds what a request
// asks for, and y hands it on to Picasso.
package c.h.a;

public class x {
    public static class b_2 {
        /** Crop the image to fill the view. */
        public boolean e;
        /** Gravity of that crop, as in android.view.Gravity. */
        public int f;
    }
}
