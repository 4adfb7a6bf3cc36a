package app.ads;

import android.widget.Toast;

import c.a.b.p;
import c.a.b.t;

import com.dalnovel.probru_elem.BiFirsActQwi;

public class ErrorToastListener implements p.a {
    public final BiFirsActQwi activity;

    public ErrorToastListener(BiFirsActQwi activity) {
        this.activity = activity;
    }

    @Override
    public void a(t volleyError) {
        // Appends the error's toString to "Error" with no separator and shows it briefly.
        Toast.makeText(activity, "Error" + volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
