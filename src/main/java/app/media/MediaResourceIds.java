/*
 * Feedback-reason string resource ids in a fixed order: reasons 01, 02 and 06 to 13 come first and
 * 03 to 05 last, so a position in the list does not match the number in the name.
 */
package app.media;

import com.milerio.animal.aimix.R;
import collections.Lists;

import java.util.List;

public abstract class MediaResourceIds {
    public static final List<Integer> resourceIds = Lists.of(new Integer[]{
        R.string.feedback_reason_01,
        R.string.feedback_reason_02,
        R.string.feedback_reason_06,
        R.string.feedback_reason_07,
        R.string.feedback_reason_08,
        R.string.feedback_reason_09,
        R.string.feedback_reason_10,
        R.string.feedback_reason_11,
        R.string.feedback_reason_12,
        R.string.feedback_reason_13,
        R.string.feedback_reason_03,
        R.string.feedback_reason_04,
        R.string.feedback_reason_05
    });
}
