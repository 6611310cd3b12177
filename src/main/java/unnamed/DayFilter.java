package unnamed;

/**
 * One check is on a single target and the other on a whole type.
 */
public interface DayFilter {
    boolean accepts(FilterTarget day);
    boolean accepts(Class<?> type);
}
