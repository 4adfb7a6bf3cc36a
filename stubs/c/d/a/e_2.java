// Replacement for a dialog library the build can't get: an Android dialog (a_4) built in code,
// showing a title and a message over two buttons: b runs callback g, c_4 runs callback h, and
// f is the gap before c_4 that its callers hide with it; i says whether c_4 should show.
package c.d.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

public class e_2 {
    public final Dialog a_4;
    public final Button b;
    public final Button c_4;
    public final Space f;
    public f_2 g;
    public f_2 h;
    public boolean i;

    public e_2(Context context, String title, String message, boolean cancelable, Object icon, boolean showNegative) {
        i = showNegative;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(20);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, padding, 0, padding);

        c_4 = new Button(context);
        c_4.setOnClickListener(view -> h.a(this));
        f = new Space(context);
        f.setMinimumWidth(padding);
        b = new Button(context);
        b.setOnClickListener(view -> g.a(this));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(c_4);
        buttons.addView(f);
        buttons.addView(b);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);

        a_4 = new Dialog(context);
        a_4.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_4.setContentView(root);
        a_4.setCancelable(cancelable);
    }
}
