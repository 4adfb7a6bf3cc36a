/*
 * Binds the mod list into RecyclerView rows and turns each row tap into a selection that may sit
 * behind an ad. A tap builds a CloseCallback that copies the item's fields into BiFirsActQwi's
 * static selection fields. On alternate taps the callback runs at once; on the others it is handed
 * to an ironSource or AppLovin interstitial and runs after the ad. AdManager.clickCounter is
 * static and shared by all rows, so the alternation spans the whole list.
 */
package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.probru_elem.BiFirsActQwi;
import com.dalnovel.probru_elem.R;
import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so building a new adapter replaces the list that every instance sees.
     */
    public static List<ModItem> items;
    public Context context;

    public ItemAdapter(List<ModItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Captured as final, so the click callback reads the item bound to this row at bind
            // time.
            final ModItem item = items.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.titleView.setText(item.title);
            // Picasso loads asynchronously. fit() waits until the ImageView is measured, and
            // centerCrop fills the view and trims the overflow.
            RequestCreator request = Picasso.get().load(item.imageUrl);
            request.centerCrop(Gravity.CENTER);
            request.fit();
            request.into(itemViewHolder.imageView);
            
            itemViewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    
                    AdManager.CloseCallback callback = new AdManager.CloseCallback() {
                        @Override
                        public void onClosed() {
                            Picasso.get().load(item.imageUrl).into(BiFirsActQwi.backgroundView);
                            // Only a link ending in ".bussidvehicle" selects that extension. Any
                            // other link, including an empty one, is treated as ".bussidmod".
                            if (item.modsLink.endsWith(".bussidvehicle")) {
                                BiFirsActQwi.modFileExtension = ".bussidvehicle";
                            } else {
                                BiFirsActQwi.modFileExtension = ".bussidmod";
                            }
                            BiFirsActQwi.modDownloadUrl = item.modsLink;
                            BiFirsActQwi.modName = item.title;
                            BiFirsActQwi.modImageUrl = item.imageUrl;
                            BiFirsActQwi.liveryDownloadUrl = item.liveryLink;
                            // An empty livery link means no livery. For example, "" gives false
                            // and any other string gives true.
                            BiFirsActQwi.liveryAvailable = !BiFirsActQwi.liveryDownloadUrl.equals("");
                        }
                    };
                    
                    // An interstitial is shown on every second click
                    if (AdManager.clickCounter == 1) {
                        AdManager.clickCounter = 0;
                        // ironSource is tried first. AppLovin is checked only when ironSource has
                        // no interstitial ready.
                        if (IronSource.isInterstitialReady()) {
        IronSource.showInterstitial("DefaultInterstitial");
        IronSource.setInterstitialListener(new InterstitialCloseListener(callback));
    } else {
        // Either the SDK's own isReady() or the flag set by the load listener is enough to attempt
        // a show.
        boolean appLovinReady = AdManager.interstitialAd.isReady() || AdManager.interstitialLoaded;

        if (!appLovinReady) {
            // No interstitial is ready, proceed immediately
            callback.onClosed();
        } else {
            // Use Applovin ad logic
            AdManager.interstitialAd.showAd();
             // Replaces the loading listener, so that hiding the ad or a display failure reloads
             // it and then runs the callback.
             AdManager.interstitialAd.setListener(new InterstitialReloadListener(callback, context));
        }
    }
                    } else {
                        // Trace: with the counter at 0, the selection runs now and the counter
                        // becomes 1. The next tap takes the branch above, resets the counter to 0
                        // and shows an ad first.
                        callback.onClosed();
                        AdManager.clickCounter += 1;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sladaptiemsgj, parent, false));
    }

    /**
     * Inner class that looks up the three row views once per inflated row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public ImageButton clickArea;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemsTxt);
            imageView = itemView.findViewById(R.id.itemImgs);
            clickArea = itemView.findViewById(R.id.clickedArea);
        }
    }
}
