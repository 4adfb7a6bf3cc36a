/*
 * Handles the mod list reply. It parses the JSON, appends entries to the activity's item list,
 * attaches a fresh ItemAdapter and preselects the first item into BiFirsActQwi's static download
 * fields. The progress dialog is dismissed before parsing, so it closes even when the JSON is
 * malformed.
 */
package app.ads;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.dalnovel.probru_elem.BiFirsActQwi;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModsResponseListener implements Response.Listener<String> {
    public final BiFirsActQwi activity;
    public final ProgressDialog progressDialog;

    public ModsResponseListener(BiFirsActQwi activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        
        try {
            JSONObject jObject = new JSONObject(response);
            // A missing "DATA" key or a value that is not an array throws JSONException, which the
            // catch below handles, leaving the list and adapter as they were.
            JSONArray jArray = jObject.getJSONArray("DATA");
            
            for(int i = 0; i < jArray.length(); i++) {
                JSONObject jObject1 = jArray.getJSONObject(i);
                
                ModItem modItem = new ModItem();
                // getString throws when any of the four keys is absent. That ends the loop, but
                // items added before it stay in the list.
                modItem.title  = jObject1.getString("title");
                modItem.imageUrl   = jObject1.getString("image");     
                modItem.modsLink   = jObject1.getString("link_mods");
                modItem.liveryLink = jObject1.getString("link_livery");
                // Appends rather than replaces, so entries already in activity.items are kept.
                activity.items.add(modItem);                          
            }
            
            // After this line the adapter's static items field points at activity.items.
            activity.itemAdapter = new ItemAdapter(activity.items, activity);
            activity.itemList.setAdapter(activity.itemAdapter);
            // An empty DATA array leaves the list empty and selects nothing.
            if (activity.items.isEmpty()) {
                return;
            }
            // Mirrors the selection a tap makes in ItemAdapter, so the first item is already
            // selected before any click.
            Picasso.get().load(activity.items.get(0).imageUrl).into(BiFirsActQwi.backgroundView);
            BiFirsActQwi.modDownloadUrl = activity.items.get(0).modsLink;
            BiFirsActQwi.modName = activity.items.get(0).title;
            BiFirsActQwi.modImageUrl = activity.items.get(0).imageUrl;
            if (activity.items.get(0).modsLink.endsWith(".bussidvehicle")) {
                BiFirsActQwi.modFileExtension = ".bussidvehicle";
            } else {
                BiFirsActQwi.modFileExtension = ".bussidmod";
            }
            BiFirsActQwi.liveryDownloadUrl = activity.items.get(0).liveryLink;
            BiFirsActQwi.liveryAvailable = !activity.items.get(0).liveryLink.equals("");
            
                
        } catch (JSONException e) {
            e.printStackTrace();
        }
           
    }
}
