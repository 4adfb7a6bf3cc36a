// Replacement for a dialog library the build can't get: a button callback of e_2.
package c.d.a;

public interface f_2 {
    void a(e_2 dialog);
}
