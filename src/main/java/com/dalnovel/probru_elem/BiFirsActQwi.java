/*
 * Runs the main screen that downloads one mod file and its livery image into a local folder.
 * onCreate sets up immersive fullscreen, picks and creates the storage folder, shows an optional
 * banner, and sends a GET for the remote config whose response goes to ModsResponseListener. Each
 * click handler shows a reward dialog, then a rewarded ad, and only when that closes starts
 * ModDownloadTask or LiveryDownloadTask, unless the target file already exists. Static fields
 * carry the chosen mod's name, URLs and extension into the tasks, and resultType tells BiOpeAppQwi
 * which success text to show.
 */
package com.dalnovel.probru_elem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.ErrorToastListener;
import app.ads.ItemAdapter;
import app.ads.ModItem;
import app.ads.ModsResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class BiFirsActQwi extends AppCompatActivity {

    public ImageView adBanner;

    public LiveryDownloadTask liveryTask;
    public ModDownloadTask modTask;

    public int sdkVersion;

    /**
     * Static, so the click handlers, the download tasks and BiOpeAppQwi all read the same values;
     * modName plus modFileExtension names the mod file and modName plus ".png" names the livery
     * file, both inside modsDirectory.
     */
    public static String modFileExtension, modImageUrl, liveryDownloadUrl = "", modDownloadUrl = "", modName, resultType;
    /**
     * modsDirectory is chosen in onCreate by API level; externalStorageDir is set only below API
     * R.
     */
    public static File externalStorageDir, modsDirectory;
    public static ImageView backgroundView;

    /**
     * Shared by both download tasks; each onPreExecute replaces it with a new dialog, which that
     * task's progress and post-execute callbacks then update and dismiss.
     */
    public ProgressDialog progressDialog;
    public static boolean liveryAvailable;

    public RecyclerView itemList;
    public List<ModItem> items;
    public ItemAdapter itemAdapter;

    /**
     * Resolves fileName inside modsDirectory and throws IOException unless the canonical result
     * lies strictly below it. Canonical paths collapse "." and "..", so for base /sdcard/Download
     * the name "a.zip" gives /sdcard/Download/a.zip and passes, while "../a.zip" gives
     * /sdcard/a.zip and fails. Both tasks call this inside their try block, so a rejected name
     * ends as a failed download.
     */
    private static File resolveInModsDirectory(String fileName) throws IOException {
        File base = modsDirectory.getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        // Adding File.separator to the prefix also rejects a sibling folder such as
        // /sdcard/Download2/a.zip and the base folder itself.
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return target;
    }

    /**
     * Runs the livery flow from a view click: the reward dialog comes first, then the rewarded ad,
     * and the file check and download happen only in the ad's close callback.
     */
    public void ClickToDownload(View view) {
        AdManager.showRewardDialog(this, "Download Now", new AdManager.CloseCallback() {
            @Override
            public void onClosed ( ) {
                AdManager.showRewardedAd(BiFirsActQwi.this, new AdManager.CloseCallback() {
                    @Override
                    public void onClosed ( ) {
                        // A new task is made on every tap because an AsyncTask instance can be
                        // executed only once.
                        liveryTask = new LiveryDownloadTask();
                        if (liveryAvailable) {
                            // An existing livery file skips the download and goes straight to the
                            // result screen.
                            if ( !new File(modsDirectory + "/" + modName + ".png").exists() ) {
                                liveryTask.execute(new String[]{liveryDownloadUrl});
                            } else {
                                // resultType has to be set before startActivity because
                                // BiOpeAppQwi reads it in its onCreate; "2" selects the livery
                                // text there.
                                resultType = "2";
                                startActivity(new Intent(BiFirsActQwi.this, BiOpeAppQwi.class));
                            }
                        } else {
                            String thisMsg = "No livery files on mod"+modName;
                            Toast.makeText(BiFirsActQwi.this, thisMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same reward-dialog and rewarded-ad sequence as ClickToDownload, but for the mod file and
     * with no availability flag to check.
     */
    public void ClickToInstall(View view) {

        AdManager.showRewardDialog(this, "Install Now", new AdManager.CloseCallback() {
            @Override
            public void onClosed ( ) {
                AdManager.showRewardedAd(BiFirsActQwi.this, new AdManager.CloseCallback() {
                    @Override
                    public void onClosed ( ) {
                        modTask = new ModDownloadTask();

                        // Built by joining strings, e.g. folder /x, name Bus and extension .zip
                        // give /x/Bus.zip; the task writes modName + modFileExtension through
                        // resolveInModsDirectory.
                        String modFilePath = modsDirectory + "/" + modName + modFileExtension;
                        if (!new File(modFilePath).exists()) {
                            modTask.execute(new String[]{modDownloadUrl});
                        } else {
                            // "1" makes BiOpeAppQwi show the mod text and the button that opens
                            // the other app.
                            resultType = "1";
                            startActivity(new Intent(BiFirsActQwi.this, BiOpeAppQwi.class));
                        }
                    }
                });
            }
        });
    }

    /**
     * Closes every activity in this task stack, then ends the process.
     */
    public void ToLiveApps(View view) {
        finishAffinity();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, since window features cannot be
        // requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //show the activity in full screen

        //Load My Ads
        IronSource.loadInterstitial();
        IronSource.loadRewardedVideo();
        // Interstitial and rewarded ads from both SDKs are preloaded; the click handlers later
        // show a rewarded ad through AdManager.
        AdManager.loadInterstitial(this);
        AdManager.loadRewardedAd(this);

        // Kept for the API check in onWindowFocusChanged.
        sdkVersion = Build.VERSION.SDK_INT;
        // Hides the status and navigation bars and lays content out behind them; IMMERSIVE_STICKY
        // lets a swipe show the bars briefly without leaving immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                // A zero FULLSCREEN bit means the bars are visible again, so the same flags are
                // set again to hide them.
                if ((i & View.SYSTEM_UI_FLAG_FULLSCREEN)==0){
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });
        setContentView(R.layout.slapfirsgj);

        adBanner=findViewById(R.id.nativads);
        Button bringinMods = findViewById(R.id.brninMods);
        Button bringinLivery = findViewById(R.id.brninLivery);

        // On API R and above files go to the public Downloads folder; below R they go to
        // BUSSID/Mods under the external storage root. BiOpeAppQwi branches on the same API level
        // to pick its guide text.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            String getDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/";
            modsDirectory = new File(getDownloadDir);
        } else {
            externalStorageDir = Environment.getExternalStorageDirectory();
            String getDownloadDir = externalStorageDir.getAbsolutePath()+"/BUSSID/Mods/";
            modsDirectory = new File(getDownloadDir);
        }

        // Creates the folder and any missing parents, so the FileOutputStream in the tasks has a
        // directory to write into.
        if ( !modsDirectory.exists()) {
            modsDirectory.mkdirs();
        }

        backgroundView = findViewById(R.id.theBacks);

        // showState "1" opens AdManager.imageUrl in an outside viewer and finishes this screen;
        // finish() does not end onCreate, so the lines below still run.
        if (AdManager.showState.equals("1")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.imageUrl)));
            finish();
        }

        // showState "true" shows the banner with the image from AdManager.imageUrl and opens
        // AdManager.linkUrl on a tap; any other value leaves the banner as the layout defines it.
        if ( AdManager.showState.equals("true") ) {
            adBanner = findViewById(R.id.nativads);
            adBanner.setVisibility(View.VISIBLE);
            Picasso.get().load(AdManager.imageUrl).into(adBanner);
            adBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(AdManager.linkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
        }

        itemList = findViewById(R.id.itemRecy);
        itemList.setHasFixedSize(true);
        // A grid with span count 1 lays the items out in a single column.
        itemList.setLayoutManager(new GridLayoutManager(this, 1));
        items = new ArrayList<ModItem>();

        // The listing loads only with a network: the GET response and the loading dialog go to
        // ModsResponseListener, and errors go to ErrorToastListener. Without a network no request
        // is sent and only a toast is shown.
        if ( AdManager.isNetworkAvailable(this) ) {
            ProgressDialog loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
            StringRequest request = new StringRequest(Request.Method.GET, AdManager.remoteConfigUrl, new ModsResponseListener(this, loadingDialog), new ErrorToastListener(this));
            Volley.newRequestQueue(this).add(request);

        } else {
            Toast.makeText(BiFirsActQwi.this, "No Internet to Load Bussid Data!!!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // IMMERSIVE_STICKY exists from KitKat (API 19), so the flags are set again only there, and
        // only when the window regains focus.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Downloads the mod file with a horizontal progress dialog, then opens the result screen as a
     * mod result, or on failure shows the error and stays.
     */
    public class ModDownloadTask extends AsyncTask {

        @Override
        public void onPreExecute ( ) {
            super.onPreExecute();
            // Each run makes its own dialog and stores it in the shared progressDialog field,
            // which onProgressUpdate and onPostExecute then use.
            progressDialog = new ProgressDialog(BiFirsActQwi.this);
            progressDialog.setMessage("Download Mods from server…");
            // The horizontal style is needed to show a percentage.
            // Making the dialog non-cancelable keeps it up until onPostExecute.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {

            // The single argument is the String[] passed to execute, i.e. {modDownloadUrl}.
            String urlSrc = ((String[]) objects)[0];
            File modFile = null;

            try {
                URL url = new URL(urlSrc);
                // This connection is used only to read the length; the body is read through the
                // separate stream from url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                int contentLength = connection.getContentLength();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());

                // Resolved after the stream is opened, so a rejected name reaches the catch with
                // modFile still null and nothing is deleted.
                modFile = resolveInModsDirectory(modName + modFileExtension);
                FileOutputStream outputStream = new FileOutputStream(modFile);

                int loadNumber;
                long totalSize = 0;
                // Copies in 1024-byte chunks and writes only loadNumber bytes of each, since the
                // last read can fill less than the buffer.
                byte[] data = new byte[1024];
                while ((loadNumber = bufferedInputStream.read(data)) != -1) {
                    totalSize += loadNumber;
                    // The percentage is computed in long arithmetic before the cast. For example,
                    // 524288 bytes read of 2097152 gives 25. An unknown length (-1 or 0) shows no
                    // progress.
                    if (contentLength > 0) {
                        int progress = (int) (totalSize * 100 / contentLength);
                        // Progress crosses to the UI thread as a String inside a String[], which
                        // onProgressUpdate parses back to an int.
                        this.publishProgress(new String[]{"" + progress});
                    }
                    outputStream.write(data, 0, loadNumber);
                }

                outputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                // A partial file is removed, so that a later tap does not take it as downloaded.
                if (modFile != null) {
                    modFile.delete();
                }
                return e.toString();
            }

            // Returns null when the copy finished, or the error that stopped it.
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] objects) {
            String[] arr = (String[]) objects;
            // Runs on the UI thread; the dialog's default maximum is 100, so the percentage maps
            // straight onto the bar.
            progressDialog.setProgress(Integer.parseInt(arr[0]));
        }

        @Override
        public void onPostExecute(Object returned) {
            String value = (String) returned;

            // The dialog is dismissed on both paths, because it is not cancelable and would
            // otherwise stay up.
            progressDialog.dismiss();
            if (value != null) {
                Toast.makeText(BiFirsActQwi.this, "Download failed: " + value, Toast.LENGTH_SHORT).show();
                return;
            }
            // On success the mod file exists, so a later ClickToInstall skips the download.
            resultType = "1";
            startActivity(new Intent(BiFirsActQwi.this, BiOpeAppQwi.class));
        }
    }

    /**
     * Same steps as ModDownloadTask, but it writes modName + ".png" into modsDirectory and on
     * success sets resultType to "2" so BiOpeAppQwi shows the livery text.
     */
    public class LiveryDownloadTask extends AsyncTask {

        @Override
        public void onPreExecute ( ) {
            super.onPreExecute();
            progressDialog = new ProgressDialog(BiFirsActQwi.this);
            progressDialog.setMessage("Download livery from server…");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {

            String urlSrc = ((String[]) objects)[0];
            File imageFile = null;

            try {
                URL url = new URL(urlSrc);
                URLConnection connection = url.openConnection();
                connection.connect();
                int contentLength = connection.getContentLength();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());

                imageFile = resolveInModsDirectory(modName + ".png");
                FileOutputStream outputStream = new FileOutputStream(imageFile);

                int loadNumber;
                long total = 0L;
                byte[] bytes = new byte[1024];
                while ( (loadNumber = bufferedInputStream.read(bytes)) != -1) {
                    total += loadNumber;
                    if (contentLength > 0) {
                        // For example, 1536 bytes of 3072 gives 50; the contentLength check also
                        // keeps a zero length from causing a division by zero.
                        int progress = (int) (total * 100 / contentLength);
                        this.publishProgress(new String[]{progress + ""});
                    }
                    outputStream.write(bytes, 0, loadNumber);
                }

                outputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                if (imageFile != null) {
                    imageFile.delete();
                }
                return e.toString();
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Object[] objects) {
            String[] arr = (String[]) objects;
            progressDialog.setProgress(Integer.parseInt(arr[0]));
        }

        @Override
        public void onPostExecute(Object returned) {
            String value = (String) returned;

            progressDialog.dismiss();
            if (value != null) {
                Toast.makeText(BiFirsActQwi.this, "Download failed: " + value, Toast.LENGTH_SHORT).show();
                return;
            }
            resultType = "2";
            startActivity(new Intent(BiFirsActQwi.this, BiOpeAppQwi.class));
        }
    }
}
