package unnamed;

public final class GeometryUtils {
    public static final float EPSILON = 1.0E-4f;

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float)Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * amount = 0 gives start and amount = 1 gives stop; e.g. lerp(2, 6, 0.25) = 3.
     */
    public static float lerp(float start, float stop, float amount) {
        return (1.0f - amount) * start + amount * stop;
    }

    /**
     * Ties fall through to later arguments, which still yields the largest value.
     */
    public static float max(float a, float b, float c, float d) {
        if (a > b && a > c && a > d) {
            return a;
        }
        if (b > c && b > d) {
            return b;
        }
        if (c > d) {
            return c;
        }
        return d;
    }

    /**
     * Distance from (pointX, pointY) to the farthest corner of the rectangle spanned by (rectLeft,
     * rectTop) and (rectRight, rectBottom).
     */
    public static float rectMaxDistance(float pointX, float pointY, float rectLeft, float rectTop, float rectRight, float rectBottom) {
        return GeometryUtils.max(GeometryUtils.distance(pointX, pointY, rectLeft, rectTop), GeometryUtils.distance(pointX, pointY, rectRight, rectTop), GeometryUtils.distance(pointX, pointY, rectRight, rectBottom), GeometryUtils.distance(pointX, pointY, rectLeft, rectBottom));
    }

    /**
     * True when a falls short of b by at most epsilon, or exceeds it; e.g. isWithin(9, 10, 1) is true.
     */
    public static boolean isWithin(float a, float b, float epsilon) {
        if (a + epsilon >= b) {
            return true;
        }
        return false;
    }
}
