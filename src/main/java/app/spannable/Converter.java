package app.spannable;

/**
 * The Converter places From and To in the generic types.
 *
 * @param <F> The input of the Converter.
 * @param <T> The output of the Converter.
 */
public interface Converter<F, T> {
    /**
     * Maps one input to one output; implementations here build spannable text.
     */
    T convert(F source);

    /**
     * The same mapping under the name most callers use.
     */
    default T format(F source) {
        return convert(source);
    }
}
