/*
 * Parses the remote "Native" JSON array into AdManager's showState, imageUrl and linkUrl fields.
 * Each entry overwrites the one before it, so with several entries only the last one's values
 * remain. An empty array, or a JSONException, leaves the earlier values in place.
 */
package app.ads;

import com.android.volley.Response;
import com.dalnovel.probru_elem.BiSplashQwi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeResponseListener implements Response.Listener<String> {
    
    public NativeResponseListener(BiSplashQwi splashActivity) {
        
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            JSONArray jArray = jObject.getJSONArray("Native");
            for(int i = 0; i < jArray.length(); i++) {
                JSONObject jObject1 = jArray.getJSONObject(i);
                AdManager.showState = jObject1.getString("showState");
                AdManager.imageUrl = jObject1.getString("GetImage");
                AdManager.linkUrl   = jObject1.getString("GetLink");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
