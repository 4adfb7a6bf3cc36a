package app.ads;

import c.a.b.p;
import c.a.b.t;

import com.dalnovel.probru_elem.BiSplashQwi;

/**
 * Every error is ignored, and the constructor ignores the activity.
 */
public class EmptyErrorListener implements p.a {
    
    public EmptyErrorListener(BiSplashQwi splashActivity) {

    }
    
    @Override
    public void a(t error) {

    }
}
