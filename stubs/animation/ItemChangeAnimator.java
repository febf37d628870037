// Stand-in for outside code: a list item animator's change state.
package animation;

import java.util.ArrayList;

public class ItemChangeAnimator {
    public final ArrayList<ItemHolder> runningChanges = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeRecord>> pendingChangeLists = new ArrayList<>();
    public long changeDuration = 250;
}
