// Adapter: App Center under the name the app's files use (j): c() the instance, a() starts the
// given services with App Center's own start.
package c.g.a;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;

public class j {
    private static final j instance = new j();

    public static j c() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void a(Application application, String appSecret, boolean fromApplication, Class[] services) {
        AppCenter.start(application, appSecret, services);
    }
}
