/*
 * Bundles a main activity with an update manager object in final fields, so both can be handed on
 * together as one value.
 */
package appupdate.ui;

import com.milerio.animal.aimix.ui.activities.MainActivity;

public final class UpdateArgs {
    public final MainActivity activity;
    public final z6.d_2 updateManager;

    public UpdateArgs(UpdateViewModel updateVm, MainActivity activity, z6.d_2 updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }
}
