/*
 * Volley error listener that ignores every error. It does not keep the splash activity passed to
 * its constructor.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnovel.probru_elem.BiSplashQwi;

public class EmptyErrorListener implements Response.ErrorListener {
    
    public EmptyErrorListener(BiSplashQwi splashActivity) {

    }
    
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
