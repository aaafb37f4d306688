/*
 * Holds a page count and a float ratio as two mutable public fields.
 */
package metrics;

public final class PageMetrics {
    public int count;
    public float ratio;
}
