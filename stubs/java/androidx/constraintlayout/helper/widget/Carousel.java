// Stand-in for androidx.constraintlayout.helper.widget.Carousel (ConstraintLayout; not served here): a
// static helper reached only from the androidx/ lambda roles (plain).
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public static void a(Carousel carousel) {
    }
}
