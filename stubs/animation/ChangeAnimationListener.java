// Stand-in for outside code: the end listener of one item change animation.
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ChangeAnimationListener extends AnimatorListenerAdapter {
    private final ItemChangeAnimator owner;
    private final ItemHolder holder;
    private final ViewPropertyAnimator animation;
    private final View view;

    public ChangeAnimationListener(ItemChangeAnimator owner, ChangeRecord change, ViewPropertyAnimator animation, View view, int which) {
        this.owner = owner;
        this.holder = which == 0 ? change.oldHolder : change.newHolder;
        this.animation = animation;
        this.view = view;
    }

    /**
     * Unlike RecyclerView's DefaultItemAnimator, no change start or finish is dispatched; the
     * holder is only removed.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        owner.runningChanges.remove(holder);
    }
}
