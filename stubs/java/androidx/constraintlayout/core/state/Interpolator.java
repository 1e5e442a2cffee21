// Stand-in for androidx.constraintlayout.core.state.Interpolator (ConstraintLayout core; not served here).
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
