/*
 * Kotlin one-argument function that takes an update event and, by the kind fixed at construction,
 * calls UpdateViewModel's static helpers. Kind 0 shows the update snackbar when the event's b
 * field equals 11. Any other kind starts an update of type 1 when the event's a field equals 3.
 * Both paths return Unit.
 */
package appupdate.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.milerio.animal.aimix.ui.activities.MainActivity;

public final class UpdateCallback implements Function1 {
    // Selects which update event this callback reacts to
    public final int kind;
    public final MainActivity activity;
    public final z6.d_2 updateManager;

    public UpdateCallback(UpdateViewModel updateVm, MainActivity activity, z6.d_2 updateManager, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a z6.a_2 makes this cast throw ClassCastException before either
        // branch runs.
        z6.a_2 event = (z6.a_2) o;
        switch (kind){
            case 0:
                if (event.b == 11){
                    UpdateViewModel.showSnackbar(activity, updateManager);
                }
                return Unit.INSTANCE;
            default:
                if (event.a == 3){
                    UpdateViewModel.startUpdate(activity, updateManager, event, 1);
                }
                return Unit.INSTANCE;
        }
    }
}
