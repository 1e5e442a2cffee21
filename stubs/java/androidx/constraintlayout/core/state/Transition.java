// Stand-in for androidx.constraintlayout.core.state.Transition (ConstraintLayout core; not served here): a
// static helper reached only from the androidx/ lambda roles (plain).
package androidx.constraintlayout.core.state;

public class Transition {
    public static float d(String easing, float value) {
        return 0f;
    }
}
