// Adapter: Picasso under the name the app's files use (u): d() the shared instance, e(url) a
// request for that URL.
package c.h.a;

import com.squareup.picasso.Picasso;

public class u {
    private static final u instance = new u();

    public static u d() {
        return instance;
    }

    public y e(String url) {
        return new y(Picasso.get().load(url));
    }
}
