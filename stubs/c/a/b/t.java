// Adapter: Volley's VolleyError under the name the app's files use (t).
package c.a.b;

import com.android.volley.VolleyError;

public class t extends VolleyError {
    public t(VolleyError cause) {
        super(cause);
    }
}
