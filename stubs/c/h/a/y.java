// Adapter: Picasso's RequestCreator under the name the app's files use (y). The fields are read
// when a() runs and handed on to Picasso, which loads the image into the view.
package c.h.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class y {
    public final RequestCreator creator;
    public x.b_2 b = new x.b_2();
    /** Fit the image to the view's size (a crop needs a size). */
    public boolean c_4;

    public y(RequestCreator creator) {
        this.creator = creator;
    }

    public void a(ImageView target, Callback callback) {
        if (b.e) {
            creator.centerCrop(b.f);
        }
        if (c_4) {
            creator.fit();
        }
        creator.into(target, callback);
    }
}
