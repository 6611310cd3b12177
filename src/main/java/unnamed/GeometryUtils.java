package unnamed;

public final class GeometryUtils {
    public static final float EPSILON = 1.0E-4f;

    public static float distance(float f, float f2, float f3, float f4) {
        return (float)Math.hypot(f3 - f, f4 - f2);
    }

    /**
     * f3 = 0 gives f and f3 = 1 gives f2; e.g. lerp(2, 6, 0.25) = 3.
     */
    public static float lerp(float f, float f2, float f3) {
        return (1.0f - f3) * f + f3 * f2;
    }

    /**
     * Ties fall through to later arguments, which still yields the largest value.
     */
    public static float max(float f, float f2, float f3, float f4) {
        if (f > f2 && f > f3 && f > f4) {
            return f;
        }
        if (f2 > f3 && f2 > f4) {
            return f2;
        }
        if (f3 > f4) {
            return f3;
        }
        return f4;
    }

    /**
     * Distance from (f, f2) to the farthest corner of the rectangle spanned by (f3, f4) and (f5,
     * f6).
     */
    public static float rectMaxDistance(float f, float f2, float f3, float f4, float f5, float f6) {
        return GeometryUtils.max(GeometryUtils.distance(f, f2, f3, f4), GeometryUtils.distance(f, f2, f5, f4), GeometryUtils.distance(f, f2, f5, f6), GeometryUtils.distance(f, f2, f3, f6));
    }

    /**
     * True when f falls short of f2 by at most f3, or exceeds it; e.g. isWithin(9, 10, 1) is true.
     */
    public static boolean isWithin(float f, float f2, float f3) {
        if (f + f3 >= f2) {
            return true;
        }
        return false;
    }
}
