// Adapter: Volley's StringRequest under the name the app's files use (j), built as
// (method, url, listener, error listener) and answered by Volley's own request queue.
package c.a.b.w;

import c.a.b.p;
import c.a.b.t;

import com.android.volley.toolbox.StringRequest;

public class j extends StringRequest {
    public j(int method, String url, p.b_2 listener, p.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new t(error)));
    }
}
