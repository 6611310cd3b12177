/*
 * Maps a CornerFamily constant and a size to a Material corner treatment, and supplies default
 * corner and edge treatments.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CornerTreatments {
    public static CornerTreatment create(int cornerFamily, int cornerSize) {
        // ROUNDED gives a rounded treatment and CUT a cut one, both of the given size. Any other
        // family value ignores cornerSize and falls back to a rounded treatment of size 0.
        if (cornerFamily != CornerFamily.ROUNDED) {
            if (cornerFamily != CornerFamily.CUT) {
                return CornerTreatments.createDefault();
            }
            return new CutCornerTreatment(cornerSize);
        }
        return new RoundedCornerTreatment(cornerSize);
    }

    public static EdgeTreatment createDefaultEdgeTreatment() {
        return new EdgeTreatment();
    }

    public static CornerTreatment createDefault() {
        return new RoundedCornerTreatment(0.0f);
    }
}
