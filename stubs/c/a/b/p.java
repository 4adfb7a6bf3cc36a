// Adapter: Volley's Response under the name the app's files use (p); its two listener types
// are handed on to Volley by c.a.b.w.j.
package c.a.b;

public class p {
    /** Error listener. */
    public interface a {
        void a(t error);
    }

    /** Response listener. */
    public interface b_2 {
        void a(Object response);
    }
}
