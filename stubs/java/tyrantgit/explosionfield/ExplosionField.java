// Stand-in for the unserved library tyrantgit:explosionfield (not served here): only the members
// the app calls. Instead of the particle explosion it scales the view up and fades it out.
package tyrantgit.explosionfield;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExplosionField extends View {

    public ExplosionField(Activity activity) {
        super(activity);
    }

    /** Adds a field over the whole window of the activity and returns it. */
    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        ExplosionField explosionField = new ExplosionField(activity);
        if (rootView != null) {
            rootView.addView(explosionField, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return explosionField;
    }

    /** Blows the view away: it grows briefly, then shrinks and fades until it is invisible. */
    public void explode(final View view) {
        view.animate().cancel();
        view.animate()
                .scaleX(1.2f).scaleY(1.2f)
                .setDuration(150)
                .withEndAction(() -> view.animate()
                        .scaleX(0f).scaleY(0f).alpha(0f)
                        .setDuration(300)
                        .start())
                .start();
    }
}
