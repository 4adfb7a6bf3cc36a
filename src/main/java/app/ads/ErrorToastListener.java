/*
 * Volley error listener that shows a short toast with the error text on the stored activity.
 */
package app.ads;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnovel.probru_elem.BiFirsActQwi;

public class ErrorToastListener implements Response.ErrorListener {
    public final BiFirsActQwi activity;

    public ErrorToastListener(BiFirsActQwi activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Joins the two parts with no separator, e.g. "Errorcom.android.volley.TimeoutError" when
        // the error has no message.
        Toast.makeText(activity, "Error" + volleyError.toString(), Toast.LENGTH_SHORT).show();
    }
}
